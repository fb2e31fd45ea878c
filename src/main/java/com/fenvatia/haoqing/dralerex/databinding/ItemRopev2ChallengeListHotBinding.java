package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Binding for item_dralerex_challenge_list_hot. Its root is a GeneralRoundConstraintLayout, and all
 * four child views are required.
 */
public final class ItemRopev2ChallengeListHotBinding implements ViewBinding {
    @NonNull
    private final GeneralRoundConstraintLayout rootView;

    @NonNull
    public final TextView activityDesc;

    @NonNull
    public final ImageDraweeView activityImg;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView signUpBtn;

    private ItemRopev2ChallengeListHotBinding(@NonNull GeneralRoundConstraintLayout rootView,
            @NonNull TextView activityDesc, @NonNull ImageDraweeView activityImg,
            @NonNull TextView activityTitle, @NonNull TextView signUpBtn) {
      this.rootView = rootView;
      this.activityDesc = activityDesc;
      this.activityImg = activityImg;
      this.activityTitle = activityTitle;
      this.signUpBtn = signUpBtn;
    }

    @Override
    @NonNull
    public GeneralRoundConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    @NonNull
    public static ItemRopev2ChallengeListHotBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRopev2ChallengeListHotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach stays false here, so adding to parent happens only in the branch below. Passing
      // attachToParent true with a null parent fails at addView.
      View root = inflater.inflate(R.layout.item_dralerex_challenge_list_hot, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRopev2ChallengeListHotBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in field order. Only the first id that returns null is named in the exception.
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

        id = com.fenvatia.scale.R.id.activityTitle;
        TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
        if (activityTitle == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.signUpBtn;
        TextView signUpBtn = ViewBindings.findChildViewById(rootView, id);
        if (signUpBtn == null) {
          break missingId;
        }

        // A root of any other type throws ClassCastException here.
        return new ItemRopev2ChallengeListHotBinding((GeneralRoundConstraintLayout) rootView,
            activityDesc, activityImg, activityTitle, signUpBtn);
      }
      // Converts the numeric id into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
