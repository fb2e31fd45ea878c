/*
 * Connects an HSIOptionHolder to the add layout and more button of an inflated option row, and
 * nulls both on unbind. Lookups throw when an id is missing or the view has another type, and
 * unbind throws if called twice.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HSIOptionModel$HSIOptionHolder_ViewBinding implements Unbinder {
    private HSIOptionModel.HSIOptionHolder target;

    @UiThread
    public HSIOptionModel$HSIOptionHolder_ViewBinding(HSIOptionModel.HSIOptionHolder target, View source) {
        this.target = target;

        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_health_sign_in_option_add, "field 'llAdd'", LinearLayout.class);
        target.imgBtnMore = Utils.findRequiredViewAsType(source, R.id.imgBtn_health_sign_in_option_more, "field 'imgBtnMore'", AppCompatImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HSIOptionModel.HSIOptionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.llAdd = null;
        target.imgBtnMore = null;
    }
}
