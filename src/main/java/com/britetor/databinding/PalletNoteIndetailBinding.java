/*
 * Holds typed references to fifteen child views of the pallet_note_indetail layout and to its
 * ConstraintLayout root. Instances come only from bind, which is called directly or by inflate
 * after it builds the tree from the layout. bind resolves the children one by one in a fixed
 * order, and each one is required. It either returns a binding with every field set or throws,
 * naming the first view it could not find. No field holds the root itself; every child comes from
 * a lookup beneath it.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletNoteIndetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView assetName;

    @NonNull
    public final TextView assetType;

    @NonNull
    public final ImageView colorType;

    @NonNull
    public final ImageView deleteNote;

    @NonNull
    public final ImageView dialogSrClose;

    /**
     * Typed as plain View, so any widget class with this id is accepted and no cast can fail for
     * it.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final View dividerSr;

    /**
     * The field follows the eidt_note id; bind looks up that id, not the field name.
     */
    @NonNull
    public final ImageView eidtNote;

    @NonNull
    public final TextView noteDescription;

    @NonNull
    public final CardView noteIndetailCard;

    @NonNull
    public final TextView noteTitle;

    /**
     * Typed as Button, so a view of another class under open_asset_btn fails the cast in bind.
     */
    @NonNull
    public final Button openAssetBtn;

    @NonNull
    public final RelativeLayout rlaytDetails;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final LinearLayout testNameLlayout;

    /**
     * Private: bind is the only caller and passes the root and the fifteen children only after
     * each one was found.
     */
    private PalletNoteIndetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assetName,
            @NonNull TextView assetType, @NonNull ImageView colorType, @NonNull ImageView deleteNote,
            @NonNull ImageView dialogSrClose, @NonNull View divider2, @NonNull View dividerSr,
            @NonNull ImageView eidtNote, @NonNull TextView noteDescription, @NonNull CardView noteIndetailCard,
            @NonNull TextView noteTitle, @NonNull Button openAssetBtn, @NonNull RelativeLayout rlaytDetails,
            @NonNull TextView subjectName, @NonNull LinearLayout testNameLlayout) {
        this.rootView = rootView;
        this.assetName = assetName;
        this.assetType = assetType;
        this.colorType = colorType;
        this.deleteNote = deleteNote;
        this.dialogSrClose = dialogSrClose;
        this.divider2 = divider2;
        this.dividerSr = dividerSr;
        this.eidtNote = eidtNote;
        this.noteDescription = noteDescription;
        this.noteIndetailCard = noteIndetailCard;
        this.noteTitle = noteTitle;
        this.openAssetBtn = openAssetBtn;
        this.rlaytDetails = rlaytDetails;
        this.subjectName = subjectName;
        this.testNameLlayout = testNameLlayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PalletNoteIndetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params for the root; the caller supplies them when
        // adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PalletNoteIndetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root and not parent; parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.pallet_note_indetail, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletNoteIndetailBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id set to the missing view.
        int id;
        // A break leaves the block and lands on the throw; finishing every lookup returns inside
        // the block, so the throw runs only after a failed lookup.
        missingId: {
            // asset_name is checked first, so if every child were absent, asset_name alone would
            // be named in the message.
            id = R.id.asset_name;
            TextView assetName = ViewBindings.findChildViewById(rootView, id);
            if (assetName == null) {
                break missingId;
            }

            id = R.id.asset_type;
            TextView assetType = ViewBindings.findChildViewById(rootView, id);
            if (assetType == null) {
                break missingId;
            }

            id = R.id.color_type;
            ImageView colorType = ViewBindings.findChildViewById(rootView, id);
            if (colorType == null) {
                break missingId;
            }

            id = R.id.delete_note;
            ImageView deleteNote = ViewBindings.findChildViewById(rootView, id);
            if (deleteNote == null) {
                break missingId;
            }

            id = R.id.dialog_sr_close;
            ImageView dialogSrClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogSrClose == null) {
                break missingId;
            }

            id = R.id.divider2;
            // Both dividers are fetched as plain View, so only their absence, never their class,
            // can stop bind.
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider_sr;
            View dividerSr = ViewBindings.findChildViewById(rootView, id);
            if (dividerSr == null) {
                break missingId;
            }

            id = R.id.eidt_note;
            ImageView eidtNote = ViewBindings.findChildViewById(rootView, id);
            if (eidtNote == null) {
                break missingId;
            }

            id = R.id.note_description;
            TextView noteDescription = ViewBindings.findChildViewById(rootView, id);
            if (noteDescription == null) {
                break missingId;
            }

            id = R.id.note_indetail_card;
            CardView noteIndetailCard = ViewBindings.findChildViewById(rootView, id);
            if (noteIndetailCard == null) {
                break missingId;
            }

            id = R.id.note_title;
            TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteTitle == null) {
                break missingId;
            }

            id = R.id.open_asset_btn;
            // Cast to Button on assignment; a different widget class under this id throws
            // ClassCastException instead of the missing-view error.
            Button openAssetBtn = ViewBindings.findChildViewById(rootView, id);
            if (openAssetBtn == null) {
                break missingId;
            }

            id = R.id.rlayt_details;
            RelativeLayout rlaytDetails = ViewBindings.findChildViewById(rootView, id);
            if (rlaytDetails == null) {
                break missingId;
            }

            id = R.id.subject_name;
            TextView subjectName = ViewBindings.findChildViewById(rootView, id);
            if (subjectName == null) {
                break missingId;
            }

            id = R.id.test_name_llayout;
            LinearLayout testNameLlayout = ViewBindings.findChildViewById(rootView, id);
            if (testNameLlayout == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException, and
            // only after all fifteen children were already found.
            return new PalletNoteIndetailBinding((ConstraintLayout) rootView, assetName, assetType, colorType,
                    deleteNote, dialogSrClose, divider2, dividerSr, eidtNote, noteDescription, noteIndetailCard,
                    noteTitle, openAssetBtn, rlaytDetails, subjectName, testNameLlayout);
        }
        // Converts the failing id into its package:id/entry name; for a missing subject_name the
        // message ends in id/subject_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
