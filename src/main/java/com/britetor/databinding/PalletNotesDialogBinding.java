/*
 * Holds typed references to the fifteen child views of the pallet_notes_dialog layout together
 * with its ConstraintLayout root. inflate builds the view tree and hands it to bind, which is the
 * only path to the private constructor. bind looks up each child in a fixed order and either
 * returns a binding with every field set or throws, naming the first view it could not find. The
 * title and the description each appear twice, as a TextInputLayout field and as a
 * TextInputEditText field, and each of these is found independently from the root.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.britetor.R;

public final class PalletNotesDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four color fields are plain View, so bind accepts any widget class under these ids.
     */
    @NonNull
    public final View colorBlack;

    @NonNull
    public final View colorGreen;

    @NonNull
    public final View colorRed;

    @NonNull
    public final View colorYellow;

    @NonNull
    public final View dividerSr;

    @NonNull
    public final TextView hiddenText;

    @NonNull
    public final Button notesCancel;

    @NonNull
    public final LinearLayout notesColorPalletLlyt;

    /**
     * Fetched by its own id from the root, not through notesDescription, so both ids must exist
     * for bind to succeed.
     */
    @NonNull
    public final TextInputEditText notesDescTxt;

    @NonNull
    public final TextInputLayout notesDescription;

    @NonNull
    public final Button notesSave;

    @NonNull
    public final TextInputLayout notesTitle;

    /**
     * Like notesDescTxt, found by its own id; its TextInputLayout counterpart is notesTitle.
     */
    @NonNull
    public final TextInputEditText notesTitleTxt;

    @NonNull
    public final LinearLayout testNameLlayout;

    @NonNull
    public final TextView testNameSr;

    /**
     * Private: bind is the only caller and passes the root with the fifteen children only after
     * each lookup succeeded.
     */
    private PalletNotesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View colorBlack,
            @NonNull View colorGreen, @NonNull View colorRed, @NonNull View colorYellow, @NonNull View dividerSr,
            @NonNull TextView hiddenText, @NonNull Button notesCancel, @NonNull LinearLayout notesColorPalletLlyt,
            @NonNull TextInputEditText notesDescTxt, @NonNull TextInputLayout notesDescription,
            @NonNull Button notesSave, @NonNull TextInputLayout notesTitle, @NonNull TextInputEditText notesTitleTxt,
            @NonNull LinearLayout testNameLlayout, @NonNull TextView testNameSr) {
        this.rootView = rootView;
        this.colorBlack = colorBlack;
        this.colorGreen = colorGreen;
        this.colorRed = colorRed;
        this.colorYellow = colorYellow;
        this.dividerSr = dividerSr;
        this.hiddenText = hiddenText;
        this.notesCancel = notesCancel;
        this.notesColorPalletLlyt = notesColorPalletLlyt;
        this.notesDescTxt = notesDescTxt;
        this.notesDescription = notesDescription;
        this.notesSave = notesSave;
        this.notesTitle = notesTitle;
        this.notesTitleTxt = notesTitleTxt;
        this.testNameLlayout = testNameLlayout;
        this.testNameSr = testNameSr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PalletNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without container layout params until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PalletNotesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's own root, not parent.
        View root = inflater.inflate(R.layout.pallet_notes_dialog, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletNotesDialogBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        // Any failed lookup breaks out to the throw; the return inside runs only when every lookup
        // succeeds.
        missingId: {
            // color_black is checked first, so if every id were absent it alone would be reported.
            id = R.id.color_black;
            View colorBlack = ViewBindings.findChildViewById(rootView, id);
            if (colorBlack == null) {
                break missingId;
            }

            id = R.id.color_green;
            View colorGreen = ViewBindings.findChildViewById(rootView, id);
            if (colorGreen == null) {
                break missingId;
            }

            id = R.id.color_red;
            View colorRed = ViewBindings.findChildViewById(rootView, id);
            if (colorRed == null) {
                break missingId;
            }

            id = R.id.color_yellow;
            View colorYellow = ViewBindings.findChildViewById(rootView, id);
            if (colorYellow == null) {
                break missingId;
            }

            id = R.id.divider_sr;
            View dividerSr = ViewBindings.findChildViewById(rootView, id);
            if (dividerSr == null) {
                break missingId;
            }

            id = R.id.hidden_text;
            TextView hiddenText = ViewBindings.findChildViewById(rootView, id);
            if (hiddenText == null) {
                break missingId;
            }

            id = R.id.notes_cancel;
            Button notesCancel = ViewBindings.findChildViewById(rootView, id);
            if (notesCancel == null) {
                break missingId;
            }

            id = R.id.notes_color_pallet_llyt;
            LinearLayout notesColorPalletLlyt = ViewBindings.findChildViewById(rootView, id);
            if (notesColorPalletLlyt == null) {
                break missingId;
            }

            id = R.id.notes_desc_txt;
            // Cast to TextInputEditText on assignment; a plain EditText under this id throws
            // ClassCastException instead of taking the missing-view path.
            TextInputEditText notesDescTxt = ViewBindings.findChildViewById(rootView, id);
            if (notesDescTxt == null) {
                break missingId;
            }

            id = R.id.notes_description;
            // Checked after notes_desc_txt, so if both are missing the message names
            // notes_desc_txt.
            TextInputLayout notesDescription = ViewBindings.findChildViewById(rootView, id);
            if (notesDescription == null) {
                break missingId;
            }

            id = R.id.notes_save;
            Button notesSave = ViewBindings.findChildViewById(rootView, id);
            if (notesSave == null) {
                break missingId;
            }

            id = R.id.notes_title;
            TextInputLayout notesTitle = ViewBindings.findChildViewById(rootView, id);
            if (notesTitle == null) {
                break missingId;
            }

            id = R.id.notes_title_txt;
            TextInputEditText notesTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (notesTitleTxt == null) {
                break missingId;
            }

            id = R.id.test_name_llayout;
            LinearLayout testNameLlayout = ViewBindings.findChildViewById(rootView, id);
            if (testNameLlayout == null) {
                break missingId;
            }

            id = R.id.test_name_sr;
            TextView testNameSr = ViewBindings.findChildViewById(rootView, id);
            if (testNameSr == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and is reached only after all fifteen
            // lookups pass.
            return new PalletNotesDialogBinding((ConstraintLayout) rootView, colorBlack, colorGreen, colorRed,
                    colorYellow, dividerSr, hiddenText, notesCancel, notesColorPalletLlyt, notesDescTxt,
                    notesDescription, notesSave, notesTitle, notesTitleTxt, testNameLlayout, testNameSr);
        }
        // Reached only through a break; the id becomes its package:id/entry name, ending in
        // id/test_name_sr when that final lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
