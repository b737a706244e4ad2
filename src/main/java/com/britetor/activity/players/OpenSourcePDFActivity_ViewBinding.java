/*
 * Looks up every view that OpenSourcePDFActivity needs from an inflated view tree, writes each one
 * straight into the activity's fields, and later sets them all back to null. The constructor does
 * all the lookups at once, each through ButterKnife's Utils.findRequiredViewAsType, which throws
 * IllegalStateException if the id is absent or the view is not of the expected class. The only
 * state is the target reference. It is set in the constructor and cleared in unbind, and that is
 * how unbind detects a second call. Binding needs the activity's layout already inflated, and the
 * fields stay usable only until unbind.
 */
package com.britetor.activity.players;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.britetor.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind to release
 * the views. The activity fields written here are accessed directly, so they must not be private.
 */
public class OpenSourcePDFActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null in unbind, and that null marks the bindings
   * as already cleared.
   */
  private OpenSourcePDFActivity target;

  /**
   * Binds against the whole window, because the decor view is the root of the activity's view
   * hierarchy and every id below is searched under it. Call it only after setContentView;
   * otherwise the first lookup finds nothing and throws.
   */
  public OpenSourcePDFActivity_ViewBinding(OpenSourcePDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the real work. source can be any view that contains all the ids below, so a caller may
   * bind against a subtree instead of the window.
   */
  public OpenSourcePDFActivity_ViewBinding(OpenSourcePDFActivity target, View source) {
    this.target = target;

    // Each line finds one required view by id under source, checks its class and assigns it, and
    // the quoted text names the field in any exception message. Lookups run top to bottom and the
    // first failure stops the rest, so fields above it are already set and those below are
    // untouched.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LinearLayout.class);
    // Several ids differ from their field names: next_page feeds nextPageNav, status feeds
    // statusLayout, and pauseTextSpeech feeds pauseOrPlayTextSpeech. Renaming an id in the layout
    // means changing it here, not the field.
    target.nextPageNav = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'nextPageNav'", ImageView.class);
    target.prevPageNav = Utils.findRequiredViewAsType(source, R.id.prev_page, "field 'prevPageNav'", ImageView.class);
    target.pdfLayout = Utils.findRequiredViewAsType(source, R.id.pdfLayout, "field 'pdfLayout'", RelativeLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.ebook_back_button, "field 'backButton'", ImageView.class);
    target.ebookMenu = Utils.findRequiredViewAsType(source, R.id.ebook_menu, "field 'ebookMenu'", ImageView.class);
    target.digitalAssetBtn = Utils.findRequiredViewAsType(source, R.id.digital_asset_llayout, "field 'digitalAssetBtn'", LinearLayout.class);
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", ImageView.class);
    target.fragRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_placeholder, "field 'fragRelativeLayout'", RelativeLayout.class);
    // This class only assigns fields. It registers no listeners on the seek bar or on any other
    // view.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.pageNumbers = Utils.findRequiredViewAsType(source, R.id.pageNumbers, "field 'pageNumbers'", TextView.class);
    target.playerTypeTextView = Utils.findRequiredViewAsType(source, R.id.player_type, "field 'playerTypeTextView'", TextView.class);
    target.bottomSheetClose = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_close, "field 'bottomSheetClose'", ImageView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_digi_assets, "field 'bottomSheetLayout'", LinearLayout.class);
    target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookmarkIcon, "field 'bookmarkIcon'", ImageView.class);
    target.notesMenuIcon = Utils.findRequiredViewAsType(source, R.id.noteMenuIcon, "field 'notesMenuIcon'", ImageView.class);
    target.notesIcon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    target.audioIcon = Utils.findRequiredViewAsType(source, R.id.audio_icon, "field 'audioIcon'", ImageView.class);
    // From here to the interactive pair, each asset kind gets a RelativeLayout and a count
    // TextView: audio, video, mcq, worksheet, weblink and interactive. other_type adds one more
    // pair further down. Each id is looked up separately, so any one missing id fails the whole
    // bind.
    target.audioRelLay = Utils.findRequiredViewAsType(source, R.id.audio_rl, "field 'audioRelLay'", RelativeLayout.class);
    target.videoRelLay = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRelLay'", RelativeLayout.class);
    target.mcqRelLay = Utils.findRequiredViewAsType(source, R.id.mcq_rl, "field 'mcqRelLay'", RelativeLayout.class);
    target.worksheetRelLay = Utils.findRequiredViewAsType(source, R.id.worksheet_rl, "field 'worksheetRelLay'", RelativeLayout.class);
    target.audioCount = Utils.findRequiredViewAsType(source, R.id.audio_count, "field 'audioCount'", TextView.class);
    target.videoCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'videoCount'", TextView.class);
    target.mcqCount = Utils.findRequiredViewAsType(source, R.id.mcq_count, "field 'mcqCount'", TextView.class);
    target.worksheetCount = Utils.findRequiredViewAsType(source, R.id.worksheet_count, "field 'worksheetCount'", TextView.class);
    target.weblinkCount = Utils.findRequiredViewAsType(source, R.id.weblink_count, "field 'weblinkCount'", TextView.class);
    target.weblinkRelLay = Utils.findRequiredViewAsType(source, R.id.weblink_rl, "field 'weblinkRelLay'", RelativeLayout.class);
    target.interactiveCount = Utils.findRequiredViewAsType(source, R.id.interactive_count, "field 'interactiveCount'", TextView.class);
    target.interactiveRelLay = Utils.findRequiredViewAsType(source, R.id.interactive_rl, "field 'interactiveRelLay'", RelativeLayout.class);
    // The class passed here must be the layout view's own class or a superclass of it, because the
    // cast check accepts subclasses. A view of an unrelated type in the layout makes the bind
    // throw.
    target.listRCV = Utils.findRequiredViewAsType(source, R.id.item_list_rcv, "field 'listRCV'", RecyclerView.class);
    target.assetPrev = Utils.findRequiredViewAsType(source, R.id.assetPrev, "field 'assetPrev'", ImageView.class);
    target.assetNext = Utils.findRequiredViewAsType(source, R.id.assetNext, "field 'assetNext'", ImageView.class);
    target.assetsLinearLayout = Utils.findRequiredViewAsType(source, R.id.assetsLinearLayout, "field 'assetsLinearLayout'", LinearLayout.class);
    target.pdfAssetTypesLinerLayout = Utils.findRequiredViewAsType(source, R.id.pdfAssetTypeLinLay, "field 'pdfAssetTypesLinerLayout'", LinearLayout.class);
    target.pdfAssetTypeExpandOrCloseImg = Utils.findRequiredViewAsType(source, R.id.pdf_asset_expand_close_img, "field 'pdfAssetTypeExpandOrCloseImg'", ImageView.class);
    // The layout must use the androidx CardView, or a subclass of it, for this id, or the type
    // check fails.
    target.accessPagesCardView = Utils.findRequiredViewAsType(source, R.id.accessPagesCardView, "field 'accessPagesCardView'", CardView.class);
    target.stackOfAssetsRelLayout = Utils.findRequiredViewAsType(source, R.id.stack_rl, "field 'stackOfAssetsRelLayout'", RelativeLayout.class);
    target.expandAssetsIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandAssetsIcon'", ImageView.class);
    target.collapseAssetsIcon = Utils.findRequiredViewAsType(source, R.id.collapseIcon, "field 'collapseAssetsIcon'", ImageView.class);
    target.addMoreOptionsIcon = Utils.findRequiredViewAsType(source, R.id.addMoreIcon, "field 'addMoreOptionsIcon'", ImageView.class);
    target.textToSpeechIcon = Utils.findRequiredViewAsType(source, R.id.textToSpeechIcon, "field 'textToSpeechIcon'", ImageView.class);
    target.textTranslateIcon = Utils.findRequiredViewAsType(source, R.id.textTranslateIcon, "field 'textTranslateIcon'", ImageView.class);
    target.addMoreOptionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_more_options_llayout, "field 'addMoreOptionsLinearLayout'", LinearLayout.class);
    target.extractedTextViewForSpeech = Utils.findRequiredViewAsType(source, R.id.extracted_text_view, "field 'extractedTextViewForSpeech'", TextView.class);
    target.stopTextSpeech = Utils.findRequiredViewAsType(source, R.id.stopTextSpeech, "field 'stopTextSpeech'", ImageView.class);
    target.pauseOrPlayTextSpeech = Utils.findRequiredViewAsType(source, R.id.pauseTextSpeech, "field 'pauseOrPlayTextSpeech'", ImageView.class);
    target.repeatTextSpeech = Utils.findRequiredViewAsType(source, R.id.repeatTextSpeech, "field 'repeatTextSpeech'", ImageView.class);
    // Bound as HorizontalScrollView. A vertical ScrollView in the layout would fail the type
    // check, because the two classes are siblings, not subclasses of each other.
    target.scrollViewOfTextSpeechTV = Utils.findRequiredViewAsType(source, R.id.scrollViewOfTextSpeechTV, "field 'scrollViewOfTextSpeechTV'", HorizontalScrollView.class);
    target.textToSpeechLinearLayout = Utils.findRequiredViewAsType(source, R.id.textToSpeechLinearLayout, "field 'textToSpeechLinearLayout'", LinearLayout.class);
    target.selectedOptionLinearLayout = Utils.findRequiredViewAsType(source, R.id.selectedOptionLinearLayout, "field 'selectedOptionLinearLayout'", LinearLayout.class);
    target.moreOptionsBack = Utils.findRequiredViewAsType(source, R.id.moreOptionsBack, "field 'moreOptionsBack'", ImageView.class);
    target.selectedOptionIcon = Utils.findRequiredViewAsType(source, R.id.selectedOptionIcon, "field 'selectedOptionIcon'", ImageView.class);
    target.selectedOptionTextView = Utils.findRequiredViewAsType(source, R.id.selectedOptionTextView, "field 'selectedOptionTextView'", TextView.class);
    target.textToSpeechStartPlay = Utils.findRequiredViewAsType(source, R.id.textToSpeechStartPlay, "field 'textToSpeechStartPlay'", ImageView.class);
    target.textToTranslateStartPlay = Utils.findRequiredViewAsType(source, R.id.textToTranslateStartPlay, "field 'textToTranslateStartPlay'", ImageView.class);
    target.lightOrDarkModeIcon = Utils.findRequiredViewAsType(source, R.id.lightOrDarkModeIcon, "field 'lightOrDarkModeIcon'", ImageView.class);
    target.recordIcon = Utils.findRequiredViewAsType(source, R.id.recordIcon, "field 'recordIcon'", ImageView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
    target.questionGenerationIcon = Utils.findRequiredViewAsType(source, R.id.questionGenerationIcon, "field 'questionGenerationIcon'", ImageView.class);
    target.otherTypeAssetsRelLay = Utils.findRequiredViewAsType(source, R.id.other_type_rl, "field 'otherTypeAssetsRelLay'", RelativeLayout.class);
    target.otherTypeCount = Utils.findRequiredViewAsType(source, R.id.other_type_count, "field 'otherTypeCount'", TextView.class);
    target.translateLangSettingsImgVw = Utils.findRequiredViewAsType(source, R.id.translateLangSettingsImgVw, "field 'translateLangSettingsImgVw'", ImageView.class);
    // This is the last lookup. A new view field needs a line here and a matching null assignment
    // in unbind, or it keeps pointing at the old view after unbinding.
    target.generationQuestionsImgVw = Utils.findRequiredViewAsType(source, R.id.generationQuestionsImgVw, "field 'generationQuestionsImgVw'", ImageView.class);
  }

  /**
   * Releases the activity's view references. Calling it a second time throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is set to null before the views are cleared.
    OpenSourcePDFActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields, so the null check above rejects every later call.
    this.target = null;

    // Every field set in the constructor is set back to null here, in the same order. Any activity
    // code that reads one of these fields after unbind gets null.
    target.pdfView = null;
    target.loadingLayout = null;
    target.nextPageNav = null;
    target.prevPageNav = null;
    target.pdfLayout = null;
    target.statusLayout = null;
    target.backButton = null;
    target.ebookMenu = null;
    target.digitalAssetBtn = null;
    target.theme = null;
    target.fragRelativeLayout = null;
    target.seekBar = null;
    target.pageNumbers = null;
    target.playerTypeTextView = null;
    target.bottomSheetClose = null;
    target.bottomSheetLayout = null;
    target.bookmarkIcon = null;
    target.notesMenuIcon = null;
    target.notesIcon = null;
    target.audioIcon = null;
    target.audioRelLay = null;
    target.videoRelLay = null;
    target.mcqRelLay = null;
    target.worksheetRelLay = null;
    target.audioCount = null;
    target.videoCount = null;
    target.mcqCount = null;
    target.worksheetCount = null;
    target.weblinkCount = null;
    target.weblinkRelLay = null;
    target.interactiveCount = null;
    target.interactiveRelLay = null;
    target.listRCV = null;
    target.assetPrev = null;
    target.assetNext = null;
    target.assetsLinearLayout = null;
    target.pdfAssetTypesLinerLayout = null;
    target.pdfAssetTypeExpandOrCloseImg = null;
    target.accessPagesCardView = null;
    target.stackOfAssetsRelLayout = null;
    target.expandAssetsIcon = null;
    target.collapseAssetsIcon = null;
    target.addMoreOptionsIcon = null;
    target.textToSpeechIcon = null;
    target.textTranslateIcon = null;
    target.addMoreOptionsLinearLayout = null;
    target.extractedTextViewForSpeech = null;
    target.stopTextSpeech = null;
    target.pauseOrPlayTextSpeech = null;
    target.repeatTextSpeech = null;
    target.scrollViewOfTextSpeechTV = null;
    target.textToSpeechLinearLayout = null;
    target.selectedOptionLinearLayout = null;
    target.moreOptionsBack = null;
    target.selectedOptionIcon = null;
    target.selectedOptionTextView = null;
    target.textToSpeechStartPlay = null;
    target.textToTranslateStartPlay = null;
    target.lightOrDarkModeIcon = null;
    target.recordIcon = null;
    target.attachmentIcon = null;
    target.questionGenerationIcon = null;
    target.otherTypeAssetsRelLay = null;
    target.otherTypeCount = null;
    target.translateLangSettingsImgVw = null;
    target.generationQuestionsImgVw = null;
  }
}
