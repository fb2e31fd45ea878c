package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * Binding for item_dralerex_challenge_main_date. bind rejects the layout if any of its four views is
 * absent.
 */
public final class ItemRopev2ChallengeMainDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateDayTv;

    @NonNull
    public final TextView dateWeekTv;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final ImageView selectedBg;

    private ItemRopev2ChallengeMainDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateDayTv, @NonNull TextView dateWeekTv,
            @NonNull ProgressView progressView, @NonNull ImageView selectedBg) {
      this.rootView = rootView;
      this.dateDayTv = dateDayTv;
      this.dateWeekTv = dateWeekTv;
      this.progressView = progressView;
      this.selectedBg = selectedBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates detached and without a parent.
     */
    @NonNull
    public static ItemRopev2ChallengeMainDateBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRopev2ChallengeMainDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, then adds to parent only on request. A null parent with
      // attachToParent true throws at addView.
      View root = inflater.inflate(R.layout.item_dralerex_challenge_main_date, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRopev2ChallengeMainDateBinding bind(@NonNull View rootView) {
      int id;
      // Each assignment narrows to the declared field type. A view under selectedBg that is not an
      // ImageView throws ClassCastException instead of breaking out.
      missingId: {
        id = com.fenvatia.scale.R.id.dateDayTv;
        TextView dateDayTv = ViewBindings.findChildViewById(rootView, id);
        if (dateDayTv == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.dateWeekTv;
        TextView dateWeekTv = ViewBindings.findChildViewById(rootView, id);
        if (dateWeekTv == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.progressView;
        ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.selectedBg;
        ImageView selectedBg = ViewBindings.findChildViewById(rootView, id);
        if (selectedBg == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout for this cast to succeed.
        return new ItemRopev2ChallengeMainDateBinding((ConstraintLayout) rootView, dateDayTv,
            dateWeekTv, progressView, selectedBg);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
