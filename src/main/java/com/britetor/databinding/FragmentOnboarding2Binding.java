/*
 * Binds the fragment_onboarding2 layout, a RelativeLayout with a skip text and a next button, to
 * typed fields. inflate inflates the tree and hands it to bind. bind resolves both children by id
 * and returns the binding, or throws with the resource name of the first one missing.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentOnboarding2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final Button nextButton;

  /**
   * Only bind calls this, and only with views it found. These ids also appear in the first
   * onboarding binding, but each bind searches beneath its own root, so the two layouts do not
   * clash.
   */
  private FragmentOnboarding2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnSkip,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. The optional parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboarding2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first failed lookup leaves its id in id and skips the rest. For example, a missing
    // btn_skip means nextButton is never searched.
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Built only when both lookups succeed.
      return new FragmentOnboarding2Binding((RelativeLayout) rootView, btnSkip, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
