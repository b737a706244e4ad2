/*
 * Holds typed references to the views of the pallet_pub_test layout, so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds nineteen child views by id in a fixed order and stops at the first one that is absent; if
 * all are found, it passes them with the root to the private constructor. The resulting object
 * does not change: every view field is final and set once, and getRoot returns the RelativeLayout
 * that bind received.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance holds views
 * that were all found under one root.
 */
public final class PalletPubTestBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot to meet the
     * ViewBinding contract.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomBtnsLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout chapterCardView;

    @NonNull
    public final LinearLayout chapterHeader;

    @NonNull
    public final RelativeLayout chapterProgress;

    /**
     * Typed as plain View, so any view class under this id satisfies the lookup, and only View
     * methods are available through this field.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final Button pubTestAnalyticsBtn;

    @NonNull
    public final Button pubTestRetakeTestBtn;

    @NonNull
    public final Button pubTestReviewBtn;

    @NonNull
    public final CardView publishTestCardview;

    @NonNull
    public final TextView testDuration;

    @NonNull
    public final TextView testMarks;

    @NonNull
    public final LinearLayout testOpenLayout;

    @NonNull
    public final TextView testOpenText;

    @NonNull
    public final TextView testPublishedon;

    @NonNull
    public final TextView testQuestionCount;

    @NonNull
    public final TextView testTitle;

    @NonNull
    public final View view1;

    /**
     * Called only from bind after every lookup has succeeded, so in practice none of the arguments
     * is null.
     */
    private PalletPubTestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBtnsLayout,
            @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout chapterCardView,
            @NonNull LinearLayout chapterHeader, @NonNull RelativeLayout chapterProgress, @NonNull View divider,
            @NonNull View divider2, @NonNull Button pubTestAnalyticsBtn, @NonNull Button pubTestRetakeTestBtn,
            @NonNull Button pubTestReviewBtn, @NonNull CardView publishTestCardview, @NonNull TextView testDuration,
            @NonNull TextView testMarks, @NonNull LinearLayout testOpenLayout, @NonNull TextView testOpenText,
            @NonNull TextView testPublishedon, @NonNull TextView testQuestionCount, @NonNull TextView testTitle,
            @NonNull View view1) {
        this.rootView = rootView;
        this.bottomBtnsLayout = bottomBtnsLayout;
        this.bottomLayout = bottomLayout;
        this.chapterCardView = chapterCardView;
        this.chapterHeader = chapterHeader;
        this.chapterProgress = chapterProgress;
        this.divider = divider;
        this.divider2 = divider2;
        this.pubTestAnalyticsBtn = pubTestAnalyticsBtn;
        this.pubTestRetakeTestBtn = pubTestRetakeTestBtn;
        this.pubTestReviewBtn = pubTestReviewBtn;
        this.publishTestCardview = publishTestCardview;
        this.testDuration = testDuration;
        this.testMarks = testMarks;
        this.testOpenLayout = testOpenLayout;
        this.testOpenText = testOpenText;
        this.testPublishedon = testPublishedon;
        this.testQuestionCount = testQuestionCount;
        this.testTitle = testTitle;
        this.view1 = view1;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout; the result is the same object that
     * was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it to a view hierarchy.
     */
    @NonNull
    public static PalletPubTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater always gets false, so parent only shapes the root's layout params, and
     * addView attaches the root only when requested. A true attachToParent needs a non-null parent
     * because addView is called on it.
     */
    @NonNull
    public static PalletPubTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pallet_pub_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the root is already added to parent before bind runs, so a
        // missing view throws after the attachment has happened.
        return bind(root);
    }

    /**
     * Accepts any inflated view whose descendants carry these ids, not only a view from inflate.
     * findChildViewById searches rootView's children and their descendants, not rootView itself.
     */
    @NonNull
    public static PalletPubTestBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported below.
        int id;
        // This is a labeled block. Each break leaves it with id still holding the id that failed,
        // and skips all later lookups and the constructor call. Example: if test_marks is absent,
        // the twelve earlier lookups succeed, id equals R.id.test_marks at the break, and the
        // message names that id even if test_title is also absent.
        missingId: {
            id = R.id.bottom_btns_layout;
            // The generic result is cast to the variable's type, so a view of another class under
            // this id fails with ClassCastException rather than with the missing-view error.
            LinearLayout bottomBtnsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnsLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.chapter_card_view;
            RelativeLayout chapterCardView = ViewBindings.findChildViewById(rootView, id);
            if (chapterCardView == null) {
                break missingId;
            }

            id = R.id.chapter_header;
            LinearLayout chapterHeader = ViewBindings.findChildViewById(rootView, id);
            if (chapterHeader == null) {
                break missingId;
            }

            id = R.id.chapter_progress;
            RelativeLayout chapterProgress = ViewBindings.findChildViewById(rootView, id);
            if (chapterProgress == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.pub_test_analytics_btn;
            Button pubTestAnalyticsBtn = ViewBindings.findChildViewById(rootView, id);
            if (pubTestAnalyticsBtn == null) {
                break missingId;
            }

            id = R.id.pub_test_retake_test_btn;
            Button pubTestRetakeTestBtn = ViewBindings.findChildViewById(rootView, id);
            if (pubTestRetakeTestBtn == null) {
                break missingId;
            }

            id = R.id.pub_test_review_btn;
            Button pubTestReviewBtn = ViewBindings.findChildViewById(rootView, id);
            if (pubTestReviewBtn == null) {
                break missingId;
            }

            id = R.id.publish_test_cardview;
            CardView publishTestCardview = ViewBindings.findChildViewById(rootView, id);
            if (publishTestCardview == null) {
                break missingId;
            }

            id = R.id.test_duration;
            TextView testDuration = ViewBindings.findChildViewById(rootView, id);
            if (testDuration == null) {
                break missingId;
            }

            id = R.id.test_marks;
            TextView testMarks = ViewBindings.findChildViewById(rootView, id);
            if (testMarks == null) {
                break missingId;
            }

            id = R.id.test_open_layout;
            LinearLayout testOpenLayout = ViewBindings.findChildViewById(rootView, id);
            if (testOpenLayout == null) {
                break missingId;
            }

            id = R.id.test_open_text;
            TextView testOpenText = ViewBindings.findChildViewById(rootView, id);
            if (testOpenText == null) {
                break missingId;
            }

            id = R.id.test_publishedon;
            TextView testPublishedon = ViewBindings.findChildViewById(rootView, id);
            if (testPublishedon == null) {
                break missingId;
            }

            id = R.id.test_question_count;
            TextView testQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (testQuestionCount == null) {
                break missingId;
            }

            id = R.id.test_title;
            TextView testTitle = ViewBindings.findChildViewById(rootView, id);
            if (testTitle == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups found a view. The cast requires the root to
            // be a RelativeLayout; otherwise a ClassCastException is thrown here instead of the
            // missing-view error.
            return new PalletPubTestBinding((RelativeLayout) rootView, bottomBtnsLayout, bottomLayout, chapterCardView,
                    chapterHeader, chapterProgress, divider, divider2, pubTestAnalyticsBtn, pubTestRetakeTestBtn,
                    pubTestReviewBtn, publishTestCardview, testDuration, testMarks, testOpenLayout, testOpenText,
                    testPublishedon, testQuestionCount, testTitle, view1);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name for the message, and it throws Resources.NotFoundException if these resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that catch that type also catch this lookup
        // failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
