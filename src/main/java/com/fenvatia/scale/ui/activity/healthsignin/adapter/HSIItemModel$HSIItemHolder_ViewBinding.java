/*
 * Fills the four view fields of an HSIItemHolder from an inflated item row and clears them again
 * on unbind. The constructor must run before the item model binds data, since bind reads these
 * fields. After unbind the holder's fields are null and this binding cannot be used again.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HSIItemModel$HSIItemHolder_ViewBinding implements Unbinder {
    private HSIItemModel.HSIItemHolder target;

    @UiThread
    public HSIItemModel$HSIItemHolder_ViewBinding(HSIItemModel.HSIItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not the stated type.
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_health_sign_in_item_parent, "field 'clParent'", ConstraintLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_item_name, "field 'tvName'", AppCompatTextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_item_value, "field 'tvValue'", AppCompatTextView.class);
        target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_item_calories, "field 'tvCalories'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HSIItemModel.HSIItemHolder target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clParent = null;
        target.tvName = null;
        target.tvValue = null;
        target.tvCalories = null;
    }
}
