/*
 * Connects an OMRAssessmentActivity to the views of its inflated layout and later releases them.
 * The constructor looks up each required view by resource id under a root view, checks its class,
 * and stores it straight into the matching activity field. Those fields must therefore be
 * non-private, and of a type the found view can be cast to. unbind is the reverse step: it drops
 * the stored activity and sets the same fields back to null. It works once per binding object,
 * since a second call finds no activity and throws.
 */
package com.britetor.activity.players;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetor.R;
import com.radaee.reader.PDFLayoutView;

/**
 * Implements ButterKnife's Unbinder, so a caller keeps this object and calls unbind when the views
 * should no longer be reachable through the activity's fields.
 */
public class OMRAssessmentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind and is null afterwards; unbind checks
   * this null to detect a repeated call.
   */
  private OMRAssessmentActivity target;

  /**
   * Binds against the window's decor view, the root of the whole activity window, so each id below
   * is searched across the full content. The layout must already be set, or the required lookups
   * fail.
   */
  public OMRAssessmentActivity_ViewBinding(OMRAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against a caller-chosen root, and each lookup searches only under source, so every id
   * must exist somewhere inside that subtree.
   */
  public OMRAssessmentActivity_ViewBinding(OMRAssessmentActivity target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor fails, but the fields
    // assigned before that point stay set on the activity.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. If
    // the id is absent, or the view has another class, it throws IllegalStateException, using the
    // quoted string to name the field. pdfView must be the radaee reader's PDFLayoutView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFLayoutView.class);
    target.pdfLayout = Utils.findRequiredViewAsType(source, R.id.pdfLayout, "field 'pdfLayout'", RelativeLayout.class);
    // Field and id names differ here, as they do for several others; the id is what the layout
    // must contain, while the string only labels the error message.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.ebook_back_button, "field 'backButton'", ImageView.class);
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", ImageView.class);
    target.fragRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_placeholder, "field 'fragRelativeLayout'", RelativeLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.pageNumbers = Utils.findRequiredViewAsType(source, R.id.pageNumbers, "field 'pageNumbers'", TextView.class);
    target.playerTypeTextView = Utils.findRequiredViewAsType(source, R.id.player_type, "field 'playerTypeTextView'", TextView.class);
    target.sectionTitleLstView = Utils.findRequiredViewAsType(source, R.id.sectionTitleListView, "field 'sectionTitleLstView'", ListView.class);
    target.expandorcollapseImgVw = Utils.findRequiredViewAsType(source, R.id.expandorcollapseImgVw, "field 'expandorcollapseImgVw'", ImageView.class);
    target.expandorcollapseReviewImgVw = Utils.findRequiredViewAsType(source, R.id.expandorcollapseReviewImgVw, "field 'expandorcollapseReviewImgVw'", ImageView.class);
    target.expandCollpaseSecondLinlayout = Utils.findRequiredViewAsType(source, R.id.expand_collpase_llayout, "field 'expandCollpaseSecondLinlayout'", LinearLayout.class);
    // The expected class is the androidx CardView, so the layout element for this id must be that
    // class or a subclass.
    target.ques_summary_cardview = Utils.findRequiredViewAsType(source, R.id.ques_summary_cardview, "field 'ques_summary_cardview'", CardView.class);
    target.summaryExpandCloseChangeImageView = Utils.findRequiredViewAsType(source, R.id.summary_exp_cls_img_change, "field 'summaryExpandCloseChangeImageView'", ImageView.class);
    target.summaryExpandCloseRelLayout = Utils.findRequiredViewAsType(source, R.id.summaryRLayout, "field 'summaryExpandCloseRelLayout'", RelativeLayout.class);
    target.summaryWholeInfoRelLayout = Utils.findRequiredViewAsType(source, R.id.summaryWholeInfoRelLayout, "field 'summaryWholeInfoRelLayout'", RelativeLayout.class);
    target.timerCountDownTxtView = Utils.findRequiredViewAsType(source, R.id.timer_txtview, "field 'timerCountDownTxtView'", TextView.class);
    target.timerMinTextVw = Utils.findRequiredViewAsType(source, R.id.minTextVw, "field 'timerMinTextVw'", TextView.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, R.id.optionsLayout, "field 'optionsLayout'", LinearLayout.class);
    target.nextQuesBtn = Utils.findRequiredViewAsType(source, R.id.nextQuesBtn, "field 'nextQuesBtn'", Button.class);
    target.prevQuesBtn = Utils.findRequiredViewAsType(source, R.id.prevQuesBtn, "field 'prevQuesBtn'", Button.class);
    // Bound as ImageView rather than Button, so the layout element for this id must be an
    // ImageView or a subclass; the same holds for omrSubmit below.
    target.reviewBtn = Utils.findRequiredViewAsType(source, R.id.reviewBtn, "field 'reviewBtn'", ImageView.class);
    target.omrSubmit = Utils.findRequiredViewAsType(source, R.id.omrSubmit, "field 'omrSubmit'", ImageView.class);
    target.sectionNameTxtVw = Utils.findRequiredViewAsType(source, R.id.sectionNameTxtVw, "field 'sectionNameTxtVw'", TextView.class);
    target.countAnsweredQuestxtvw = Utils.findRequiredViewAsType(source, R.id.answered_txtvw, "field 'countAnsweredQuestxtvw'", TextView.class);
    target.countNotAnsweredQuestxtvw = Utils.findRequiredViewAsType(source, R.id.not_answered_txtvw, "field 'countNotAnsweredQuestxtvw'", TextView.class);
    target.countReviewQuestxtvw = Utils.findRequiredViewAsType(source, R.id.review_ques_txtvw, "field 'countReviewQuestxtvw'", TextView.class);
    target.countAnsweredAndReviewQuestxtvw = Utils.findRequiredViewAsType(source, R.id.answered_review_ques_txtvw, "field 'countAnsweredAndReviewQuestxtvw'", TextView.class);
    target.pageNUmberCurrAndCount = Utils.findRequiredViewAsType(source, R.id.pageNUmber, "field 'pageNUmberCurrAndCount'", TextView.class);
    target.testNameTxtVwForStartScreen = Utils.findRequiredViewAsType(source, R.id.testNameTxtVw, "field 'testNameTxtVwForStartScreen'", TextView.class);
    target.questionsTxtVwForStartScreen = Utils.findRequiredViewAsType(source, R.id.questionsTxtVw, "field 'questionsTxtVwForStartScreen'", TextView.class);
    target.startTestBtn = Utils.findRequiredViewAsType(source, R.id.startTestBtn, "field 'startTestBtn'", Button.class);
    target.reviewTestBtn = Utils.findRequiredViewAsType(source, R.id.reviewTestBtn, "field 'reviewTestBtn'", Button.class);
    target.startScreenLayout = Utils.findRequiredViewAsType(source, R.id.startScreenLayout, "field 'startScreenLayout'", LinearLayout.class);
    target.initialScreenLayout = Utils.findRequiredViewAsType(source, R.id.initialScreenLayout, "field 'initialScreenLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.getReadyText = Utils.findRequiredViewAsType(source, R.id.getReadyText, "field 'getReadyText'", TextView.class);
    target.pdfViewWithOMRScreenLayout = Utils.findRequiredViewAsType(source, R.id.pdf_view_layout, "field 'pdfViewWithOMRScreenLayout'", LinearLayout.class);
    target.wrongAnsTxtvw = Utils.findRequiredViewAsType(source, R.id.wrong_ans_txtvw, "field 'wrongAnsTxtvw'", TextView.class);
    target.correctAnsTxtvw = Utils.findRequiredViewAsType(source, R.id.correct_ans_txtvw, "field 'correctAnsTxtvw'", TextView.class);
    target.unattemptedTxtvw = Utils.findRequiredViewAsType(source, R.id.unattempted_txtvw, "field 'unattemptedTxtvw'", TextView.class);
    target.reviewSummaryLLayout = Utils.findRequiredViewAsType(source, R.id.reviewSummaryLLayout, "field 'reviewSummaryLLayout'", LinearLayout.class);
    target.summaryLlayout1 = Utils.findRequiredViewAsType(source, R.id.summary_llaout_1, "field 'summaryLlayout1'", LinearLayout.class);
    target.summaryAttemptSecondLLayout = Utils.findRequiredViewAsType(source, R.id.summaryAttemptSecondLLayout, "field 'summaryAttemptSecondLLayout'", LinearLayout.class);
    // Last lookup; a field added to the activity for binding needs both a lookup here and a
    // matching reset in unbind.
    target.omrFinishOrClose = Utils.findRequiredViewAsType(source, R.id.omrFinishOrClose, "field 'omrFinishOrClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference into a local so the view fields can still be cleared after this.target
    // is nulled.
    OMRAssessmentActivity target = this.target;
    // A second unbind on the same object fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding no longer references the activity.
    this.target = null;

    // Each view field is reset so the activity stops holding the view tree; activity code that
    // reads these fields after unbind gets null.
    target.pdfView = null;
    target.pdfLayout = null;
    target.statusLayout = null;
    target.backButton = null;
    target.theme = null;
    target.fragRelativeLayout = null;
    target.seekBar = null;
    target.pageNumbers = null;
    target.playerTypeTextView = null;
    target.sectionTitleLstView = null;
    target.expandorcollapseImgVw = null;
    target.expandorcollapseReviewImgVw = null;
    target.expandCollpaseSecondLinlayout = null;
    target.ques_summary_cardview = null;
    target.summaryExpandCloseChangeImageView = null;
    target.summaryExpandCloseRelLayout = null;
    target.summaryWholeInfoRelLayout = null;
    target.timerCountDownTxtView = null;
    target.timerMinTextVw = null;
    target.optionsLayout = null;
    target.nextQuesBtn = null;
    target.prevQuesBtn = null;
    target.reviewBtn = null;
    target.omrSubmit = null;
    target.sectionNameTxtVw = null;
    target.countAnsweredQuestxtvw = null;
    target.countNotAnsweredQuestxtvw = null;
    target.countReviewQuestxtvw = null;
    target.countAnsweredAndReviewQuestxtvw = null;
    target.pageNUmberCurrAndCount = null;
    target.testNameTxtVwForStartScreen = null;
    target.questionsTxtVwForStartScreen = null;
    target.startTestBtn = null;
    target.reviewTestBtn = null;
    target.startScreenLayout = null;
    target.initialScreenLayout = null;
    target.progressBar = null;
    target.getReadyText = null;
    target.pdfViewWithOMRScreenLayout = null;
    target.wrongAnsTxtvw = null;
    target.correctAnsTxtvw = null;
    target.unattemptedTxtvw = null;
    target.reviewSummaryLLayout = null;
    target.summaryLlayout1 = null;
    target.summaryAttemptSecondLLayout = null;
    // Last reset; it mirrors the final lookup in the constructor, and the two lists must be kept
    // in step.
    target.omrFinishOrClose = null;
  }
}
