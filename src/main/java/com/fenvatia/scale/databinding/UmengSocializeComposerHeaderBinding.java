/*
 * Binds a layout whose single view is a TextView root, exposing it both as the root and as the
 * header field.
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

public final class UmengSocializeComposerHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView: the root TextView is the header, so no child lookup is needed.
   */
  @NonNull
  public final TextView header;

  private UmengSocializeComposerHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeComposerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeComposerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.umeng_socialize_composer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeComposerHeaderBinding bind(@NonNull View rootView) {
    // Explicit null check, because the cast below would pass a null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-TextView root throws ClassCastException here, before the constructor runs.
    TextView header = (TextView) rootView;

    return new UmengSocializeComposerHeaderBinding((TextView) rootView, header);
  }
}
