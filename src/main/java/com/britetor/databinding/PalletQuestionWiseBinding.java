/*
 * Collects the four TextViews of the pallet_question_wise layout, whose root is a TableLayout,
 * into one holder that does not change. inflate builds the tree and passes the root to bind. bind
 * finds each text view by id in a fixed order, throws with the name of the first id not found, and
 * otherwise hands the views to the private constructor.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletQuestionWiseBinding implements ViewBinding {
    @NonNull
    private final TableLayout rootView;

    @NonNull
    public final TextView quesMarks;

    @NonNull
    public final TextView quesNo;

    @NonNull
    public final TextView quesRemarks;

    @NonNull
    public final TextView quesScore;

    /**
     * Called only from bind, once all four lookups have succeeded.
     */
    private PalletQuestionWiseBinding(@NonNull TableLayout rootView, @NonNull TextView quesMarks,
            @NonNull TextView quesNo, @NonNull TextView quesRemarks, @NonNull TextView quesScore) {
        this.rootView = rootView;
        this.quesMarks = quesMarks;
        this.quesNo = quesNo;
        this.quesRemarks = quesRemarks;
        this.quesScore = quesScore;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PalletQuestionWiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater always gets false, so parent only shapes the root's layout params. addView
     * attaches the root when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static PalletQuestionWiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pallet_question_wise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PalletQuestionWiseBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        // Example: if ques_remarks is absent, ques_marks and ques_no are found, the break leaves
        // id at R.id.ques_remarks, and ques_score is never checked.
        missingId: {
            id = R.id.ques_marks;
            TextView quesMarks = ViewBindings.findChildViewById(rootView, id);
            if (quesMarks == null) {
                break missingId;
            }

            id = R.id.ques_no;
            TextView quesNo = ViewBindings.findChildViewById(rootView, id);
            if (quesNo == null) {
                break missingId;
            }

            id = R.id.ques_remarks;
            TextView quesRemarks = ViewBindings.findChildViewById(rootView, id);
            if (quesRemarks == null) {
                break missingId;
            }

            id = R.id.ques_score;
            TextView quesScore = ViewBindings.findChildViewById(rootView, id);
            if (quesScore == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a TableLayout; getRoot returns this same
            // object.
            return new PalletQuestionWiseBinding((TableLayout) rootView, quesMarks, quesNo, quesRemarks, quesScore);
        }
        // Runs only after a break, and converts the failed id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
