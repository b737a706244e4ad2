/*
 * Holds typed references to the views of the activity_subscribe layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required view by id under that root, wraps the two included sub-layouts
 * in their own bindings, and hands everything to the private constructor. bind is the only place
 * an instance is created, and it throws rather than return a binding with a view missing. All
 * fields are final and fixed at construction, and the object keeps no other state.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.britetor.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. bind casts whatever
   * view it is given to RelativeLayout, so only a tree whose root is a RelativeLayout can be
   * bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView applyCouponButton;

  @NonNull
  public final TextView applyCouponResponseTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText couponCodeEditText;

  @NonNull
  public final TextView couponCodeHeaderTextView;

  @NonNull
  public final LinearLayout couponCodeLayout;

  @NonNull
  public final TextView discountHeader;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView netPaymentHeader;

  @NonNull
  public final TextView netPaymentValue;

  /**
   * A nested binding for the included layout with id orderCompletionLayout. Its child views are
   * reached through that object's own fields, not directly on this class.
   */
  @NonNull
  public final FragmentOrderResponseBinding orderCompletionLayout;

  @NonNull
  public final ScrollView orderSummaryLayout;

  @NonNull
  public final RecyclerView packageProductRecyclerView;

  @NonNull
  public final TextView priceHeader;

  @NonNull
  public final CardView priceSummaryCardView;

  @NonNull
  public final TextView priceSummaryHeaderTextView;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final Button proceedToPaymentButton;

  @NonNull
  public final TextView productGradeHeaderTextView;

  @NonNull
  public final Spinner selectGrade;

  @NonNull
  public final TextView selectPackageHeaderTextView;

  @NonNull
  public final LinearLayout selectPackageLayout;

  @NonNull
  public final TextView selectedPackageHeaderTextView;

  /**
   * A nested binding for the included layout with id selectedPackageLayout, built the same way as
   * orderCompletionLayout.
   */
  @NonNull
  public final PalletProductPackageBinding selectedPackageLayout;

  /**
   * A container from the Facebook Shimmer library. This class only stores the reference and does
   * not start or stop any effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView testIdentifier;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives here
   * as null.
   */
  private ActivitySubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView applyCouponButton, @NonNull TextView applyCouponResponseTextView,
      @NonNull ImageView backButton, @NonNull EditText couponCodeEditText,
      @NonNull TextView couponCodeHeaderTextView, @NonNull LinearLayout couponCodeLayout,
      @NonNull TextView discountHeader, @NonNull TextView discountValue,
      @NonNull TextView netPaymentHeader, @NonNull TextView netPaymentValue,
      @NonNull FragmentOrderResponseBinding orderCompletionLayout,
      @NonNull ScrollView orderSummaryLayout, @NonNull RecyclerView packageProductRecyclerView,
      @NonNull TextView priceHeader, @NonNull CardView priceSummaryCardView,
      @NonNull TextView priceSummaryHeaderTextView, @NonNull TextView priceValue,
      @NonNull Button proceedToPaymentButton, @NonNull TextView productGradeHeaderTextView,
      @NonNull Spinner selectGrade, @NonNull TextView selectPackageHeaderTextView,
      @NonNull LinearLayout selectPackageLayout, @NonNull TextView selectedPackageHeaderTextView,
      @NonNull PalletProductPackageBinding selectedPackageLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView testIdentifier) {
    this.rootView = rootView;
    this.applyCouponButton = applyCouponButton;
    this.applyCouponResponseTextView = applyCouponResponseTextView;
    this.backButton = backButton;
    this.couponCodeEditText = couponCodeEditText;
    this.couponCodeHeaderTextView = couponCodeHeaderTextView;
    this.couponCodeLayout = couponCodeLayout;
    this.discountHeader = discountHeader;
    this.discountValue = discountValue;
    this.netPaymentHeader = netPaymentHeader;
    this.netPaymentValue = netPaymentValue;
    this.orderCompletionLayout = orderCompletionLayout;
    this.orderSummaryLayout = orderSummaryLayout;
    this.packageProductRecyclerView = packageProductRecyclerView;
    this.priceHeader = priceHeader;
    this.priceSummaryCardView = priceSummaryCardView;
    this.priceSummaryHeaderTextView = priceSummaryHeaderTextView;
    this.priceValue = priceValue;
    this.proceedToPaymentButton = proceedToPaymentButton;
    this.productGradeHeaderTextView = productGradeHeaderTextView;
    this.selectGrade = selectGrade;
    this.selectPackageHeaderTextView = selectPackageHeaderTextView;
    this.selectPackageLayout = selectPackageLayout;
    this.selectedPackageHeaderTextView = selectedPackageHeaderTextView;
    this.selectedPackageLayout = selectedPackageLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.testIdentifier = testIdentifier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches afterwards with addView. The parent, when given, only serves
    // to resolve the root's layout parameters during inflation. The returned View is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing the root is already added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: each failed lookup breaks out to the code after it, and id still holds the
    // identifier being searched for, so the thrown message names the first missing view. For
    // example, if couponCodeEditText is absent, the five lookups before it succeed and id is
    // R.id.couponCodeEditText at the break. No later view is then checked.
    missingId: {
      id = R.id.applyCouponButton;
      // findChildViewById searches the views under rootView. Assigning the result to ImageView
      // relies on the layout giving this id to an ImageView; any other view type raises
      // ClassCastException here instead of the missing-view error.
      ImageView applyCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponButton == null) {
        break missingId;
      }

      id = R.id.applyCouponResponseTextView;
      TextView applyCouponResponseTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponResponseTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.couponCodeEditText;
      EditText couponCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEditText == null) {
        break missingId;
      }

      id = R.id.couponCodeHeaderTextView;
      TextView couponCodeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.couponCodeLayout;
      LinearLayout couponCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeLayout == null) {
        break missingId;
      }

      id = R.id.discountHeader;
      TextView discountHeader = ViewBindings.findChildViewById(rootView, id);
      if (discountHeader == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.netPaymentHeader;
      TextView netPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (netPaymentHeader == null) {
        break missingId;
      }

      id = R.id.netPaymentValue;
      TextView netPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (netPaymentValue == null) {
        break missingId;
      }

      id = R.id.orderCompletionLayout;
      // Fetched as a plain View, then passed to FragmentOrderResponseBinding.bind, which builds
      // the nested binding stored in orderCompletionLayout.
      View orderCompletionLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionLayout == null) {
        break missingId;
      }
      // This nested bind runs as soon as its view is found, before the lookups that follow.
      // Anything it raises therefore surfaces ahead of a missing view later in this sequence.
      FragmentOrderResponseBinding binding_orderCompletionLayout = FragmentOrderResponseBinding.bind(orderCompletionLayout);

      id = R.id.orderSummaryLayout;
      ScrollView orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.packageProductRecyclerView;
      RecyclerView packageProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageProductRecyclerView == null) {
        break missingId;
      }

      id = R.id.priceHeader;
      TextView priceHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceHeader == null) {
        break missingId;
      }

      id = R.id.priceSummaryCardView;
      CardView priceSummaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryCardView == null) {
        break missingId;
      }

      id = R.id.priceSummaryHeaderTextView;
      TextView priceSummaryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryHeaderTextView == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.proceedToPaymentButton;
      Button proceedToPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPaymentButton == null) {
        break missingId;
      }

      id = R.id.productGradeHeaderTextView;
      TextView productGradeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (productGradeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.selectGrade;
      Spinner selectGrade = ViewBindings.findChildViewById(rootView, id);
      if (selectGrade == null) {
        break missingId;
      }

      id = R.id.selectPackageHeaderTextView;
      TextView selectPackageHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectPackageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.selectPackageLayout;
      LinearLayout selectPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPackageLayout == null) {
        break missingId;
      }

      id = R.id.selectedPackageHeaderTextView;
      TextView selectedPackageHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPackageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.selectedPackageLayout;
      View selectedPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPackageLayout == null) {
        break missingId;
      }
      // Same pattern as orderCompletionLayout: the found view becomes a
      // PalletProductPackageBinding.
      PalletProductPackageBinding binding_selectedPackageLayout = PalletProductPackageBinding.bind(selectedPackageLayout);

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.testIdentifier;
      TextView testIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (testIdentifier == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout throws
      // ClassCastException if rootView is of another type.
      return new ActivitySubscribeBinding((RelativeLayout) rootView, applyCouponButton,
          applyCouponResponseTextView, backButton, couponCodeEditText, couponCodeHeaderTextView,
          couponCodeLayout, discountHeader, discountValue, netPaymentHeader, netPaymentValue,
          binding_orderCompletionLayout, orderSummaryLayout, packageProductRecyclerView,
          priceHeader, priceSummaryCardView, priceSummaryHeaderTextView, priceValue,
          proceedToPaymentButton, productGradeHeaderTextView, selectGrade, selectPackageHeaderTextView,
          selectPackageLayout, selectedPackageHeaderTextView, binding_selectedPackageLayout,
          shimmerViewContainer, testIdentifier);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/couponCodeEditText, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
