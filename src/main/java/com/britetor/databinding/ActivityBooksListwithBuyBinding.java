/*
 * Binds the views of R.layout.activity_books_listwith_buy to typed, final fields: seven text
 * views, two buttons, a LinearLayout and a RecyclerView. Both inflate overloads build the tree and
 * then call bind. bind searches the RelativeLayout root for each required id in the order the
 * fields are declared and passes the results to the private constructor. The root itself fills the
 * main field, so main and getRoot return the same view. The first id not found ends binding with a
 * NullPointerException that names it.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class ActivityBooksListwithBuyBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind assigns the same object to main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allChaptersTxtVw;

  @NonNull
  public final TextView allContentsTxtVw;

  /**
   * Only the reference is bound, and nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView bookslistRCV;

  @NonNull
  public final Button changeSubscriptionBtn;

  /**
   * The same object as rootView and getRoot(), so a change made through one is visible through the
   * other.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView planBooksCountTxtVw;

  @NonNull
  public final LinearLayout planDetailsLLayout;

  @NonNull
  public final TextView planDetailsTxtVw;

  @NonNull
  public final TextView planNameTxtVw;

  @NonNull
  public final TextView planValidityTxtVw;

  @NonNull
  public final Button subscriptionBuyBtn;

  @NonNull
  public final TextView subscriptionTitle;

  /**
   * Seven TextView and two Button parameters sit side by side, so a swapped argument would still
   * compile. bind passes them in declaration order.
   */
  private ActivityBooksListwithBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allChaptersTxtVw, @NonNull TextView allContentsTxtVw,
      @NonNull RecyclerView bookslistRCV, @NonNull Button changeSubscriptionBtn,
      @NonNull RelativeLayout main, @NonNull TextView planBooksCountTxtVw,
      @NonNull LinearLayout planDetailsLLayout, @NonNull TextView planDetailsTxtVw,
      @NonNull TextView planNameTxtVw, @NonNull TextView planValidityTxtVw,
      @NonNull Button subscriptionBuyBtn, @NonNull TextView subscriptionTitle) {
    this.rootView = rootView;
    this.allChaptersTxtVw = allChaptersTxtVw;
    this.allContentsTxtVw = allContentsTxtVw;
    this.bookslistRCV = bookslistRCV;
    this.changeSubscriptionBtn = changeSubscriptionBtn;
    this.main = main;
    this.planBooksCountTxtVw = planBooksCountTxtVw;
    this.planDetailsLLayout = planDetailsLLayout;
    this.planDetailsTxtVw = planDetailsTxtVw;
    this.planNameTxtVw = planNameTxtVw;
    this.planValidityTxtVw = planValidityTxtVw;
    this.subscriptionBuyBtn = subscriptionBuyBtn;
    this.subscriptionTitle = subscriptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBooksListwithBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are ignored until the caller attaches
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBooksListwithBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the addView below does the attaching. It must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_books_listwith_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooksListwithBuyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants for the id and returns null when it is
      // absent. A view of another type makes the assignment throw ClassCastException.
      id = R.id.allChaptersTxtVw;
      TextView allChaptersTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (allChaptersTxtVw == null) {
        break missingId;
      }

      id = R.id.allContentsTxtVw;
      TextView allContentsTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (allContentsTxtVw == null) {
        break missingId;
      }

      id = R.id.bookslistRCV;
      RecyclerView bookslistRCV = ViewBindings.findChildViewById(rootView, id);
      if (bookslistRCV == null) {
        break missingId;
      }

      id = R.id.changeSubscriptionBtn;
      Button changeSubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeSubscriptionBtn == null) {
        break missingId;
      }

      // main is not searched by id, so it can never trigger the missing-id path. A root that is
      // not a RelativeLayout throws ClassCastException here, after four children were already
      // found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.planBooksCountTxtVw;
      TextView planBooksCountTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (planBooksCountTxtVw == null) {
        break missingId;
      }

      id = R.id.planDetailsLLayout;
      LinearLayout planDetailsLLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsLLayout == null) {
        break missingId;
      }

      id = R.id.planDetailsTxtVw;
      TextView planDetailsTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsTxtVw == null) {
        break missingId;
      }

      id = R.id.planNameTxtVw;
      TextView planNameTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (planNameTxtVw == null) {
        break missingId;
      }

      id = R.id.planValidityTxtVw;
      TextView planValidityTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (planValidityTxtVw == null) {
        break missingId;
      }

      id = R.id.subscriptionBuyBtn;
      Button subscriptionBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBuyBtn == null) {
        break missingId;
      }

      id = R.id.subscriptionTitle;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      return new ActivityBooksListwithBuyBinding((RelativeLayout) rootView, allChaptersTxtVw,
          allContentsTxtVw, bookslistRCV, changeSubscriptionBtn, main, planBooksCountTxtVw,
          planDetailsLLayout, planDetailsTxtVw, planNameTxtVw, planValidityTxtVw, subscriptionBuyBtn,
          subscriptionTitle);
    }
    // getResourceName gives package:type/entry, for example "com.britetor:id/subscriptionBuyBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the value from just before the break. For example, if planNameTxtVw is absent, id
    // equals R.id.planNameTxtVw, and planValidityTxtVw and the later ids were never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
