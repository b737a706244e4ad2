/*
 * Binds the activity_concept layout to typed fields. inflate creates the tree and passes its root
 * to bind, which finds four required children by id and hands them to the private constructor, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollableRecyclerView;

public final class ActivityConceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NonScrollableRecyclerView conceptContentList;

  @NonNull
  public final ImageView conceptLogo;

  @NonNull
  public final TextView conceptTitle;

  /**
   * Only bind calls this, after checking every view for null, so all fields are non-null for the
   * life of the object.
   */
  private ActivityConceptBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull NonScrollableRecyclerView conceptContentList, @NonNull ImageView conceptLogo,
      @NonNull TextView conceptTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.conceptContentList = conceptContentList;
    this.conceptLogo = conceptLogo;
    this.conceptTitle = conceptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, which bind then searches. A
    // non-null parent is required when attachToParent is true, because it is dereferenced to add
    // the view.
    View root = inflater.inflate(R.layout.activity_concept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConceptBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A break from any lookup leaves id at the view that was not found and skips the return, so
    // the code below reports exactly that id.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.concept_content_list;
      NonScrollableRecyclerView conceptContentList = ViewBindings.findChildViewById(rootView, id);
      if (conceptContentList == null) {
        break missingId;
      }

      id = R.id.concept_logo;
      ImageView conceptLogo = ViewBindings.findChildViewById(rootView, id);
      if (conceptLogo == null) {
        break missingId;
      }

      id = R.id.concept_title;
      TextView conceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (conceptTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityConceptBinding((LinearLayout) rootView, backButton, conceptContentList,
          conceptLogo, conceptTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
