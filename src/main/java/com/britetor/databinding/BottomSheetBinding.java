/*
 * Holds typed references to the views of the bottom_sheet layout: a LinearLayout root with a
 * title, a close button, count and marks text fields, two inner LinearLayouts and a PieChart.
 * inflate builds the view tree from R.layout.bottom_sheet and hands the root to bind. bind finds
 * nineteen child views by id and takes the root itself by a cast. The private constructor only
 * stores what bind found, so a binding exists only when every required view was present. Callers
 * keep the binding, write to its public final fields and place getRoot() in their UI.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.britetor.R;

public final class BottomSheetBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object as bottomSheet1
     * because bind fills both from the one rootView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accuracyPercentage;

    @NonNull
    public final LinearLayout accuracySheetLlayout;

    @NonNull
    public final TextView attempteRate;

    @NonNull
    public final TextView avgMarks;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
     * refer to one LinearLayout.
     */
    @NonNull
    public final LinearLayout bottomSheet1;

    @NonNull
    public final ImageView bottomSheetClose;

    @NonNull
    public final TextView bottomSheetTitle;

    @NonNull
    public final TextView correctCount;

    @NonNull
    public final LinearLayout detailSummarySheetLlayout;

    @NonNull
    public final TextView incorrecctCount;

    @NonNull
    public final TextView marksScored;

    @NonNull
    public final TextView maxMarks;

    @NonNull
    public final TextView minMarks;

    @NonNull
    public final TextView notAnsweredCount;

    @NonNull
    public final TextView percentageAccuracyText;

    /**
     * PieChart from the MPAndroidChart library; the layout's view with this id must be a PieChart,
     * otherwise bind fails with ClassCastException when assigning the lookup result.
     */
    @NonNull
    public final PieChart pieChartOverallSummary;

    @NonNull
    public final TextView rank;

    @NonNull
    public final TextView timeSpent;

    @NonNull
    public final TextView totalQuestionsCount;

    @NonNull
    public final TextView totalSections;

    /**
     * Private, so instances come only from bind; it stores the references without checks, relying
     * on bind having already rejected every null.
     */
    private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView accuracyPercentage,
            @NonNull LinearLayout accuracySheetLlayout, @NonNull TextView attempteRate,
            @NonNull TextView avgMarks, @NonNull LinearLayout bottomSheet1,
            @NonNull ImageView bottomSheetClose, @NonNull TextView bottomSheetTitle,
            @NonNull TextView correctCount, @NonNull LinearLayout detailSummarySheetLlayout,
            @NonNull TextView incorrecctCount, @NonNull TextView marksScored,
            @NonNull TextView maxMarks, @NonNull TextView minMarks,
            @NonNull TextView notAnsweredCount, @NonNull TextView percentageAccuracyText,
            @NonNull PieChart pieChartOverallSummary, @NonNull TextView rank,
            @NonNull TextView timeSpent, @NonNull TextView totalQuestionsCount,
            @NonNull TextView totalSections) {
        this.rootView = rootView;
        this.accuracyPercentage = accuracyPercentage;
        this.accuracySheetLlayout = accuracySheetLlayout;
        this.attempteRate = attempteRate;
        this.avgMarks = avgMarks;
        this.bottomSheet1 = bottomSheet1;
        this.bottomSheetClose = bottomSheetClose;
        this.bottomSheetTitle = bottomSheetTitle;
        this.correctCount = correctCount;
        this.detailSummarySheetLlayout = detailSummarySheetLlayout;
        this.incorrecctCount = incorrecctCount;
        this.marksScored = marksScored;
        this.maxMarks = maxMarks;
        this.minMarks = minMarks;
        this.notAnsweredCount = notAnsweredCount;
        this.percentageAccuracyText = percentageAccuracyText;
        this.pieChartOverallSummary = pieChartOverallSummary;
        this.rank = rank;
        this.timeSpent = timeSpent;
        this.totalQuestionsCount = totalQuestionsCount;
        this.totalSections = totalSections;
    }

    /**
     * Required by ViewBinding; gives the outermost view of the layout, which callers add to a
     * container or window.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach, so the root's layout_ attributes have no parent to
     * resolve against; the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it is passed to the inflater only so the root's layout attributes
     * become LayoutParams for that parent type. Attaching is done here by addView rather than by
     * the inflater, and attachToParent true needs a non-null parent.
     */
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which is the
        // view bind expects.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws while the root is already
        // attached to parent.
        return bind(root);
    }

    /**
     * Checks the views one at a time in a fixed order, storing each id in id just before its
     * lookup; a null result breaks out of the labelled block, leaving id at the view that was
     * absent. When all are found, the references go to the constructor. rootView must be a
     * LinearLayout, because it is cast both for bottomSheet1 and for the root argument.
     */
    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value can still be read after a break.
        int id;
        missingId: {
            id = R.id.accuracy_percentage;
            // Each lookup is generic, so the declared variable type fixes the expected widget
            // class; a view that has this id but a different class fails with ClassCastException
            // rather than the missing-view message.
            TextView accuracyPercentage = ViewBindings.findChildViewById(rootView, id);
            if (accuracyPercentage == null) {
                break missingId;
            }

            id = R.id.accuracy_sheet_llayout;
            LinearLayout accuracySheetLlayout = ViewBindings.findChildViewById(rootView, id);
            if (accuracySheetLlayout == null) {
                break missingId;
            }

            id = R.id.attempte_rate;
            TextView attempteRate = ViewBindings.findChildViewById(rootView, id);
            if (attempteRate == null) {
                break missingId;
            }

            id = R.id.avg_marks;
            TextView avgMarks = ViewBindings.findChildViewById(rootView, id);
            if (avgMarks == null) {
                break missingId;
            }

            // No null check here: the cast of the root either succeeds or throws
            // ClassCastException, and that exception is not turned into the missing-id message.
            LinearLayout bottomSheet1 = (LinearLayout) rootView;

            id = R.id.bottom_sheet_close;
            ImageView bottomSheetClose = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetClose == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_title;
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.correct_count;
            TextView correctCount = ViewBindings.findChildViewById(rootView, id);
            if (correctCount == null) {
                break missingId;
            }

            id = R.id.detail_summary_sheet_llayout;
            LinearLayout detailSummarySheetLlayout = ViewBindings.findChildViewById(rootView, id);
            if (detailSummarySheetLlayout == null) {
                break missingId;
            }

            id = R.id.incorrecct_count;
            TextView incorrecctCount = ViewBindings.findChildViewById(rootView, id);
            if (incorrecctCount == null) {
                break missingId;
            }

            id = R.id.marks_scored;
            TextView marksScored = ViewBindings.findChildViewById(rootView, id);
            if (marksScored == null) {
                break missingId;
            }

            id = R.id.max_marks;
            TextView maxMarks = ViewBindings.findChildViewById(rootView, id);
            if (maxMarks == null) {
                break missingId;
            }

            id = R.id.min_marks;
            TextView minMarks = ViewBindings.findChildViewById(rootView, id);
            if (minMarks == null) {
                break missingId;
            }

            id = R.id.not_answered_count;
            TextView notAnsweredCount = ViewBindings.findChildViewById(rootView, id);
            if (notAnsweredCount == null) {
                break missingId;
            }

            id = R.id.percentage_accuracy_text;
            TextView percentageAccuracyText = ViewBindings.findChildViewById(rootView, id);
            if (percentageAccuracyText == null) {
                break missingId;
            }

            id = R.id.pie_chart_overall_summary;
            PieChart pieChartOverallSummary = ViewBindings.findChildViewById(rootView, id);
            if (pieChartOverallSummary == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.time_spent;
            TextView timeSpent = ViewBindings.findChildViewById(rootView, id);
            if (timeSpent == null) {
                break missingId;
            }

            id = R.id.total_questions_count;
            TextView totalQuestionsCount = ViewBindings.findChildViewById(rootView, id);
            if (totalQuestionsCount == null) {
                break missingId;
            }

            id = R.id.total_sections;
            TextView totalSections = ViewBindings.findChildViewById(rootView, id);
            if (totalSections == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null; the argument order must
            // match the constructor, since most parameters share the TextView type and a swap
            // would still compile.
            return new BottomSheetBinding((LinearLayout) rootView, accuracyPercentage,
                    accuracySheetLlayout, attempteRate, avgMarks, bottomSheet1, bottomSheetClose,
                    bottomSheetTitle, correctCount, detailSummarySheetLlayout, incorrecctCount,
                    marksScored, maxMarks, minMarks, notAnsweredCount, percentageAccuracyText,
                    pieChartOverallSummary, rank, timeSpent, totalQuestionsCount, totalSections);
        }
        // Turns the id into its full resource name for the message, e.g.
        // "com.britetor:id/avg_marks". Lookups run in field order, so only the first missing view
        // is reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException even though nothing was dereferenced; the text ends in
        // the resource name built on the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
