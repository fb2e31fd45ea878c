/*
 * Binds the home fragment's views and click handlers ButterKnife-style. The constructor looks up
 * each required view in source by ID and assigns it to the fragment's package-visible field; a
 * missing view or wrong type throws with the quoted description. The rank image, settings icon and
 * left icon get debounced listeners that all route to target.Click. unbind nulls every field,
 * removes the three listeners and can run only once.
 */
package com.fenvatia.scale.rope.main;
import app.rope.home.RopeHomeFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.fenvatia.scale.R;
import com.fenvatia.scale.rope.view.HomeBleStatusView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChallengeView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChartView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainCourseView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainLatestTrainView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTotalDataView;
import com.fenvatia.scale.ui.view.CustomNestedScrollView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;

public class RopeHomeFragment_ViewBinding implements Unbinder {
  private RopeHomeFragment target;

  /**
   * The click-source views are kept so unbind can detach their listeners; the settings and left
   * icons have no field in the fragment.
   */
  private View viewRankImg;

  private View viewSetting;

  private View viewLeft;

  @UiThread
  public RopeHomeFragment_ViewBinding(final RopeHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'mMainScrollView'", CustomNestedScrollView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.ble_status, "field 'statusView'", HomeBleStatusView.class);
    target.ropeNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'ropeNameTv'", TextView.class);
    target.redImage = Utils.findRequiredView(source, R.id.id_me_red_dot_view, "field 'redImage'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ropev1_title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.staticsView = Utils.findRequiredViewAsType(source, R.id.staticsView, "field 'staticsView'", RopeV2MainTotalDataView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", RopeV2MainChartView.class);
    target.latestTrainView = Utils.findRequiredViewAsType(source, R.id.latestTrainView, "field 'latestTrainView'", RopeV2MainLatestTrainView.class);
    target.challengeView = Utils.findRequiredViewAsType(source, R.id.challengeView, "field 'challengeView'", RopeV2MainChallengeView.class);
    target.courseView = Utils.findRequiredViewAsType(source, R.id.courseView, "field 'courseView'", RopeV2MainCourseView.class);
    // rankImg is found once as a plain View and then cast, so the same instance serves as both the
    // fragment field and the click source.
    view = Utils.findRequiredView(source, R.id.rankImg, "field 'rankImg' and method 'Click'");
    target.rankImg = Utils.castView(view, R.id.rankImg, "field 'rankImg'", CustomLottieView.class);
    viewRankImg = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // which prevents double-opening screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'Click'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_left_iv, "method 'Click'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RopeHomeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null, which is why the fragment's callbacks null-check views
    // such as statusView and titleLayout.
    target.mMainScrollView = null;
    target.statusView = null;
    target.ropeNameTv = null;
    target.redImage = null;
    target.titleLayout = null;
    target.staticsView = null;
    target.chartView = null;
    target.latestTrainView = null;
    target.challengeView = null;
    target.courseView = null;
    target.rankImg = null;
    target.banner = null;

    // Removing the listeners drops their references to the fragment, so the views no longer point
    // back to it.
    viewRankImg.setOnClickListener(null);
    viewRankImg = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
