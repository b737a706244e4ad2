/*
 * Binds the views of R.layout.activity_certificates to typed, final fields. These include a
 * RecyclerView, a SwipeRefreshLayout, several text views, a back button and a nested
 * ShimmerBinding. Both inflate overloads build the tree and then call bind. bind casts the root to
 * LinearLayout, searches it for each required id in a fixed order, wraps the shimmer view in its
 * own binding and hands all of it to the private constructor. If an id is not found, bind throws a
 * NullPointerException that names the first one missing.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityCertificatesBinding implements ViewBinding {
  /**
   * The root of the tree. bind also assigns the same object to alertsActivityLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertsActivityLayout;

  @NonNull
  public final TextView alertsTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView certificatesRcv;

  @NonNull
  public final RelativeLayout notificationHeader;

  @NonNull
  public final LinearLayout notificationSearchContent;

  /**
   * Holds the binding that ShimmerBinding.bind returns, not the raw view. Anything that call
   * throws passes out of this class's bind unchanged, because nothing here catches it.
   */
  @NonNull
  public final ShimmerBinding shimmerViewContainer;

  /**
   * Only the reference is held, and nothing here sets refresh listeners or refreshing state.
   */
  @NonNull
  public final SwipeRefreshLayout swipeCerificates;

  @NonNull
  public final TextView tvNoCertificatesAvailable;

  /**
   * Private, so instances only come from bind after every lookup succeeded. Fields are assigned
   * once and never change afterwards.
   */
  private ActivityCertificatesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsActivityLayout, @NonNull TextView alertsTitle,
      @NonNull ImageView backButton, @NonNull RecyclerView certificatesRcv,
      @NonNull RelativeLayout notificationHeader,
      @NonNull LinearLayout notificationSearchContent, @NonNull ShimmerBinding shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeCerificates,
      @NonNull TextView tvNoCertificatesAvailable) {
    this.rootView = rootView;
    this.alertsActivityLayout = alertsActivityLayout;
    this.alertsTitle = alertsTitle;
    this.backButton = backButton;
    this.certificatesRcv = certificatesRcv;
    this.notificationHeader = notificationHeader;
    this.notificationSearchContent = notificationSearchContent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeCerificates = swipeCerificates;
    this.tvNoCertificatesAvailable = tvNoCertificatesAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not applied until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificatesBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Casting first makes a root that is not a LinearLayout fail with ClassCastException before
      // any id is checked.
      LinearLayout alertsActivityLayout = (LinearLayout) rootView;

      id = R.id.alerts_title;
      // findChildViewById returns null for an absent id. A view of another type makes this typed
      // assignment throw ClassCastException.
      TextView alertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertsTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.certificates_rcv;
      RecyclerView certificatesRcv = ViewBindings.findChildViewById(rootView, id);
      if (certificatesRcv == null) {
        break missingId;
      }

      id = R.id.notification_header;
      RelativeLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.notification_search_content;
      LinearLayout notificationSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSearchContent == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      // Taken as a plain View because only ShimmerBinding.bind uses it. Its null check comes
      // first, so a missing container is reported with this id.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

      id = R.id.swipe_cerificates;
      SwipeRefreshLayout swipeCerificates = ViewBindings.findChildViewById(rootView, id);
      if (swipeCerificates == null) {
        break missingId;
      }

      id = R.id.tv_no_certificates_available;
      TextView tvNoCertificatesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCertificatesAvailable == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as alertsActivityLayout.
      return new ActivityCertificatesBinding((LinearLayout) rootView, alertsActivityLayout,
          alertsTitle, backButton, certificatesRcv, notificationHeader, notificationSearchContent,
          binding_shimmerViewContainer, swipeCerificates, tvNoCertificatesAvailable);
    }
    // getResourceName gives package:type/entry, for example "com.britetor:id/certificates_rcv".
    String missingId = rootView.getResources().getResourceName(id);
    // id is the last value assigned before the break. For example, if swipe_cerificates is absent,
    // the message names it and tv_no_certificates_available is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
