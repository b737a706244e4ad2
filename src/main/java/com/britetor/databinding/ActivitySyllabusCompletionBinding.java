/*
 * Holds typed references to the views of the activity_syllabus_completion layout, whose root is a
 * LinearLayout. These include a radio group with two radio buttons, a submit button, a back image,
 * a header and several text views. Either inflate overload leads into bind, which finds each
 * required child by id in a fixed order. bind throws NullPointerException naming the first missing
 * view, or otherwise builds the binding through the private constructor. An instance holds only
 * these final references and no other state.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivitySyllabusCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * classReportRBtn, subjectReportRBtn and reportGroup are independent fields. Which button is
   * checked is read from the views themselves and is not tracked here.
   */
  @NonNull
  public final RadioButton classReportRBtn;

  /**
   * Field names are camel-cased forms of the layout ids; for example, notification_search_content
   * becomes notificationSearchContent. Search the layout file for the underscore spelling, not the
   * field name.
   */
  @NonNull
  public final LinearLayout notificationSearchContent;

  @NonNull
  public final RadioGroup reportGroup;

  @NonNull
  public final RelativeLayout reportHeader;

  @NonNull
  public final TextView reportTxt;

  @NonNull
  public final RadioButton subjectReportRBtn;

  @NonNull
  public final Button submitReportBtn;

  @NonNull
  public final ImageView syllCompletionBackButton;

  @NonNull
  public final TextView syllabusCompletionTitle;

  private ActivitySyllabusCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton classReportRBtn, @NonNull LinearLayout notificationSearchContent,
      @NonNull RadioGroup reportGroup, @NonNull RelativeLayout reportHeader,
      @NonNull TextView reportTxt, @NonNull RadioButton subjectReportRBtn,
      @NonNull Button submitReportBtn, @NonNull ImageView syllCompletionBackButton,
      @NonNull TextView syllabusCompletionTitle) {
    this.rootView = rootView;
    this.classReportRBtn = classReportRBtn;
    this.notificationSearchContent = notificationSearchContent;
    this.reportGroup = reportGroup;
    this.reportHeader = reportHeader;
    this.reportTxt = reportTxt;
    this.subjectReportRBtn = subjectReportRBtn;
    this.submitReportBtn = submitReportBtn;
    this.syllCompletionBackButton = syllCompletionBackButton;
    this.syllabusCompletionTitle = syllabusCompletionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static ActivitySyllabusCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyllabusCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only resolves the root's layout
    // parameters. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_syllabus_completion, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on the
      // parent.
      parent.addView(root);
    }
    // The root is already attached before bind runs, so a missing child leaves it in the parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySyllabusCompletionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that was not
    // found. For example, if report_header is missing, id is R.id.report_header at the break, the
    // message names report_header, and report_txt and the later views are never checked.
    missingId: {
      id = R.id.classReportRBtn;
      RadioButton classReportRBtn = ViewBindings.findChildViewById(rootView, id);
      if (classReportRBtn == null) {
        break missingId;
      }

      id = R.id.notification_search_content;
      LinearLayout notificationSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchContent == null) {
        break missingId;
      }

      id = R.id.reportGroup;
      RadioGroup reportGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportGroup == null) {
        break missingId;
      }

      id = R.id.report_header;
      RelativeLayout reportHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportHeader == null) {
        break missingId;
      }

      id = R.id.report_txt;
      TextView reportTxt = ViewBindings.findChildViewById(rootView, id);
      if (reportTxt == null) {
        break missingId;
      }

      id = R.id.subjectReportRBtn;
      RadioButton subjectReportRBtn = ViewBindings.findChildViewById(rootView, id);
      if (subjectReportRBtn == null) {
        break missingId;
      }

      id = R.id.submit_report_btn;
      Button submitReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitReportBtn == null) {
        break missingId;
      }

      id = R.id.syll_completion_back_button;
      ImageView syllCompletionBackButton = ViewBindings.findChildViewById(rootView, id);
      if (syllCompletionBackButton == null) {
        break missingId;
      }

      id = R.id.syllabus_completion_title;
      TextView syllabusCompletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (syllabusCompletionTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to LinearLayout still throws
      // ClassCastException if bind was given a root of another type.
      return new ActivitySyllabusCompletionBinding((LinearLayout) rootView, classReportRBtn,
          notificationSearchContent, reportGroup, reportHeader, reportTxt, subjectReportRBtn,
          submitReportBtn, syllCompletionBackButton, syllabusCompletionTitle);
    }
    // getResourceName converts the id into its package:type/entry name, so the message shows, for
    // example, id/report_header instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
