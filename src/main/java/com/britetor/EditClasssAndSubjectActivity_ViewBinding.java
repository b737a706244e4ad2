/*
 * ButterKnife binding for EditClasssAndSubjectActivity. The constructor looks up each of the
 * fourteen bound views by id and assigns it to the matching field, and unbind nulls those same
 * fields again.
 */
package com.britetor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditClasssAndSubjectActivity_ViewBinding implements Unbinder {
    private EditClasssAndSubjectActivity target;

    /**
     * Searches from the window's decor view, so the content view must already be set;
     * ButterKnife.bind(this) after setContentView provides that.
     */
    public EditClasssAndSubjectActivity_ViewBinding(EditClasssAndSubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. findRequiredViewAsType throws, naming the field, when an id is
     * missing from the layout or the view has another type. A layout edit that drops or retypes
     * one of these ids therefore fails during onCreate.
     */
    public EditClasssAndSubjectActivity_ViewBinding(EditClasssAndSubjectActivity target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
        target.sectionsRCV = Utils.findRequiredViewAsType(source, R.id.sectionsRCV, "field 'sectionsRCV'", RecyclerView.class);
        target.subjectsRCV = Utils.findRequiredViewAsType(source, R.id.subjectsRCV, "field 'subjectsRCV'", RecyclerView.class);
        target.nextButton1 = Utils.findRequiredViewAsType(source, R.id.nextButton1, "field 'nextButton1'", Button.class);
        target.sectionsLayout = Utils.findRequiredViewAsType(source, R.id.sections_layout_l, "field 'sectionsLayout'", LinearLayout.class);
        target.subjectsLayout = Utils.findRequiredViewAsType(source, R.id.subjects_layout_l, "field 'subjectsLayout'", LinearLayout.class);
        target.previousButton = Utils.findRequiredViewAsType(source, R.id.previous_btn, "field 'previousButton'", Button.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
        target.subjectsVisibleRCV = Utils.findRequiredViewAsType(source, R.id.subjectsVisibleRCV, "field 'subjectsVisibleRCV'", RecyclerView.class);
        target.nextBtnForVisible = Utils.findRequiredViewAsType(source, R.id.visible_next_button, "field 'nextBtnForVisible'", Button.class);
        target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
        target.subjectsVisibleLayout = Utils.findRequiredViewAsType(source, R.id.subjects_visible_layout_l, "field 'subjectsVisibleLayout'", LinearLayout.class);
        target.previousVisibleButton = Utils.findRequiredViewAsType(source, R.id.visible_previous_btn, "field 'previousVisibleButton'", Button.class);
        target.saveVisibleButton = Utils.findRequiredViewAsType(source, R.id.visible_save_button, "field 'saveVisibleButton'", Button.class);
    }

    @Override
    public void unbind() {
        EditClasssAndSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.sectionsRCV = null;
        target.subjectsRCV = null;
        target.nextButton1 = null;
        target.sectionsLayout = null;
        target.subjectsLayout = null;
        target.previousButton = null;
        target.saveButton = null;
        target.subjectsVisibleRCV = null;
        target.nextBtnForVisible = null;
        target.infoIcon = null;
        target.subjectsVisibleLayout = null;
        target.previousVisibleButton = null;
        target.saveVisibleButton = null;
    }
}
