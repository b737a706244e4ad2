/*
 * Binds a chapter row layout: a LinearLayout root holding the chapter's name and size labels, a
 * checkbox and a nested ListView of topics. inflate builds the tree and passes its root to bind.
 * bind looks up the four children in order and either returns a complete binding or throws with
 * the first missing id. The ids are snake_case resources (chapter_name and so on), while the
 * fields use camelCase.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class DeleteChapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterSize;

  @NonNull
  public final CheckBox checkboxSubject;

  /**
   * The binding only holds this reference; nothing in this class sets an adapter or items on the
   * list.
   */
  @NonNull
  public final ListView topicList;

  private DeleteChapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterName,
      @NonNull TextView chapterSize, @NonNull CheckBox checkboxSubject,
      @NonNull ListView topicList) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.chapterSize = chapterSize;
    this.checkboxSubject = checkboxSubject;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate runs with attachToRoot false so that the row itself is returned for bind, and the
    // parent gets it through addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteChapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if the name and size views are found but checkbox_subject is absent, the block
    // exits with id set to R.id.checkbox_subject, and topic_list is never looked up.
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

      id = R.id.topic_list;
      ListView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives anything other than a
      // LinearLayout.
      return new DeleteChapterItemBinding((LinearLayout) rootView, chapterName, chapterSize,
          checkboxSubject, topicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
