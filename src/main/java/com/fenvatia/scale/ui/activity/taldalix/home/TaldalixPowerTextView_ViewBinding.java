/*
 * Connects TaldalixPowerTextView's two fields to their children by id and clears them again on
 * unbind.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.GradientColorTextView;

public class TaldalixPowerTextView_ViewBinding implements Unbinder {

    private TaldalixPowerTextView target;

    @UiThread
    public TaldalixPowerTextView_ViewBinding(TaldalixPowerTextView target) {
        // Uses the target view itself as the root for the id lookups.
        this(target, target);
    }

    @UiThread
    public TaldalixPowerTextView_ViewBinding(TaldalixPowerTextView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type.
        target.mPowerTv = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mPowerTv'", GradientColorTextView.class);
        target.mUnitIv = Utils.findRequiredViewAsType(source, R.id.iv_unit, "field 'mUnitIv'", ImageView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        TaldalixPowerTextView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes a second unbind throw instead of clearing twice.
        this.target = null;

        target.mPowerTv = null;
        target.mUnitIv = null;
    }
}
