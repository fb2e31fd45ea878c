/*
 * Binds MyMedalActivity's layout views to its fields and attaches a debounced click listener to
 * three views: the medal count text, its unit label and its icon. All three call onClickEvent,
 * whose switch treats the three ids alike. Only the count text is also stored in a field; the unit
 * and icon are looked up just to receive the listener. unbind, allowed once, nulls the fields and
 * removes all three listeners. The constructor needs the activity's layout already inflated.
 */
package com.fenvatia.scale.ui.activity.medal.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.rope.RopeV2AutoMeasureViewPager;

public class MyMedalActivity_ViewBinding implements Unbinder {
  private MyMedalActivity target;

  /**
   * Each of these three views is kept only so unbind can clear its click listener.
   */
  private View viewMedalNum;

  private View viewMedalNumUnit;

  private View viewMedalNumIcon;

  @UiThread
  public MyMedalActivity_ViewBinding(MyMedalActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set; a missing
    // id throws from the required lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMedalActivity_ViewBinding(final MyMedalActivity target, View source) {
    this.target = target;

    View view;
    target.mCustomTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mCustomTitleView'", CustomTitleView.class);
    target.mCustomScrollView = Utils.findRequiredViewAsType(source, R.id.target_home_scrollview, "field 'mCustomScrollView'", CustomScrollView.class);
    // The count text is looked up once and used for both the field and the click listener, so the
    // view passed to onClickEvent is this same TextView.
    view = Utils.findRequiredView(source, R.id.tv_meadl_num, "field 'mTextViewMedalNum' and method 'onClickEvent'");
    target.mTextViewMedalNum = Utils.castView(view, R.id.tv_meadl_num, "field 'mTextViewMedalNum'", TextView.class);
    viewMedalNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.medalWearImg = Utils.findRequiredViewAsType(source, R.id.iv_medal_wear, "field 'medalWearImg'", ImageDraweeView.class);
    target.medalUnWearTv = Utils.findRequiredViewAsType(source, R.id.iv_medal_unwear, "field 'medalUnWearTv'", TextView.class);
    target.lightView = Utils.findRequiredViewAsType(source, R.id.medal_wear_light_view, "field 'lightView'", CustomLottieView.class);
    target.medalWearLayout = Utils.findRequiredViewAsType(source, R.id.medal_wear_layout, "field 'medalWearLayout'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", EnhanceTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", RopeV2AutoMeasureViewPager.class);
    // The description names only the method because this view has no field to fill.
    view = Utils.findRequiredView(source, R.id.tv_meadl_num_unit, "method 'onClickEvent'");
    viewMedalNumUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meadl_num, "method 'onClickEvent'");
    viewMedalNumIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMedalActivity target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCustomTitleView = null;
    target.mCustomScrollView = null;
    target.mTextViewMedalNum = null;
    target.medalWearImg = null;
    target.medalUnWearTv = null;
    target.lightView = null;
    target.medalWearLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are detached because each one captures the activity through target.
    viewMedalNum.setOnClickListener(null);
    viewMedalNum = null;
    viewMedalNumUnit.setOnClickListener(null);
    viewMedalNumUnit = null;
    viewMedalNumIcon.setOnClickListener(null);
    viewMedalNumIcon = null;
  }
}
