/*
 * Inflates the view_flip_fold_voice_button layout straight into a given parent and binds its logo
 * image and tip text. There is only one inflate, and it always attaches. The parent itself becomes
 * the root passed to bind, so getRoot returns that parent rather than a view from the layout.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ViewFlipFoldVoiceButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAiLogo;

  @NonNull
  public final TextView tvAiTip;

  private ViewFlipFoldVoiceButtonBinding(@NonNull View rootView, @NonNull ImageView ivAiLogo,
      @NonNull TextView tvAiTip) {
    this.rootView = rootView;
    this.ivAiLogo = ivAiLogo;
    this.tvAiTip = tvAiTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipFoldVoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind then looks up the children within that
    // parent.
    inflater.inflate(R.layout.view_flip_fold_voice_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFlipFoldVoiceButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ai_logo;
      ImageView ivAiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAiLogo == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      // rootView stays a plain View, so no cast can fail here.
      return new ViewFlipFoldVoiceButtonBinding(rootView, ivAiLogo, tvAiTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
