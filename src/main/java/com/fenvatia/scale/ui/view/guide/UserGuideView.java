/*
 * Shows a step-by-step guide overlay over the current Activity: the screen is dimmed, holes are
 * cut over chosen views, and hint images, buttons, a skip button and a next button are placed
 * around them. Callers configure pages, per-page listeners and the two buttons through chained
 * setters, then call show, which checks the page and adds the view to the window's decor view. The
 * first global layout runs initView once; it creates the paints and calls drawPage, which adds
 * child views for the current page. Each onDraw then calls drawMask to paint the dim layer and cut
 * the holes. The page index selects entries in both pageDataList and listenerList. dismiss removes
 * the overlay 100 ms later, runs dismissTask and resets the state.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import logging.Logger;
import com.fenvatia.scale.R;
import app.AppManager;

import java.util.ArrayList;
import java.util.List;

public class UserGuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private final String TAG = UserGuideView.class.getSimpleName();
    /**
     * bgPaint's colour is set from each highlight in drawPage and fills the mask; clearPaint
     * erases pixels in the offscreen mask bitmap.
     */
    private Paint bgPaint, clearPaint;
    private GuideButton cancelView, buttonView;
    private PorterDuffXfermode clearXfermode;
    /**
     * onGlobalLayout fires on every layout pass; this flag keeps initView from adding the page's
     * child views again each time, and refresh clears it to force a redraw.
     */
    private boolean initialized = false;
    /**
     * Index into pageDataList and listenerList; it is changed only through setPage and reset.
     */
    private int page = 0;
    private List<GuideData.GuidePage> pageDataList = new ArrayList<>();
    private List<View.OnClickListener> listenerList = new ArrayList<>();
    private Context context;
    /**
     * Callback run when the overlay is removed, before its views are detached.
     */
    private Runnable dismissTask;


    /**
     * 枚举 形状.
     */
    public enum EnumShape {
        /**
         * 圆形形状
         */
        CIRCULAR,
        /**
         * 矩形形状
         */
        RECTANGULAR
    }

    private void initView() {
        Logger.info(TAG, "initView");
        // Runs once per initialized cycle; reset and refresh clear the flag so the next layout
        // draws again.
        if (initialized) {
            return;
        }
        initialized = true;
        bgPaint = new Paint();
        clearPaint = new Paint();
        // CLEAR mode makes anything drawn with clearPaint set pixels to transparent, which cuts
        // the holes in the mask.
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clearPaint.setXfermode(clearXfermode);
        clearPaint.setAntiAlias(true);
        drawPage();
    }

    /**
     * Instantiates a new User guide view.
     *
     * @param context the context
     */
    public UserGuideView(@NonNull Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Instantiates a new User guide view.
     *
     * @param context     the context
     * @param dismissTask dismiss回调
     */
    public UserGuideView(@NonNull Context context, Runnable dismissTask) {
        super(context);
        this.context = context;
        this.dismissTask = dismissTask;
    }

    /**
     * 设置点击按钮List
     *
     * @param listenerList 点击事件List
     * @return the listener list
     */
    public UserGuideView setListenerList(List<View.OnClickListener> listenerList) {
        this.listenerList = listenerList;
        return this;
    }

    /**
     * 设置页面数据List.
     *
     * @param pageDataList 页面数据集合
     * @return the page data list
     */
    public UserGuideView setPageDataList(List<GuideData.GuidePage> pageDataList) {
        this.pageDataList = pageDataList;
        return this;
    }

    /**
     * 检测当前页数据是否合法
     *
     * @return is page valid
     */
    public boolean isPageValid() {
        // Each failing check schedules dismiss, which acts 100 ms later, and returns false so
        // drawPage, drawMask and show stop; a page index past the end of either list counts as
        // invalid.
        if (context == null) {
            dismiss();
            return false;
        }
        if (this.pageDataList == null || this.pageDataList.size() == 0 || (page > listenerList.size() - 1)) {
            dismiss();
            return false;
        }
        if (this.listenerList == null || this.listenerList.size() == 0 || (page > listenerList.size() - 1)) {
            dismiss();
            return false;
        }
        if (page > this.pageDataList.size() - 1) {
            dismiss();
            return false;
        }
        if (page > this.listenerList.size() - 1) {
            dismiss();
        }
        return true;
    }


    /**
     * 重置
     */
    public void reset() {
        // Runs after dismissal; both lists become null, so the setters must be called again before
        // this instance can be shown again.
        initialized = false; // 是否初始化  = false
        clearPaint = null;
        bgPaint = null;
        clearXfermode = null;
        pageDataList = null;
        listenerList = null;
        page = 0;
    }


    /**
     * Children still get the event through super, but returning true means no touch ever reaches
     * the views below the overlay.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //拦截滑动及分发
        if (!super.dispatchTouchEvent(ev)) {
            Logger.info(TAG, "拦截了滑动");
        }
        return true;
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        try {
            UserGuideView guideView = this;
            // Removal runs 100 ms later through AppManager's postDelayed in this order:
            // dismissTask, removing the layout listener, removing the children, detaching from the
            // decor view, then reset.
            AppManager.getInstance().postDelayed(() -> {
                Logger.info(TAG, "hide");
                if (dismissTask != null) {
                    dismissTask.run();
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(guideView);
                removeAllViews();
                if (context != null) {
                    // The context must be an Activity whose decor view is a FrameLayout; otherwise
                    // the cast throws inside the posted task, outside this try block.
                    FrameLayout root = ((FrameLayout) ((Activity) context).getWindow().getDecorView());
                    root.removeView(guideView);
                }
                reset();
            }, 100L);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "dismiss 异常：" + e.getMessage());
        }
    }

    /**
     * Draw page.
     */
    public void drawPage() {
        // Adds the child views for the current page, positioning each one from the on-screen
        // location of its highlighted view.
        Logger.info(TAG, "pageSize:" + pageDataList.size());
        Logger.info(TAG, "page:" + page);
        if (!isPageValid()) {
            return;
        }
        if (pageDataList.get(page) == null) {
            dismiss();
            return;
        }
        GuideData.GuidePage guidePage = pageDataList.get(page);

        // 绘制各高亮view内容
        // x 在未匹配的对齐方式下沿用上一次的值
        int padding = 0, width = 0, height = 0, x = 0, y;
        View highLightView;
        // bgPaint takes each highlight's colour in turn, so the mask colour comes from the page's
        // last highlight.
        for (GuideData.GuideHighlight highlight : guidePage.getHighlights()) {
            highLightView = highlight.getView();
            if (guidePage == null || highLightView == null) {
                dismiss();
                return;
            }
            bgPaint.setColor(highlight.getColor());
            padding = highlight.getPadding();
            int location[] = new int[2];
            // Screen coordinates are used directly as margins inside the overlay, which is
            // attached to the window's decor view.
            highLightView.getLocationOnScreen(location);

            // 绘制intuitive View
            for (GuideOffset offset : highlight.getOffsets()) {
                // 绘制指示图片
                width = offset.getWidth();
                height = offset.getHeight();
                switch (offset.getGravityX()) {
                    case LEFT:
                        x = location[0] - padding;
                        break;
                    case RIGHT:
                        x = location[0] + padding + highLightView.getWidth();
                        break;
                    case CENTER:
                        // CENTER centres the image on the padded view: a view at x=100, 80 wide,
                        // padding 10 and a 40-wide image gives x = 100 - 20 - 10 + 50 = 120, so
                        // the image spans 120–160 around the view's centre at 140.
                        x = location[0] - width / 2 - padding + (highLightView.getWidth() + padding * 2) / 2;
                        break;
                    default:
                        break;
                }
                // TOP puts the image's bottom edge padding + topOffset above the view; any other Y
                // value puts its top edge padding + bottomOffset below it.
                if (EnumOffsetGravity.Y.TOP == offset.getGravityY()) {
                    y = location[1] - padding - height - highlight.getTopOffset();
                } else {
                    y = location[1] + highLightView.getHeight() + padding + highlight.getBottomOffset();
                }
                ImageView imageView = new ImageView(context);
                // The image is set as the background, so it stretches to the offset's width ×
                // height.
                imageView.setBackground(getResources().getDrawable(offset.getImageRes()));
                RelativeLayout.LayoutParams params = new LayoutParams(width, height);
                params.setMargins(x + offset.getOffsetX(), y + offset.getOffsetY(), 0, 0);
                imageView.setLayoutParams(params);
                addView(imageView);
                Logger.info(TAG, "addView：" + imageView);
            }

            // 绘制操作按钮
            for (GuideButton button : highlight.getButtons()) {
                if (button == null) {
                    dismiss();
                    return;
                }
                // Buttons wrap their content and their size is unknown here, so CENTER places the
                // button's left edge, not its middle, at the padded view's centre, and TOP
                // subtracts no height.
                switch (button.getGravityX()) {
                    case LEFT:
                        x = location[0] - padding;
                        break;
                    case RIGHT:
                        x = location[0] + padding + highLightView.getWidth();
                        break;
                    case CENTER:
                        x = location[0] - padding + (highLightView.getWidth() + padding * 2) / 2;
                        break;
                    default:
                        break;
                }
                if (EnumOffsetGravity.Y.TOP == button.getGravityY()) {
                    y = location[1] - padding - highlight.getTopOffset();
                } else {
                    y = location[1] + highLightView.getHeight() + padding + highlight.getBottomOffset();
                }
                TextView textView = new TextView(context);
                textView.setText(button.getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, button.getTextSize());
                textView.setOnClickListener(button.getClickListener());
                textView.setTextColor(getResources().getColor(button.getTextColorRes()));
                textView.setGravity(Gravity.CENTER);

                RelativeLayout.LayoutParams params = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(x + button.getOffsetX(), y + button.getOffsetY(), 0, 0);
                textView.setLayoutParams(params);
                // The background is optional; only a positive resource id is applied.
                if (button.getBackgroundRes() > 0) {
                    textView.setBackground(getResources().getDrawable(button.getBackgroundRes()));
                }
                addView(textView);
                Logger.info(TAG, "addView：" + textView);
            }
        }

        // 绘制 跳过/关闭 按钮
        if (cancelView != null) {
            Logger.info(TAG, "drawCancel");
            // The skip button is placed from the overlay's edges: RIGHT measures from the right
            // edge, so a width of 1080 with offsetX 200 gives a left margin of 880. getWidth is
            // valid because drawPage runs from a layout callback.
            int cancelButtonX = cancelView.getGravityX() == EnumOffsetGravity.X.RIGHT ? getWidth() - cancelView.getOffsetX() : cancelView.getOffsetX();
            int cancelButtonY = cancelView.getGravityY() == EnumOffsetGravity.Y.TOP ? cancelView.getOffsetY() : getHeight() - cancelView.getOffsetY();

            TextView textView = new TextView(context);
            textView.setText(cancelView.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelView.getTextSize());
            textView.setOnClickListener(cancelView.getClickListener());
            textView.setTextColor(getResources().getColor(cancelView.getTextColorRes()));
            textView.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(cancelButtonX, cancelButtonY, 0, 0);

            textView.setLayoutParams(params);
            addView(textView);
        }

        // 绘制 下一页/完成 按钮
        if (buttonView != null) {
            TextView textView = new TextView(context);
            textView.setText(buttonView.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonView.getTextSize());
            // The next button's listener comes from listenerList at the current page; changing the
            // page is left to that listener.
            textView.setOnClickListener(listenerList.get(page));
            textView.setBackground(getResources().getDrawable(buttonView.getBackgroundRes()));
            textView.setTextColor(getResources().getColor(buttonView.getTextColorRes()));
            textView.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Logger.info(TAG, "drawButton");
            // 相对屏幕定位
            if (buttonView.isScreenAnchored()) {
                // Screen-anchored placement uses the same edge arithmetic as the skip button.
                int buttonX = buttonView.getGravityX() == EnumOffsetGravity.X.RIGHT ? getWidth() - buttonView.getOffsetX() : buttonView.getOffsetX();
                int buttonY = buttonView.getGravityY() == EnumOffsetGravity.Y.TOP ? buttonView.getOffsetY() : getHeight() - buttonView.getOffsetY();
                params.setMargins(buttonX, buttonY, 0, 0);
                textView.setLayoutParams(params);
                addView(textView);
            } else {
                // Otherwise the button is anchored to the page's first highlight. It is added
                // invisible so it gets measured, then moved and shown once its size is known.
                GuideData.GuideHighlight highlight = this.pageDataList.get(page).getHighlights().get(0);
                View highLightView = highlight.getView();
                textView.setLayoutParams(params);
                addView(textView);
                textView.setVisibility(INVISIBLE);
                if (highlight == null || highLightView == null) {
                    dismiss();
                    return;
                }
                int[] location = new int[2];
                highLightView.getLocationOnScreen(location);
                padding = highlight.getPadding();
                // Effectively final copy of padding for the delayed lambda.
                int finalPadding = padding;
                // 按钮尺寸在布局后才可知，延迟定位
                AppManager.getInstance().postDelayed(() -> {
                    int offsetLeft = 0, offsetRight = 0, offsetTop = 0, offsetBottom = 0;
                    switch (buttonView.getGravityX()) {
                        case LEFT:
                            offsetLeft = location[0] - finalPadding + buttonView.getOffsetX();
                            break;
                        case RIGHT:
                            // RIGHT aligns the button's right edge with the padded view, pulled
                            // left by offsetX: a view at 100, 80 wide, padding 10 and a 60-wide
                            // button gives 130, so the button ends at 190.
                            offsetLeft = location[0] + highLightView.getWidth() + finalPadding -
                                    textView.getWidth() - buttonView.getOffsetX();
                            break;
                        default:
                            // CENTER and any other value centre the button on the padded view.
                            offsetLeft = location[0] + highLightView.getWidth() / 2 -
                                    textView.getWidth() / 2 + buttonView.getOffsetX();
                    }
                    // TOP puts the button's bottom edge topOffset above the padded view, with
                    // offsetY moving it further up; any Y gravity other than TOP or BOTTOM leaves
                    // the top margin at 0.
                    switch (buttonView.getGravityY()) {
                        case TOP:
                            offsetTop = location[1] - finalPadding - highlight.getTopOffset() -
                                    textView.getHeight() - buttonView.getOffsetY();
                            break;
                        case BOTTOM:
                            // BOTTOM places the button's top edge below the padded view.
                            offsetTop = location[1] + highLightView.getHeight() + finalPadding +
                                    highlight.getBottomOffset() + buttonView.getOffsetY();
                            break;
                        default:
                            break;
                    }
                    Logger.info(TAG, "Button Location -- left:" + offsetLeft + "  right:" + offsetRight +
                            "  top:" + offsetTop + "  bottom:" + offsetBottom);
                    // Only the left and top margins are ever non-zero, because the right and
                    // bottom offsets stay 0.
                    params.setMargins(offsetLeft, offsetTop, offsetRight, offsetBottom);
                    textView.setLayoutParams(params);
                    textView.setVisibility(VISIBLE);
                }, 100L);
            }
        }
        // Set here as well, so calling drawPage directly also keeps later layouts from drawing
        // again.
        initialized = true;
    }

    /**
     * 获取下一步按钮view.
     *
     * @return the button view
     */
    public GuideButton getButtonView() {
        return buttonView;
    }

    /**
     * 获取关闭.
     *
     * @return the skip button view
     */
    public GuideButton getCancelView() {
        return cancelView;
    }

    /**
     * 获取操作按钮List
     *
     * @return the listener list
     */
    public List<View.OnClickListener> getListenerList() {
        return listenerList;
    }

    /**
     * 获取当前页面.
     *
     * @return the page
     */
    public int getPage() {
        return page;
    }

    /**
     * 获取页面List数据.
     *
     * @return the page data list
     */
    public List<GuideData.GuidePage> getPageDataList() {
        return pageDataList;
    }

    /**
     * Refresh.
     */
    public void refresh() {
        // After 100 ms the children are removed and the flag is cleared; removing the children
        // requests a layout, whose global-layout callback runs initView again and draws the
        // current page.
        AppManager.getInstance().postDelayed(() -> {
            Logger.info(TAG, "refresh");
            initialized = false;
            removeAllViews();
        }, 100L);
    }


    /**
     * show
     */
    public void show() {
        try {
            Logger.info(TAG, "show");
            // An invalid page schedules dismiss and nothing is attached.
            if (!isPageValid()) {
                return;
            }
            // Registered before the view is attached, so the first layout after attaching triggers
            // initView.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
            // Having a background makes this ViewGroup draw itself, so onDraw and with it drawMask
            // are called.
            setBackgroundResource(R.color.transparent);
            this.bringToFront();
            if (context != null) {
                FrameLayout root = ((FrameLayout) ((Activity) context).getWindow().getDecorView());
                root.addView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "show 异常：" + e.getMessage());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.info(TAG, "onDraw");
        // The mask is redrawn on every draw pass for the current page.
        drawMask(canvas);
    }

    @Override
    public void onGlobalLayout() {
        Logger.info(TAG, " onGlobalLayout");
        Logger.info(TAG, "width:" + getWidth());
        Logger.info(TAG, "height:" + getHeight());
        // Does nothing after the first call until reset or refresh clears initialized.
        initView();
    }

    /**
     * Sets the current page.
     *
     * @param page the page
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Sets button view.
     *
     * @param buttonView the button view
     * @return the button view
     */
    public UserGuideView setButtonView(GuideButton buttonView) {
        this.buttonView = buttonView;
        return this;
    }

    /**
     * Sets skip button view.
     *
     * @param cancelView the cancel view
     * @return the skip button view
     */
    public UserGuideView setCancelView(GuideButton cancelView) {
        this.cancelView = cancelView;
        return this;
    }


    /**
     * The dim layer and holes are built in an offscreen ARGB_8888 bitmap, so clearing turns only
     * the mask's pixels transparent; the bitmap is then drawn over the overlay.
     */
    private void drawMask(Canvas canvas) {

        if (!isPageValid()) {
            return;
        }
        if (canvas == null || canvas.getWidth() <= 0 || canvas.getHeight() <= 0) {
            dismiss();
            return;
        }
        if (this.pageDataList.get(page) == null) {
            dismiss();
            return;
        }
        GuideData.GuidePage guidePage = this.pageDataList.get(page);
        // A full-canvas bitmap is allocated on each draw and recycled once drawn.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            dismiss();
            return;
        }
        Canvas mCanvas = new Canvas(bitmap);

        // Fills the whole mask with the colour drawPage gave bgPaint.
        mCanvas.drawRect(0, 0, mCanvas.getWidth(), mCanvas.getHeight(), bgPaint);

        int left = 0, top = 0, padding, radius;
        int cx = 0, cy = 0;
        double distance = 0;
        RectF rectF;

        for (GuideData.GuideHighlight highlight : guidePage.getHighlights()) {
            View highLightView = highlight.getView();
            if (highLightView == null) {
                bitmap.recycle();
                dismiss();
                return;
            }
            int[] location = new int[2];
            highLightView.getLocationOnScreen(location);
            left = location[0];
            top = location[1];
            padding = highlight.getPadding();
            radius = highlight.getRadius();
            cx = left + highLightView.getWidth() / 2;
            cy = top + highLightView.getHeight() / 2;
            if (highlight.getShape() != null) {
                switch (highlight.getShape()) {
                    case CIRCULAR:
                        // The radius is half the view's diagonal, so the circle covers the
                        // corners: an 80×60 view has a 100 diagonal, giving radius 50 plus
                        // padding.
                        distance = Math.sqrt(Math.pow(highLightView.getWidth(), 2) + Math.pow(highLightView.getHeight(), 2)) / 2;
                        mCanvas.drawCircle(cx, cy, (int) distance + padding, clearPaint);
                        break;
                    case RECTANGULAR:
                        Logger.info(TAG, "draw RECTANGULAR");
                        rectF = new RectF();
                        // The rectangle grows by padding on every side, plus that side's own
                        // offset, and its corners are rounded by the highlight's radius.
                        rectF.left = left - padding - highlight.getLeftOffset();
                        rectF.top = top - padding - highlight.getTopOffset();
                        rectF.right = left + highLightView.getWidth() + padding + highlight.getRightOffset();
                        rectF.bottom = top + highLightView.getHeight() + padding + highlight.getBottomOffset();
                        mCanvas.drawRoundRect(rectF, radius, radius, clearPaint);
                        break;
                    default:

                }
            } else {
                // A highlight without a shape schedules dismiss, but the loop continues and the
                // mask is still drawn this frame.
                dismiss();
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The bitmap is used only for this frame, so it is recycled at once.
        bitmap.recycle();


    }
}
