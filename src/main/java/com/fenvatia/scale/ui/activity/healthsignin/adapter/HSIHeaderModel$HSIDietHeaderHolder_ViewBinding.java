/*
 * Connects an HSIDietHeaderHolder to the views of one inflated header row and later releases them.
 * The constructor finds six views in the source view by id. It casts each to its expected type and
 * stores it in the matching holder field. unbind clears the same six fields. The holder's fields
 * are only usable between these two calls, and unbind works once per instance.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public class HSIHeaderModel$HSIDietHeaderHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private HSIHeaderModel.HSIDietHeaderHolder target;

    @UiThread
    public HSIHeaderModel$HSIDietHeaderHolder_ViewBinding(HSIHeaderModel.HSIDietHeaderHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view has another type. The
        // quoted string names the field in that error.
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_health_sign_header_parent, "field 'clParent'", ConstraintLayout.class);
        target.sdIcon = Utils.findRequiredViewAsType(source, R.id.sv_health_sign_header_icon, "field 'sdIcon'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_header_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_header_value, "field 'tvValue'", AppCompatTextView.class);
        target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_header_calories, "field 'tvCalories'", AppCompatTextView.class);
        target.imgBtnHeaderAdd = Utils.findRequiredViewAsType(source, R.id.imgBtn_health_sign_in_header_add, "field 'imgBtnHeaderAdd'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HSIHeaderModel.HSIDietHeaderHolder target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clParent = null;
        target.sdIcon = null;
        target.tvTitle = null;
        target.tvValue = null;
        target.tvCalories = null;
        target.imgBtnHeaderAdd = null;
    }
}
