/*
 * Holds typed references to the views of the dialog_rope_countdown layout. bind takes the
 * LinearLayout root itself as ll, then looks up text1, text2, text3 and txtExit by ID in that
 * order, throwing on the first one absent. The inflate overloads build the layout and feed its
 * root to bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogRopeCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView txtExit;

  private DialogRopeCountdownBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView txtExit) {
    this.rootView = rootView;
    this.ll = ll;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.txtExit = txtExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRopeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRopeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own view; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_rope_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRopeCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for ll: the root is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException before any ID is checked.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.txtExit;
      TextView txtExit = rootView.findViewById(id);
      if (txtExit == null) {
        break missingId;
      }

      return new DialogRopeCountdownBinding((LinearLayout) rootView, ll, text1, text2, text3,
          txtExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, when id holds the first of the four IDs not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
