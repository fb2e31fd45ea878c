/*
 * Inflates or wraps the topic footer item layout and exposes its one text view as a typed field.
 * Callers either use an inflate overload, which inflates the layout and passes the result to bind,
 * or call bind on a view they already hold.
 */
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

public final class ItemFlexboxTopicFooterBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  /**
   * Assigned once by the constructor and never null, because bind builds the binding only after
   * this lookup succeeds.
   */
  @NonNull
  public final TextView tvTopicName;

  private ItemFlexboxTopicFooterBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexboxTopicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexboxTopicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params here. Attaching
    // happens below when asked, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_flexbox_topic_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexboxTopicFooterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path, so the constructor runs
    // only when the child was found.
    missingId: {
      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a GeneralRoundConstraintLayout; any other root
      // type throws ClassCastException.
      return new ItemFlexboxTopicFooterBinding((GeneralRoundConstraintLayout) rootView,
          tvTopicName);
    }
    // id still holds the id whose lookup returned null, so the message names that view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
