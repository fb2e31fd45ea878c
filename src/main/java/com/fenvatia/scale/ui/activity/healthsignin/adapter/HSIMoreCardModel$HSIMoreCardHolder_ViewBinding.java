/*
 * Fills and later clears the two view fields of an HSIMoreCardHolder: the card and the share text.
 * Each lookup by id throws if the view is missing or has another type. unbind nulls both fields
 * and refuses a second call.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HSIMoreCardModel$HSIMoreCardHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here makes any later unbind throw.
     */
    private HSIMoreCardModel.HSIMoreCardHolder target;

    @UiThread
    public HSIMoreCardModel$HSIMoreCardHolder_ViewBinding(HSIMoreCardModel.HSIMoreCardHolder target, View source) {
        this.target = target;

        target.cvMoreCard = Utils.findRequiredViewAsType(source, R.id.cv_health_sign_in_list_adapter_more_card, "field 'cvMoreCard'", CardView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_list_adapter_share, "field 'tvShare'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HSIMoreCardModel.HSIMoreCardHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvMoreCard = null;
        target.tvShare = null;
    }
}
