/*
 * Binds the menstruation_switch_view layout: inflate builds the layout and passes its root to
 * bind. bind finds two text labels and a switch by id and stores them, with the FrameLayout root,
 * in final fields.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class MenstruationSwitchViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView switchEndText;

  @NonNull
  public final Switch switchStart;

  @NonNull
  public final TextView switchStartText;

  private MenstruationSwitchViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView switchEndText, @NonNull Switch switchStart,
      @NonNull TextView switchStartText) {
    this.rootView = rootView;
    this.switchEndText = switchEndText;
    this.switchStart = switchStart;
    this.switchStartText = switchStartText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenstruationSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenstruationSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root; addView does it only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.menstruation_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenstruationSwitchViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails and breaks out of the labelled
    // block, the exception below names exactly the missing view.
    int id;
    missingId: {
      id = R.id.switch_end_text;
      TextView switchEndText = rootView.findViewById(id);
      if (switchEndText == null) {
        break missingId;
      }

      id = R.id.switch_start;
      Switch switchStart = rootView.findViewById(id);
      if (switchStart == null) {
        break missingId;
      }

      id = R.id.switch_start_text;
      TextView switchStartText = rootView.findViewById(id);
      if (switchStartText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a FrameLayout.
      return new MenstruationSwitchViewBinding((FrameLayout) rootView, switchEndText, switchStart,
          switchStartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
