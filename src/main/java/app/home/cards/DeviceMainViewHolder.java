/*
 * Drives the home-screen device bubble card. bindDevices filters the device list, fills up to four
 * fixed bubble slots with product images and click handlers, and shifts each slot horizontally by
 * how many devices remain. initViews, run from the constructor, sizes the slots and gives each a
 * starting offset and float direction stored as view tags. It then starts a Handler loop that
 * calls floatLayouts every frameDelay ms so the bubbles bob; the loop runs until cancelFloat
 * clears it. The visitor flag zeroes horizontal offsets in both the initial placement and
 * applyLayoutOffset.
 */
package app.home.cards;

import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.scale.R;

import app.util2.ClickInterceptListener;

import app.util7.DisplayUtils;
import app.util7.UserInfoUtil;

import device.jump.DeviceActivityJumpUtil;

import galtelin.ScaleDeviceInfoProvider;

import fold.FoldUtil;

import analytics2.SensorsTracker;

import homeevents.HomeCardEvents;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/* 首页设备气泡卡片：最多显示四个设备，并让它们上下浮动 */
public class DeviceMainViewHolder extends RecyclerView.ViewHolder {

    public final int columns = 1;
    /**
     * At 0.6 px per frame, a 20 ms interval moves each bubble about 30 px per second.
     */
    public final int frameDelay = 20; // 浮动动画的帧间隔（毫秒）

    public LinearLayout device1Layout;
    public LinearLayout device2Layout;
    public LinearLayout device3Layout;
    public LinearLayout device4Layout;
    /**
     * Holds every device that passed filtering, including any past the fourth; its size picks the
     * branch in applyLayoutOffset, and it is cleared at the start of each bind.
     */
    public final List<DeviceMainListBean> devices = new ArrayList<>();

    public boolean visitor;
    public LinearLayout goodLightGymLayout;
    public ImageDraweeView device1Image;
    public ImageDraweeView device2Image;
    public ImageDraweeView device3Image;
    public ImageDraweeView device4Image;
    /**
     * Slots animated by floatLayouts, in insertion order; that order also picks each slot's entry
     * in xOffsets and yOffsets through nextOffset.
     */
    public List<LinearLayout> floatingLayouts = new ArrayList<>();
    /**
     * These x values equal the four-or-more case in applyLayoutOffset, so they are only starting
     * positions until a bind adjusts them.
     */
    public int[]xOffsets = {70, -2, -60, -102}; // 水平偏移位置
    public int[]yOffsets = {-25, -20, 32, 20}; // 垂直偏移位置
    /**
     * Largest distance, in pixels, a bubble drifts above or below its stored original Y.
     */
    public final int floatRange = DisplayUtils.dpToPx(5);
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread creating the
     * holder; each what-1 message runs one frame and posts the next, keeping a single message
     * chain alive.
     */
    public Handler animationHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            floatLayouts();
            animationHandler.sendEmptyMessageDelayed(1, frameDelay);
        }
    };


    /**
     * Changes the item's RecyclerView layout params in place and posts
     * SetGoodLightGymItemHeightEvent only when the height differs, so repeated binds at the same
     * height post nothing; bindDevices passes 0 to collapse and WRAP_CONTENT to show.
     */
    public void setItemHeight(int height) {
        if (itemView != null) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (params.height != height) {
                params.height = height;
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeCardEvents.SetGoodLightGymItemHeightEvent());
            }
        }
    }

    /**
     * Sets one slot's X translation from the total device count, overriding the X from
     * addFloatingLayout; in visitor mode it is always 0. Example: three devices give slots 0, 1, 2
     * offsets of 60, -12 and -70 dp, four or more give 70, -2, -60, -102 dp, and a single device
     * leaves slot 0 at 0.
     */
    public final void applyLayoutOffset(int index) {
        int count = devices.size();
        int offset = 0;

        if (index == 0) {
            if (visitor || count == 1) {
                offset = 0;
            } else if (count == 2) {
                offset = DisplayUtils.dpToPx(30);
            } else if (count == 3) {
                offset = DisplayUtils.dpToPx(60);
            } else { // count >= 4
                offset = DisplayUtils.dpToPx(70);
            }
            if (device1Layout  != null) {
                device1Layout.setTranslationX(offset);
            }
        } else if (index == 1) {
            if (visitor) {
                offset = 0;
            } else if (count == 2) {
                offset = DisplayUtils.dpToPx(-42);
            } else if (count == 3) {
                offset = DisplayUtils.dpToPx(-12);
            } else { // count >= 4;
                offset = DisplayUtils.dpToPx(-2);
            }
            if (device2Layout != null) {
                device2Layout.setTranslationX(offset);
            }
        } else if (index == 2) {
            if (visitor) {
                offset = 0;
            }else if (count == 3) {
                offset = DisplayUtils.dpToPx(-70);
            } else { // count >= 4
                offset = DisplayUtils.dpToPx(-60);
            }
            if (device3Layout != null) {
                device3Layout.setTranslationX(offset);
            }
        } else { // index >= 3
            if (visitor) {
                offset = 0;
            } else {
                offset = DisplayUtils.dpToPx(-102);
            }
            if (device4Layout != null) {
                device4Layout.setTranslationX(offset);
            }
        }
    }


    public DeviceMainViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews();
    }
    /**
     * Moves each slot 0.6 px per frame, up when its isUp tag is true, and at floatRange from its
     * original Y clamps it and flips the tag. Example: floatRange 15 px, original Y -60; a slot
     * moving down reaches -45, is held there and turns up. Both tags must already be set, as
     * addFloatingLayout does.
     */
    public final void floatLayouts() {
        for (int i = 0; i < floatingLayouts.size(); i++) {
            LinearLayout view = floatingLayouts.get(i);
            float originalY = (float) view.getTag(R.id.id_integral_hubble_original_y);
            boolean isUp = (Boolean) view.getTag(R.id.id_integral_hubble_isUp);
            float currentY = isUp ? view.getTranslationY() - 0.6f : view.getTranslationY() + 0.6f;

            // 控制移动范围
            if (currentY - originalY > floatRange) {
                currentY = originalY + floatRange;
                view.setTag(R.id.id_integral_hubble_isUp, true);
            } else if (currentY - originalY < -floatRange) {
                currentY = originalY - floatRange;
                view.setTag(R.id.id_integral_hubble_isUp, false);
            }

            // 设置更新后的位置
            view.setTranslationY(currentY);
        }
    }
    private void initViews() {
        // Must be set before the addFloatingLayout calls, since buildOffsetPoint reads it for the
        // starting X.
        visitor = FoldUtil.isTabletActivity(ActivityStack.getInstance().getTopActivity());
        goodLightGymLayout = itemView.findViewById(R.id.ll_good_light_gym);
        device1Image = itemView.findViewById(R.id.iv_device1);
        device2Image = itemView.findViewById(R.id.iv_device2);
        device3Image = itemView.findViewById(R.id.iv_device3);
        device4Image = itemView.findViewById(R.id.iv_device4);

        device1Layout = itemView.findViewById(R.id.ll_device1);
        device2Layout = itemView.findViewById(R.id.ll_device2);
        device3Layout = itemView.findViewById(R.id.ll_device3);
        device4Layout = itemView.findViewById(R.id.ll_device4);

        // Sizes are in dp; each cast in setLayoutSize needs the slot's params to be
        // LinearLayout.LayoutParams.
        setLayoutSize(device1Layout, 200, 200);
        setLayoutSize(device2Layout, 148, 148);
        setLayoutSize(device3Layout, 120, 120);
        setLayoutSize(device4Layout, 88, 88);

        // Order matters: each call takes the offset pair at the current list size, so device1 gets
        // index 0; neighbouring slots start in opposite directions.
        addFloatingLayout(device1Layout, true);
        addFloatingLayout(device2Layout, false);
        addFloatingLayout(device3Layout, true);
        addFloatingLayout(device4Layout, false);
        scheduleFloat();
    }

    /**
     * Clearing the listener as well keeps a slot that is not rebound from opening a device from an
     * earlier bind.
     */
    public final void hideViews(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
            v.setOnClickListener(null);
        }
    }
    /**
     * The hasMessages check stops a second chain from starting, which would run floatLayouts twice
     * per interval and double the speed.
     */
    public void scheduleFloat() {
        if (!animationHandler.hasMessages(1)) {
            animationHandler.sendEmptyMessage(1);
        }
    }
    /**
     * A user whose id equals the fixed value gets a ClickInterceptListener with
     * LOGIN_CONFIRM_INTERCEPT, fired with a null view; any other user goes to jumpToDevice with
     * the bean's device name, name and MAC, and the click is tracked by product name.
     */
    public final void onDeviceClick(DeviceMainListBean bean) {
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {
                }
            }.onClick(null);
        }else {

            DeviceActivityJumpUtil.jumpToDevice(itemView.getContext(), bean.getDeviceName(), bean.getName(), bean.getMacNo());
            SensorsTracker.getInstance().trackHardBubbleClick(bean.getProductName());
        }
    }

    /**
     * Rebinds from scratch; an empty or fully filtered list collapses the card to height 0 and
     * returns without touching the slots.
     */
    public void bindDevices(List<DeviceMainListBean> datas){
        if (itemView == null) {
            return;
        }
        devices.clear();
        if(datas == null || datas.size()== 0){
            setItemHeight(0);
            return;
        }
        // Keeps devices with a non-negative product id, not reported as known by
        // ScaleDeviceInfoProvider, and with a group other than 0 or 1; each stage collects to a
        // new list, so datas no longer refers to the caller's list.
        datas = datas.stream()
                     .filter(deviceMainListBean -> deviceMainListBean.getProductId() >= 0)
                     .collect(Collectors.toList())
                     .stream()
                     .filter(deviceMainListBean -> !ScaleDeviceInfoProvider.INSTANCE
                                                                                    .isKnownDevice(deviceMainListBean.getDeviceName()))
                     .collect(Collectors.toList())
                     .stream()
                     .filter(deviceMainListBean -> deviceMainListBean.getDeviceGroup() != 0
                         && deviceMainListBean.getDeviceGroup() != 1)
                     .collect(Collectors.toList());
        if(datas.size() == 0){
            setItemHeight(0);
            return;
        }
        devices.addAll(datas);
        itemView.setVisibility(View.VISIBLE);
        setItemHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // All four slots are hidden first and only the first min(size, 4) shown again, so a
        // shorter list leaves no stale bubbles.
        hideViews(device1Layout, device2Layout, device3Layout, device4Layout);
        for (int i = 0; i < datas.size(); i++) {
            DeviceMainListBean bean = datas.get(i);
            if (i == 0) {
                // Resize targets shrink by slot: 76, 50, 47 and 36 dp. Each lambda captures its
                // own iteration's bean.
                device1Image.loadImageResized(bean.getProductPictureUrl(), DisplayUtils.dpToPx(76));
                device1Layout.setVisibility(View.VISIBLE);
                device1Layout.setOnClickListener(v -> {
                    onDeviceClick(bean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Runs after devices is filled, since the offset needs the full count.
                applyLayoutOffset(i);
            } else if (i == 1) {
                device2Image.loadImageResized(bean.getProductPictureUrl(), DisplayUtils.dpToPx(50));
                device2Layout.setVisibility(View.VISIBLE);
                device2Layout.setOnClickListener(v -> {
                    onDeviceClick(bean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                applyLayoutOffset(i);
            } else if (i == 2) {
                device3Image.loadImageResized(bean.getProductPictureUrl(), DisplayUtils.dpToPx(47));
                device3Layout.setVisibility(View.VISIBLE);
                device3Layout.setOnClickListener(v -> {
                    onDeviceClick(bean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                applyLayoutOffset(i);
            } else if (i == 3) {
                device4Image.loadImageResized(bean.getProductPictureUrl(), DisplayUtils.dpToPx(36));
                device4Layout.setVisibility(View.VISIBLE);
                device4Layout.setOnClickListener(v -> {
                    onDeviceClick(bean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                applyLayoutOffset(i);
            }
        }
    }

    public final void setLayoutSize(View view, int widthDp, int heightDp  ) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = DisplayUtils.dpToPx(widthDp);
        params.height = DisplayUtils.dpToPx(heightDp);
        view.setLayoutParams(params);
    }

    /**
     * Records the starting Y as the centre of the float range and fades the slot in over 500 ms;
     * the list add comes last so nextOffset saw this slot's own index.
     */
    public final void addFloatingLayout(LinearLayout layout, boolean isUp) {
        Point point = nextOffset();
        layout.setTranslationX(point.x);
        layout.setTranslationY(point.y);
        layout.setTag(R.id.id_integral_hubble_original_y, (float)point.y);
        layout.setTag(R.id.id_integral_hubble_isUp, isUp); // 存储上下移动状态
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.start();

        floatingLayouts.add(layout);
    }

    /**
     * Wraps every four slots; a fifth slot would reuse the first pair.
     */
    public final Point nextOffset() {
        int index = floatingLayouts.size() % 4;
        return buildOffsetPoint(xOffsets[index], yOffsets[index]);
    }

    /**
     * Removing every pending message ends the self-posting loop; scheduleFloat resumes it.
     */
    public void cancelFloat() {
        if (animationHandler != null) {
            animationHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Converts dp to pixels; visitor mode zeroes only X.
     */
    public final Point buildOffsetPoint(int offsetX, int offsetY) {
        Point point = new Point();
        if (visitor) {
            point.x = 0;
        } else {
            point.x = DisplayUtils.dpToPx(offsetX);
        }
        point.y = DisplayUtils.dpToPx(offsetY);
        return point;
    }

    /**
     * Reapplies X for each bound device index; Y and the stored original Y are unchanged.
     */
    public void setVisitorMode(boolean isVisitor) {
        visitor = isVisitor;
        for (int j = 0; j < devices.size(); j++) {
            applyLayoutOffset(j);
        }
    }
}
