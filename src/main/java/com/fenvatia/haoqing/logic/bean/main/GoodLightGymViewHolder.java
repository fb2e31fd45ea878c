/*
 * Shows up to four device tiles in one home-list card and keeps them gently bobbing up and down.
 * bind filters the incoming device list, loads a picture into each of the first four remaining
 * entries, shows those tiles, wires their clicks and shifts each tile sideways by an amount that
 * depends on how many devices are shown. A Handler loop repaints every 20 ms: bobFloatingLayouts
 * moves each tile's Y translation between bounds around a base Y. That base Y and the current
 * direction live in view tags set by addFloatingLayout. Clicks go to onDeviceSelected, which
 * either runs a visitor login intercept or opens the device screen and records analytics.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.base.common.DeviceUtils;
import com.fenvatia.haoqing.common.UserManager;
import app.date.DensityUtils;
import galtelin.ScaleDeviceInfoProvider;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;
import app.util2.ClickInterceptListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import homeevents.HomeCardEvents;
import device.jump.DeviceActivityJumpUtil;

public class GoodLightGymViewHolder extends RecyclerView.ViewHolder {

  public LinearLayout gymLayout;
  public ImageDraweeView device1Image;
  public ImageDraweeView device2Image;
  public ImageDraweeView device3Image;
  public ImageDraweeView device4Image;
  public LinearLayout device1Layout;
  public LinearLayout device2Layout;
  public LinearLayout device3Layout;
  public LinearLayout device4Layout;

  private boolean compactMode; // 是否紧凑模式
  /**
   * Holds only the filtered entries from the last bind; its size drives the offsets chosen in
   * applyTranslation.
   */
  private final List<DeviceMainListBean> deviceList = new ArrayList<>();

  /** 飘动列表 */
  private List<LinearLayout> floatingLayouts = new ArrayList<>();
  /** 初始X/Y偏移（dp） */
  private int[] offsetXs = {70, -2, -60, -102};
  /**
   * Entry i of offsetXs and offsetYs is the start point of the i-th layout passed to
   * addFloatingLayout.
   */
  private int[] offsetYs = {-25, -20, 32, 20};

  private final int frameDelay = 20; // 每帧间隔（毫秒）调整速度
  private final int bounceDistance = DensityUtils.dpToPx(5f); // 中心位移
  private final int layoutVariant = 1;

  /**
   * Instance initializers, including animationHandler and bounceDistance, run before initViews, so
   * the loop can start from the constructor.
   */
  public GoodLightGymViewHolder(View itemView) {
    super(itemView);
    initViews();
  }

  /**
   * Recomputes the X offset of every shown tile; in compact mode each tile's offset becomes 0.
   */
  public void setCompactMode(boolean compactMode) {
    this.compactMode = compactMode;
    for (int i = 0; i < deviceList.size(); i++) {
      applyTranslation(i);
    }
  }

  /**
   * The event is posted only when the height actually changes, so repeated binds with the same
   * height do not post it again.
   */
  public void setItemHeight(int height) {
    if (itemView == null) {
      return;
    }
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    if (params.height != height) {
      params.height = height;
      EventBus.getDefault().post(new HomeCardEvents.SetGoodLightGymItemHeightEvent());
    }
  }

  /**
   * The no-argument Handler uses the Looper of the thread that builds this holder. Each message
   * draws one frame and queues the next, so the loop runs until its messages are removed.
   */
  private Handler animationHandler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);

          bobFloatingLayouts(); // 执行飘动效果

          // 继续发送下一个动画帧
          animationHandler.sendEmptyMessageDelayed(1, frameDelay);
        }
      };

  public void startAnimation() {
    // Without this check a second call would start a second loop, and each frame would then move
    // the tiles twice.
    if (!animationHandler.hasMessages(1)) {
      animationHandler.sendEmptyMessage(1);
    }
  }

  public void stopAnimation() {
    if (animationHandler != null) {
      // Clearing the queue ends the loop, because a new frame is queued only from inside
      // handleMessage.
      animationHandler.removeCallbacksAndMessages(null);
    }
  }

  public void bind(List<DeviceMainListBean> deviceList) {
    if (itemView == null) {
      return;
    }
    // Cleared before any early return, so after an empty bind setCompactMode has no tiles to
    // reposition.
    this.deviceList.clear();
    if (deviceList == null || deviceList.size() == 0) {
      setItemHeight(0);
      return;
    }

    // Entries are skipped if they have a negative product id, a name known to
    // ScaleDeviceInfoProvider, or device group 0 or 1.
    List<DeviceMainListBean> showList = new ArrayList<>();
    for (DeviceMainListBean device : deviceList) {
      if (device.getProductId() < 0) {
        continue;
      }

      if (ScaleDeviceInfoProvider.INSTANCE.isKnownDevice(device.getDeviceName())
          || (device.getDeviceGroup() == 0L)
          || (device.getDeviceGroup() == 1L)) {
        continue;
      }
      showList.add(device);
    }

    // An empty filtered list collapses the card to height 0 and leaves its visibility as it was.
    if (showList.size() == 0) {
      setItemHeight(0);
      return;
    }

    this.deviceList.addAll(showList);

    itemView.setVisibility(View.VISIBLE);
    setItemHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Resets all four tiles and their listeners first, so a recycled holder does not keep tiles
    // from an earlier bind that had more devices.
    hideViews(device1Layout, device2Layout, device3Layout, device4Layout);
    // Entries beyond the fourth are kept in deviceList but get no tile. Image sizes shrink from 76
    // to 36 dp as the tiles shrink.
    for (int i = 0; i < showList.size(); i++) {
      DeviceMainListBean device = showList.get(i);
      if (i == 0) {
        device1Image.loadImageResized(device.getProductPictureUrl(), DensityUtils.dpToPx(76f));
        device1Layout.setVisibility(View.VISIBLE);
        device1Layout.setOnClickListener(
            v -> {
              onDevice1Click(device, v);
            });
        applyTranslation(0);

      } else if (i == 1) {
        device2Image.loadImageResized(device.getProductPictureUrl(), DensityUtils.dpToPx(50f));
        device2Layout.setVisibility(View.VISIBLE);
        device2Layout.setOnClickListener(
            v -> {
              onDevice2Click(device, v);
            });
        applyTranslation(1);

      } else if (i == 2) {
        device3Image.loadImageResized(device.getProductPictureUrl(), DensityUtils.dpToPx(47f));
        device3Layout.setVisibility(View.VISIBLE);
        device3Layout.setOnClickListener(
            v -> {
              onDevice3Click(device, v);
            });
        applyTranslation(2);

      } else if (i == 3) {
        device4Image.loadImageResized(device.getProductPictureUrl(), DensityUtils.dpToPx(36f));
        device4Layout.setVisibility(View.VISIBLE);
        device4Layout.setOnClickListener(
            v -> {
              onDevice4Click(device, v);
            });
        applyTranslation(3);
      }
    }
  }

  private void hideViews(View... views) {
    for (View view : views) {
      view.setVisibility(View.GONE);
      view.setOnClickListener(null);
    }
  }

  @SensorsDataInstrumented
  private void onDevice1Click(DeviceMainListBean device, View v) {
    onDeviceSelected(device);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onDevice2Click(DeviceMainListBean device, View v) {
    onDeviceSelected(device);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onDevice3Click(DeviceMainListBean device, View v) {
    onDeviceSelected(device);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @SensorsDataInstrumented
  private void onDevice4Click(DeviceMainListBean device, View v) {
    onDeviceSelected(device);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * The user id 199999999 is treated as a visitor. An intercept listener with an empty
   * onValidClick is fired with a null view, and the method then returns without navigating.
   */
  private void onDeviceSelected(DeviceMainListBean bean) {
    // 游客用户ID
    if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
      new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
        @Override
        public void onValidClick(View v) {}
      }.onClick(null);
      return;
    }

    DeviceActivityJumpUtil.jumpToDevice(itemView.getContext(), bean.getDeviceName(), bean.getName(), bean.getMacNo());
    SensorsTracker.getInstance().trackDeviceClick(bean.getProductName());
  }

  /**
   * Sets the X offset of one tile from the shown count. For example, tile 0 with three devices
   * moves 60 dp right, and tile 1 with two devices moves 42 dp left. Any variant of 3 or more
   * falls to the fourth tile. This overwrites the X set by addFloatingLayout.
   */
  private void applyTranslation(int variant) {
    int size = deviceList.size();
    int offset;

    if (variant == 0) {
      offset =
          compactMode
              ? 0
              : (size == 1 ? 0 : size == 2
                  ? DensityUtils.dpToPx(30f) : size == 3
                  ? DensityUtils.dpToPx(60f) : DensityUtils.dpToPx(70f));
      if (device1Layout != null) {
        device1Layout.setTranslationX(offset);
      }

    } else if (variant == 1) {
      offset =
          compactMode
              ? 0
              : (size == 1 ? DensityUtils.dpToPx(-2f) : size == 2
                  ? DensityUtils.dpToPx(-42f) : size == 3
                  ? DensityUtils.dpToPx(-12f) : DensityUtils.dpToPx(-2f));
      if (device2Layout != null) {
        device2Layout.setTranslationX(offset);
      }

    } else if (variant == 2) {
      // Tile 3 moves 70 dp left when exactly three devices are shown, and 60 dp left otherwise.
      offset = compactMode ? 0 : (size == 3 ? DensityUtils.dpToPx(-70f) : DensityUtils.dpToPx(-60f));
      if (device3Layout != null) {
        device3Layout.setTranslationX(offset);
      }

    } else {
      offset = compactMode ? 0 : DensityUtils.dpToPx(-102f);
      if (device4Layout != null) {
        device4Layout.setTranslationX(offset);
      }
    }
  }

  /**
   * Each frame moves a tile 0.6 px in its tag direction, about 30 px per second at a 20 ms frame.
   * It reverses once it gets more than bounceDistance from its base Y.
   */
  private void bobFloatingLayouts() {
    for (int i = 0; i < floatingLayouts.size(); i++) {
      LinearLayout layoutView = floatingLayouts.get(i);
      float originalY = (Float) layoutView.getTag(R.id.id_integral_hubble_original_y);
      boolean isUp = (Boolean) layoutView.getTag(R.id.id_integral_hubble_isUp);

      float newY = isUp ? layoutView.getTranslationY() - 0.6f : layoutView.getTranslationY() + 0.6f;
      float diff = newY - originalY;

      // Moving toward larger Y past the bound: clamp to base plus bounceDistance and flip the tile
      // to move up. For example, with a 5 dp bound and base -25 dp, the tile swings between -30
      // and -20 dp.
      if (diff > bounceDistance) {
        newY = originalY + bounceDistance;
        layoutView.setTag(R.id.id_integral_hubble_isUp, true);
      } else if (diff < -bounceDistance) {
        newY = originalY - bounceDistance;
        layoutView.setTag(R.id.id_integral_hubble_isUp, false);
      }

      layoutView.setTranslationY(newY);
    }
  }

  /**
   * The view's layout params must be LinearLayout.LayoutParams, or the cast fails.
   */
  private void setViewSize(View view, int dpW, int dpH) {
    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) view.getLayoutParams();
    p.width = DensityUtils.dpToPx(dpW);
    p.height = DensityUtils.dpToPx(dpH);
    view.setLayoutParams(p);
  }

  private void initViews() {
    // Must run before addFloatingLayout, because makePoint reads compactMode.
    compactMode = DeviceUtils.isCompactScreen(ActivityStack.getInstance().getTopActivity());

    gymLayout = itemView.findViewById(R.id.ll_good_light_gym);
    device1Image = itemView.findViewById(R.id.iv_device1);
    device2Image = itemView.findViewById(R.id.iv_device2);
    device3Image = itemView.findViewById(R.id.iv_device3);
    device4Image = itemView.findViewById(R.id.iv_device4);
    device1Layout = itemView.findViewById(R.id.ll_device1);
    device2Layout = itemView.findViewById(R.id.ll_device2);
    device3Layout = itemView.findViewById(R.id.ll_device3);
    device4Layout = itemView.findViewById(R.id.ll_device4);

    setViewSize(device1Layout, 200, 200);
    setViewSize(device2Layout, 148, 148);
    setViewSize(device3Layout, 120, 120);
    setViewSize(device4Layout, 88, 88);

    // Call order matters: pickStartPoint uses the list size before each add, so the first layout
    // gets offset index 0.
    addFloatingLayout(device1Layout, true);
    addFloatingLayout(device2Layout, false);
    addFloatingLayout(device3Layout, true);
    addFloatingLayout(device4Layout, false);

    startAnimation();
  }

  // 添加飘动布局
  private void addFloatingLayout(LinearLayout layout, boolean isUpFirst) {
    // Also stores the start Y as the tile's base Y and its first move direction, for
    // bobFloatingLayouts to read.
    Point startPoint = pickStartPoint();
    layout.setTranslationX(startPoint.x);
    layout.setTranslationY(startPoint.y);
    layout.setTag(R.id.id_integral_hubble_original_y, (float) startPoint.y); // 存储原始Y坐标
    layout.setTag(R.id.id_integral_hubble_isUp, isUpFirst); // 存储飘动方向标志位
    // Fades the tile in from transparent over 500 ms, separate from the bobbing loop.
    ObjectAnimator favAnimator = ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f);
    favAnimator.setDuration(500);
    favAnimator.start();
    floatingLayouts.add(layout);
  }

  // 分配初始起点
  private Point pickStartPoint() {
    // Taken modulo 4, so a fifth layout would reuse the first start point.
    int index = floatingLayouts.size() % 4;
    int dx = offsetXs[index];
    int dy = offsetYs[index];
    return makePoint(dx, dy);
  }

  /**
   * Converts dp to px. In compact mode X is always 0, while Y keeps its offset.
   */
  private Point makePoint(int dx, int dy) {
    Point p = new Point();
    if (compactMode) p.x = 0;
    else p.x = DensityUtils.dpToPx(dx);
    p.y = DensityUtils.dpToPx(dy);
    return p;
  }
}
