/*
 * Binds the views of a BodyScoreView from a source view and clears them again. The constructor
 * looks up each id in the source and assigns the result to the matching package-private field of
 * the target. unbind nulls the same fields and can succeed only once per binding.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public class BodyScoreView_ViewBinding implements Unbinder {
    private BodyScoreView target;

    /**
     * The one-argument form uses the view itself as the source, since BodyScoreView inflates its
     * layout into itself.
     */
    @UiThread
    public BodyScoreView_ViewBinding(BodyScoreView target) {
        this(target, target);
    }

    @UiThread
    public BodyScoreView_ViewBinding(BodyScoreView target, View source) {
        this.target = target;

        // The ids and types here must match the @BindView annotations in BodyScoreView, field by
        // field.
        target.mValueTv = Utils.f(source, R.id.tv_value, "field 'mValueTv'", TextView.class);
        target.mUnitTv = Utils.f(source, R.id.tv_left_unit, "field 'mUnitTv'", TextView.class);
        target.mScoreTv = Utils.f(source, R.id.tv_score, "field 'mScoreTv'", TextView.class);
        target.mTypeTv = Utils.f(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
        target.mDetailIv = Utils.f(source, R.id.iv_detail, "field 'mDetailIv'", ImageView.class);
        target.mTypeTv2 = Utils.f(source, R.id.tv_type_2, "field 'mTypeTv2'", TextView.class);
        target.mValueLayout = Utils.f(source, R.id.ll_value, "field 'mValueLayout'", LinearLayout.class);
        target.constraintLayout = Utils.f(source, R.id.ll_title, "field 'constraintLayout'", ConstraintLayout.class);
        target.mBodyStatusView = Utils.f(source, R.id.body_status_view, "field 'mBodyStatusView'", CustomBlockLayout.class);
        target.mBodyStatusTv = Utils.f(source, R.id.tv_body_status, "field 'mBodyStatusTv'", TextView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        BodyScoreView target = this.target;
        // target is cleared on the first call, so a second unbind throws. Nulling the fields drops
        // this binding's view references from the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mValueTv = null;
        target.mUnitTv = null;
        target.mScoreTv = null;
        target.mTypeTv = null;
        target.mDetailIv = null;
        target.mTypeTv2 = null;
        target.mValueLayout = null;
        target.constraintLayout = null;
        target.mBodyStatusView = null;
        target.mBodyStatusTv = null;
    }
}
