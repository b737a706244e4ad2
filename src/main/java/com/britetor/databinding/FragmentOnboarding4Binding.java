/*
 * Binds the fragment_onboarding4 layout, a RelativeLayout with one bound next button. inflate
 * creates the tree and passes it to bind. bind finds the button by id and returns the binding, or
 * throws a NullPointerException naming the button's resource.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentOnboarding4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nextButton;

  private FragmentOnboarding4Binding(@NonNull RelativeLayout rootView,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back. The parent, if any, only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_onboarding4, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding4Binding bind(@NonNull View rootView) {
    // One view means one direct check, with no labeled break block.
    int id = R.id.nextButton;
    Button nextButton = ViewBindings.findChildViewById(rootView, id);
    if (nextButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new FragmentOnboarding4Binding((RelativeLayout) rootView, nextButton);
  }
}
