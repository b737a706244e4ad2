/*
 * Binds the pallet_note_card layout to typed fields for its title, description, more text, type
 * icon, card and inner linear layout. inflate creates the view tree and passes it to bind, which
 * resolves each child in turn and throws naming the first one it cannot find. The alertRlayout
 * field is the RelativeLayout root itself, so it and getRoot return the same view.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletNoteCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root view, not a child; see bind.
     */
    @NonNull
    public final RelativeLayout alertRlayout;

    @NonNull
    public final TextView moreTxt;

    @NonNull
    public final TextView noteDesc;

    @NonNull
    public final TextView noteTitle;

    @NonNull
    public final ImageView noteTypeIcon;

    @NonNull
    public final CardView notesCard;

    @NonNull
    public final LinearLayout notesLlyt;

    private PalletNoteCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout alertRlayout,
            @NonNull TextView moreTxt, @NonNull TextView noteDesc, @NonNull TextView noteTitle,
            @NonNull ImageView noteTypeIcon, @NonNull CardView notesCard, @NonNull LinearLayout notesLlyt) {
        this.rootView = rootView;
        this.alertRlayout = alertRlayout;
        this.moreTxt = moreTxt;
        this.noteDesc = noteDesc;
        this.noteTitle = noteTitle;
        this.noteTypeIcon = noteTypeIcon;
        this.notesCard = notesCard;
        this.notesLlyt = notesLlyt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PalletNoteCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container layout params are produced for the root, so the caller
        // sets them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PalletNoteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root even when a parent is
        // given; the parent only shapes its layout params.
        View root = inflater.inflate(R.layout.pallet_note_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletNoteCardBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        missingId: {
            // The root is taken by cast because the child lookups search only beneath it; a root
            // that is not a RelativeLayout throws ClassCastException here, before any child is
            // checked.
            RelativeLayout alertRlayout = (RelativeLayout) rootView;

            // more_txt is looked up first, so when several views are absent it is the one
            // reported.
            id = R.id.more_txt;
            TextView moreTxt = ViewBindings.findChildViewById(rootView, id);
            if (moreTxt == null) {
                break missingId;
            }

            id = R.id.note_desc;
            TextView noteDesc = ViewBindings.findChildViewById(rootView, id);
            if (noteDesc == null) {
                break missingId;
            }

            id = R.id.note_title;
            TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteTitle == null) {
                break missingId;
            }

            id = R.id.note_type_icon;
            ImageView noteTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (noteTypeIcon == null) {
                break missingId;
            }

            id = R.id.notes_card;
            // The result is cast to CardView, so a view of another class under this id throws
            // ClassCastException instead of being reported as missing.
            CardView notesCard = ViewBindings.findChildViewById(rootView, id);
            if (notesCard == null) {
                break missingId;
            }

            id = R.id.notes_llyt;
            LinearLayout notesLlyt = ViewBindings.findChildViewById(rootView, id);
            if (notesLlyt == null) {
                break missingId;
            }

            return new PalletNoteCardBinding((RelativeLayout) rootView, alertRlayout, moreTxt, noteDesc, noteTitle,
                    noteTypeIcon, notesCard, notesLlyt);
        }
        // Reached only through a break; the numeric id is turned into its package:id/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
