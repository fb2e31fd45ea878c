/*
 * Binds the single title view of a section header holder by id, throwing if it is absent or of
 * another type. unbind nulls the field and can run only once after the constructor.
 */
package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class AddHealthSignInHeaderModel$AddHealthSignInHeaderHolder_ViewBinding implements Unbinder {

    private AddHealthSignInHeaderModel.AddHealthSignInHeaderHolder target;

    @UiThread
    public AddHealthSignInHeaderModel$AddHealthSignInHeaderHolder_ViewBinding(
            AddHealthSignInHeaderModel.AddHealthSignInHeaderHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_health_sign_in_header_title, "field 'tvTitle'",
                AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHealthSignInHeaderModel.AddHealthSignInHeaderHolder target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
