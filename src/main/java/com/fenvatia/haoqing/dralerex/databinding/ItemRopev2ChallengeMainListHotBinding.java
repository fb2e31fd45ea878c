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
 * Binding for item_dralerex_challenge_main_list_hot. It has the same fields as the list hot item but
 * its own layout, with a GeneralRoundConstraintLayout root.
 */
public final class ItemRopev2ChallengeMainListHotBinding implements ViewBinding {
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

    private ItemRopev2ChallengeMainListHotBinding(@NonNull GeneralRoundConstraintLayout rootView,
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
     * Convenience overload with no parent and no attachment.
     */
    @NonNull
    public static ItemRopev2ChallengeMainListHotBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRopev2ChallengeMainListHotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is honoured by the addView below, not by the inflater. A true value needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.item_dralerex_challenge_main_list_hot, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRopev2ChallengeMainListHotBinding bind(@NonNull View rootView) {
      int id;
      // A null lookup jumps past the constructor call with id left at the missing view. Views
      // after it are never searched.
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

        // Any root type other than GeneralRoundConstraintLayout throws ClassCastException.
        return new ItemRopev2ChallengeMainListHotBinding((GeneralRoundConstraintLayout) rootView,
            activityDesc, activityImg, activityTitle, signUpBtn);
      }
      // The exception names only the first missing view, even if several are absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
