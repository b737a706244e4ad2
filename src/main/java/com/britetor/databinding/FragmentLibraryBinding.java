/*
 * Binds the fragment_library layout, whose root is a NestedScrollView, to its grid, its header
 * text and its recycler list. inflate builds the tree and defers to bind. bind resolves the three
 * children by id and returns a binding only when all are present; otherwise it throws with the
 * resource name of the first missing one.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollGridView;
import com.britetor.widgets.NonScrollableRecyclerView;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NonScrollGridView chapterEbookList;

  @NonNull
  public final TextView ebooksLibraryHeader;

  @NonNull
  public final NonScrollableRecyclerView libraryPapersRecyclerView;

  private FragmentLibraryBinding(@NonNull NestedScrollView rootView,
      @NonNull NonScrollGridView chapterEbookList, @NonNull TextView ebooksLibraryHeader,
      @NonNull NonScrollableRecyclerView libraryPapersRecyclerView) {
    this.rootView = rootView;
    this.chapterEbookList = chapterEbookList;
    this.ebooksLibraryHeader = ebooksLibraryHeader;
    this.libraryPapersRecyclerView = libraryPapersRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params from it. The false flag
    // keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The three lookups run in declaration order. The first null ends the block with id still
    // holding that view's id.
    missingId: {
      id = R.id.chapter_ebook_list;
      NonScrollGridView chapterEbookList = ViewBindings.findChildViewById(rootView, id);
      if (chapterEbookList == null) {
        break missingId;
      }

      id = R.id.ebooksLibraryHeader;
      TextView ebooksLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (ebooksLibraryHeader == null) {
        break missingId;
      }

      id = R.id.library_papers_recycler_view;
      NonScrollableRecyclerView libraryPapersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (libraryPapersRecyclerView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child has been found.
      return new FragmentLibraryBinding((NestedScrollView) rootView, chapterEbookList,
          ebooksLibraryHeader, libraryPapersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
