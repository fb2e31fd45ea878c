/*
 * Binds NewTargetRecommendFragment's injected view fields and click handlers to the inflated
 * layout, acting as its ButterKnife Unbinder. The constructor looks up each required view by id
 * and writes it into the fragment. It then routes clicks on the two tip views to onClickEvent.
 * unbind reverses all of this.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtarge.charview.NewTargetPlanCalendarLayout;

public class NewTargetRecommendFragment_ViewBinding implements Unbinder {
    private NewTargetRecommendFragment target;

    /**
     * Kept so that unbind can remove the listeners attached here.
     */
    private View viewFoodTip;
    private View viewTip;

    @UiThread
    public NewTargetRecommendFragment_ViewBinding(final NewTargetRecommendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout ids and field types must stay in step.
        target.mRecommendlayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mRecommendlayout'", LinearLayout.class);
        target.calendarFrameLayout = Utils.findRequiredViewAsType(source, R.id.calenderLayout, "field 'calendarFrameLayout'", NewTargetPlanCalendarLayout.class);
        target.sportRecycle = Utils.findRequiredViewAsType(source, R.id.sport_recycle, "field 'sportRecycle'", RecyclerView.class);
        target.foodRecycle = Utils.findRequiredViewAsType(source, R.id.food_recycle, "field 'foodRecycle'", RecyclerView.class);
        target.mCardTipsCard = Utils.findRequiredViewAsType(source, R.id.card_tips, "field 'mCardTipsCard'", LinearLayout.class);
        target.mAdvTv = Utils.findRequiredViewAsType(source, R.id.tv_adv, "field 'mAdvTv'", TextView.class);

        target.sportRestLayout = Utils.findRequiredViewAsType(source, R.id.ll_sport_rest, "field 'sportRestLayout'", ConstraintLayout.class);
        target.mAdvLayout = Utils.findRequiredViewAsType(source, R.id.ll_adv_layout, "field 'mAdvLayout'", LinearLayout.class);


        View view = Utils.findRequiredView(source, R.id.ll_food_tip, "method 'onClickEvent'");
        viewFoodTip = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens one dialog
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEvent(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tip, "method 'onClickEvent'");
        viewTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEvent(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTargetRecommendFragment target = this.target;
        // A second unbind throws. target is cleared first, so any repeat call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecommendlayout = null;
        target.calendarFrameLayout = null;
        target.sportRecycle = null;
        target.foodRecycle = null;
        target.mCardTipsCard = null;
        target.mAdvTv = null;

        target.sportRestLayout = null;
        target.mAdvLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        viewFoodTip.setOnClickListener(null);
        viewFoodTip = null;
        viewTip.setOnClickListener(null);
        viewTip = null;
    }
}
