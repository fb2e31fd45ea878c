/*
 * Binds and clears the three view fields of RopeV2ChallengeLevelActivity in the ButterKnife
 * pattern. The one-argument constructor looks the views up under the activity's window decor view,
 * and the two-argument one finds each id in the given source and fails on a missing or wrongly
 * typed view. unbind nulls the same three fields and works only once, because the target reference
 * is cleared before the fields.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.chooselevel;
import com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel.RopeV2ChallengeLevelActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;

public class RopeV2ChallengeLevelActivity_ViewBinding implements Unbinder {
    private RopeV2ChallengeLevelActivity target;

    @UiThread
    public RopeV2ChallengeLevelActivity_ViewBinding(RopeV2ChallengeLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        RopeV2ChallengeLevelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.numberTv = null;
        target.mMainTitleLayout = null;
        target.levelRv = null;
    }

    @UiThread
    public RopeV2ChallengeLevelActivity_ViewBinding(RopeV2ChallengeLevelActivity target, View source) {
        this.target = target;

        // Each lookup passes a description of the field, so a failed lookup reports which field
        // could not be bound.
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
        target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
        target.levelRv = Utils.findRequiredViewAsType(source, R.id.level_rv, "field 'levelRv'", RecyclerView.class);
    }
}
