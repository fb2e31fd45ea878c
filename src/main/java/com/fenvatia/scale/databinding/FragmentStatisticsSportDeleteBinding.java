package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Binds the fragment_statistics_sport_delete layout, whose root is a GeneralRoundConstraintLayout
 * holding three required views: line, tvCancel and tvDelete. inflate inflates the layout
 * unattached, attaches it by hand when asked and passes it to bind. bind looks the three views up
 * in that order and throws a NullPointerException naming the first one it cannot find.
 */
public final class FragmentStatisticsSportDeleteBinding implements ViewBinding {
  /**
   * The root is typed as GeneralRoundConstraintLayout, and getRoot returns that type.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private FragmentStatisticsSportDeleteBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull View line, @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsSportDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes in the XML are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsSportDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_statistics_sport_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsSportDeleteBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block to the error path; falling through to the
    // return means all three views were found.
    missingId: {
      id = R.id.line;
      // line is kept as a plain View with no cast, so any widget type at that id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // A non-TextView at tv_cancel or tv_delete fails the cast with ClassCastException.
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a GeneralRoundConstraintLayout.
      return new FragmentStatisticsSportDeleteBinding((GeneralRoundConstraintLayout) rootView, line,
          tvCancel, tvDelete);
    }
    // Example: if tv_delete is missing, line and tvCancel are found, id stays at R.id.tv_delete,
    // and the message ends in its package:id/tv_delete name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
