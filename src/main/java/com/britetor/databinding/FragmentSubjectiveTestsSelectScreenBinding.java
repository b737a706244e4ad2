/*
 * Inflates or wraps the subjective tests selection layout and keeps final, typed references to its
 * root ConstraintLayout and three children: a header text, an image and the testList RecyclerView.
 * Both inflate overloads end in bind, which looks up each child by id and throws
 * NullPointerException naming the first one absent. Callers then read the public fields or
 * getRoot.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentSubjectiveTestsSelectScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView testList;

  private FragmentSubjectiveTestsSelectScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull ImageView imageView3, @NonNull RecyclerView testList) {
    this.rootView = rootView;
    this.header = header;
    this.imageView3 = imageView3;
    this.testList = testList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectiveTestsSelectScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectiveTestsSelectScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // returning the layout's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_subjective_tests_select_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectiveTestsSelectScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block.
    int id;
    // Lookups run in the order header, imageView3, testList, and id holds the one being tried. If
    // imageView3 is missing, the message below names it and testList is never looked up.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.testList;
      RecyclerView testList = ViewBindings.findChildViewById(rootView, id);
      if (testList == null) {
        break missingId;
      }

      return new FragmentSubjectiveTestsSelectScreenBinding((ConstraintLayout) rootView, header,
          imageView3, testList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
