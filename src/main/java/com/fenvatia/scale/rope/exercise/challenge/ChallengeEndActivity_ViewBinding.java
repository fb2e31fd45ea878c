package com.fenvatia.scale.rope.exercise.challenge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;

/**
 * Binds the result screen's eight views. The one-argument constructor uses the window's decor view
 * as the root, and a missing id or a view of another type throws during binding.
 */
public class ChallengeEndActivity_ViewBinding implements Unbinder {
    private ChallengeEndActivity target;

    @UiThread
    public ChallengeEndActivity_ViewBinding(ChallengeEndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeEndActivity_ViewBinding(ChallengeEndActivity target, View source) {
        this.target = target;

        target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
        target.isSuccImg = Utils.findRequiredViewAsType(source, R.id.img_isSucc, "field 'isSuccImg'", ImageView.class);
        target.isSuccTv = Utils.findRequiredViewAsType(source, R.id.tv_isSucc, "field 'isSuccTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
        target.speedTv = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'speedTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
        target.energyTv = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'energyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeEndActivity target = this.target;
        // unbind is allowed once. The target is cleared first so a repeat call throws, then each
        // view field is nulled so the activity drops its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainTitleLayout = null;
        target.isSuccImg = null;
        target.isSuccTv = null;
        target.dateTv = null;
        target.speedTv = null;
        target.timeTv = null;
        target.numTv = null;
        target.energyTv = null;
    }
}
