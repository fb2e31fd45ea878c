package com.fenvatia.scale.rope.exercise.challenge;
import com.fenvatia.scale.rope.exercise.challenge.ChallengeActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;

/**
 * Binds the activity's view fields, looking each id up under the source view. A missing id or a
 * view of another type throws during binding.
 */
public class ChallengeActivity_ViewBinding implements Unbinder {
    private ChallengeActivity target;

    @UiThread
    public ChallengeActivity_ViewBinding(ChallengeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeActivity_ViewBinding(ChallengeActivity target, View source) {
        this.target = target;

        target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChallengeActivity target = this.target;
        // A second unbind throws here because target is cleared on the first call. The fields are
        // then nulled so the activity no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberTv = null;
        target.recycler = null;
        target.mMainTitleLayout = null;
    }
}
