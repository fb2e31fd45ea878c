package com.fenvatia.scale.rope.exercise.challenge;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeGapActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.running.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.dralerex.main.train.views.CountCircularView;

/**
 * Binds the count-mode running screen's five views. A missing id or a view of the wrong type
 * throws.
 */
public class ChallengeGapActivity_ViewBinding implements Unbinder {
    private ChallengeGapActivity target;

    @UiThread
    public ChallengeGapActivity_ViewBinding(ChallengeGapActivity target) {
        // The one-argument form binds against the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeGapActivity_ViewBinding(ChallengeGapActivity target, View source) {
        this.target = target;

        target.timeOrNumTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeOrNumTv'", TextView.class);
        target.countCircularView = Utils.findRequiredViewAsType(source, R.id.ropev1_train_count_mode_target_layout, "field 'countCircularView'", CountCircularView.class);
        target.energyTv = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'energyTv'", TextView.class);
        target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
        target.stopLayout = Utils.findRequiredViewAsType(source, R.id.stop_layout, "field 'stopLayout'", RunStopButtonRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeGapActivity target = this.target;
        // A repeated unbind throws because target is cleared first. Nulling the fields lets the
        // activity release its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeOrNumTv = null;
        target.countCircularView = null;
        target.energyTv = null;
        target.mMainTitleLayout = null;
        target.stopLayout = null;
    }
}
