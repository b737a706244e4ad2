/*
 * Shows a non-cancelable dialog where the user picks one translation language from a grid of
 * checkboxes, then saves the choice. The constructor stores the context, callback and flag in
 * static fields and opens the dialog at once. populateCheckBoxes builds one checkbox per entry
 * from LanguageListUtil, pre-checks the saved code and keeps a single selection through
 * lastCheckedCheckBox. The confirm image saves the chosen code and calls back with isFirstTime
 * before dismissing. Because all of this state is static, a second instance overwrites what the
 * first dialog's listeners read.
 */
package com.britetor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.britetor.utils.LanguageListUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;

import java.util.List;
import java.util.Map;

public class TextTranslation {
  /**
   * Read by populateCheckBoxes and the click listener, so it must be assigned before
   * showPublishDialog runs.
   */
  static Context mContext;
  private static LangTranslateCallback langTranslateCallback;
  private static AlertDialog langSelectionDialog;
  /**
   * Tracks the box currently checked, and its tag holds the language code. It is static and is not
   * reset when a new dialog opens.
   */
  private static CheckBox lastCheckedCheckBox;
  private static boolean isFirstTime;

  public TextTranslation(Context context, boolean isFirstTime, TextTranslation.LangTranslateCallback langTranslateCallback) {
    TextTranslation.mContext = context;
    TextTranslation.langTranslateCallback = langTranslateCallback;
    TextTranslation.isFirstTime = isFirstTime;
    // The dialog opens from the constructor, so creating the object is what shows it.
    showPublishDialog(context);
  }

  private static AlertDialog showPublishDialog(Context context) {
    AlertDialog.Builder langSelectionBuilder = new AlertDialog.Builder(context);
    LayoutInflater inflater = LayoutInflater.from(context);
    View dialogView = inflater.inflate(R.layout.dialog_lp_language_selection_translate, null);
    langSelectionBuilder.setView(dialogView);
    // Not cancelable, so the only way to close the dialog is the confirm image with a language
    // chosen.
    langSelectionBuilder.setCancelable(false);

    langSelectionDialog = langSelectionBuilder.create();
    // show() must come before the findViewById calls below, because the dialog's content views
    // exist only once it is shown.
    langSelectionDialog.show();

    RelativeLayout dialogLayout = langSelectionDialog.findViewById(R.id.firstLangSelectionRLayout);
    GridLayout checkBoxContainer = langSelectionDialog.findViewById(R.id.radioGroupContainer);

    ImageView setLangImageView = langSelectionDialog.findViewById(R.id.setLangImgVw);
    populateCheckBoxes(checkBoxContainer);
    setLangImageView.setOnClickListener(view -> {
      // Either no box is checked or the checked box has no code; in both cases the dialog stays
      // open.
      if (lastCheckedCheckBox == null || lastCheckedCheckBox.getTag() == null) {
        ViewUtils.showToast(mContext, "Please choose a language to continue.");
      } else {
        ViewUtils.showToast(mContext, "Selected language " + lastCheckedCheckBox.getText());
        // The code is kept in both preferences and BritetorApp.selectedLangForTranslation, so
        // update both together.
        SharedPreferencesUtil.setSelectedTranslateLanguage(lastCheckedCheckBox.getTag().toString());
        BritetorApp.selectedLangForTranslation = lastCheckedCheckBox.getTag().toString();
        langTranslateCallback.onDialogClose(isFirstTime);
        langSelectionDialog.dismiss();
      }
    });

    // Make the dialog background transparent
    langSelectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    return langSelectionDialog;
  }

  // Function to populate the checkboxes dynamically
  private static void populateCheckBoxes(GridLayout container) {
    List<Map<String, String>> languageList = LanguageListUtil.getLanguageList();
    for (Map<String, String> language : languageList) {
      CheckBox checkBox = new CheckBox(mContext);
      checkBox.setId(View.generateViewId());
      checkBox.setText(language.get("Name"));
      checkBox.setTag(language.get("Code"));
      // The saved code is compared case-insensitively, so the stored language starts checked; the
      // listener is attached later, so this first check leaves its text white.
      if(SharedPreferencesUtil.getSelectedTranslateLanguage().equalsIgnoreCase(language.get("Code"))) {
        checkBox.setChecked(true);
        lastCheckedCheckBox = checkBox;
      }
      checkBox.setButtonDrawable(R.drawable.custom_publish_checkbox_selector);
      checkBox.setTextColor(mContext.getResources().getColorStateList(R.color.white));
      checkBox.setPadding(16, 16, 16, 16);

      // Keeps a single selection: checking box B while A is checked unchecks A, which fires this
      // listener for A with isChecked false.
      checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (isChecked) {
          // If another checkbox is already checked, uncheck it
          if (lastCheckedCheckBox != null && lastCheckedCheckBox != checkBox) {
            lastCheckedCheckBox.setChecked(false);
            lastCheckedCheckBox.setTextColor(Color.WHITE);
          }
          lastCheckedCheckBox = checkBox; // Update the reference to the currently checked checkbox
          checkBox.setTextColor(Color.BLACK); // Change text color of checked item
        } else {
          checkBox.setTextColor(Color.WHITE); // Revert text color for unchecked item
          // During that swap A is still the tracked box, so the reference is briefly nulled and
          // then set to B at the assignment above.
          if (lastCheckedCheckBox == checkBox) {
            lastCheckedCheckBox = null;
          }
        }
      });

      container.addView(checkBox);
    }
  }

  /**
   * Implemented by the caller, it is called after a language is saved and receives the isFirstTime
   * flag given to the constructor.
   */
  public interface LangTranslateCallback {
    void onDialogClose(boolean isFirstTime);
  }
}
