/*
 * Holds an activity and five views fixed at construction, so each listener instance always reports
 * against the same set of views.
 */
package com.britetor.activity.players;

import android.view.View;
import android.widget.TextView;

// Forwards the click, together with the captured views, to the activity's handler.
public final class OpenSourcePDFActivityClickListener implements View.OnClickListener {

    /**
     * All fields are public and final, set once in the constructor and never changed.
     */
    public final OpenSourcePDFActivity activity;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final TextView textView;

    public /* synthetic */ OpenSourcePDFActivityClickListener(OpenSourcePDFActivity activity, View firstView, View secondView, View thirdView, View fourthView, TextView textView) {
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.textView = textView;
    }



    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the captured views, to the static selectBlackColor,
        // with the activity passed in explicitly; nothing else runs on a click.
        OpenSourcePDFActivity.selectBlackColor(this.activity, this.firstView, this.secondView, this.thirdView, this.fourthView, this.textView, view);
    }
}
