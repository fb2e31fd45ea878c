/*
 * Gives typed access to the six views of the item_health_drink_recent_week layout, including a
 * BubbleWaveLoadingView and the FrameLayout and bubble image around it. Inflating always hands the
 * new tree to bind. bind checks six ids in declaration order and throws a NullPointerException
 * naming the first missing one, so a partly built binding never reaches callers. All fields are
 * final and set once in the private constructor.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.view.BubbleWaveLoadingView;

public final class ItemHealthDrinkRecentWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The inflater gets parent only to build the root's layout params, with attach always false. The
   * optional addView afterwards keeps the returned root equal to the item view.
   */
  @NonNull
  public static ItemHealthDrinkRecentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_drink_recent_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDrinkRecentWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order: bubble_wave_view, cl_bubble_wave, iv_bubble, ll_content,
    // tv_days_num, tv_week_name. A layout missing two of them reports the earlier one.
    missingId: {
      id = R.id.bubble_wave_view;
      BubbleWaveLoadingView bubbleWaveView = rootView.findViewById(id);
      if (bubbleWaveView == null) {
        break missingId;
      }

      id = R.id.cl_bubble_wave;
      FrameLayout clBubbleWave = rootView.findViewById(id);
      if (clBubbleWave == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      ImageView ivBubble = rootView.findViewById(id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_days_num;
      TextView tvDaysNum = rootView.findViewById(id);
      if (tvDaysNum == null) {
        break missingId;
      }

      id = R.id.tv_week_name;
      TextView tvWeekName = rootView.findViewById(id);
      if (tvWeekName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must also be a LinearLayout,
      // or the cast throws.
      return new ItemHealthDrinkRecentWeekBinding((LinearLayout) rootView, bubbleWaveView,
          clBubbleWave, ivBubble, llContent, tvDaysNum, tvWeekName);
    }
    // getResourceName turns the int id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
