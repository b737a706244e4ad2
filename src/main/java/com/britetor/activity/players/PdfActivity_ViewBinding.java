/*
 * Copies each view of PdfActivity's layout into a field of the activity, one required lookup per
 * field, and later sets every one of those fields back to null. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches whatever root view it is
 * given. The only state this binding keeps is the target reference, and unbind uses it as a
 * one-shot guard: it succeeds once, and a second call throws. Fields are assigned in constructor
 * order, so a lookup that fails stops binding part way, with the earlier fields already set.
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

import com.britetor.R;
import com.radaee.reader.PDFLayoutView;

/**
 * Binds the @BindView fields of PdfActivity to their views by id,
 * and clears them again on unbind.
 */
public class PdfActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; unbind checks this field alone to tell
   * whether the bindings were already cleared.
   */
  private PdfActivity target;

  /**
   * The search root is the window's decor view, so this must run after PdfActivity has set its
   * content view; before that the ids are not in the tree and the first required lookup throws.
   */
  public PdfActivity_ViewBinding(PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below searches source by id and checks the view against the given class; a missing
   * view or one of another class makes findRequiredViewAsType throw IllegalStateException, with
   * the quoted field text in its message, and binding stops at that field.
   */
  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    // The reader view must be a radaee PDFLayoutView at this id, or the type check fails before
    // any other field is bound.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFLayoutView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.pageNumbers = Utils.findRequiredViewAsType(source, R.id.pageNumbers, "field 'pageNumbers'", TextView.class);
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", ImageView.class);
    // Ids and field names differ in places, as with statusLayout from R.id.status and
    // fragRelativeLayout from R.id.fragment_placeholder; the lookup goes by the R.id on each line,
    // and the quoted text only names the field in error messages.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusLayout'", RelativeLayout.class);
    target.pdfLayout = Utils.findRequiredViewAsType(source, R.id.pdfLayout, "field 'pdfLayout'", RelativeLayout.class);
    target.fragRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_placeholder, "field 'fragRelativeLayout'", RelativeLayout.class);
    // The bottom sheet of digital assets is bound as three views: its containing layout, the
    // layout that opens it and its close icon.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_digi_assets, "field 'bottomSheetLayout'", LinearLayout.class);
    target.digitalAssetBtn = Utils.findRequiredViewAsType(source, R.id.digital_asset_llayout, "field 'digitalAssetBtn'", LinearLayout.class);
    target.bottomSheetClose = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_close, "field 'bottomSheetClose'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.ebook_back_button, "field 'backButton'", ImageView.class);
    target.ebookMenu = Utils.findRequiredViewAsType(source, R.id.ebook_menu, "field 'ebookMenu'", ImageView.class);
    target.playerTypeTextView = Utils.findRequiredViewAsType(source, R.id.player_type, "field 'playerTypeTextView'", TextView.class);
    target.expandAssetsIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandAssetsIcon'", ImageView.class);
    target.collapseAssetsIcon = Utils.findRequiredViewAsType(source, R.id.collapseIcon, "field 'collapseAssetsIcon'", ImageView.class);
    target.stackOfAssetsRelLayout = Utils.findRequiredViewAsType(source, R.id.stack_rl, "field 'stackOfAssetsRelLayout'", RelativeLayout.class);
    target.assetsLinearLayout = Utils.findRequiredViewAsType(source, R.id.assetsLinearLayout, "field 'assetsLinearLayout'", LinearLayout.class);
    // From here the asset-type rows come in seven pairs, a RelativeLayout and its count TextView,
    // for video, audio, mcq, worksheet, interactive, weblink and other types; each pair must exist
    // in the layout even when a type has no assets.
    target.videoRelLay = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRelLay'", RelativeLayout.class);
    target.videoCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'videoCount'", TextView.class);
    target.audioRelLay = Utils.findRequiredViewAsType(source, R.id.audio_rl, "field 'audioRelLay'", RelativeLayout.class);
    target.audioCount = Utils.findRequiredViewAsType(source, R.id.audio_count, "field 'audioCount'", TextView.class);
    target.mcqRelLay = Utils.findRequiredViewAsType(source, R.id.mcq_rl, "field 'mcqRelLay'", RelativeLayout.class);
    target.mcqCount = Utils.findRequiredViewAsType(source, R.id.mcq_count, "field 'mcqCount'", TextView.class);
    target.worksheetRelLay = Utils.findRequiredViewAsType(source, R.id.worksheet_rl, "field 'worksheetRelLay'", RelativeLayout.class);
    target.worksheetCount = Utils.findRequiredViewAsType(source, R.id.worksheet_count, "field 'worksheetCount'", TextView.class);
    target.interactiveRelLay = Utils.findRequiredViewAsType(source, R.id.interactive_rl, "field 'interactiveRelLay'", RelativeLayout.class);
    target.interactiveCount = Utils.findRequiredViewAsType(source, R.id.interactive_count, "field 'interactiveCount'", TextView.class);
    target.weblinkRelLay = Utils.findRequiredViewAsType(source, R.id.weblink_rl, "field 'weblinkRelLay'", RelativeLayout.class);
    target.weblinkCount = Utils.findRequiredViewAsType(source, R.id.weblink_count, "field 'weblinkCount'", TextView.class);
    target.otherTypeAssetsRelLay = Utils.findRequiredViewAsType(source, R.id.other_type_rl, "field 'otherTypeAssetsRelLay'", RelativeLayout.class);
    target.otherTypeCount = Utils.findRequiredViewAsType(source, R.id.other_type_count, "field 'otherTypeCount'", TextView.class);
    target.addMoreOptionsIcon = Utils.findRequiredViewAsType(source, R.id.addMoreIcon, "field 'addMoreOptionsIcon'", ImageView.class);
    target.addMoreOptionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_more_options_llayout, "field 'addMoreOptionsLinearLayout'", LinearLayout.class);
    target.notesIcon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    // The list is bound as a plain RecyclerView, and this binding sets no adapter or layout
    // manager on it.
    target.listRCV = Utils.findRequiredViewAsType(source, R.id.item_list_rcv, "field 'listRCV'", RecyclerView.class);
    target.assetNext = Utils.findRequiredViewAsType(source, R.id.assetNext, "field 'assetNext'", ImageView.class);
    target.assetPrev = Utils.findRequiredViewAsType(source, R.id.assetPrev, "field 'assetPrev'", ImageView.class);
    target.pdfAssetTypesLinerLayout = Utils.findRequiredViewAsType(source, R.id.pdfAssetTypeLinLay, "field 'pdfAssetTypesLinerLayout'", LinearLayout.class);
    target.pdfAssetTypeExpandOrCloseImg = Utils.findRequiredViewAsType(source, R.id.pdf_asset_expand_close_img, "field 'pdfAssetTypeExpandOrCloseImg'", ImageView.class);
    // This id must hold an androidx CardView, since the check uses that class and not a framework
    // layout.
    target.accessPagesCardView = Utils.findRequiredViewAsType(source, R.id.accessPagesCardView, "field 'accessPagesCardView'", CardView.class);
    target.moreOptionsBack = Utils.findRequiredViewAsType(source, R.id.moreOptionsBack, "field 'moreOptionsBack'", ImageView.class);
    target.textToSpeechIcon = Utils.findRequiredViewAsType(source, R.id.textToSpeechIcon, "field 'textToSpeechIcon'", ImageView.class);
    target.textTranslateIcon = Utils.findRequiredViewAsType(source, R.id.textTranslateIcon, "field 'textTranslateIcon'", ImageView.class);
    target.textToTranslateStartPlay = Utils.findRequiredViewAsType(source, R.id.textToTranslateStartPlay, "field 'textToTranslateStartPlay'", ImageView.class);
    target.translateLangSettingsImgVw = Utils.findRequiredViewAsType(source, R.id.translateLangSettingsImgVw, "field 'translateLangSettingsImgVw'", ImageView.class);
    target.recordIcon = Utils.findRequiredViewAsType(source, R.id.recordIcon, "field 'recordIcon'", ImageView.class);
    target.questionGenerationIcon = Utils.findRequiredViewAsType(source, R.id.questionGenerationIcon, "field 'questionGenerationIcon'", ImageView.class);
    target.generationQuestionsImgVw = Utils.findRequiredViewAsType(source, R.id.generationQuestionsImgVw, "field 'generationQuestionsImgVw'", ImageView.class);
    target.attachmentIcon = Utils.findRequiredViewAsType(source, R.id.attachmentIcon, "field 'attachmentIcon'", ImageView.class);
    target.textToSpeechLinearLayout = Utils.findRequiredViewAsType(source, R.id.textToSpeechLinearLayout, "field 'textToSpeechLinearLayout'", LinearLayout.class);
    target.textToSpeechStartPlay = Utils.findRequiredViewAsType(source, R.id.textToSpeechStartPlay, "field 'textToSpeechStartPlay'", ImageView.class);
    target.stopTextSpeech = Utils.findRequiredViewAsType(source, R.id.stopTextSpeech, "field 'stopTextSpeech'", ImageView.class);
    target.repeatTextSpeech = Utils.findRequiredViewAsType(source, R.id.repeatTextSpeech, "field 'repeatTextSpeech'", ImageView.class);
    // The field for pausing and playing speech comes from R.id.pauseTextSpeech: one view whose
    // field name covers both states.
    target.pauseOrPlayTextSpeech = Utils.findRequiredViewAsType(source, R.id.pauseTextSpeech, "field 'pauseOrPlayTextSpeech'", ImageView.class);
    target.extractedTextViewForSpeech = Utils.findRequiredViewAsType(source, R.id.extracted_text_view, "field 'extractedTextViewForSpeech'", TextView.class);
    // The scroller around the extracted speech text must be a HorizontalScrollView; a vertical
    // ScrollView at this id fails the type check.
    target.scrollViewOfTextSpeechTV = Utils.findRequiredViewAsType(source, R.id.scrollViewOfTextSpeechTV, "field 'scrollViewOfTextSpeechTV'", HorizontalScrollView.class);
    target.selectedOptionLinearLayout = Utils.findRequiredViewAsType(source, R.id.selectedOptionLinearLayout, "field 'selectedOptionLinearLayout'", LinearLayout.class);
    target.selectedOptionIcon = Utils.findRequiredViewAsType(source, R.id.selectedOptionIcon, "field 'selectedOptionIcon'", ImageView.class);
    target.selectedOptionTextView = Utils.findRequiredViewAsType(source, R.id.selectedOptionTextView, "field 'selectedOptionTextView'", TextView.class);
    target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookmarkIcon, "field 'bookmarkIcon'", ImageView.class);
    target.notesMenuIcon = Utils.findRequiredViewAsType(source, R.id.noteMenuIcon, "field 'notesMenuIcon'", ImageView.class);
    target.lightOrDarkModeIcon = Utils.findRequiredViewAsType(source, R.id.lightOrDarkModeIcon, "field 'lightOrDarkModeIcon'", ImageView.class);
    // This is the last lookup; a field added to PdfActivity needs both a lookup here and a
    // matching null in unbind, or unbind leaves its view in place.
    target.audioIcon = Utils.findRequiredViewAsType(source, R.id.audio_icon, "field 'audioIcon'", ImageView.class);
  }

  /**
   * Can succeed only once per binding instance.
   */
  @Override
  public void unbind() {
    // Copies target to a local first, so the nulling below still reaches the activity after the
    // field is cleared.
    PdfActivity target = this.target;
    // A second call finds null here and throws IllegalStateException, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so this binding stops referring to the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order; code in PdfActivity
    // that reads these fields after unbind gets null.
    target.pdfView = null;
    target.seekBar = null;
    target.pageNumbers = null;
    target.theme = null;
    target.statusLayout = null;
    target.pdfLayout = null;
    target.fragRelativeLayout = null;
    target.bottomSheetLayout = null;
    target.digitalAssetBtn = null;
    target.bottomSheetClose = null;
    target.backButton = null;
    target.ebookMenu = null;
    target.playerTypeTextView = null;
    target.expandAssetsIcon = null;
    target.collapseAssetsIcon = null;
    target.stackOfAssetsRelLayout = null;
    target.assetsLinearLayout = null;
    target.videoRelLay = null;
    target.videoCount = null;
    target.audioRelLay = null;
    target.audioCount = null;
    target.mcqRelLay = null;
    target.mcqCount = null;
    target.worksheetRelLay = null;
    target.worksheetCount = null;
    target.interactiveRelLay = null;
    target.interactiveCount = null;
    target.weblinkRelLay = null;
    target.weblinkCount = null;
    target.otherTypeAssetsRelLay = null;
    target.otherTypeCount = null;
    target.addMoreOptionsIcon = null;
    target.addMoreOptionsLinearLayout = null;
    target.notesIcon = null;
    target.listRCV = null;
    target.assetNext = null;
    target.assetPrev = null;
    target.pdfAssetTypesLinerLayout = null;
    target.pdfAssetTypeExpandOrCloseImg = null;
    target.accessPagesCardView = null;
    target.moreOptionsBack = null;
    target.textToSpeechIcon = null;
    target.textTranslateIcon = null;
    target.textToTranslateStartPlay = null;
    target.translateLangSettingsImgVw = null;
    target.recordIcon = null;
    target.questionGenerationIcon = null;
    target.generationQuestionsImgVw = null;
    target.attachmentIcon = null;
    target.textToSpeechLinearLayout = null;
    target.textToSpeechStartPlay = null;
    target.stopTextSpeech = null;
    target.repeatTextSpeech = null;
    target.pauseOrPlayTextSpeech = null;
    target.extractedTextViewForSpeech = null;
    target.scrollViewOfTextSpeechTV = null;
    target.selectedOptionLinearLayout = null;
    target.selectedOptionIcon = null;
    target.selectedOptionTextView = null;
    target.bookmarkIcon = null;
    target.notesMenuIcon = null;
    target.lightOrDarkModeIcon = null;
    target.audioIcon = null;
  }
}
