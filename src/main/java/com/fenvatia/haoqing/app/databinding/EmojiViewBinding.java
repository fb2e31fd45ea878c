/*
 * Binds the emoji_view layout, a LinearLayout root that holds an emoji image and a weight label,
 * to typed fields. inflate passes the inflated root to bind, which looks up both children by id
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

/**
 * Instances are created only through bind, so both public fields are non-null.
 */
public final class EmojiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topEmoji;

  @NonNull
  public final TextView topWeight;

  private EmojiViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView topEmoji,
      @NonNull TextView topWeight) {
    this.rootView = rootView;
    this.topEmoji = topEmoji;
    this.topWeight = topWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the layout's own root is returned; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_emoji;
      ImageView topEmoji = ViewBindings.findChildViewById(rootView, id);
      if (topEmoji == null) {
        break missingId;
      }

      id = R.id.top_weight;
      TextView topWeight = ViewBindings.findChildViewById(rootView, id);
      if (topWeight == null) {
        break missingId;
      }

      return new EmojiViewBinding((LinearLayout) rootView, topEmoji, topWeight);
    }
    // Reached only after a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
