/*
 * Binds the pallet_library_papers layout: a header TextView, a RecyclerView for the paper list and
 * an included download-state layout, all under a LinearLayout root. bind finds the three views by
 * id and wraps the included one in its own binding. If any of the three is missing, it throws
 * naming the first id it could not find.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class PalletLibraryPapersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paperHeader;

  @NonNull
  public final RecyclerView paperListView;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through
   * papersDownload instead of directly from this class.
   */
  @NonNull
  public final IncludeDownloadStateBinding papersDownload;

  private PalletLibraryPapersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paperHeader, @NonNull RecyclerView paperListView,
      @NonNull IncludeDownloadStateBinding papersDownload) {
    this.rootView = rootView;
    this.paperHeader = paperHeader;
    this.paperListView = paperListView;
    this.papersDownload = papersDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalletLibraryPapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalletLibraryPapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is what comes back; attaching, when asked for,
    // is done by addView below.
    View root = inflater.inflate(R.layout.pallet_library_papers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalletLibraryPapersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.paper_header;
      TextView paperHeader = ViewBindings.findChildViewById(rootView, id);
      if (paperHeader == null) {
        break missingId;
      }

      id = R.id.paper_list_view;
      RecyclerView paperListView = ViewBindings.findChildViewById(rootView, id);
      if (paperListView == null) {
        break missingId;
      }

      id = R.id.papers_download;
      // Looked up as a plain View because this id marks the root of the included layout; its
      // contents are bound in the next step.
      View papersDownload = ViewBindings.findChildViewById(rootView, id);
      if (papersDownload == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null and does its own
      // lookups within the included subtree.
      IncludeDownloadStateBinding binding_papersDownload = IncludeDownloadStateBinding.bind(papersDownload);

      // The root must be a LinearLayout for this cast, matching the type getRoot returns.
      return new PalletLibraryPapersBinding((LinearLayout) rootView, paperHeader, paperListView,
          binding_papersDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
