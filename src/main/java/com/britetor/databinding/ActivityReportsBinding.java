/*
 * Binds five required views of the activity_reports layout under a LinearLayout root: a
 * RelativeLayout header, an ImageView, a TextView, a LinearLayout with id
 * notification_search_content and a Button. Callers either use an inflate overload or pass an
 * existing root to bind. Both paths end in bind, which resolves every id before constructing the
 * instance, so a returned binding never holds a null field.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final ImageView reportBackButton;

  @NonNull
  public final RelativeLayout reportHeader;

  @NonNull
  public final TextView reportsTitle;

  @NonNull
  public final Button syllabusCompletionBtn;

  /**
   * Private; bind is the only caller and passes only views it has checked.
   */
  private ActivityReportsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationSearchContent, @NonNull ImageView reportBackButton,
      @NonNull RelativeLayout reportHeader, @NonNull TextView reportsTitle,
      @NonNull Button syllabusCompletionBtn) {
    this.rootView = rootView;
    this.notificationSearchContent = notificationSearchContent;
    this.reportBackButton = reportBackButton;
    this.reportHeader = reportHeader;
    this.reportsTitle = reportsTitle;
    this.syllabusCompletionBtn = syllabusCompletionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added in the next
    // step, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order decides the error. If both report_header and syllabus_completion_btn are
      // missing, the message names report_header, the earlier lookup.
      id = R.id.notification_search_content;
      LinearLayout notificationSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchContent == null) {
        break missingId;
      }

      id = R.id.report_back_button;
      ImageView reportBackButton = ViewBindings.findChildViewById(rootView, id);
      if (reportBackButton == null) {
        break missingId;
      }

      id = R.id.report_header;
      RelativeLayout reportHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportHeader == null) {
        break missingId;
      }

      id = R.id.reports_title;
      TextView reportsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportsTitle == null) {
        break missingId;
      }

      id = R.id.syllabus_completion_btn;
      // The result is cast to Button at assignment, so a view of another class under this id
      // throws ClassCastException, not the missing-id error.
      Button syllabusCompletionBtn = ViewBindings.findChildViewById(rootView, id);
      if (syllabusCompletionBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new ActivityReportsBinding((LinearLayout) rootView, notificationSearchContent,
          reportBackButton, reportHeader, reportsTitle, syllabusCompletionBtn);
    }
    // id holds the id whose lookup failed; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
