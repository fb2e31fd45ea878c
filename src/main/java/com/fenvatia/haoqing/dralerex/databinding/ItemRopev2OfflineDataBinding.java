package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.dralerex.R;

/**
 * Binding for item_dralerex_offline_data, whose root is a RelativeLayout and which requires eight
 * child views.
 */
public final class ItemRopev2OfflineDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnUpload;

    @NonNull
    public final CheckBox imgChoice;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvCalory;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    private ItemRopev2OfflineDataBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnUpload, @NonNull CheckBox imgChoice, @NonNull View line,
            @NonNull TextView tvCalory, @NonNull TextView tvDate, @NonNull TextView tvModel,
            @NonNull TextView tvNum, @NonNull TextView tvTime) {
      this.rootView = rootView;
      this.btnUpload = btnUpload;
      this.imgChoice = imgChoice;
      this.line = line;
      this.tvCalory = tvCalory;
      this.tvDate = tvDate;
      this.tvModel = tvModel;
      this.tvNum = tvNum;
      this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates detached with no parent.
     */
    @NonNull
    public static ItemRopev2OfflineDataBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRopev2OfflineDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is done by hand below rather than by the inflater. attachToParent true with a
      // null parent throws at addView.
      View root = inflater.inflate(R.layout.item_dralerex_offline_data, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemRopev2OfflineDataBinding bind(@NonNull View rootView) {
      int id;
      // The id is set before each lookup, so the first missing view is the one reported. Lookups
      // after it are skipped.
      missingId: {
        id = com.fenvatia.scale.R.id.btn_upload;
        Button btnUpload = ViewBindings.findChildViewById(rootView, id);
        if (btnUpload == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.img_choice;
        CheckBox imgChoice = ViewBindings.findChildViewById(rootView, id);
        if (imgChoice == null) {
          break missingId;
        }

        // line is typed as plain View, so any view type under this id is accepted. The other
        // fields need their declared type, or the implicit cast throws ClassCastException.
        id = com.fenvatia.scale.R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.tv_calory;
        TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
        if (tvCalory == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.tv_model;
        TextView tvModel = ViewBindings.findChildViewById(rootView, id);
        if (tvModel == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.tv_num;
        TextView tvNum = ViewBindings.findChildViewById(rootView, id);
        if (tvNum == null) {
          break missingId;
        }

        id = com.fenvatia.scale.R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
          break missingId;
        }

        // Throws ClassCastException unless the root is a RelativeLayout.
        return new ItemRopev2OfflineDataBinding((RelativeLayout) rootView, btnUpload, imgChoice,
            line, tvCalory, tvDate, tvModel, tvNum, tvTime);
      }
      // Only the first missing id reaches the message, even if later views are missing too.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
