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
 * Binding for item_dralerex_challenge_list_mine. It has the same four views as the main-list mine
 * item but inflates its own layout.
 */
public final class ItemRopev2ChallengeListMineBinding implements ViewBinding {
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

    private ItemRopev2ChallengeListMineBinding(@NonNull ConstraintLayout rootView,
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
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static ItemRopev2ChallengeListMineBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRopev2ChallengeListMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only provides layout params here. Attaching is done by hand below and requires
      // a non-null parent.
      View root = inflater.inflate(R.layout.item_dralerex_challenge_list_mine, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRopev2ChallengeListMineBinding bind(@NonNull View rootView) {
      int id;
      // Stops at the first view not found among the root's descendants. id then still holds that
      // view's id for the message.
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

        // Throws ClassCastException unless the layout root is a ConstraintLayout.
        return new ItemRopev2ChallengeListMineBinding((ConstraintLayout) rootView, activityDesc,
            activityImg, activityStatus, activityTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
