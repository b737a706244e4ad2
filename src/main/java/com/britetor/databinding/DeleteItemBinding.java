/*
 * Binds a simpler row layout: a LinearLayout root with name and size labels and a checkbox. It
 * uses the same three ids as DeleteChapterItemBinding but has no topic list. inflate produces the
 * tree and passes it to bind, which finds all three children or throws with the first missing id.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class DeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterSize;

  @NonNull
  public final CheckBox checkboxSubject;

  private DeleteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterName,
      @NonNull TextView chapterSize, @NonNull CheckBox checkboxSubject) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.chapterSize = chapterSize;
    this.checkboxSubject = checkboxSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because it would then return the parent instead of the
    // row. The row is added by hand, and only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in the order name, size, checkbox. For example, a layout lacking both
    // chapter_size and checkbox_subject reports chapter_size, since the block exits on the first
    // null.
    missingId: {
      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.chapter_size;
      TextView chapterSize = ViewBindings.findChildViewById(rootView, id);
      if (chapterSize == null) {
        break missingId;
      }

      id = R.id.checkbox_subject;
      CheckBox checkboxSubject = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSubject == null) {
        break missingId;
      }

      // This point is reached only when all three lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException.
      return new DeleteItemBinding((LinearLayout) rootView, chapterName, chapterSize,
          checkboxSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
