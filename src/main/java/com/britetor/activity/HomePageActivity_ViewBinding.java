/*
 * Attaches HomePageActivity's view fields to the views of its layout and detaches them again. The
 * constructor resolves each id under a root view and stores the view in the activity field, and
 * unbind nulls those same fields and forgets the activity. Every lookup is mandatory, so a layout
 * that lacks any of these ids fails when binding rather than later, when the field is used.
 */
package com.britetor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.britetor.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private HomePageActivity target;

  /**
   * Searches from the window's decor view, which requires the content view to be set before
   * binding.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the library throw with the quoted field name
   * in its message.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    target.greetingView = Utils.findRequiredViewAsType(source, R.id.homeGreeting, "field 'greetingView'", TextView.class);
    target.homeHeading = Utils.findRequiredViewAsType(source, R.id.homeHeading, "field 'homeHeading'", TextView.class);
    target.resumeLearning = Utils.findRequiredViewAsType(source, R.id.resumeLearning, "field 'resumeLearning'", TextView.class);
    // resumeCard and subscriptionButton are fetched without a type check, so they are bound as
    // plain View.
    target.resumeCard = Utils.findRequiredView(source, R.id.resumeCard, "field 'resumeCard'");
    target.resumeSubject = Utils.findRequiredViewAsType(source, R.id.resumeSubject, "field 'resumeSubject'", TextView.class);
    target.resumeChapter = Utils.findRequiredViewAsType(source, R.id.resumeChapter, "field 'resumeChapter'", TextView.class);
    target.resumeTopic = Utils.findRequiredViewAsType(source, R.id.resumeTopic, "field 'resumeTopic'", TextView.class);
    target.resumeMilestone = Utils.findRequiredViewAsType(source, R.id.resumeMilestone, "field 'resumeMilestone'", TextView.class);
    target.bookshelfList = Utils.findRequiredViewAsType(source, R.id.bookshelfList, "field 'bookshelfList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.subscriptionButton = Utils.findRequiredView(source, R.id.subscriptionButton, "field 'subscriptionButton'");
    target.subscriptionButtonTextView = Utils.findRequiredViewAsType(source, R.id.subscriptionButtonTextView, "field 'subscriptionButtonTextView'", TextView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notificationIcon'", ImageView.class);
    target.alertRelLayout = Utils.findRequiredViewAsType(source, R.id.alert_rlayout, "field 'alertRelLayout'", RelativeLayout.class);
    target.alertNotifyIcon = Utils.findRequiredViewAsType(source, R.id.alert_notify, "field 'alertNotifyIcon'", ImageView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profileIcon'", ImageView.class);
    target.certificateRLayout = Utils.findRequiredViewAsType(source, R.id.cert_rlayout, "field 'certificateRLayout'", RelativeLayout.class);
    target.certificateCount = Utils.findRequiredViewAsType(source, R.id.certificate_count, "field 'certificateCount'", TextView.class);
    target.qrScannerImgVw = Utils.findRequiredViewAsType(source, R.id.qrScanner, "field 'qrScannerImgVw'", ImageView.class);
    // The loading placeholder is a Shimmer library view, so the layout element must be a
    // ShimmerFrameLayout for the cast to pass.
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmerViewContainer, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views, so a repeated call throws rather than touching an
    // activity that was already released.
    HomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, and the two lists must stay in step when
    // fields are added or removed.
    target.greetingView = null;
    target.homeHeading = null;
    target.resumeLearning = null;
    target.resumeCard = null;
    target.resumeSubject = null;
    target.resumeChapter = null;
    target.resumeTopic = null;
    target.resumeMilestone = null;
    target.bookshelfList = null;
    target.progressBar = null;
    target.subscriptionButton = null;
    target.subscriptionButtonTextView = null;
    target.notificationIcon = null;
    target.alertRelLayout = null;
    target.alertNotifyIcon = null;
    target.profileIcon = null;
    target.certificateRLayout = null;
    target.certificateCount = null;
    target.qrScannerImgVw = null;
    target.shimmerViewContainer = null;
  }
}
