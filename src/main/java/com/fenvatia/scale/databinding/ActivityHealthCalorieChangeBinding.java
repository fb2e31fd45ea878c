/*
 * Holds the four required views of a LinearLayout-rooted screen: an input field, a plain View, a
 * title view and a message text. inflate creates the tree and calls bind. bind resolves each id
 * and constructs the binding only when none is missing; otherwise it throws with the missing id's
 * resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityHealthCalorieChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputValue;

  /**
   * Typed as a plain View, so any view class at id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvMessage;

  private ActivityHealthCalorieChangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputValue, @NonNull View line, @NonNull CustomTitleView titleView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.inputValue = inputValue;
    this.line = line;
    this.titleView = titleView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCalorieChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCalorieChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root; a non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_health_calorie_change, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCalorieChangeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Example: if only tv_message were absent, the first three lookups succeed and the fourth
    // breaks out with id equal to R.id.tv_message.
    missingId: {
      id = R.id.input_value;
      EditText inputValue = rootView.findViewById(id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityHealthCalorieChangeBinding((LinearLayout) rootView, inputValue, line,
          titleView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
