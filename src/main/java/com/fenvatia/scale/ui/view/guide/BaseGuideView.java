/*
 * Draws a full-screen guide overlay over the host Activity: a dimmed mask with holes cut around
 * target views, plus arrow images and text labels placed around those targets. pageDataList holds
 * one builder per page, and page picks which one is shown. show3 checks the data, turns off
 * SensorsData auto-tracking, registers this view as a global layout listener and adds it to the
 * decor view. Each layout callback calls initialize, which builds the paints and child views once
 * through drawItem2; onDraw paints the mask and holes. dismiss posts a teardown that detaches the
 * view, restores auto-tracking and clears the data.
 */
package com.fenvatia.scale.ui.view.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.guide.item.ArrowGuideItem;
import com.fenvatia.scale.ui.view.guide.item.BaseGuideTextView;
import com.fenvatia.scale.ui.view.guide.item.GuideItem;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * 蒙层引导页
 * <p>
 * 作用：弹窗-强制引导页面的自定义弹窗
 */
public class BaseGuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Log tag used by every error message in this class.
     */
    private final String tag = BaseGuideView.class.getSimpleName();

    /**
     * Created in initialize and set to null by reset, so it only holds a paint between those two
     * calls; drawItem2 sets its color and drawBackground2 fills the mask with it.
     */
    private Paint maskPaint;                // 蒙层画笔
    private Paint holePaint;                // 挖洞画笔
    private PorterDuffXfermode clearXfermode;   // 清除模式

    /**
     * Indexed by page; each builder's steps supply the target views, hole shapes, arrows and
     * labels for that page.
     */
    private List<GuideItem.Builder> pageDataList;                   // 新手引导页面数据
    private View.OnClickListener finishListener;                    // 结束事件
    /**
     * Indexed by page, not by step: a NEXT label on page n invokes listenerList.get(n).
     */
    private List<View.OnClickListener> listenerList;                // 下一步点击事件回调
    private final Context context;
    private int page;            // 当前页，0：第1步
    /**
     * Set by stopDrawing after a NEXT click; drawBackground2 then paints the mask with no holes,
     * and drawItem2 returns before adding arrows or labels.
     */
    private boolean stopped;     // 停止绘制
    /**
     * Stops the global layout listener, which fires on every layout pass, from rebuilding the
     * children more than once; resetState clears it so the next layout builds the new page.
     */
    private boolean initialized; // 已初始化绘制
    /**
     * Stays null with the one-argument constructor; dismiss checks for null before running it.
     */
    private Runnable dismissCallback;
    /**
     * True from the moment dismiss posts its teardown until that teardown finishes, so repeated
     * dismiss calls post only one teardown.
     */
    private boolean dismissing;  // 关闭中

    public BaseGuideView(@NonNull Context context, Runnable dismissCallback) {
        super(context);
        this.initialized = false;
        this.stopped = false;
        this.page = 0;
        this.pageDataList = new ArrayList<>();
        this.listenerList = new ArrayList<>();
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    public BaseGuideView(@NonNull Context context) {
        super(context);
        this.initialized = false;
        this.stopped = false;
        this.page = 0;
        this.pageDataList = new ArrayList<>();
        this.listenerList = new ArrayList<>();
        this.context = context;
    }

    /**
     * Removes the arrows and labels at once; the mask stays on screen, but without holes.
     */
    private void stopDrawing() {
        stopped = true;
        removeAllViews();// 清除视图
    }

//===================================================== 初始化 =====================================================//

    private void initialize() {
        // Only the first call after a reset does any work.
        if (initialized) return;
        initialized = true;

        maskPaint = new Paint();   // 蒙层画笔
        holePaint = new Paint(); // 挖洞画笔
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);  // 清除模式
        // With CLEAR, every shape drawn with holePaint erases the mask pixels it covers to fully
        // transparent on the offscreen bitmap.
        holePaint.setXfermode(clearXfermode);
        holePaint.setAntiAlias(true); // 锯齿消除
        // Must come after maskPaint is created, because drawItem2 sets the mask color on it.
        drawItem2();

    }

    @Override
    public void onGlobalLayout() {
        initialize();
    }

//===================================================== public =====================================================//

    public void setPage(int page) {
        // Only stores the index; resetState then clears the children and flags so that the next
        // layout pass rebuilds for this page.
        this.page = page;
        resetState();
    }

    public int getPage() {
        return page;
    }

    private void resetState() {
        // The old page's children stay on screen for these 100 ms. Clearing initialized lets the
        // next global layout run initialize again.
        ActivityStack.getInstance().postDelayed(() -> {
            initialized = false;
            stopped = false;
            removeAllViews();
        }, 100);
    }

    /**
     * 校验数据合法性
     */
    public boolean checkData2() {
        // Every failed check calls dismiss and returns false. Because onDraw repeats this check,
        // the dismissing flag keeps repeated failures to one pending teardown.
        if (context == null) {
            Logger.e(tag, "异常======== checkData() 数据合法性 context == null========");
            dismiss();
            return false;
        }
        if (pageDataList == null || pageDataList.size() <= 0) {
            Logger.e(tag, "异常======== checkData() 数据合法性 pageDataList == null || empty========");
            dismiss();
            return false;
        }
        // 下一步事件与结束事件不能都为空
        if (listenerList == null && finishListener == null) {
            Logger.e(tag, "异常======== checkData() 数据合法性 listenerList 下一步取消事件 && finishListener结束事件========");
            dismiss();
            return false;
        }

        // Only the upper bound is checked. For example, with 3 pages, page 3 fails here.
        if (page > pageDataList.size() - 1) {
            Logger.e(tag, "异常======== checkData() 数据合法性 当前页page下标 超过 引导页========");
            dismiss();
            return false;
        }

        return true;
    }

    public BaseGuideView setFinishListener(@NonNull OnClickListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public View.OnClickListener getFinishListener() {
        return finishListener;
    }

    /**
     * The list is indexed by page number; a page with no entry gets no NEXT handler.
     */
    public BaseGuideView setListenerList(List<OnClickListener> listenerList) {
        this.listenerList = listenerList;
        return this;
    }

    public List<View.OnClickListener> getListenerList() {
        return listenerList;
    }

    public BaseGuideView setPageDataList(List<GuideItem.Builder> pageDataList) {
        this.pageDataList = pageDataList;
        return this;
    }

    public List<GuideItem.Builder> getPageDataList() {
        return pageDataList;
    }

    /**
     * 显示蒙层
     */
    public void show3() {
        try {
            // checkData2 has already called dismiss on failure, so this second dismiss is ignored
            // by the dismissing guard.
            if (!checkData2()) {// 引导页数据合法性check
                Logger.e(tag, "异常======== show() 引导数据不合法 ========");
                dismiss();
                return;
            }

            // 引导页展示中，禁用SensorsData
            SensorsManager.getInstance().setAutoTrackEnabled(false);

            // Registered before the view is attached, so the first layout after addView triggers
            // initialize.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
            setBackgroundResource(R.color.transparent);
            // Only moves this view within its current parent, if it has one; the addView below
            // places it last, and so on top, in the decor view.
            bringToFront();

            // 将当前View添加到当前Activity的根布局的顶层
            if (context != null) {
                ((FrameLayout) ((Activity) context).getWindow().getDecorView()).addView(this);// 界面最顶层
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(tag, "show 异常：" + e.getMessage());

            // 展示失败，恢复SensorsData
            SensorsManager.getInstance().setAutoTrackEnabled(true);
        }
    }

    /**
     * Leaves stopped, finishListener and dismissCallback untouched; only the page data, listeners,
     * page index and paints go back to their defaults.
     */
    public void reset() {
        initialized = false;

        pageDataList = new ArrayList<>();
        listenerList = new ArrayList<>();
        page = 0;

        holePaint = null;
        maskPaint = null;
        clearXfermode = null;
    }

    /**
     * 背景点击事件拦截 -- 因为背景是全屏蒙层，所以要拦截全屏幕的事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Always reports the event as consumed, so nothing beneath the overlay gets touches, while
        // super still passes them to the labels and arrows.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * 结束
     */
    public void dismiss() {
        // Teardown is posted 100 ms later. The callback runs before detaching, and reset runs
        // last, so the data lists are still intact while the callback executes. A call made while
        // a teardown is pending posts nothing.
        try {
            if (dismissing) {
                return;
            }
            dismissing = true;
            // 延时关闭蒙层
            ActivityStack.getInstance().postDelayed(() -> {
                if (dismissCallback != null) {
                    dismissCallback.run();
                }
                // Removed before the view is detached so that no later layout pass calls
                // initialize on a torn-down view.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);// 移除引导条件 监听器
                removeAllViews();// 清除视图
                if (context != null) {
                    ((FrameLayout) ((Activity) context).getWindow().getDecorView()).removeView(BaseGuideView.this);
                }
                // Turns back on the auto-tracking that show3 turned off.
                SensorsManager.getInstance().setAutoTrackEnabled(true);
                reset();// 还原
                // Cleared last, so a dismiss call made during teardown is still ignored.
                dismissing = false;
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(tag, "dismiss 异常：" + e.getMessage());
        }
    }

//===================================================== 挖洞绘制 =====================================================//

    /**
     * 绘制背景图
     * 1、canvas可作为绘制多个item的一个画板，采用PorterDuff模式挖洞
     * 2、判断所有条件是否符合，异常情况需要dismiss
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask is repainted on every draw pass from the current page data and paints.
        drawBackground2(canvas);
    }

    /**
     * 蒙层：一个蒙层，多个挖洞
     */
    private void drawBackground2(Canvas canvas) {
        try {
            if (!checkData2()) {// 引导页数据合法性check
                return;
            }

            if (canvas == null || canvas.getWidth() <= 0 || canvas.getHeight() <= 0) {
                Logger.e(tag, "异常======== drawBackground() 画布异常 ========");
                dismiss();
                return;
            }
            if (pageDataList == null || pageDataList.size() <= 0) {
                Logger.e(tag, "异常======== drawBackground() 数据合法性 pageDataList == null || empty========");
                dismiss();
                return;
            }

            // The range check in checkData2 guarantees this index is not past the end.
            GuideItem.Builder guideBuilder = pageDataList.get(page);

            // 构建蒙层
            Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                Logger.e(tag, "异常======== drawBackground() 蒙层画布创建异常 bitmap========");
                dismiss();
                return;
            }
            Canvas temp = new Canvas(bitmap);
            // Fills the whole offscreen bitmap with the mask color; the holes are then erased from
            // it.
            temp.drawRect(0, 0, temp.getWidth(), temp.getHeight(), maskPaint);

            // 挖洞（PorterDuffXfermode）
            if (!stopped) {
                for (GuideItem.GuideStep guideStep : guideBuilder.getSteps()) {
                    // targetView找不到则立即dismiss
                    View targetView = guideStep.getTargetView();
                    if (targetView == null) {
                        Logger.e(tag, "异常======== drawBackground() targetView == null ========");
                        bitmap.recycle();
                        dismiss();
                        return;
                    }

                    // X/Y坐标
                    int[] location = new int[2];
                    // Screen coordinates are used directly as canvas coordinates, which assumes
                    // the overlay's origin is at the screen's top-left.
                    targetView.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];

                    // 挖洞 - 中心点、配置
                    int expand = DensityUtil.dip2px(context, guideStep.getOffset());
                    int radius = DensityUtil.dip2px(context, guideStep.getRadius());
                    int cx = x + (targetView.getWidth() / 2);
                    int cy = y + (targetView.getHeight() / 2);

                    // 挖洞 - Shape
                    if (guideStep.getShape() != null) {
                        RectF oval = new RectF(); // 挖洞 - 位置和尺寸
                        switch (guideStep.getShape()) {
                            case RECTANGULAR:
                                // Example: a target at (100, 200) sized 80 x 40 px, with an 8 px
                                // expand and zero margins, gives a hole from (92, 192) to (188,
                                // 248).
                                oval.left = x - expand - DensityUtil.dip2px(context, guideStep.getMarginLeft());
                                oval.top = y - expand - DensityUtil.dip2px(context, guideStep.getMarginTop());
                                oval.right = x + targetView.getWidth() + expand + DensityUtil.dip2px(context, guideStep.getMarginRight());
                                oval.bottom = y + targetView.getHeight() + expand + DensityUtil.dip2px(context, guideStep.getMarginBottom());

                                // 挖洞 - 区域挖洞
                                temp.drawRoundRect(oval, radius, radius, holePaint);

                                break;
                            case CIRCULAR:
                                // 半径为对角线的一半加上偏移距离
                                int circleRadius = (int) (Math.sqrt(Math.pow(targetView.getWidth(), 2) + Math.pow(targetView.getHeight(), 2)) / 2) + expand;
                                // 挖洞 - 区域挖洞
                                temp.drawCircle(cx, cy, circleRadius, holePaint);

                                break;
                        }

                    } else {
                        // The loop goes on and the mask is still painted this frame; the posted
                        // dismiss removes the overlay later.
                        Logger.e(tag, "异常======== drawBackground() 挖空类型 cropShape == null ========");
                        dismiss();
                    }
                }
            }

            // 收尾 - 绘制蒙层
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap.recycle();

        } catch (Exception e) {
            // Errors during drawing are only logged, whereas errors in drawItem2 dismiss the
            // overlay.
            Logger.e(tag, "drawBackground 异常 ：" + e.getMessage());

            // 异常不dismiss
        }
    }

    //======================================================================== 文字绘制 ========================================================================//

    /**
     * 绘制文字tv
     */
    public void drawItem2() {
        try {
            if (!checkData2()) {// 引导页数据合法性check
                return;
            }

            // 父布局
            ViewGroup parent = new RelativeLayout(context);
            // Added before the page data is checked, so if a check fails this empty, invisible
            // layout stays attached until teardown.
            addView(parent);
            ViewGroup.LayoutParams parentLp = parent.getLayoutParams();
            parentLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            parentLp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            parent.setLayoutParams(parentLp);
            // Kept invisible until the fade-in animation starts.
            parent.setVisibility(INVISIBLE);

            if (pageDataList == null || pageDataList.size() <= 0) {
                Logger.e(tag, "异常======== drawItem() 数据合法性 pageDataList == null || empty========");
                dismiss();
                return;
            }


            GuideItem.Builder guideBuilder = pageDataList.get(page);

            // The mask color is set per step, so the last step's color applies to the whole mask.
            // Any nonzero int counts as configured; 0 falls back to black_90.
            for (GuideItem.GuideStep guideStep : guideBuilder.getSteps()) {
                // 稳定性处理：targetView被异常干掉或者未获取到View
                View targetView = guideStep.getTargetView();
                if (guideBuilder == null || targetView == null) {
                    Logger.e(tag, "异常======== drawItem() 引导数据page为空 || targetView 为空 ========");
                    dismiss();
                    return;
                }

                // 背景
                maskPaint.setColor(guideStep.getMaskColor() != 0 ? guideStep.getMaskColor() : ContextCompat.getColor(context, R.color.black_90));

                // 挖洞 - 间距
                int offset = guideStep.getOffset();

                // Checked after the mask color is set, so a stopped view keeps the color but gets
                // no arrows or labels.
                if (stopped) {
                    return;
                }

                int[] location = new int[2];
                // Read once and shared by the arrows and by the delayed label placement, so a
                // target that moves within those 50 ms leaves the labels at its old spot.
                targetView.getLocationOnScreen(location);

                // 绘制 - 箭头
                for (ArrowGuideItem arrowGuideItem : guideStep.getArrowList()) {
                    // Arrow sizes are fixed in dp, so arrows can be placed at once; labels must
                    // wait for measurement.
                    int arrowX = calculateX2(location[0],
                            DensityUtil.dip2px(context, offset),
                            arrowGuideItem.getHorizontalGravity(),
                            targetView.getWidth(),
                            DensityUtil.dip2px(context, arrowGuideItem.getWidth()),
                            DensityUtil.dip2px(context, arrowGuideItem.getOffsetX()),
                            arrowGuideItem.isCancelable());
                    int arrowY = calculateY2(location[1],
                            DensityUtil.dip2px(context, offset),
                            arrowGuideItem.getVerticalGravity(),
                            targetView.getHeight(),
                            DensityUtil.dip2px(context, arrowGuideItem.getHeight()),
                            DensityUtil.dip2px(context, guideStep.getMarginTop()),
                            DensityUtil.dip2px(context, guideStep.getMarginBottom()),
                            DensityUtil.dip2px(context, arrowGuideItem.getOffsetY()),
                            arrowGuideItem.isCancelable());
                    ImageView arrowTextView = new ImageView(context);
                    arrowTextView.setBackground(getResources().getDrawable(arrowGuideItem.getImageRes()));
                    LayoutParams arrowTextViewLp = new LayoutParams(
                            DensityUtil.dip2px(context, arrowGuideItem.getWidth()),
                            DensityUtil.dip2px(context, arrowGuideItem.getHeight()));
                    // Placement uses only the left and top margins inside the full-screen parent,
                    // so the position is the arrow's top-left corner.
                    arrowTextViewLp.setMargins(arrowX, arrowY, 0, 0);

                    arrowTextView.setLayoutParams(arrowTextViewLp);
                    parent.addView(arrowTextView);
                }

                // 绘制 - 文本
                for (BaseGuideTextView textView1 : guideStep.getTextList()) {
                    // 稳定性处理：引导text标签未配置
                    if (textView1 == null) {
                        Logger.e(tag, "异常======== drawItem() 遍历绘制text 文字引导view为空 ========");
                        dismiss();
                        return;
                    }

                    TextView textView = new TextView(context);
                    textView.setText(textView1.getText());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textView1.getTextSize());
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setPadding(
                            DensityUtil.dip2px(context, textView1.getHorizontalPadding()),
                            DensityUtil.dip2px(context, textView1.getVerticalPadding()),
                            DensityUtil.dip2px(context, textView1.getHorizontalPadding()),
                            DensityUtil.dip2px(context, textView1.getVerticalPadding()));
                    // Replaced further down for NEXT and CANCEL labels when their handlers exist.
                    textView.setOnClickListener(textView1.getOnClickListener());
                    // A nonzero text color is treated as a color resource id and resolved through
                    // ContextCompat, whereas maskColor is used as a color value directly; 0 falls
                    // back to white.
                    textView.setTextColor(
                            textView1.getTextColor() == 0 ?
                                    ContextCompat.getColor(context, R.color.white) :
                                    ContextCompat.getColor(context, textView1.getTextColor()));
                    textView.setGravity(Gravity.CENTER);
                    LayoutParams textViewLp = new LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(textViewLp);
                    // INVISIBLE still lets the view be measured and laid out, so positionTextView
                    // can read its real width and height 50 ms later.
                    textView.setVisibility(INVISIBLE);// 默认隐藏，延时展示，便于获取尺寸

                    parent.addView(textView);

                    // 绘制背景
                    if (textView1.getBackgroundRes() > 0) {
                        textView.setBackground(context.getResources().getDrawable(textView1.getBackgroundRes()));
                    }

                    // 延时定位并展示文本
                    ActivityStack.getInstance().postDelayed(
                            () -> {
                                // Waits 50 ms so the label has been laid out. The label's
                                // paddingLeft is passed in as its X offset and its paddingRight as
                                // its Y offset.
                                positionTextView(location, DensityUtil.dip2px(context, offset), textView1, targetView, textView, guideStep, textViewLp);

                            },
                            50);

                    // TextView点击事件：点击后关闭蒙层，并触发关键事件
                    // TypeTag.NEXT -【下一步】
                    if (textView1.getTypeTag() == BaseGuideTextView.TypeTag.NEXT) {
                        // Without a listener at this page index, the label keeps the click
                        // listener from its own config.
                        if (listenerList != null && page < listenerList.size() && page >= 0) {
                            textView.setOnClickListener(view -> {
                                // 防止高频点击
                                if (ClickUtils.isNotFastClick(textView.getId(), 2000)) {
                                    // 先停止绘制
                                    stopDrawing();

                                    // 再触发事件
                                    ActivityStack.getInstance().postDelayed(
                                            () -> {
                                                // 越界校验
                                                if (listenerList == null || page >= listenerList.size() || page < 0) {
                                                    return;
                                                }
                                                listenerList.get(page).onClick(view);
                                            },
                                            100);
                                }
                                // 神策数据 - 点击埋点
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            });
                        }
                    }

                    // TypeTag.CANCEL -【知道了】终止事件 -> finishListener
                    if (textView1.getTypeTag() == BaseGuideTextView.TypeTag.CANCEL) {
                        if (finishListener != null) {
                            // The finish listener is attached directly; clicking calls neither
                            // stopDrawing nor dismiss here, so closing the overlay is up to the
                            // listener.
                            textView.setOnClickListener(finishListener);
                        }
                    }
                }
            }
            // Already true when called through initialize; this also marks the build as done when
            // drawItem2 is called directly.
            initialized = true;

            // 淡入动画
            Animation animation = new AlphaAnimation(0f, 1f);
            // The fade-in lasts 800 ms; labels inside stay invisible until their own 50 ms
            // placement runs.
            animation.setDuration(800);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    parent.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    parent.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            parent.startAnimation(animation);

        } catch (Exception e) {
            Logger.e(tag, "drawItem() 异常 ：" + e.getMessage());
            // Unlike drawBackground2, any error while building the children closes the overlay.
            dismiss();
        }
    }

    /**
     * Must run after the label has been laid out: its measured width and height decide the
     * position, and a size of 0 would place it as if it were a single point.
     */
    public void positionTextView(int[] location, int offset, BaseGuideTextView textView1, View targetView, TextView textView, GuideItem.GuideStep guideStep, LayoutParams textViewLp) {
        // 根据文本尺寸计算位置后展示
        textViewLp.setMargins(
                calculateX2(location[0],
                        offset,
                        textView1.getHorizontalGravity(),
                        targetView.getWidth(),
                        textView.getWidth(),
                        DensityUtil.dip2px(context, textView1.getPaddingLeft()),
                        textView1.isCancelable()),
                calculateY2(location[1],
                        offset,
                        textView1.getVerticalGravity(),
                        targetView.getHeight(),
                        textView.getHeight(),
                        DensityUtil.dip2px(context, guideStep.getMarginTop()),
                        DensityUtil.dip2px(context, guideStep.getMarginBottom()),
                        DensityUtil.dip2px(context, textView1.getPaddingRight()),
                        textView1.isCancelable()),
                0, 0);

        textView.setLayoutParams(textViewLp);
        textView.setVisibility(VISIBLE);
    }

    /**
     * 计算Item内部元素的X坐标
     */
    private int calculateX2(int leftViewX,// 左View的X [左上角为原点，右坐标轴为正方向]
                            int valueLeft,// 偏移距离
                            EnumOffsetGravity.X horizontalGravity,// 偏移组合配置
                            int leftViewWidth,// 左View的宽
                            int currentViewWidth,// 正在绘制的布局的宽
                            int offsetX,
                            boolean isCancelable) {
        // The 0 returned here places the element at the left edge; dismiss has already been
        // posted.
        if (context == null) {
            Logger.e(tag, "异常======== calculateX() 计算子元素 context == null========");
            dismiss();
            return 0;
        }

        // 计算X
        // horizontalGravity 不配置默认中间
        if (horizontalGravity == null) {
            // Example for CENTER with a target at x=100, width 200 and a label width of 80: 100 +
            // (200 - 80) / 2 = 160, plus offsetX. When cancelable on a 1080 px screen: (1080 - 80)
            // / 2 = 500.
            horizontalGravity = EnumOffsetGravity.X.CENTER;
        }
        switch (horizontalGravity) {
            case LEFT_TO_LEFT:
                // Puts the element's left edge at the target's left edge, minus the offset. When
                // cancelable, it goes to the screen's left edge.
                return !isCancelable ?
                        leftViewX - valueLeft + offsetX :
                        0;

            case LEFT_TO_RIGHT:
                // Puts the element's left edge just past the target's right edge, plus the offset.
                return !isCancelable ?
                        leftViewX + valueLeft + leftViewWidth + offsetX :
                        0;

            case LEFT_TO_CENTER:
                // Puts the element's left edge at the target's centre; when cancelable, at the
                // screen's centre.
                return !isCancelable ?
                        leftViewX + leftViewWidth / 2 + offsetX :
                        // 固定在屏的中心
                        DensityUtil.getScreenWidth(context) / 2;

            case RIGHT_TO_LEFT:
                // Puts the element's right edge at the target's left edge, minus the offset and
                // offsetX.
                return !isCancelable ?
                        leftViewX - valueLeft - currentViewWidth - offsetX :
                        0;

            case RIGHT_TO_RIGHT:
                // 固定在屏的右边
                return (isCancelable ? DensityUtil.getScreenWidth(context) : leftViewX + leftViewWidth) - currentViewWidth - offsetX;

            case RIGHT_TO_CENTER:
                // Puts the element's right edge at the target's centre. Example: x=100, target
                // width 200, label width 80 gives 100 + 60 - 40 = 120, so the right edge is at
                // 200, the target's centre.
                return isCancelable ?
                        DensityUtil.getScreenWidth(context) / 2 - currentViewWidth - offsetX :
                        leftViewX - (currentViewWidth - leftViewWidth) / 2 - currentViewWidth / 2 - offsetX;

            case CENTER:
                return isCancelable ? (DensityUtil.getScreenWidth(context) - currentViewWidth) / 2 : leftViewX + ((leftViewWidth - currentViewWidth) / 2) + offsetX;

            default:
                return 0;
        }
    }

    // [左上角为原点，下坐标轴为正方向]
    private int calculateY2(int leftViewY, // 左View的y
                            int valueLeft,// 偏移距离
                            EnumOffsetGravity.Y verticalGravity,// 偏移组合配置
                            int leftViewHeight,// 左View的高
                            int currentViewHeight, // 正在绘制的布局的高
                            int marginTop,
                            int marginBottom,
                            int offsetY,
                            boolean isCancelable) {

        if (context == null) {
            Logger.e(tag, "异常======== calculateY() 计算子元素 context == null========");
            dismiss();
            return 0;
        }

        // There is no null default here, unlike calculateX2; a null verticalGravity makes this
        // switch throw NullPointerException.
        switch (verticalGravity) {
            case TOP:
                // Non-cancelable puts the element above the target. Example: y=500, offset 16,
                // height 40, marginTop 0 gives 444, so its bottom edge sits at 484. When
                // cancelable, it is pinned near the screen top.
                return isCancelable ?
                        // 固定在屏的顶部
                        marginTop + offsetY :
                        leftViewY - valueLeft - currentViewHeight - marginTop - offsetY;

            case BOTTOM:
                // Non-cancelable puts the element's top below the target's bottom, plus offset,
                // marginBottom and offsetY. When cancelable, its bottom edge sits offsetY above
                // the screen bottom.
                return isCancelable ?
                        // 固定在屏的底部
                        DensityUtil.getScreenHeight(context) - currentViewHeight - offsetY :
                        leftViewY + leftViewHeight + valueLeft + marginBottom + offsetY;

            default:
                return 0;
        }
    }

    /**
     * RECTANGULAR cuts a rounded rectangle around the target with margins; CIRCULAR cuts a circle
     * whose radius is half the target's diagonal plus the offset.
     */
    public enum EnumShape {
        CIRCULAR,
        RECTANGULAR
    }
}
