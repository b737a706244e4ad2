/*
 * Inflates or wraps the subscription dialog layout and holds final, typed references to its root
 * ConstraintLayout and four children: a continue text view, an image, a message text and a
 * subscription Button. Each inflate overload inflates R.layout.fragment_subscription_dialog and
 * ends in bind. bind finds every child by id and throws NullPointerException naming the first
 * missing one; otherwise it passes all of them to the private constructor.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  /**
   * Declared as Button while continueButton is only a TextView, so the view under
   * R.id.subscriptionButton must be a Button. Any other class fails with ClassCastException when
   * bind assigns it.
   */
  @NonNull
  public final Button subscriptionButton;

  private FragmentSubscriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueButton, @NonNull ImageView imageView, @NonNull TextView messageText,
      @NonNull Button subscriptionButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.imageView = imageView;
    this.messageText = messageText;
    this.subscriptionButton = subscriptionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block.
    int id;
    // The block is left by break on the first null lookup, with id still set to that view's id.
    // Example: a layout lacking messageText stops after continueButton and imageView are found,
    // and the exception reports messageText.
    missingId: {
      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.subscriptionButton;
      Button subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentSubscriptionDialogBinding((ConstraintLayout) rootView, continueButton,
          imageView, messageText, subscriptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
