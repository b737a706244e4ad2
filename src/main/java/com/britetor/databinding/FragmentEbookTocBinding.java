/*
 * Binds the fragment_ebook_toc layout: a LinearLayout root with a nested LinearLayout, a header
 * TextView, a RecyclerView, another TextView and an ImageView. It uses the ids ebook_toc_list_frag
 * and ebooksTOCHeader, which FragmentEbookGroupTocBinding also binds, and trailDaysandMinsTxtVw
 * and video_audio_info_popup, which FragmentCoreBinding also binds. Each binding searches only the
 * tree it is given. inflate creates the tree and hands it to bind, which checks all five children
 * in order and throws a NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class FragmentEbookTocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ebookTocListFrag;

  @NonNull
  public final TextView ebooksTOCHeader;

  @NonNull
  public final RecyclerView tocChapterList;

  @NonNull
  public final TextView trailDaysandMinsTxtVw;

  @NonNull
  public final ImageView videoAudioInfoPopup;

  private FragmentEbookTocBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ebookTocListFrag, @NonNull TextView ebooksTOCHeader,
      @NonNull RecyclerView tocChapterList, @NonNull TextView trailDaysandMinsTxtVw,
      @NonNull ImageView videoAudioInfoPopup) {
    this.rootView = rootView;
    this.ebookTocListFrag = ebookTocListFrag;
    this.ebooksTOCHeader = ebooksTOCHeader;
    this.tocChapterList = tocChapterList;
    this.trailDaysandMinsTxtVw = trailDaysandMinsTxtVw;
    this.videoAudioInfoPopup = videoAudioInfoPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, since false keeps the inflater from attaching.
    View root = inflater.inflate(R.layout.fragment_ebook_toc, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass both together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookTocBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves id set to its own id; for example, a missing toc_chapter_list
    // stops the search before trailDaysandMinsTxtVw is tried.
    missingId: {
      id = R.id.ebook_toc_list_frag;
      LinearLayout ebookTocListFrag = ViewBindings.findChildViewById(rootView, id);
      if (ebookTocListFrag == null) {
        break missingId;
      }

      id = R.id.ebooksTOCHeader;
      TextView ebooksTOCHeader = ViewBindings.findChildViewById(rootView, id);
      if (ebooksTOCHeader == null) {
        break missingId;
      }

      id = R.id.toc_chapter_list;
      RecyclerView tocChapterList = ViewBindings.findChildViewById(rootView, id);
      if (tocChapterList == null) {
        break missingId;
      }

      id = R.id.trailDaysandMinsTxtVw;
      TextView trailDaysandMinsTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (trailDaysandMinsTxtVw == null) {
        break missingId;
      }

      id = R.id.video_audio_info_popup;
      ImageView videoAudioInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (videoAudioInfoPopup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only once all five children are found.
      return new FragmentEbookTocBinding((LinearLayout) rootView, ebookTocListFrag, ebooksTOCHeader,
          tocChapterList, trailDaysandMinsTxtVw, videoAudioInfoPopup);
    }
    // The resource name, not the raw int, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
