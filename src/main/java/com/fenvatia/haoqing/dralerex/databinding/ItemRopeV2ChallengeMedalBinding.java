package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Holds typed references to the views of item_rope_v2_challenge_medal. Every field is non-null
 * once an instance exists, because bind throws rather than return a partial binding.
 */
public final class ItemRopeV2ChallengeMedalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageDraweeView imgMedal;

    @NonNull
    public final TextView medalDescTv;

    @NonNull
    public final TextView medalNameTv;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView tvMedalLevel;

    private ItemRopeV2ChallengeMedalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageDraweeView imgMedal, @NonNull TextView medalDescTv,
            @NonNull TextView medalNameTv, @NonNull ProgressView progressView,
            @NonNull TextView tipsText, @NonNull TextView tvMedalLevel) {
      this.rootView = rootView;
      this.imgMedal = imgMedal;
      this.medalDescTv = medalDescTv;
      this.medalNameTv = medalNameTv;
      this.progressView = progressView;
      this.tipsText = tipsText;
      this.tvMedalLevel = tvMedalLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemRopeV2ChallengeMedalBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRopeV2ChallengeMedalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; adding by hand below keeps attachment under attachToParent
      // while parent still supplies layout params. If attachToParent is true, parent must be
      // non-null or addView throws.
      View root = inflater.inflate(R.layout.item_rope_v2_challenge_medal, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRopeV2ChallengeMedalBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup stores its id before the null check. The first missing view breaks out with
      // that id still set, and later views are not looked up.
      missingId: {
        id = com.fenvatia.scale.R.id.imgMedal;
        ImageDraweeView imgMedal = ViewBindings.findChildViewById(rootView, id);
        if (imgMedal == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.medalDescTv;
        TextView medalDescTv = ViewBindings.findChildViewById(rootView, id);
        if (medalDescTv == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.medalNameTv;
        TextView medalNameTv = ViewBindings.findChildViewById(rootView, id);
        if (medalNameTv == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.progressView;
        ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.tipsText;
        TextView tipsText = ViewBindings.findChildViewById(rootView, id);
        if (tipsText == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.tv_medal_level;
        TextView tvMedalLevel = ViewBindings.findChildViewById(rootView, id);
        if (tvMedalLevel == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new ItemRopeV2ChallengeMedalBinding((ConstraintLayout) rootView, imgMedal,
            medalDescTv, medalNameTv, progressView, tipsText, tvMedalLevel);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
