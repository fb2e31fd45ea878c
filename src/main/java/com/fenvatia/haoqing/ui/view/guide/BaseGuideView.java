/*
 * A full-window overlay that walks the user through guide pages, cutting holes over target views
 * and placing icons and tips around them. show validates the configuration, disables ToggleState,
 * registers for global layout and adds itself to the activity's decor view. The next layout pass
 * calls init, which creates the paints and runs drawItems to build the current page's icons and
 * tips. onDraw then paints the dimmed background with cleared holes over each target. A NEXT tip
 * hides the page and, 100 ms later, calls the listener at index page. Callers then use setPage,
 * whose delayed resetState lets the next layout pass rebuild. dismiss tears everything down after
 * 100 ms; page, initialized, dismissed and dismissing are shared by all of these steps.
 */
package com.fenvatia.haoqing.ui.view.guide;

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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.view.guide.item.BaseGuideTextView;

import java.util.ArrayList;
import java.util.List;

import app.logging.FileLogger;
import guide.GuideBuilders;
import guide.GuideOptions;
import com.fenvatia.haoqing.ui.ActivityStack;
import analytics2.ToggleState;
import app.date.DensityUtils;
import app.util7.TouchAreaHelper;

public class BaseGuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public final String tag = getClass().getSimpleName();
    /**
     * 背景绘制
     */
    public Paint backgroundPaint;
    /**
     * 镂空
     */
    public Paint maskPaint;
    /**
     * CLEAR mode makes every shape drawn with maskPaint erase pixels, which is how the holes in
     * the background are made.
     */
    public PorterDuffXfermode xfermode;
    /**
     * Context
     */
    public final Context context;
    /**
     * 流程管理（每一步引导 不同）
     */
    public List<GuideBuilders.GuideBuilderList> pageDataList = new ArrayList<>();
    /**
     * 当前 页 下标. 默认：第1步
     */
    public int page = 0;
    /**
     * 监听
     */
    public List<View.OnClickListener> listenerList = new ArrayList<>();//引导完毕 点击事件 默认：集合
    /**
     * 标识
     */
    public boolean initialized = false;
    /**
     * 引导标识
     */
    public boolean dismissed = false;
    /**
     * 结束监听
     */
    public Runnable dismissRunnable;
    /**
     * Set at the start of dismiss and cleared at the end of its delayed teardown, so repeated
     * dismiss calls within that 100 ms window are ignored.
     */
    public boolean dismissing = false; // 关闭中
    /**
     * 最后一步 引导 点击监听回调
     */
    public View.OnClickListener finishListener;

    /**
     * 镂空 形状枚举
     */
    public enum EnumShape {
        /**
         * 圆形
         */
        CIRCULAR,
        /**
         * 圆角矩形
         */
        RECTANGULAR
    }

    /**
     * The runnable is run first in the delayed teardown in dismiss, before the overlay is
     * detached.
     */
    public BaseGuideView(@NonNull Context context, Runnable runnable) {
        super(context);
        this.context = context;
        this.dismissRunnable = runnable;
    }

    public BaseGuideView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returning true means touches never reach views below the overlay, while super still delivers
     * them to the tips and icons inside it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 消费所有触摸事件，不再向下层视图传递
        super.dispatchTouchEvent(ev);
        return true;
    }

    public View.OnClickListener getFinishListener() {
        return finishListener;
    }

    public List<View.OnClickListener> getListenerList() {
        return listenerList;
    }

    public int getPage() {
        return page;
    }

    public List<GuideBuilders.GuideBuilderList> getPageDataList() {
        return pageDataList;
    }

    /**
     * 引导数据 合法性 校验
     *
     */
    public boolean checkData() {
        // Each failed check logs, starts dismiss and returns false, so callers only need to stop
        // on false.
        if (context == null) {
            FileLogger.error(tag, "");
            dismiss();
            return false;
        }
        if (pageDataList == null || pageDataList.size() <= 0) {
            FileLogger.error(tag, "");
            dismiss();
            return false;
        }
        // Passes as long as at least one of the two listener sources is set.
        if (listenerList == null && finishListener == null) {
            FileLogger.error(tag, "异常======== checkData() 数据合法性 listenerList 下一步取消事件 && finishListener结束事件========");
            dismiss();
            return false;
        }
        // With three pages, the valid indices are 0 to 2, so page 3 fails here.
        if (page > pageDataList.size() - 1) {
            FileLogger.error(tag, "异常======== checkData() 数据合法性 当前页page下标 超过 引导页========");
            dismiss();
            return false;
        }
        return true;
    }

    /**
     * 重置 状态 及数据
     */
    public void reset() {
        // Paints are nulled, so init must run again before drawing. finishListener and dismissed
        // are left unchanged.
        initialized = false;
        maskPaint = null;
        backgroundPaint = null;
        xfermode = null;
        pageDataList = new ArrayList<>();
        listenerList = new ArrayList<>();
        page = 0;
    }

    /**
     * 关闭视图
     */
    public void dismiss() {
        // The teardown runs 100 ms later in this order: run the dismiss runnable, unregister the
        // layout listener, drop children, detach from the decor, re-enable ToggleState, reset
        // state, and finally clear dismissing. The context must be an Activity for the decor cast.
        try {
            if (dismissing) {
                return;
            }
            dismissing = true;
            ActivityStack.getInstance().postDelayed(() -> {
                if (dismissRunnable != null) {
                    dismissRunnable.run();
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                removeAllViews();
                if (context != null) {
                    FrameLayout decor = (FrameLayout) ((Activity) context).getWindow().getDecorView();
                    decor.removeView(BaseGuideView.this);
                }
                ToggleState.getSharedInstance().setEnabled(true);
                reset();
                dismissing = false;
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.error(tag, "" + e.getMessage());
        }

    }

    /**
     * 绘制引导层背景
     *
     * @param canvas canvas
     */
    public final void drawBackground2(Canvas canvas) {
        // The background is drawn into an offscreen bitmap so that CLEAR leaves transparent pixels
        // in it. Those pixels then show the real screen through the holes when the bitmap is
        // copied onto the view canvas.
        try {
            if (!checkData()) {
                return;
            }
            if (canvas == null || canvas.getWidth() <= 0 || canvas.getHeight() <= 0) {
                FileLogger.error(tag, "");
                dismiss();
                return;
            }
            if (pageDataList == null || pageDataList.size() <= 0) {
                FileLogger.error(tag, "");
                dismiss();
                return;
            }
            GuideBuilders.GuideBuilderList guideBuilderList = pageDataList.get(page);
            //引导背景图
            Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                FileLogger.error(tag, "");
                dismiss();
                return;
            }
            Canvas ca = new Canvas(bitmap);
            ca.drawRect(0, 0, ca.getWidth(), ca.getHeight(), backgroundPaint);//画布设置背景色-黑色
            // Once cancel has run, only the plain dimmed background is drawn, with no holes.
            if (!dismissed) {
                for (GuideBuilders.GuideBuilder guideBuilder : guideBuilderList.getBuilders()) {
                    View targetView = guideBuilder.getTarget();
                    if (targetView == null) {
                        FileLogger.error(tag, "异常======== drawBackground() targetView == null ========");
                        bitmap.recycle();
                        dismiss();
                        return;
                    }
                    //1.目标位置坐标
                    int[] positions = new int[2];
                    // Screen coordinates are used unchanged as bitmap coordinates, so the holes
                    // line up only while the overlay's origin is at the screen origin.
                    targetView.getLocationOnScreen(positions);
                    int x = positions[0];//element position on X
                    int y = positions[1];//element position on Y
                    //2.转换引导半径
                    int radius = DensityUtils.dpToPx(context, guideBuilder.getPadding());
                    //3.调整粗细
                    int radiusH = DensityUtils.dpToPx(context, guideBuilder.getStrokeWidth());
                    //4.目标中心坐标
                    int centerX = x + targetView.getWidth() / 2;
                    int centerY = y + targetView.getHeight() / 2;
                    // A missing shape starts dismiss but continues with the page's remaining
                    // targets.
                    if (guideBuilder.getShape() == null) {
                        FileLogger.error(tag, "");
                        dismiss();
                        continue;
                    }
                    RectF rectF = new RectF();
                    switch (guideBuilder.getShape()) {
                        case CIRCULAR:
                            //镂空的半径  元素斜边一半 + 引导本身偏移量
                            radius = radius + (int) (Math.sqrt(Math.pow(targetView.getWidth(), 2) + Math.pow(targetView.getHeight(), 2)) / 2);
                            //以引导为圆心画布画镂空背景圆
                            ca.drawCircle(centerX, centerY, radius, maskPaint);
                            break;
                        case RECTANGULAR:
                            // The rectangle is the target bounds grown by padding on every side.
                            // The left and right margins widen it, getOffsetX raises the top and
                            // getOffsetY lowers the bottom, and the stroke width serves as the
                            // corner radius.
                            int left = x - radius - DensityUtils.dpToPx(context, guideBuilder.getMarginLeft());
                            int top = y - radius - DensityUtils.dpToPx(context, guideBuilder.getOffsetX());
                            int right = x + targetView.getWidth() + radius + DensityUtils.dpToPx(context, guideBuilder.getMarginRight());
                            int bottom = y + targetView.getHeight() + radius + DensityUtils.dpToPx(context, guideBuilder.getOffsetY());
                            rectF.left = left;
                            rectF.top = top;
                            rectF.right = right;
                            rectF.bottom = bottom;
                            //9-画圆角矩形
                            ca.drawRoundRect(rectF, radiusH, radiusH, maskPaint);
                            break;
                    }
                }
            }
            //最后 将位图 画入 画布中
            canvas.drawBitmap(bitmap, 0, 0, null);
            // A new full-size bitmap is created and recycled on every draw.
            bitmap.recycle();
        } catch (Exception e) {
            FileLogger.error(tag, "drawBackground 异常 ：" + e.getMessage());
        }
    }

    /**
     * 1-绘制图标/绘制文本 1个步骤多个引导目标
     */
    public void drawItems() {
        // Everything is built inside one full-size container that stays invisible until the
        // fade-in starts, so items never appear half placed.
        try {
            if (!checkData()) {
                return;
            }
            ViewGroup targetLayout = new RelativeLayout(context);
            addView(targetLayout);
            // addView has already assigned default params, so these are non-null and can be
            // widened to fill the overlay.
            ViewGroup.LayoutParams layoutParams = targetLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            targetLayout.setLayoutParams(layoutParams);
            targetLayout.setVisibility(INVISIBLE);
            if (pageDataList == null || pageDataList.size() <= 0) {
                FileLogger.error(tag, "");
                dismiss();
                return;
            }
            GuideBuilders.GuideBuilderList guideBuilderList = pageDataList.get(page);
            List<GuideBuilders.GuideBuilder> builders = guideBuilderList.getBuilders();
            for (GuideBuilders.GuideBuilder builder : builders) {//有点(图标+文本)步骤
                View targetView = builder.getTarget();
                if (targetView == null) {
                    FileLogger.error(tag, "异常======== drawItem() 引导数据page为空 || targetView 为空 ========");
                    dismiss();
                    return;
                }
                //1.2背景透明度处理
                backgroundPaint.setColor(builder.getCornerRadius() != 0 ? builder.getCornerRadius() : ContextCompat.getColor(context, R.color.black_90));
                int padding = builder.getPadding();
                // Stops building the remaining items if cancel ran in the meantime.
                if (dismissed) {
                    return;
                }
                //2.1目标位置信息
                int[] position = new int[2];
                targetView.getLocationOnScreen(position);
                //2.2指导元素图标绘制列表
                for (GuideOptions option : builder.getOptions()) {
                    //2.3 X轴位置 view水平位置 + 移动偏移量   是否默认居中
                    int viewLeftPositionX = position[0];
                    // The option's radius is passed as the icon width and its padding as the
                    // icon's own offset. The builder padding is the gap from the target.
                    int xTransform = calculateX(viewLeftPositionX, DensityUtils.dpToPx(context, padding),
                            option.getGravityX(), targetView.getWidth(), DensityUtils.dpToPx(context, option.getRadius()),
                            DensityUtils.dpToPx(context, option.getPadding()), option.isCancelable());
                    //2.4 Y轴位置 view垂直位置 + 移动偏移量
                    int viewTopPositionY = position[1];
                    // The option's getOffsetX serves as the icon height here and in the layout
                    // params below. Its margin is passed as the parent offset.
                    int yTransform = calculateY(viewTopPositionY, DensityUtils.dpToPx(context, padding),
                            option.getGravityY(), targetView.getHeight(), DensityUtils.dpToPx(context, option.getOffsetX()),
                            DensityUtils.dpToPx(context, builder.getOffsetX()), DensityUtils.dpToPx(context, builder.getOffsetY()),
                            DensityUtils.dpToPx(context, option.getMargin()), option.isCancelable());
                    //2.4绘制ImageView 移动到指定位置
                    ImageView target = new ImageView(context);
                    // The option's getOffsetY value is used as the drawable resource id for the
                    // icon.
                    target.setBackground(getResources().getDrawable(option.getOffsetY()));
                    //2.5指定位置
                    RelativeLayout.LayoutParams layoutParams_imageview = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, option.getRadius()),
                            DensityUtils.dpToPx(context, option.getOffsetX()));
                    // Icons are placed by top and left margins inside the full-size container, so
                    // these coordinates are overlay coordinates.
                    layoutParams_imageview.setMargins(xTransform, yTransform, 0, 0);
                    target.setLayoutParams(layoutParams_imageview);
                    targetLayout.addView(target);
                }
                //3.文字引导绘制
                for (BaseGuideTextView guidetextview : builder.getTips()) {
                    if (guidetextview == null) {
                        FileLogger.error(tag, "异常======== drawItem() 遍历绘制text 文字引导view为空 ========");
                        dismiss();
                        return;
                    }
                    //3.1绘制引导文本类构造
                    TextView targetTip = new TextView(context);
                    //3.2设置text文本
                    targetTip.setText(guidetextview.getText());
                    //3.3设置文本大小
                    targetTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, guidetextview.getTextSize());
                    //3.4设置粗体
                    targetTip.setTypeface(Typeface.DEFAULT_BOLD);
                    //3.5 Padding 内边距设置
                    targetTip.setPadding(DensityUtils.dpToPx(context, guidetextview.getMarginBottom()), DensityUtils.dpToPx(context, guidetextview.getMarginTop()),
                            DensityUtils.dpToPx(context, guidetextview.getMarginBottom()), DensityUtils.dpToPx(context, guidetextview.getMarginTop()));
                    //3.6点击监听
                    targetTip.setOnClickListener(guidetextview.getClickListener());
                    //3.7 字体颜色默认 白色 如果有则配置
                    targetTip.setTextColor(guidetextview.getTextColor() == 0 ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, guidetextview.getTextColor()));
                    // Text is centred inside the tip; the tip's position is set later.
                    targetTip.setGravity(Gravity.CENTER);
                    //3.8设置居中
                    RelativeLayout.LayoutParams layoutParams_tip = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    targetTip.setLayoutParams(layoutParams_tip);
                    // The tip's size is unknown until it is measured. It stays hidden until the
                    // delayed block below reads its measured width and height to place it.
                    targetTip.setVisibility(INVISIBLE);
                    //3.9 文本添加至引导层
                    targetLayout.addView(targetTip);
                    //3.10 绘制 背景图 样式
                    if (guidetextview.getPaddingStart() > 0) {
                        // getPaddingStart, when positive, is used as a drawable resource id for
                        // the tip's background.
                        targetTip.setBackground(context.getResources().getDrawable(guidetextview.getPaddingStart()));
                    }
                    //3.11绘制位置点调整
                    ActivityStack.getInstance().postDelayed(() -> {
                        // Unlike the icons, text uses its measured width and height as its own
                        // size. The tip's dismissible flag switches the calculation to
                        // screen-relative positioning.
                        int xTransform_text = calculateX(position[0], DensityUtils.dpToPx(context, padding), guidetextview.getHorizontalGravity(), targetView.getWidth(), targetTip.getWidth(),
                                DensityUtils.dpToPx(context, guidetextview.getOffsetX()), guidetextview.isDismissible());
                        //2.4 Y轴位置 view垂直位置 + 移动偏移量
                        int yTransform_text = calculateY(position[1], DensityUtils.dpToPx(context, padding), guidetextview.getVerticalGravity(), targetView.getHeight(), targetTip.getHeight(),
                                DensityUtils.dpToPx(context, builder.getOffsetX()), DensityUtils.dpToPx(context, builder.getOffsetY()), DensityUtils.dpToPx(context, guidetextview.getOffsetY()),
                                guidetextview.isDismissible());
                        //2.5指定位置
                        layoutParams_tip.setMargins(xTransform_text, yTransform_text, 0, 0);
                        targetTip.setLayoutParams(layoutParams_tip);
                        targetTip.setVisibility(View.VISIBLE);
                    }, 50);
                    //3.12 ---------子引导元素其他设置
                    //3.12.1 下一步点击
                    if (guidetextview.getType() == BaseGuideTextView.TypeTag.NEXT) {
                        //3.12.1 当前步骤数 不超出 规定步骤数
                        if (listenerList != null && page < listenerList.size() && page >= 0) {
                            // Replaces the click listener set from getClickListener earlier. It is
                            // attached only when listenerList has an entry for the current page.
                            targetTip.setOnClickListener(v -> {
                                // Clicks are throttled for 2000 ms per tip id. The page is hidden
                                // first, and the listener runs 100 ms later with the bounds
                                // re-checked because page or the list may change meanwhile.
                                if (TouchAreaHelper.tryAcquire(targetTip.getId(), 2000)) {
                                    //3.12.1.0 下一步按钮自身点击事件
                                    cancel();
                                    //3.13.1 点击回调 当前准备 下一步
                                    ActivityStack.getInstance().postDelayed(() -> {
                                        if (listenerList != null && page < listenerList.size() && page >= 0) {
                                            listenerList.get(page).onClick(v);
                                        }
                                    }, 100);
                                }
                                // Click tracking runs on every click, including ones rejected by
                                // the throttle.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    }
                    //3.12.2 取消点击 消除引导
                    if (guidetextview.getType() == BaseGuideTextView.TypeTag.CANCEL) {
                        //3.12.2.0 最后一步点击完成按钮回调事件
                        if (finishListener != null) {
                            // Replaces the tip's own listener; unlike NEXT, cancel is not called
                            // here, so finishListener must end the guide itself.
                            targetTip.setOnClickListener(finishListener);
                        }
                    }
                }
            }
            // Set again in case a reset ran while the items were being built.
            initialized = true;
            // An 800 ms fade from transparent to opaque. The container is made visible only when
            // the animation starts.
            Animation animation = new AlphaAnimation(0f, 1f);
            //2.持续时间
            animation.setDuration(800);
            //3.动画的监听
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    targetLayout.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    targetLayout.clearAnimation(); // 动画结束后清除动画
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            targetLayout.startAnimation(animation);
        } catch (Exception e) {
            FileLogger.error(tag, "drawItem() 异常 ：" + e.getMessage());
            dismiss();
        }

    }

    /**
     * 计算 绘制 子引导元素 X
     *
     * @param originX     原始位置 - x坐标
     * @param offsetX     偏移量
     * @param horizonalOG 水平位置
     * @param width       父View 宽
     * @param selfWidth   自身宽
     * @return xvalue
     */
    public final int calculateX(int originX, int offsetX, EnumOffsetGravity.X horizonalOG, int width, int selfWidth, int offsetSelf, boolean isDismissible) {
        // isDismissible ignores the target and positions relative to the screen width. A null
        // gravity defaults to CENTER. offsetX is only used by LEFT_TO_LEFT, LEFT_TO_RIGHT and
        // RIGHT_TO_LEFT. For example, CENTER with originX 100, width 200, selfWidth 80 and
        // offsetSelf 10 gives 100 + 60 + 10 = 170.
        if (context == null) {//（非真实参数）合法性校验
            FileLogger.error(tag, "异常======== calculateX() 计算子元素 context == null========");
            dismiss();
            return 0;
        }
        if (horizonalOG == null) {
            horizonalOG = EnumOffsetGravity.X.CENTER;//默认居中
        }
        switch (horizonalOG) {
            case LEFT_TO_LEFT:
                if (isDismissible)
                    return 0;
                return originX - offsetX + offsetSelf;
            case LEFT_TO_RIGHT:
                if (isDismissible)
                    return 0;
                return (originX + offsetX) + width + offsetSelf;
            case LEFT_TO_CENTER:
                if (isDismissible)
                    return DensityUtils.getScreenWidth(context) / 2;
                return originX + width / 2 + offsetSelf;
            case RIGHT_TO_LEFT:
                if (isDismissible) {
                    return 0;
                }
                return (originX - offsetX) - selfWidth - offsetSelf;
            case RIGHT_TO_RIGHT:
                if (isDismissible)
                    return DensityUtils.getScreenWidth(context) - selfWidth - offsetSelf;
                return originX + width - selfWidth - offsetSelf;
            case RIGHT_TO_CENTER:
                if (isDismissible) {
                    return DensityUtils.getScreenWidth(context) / 2 - selfWidth - offsetSelf;
                }
                // This places the element's right edge on the target's centre. With originX 100,
                // width 200 and selfWidth 80, the result is 100 + 60 - 40 = 120, so the right edge
                // is at 200, the target's centre.
                return originX - (selfWidth - width) / 2 - (selfWidth / 2) - offsetSelf;
            case CENTER:
                if (isDismissible) {
                    return (DensityUtils.getScreenWidth(context) - selfWidth) / 2;
                }
                return originX + (width - selfWidth) / 2 + offsetSelf;
        }
        return 0;
    }

    /**
     * 计算 绘制 子引导元素 Y
     *
     * @param originY     原始位置 - y坐标
     * @param offsetY     偏移量
     * @param verticalOG; 垂直位置
     * @param height      父View高
     * @param selfHeight  子元素自身高
     * @return yvalue
     */
    public final int calculateY(int originY, int offsetY, EnumOffsetGravity.Y verticalOG, int height, int selfHeight, int offsetYTarget, int offsetSelfY, int offsetParent, boolean isDismissible) {
        // Unlike calculateX there is no default for a null gravity. TOP uses offsetYTarget but
        // ignores offsetSelfY, while BOTTOM does the reverse. For example, TOP with originY 500,
        // offsetY 16, selfHeight 40 and the other offsets 0 gives 444, so the element ends 16 px
        // above the target.
        if (context == null) {//（非真实参数）合法性校验
            FileLogger.error(tag, "异常======== calculateY() 计算子元素 context == null========");
            dismiss();
            return 0;
        }
        switch (verticalOG) {
            case TOP: {
                if (isDismissible)
                    return offsetYTarget + offsetParent;
                return originY - offsetY - selfHeight - offsetYTarget - offsetParent;//相对于目标view
            }
            case BOTTOM:
                if (isDismissible)
                    return DensityUtils.getScreenHeight(context) - selfHeight - offsetParent;
                return (originY + height + offsetY) + offsetSelfY + offsetParent;//相对于目标view
        }
        return 0;
    }

    /**
     * 取消 显示
     */
    public final void cancel() {
        // The overlay stays attached and keeps consuming touches. The next onDraw paints the
        // background without holes until resetState or dismiss runs.
        dismissed = true;
        removeAllViews();
    }

    /**
     * 初始化背景绘制画笔
     */
    public final void init() {
        // Guards against repeat calls, since onGlobalLayout fires on every layout pass. The flag
        // is cleared only by reset or resetState.
        if (initialized) {
            return;
        }
        initialized = true;
        backgroundPaint = new Paint();
        maskPaint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        maskPaint.setXfermode(xfermode);
        maskPaint.setAntiAlias(true);
        // 绘制文本 子引导元素
        drawItems();
    }

    /**
     * 延时重置状态
     */
    public final void resetState() {
        // After 100 ms, clears the flags and children so that the next global layout pass runs
        // init and drawItems for the current page again.
        ActivityStack.getInstance().postDelayed(() -> {
            initialized = false;
            dismissed = false;
            removeAllViews();
        }, 100);
    }

    /**
     * 绘制 引导背景 及镂空
     *
     * @param canvas canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // This is reached only because show sets a background, which lets this ViewGroup draw
        // itself.
        super.onDraw(canvas);
        drawBackground2(canvas);
    }

    /**
     * 状态改变监听
     */
    @Override
    public void onGlobalLayout() {
        // Fires on every layout pass; init turns the repeats into no-ops.
        init();
    }

    /**
     * 外部传入参数 配置
     */
    public BaseGuideView setFinishListener(@NonNull View.OnClickListener listener) {
        // All setters return this so they can be chained before show.
        this.finishListener = listener;
        return this;
    }

    /**
     * 外部传入参数 配置
     */
    public BaseGuideView setListenerList(List<View.OnClickListener> listeners) {
        this.listenerList = listeners;
        return this;
    }

    /**
     * 外部传入参数 配置
     */
    public BaseGuideView setPageDataList(List<GuideBuilders.GuideBuilderList> dataList) {
        this.pageDataList = dataList;
        return this;
    }

    /**
     * 展示
     */
    public void show() {
        try {
            if (!checkData()) {
                FileLogger.error(tag, "");
                dismiss();
                return;
            }
            // ToggleState stays disabled while the guide is shown. It is re-enabled in the dismiss
            // teardown or here if adding the overlay throws.
            ToggleState.getSharedInstance().setEnabled(false);
            getViewTreeObserver().addOnGlobalLayoutListener(this);
            // Setting a background, even a transparent one, makes this ViewGroup call onDraw,
            // which is where the dimmed layer and holes are painted.
            setBackgroundResource(R.color.transparent);
            bringToFront();
            if (context != null) {
                FrameLayout decor = (FrameLayout) ((Activity) context).getWindow().getDecorView();
                decor.addView(BaseGuideView.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.error(tag, "" + e.getMessage());
            ToggleState.getSharedInstance().setEnabled(true);
        }

    }

    /**
     * 设置进度
     *
     * @param page 布局第几步 page
     */
    public void setPage(int page) {
        // The page is not validated here; checkData rejects it at the next draw or build if it is
        // past the last page.
        this.page = page;
        resetState();
    }
}
