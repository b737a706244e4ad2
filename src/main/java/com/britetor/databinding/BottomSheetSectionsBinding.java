/*
 * Gives typed access to the views of the bottom_sheet_sections layout: a LinearLayout root with a
 * subject name, marks and count fields, two inner LinearLayouts and a PieChart. inflate creates
 * the tree from R.layout.bottom_sheet_sections and calls bind. bind resolves seventeen children by
 * id in a fixed order and takes the root by a cast, and only when all are present does the private
 * constructor store them. The fields mirror BottomSheetBinding but add subjectName and name the
 * chart pieChart, and there are no accuracyPercentage, attempteRate or totalSections fields.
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

public final class BottomSheetSectionsBinding implements ViewBinding {
    /**
     * Same object as sectionsBottomSheet; both come from the single rootView passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accuracySheetLlayout;

    @NonNull
    public final TextView avgMarks;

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
     * Looked up by R.id.pie_chart, not the pie_chart_overall_summary id that BottomSheetBinding
     * uses.
     */
    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView rank;

    /**
     * Filled from the root by a cast, not by an id lookup.
     */
    @NonNull
    public final LinearLayout sectionsBottomSheet;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final TextView timeSpent;

    @NonNull
    public final TextView totalQuestionsCount;

    /**
     * Private; bind is its only caller. The argument order must match the fields, since many
     * parameters share the TextView type and a swap would still compile.
     */
    private BottomSheetSectionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout accuracySheetLlayout, @NonNull TextView avgMarks,
            @NonNull ImageView bottomSheetClose, @NonNull TextView bottomSheetTitle,
            @NonNull TextView correctCount, @NonNull LinearLayout detailSummarySheetLlayout,
            @NonNull TextView incorrecctCount, @NonNull TextView marksScored,
            @NonNull TextView maxMarks, @NonNull TextView minMarks,
            @NonNull TextView notAnsweredCount, @NonNull TextView percentageAccuracyText,
            @NonNull PieChart pieChart, @NonNull TextView rank,
            @NonNull LinearLayout sectionsBottomSheet, @NonNull TextView subjectName,
            @NonNull TextView timeSpent, @NonNull TextView totalQuestionsCount) {
        this.rootView = rootView;
        this.accuracySheetLlayout = accuracySheetLlayout;
        this.avgMarks = avgMarks;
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
        this.pieChart = pieChart;
        this.rank = rank;
        this.sectionsBottomSheet = sectionsBottomSheet;
        this.subjectName = subjectName;
        this.timeSpent = timeSpent;
        this.totalQuestionsCount = totalQuestionsCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root's layout_ attributes have nothing to resolve against, and nothing is
     * attached.
     */
    @NonNull
    public static BottomSheetSectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's LayoutParams unless attachToParent is true, in which case the
     * root is added after inflation; a null parent with true fails at addView.
     */
    @NonNull
    public static BottomSheetSectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result the layout root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.bottom_sheet_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids in order, updating id before each lookup so that after a break it names the
     * absent view. For example, if rank is missing, id equals R.id.rank and the views after it are
     * never searched.
     */
    @NonNull
    public static BottomSheetSectionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accuracy_sheet_llayout;
            LinearLayout accuracySheetLlayout = ViewBindings.findChildViewById(rootView, id);
            if (accuracySheetLlayout == null) {
                break missingId;
            }

            id = R.id.avg_marks;
            TextView avgMarks = ViewBindings.findChildViewById(rootView, id);
            if (avgMarks == null) {
                break missingId;
            }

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

            id = R.id.pie_chart;
            // Declared as PieChart, so a view with this id but another class makes the assignment
            // throw ClassCastException instead of reaching the missing-id message.
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the earlier
            // lookups have already succeeded.
            LinearLayout sectionsBottomSheet = (LinearLayout) rootView;

            id = R.id.subject_name;
            TextView subjectName = ViewBindings.findChildViewById(rootView, id);
            if (subjectName == null) {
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

            // The root is cast again for the rootView parameter, so it and sectionsBottomSheet are
            // one object.
            return new BottomSheetSectionsBinding((LinearLayout) rootView, accuracySheetLlayout,
                    avgMarks, bottomSheetClose, bottomSheetTitle, correctCount,
                    detailSummarySheetLlayout, incorrecctCount, marksScored, maxMarks, minMarks,
                    notAnsweredCount, percentageAccuracyText, pieChart, rank, sectionsBottomSheet,
                    subjectName, timeSpent, totalQuestionsCount);
        }
        // The message carries the full resource name, e.g. "com.britetor:id/subject_name". Only the
        // first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though no null was dereferenced; the
        // text identifies the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
