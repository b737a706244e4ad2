/*
 * Holds typed, non-null references to the root and 11 descendant views of the fragment_feedback
 * layout: a header row, two EditText inputs, a send button and five rating buttons. inflate builds
 * the tree and passes it to bind, which looks each view up by id in a fixed order. If any view is
 * absent, bind throws, naming the first absent id, before an instance exists.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

/**
 * Only bind creates instances, and each one is fixed to the single tree it was bound to.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFeedbackSend;

  /**
   * The field and its id are both spelled feebackEmail, so any reference to it must use that
   * spelling.
   */
  @NonNull
  public final EditText feebackEmail;

  @NonNull
  public final ImageView feedbackClose;

  @NonNull
  public final TextView feedbackHeader;

  @NonNull
  public final EditText feedbackStatement;

  @NonNull
  public final RelativeLayout header;

  /**
   * rating1 to rating5 are five separate Button fields, not an array, so code that handles them as
   * a group has to list each one; they map to the ids rating_1 to rating_5.
   */
  @NonNull
  public final Button rating1;

  @NonNull
  public final Button rating2;

  @NonNull
  public final Button rating3;

  @NonNull
  public final Button rating4;

  @NonNull
  public final Button rating5;

  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFeedbackSend, @NonNull EditText feebackEmail,
      @NonNull ImageView feedbackClose, @NonNull TextView feedbackHeader,
      @NonNull EditText feedbackStatement, @NonNull RelativeLayout header, @NonNull Button rating1,
      @NonNull Button rating2, @NonNull Button rating3, @NonNull Button rating4,
      @NonNull Button rating5) {
    this.rootView = rootView;
    this.btnFeedbackSend = btnFeedbackSend;
    this.feebackEmail = feebackEmail;
    this.feedbackClose = feedbackClose;
    this.feedbackHeader = feedbackHeader;
    this.feedbackStatement = feedbackStatement;
    this.header = header;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; parent, when
    // given, only shapes the layout params, and it must be non-null if attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so the throw below can name the one that failed; each
      // lookup searches only the children of rootView.
      id = R.id.btnFeedbackSend;
      Button btnFeedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackSend == null) {
        break missingId;
      }

      id = R.id.feebackEmail;
      EditText feebackEmail = ViewBindings.findChildViewById(rootView, id);
      if (feebackEmail == null) {
        break missingId;
      }

      id = R.id.feedbackClose;
      ImageView feedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClose == null) {
        break missingId;
      }

      id = R.id.feedbackHeader;
      TextView feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }

      id = R.id.feedbackStatement;
      EditText feedbackStatement = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStatement == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Example: if rating_3 were absent, the lookups for rating_1 and rating_2 succeed and id
      // stays R.id.rating_3; the break then skips rating_4, rating_5 and the constructor.
      id = R.id.rating_1;
      Button rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating_2;
      Button rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating_3;
      Button rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating_4;
      Button rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating_5;
      Button rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; otherwise it throws
      // ClassCastException instead of the missing-id error.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, btnFeedbackSend, feebackEmail,
          feedbackClose, feedbackHeader, feedbackStatement, header, rating1, rating2, rating3,
          rating4, rating5);
    }
    // getResourceName gives the package:type/entry name of the failing id, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
