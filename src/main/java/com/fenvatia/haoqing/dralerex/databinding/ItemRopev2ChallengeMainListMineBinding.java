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

/**
 * Binding for item_dralerex_challenge_main_list_mine, with four required views under a
 * ConstraintLayout root.
 */
public final class ItemRopev2ChallengeMainListMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activityDesc;

    @NonNull
    public final ImageDraweeView activityImg;

    @NonNull
    public final TextView activityStatus;

    @NonNull
    public final TextView activityTitle;

    private ItemRopev2ChallengeMainListMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView activityDesc, @NonNull ImageDraweeView activityImg,
            @NonNull TextView activityStatus, @NonNull TextView activityTitle) {
      this.rootView = rootView;
      this.activityDesc = activityDesc;
      this.activityImg = activityImg;
      this.activityStatus = activityStatus;
      this.activityTitle = activityTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent, so no container layout params apply.
     */
    @NonNull
    public static ItemRopev2ChallengeMainListMineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRopev2ChallengeMainListMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used for layout params only. Adding happens below and fails with a null
      // parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_dralerex_challenge_main_list_mine, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRopev2ChallengeMainListMineBinding bind(@NonNull View rootView) {
      int id;
      // Lookups go in field order, and the first null breaks out with its id kept for the error
      // message.
      missingId: {
        id = com.fenvatia.scale.R.id.activityDesc;
        TextView activityDesc = ViewBindings.findChildViewById(rootView, id);
        if (activityDesc == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.activityImg;
        ImageDraweeView activityImg = ViewBindings.findChildViewById(rootView, id);
        if (activityImg == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.activityStatus;
        TextView activityStatus = ViewBindings.findChildViewById(rootView, id);
        if (activityStatus == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.activityTitle;
        TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
        if (activityTitle == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout or the cast throws.
        return new ItemRopev2ChallengeMainListMineBinding((ConstraintLayout) rootView,
            activityDesc, activityImg, activityStatus, activityTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
