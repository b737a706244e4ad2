/*
 * Connects the views of the activity_pdf layout to typed, final fields, so callers reach each
 * widget by field rather than by repeated id lookups. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind looks up 78 child views by id in a
 * fixed order and builds the binding only when every one is found. If any lookup fails, bind
 * builds nothing and throws at once, naming the first missing id. The object has no mutable state:
 * every field is set once in the private constructor and never changes.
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

import com.britetor.R;
import com.radaee.reader.PDFLayoutView;

/**
 * Holds one reference per id-bearing view that the code below requires, plus the root. The only
 * ways to get an instance are the static inflate and bind methods, because the constructor is
 * private.
 */
public final class ActivityPdfBinding implements ViewBinding {
  /**
   * The view that bind received, cast to CoordinatorLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields are declared in alphabetical order of their names, and the constructor parameters, the
   * assignments, the bind lookups and the constructor call all follow that same order; keeping the
   * five lists aligned matters when a view is added or removed.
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

  @NonNull
  public final ProgressBar attachmentProgress;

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

  @NonNull
  public final RecyclerView itemListRcv;

  @NonNull
  public final ImageView lightOrDarkModeIcon;

  @NonNull
  public final TextView mcqCount;

  @NonNull
  public final ImageView mcqIcon;

  @NonNull
  public final RelativeLayout mcqRl;

  @NonNull
  public final ImageView moreOptionsBack;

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
   * Typed as PDFLayoutView from the com.radaee.reader package rather than a platform widget, so
   * the layout must declare that exact class (or a subclass) under the pdfView id.
   */
  @NonNull
  public final PDFLayoutView pdfView;

  @NonNull
  public final LinearLayout pdfViewLayout;

  @NonNull
  public final TextView playerType;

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

  @NonNull
  public final ImageView stackIcon;

  @NonNull
  public final RelativeLayout stackRl;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final ImageView stopTextSpeech;

  /**
   * Same type as stopTextSpeech and adjacent to it in every list, so swapping the two in the
   * constructor call would still compile and silently bind each field to the other's view.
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

  @NonNull
  public final TextView worksheetCount;

  @NonNull
  public final RelativeLayout worksheetRl;

  /**
   * Private, so a binding can only come from bind, which guarantees that no argument is null.
   * Every parameter is annotated NonNull on that basis; the constructor itself does no checking.
   */
  private ActivityPdfBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView accessPagesCardView, @NonNull TextView accuracyTextOveralSum,
      @NonNull ImageView addMoreIcon, @NonNull LinearLayout addMoreOptionsLlayout,
      @NonNull ImageView assetNext, @NonNull ImageView assetPrev,
      @NonNull LinearLayout assetsLinearLayout, @NonNull ImageView attachmentIcon,
      @NonNull ProgressBar attachmentProgress, @NonNull TextView audioCount,
      @NonNull ImageView audioIcon, @NonNull RelativeLayout audioRl,
      @NonNull ImageView bookmarkIcon, @NonNull RelativeLayout buttonsPanel,
      @NonNull ImageView collapseIcon, @NonNull LinearLayout digitalAssetLlayout,
      @NonNull ImageView ebookBackButton, @NonNull LinearLayout ebookHeader,
      @NonNull ImageView ebookMenu, @NonNull ImageView expandIcon,
      @NonNull TextView extractedTextView, @NonNull RelativeLayout fragmentPlaceholder,
      @NonNull ImageView generationQuestionsImgVw, @NonNull TextView interactiveCount,
      @NonNull ImageView interactiveIcon, @NonNull RelativeLayout interactiveRl,
      @NonNull RecyclerView itemListRcv, @NonNull ImageView lightOrDarkModeIcon,
      @NonNull TextView mcqCount, @NonNull ImageView mcqIcon, @NonNull RelativeLayout mcqRl,
      @NonNull ImageView moreOptionsBack, @NonNull ImageView noteMenuIcon,
      @NonNull ImageView notesIcon, @NonNull TextView otherTypeCount,
      @NonNull ImageView otherTypeIcon, @NonNull RelativeLayout otherTypeRl,
      @NonNull TextView pageNumbers, @NonNull ImageView pauseTextSpeech,
      @NonNull ImageView pdfAssetExpandCloseImg, @NonNull LinearLayout pdfAssetTypeLinLay,
      @NonNull ImageView pdfIcon, @NonNull RelativeLayout pdfLayout,
      @NonNull PDFLayoutView pdfView, @NonNull LinearLayout pdfViewLayout,
      @NonNull TextView playerType, @NonNull ProgressBar progress,
      @NonNull ImageView questionGenerationIcon, @NonNull ImageView recordIcon,
      @NonNull ImageView repeatTextSpeech, @NonNull HorizontalScrollView scrollViewOfTextSpeechTV,
      @NonNull ImageView search, @NonNull SeekBar seekBar, @NonNull ImageView selectedOptionIcon,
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
    // Plain field-by-field copies in declaration order; the fields are final, so these assignments
    // are the only place the references are ever set.
    this.rootView = rootView;
    this.accessPagesCardView = accessPagesCardView;
    this.accuracyTextOveralSum = accuracyTextOveralSum;
    this.addMoreIcon = addMoreIcon;
    this.addMoreOptionsLlayout = addMoreOptionsLlayout;
    this.assetNext = assetNext;
    this.assetPrev = assetPrev;
    this.assetsLinearLayout = assetsLinearLayout;
    this.attachmentIcon = attachmentIcon;
    this.attachmentProgress = attachmentProgress;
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
    this.mcqCount = mcqCount;
    this.mcqIcon = mcqIcon;
    this.mcqRl = mcqRl;
    this.moreOptionsBack = moreOptionsBack;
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root with no parent: inflates with a null parent and no attachment, so
   * the layout's root is created without layout params from any container.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, the view is still inflated against parent
   * but left for the caller to add. When attachToParent is true, parent must be non-null, since
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is requested, so inflate returns the
    // layout's own root rather than the parent; bind needs that root, because it casts it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    // Attaching here, after inflation, gives the same end result as letting the inflater attach,
    // while keeping root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws only after the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Lookups run one at a time in field order and stop at the first that returns null. Success
   * needs all 78 to be found; there is no partial binding and no optional view in this layout's
   * binding.
   */
  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message after the block.
    int id;
    // A labeled block used as a single exit: any failed lookup breaks out of it to the shared
    // error path, so none of the checks needs its own throw.
    missingId: {
      // Each step sets id before the lookup, not after, so that a failure at this step leaves
      // exactly this id behind for the message.
      id = R.id.accessPagesCardView;
      // findChildViewById searches the views under rootView and infers the return type from the
      // variable's type, so no explicit cast is written here.
      CardView accessPagesCardView = ViewBindings.findChildViewById(rootView, id);
      // A null means no view under rootView carries this id; breaking here skips every later
      // lookup.
      if (accessPagesCardView == null) {
        break missingId;
      }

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

      id = R.id.attachment_progress;
      ProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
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

      // If a view with this id exists but is not a PDFLayoutView, the implicit cast throws
      // ClassCastException here rather than taking the missing-id path.
      id = R.id.pdfView;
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

      // Worked case: if the layout lacked the seekBar id, the lookups up to search would succeed,
      // id would be set to R.id.seekBar, this call would return null, and the break would lead to
      // an exception naming that id.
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

      // Separate id from stopTextSpeech; both must exist, and each is checked on its own.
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

      // Last of the 78 lookups; passing this check means every local variable above is non-null.
      id = R.id.worksheet_rl;
      RelativeLayout worksheetRl = ViewBindings.findChildViewById(rootView, id);
      if (worksheetRl == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The cast to CoordinatorLayout throws
      // ClassCastException if bind is handed a root of any other type, for instance a view from a
      // different layout that happens to contain all these ids.
      return new ActivityPdfBinding((CoordinatorLayout) rootView, accessPagesCardView,
          accuracyTextOveralSum, addMoreIcon, addMoreOptionsLlayout, assetNext, assetPrev,
          assetsLinearLayout, attachmentIcon, attachmentProgress, audioCount, audioIcon, audioRl,
          bookmarkIcon, buttonsPanel, collapseIcon, digitalAssetLlayout, ebookBackButton,
          ebookHeader, ebookMenu, expandIcon, extractedTextView, fragmentPlaceholder,
          generationQuestionsImgVw, interactiveCount, interactiveIcon, interactiveRl, itemListRcv,
          lightOrDarkModeIcon, mcqCount, mcqIcon, mcqRl, moreOptionsBack, noteMenuIcon, notesIcon,
          otherTypeCount, otherTypeIcon, otherTypeRl, pageNumbers, pauseTextSpeech,
          pdfAssetExpandCloseImg, pdfAssetTypeLinLay, pdfIcon, pdfLayout, pdfView, pdfViewLayout,
          playerType, progress, questionGenerationIcon, recordIcon, repeatTextSpeech,
          scrollViewOfTextSpeechTV, search, seekBar, selectedOptionIcon,
          selectedOptionLinearLayout, selectedOptionLinearLayoutDummy, selectedOptionTextView,
          stackIcon, stackRl, status, stopTextSpeech, stopTextSpeech1, tapToRecordIcon,
          textToSpeechIcon, textToSpeechLinearLayout, textToSpeechStartPlay,
          textToTranslateStartPlay, textTranslateIcon, theme, translateLangSettingsImgVw,
          videoCount, videoIcon, videoRl, weblinkCount, weblinkIcon, weblinkRl, worksheetCount,
          worksheetRl);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into the full resource name, in package:type/entry form, so the message shows the
    // readable id, for instance ending in id/seekBar, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout that has drifted
    // from these fields fails at bind time rather than later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
