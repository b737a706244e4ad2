/*
 * Turns an inflated PDF-reader layout into one object whose typed, final fields point at its
 * required child views, so callers skip repeated id lookups and casts. Both inflate overloads
 * inflate the same layout resource and pass the resulting top view to bind, which is also the
 * entry point when the view tree already exists. bind looks up every required id in a fixed order
 * and stops at the first one that is not found, throwing a NullPointerException that carries that
 * id's resource name. Only when all lookups succeed does it call the private constructor, so a
 * caller either gets a fully populated binding or an exception, never a partial one.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.github.barteksc.pdfviewer.PDFView;
import com.britetor.R;

public final class ActivityOpenSourcePdfactivityBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot. Its static type is
   * CoordinatorLayout because bind casts the view it receives to that class, so a root of any
   * other class fails there rather than here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public view fields are listed in the same name-sorted order that bind uses for its lookups and
   * that the constructor uses for its parameters, which makes it easier to keep the three lists in
   * step when a view is added or removed.
   */
  @NonNull
  public final CardView accessPagesCardView;

  @NonNull
  public final TextView accuracyTextOveralSum;

  @NonNull
  public final ImageView addMoreIcon;

  @NonNull
  public final LinearLayout addMoreOptionsLlayout;

  @NonNull
  public final ImageView assetNext;

  @NonNull
  public final ImageView assetPrev;

  @NonNull
  public final LinearLayout assetsLinearLayout;

  @NonNull
  public final ImageView attachmentIcon;

  /**
   * audioCount, audioIcon and audioRl form a set with a count TextView, an icon ImageView and a
   * RelativeLayout; the interactive, mcq, otherType, video and weblink fields follow the same
   * three-part pattern under their own prefixes.
   */
  @NonNull
  public final TextView audioCount;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final RelativeLayout audioRl;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final RelativeLayout buttonsPanel;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final LinearLayout digitalAssetLlayout;

  @NonNull
  public final ImageView ebookBackButton;

  @NonNull
  public final LinearLayout ebookHeader;

  @NonNull
  public final ImageView ebookMenu;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView extractedTextView;

  @NonNull
  public final RelativeLayout fragmentPlaceholder;

  @NonNull
  public final ImageView generationQuestionsImgVw;

  @NonNull
  public final TextView interactiveCount;

  @NonNull
  public final ImageView interactiveIcon;

  @NonNull
  public final RelativeLayout interactiveRl;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or a layout manager on
   * this RecyclerView, so the owning screen must do that before it can show any items.
   */
  @NonNull
  public final RecyclerView itemListRcv;

  @NonNull
  public final ImageView lightOrDarkModeIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView mcqCount;

  @NonNull
  public final ImageView mcqIcon;

  @NonNull
  public final RelativeLayout mcqRl;

  @NonNull
  public final ImageView moreOptionsBack;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final ImageView noteMenuIcon;

  @NonNull
  public final ImageView notesIcon;

  @NonNull
  public final TextView otherTypeCount;

  @NonNull
  public final ImageView otherTypeIcon;

  @NonNull
  public final RelativeLayout otherTypeRl;

  @NonNull
  public final TextView pageNumbers;

  @NonNull
  public final ImageView pauseTextSpeech;

  @NonNull
  public final ImageView pdfAssetExpandCloseImg;

  @NonNull
  public final LinearLayout pdfAssetTypeLinLay;

  @NonNull
  public final ImageView pdfIcon;

  @NonNull
  public final RelativeLayout pdfLayout;

  /**
   * This field's type comes from the com.github.barteksc.pdfviewer library rather than the Android
   * framework, so the layout must declare that exact view class under the pdfView id for bind's
   * typed lookup to succeed.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout pdfViewLayout;

  @NonNull
  public final TextView playerType;

  @NonNull
  public final ImageView prevPage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView questionGenerationIcon;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final ImageView repeatTextSpeech;

  @NonNull
  public final HorizontalScrollView scrollViewOfTextSpeechTV;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView selectedOptionIcon;

  @NonNull
  public final LinearLayout selectedOptionLinearLayout;

  @NonNull
  public final LinearLayout selectedOptionLinearLayoutDummy;

  @NonNull
  public final TextView selectedOptionTextView;

  /**
   * stackIcon and stackRl pair an icon with a RelativeLayout but, unlike the audio-style sets,
   * have no matching count TextView.
   */
  @NonNull
  public final ImageView stackIcon;

  @NonNull
  public final RelativeLayout stackRl;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final ImageView stopTextSpeech;

  /**
   * stopTextSpeech1 is bound from its own id, separate from stopTextSpeech, so the two fields
   * refer to two distinct views and changing one does not affect the other.
   */
  @NonNull
  public final ImageView stopTextSpeech1;

  @NonNull
  public final ImageView tapToRecordIcon;

  @NonNull
  public final ImageView textToSpeechIcon;

  @NonNull
  public final LinearLayout textToSpeechLinearLayout;

  @NonNull
  public final ImageView textToSpeechStartPlay;

  @NonNull
  public final ImageView textToTranslateStartPlay;

  @NonNull
  public final ImageView textTranslateIcon;

  @NonNull
  public final ImageView theme;

  @NonNull
  public final ImageView translateLangSettingsImgVw;

  @NonNull
  public final TextView videoCount;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final RelativeLayout videoRl;

  @NonNull
  public final TextView weblinkCount;

  @NonNull
  public final ImageView weblinkIcon;

  @NonNull
  public final RelativeLayout weblinkRl;

  /**
   * worksheetCount and worksheetRl pair a count with a RelativeLayout; no worksheet icon is bound
   * by this class.
   */
  @NonNull
  public final TextView worksheetCount;

  @NonNull
  public final RelativeLayout worksheetRl;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view. Many parameters share the type ImageView, TextView or RelativeLayout, so two of them
   * swapped in bind's call would still compile but silently bind the wrong views; the argument
   * list there must match this parameter order exactly.
   */
  private ActivityOpenSourcePdfactivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView accessPagesCardView, @NonNull TextView accuracyTextOveralSum,
      @NonNull ImageView addMoreIcon, @NonNull LinearLayout addMoreOptionsLlayout,
      @NonNull ImageView assetNext, @NonNull ImageView assetPrev,
      @NonNull LinearLayout assetsLinearLayout, @NonNull ImageView attachmentIcon,
      @NonNull TextView audioCount, @NonNull ImageView audioIcon, @NonNull RelativeLayout audioRl,
      @NonNull ImageView bookmarkIcon, @NonNull RelativeLayout buttonsPanel,
      @NonNull ImageView collapseIcon, @NonNull LinearLayout digitalAssetLlayout,
      @NonNull ImageView ebookBackButton, @NonNull LinearLayout ebookHeader,
      @NonNull ImageView ebookMenu, @NonNull ImageView expandIcon,
      @NonNull TextView extractedTextView, @NonNull RelativeLayout fragmentPlaceholder,
      @NonNull ImageView generationQuestionsImgVw, @NonNull TextView interactiveCount,
      @NonNull ImageView interactiveIcon, @NonNull RelativeLayout interactiveRl,
      @NonNull RecyclerView itemListRcv, @NonNull ImageView lightOrDarkModeIcon,
      @NonNull LinearLayout loadingLayout, @NonNull TextView mcqCount, @NonNull ImageView mcqIcon,
      @NonNull RelativeLayout mcqRl, @NonNull ImageView moreOptionsBack,
      @NonNull ImageView nextPage, @NonNull ImageView noteMenuIcon, @NonNull ImageView notesIcon,
      @NonNull TextView otherTypeCount, @NonNull ImageView otherTypeIcon,
      @NonNull RelativeLayout otherTypeRl, @NonNull TextView pageNumbers,
      @NonNull ImageView pauseTextSpeech, @NonNull ImageView pdfAssetExpandCloseImg,
      @NonNull LinearLayout pdfAssetTypeLinLay, @NonNull ImageView pdfIcon,
      @NonNull RelativeLayout pdfLayout, @NonNull PDFView pdfView,
      @NonNull LinearLayout pdfViewLayout, @NonNull TextView playerType,
      @NonNull ImageView prevPage, @NonNull ProgressBar progress,
      @NonNull ImageView questionGenerationIcon, @NonNull ImageView recordIcon,
      @NonNull ImageView repeatTextSpeech,
      @NonNull HorizontalScrollView scrollViewOfTextSpeechTV, @NonNull ImageView search,
      @NonNull SeekBar seekBar, @NonNull ImageView selectedOptionIcon,
      @NonNull LinearLayout selectedOptionLinearLayout,
      @NonNull LinearLayout selectedOptionLinearLayoutDummy,
      @NonNull TextView selectedOptionTextView, @NonNull ImageView stackIcon,
      @NonNull RelativeLayout stackRl, @NonNull RelativeLayout status,
      @NonNull ImageView stopTextSpeech, @NonNull ImageView stopTextSpeech1,
      @NonNull ImageView tapToRecordIcon, @NonNull ImageView textToSpeechIcon,
      @NonNull LinearLayout textToSpeechLinearLayout, @NonNull ImageView textToSpeechStartPlay,
      @NonNull ImageView textToTranslateStartPlay, @NonNull ImageView textTranslateIcon,
      @NonNull ImageView theme, @NonNull ImageView translateLangSettingsImgVw,
      @NonNull TextView videoCount, @NonNull ImageView videoIcon, @NonNull RelativeLayout videoRl,
      @NonNull TextView weblinkCount, @NonNull ImageView weblinkIcon,
      @NonNull RelativeLayout weblinkRl, @NonNull TextView worksheetCount,
      @NonNull RelativeLayout worksheetRl) {
    // Each assignment copies one argument into the field with the same name; no view is inspected,
    // configured or given listeners here, so any setup belongs to the code that receives the
    // binding.
    this.rootView = rootView;
    this.accessPagesCardView = accessPagesCardView;
    this.accuracyTextOveralSum = accuracyTextOveralSum;
    this.addMoreIcon = addMoreIcon;
    this.addMoreOptionsLlayout = addMoreOptionsLlayout;
    this.assetNext = assetNext;
    this.assetPrev = assetPrev;
    this.assetsLinearLayout = assetsLinearLayout;
    this.attachmentIcon = attachmentIcon;
    this.audioCount = audioCount;
    this.audioIcon = audioIcon;
    this.audioRl = audioRl;
    this.bookmarkIcon = bookmarkIcon;
    this.buttonsPanel = buttonsPanel;
    this.collapseIcon = collapseIcon;
    this.digitalAssetLlayout = digitalAssetLlayout;
    this.ebookBackButton = ebookBackButton;
    this.ebookHeader = ebookHeader;
    this.ebookMenu = ebookMenu;
    this.expandIcon = expandIcon;
    this.extractedTextView = extractedTextView;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.generationQuestionsImgVw = generationQuestionsImgVw;
    this.interactiveCount = interactiveCount;
    this.interactiveIcon = interactiveIcon;
    this.interactiveRl = interactiveRl;
    this.itemListRcv = itemListRcv;
    this.lightOrDarkModeIcon = lightOrDarkModeIcon;
    this.loadingLayout = loadingLayout;
    this.mcqCount = mcqCount;
    this.mcqIcon = mcqIcon;
    this.mcqRl = mcqRl;
    this.moreOptionsBack = moreOptionsBack;
    this.nextPage = nextPage;
    this.noteMenuIcon = noteMenuIcon;
    this.notesIcon = notesIcon;
    this.otherTypeCount = otherTypeCount;
    this.otherTypeIcon = otherTypeIcon;
    this.otherTypeRl = otherTypeRl;
    this.pageNumbers = pageNumbers;
    this.pauseTextSpeech = pauseTextSpeech;
    this.pdfAssetExpandCloseImg = pdfAssetExpandCloseImg;
    this.pdfAssetTypeLinLay = pdfAssetTypeLinLay;
    this.pdfIcon = pdfIcon;
    this.pdfLayout = pdfLayout;
    this.pdfView = pdfView;
    this.pdfViewLayout = pdfViewLayout;
    this.playerType = playerType;
    this.prevPage = prevPage;
    this.progress = progress;
    this.questionGenerationIcon = questionGenerationIcon;
    this.recordIcon = recordIcon;
    this.repeatTextSpeech = repeatTextSpeech;
    this.scrollViewOfTextSpeechTV = scrollViewOfTextSpeechTV;
    this.search = search;
    this.seekBar = seekBar;
    this.selectedOptionIcon = selectedOptionIcon;
    this.selectedOptionLinearLayout = selectedOptionLinearLayout;
    this.selectedOptionLinearLayoutDummy = selectedOptionLinearLayoutDummy;
    this.selectedOptionTextView = selectedOptionTextView;
    this.stackIcon = stackIcon;
    this.stackRl = stackRl;
    this.status = status;
    this.stopTextSpeech = stopTextSpeech;
    this.stopTextSpeech1 = stopTextSpeech1;
    this.tapToRecordIcon = tapToRecordIcon;
    this.textToSpeechIcon = textToSpeechIcon;
    this.textToSpeechLinearLayout = textToSpeechLinearLayout;
    this.textToSpeechStartPlay = textToSpeechStartPlay;
    this.textToTranslateStartPlay = textToTranslateStartPlay;
    this.textTranslateIcon = textTranslateIcon;
    this.theme = theme;
    this.translateLangSettingsImgVw = translateLangSettingsImgVw;
    this.videoCount = videoCount;
    this.videoIcon = videoIcon;
    this.videoRl = videoRl;
    this.weblinkCount = weblinkCount;
    this.weblinkIcon = weblinkIcon;
    this.weblinkRl = weblinkRl;
    this.worksheetCount = worksheetCount;
    this.worksheetRl = worksheetRl;
  }

  /**
   * Returns the same root instance on every call. The return type narrows ViewBinding's View to
   * CoordinatorLayout, which lets callers use coordinator-specific methods without casting, and
   * this is the view an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent container; that suits a root that will be handed to setContentView rather than added to
   * an existing ViewGroup.
   */
  @NonNull
  public static ActivityOpenSourcePdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent, then binds it. Supplying a parent while
   * attachToParent is false still lets the LayoutInflater build layout params for the root from
   * that parent, which keeps the layout's width and height attributes effective when the caller
   * adds the view later.
   */
  @NonNull
  public static ActivityOpenSourcePdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because LayoutInflater.inflate returns the parent
    // instead of the inflated view when it attaches; passing false keeps root pointing at the
    // layout's own top view, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.activity_open_source_pdfactivity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the view is added before binding, so a missing id still throws after the view is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so views created through either inflate overload pass the same presence
    // checks and produce the same exception message as a tree bound directly.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, for example a layout included elsewhere or inflated
   * by a framework component. Lookups go through ViewBindings.findChildViewById, a generic method,
   * so each result is cast to its variable's type on assignment; a view that exists under a
   * required id but has a different class throws ClassCastException there instead of taking the
   * missing-view path below.
   */
  @NonNull
  public static ActivityOpenSourcePdfactivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block instead of a method gives every failed lookup a single exit with id still
    // set, so the error message is built in one place. Falling through the end of the block is
    // impossible because the block ends with a return.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing, the
      // reported id is the first missing one in that order, which need not be the first one in the
      // layout file.
      id = R.id.accessPagesCardView;
      CardView accessPagesCardView = ViewBindings.findChildViewById(rootView, id);
      if (accessPagesCardView == null) {
        break missingId;
      }

      // Resource ids here mix snake_case and camelCase names, while the local variables and fields
      // are always camelCase, so a search for a field in the layout XML must use the id spelling
      // shown in this line, not the field name.
      id = R.id.accuracy_text_overal_sum;
      TextView accuracyTextOveralSum = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTextOveralSum == null) {
        break missingId;
      }

      id = R.id.addMoreIcon;
      ImageView addMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (addMoreIcon == null) {
        break missingId;
      }

      id = R.id.add_more_options_llayout;
      LinearLayout addMoreOptionsLlayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoreOptionsLlayout == null) {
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

      id = R.id.assetsLinearLayout;
      LinearLayout assetsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLinearLayout == null) {
        break missingId;
      }

      id = R.id.attachmentIcon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.audio_count;
      TextView audioCount = ViewBindings.findChildViewById(rootView, id);
      if (audioCount == null) {
        break missingId;
      }

      id = R.id.audio_icon;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.audio_rl;
      RelativeLayout audioRl = ViewBindings.findChildViewById(rootView, id);
      if (audioRl == null) {
        break missingId;
      }

      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.buttonsPanel;
      RelativeLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.collapseIcon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.digital_asset_llayout;
      LinearLayout digitalAssetLlayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalAssetLlayout == null) {
        break missingId;
      }

      id = R.id.ebook_back_button;
      ImageView ebookBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ebookBackButton == null) {
        break missingId;
      }

      id = R.id.ebook_header;
      LinearLayout ebookHeader = ViewBindings.findChildViewById(rootView, id);
      if (ebookHeader == null) {
        break missingId;
      }

      id = R.id.ebook_menu;
      ImageView ebookMenu = ViewBindings.findChildViewById(rootView, id);
      if (ebookMenu == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.extracted_text_view;
      TextView extractedTextView = ViewBindings.findChildViewById(rootView, id);
      if (extractedTextView == null) {
        break missingId;
      }

      id = R.id.fragment_placeholder;
      RelativeLayout fragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.generationQuestionsImgVw;
      ImageView generationQuestionsImgVw = ViewBindings.findChildViewById(rootView, id);
      if (generationQuestionsImgVw == null) {
        break missingId;
      }

      id = R.id.interactive_count;
      TextView interactiveCount = ViewBindings.findChildViewById(rootView, id);
      if (interactiveCount == null) {
        break missingId;
      }

      id = R.id.interactive_icon;
      ImageView interactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (interactiveIcon == null) {
        break missingId;
      }

      id = R.id.interactive_rl;
      RelativeLayout interactiveRl = ViewBindings.findChildViewById(rootView, id);
      if (interactiveRl == null) {
        break missingId;
      }

      id = R.id.item_list_rcv;
      RecyclerView itemListRcv = ViewBindings.findChildViewById(rootView, id);
      if (itemListRcv == null) {
        break missingId;
      }

      id = R.id.lightOrDarkModeIcon;
      ImageView lightOrDarkModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightOrDarkModeIcon == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Example of the failure path: if the layout lacks mcq_count, every lookup through
      // loadingLayout succeeds, id is then set to R.id.mcq_count, the lookup returns null, and
      // control leaves the block with that id for the message built after it.
      id = R.id.mcq_count;
      TextView mcqCount = ViewBindings.findChildViewById(rootView, id);
      if (mcqCount == null) {
        break missingId;
      }

      id = R.id.mcq_icon;
      ImageView mcqIcon = ViewBindings.findChildViewById(rootView, id);
      if (mcqIcon == null) {
        break missingId;
      }

      id = R.id.mcq_rl;
      RelativeLayout mcqRl = ViewBindings.findChildViewById(rootView, id);
      if (mcqRl == null) {
        break missingId;
      }

      id = R.id.moreOptionsBack;
      ImageView moreOptionsBack = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsBack == null) {
        break missingId;
      }

      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.noteMenuIcon;
      ImageView noteMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteMenuIcon == null) {
        break missingId;
      }

      id = R.id.notes_icon;
      ImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.other_type_count;
      TextView otherTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (otherTypeCount == null) {
        break missingId;
      }

      id = R.id.other_type_icon;
      ImageView otherTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherTypeIcon == null) {
        break missingId;
      }

      id = R.id.other_type_rl;
      RelativeLayout otherTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (otherTypeRl == null) {
        break missingId;
      }

      id = R.id.pageNumbers;
      TextView pageNumbers = ViewBindings.findChildViewById(rootView, id);
      if (pageNumbers == null) {
        break missingId;
      }

      id = R.id.pauseTextSpeech;
      ImageView pauseTextSpeech = ViewBindings.findChildViewById(rootView, id);
      if (pauseTextSpeech == null) {
        break missingId;
      }

      id = R.id.pdf_asset_expand_close_img;
      ImageView pdfAssetExpandCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (pdfAssetExpandCloseImg == null) {
        break missingId;
      }

      id = R.id.pdfAssetTypeLinLay;
      LinearLayout pdfAssetTypeLinLay = ViewBindings.findChildViewById(rootView, id);
      if (pdfAssetTypeLinLay == null) {
        break missingId;
      }

      id = R.id.pdf_icon;
      ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdfIcon == null) {
        break missingId;
      }

      id = R.id.pdfLayout;
      RelativeLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      // PDFView is the only view type here that comes from an outside library; if the layout used
      // a framework view under this id, the generic lookup would return it and the assignment cast
      // would throw ClassCastException.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.prev_page;
      ImageView prevPage = ViewBindings.findChildViewById(rootView, id);
      if (prevPage == null) {
        break missingId;
      }

      // The field named progress is a plain ProgressBar; nothing in this class sets its value,
      // visibility or range.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.questionGenerationIcon;
      ImageView questionGenerationIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionGenerationIcon == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.repeatTextSpeech;
      ImageView repeatTextSpeech = ViewBindings.findChildViewById(rootView, id);
      if (repeatTextSpeech == null) {
        break missingId;
      }

      id = R.id.scrollViewOfTextSpeechTV;
      HorizontalScrollView scrollViewOfTextSpeechTV = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewOfTextSpeechTV == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.selectedOptionIcon;
      ImageView selectedOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionIcon == null) {
        break missingId;
      }

      id = R.id.selectedOptionLinearLayout;
      LinearLayout selectedOptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.selectedOptionLinearLayoutDummy;
      LinearLayout selectedOptionLinearLayoutDummy = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionLinearLayoutDummy == null) {
        break missingId;
      }

      id = R.id.selectedOptionTextView;
      TextView selectedOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionTextView == null) {
        break missingId;
      }

      id = R.id.stackIcon;
      ImageView stackIcon = ViewBindings.findChildViewById(rootView, id);
      if (stackIcon == null) {
        break missingId;
      }

      id = R.id.stack_rl;
      RelativeLayout stackRl = ViewBindings.findChildViewById(rootView, id);
      if (stackRl == null) {
        break missingId;
      }

      id = R.id.status;
      RelativeLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stopTextSpeech;
      ImageView stopTextSpeech = ViewBindings.findChildViewById(rootView, id);
      if (stopTextSpeech == null) {
        break missingId;
      }

      id = R.id.stopTextSpeech1;
      ImageView stopTextSpeech1 = ViewBindings.findChildViewById(rootView, id);
      if (stopTextSpeech1 == null) {
        break missingId;
      }

      id = R.id.tapToRecordIcon;
      ImageView tapToRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (tapToRecordIcon == null) {
        break missingId;
      }

      id = R.id.textToSpeechIcon;
      ImageView textToSpeechIcon = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechIcon == null) {
        break missingId;
      }

      id = R.id.textToSpeechLinearLayout;
      LinearLayout textToSpeechLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechLinearLayout == null) {
        break missingId;
      }

      id = R.id.textToSpeechStartPlay;
      ImageView textToSpeechStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechStartPlay == null) {
        break missingId;
      }

      id = R.id.textToTranslateStartPlay;
      ImageView textToTranslateStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (textToTranslateStartPlay == null) {
        break missingId;
      }

      id = R.id.textTranslateIcon;
      ImageView textTranslateIcon = ViewBindings.findChildViewById(rootView, id);
      if (textTranslateIcon == null) {
        break missingId;
      }

      id = R.id.theme;
      ImageView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.translateLangSettingsImgVw;
      ImageView translateLangSettingsImgVw = ViewBindings.findChildViewById(rootView, id);
      if (translateLangSettingsImgVw == null) {
        break missingId;
      }

      id = R.id.video_count;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_rl;
      RelativeLayout videoRl = ViewBindings.findChildViewById(rootView, id);
      if (videoRl == null) {
        break missingId;
      }

      id = R.id.weblink_count;
      TextView weblinkCount = ViewBindings.findChildViewById(rootView, id);
      if (weblinkCount == null) {
        break missingId;
      }

      id = R.id.weblink_icon;
      ImageView weblinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (weblinkIcon == null) {
        break missingId;
      }

      id = R.id.weblink_rl;
      RelativeLayout weblinkRl = ViewBindings.findChildViewById(rootView, id);
      if (weblinkRl == null) {
        break missingId;
      }

      id = R.id.worksheet_count;
      TextView worksheetCount = ViewBindings.findChildViewById(rootView, id);
      if (worksheetCount == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means every required view exists and
      // has the expected class.
      id = R.id.worksheet_rl;
      RelativeLayout worksheetRl = ViewBindings.findChildViewById(rootView, id);
      if (worksheetRl == null) {
        break missingId;
      }

      // The root argument is cast to CoordinatorLayout only after every child lookup succeeds, so
      // a root of another class passes all the presence checks and then throws ClassCastException
      // here rather than the missing-view exception below.
      return new ActivityOpenSourcePdfactivityBinding((CoordinatorLayout) rootView,
          accessPagesCardView, accuracyTextOveralSum, addMoreIcon, addMoreOptionsLlayout, assetNext,
          assetPrev, assetsLinearLayout, attachmentIcon, audioCount, audioIcon, audioRl,
          bookmarkIcon, buttonsPanel, collapseIcon, digitalAssetLlayout, ebookBackButton,
          ebookHeader, ebookMenu, expandIcon, extractedTextView, fragmentPlaceholder,
          generationQuestionsImgVw, interactiveCount, interactiveIcon, interactiveRl, itemListRcv,
          lightOrDarkModeIcon, loadingLayout, mcqCount, mcqIcon, mcqRl, moreOptionsBack, nextPage,
          noteMenuIcon, notesIcon, otherTypeCount, otherTypeIcon, otherTypeRl, pageNumbers,
          pauseTextSpeech, pdfAssetExpandCloseImg, pdfAssetTypeLinLay, pdfIcon, pdfLayout, pdfView,
          pdfViewLayout, playerType, prevPage, progress, questionGenerationIcon, recordIcon,
          repeatTextSpeech, scrollViewOfTextSpeechTV, search, seekBar, selectedOptionIcon,
          selectedOptionLinearLayout, selectedOptionLinearLayoutDummy, selectedOptionTextView,
          stackIcon, stackRl, status, stopTextSpeech, stopTextSpeech1, tapToRecordIcon,
          textToSpeechIcon, textToSpeechLinearLayout, textToSpeechStartPlay,
          textToTranslateStartPlay, textTranslateIcon, theme, translateLangSettingsImgVw,
          videoCount, videoIcon, videoRl, weblinkCount, weblinkIcon, weblinkRl, worksheetCount,
          worksheetRl);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // returns the fully qualified form package:type/entry, so the mcq_count case gives a name
    // ending in id/mcq_count rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type and message prefix are the same for every missing view; only the resource
    // name differs, and it identifies the one view that halted binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
