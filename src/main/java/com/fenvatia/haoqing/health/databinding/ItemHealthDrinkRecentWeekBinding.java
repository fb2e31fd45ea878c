/*
 * Binds the views of one recent-week drink item, a BubbleWaveLoadingView, a FrameLayout, an
 * ImageView, a LinearLayout and two TextViews under a LinearLayout root, into final public fields.
 * Both inflate overloads end in bind, which looks up the six children by id in a fixed order and
 * then builds the holder through the private constructor. bind is the only path in this class that
 * creates an instance.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.BubbleWaveLoadingView;

public final class ItemHealthDrinkRecentWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six public view fields is non-null, because bind throws before reaching the
   * constructor if any lookup returns null.
   */
  @NonNull
  public final BubbleWaveLoadingView bubbleWaveView;

  @NonNull
  public final FrameLayout clBubbleWave;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDaysNum;

  @NonNull
  public final TextView tvWeekName;

  private ItemHealthDrinkRecentWeekBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleWaveLoadingView bubbleWaveView, @NonNull FrameLayout clBubbleWave,
      @NonNull ImageView ivBubble, @NonNull LinearLayout llContent, @NonNull TextView tvDaysNum,
      @NonNull TextView tvWeekName) {
    this.rootView = rootView;
    this.bubbleWaveView = bubbleWaveView;
    this.clBubbleWave = clBubbleWave;
    this.ivBubble = ivBubble;
    this.llContent = llContent;
    this.tvDaysNum = tvDaysNum;
    this.tvWeekName = tvWeekName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDrinkRecentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDrinkRecentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root that suit that
    // container. Attaching stays false here and happens in the step below, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.item_health_drink_recent_week, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDrinkRecentWeekBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found and skips
    // the rest. For example, if iv_bubble is absent, the first two lookups succeed and the message
    // names iv_bubble's resource entry.
    missingId: {
      id = R.id.bubble_wave_view;
      BubbleWaveLoadingView bubbleWaveView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleWaveView == null) {
        break missingId;
      }

      id = R.id.cl_bubble_wave;
      FrameLayout clBubbleWave = ViewBindings.findChildViewById(rootView, id);
      if (clBubbleWave == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_days_num;
      TextView tvDaysNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysNum == null) {
        break missingId;
      }

      id = R.id.tv_week_name;
      TextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemHealthDrinkRecentWeekBinding((LinearLayout) rootView, bubbleWaveView,
          clBubbleWave, ivBubble, llContent, tvDaysNum, tvWeekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
