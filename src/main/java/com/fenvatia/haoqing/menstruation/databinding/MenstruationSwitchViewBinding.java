/*
 * Binds menstruation_switch_view to a holder for a Switch and the two TextViews beside it.
 * Inflation always attaches the layout's views straight into a caller-supplied parent, and bind
 * then searches that parent, so the parent becomes the holder's root. Lookups run in the order end
 * text, switch, start text. The first missing view ends the search, and its resource name goes
 * into the thrown NullPointerException.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.menstruation.R;

public final class MenstruationSwitchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView switchEndText;

  @NonNull
  public final Switch switchStart;

  @NonNull
  public final TextView switchStartText;

  private MenstruationSwitchViewBinding(@NonNull View rootView, @NonNull TextView switchEndText,
      @NonNull Switch switchStart, @NonNull TextView switchStartText) {
    this.rootView = rootView;
    this.switchEndText = switchEndText;
    this.switchStart = switchStart;
    this.switchStartText = switchStartText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenstruationSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the two-argument inflate attaches into it and it becomes the
    // root passed to bind. The @NonNull annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload adds the inflated views to the parent, so bind below searches the parent
    // rather than a separately returned view.
    inflater.inflate(R.layout.menstruation_switch_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MenstruationSwitchViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id last looked up.
    int id;
    missingId: {
      id = com.fenvatia.scale.R.id.switch_end_text;
      TextView switchEndText = ViewBindings.findChildViewById(rootView, id);
      if (switchEndText == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.switch_start;
      Switch switchStart = ViewBindings.findChildViewById(rootView, id);
      if (switchStart == null) {
        break missingId;
      }

      id = com.fenvatia.scale.R.id.switch_start_text;
      TextView switchStartText = ViewBindings.findChildViewById(rootView, id);
      if (switchStartText == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container holding these three ids
      // is accepted as the root.
      return new MenstruationSwitchViewBinding(rootView, switchEndText, switchStart,
          switchStartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
