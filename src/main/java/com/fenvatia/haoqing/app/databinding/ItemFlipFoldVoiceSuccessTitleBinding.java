/*
 * Binds a layout made of a single TextView that is both the root and the exposed title field. As a
 * result, tvFlipFoldVoiceTitle and getRoot() return the same object. Inflation goes through bind,
 * which does no child lookup at all.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.app.R;

public final class ItemFlipFoldVoiceSuccessTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFlipFoldVoiceTitle;

  private ItemFlipFoldVoiceSuccessTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvFlipFoldVoiceTitle) {
    this.rootView = rootView;
    this.tvFlipFoldVoiceTitle = tvFlipFoldVoiceTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipFoldVoiceSuccessTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipFoldVoiceSuccessTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.item_flip_fold_voice_success_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipFoldVoiceSuccessTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done, because the root is the title view. The cast throws
    // ClassCastException if the layout root is not a TextView.
    TextView tvFlipFoldVoiceTitle = (TextView) rootView;

    return new ItemFlipFoldVoiceSuccessTitleBinding((TextView) rootView, tvFlipFoldVoiceTitle);
  }
}
