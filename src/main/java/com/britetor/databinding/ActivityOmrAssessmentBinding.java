/*
 * Holds typed references to the views of the activity_omr_assessment layout, so callers can reach
 * them without their own findViewById calls. Either inflate method inflates that layout and hands
 * the result to bind, which can also be called directly on a view tree inflated elsewhere. bind
 * looks up each required id under the root in a fixed order, stops at the first one that is absent
 * and throws a NullPointerException naming it, and otherwise passes every view to the private
 * constructor, which stores them in final fields. Once built, the binding never changes which
 * views it refers to, and getRoot returns the same top-level view that bind received.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.radaee.reader.PDFLayoutView;

/**
 * Implementing ViewBinding lets generic code handle this object through getRoot alone; every other
 * member is specific to this one layout.
 */
public final class ActivityOmrAssessmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout: the very View object passed to bind, cast to CoordinatorLayout,
   * so the layout's root element must be a CoordinatorLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView answeredReviewQuesTxtvw;

  @NonNull
  public final TextView answeredTxtvw;

  @NonNull
  public final ImageView assetNext;

  @NonNull
  public final ImageView assetPrev;

  @NonNull
  public final LinearLayout assetsLinearLayout;

  @NonNull
  public final RelativeLayout buttonsPanel;

  @NonNull
  public final TextView correctAnsTxtvw;

  @NonNull
  public final ImageView ebookBackButton;

  @NonNull
  public final RelativeLayout ebookHeader;

  @NonNull
  public final LinearLayout expandCollpaseLlayout;

  @NonNull
  public final ImageView expandorcollapseImgVw;

  @NonNull
  public final ImageView expandorcollapseReviewImgVw;

  @NonNull
  public final RelativeLayout fragmentPlaceholder;

  @NonNull
  public final TextView getReadyText;

  @NonNull
  public final LinearLayout initialScreenLayout;

  /**
   * The binding only stores this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemListRcv;

  @NonNull
  public final TextView minTextVw;

  @NonNull
  public final Button nextQuesBtn;

  @NonNull
  public final TextView notAnsweredTxtvw;

  @NonNull
  public final ImageView omrFinishOrClose;

  @NonNull
  public final ImageView omrImgAns;

  @NonNull
  public final ImageView omrSubmit;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * pageNUmber and pageNumbers are two distinct views under two ids that differ only in letters
   * and case; mixing them up when editing still compiles, since both are TextViews.
   */
  @NonNull
  public final TextView pageNUmber;

  @NonNull
  public final TextView pageNumbers;

  @NonNull
  public final RelativeLayout pdfLayout;

  /**
   * PDFLayoutView comes from the imported com.radaee.reader package rather than the Android
   * framework; bind obtains it through the same generic lookup, so the view at this id must be
   * that class or a subclass.
   */
  @NonNull
  public final PDFLayoutView pdfView;

  @NonNull
  public final LinearLayout pdfViewLayout;

  @NonNull
  public final TextView playerType;

  @NonNull
  public final Button prevQuesBtn;

  /**
   * progress and progressBar are two separate ProgressBar views bound from two ids, and both are
   * required for bind to succeed.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * CardView comes from androidx.cardview, so the layout must use that class at this id for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final CardView quesSummaryCardview;

  @NonNull
  public final TextView questionsTxtVw;

  @NonNull
  public final ImageView reviewBtn;

  @NonNull
  public final TextView reviewQuesTxtvw;

  @NonNull
  public final LinearLayout reviewSummaryLLayout;

  @NonNull
  public final Button reviewTestBtn;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView sectionNameTxtVw;

  /**
   * Held as a plain ListView; like every field here, it is stored without an adapter being set.
   */
  @NonNull
  public final ListView sectionTitleListView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout startScreenLayout;

  @NonNull
  public final Button startTestBtn;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final LinearLayout summaryAttemptSecondLLayout;

  @NonNull
  public final ImageView summaryExpClsImgChange;

  @NonNull
  public final LinearLayout summaryFirstMainLayout;

  @NonNull
  public final LinearLayout summaryLlaout1;

  @NonNull
  public final RelativeLayout summaryRLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RelativeLayout summaryWholeInfoRelLayout;

  @NonNull
  public final TextView testNameTxtVw;

  @NonNull
  public final ImageView theme;

  @NonNull
  public final TextView timerTxtview;

  @NonNull
  public final TextView unattemptedTxtvw;

  @NonNull
  public final TextView wrongAnsTxtvw;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Parameters follow the same alphabetical order as the call in bind; since many share
   * a type (several TextViews, ImageViews and LinearLayouts), swapping two of the same type in one
   * place but not the other still compiles yet binds the wrong views.
   */
  private ActivityOmrAssessmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView answeredReviewQuesTxtvw, @NonNull TextView answeredTxtvw,
      @NonNull ImageView assetNext, @NonNull ImageView assetPrev,
      @NonNull LinearLayout assetsLinearLayout, @NonNull RelativeLayout buttonsPanel,
      @NonNull TextView correctAnsTxtvw, @NonNull ImageView ebookBackButton,
      @NonNull RelativeLayout ebookHeader, @NonNull LinearLayout expandCollpaseLlayout,
      @NonNull ImageView expandorcollapseImgVw, @NonNull ImageView expandorcollapseReviewImgVw,
      @NonNull RelativeLayout fragmentPlaceholder, @NonNull TextView getReadyText,
      @NonNull LinearLayout initialScreenLayout, @NonNull RecyclerView itemListRcv,
      @NonNull TextView minTextVw, @NonNull Button nextQuesBtn, @NonNull TextView notAnsweredTxtvw,
      @NonNull ImageView omrFinishOrClose, @NonNull ImageView omrImgAns, @NonNull ImageView omrSubmit,
      @NonNull LinearLayout optionsLayout, @NonNull TextView pageNUmber,
      @NonNull TextView pageNumbers, @NonNull RelativeLayout pdfLayout, @NonNull PDFLayoutView pdfView,
      @NonNull LinearLayout pdfViewLayout, @NonNull TextView playerType, @NonNull Button prevQuesBtn,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBar,
      @NonNull CardView quesSummaryCardview, @NonNull TextView questionsTxtVw,
      @NonNull ImageView reviewBtn, @NonNull TextView reviewQuesTxtvw,
      @NonNull LinearLayout reviewSummaryLLayout, @NonNull Button reviewTestBtn,
      @NonNull ImageView search, @NonNull TextView sectionNameTxtVw,
      @NonNull ListView sectionTitleListView, @NonNull SeekBar seekBar,
      @NonNull LinearLayout startScreenLayout, @NonNull Button startTestBtn,
      @NonNull RelativeLayout status, @NonNull LinearLayout summaryAttemptSecondLLayout,
      @NonNull ImageView summaryExpClsImgChange, @NonNull LinearLayout summaryFirstMainLayout,
      @NonNull LinearLayout summaryLlaout1, @NonNull RelativeLayout summaryRLayout,
      @NonNull TextView summaryText, @NonNull RelativeLayout summaryWholeInfoRelLayout,
      @NonNull TextView testNameTxtVw, @NonNull ImageView theme, @NonNull TextView timerTxtview,
      @NonNull TextView unattemptedTxtvw, @NonNull TextView wrongAnsTxtvw) {
    // Only assignments happen here; no listener, text or visibility is touched, so each view keeps
    // whatever state inflation gave it.
    this.rootView = rootView;
    this.answeredReviewQuesTxtvw = answeredReviewQuesTxtvw;
    this.answeredTxtvw = answeredTxtvw;
    this.assetNext = assetNext;
    this.assetPrev = assetPrev;
    this.assetsLinearLayout = assetsLinearLayout;
    this.buttonsPanel = buttonsPanel;
    this.correctAnsTxtvw = correctAnsTxtvw;
    this.ebookBackButton = ebookBackButton;
    this.ebookHeader = ebookHeader;
    this.expandCollpaseLlayout = expandCollpaseLlayout;
    this.expandorcollapseImgVw = expandorcollapseImgVw;
    this.expandorcollapseReviewImgVw = expandorcollapseReviewImgVw;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.getReadyText = getReadyText;
    this.initialScreenLayout = initialScreenLayout;
    this.itemListRcv = itemListRcv;
    this.minTextVw = minTextVw;
    this.nextQuesBtn = nextQuesBtn;
    this.notAnsweredTxtvw = notAnsweredTxtvw;
    this.omrFinishOrClose = omrFinishOrClose;
    this.omrImgAns = omrImgAns;
    this.omrSubmit = omrSubmit;
    this.optionsLayout = optionsLayout;
    this.pageNUmber = pageNUmber;
    this.pageNumbers = pageNumbers;
    this.pdfLayout = pdfLayout;
    this.pdfView = pdfView;
    this.pdfViewLayout = pdfViewLayout;
    this.playerType = playerType;
    this.prevQuesBtn = prevQuesBtn;
    this.progress = progress;
    this.progressBar = progressBar;
    this.quesSummaryCardview = quesSummaryCardview;
    this.questionsTxtVw = questionsTxtVw;
    this.reviewBtn = reviewBtn;
    this.reviewQuesTxtvw = reviewQuesTxtvw;
    this.reviewSummaryLLayout = reviewSummaryLLayout;
    this.reviewTestBtn = reviewTestBtn;
    this.search = search;
    this.sectionNameTxtVw = sectionNameTxtVw;
    this.sectionTitleListView = sectionTitleListView;
    this.seekBar = seekBar;
    this.startScreenLayout = startScreenLayout;
    this.startTestBtn = startTestBtn;
    this.status = status;
    this.summaryAttemptSecondLLayout = summaryAttemptSecondLLayout;
    this.summaryExpClsImgChange = summaryExpClsImgChange;
    this.summaryFirstMainLayout = summaryFirstMainLayout;
    this.summaryLlaout1 = summaryLlaout1;
    this.summaryRLayout = summaryRLayout;
    this.summaryText = summaryText;
    this.summaryWholeInfoRelLayout = summaryWholeInfoRelLayout;
    this.testNameTxtVw = testNameTxtVw;
    this.theme = theme;
    this.timerTxtview = timerTxtview;
    this.unattemptedTxtvw = unattemptedTxtvw;
    this.wrongAnsTxtvw = wrongAnsTxtvw;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same
    // CoordinatorLayout, the top of the bound view tree.
    return rootView;
  }

  @NonNull
  public static ActivityOmrAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // attached nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the code calls
   * parent.addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityOmrAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that inflate returns the layout's
    // own root rather than the parent; when parent is non-null the inflater still uses it to build
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_omr_assessment, parent, false);
    if (attachToParent) {
      // Attaching after inflation ends in the same tree as inflating with attachToRoot true, while
      // root keeps pointing at the inflated view that bind needs.
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks a required id; in the attach case the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, and inflates nothing itself. Each
   * lookup is typed by its assignment target, so a view of the wrong class at an id raises
   * ClassCastException rather than the missing-view error below.
   */
  @NonNull
  public static ActivityOmrAssessmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Labeled block used as a forward jump: each break skips the constructor call and lands on the
    // throw after the block, so leaving the block without returning always ends in that exception.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found; the lookup order therefore decides which id is reported when several are absent,
      // this one being checked first.
      id = R.id.answered_review_ques_txtvw;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is the only case leading to the break.
      TextView answeredReviewQuesTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (answeredReviewQuesTxtvw == null) {
        break missingId;
      }

      id = R.id.answered_txtvw;
      TextView answeredTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (answeredTxtvw == null) {
        break missingId;
      }

      id = R.id.assetNext;
      ImageView assetNext = ViewBindings.findChildViewById(rootView, id);
      if (assetNext == null) {
        break missingId;
      }

      id = R.id.assetPrev;
      ImageView assetPrev = ViewBindings.findChildViewById(rootView, id);
      if (assetPrev == null) {
        break missingId;
      }

      // Worked case: if every view checked before this one exists but assetsLinearLayout does not,
      // id stays R.id.assetsLinearLayout at the break, and the exception message ends with that
      // id's resource name.
      id = R.id.assetsLinearLayout;
      LinearLayout assetsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLinearLayout == null) {
        break missingId;
      }

      id = R.id.buttonsPanel;
      RelativeLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.correct_ans_txtvw;
      TextView correctAnsTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (correctAnsTxtvw == null) {
        break missingId;
      }

      id = R.id.ebook_back_button;
      ImageView ebookBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ebookBackButton == null) {
        break missingId;
      }

      id = R.id.ebook_header;
      RelativeLayout ebookHeader = ViewBindings.findChildViewById(rootView, id);
      if (ebookHeader == null) {
        break missingId;
      }

      id = R.id.expand_collpase_llayout;
      LinearLayout expandCollpaseLlayout = ViewBindings.findChildViewById(rootView, id);
      if (expandCollpaseLlayout == null) {
        break missingId;
      }

      id = R.id.expandorcollapseImgVw;
      ImageView expandorcollapseImgVw = ViewBindings.findChildViewById(rootView, id);
      if (expandorcollapseImgVw == null) {
        break missingId;
      }

      id = R.id.expandorcollapseReviewImgVw;
      ImageView expandorcollapseReviewImgVw = ViewBindings.findChildViewById(rootView, id);
      if (expandorcollapseReviewImgVw == null) {
        break missingId;
      }

      id = R.id.fragment_placeholder;
      RelativeLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.getReadyText;
      TextView getReadyText = ViewBindings.findChildViewById(rootView, id);
      if (getReadyText == null) {
        break missingId;
      }

      id = R.id.initialScreenLayout;
      LinearLayout initialScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialScreenLayout == null) {
        break missingId;
      }

      id = R.id.item_list_rcv;
      RecyclerView itemListRcv = ViewBindings.findChildViewById(rootView, id);
      if (itemListRcv == null) {
        break missingId;
      }

      id = R.id.minTextVw;
      TextView minTextVw = ViewBindings.findChildViewById(rootView, id);
      if (minTextVw == null) {
        break missingId;
      }

      id = R.id.nextQuesBtn;
      Button nextQuesBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextQuesBtn == null) {
        break missingId;
      }

      id = R.id.not_answered_txtvw;
      TextView notAnsweredTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (notAnsweredTxtvw == null) {
        break missingId;
      }

      id = R.id.omrFinishOrClose;
      ImageView omrFinishOrClose = ViewBindings.findChildViewById(rootView, id);
      if (omrFinishOrClose == null) {
        break missingId;
      }

      id = R.id.omr_img_ans;
      ImageView omrImgAns = ViewBindings.findChildViewById(rootView, id);
      if (omrImgAns == null) {
        break missingId;
      }

      id = R.id.omrSubmit;
      ImageView omrSubmit = ViewBindings.findChildViewById(rootView, id);
      if (omrSubmit == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.pageNUmber;
      TextView pageNUmber = ViewBindings.findChildViewById(rootView, id);
      if (pageNUmber == null) {
        break missingId;
      }

      id = R.id.pageNumbers;
      TextView pageNumbers = ViewBindings.findChildViewById(rootView, id);
      if (pageNumbers == null) {
        break missingId;
      }

      id = R.id.pdfLayout;
      RelativeLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The result type PDFLayoutView is inferred from the variable, so the class check happens at
      // this assignment.
      PDFLayoutView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdf_view_layout;
      LinearLayout pdfViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewLayout == null) {
        break missingId;
      }

      id = R.id.player_type;
      TextView playerType = ViewBindings.findChildViewById(rootView, id);
      if (playerType == null) {
        break missingId;
      }

      id = R.id.prevQuesBtn;
      Button prevQuesBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevQuesBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress and progressBar are looked up by different ids, so neither can stand in for the
      // other if one is removed from the layout.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ques_summary_cardview;
      CardView quesSummaryCardview = ViewBindings.findChildViewById(rootView, id);
      if (quesSummaryCardview == null) {
        break missingId;
      }

      id = R.id.questionsTxtVw;
      TextView questionsTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (questionsTxtVw == null) {
        break missingId;
      }

      id = R.id.reviewBtn;
      ImageView reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.review_ques_txtvw;
      TextView reviewQuesTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (reviewQuesTxtvw == null) {
        break missingId;
      }

      id = R.id.reviewSummaryLLayout;
      LinearLayout reviewSummaryLLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummaryLLayout == null) {
        break missingId;
      }

      id = R.id.reviewTestBtn;
      Button reviewTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewTestBtn == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sectionNameTxtVw;
      TextView sectionNameTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTxtVw == null) {
        break missingId;
      }

      id = R.id.sectionTitleListView;
      ListView sectionTitleListView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleListView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startScreenLayout;
      LinearLayout startScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (startScreenLayout == null) {
        break missingId;
      }

      id = R.id.startTestBtn;
      Button startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.status;
      RelativeLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summaryAttemptSecondLLayout;
      LinearLayout summaryAttemptSecondLLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryAttemptSecondLLayout == null) {
        break missingId;
      }

      id = R.id.summary_exp_cls_img_change;
      ImageView summaryExpClsImgChange = ViewBindings.findChildViewById(rootView, id);
      if (summaryExpClsImgChange == null) {
        break missingId;
      }

      id = R.id.summaryFirstMainLayout;
      LinearLayout summaryFirstMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryFirstMainLayout == null) {
        break missingId;
      }

      id = R.id.summary_llaout_1;
      LinearLayout summaryLlaout1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryLlaout1 == null) {
        break missingId;
      }

      id = R.id.summaryRLayout;
      RelativeLayout summaryRLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryRLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.summaryWholeInfoRelLayout;
      RelativeLayout summaryWholeInfoRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryWholeInfoRelLayout == null) {
        break missingId;
      }

      id = R.id.testNameTxtVw;
      TextView testNameTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (testNameTxtVw == null) {
        break missingId;
      }

      id = R.id.theme;
      ImageView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.timer_txtview;
      TextView timerTxtview = ViewBindings.findChildViewById(rootView, id);
      if (timerTxtview == null) {
        break missingId;
      }

      id = R.id.unattempted_txtvw;
      TextView unattemptedTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (unattemptedTxtvw == null) {
        break missingId;
      }

      // Last check; if it passes, every local declared above is non-null and the constructor can
      // be called.
      id = R.id.wrong_ans_txtvw;
      TextView wrongAnsTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnsTxtvw == null) {
        break missingId;
      }

      // rootView is cast here and not earlier, so a root that is not a CoordinatorLayout passes
      // all the id lookups first and only then fails with ClassCastException. Argument order must
      // match the constructor's parameter list exactly.
      return new ActivityOmrAssessmentBinding((CoordinatorLayout) rootView,
          answeredReviewQuesTxtvw, answeredTxtvw, assetNext, assetPrev, assetsLinearLayout,
          buttonsPanel, correctAnsTxtvw, ebookBackButton, ebookHeader, expandCollpaseLlayout,
          expandorcollapseImgVw, expandorcollapseReviewImgVw, fragmentPlaceholder, getReadyText,
          initialScreenLayout, itemListRcv, minTextVw, nextQuesBtn, notAnsweredTxtvw,
          omrFinishOrClose, omrImgAns, omrSubmit, optionsLayout, pageNUmber, pageNumbers, pdfLayout,
          pdfView, pdfViewLayout, playerType, prevQuesBtn, progress, progressBar, quesSummaryCardview,
          questionsTxtVw, reviewBtn, reviewQuesTxtvw, reviewSummaryLLayout, reviewTestBtn, search,
          sectionNameTxtVw, sectionTitleListView, seekBar, startScreenLayout, startTestBtn, status,
          summaryAttemptSecondLLayout, summaryExpClsImgChange, summaryFirstMainLayout,
          summaryLlaout1, summaryRLayout, summaryText, summaryWholeInfoRelLayout, testNameTxtVw,
          theme, timerTxtview, unattemptedTxtvw, wrongAnsTxtvw);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // shows a readable layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
