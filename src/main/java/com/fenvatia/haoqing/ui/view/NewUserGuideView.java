/*
 * Shows one page of a first-run guide as an overlay on the activity's decor view: it dims the
 * screen, cuts transparent holes around chosen views and places images, texts and two optional
 * buttons beside them. show() attaches the overlay and registers it as its own global layout
 * listener; the first layout callback runs initView, which creates the two paints and has
 * drawViews add the child views once. Each onDraw then rebuilds the dim layer through drawMask
 * from the same page. Pages come from pageDataList as GuidePage2 objects holding HighlightTarget
 * entries, which carry GuideImage and ButtonConfig attachments. hide() runs onHide, detaches the
 * overlay and resets page, paints and flag; refresh() drops the children so the next layout pass
 * rebuilds them.
 */
package com.fenvatia.haoqing.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.base.view.R;

import app.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;

public class NewUserGuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener{
    public final String tag = getClass().getSimpleName();

    /**
     * The context creates every child view and is cast to Activity in show() and hide() to reach
     * the window's decor view, so it must be an Activity.
     */
    public NewUserGuideView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * onHide runs at the start of every hide() call, including the ones made when show(),
     * drawViews or drawMask find no valid page.
     */
    public NewUserGuideView(Context context, Runnable onHide) {
        super(context);
        this.context = context;
        this.onHide = onHide;
    }

    /**
     * Goes back to the first page and drops the paints and the flag so the next show() builds
     * through initView again; pageDataList, both button configs and onHide are kept.
     */
    public void reset() {
        page = 0;
        initialized = false;
        clearPaint = null;
        overlayPaint = null;
        clearXfermode = null;
    }

    /**
     * 隐藏
     */
    public void hide() {
        // reset() must stay last: the listener check below still reads the current page, and
        // reset() sets it back to 0.
        FileLogger.debug(tag, "hide");
        if(onHide != null){
            onHide.run();
        }
        // On a page in range this is the condition under which show() registered the listener.
        // Past the last page the listener is removed too, and the bounds check comes first so get()
        // is never called with an out-of-range page.
        if (page > pageDataList.size() - 1 || pageDataList.get(page).getHighlights() != null)
            //移除监听
            this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Children are removed before the overlay leaves the decor view, so a later show() starts
        // with no leftover guide views.
        this.removeAllViews();
        FrameLayout decor = (FrameLayout) ((Activity) context).getWindow().getDecorView();
        decor.removeView(this);
        reset();
    }

    /**
     * 画遮罩
     *
     * @param canvas 画板
     */
    public final void drawMask(Canvas canvas) {
        // Runs on every onDraw and reads the current page each time. It relies on overlayPaint and
        // clearPaint from initView, and overlayPaint's colour is whatever drawViews last set.
        if (pageDataList.size() == 0 || page > pageDataList.size() - 1) {
            hide();
            return;
        }
        GuidePage2 guidePage = pageDataList.get(page);

        //获取屏幕长宽
        Point point = DensityUtils.getScreenSize(getContext());
        int width = point.x;
        int height = point.y;
        // Bitmap.createBitmap throws for a zero size, so drawing is skipped instead.
        if (width == 0 || height == 0) {
            return;
        }
        //获取bitmap，用于绘制
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //用bitmap生成画布
        Canvas overlayCanvas = new Canvas(bitmap);
        // The whole bitmap is filled first; holes are then cut out of this single dim layer.
        overlayCanvas.drawRect(0, 0, overlayCanvas.getWidth(), overlayCanvas.getHeight(), overlayPaint);

        //遍历所有高亮区域
        for (HighlightTarget highlight : guidePage.getHighlights()) {
            View targetView = highlight.getView();//获取高亮View
            // A missing target aborts this draw: the bitmap is freed and the overlay hidden, so no
            // partial mask is shown.
            if (targetView == null) {
                bitmap.recycle();
                hide();
                return;
            }
            int[] location = new int[2];//接收位置
            // Screen coordinates are used directly as bitmap coordinates, so a hole lines up with
            // its target only while this view's canvas starts at the screen origin.
            targetView.getLocationOnScreen(location);//获取位置
            int left = location[0];
            int top = location[1];
            int spread = highlight.getSpread();
            int cornerRadius = highlight.getCornerRadius();
            int cx = (left + (targetView.getWidth() / 2));
            int cy = (top + (targetView.getHeight() / 2));

            //抠图
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            clearPaint.setXfermode(clearXfermode);
            clearPaint.setAntiAlias(true);

            //根据形状画图
            if (highlight.getShape() == null) {
                continue;
            }
            RectF rectF = new RectF();
            switch (highlight.getShape()) {
                case CIRCULAR:
                    //求对角线长度
                    int radius = (int) ((Math.sqrt(Math.pow(targetView.getWidth(), 2) + Math.pow(targetView.getHeight(), 2))) / 2) + spread;
                    overlayCanvas.drawCircle(cx, cy, radius, clearPaint);
                    break;
                case RECTANGULAR:
                    FileLogger.debug(tag, "draw RECTANGULAR");
                    // The rectangle grows by spread on every side plus each side's padding. For a
                    // target at (100, 400) of 200x80 with spread 30 and no padding, the hole spans
                    // (70, 370) to (330, 510), rounded by cornerRadius.
                    rectF.left = left - spread - highlight.getPaddingLeft();
                    rectF.top = top - spread - highlight.getPaddingTop();
                    rectF.right = left + targetView.getWidth() + spread + highlight.getPaddingRight();
                    rectF.bottom = top + targetView.getHeight() + spread + highlight.getPaddingBottom();
                    overlayCanvas.drawRoundRect(rectF, cornerRadius, cornerRadius, clearPaint);
                    break;
                default:
                    break;
            }

        }
        //刷新
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The bitmap is allocated on every draw and freed here.
        bitmap.recycle();
    }

    /**
     * 绘制View
     */
    public void drawViews() {

        // Adds the cancel text, the button and then each highlight's images and texts as children
        // placed by top-left margins. initView calls it once per initialized cycle; calling it
        // again without removing children would add duplicates.
        FileLogger.debug(tag, "pageSize:" + pageDataList.size());
        FileLogger.debug(tag, "page:" + page);
        if (pageDataList.size() == 0 || page > pageDataList.size() - 1) {
            hide();
            return;
        }

        //绘制取消键
        if (cancelView != null) {
            FileLogger.debug(tag, "drawCancel");
            int top, left;
            //根据x轴上下左右获取
            if (cancelView.getGravityX() == OffsetGravityEnumX.RIGHT) {
                left = this.getWidth() - cancelView.getOffsetX();
            } else {
                left = cancelView.getOffsetX();
            }
            //根据y轴上下获取
            if (cancelView.getGravityY() == OffsetGravityEnumY.TOP) {
                top = cancelView.getOffsetY();
            } else {
                top = this.getHeight() - cancelView.getOffsetY();
            }
            TextView textView = new TextView(context);
            textView.setText(cancelView.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelView.getTextSize());
            textView.setOnClickListener(cancelView.getClickListener());
            // textColor is a colour resource id, resolved here, not a colour value.
            textView.setTextColor(getResources().getColor(cancelView.getTextColor()));
            textView.setGravity(Gravity.CENTER);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(left, top, 0, 0);
            textView.setLayoutParams(layoutParams);
            this.addView(textView);
        }

        //绘制按钮
        if (buttonView != null) {
            FileLogger.debug(tag, "drawButton");
            int top, left;
            //根据x轴上下左右获取
            if (buttonView.getGravityX() == OffsetGravityEnumX.RIGHT) {
                left = this.getWidth() - buttonView.getOffsetX();
            } else {
                left = buttonView.getOffsetX();
            }
            //根据y轴上下获取
            if (buttonView.getGravityY() == OffsetGravityEnumY.TOP) {
                top = buttonView.getOffsetY();
            } else {
                top = this.getHeight() - buttonView.getOffsetY();
            }
            TextView textView = new TextView(context);
            textView.setText(buttonView.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonView.getTextSize());
            textView.setOnClickListener(buttonView.getClickListener());
            textView.setBackground(getResources().getDrawable(buttonView.getBackgroundRes()));
            textView.setTextColor(getResources().getColor(buttonView.getTextColor()));
            textView.setGravity(Gravity.CENTER);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(left, top, 0, 0);
            textView.setLayoutParams(layoutParams);
            this.addView(textView);
        }

        //获取当前页面数据
        GuidePage2 guidePage = pageDataList.get(page);
        //遍历当前页面的要高亮视图
        for (HighlightTarget highlight : guidePage.getHighlights()) {
            View targetView = highlight.getView();//获取高亮view
            // A null target stops adding views for it and for every later highlight. Views already
            // added stay, and the flag set by initView stays true, so no rebuild follows.
            if (targetView == null) {
                return;
            }
            // One paint serves the whole mask, so after the loop it holds the colour of the last
            // highlight reached. drawMask fills the entire screen with that single ARGB colour.
            overlayPaint.setColor(highlight.getColor());//设置背景颜色
            int spread = highlight.getSpread();//获取扩散值
            int[] location = new int[2];//接收位置
            // These screen coordinates become margins inside this layout, matching only while the
            // overlay's top-left is at the screen origin.
            targetView.getLocationOnScreen(location);//获取位置

            //遍历添加图片
            for (GuideImage guideImage : highlight.getGuideImages()) {
                int top, left;
                // LEFT puts the image's left edge at the hole's left side, and any other value
                // puts it at the hole's right side. paddingRight is then added and paddingLeft
                // subtracted on either side. With x 100, width 200, spread 30, RIGHT and
                // paddingRight 10, left is 330 + 10 = 340.
                if (OffsetGravityEnumX.LEFT == guideImage.getGravityX()) {
                    left = location[0] - spread;
                } else {
                    left = location[0] + spread + targetView.getWidth();
                }
                left += highlight.getPaddingRight();
                left -= highlight.getPaddingLeft();
                if (OffsetGravityEnumY.TOP == guideImage.getGravityY()) {
                    // The image's height is subtracted so its bottom edge meets the hole's top.
                    // With y 400, spread 30, height 120 and no padding, top is 250. Any other
                    // gravity puts the image's top at the hole's bottom.
                    top = location[1] - spread - guideImage.getHeight() - highlight.getPaddingTop();
                } else {
                    top = location[1] + targetView.getHeight() + spread + highlight.getPaddingBottom();
                }
                ImageView imageView = new ImageView(context);
                imageView.setBackground(getResources().getDrawable(guideImage.getBackgroundRes()));
                // width and height are pixel sizes for the layout params; height is also used
                // above, so a TOP image needs a real height.
                LayoutParams layoutParams = new LayoutParams(guideImage.getWidth(), guideImage.getHeight());
                // The offsets shift the image from the anchor computed above.
                layoutParams.setMargins(left + guideImage.getOffsetX(), top + guideImage.getOffsetY(), 0, 0);
                imageView.setLayoutParams(layoutParams);
                this.addView(imageView);
                FileLogger.debug(tag, "addView：" + imageView);
            }

            //遍历添加文字
            for (ButtonConfig guideText : highlight.getGuideTexts()) {
                int top, left;
                if (OffsetGravityEnumX.LEFT == guideText.getGravityX()) {
                    left = location[0] - spread;
                } else {
                    left = location[0] + spread + targetView.getWidth();
                }
                left += highlight.getPaddingRight();
                left -= highlight.getPaddingLeft();
                if (OffsetGravityEnumY.TOP == guideText.getGravityY()) {
                    // A text's height is not known before layout, so with TOP its top edge is
                    // placed at the hole's top rather than above it.
                    top = location[1] - spread - highlight.getPaddingTop();
                } else {
                    top = location[1] + targetView.getHeight() + spread + highlight.getPaddingBottom();
                }

                TextView textView = new TextView(context);
                textView.setText(guideText.getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, guideText.getTextSize());
                textView.setOnClickListener(guideText.getClickListener());
                textView.setTextColor(getResources().getColor(guideText.getTextColor()));
                textView.setGravity(15);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(left + guideText.getOffsetX(), top + guideText.getOffsetY(), 0, 0);
                textView.setLayoutParams(layoutParams);
                // A text gets a background only for a positive resource id, so the default 0
                // leaves it without one.
                if(guideText.getBackgroundRes() > 0){
                    textView.setBackground(getResources().getDrawable(guideText.getBackgroundRes()));
                }
                this.addView(textView);
                FileLogger.debug(tag, "addView：" + textView);
            }

        }
        // This is reached only when every highlight on the page had a view.
        initialized = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children such as the buttons still receive events through super before this override
        // reports the touch as handled.
        boolean handled = super.dispatchTouchEvent(ev);
        if (!handled) {
            FileLogger.debug(tag, "拦截了滑动");
        }
        // Every touch is reported as consumed, so the frontmost overlay keeps the whole event
        // stream and views beneath it in the decor view receive none.
        return true;
    }

    /**
     * An image placed beside a highlight. width and height are in pixels, offsets shift it from
     * its anchor, and backgroundResId is a drawable resource id.
     */
    public static class GuideImage {
        public int height;
        public int width;
        public int offsetX;
        public int offsetY;
        public int backgroundResId;
        public OnClickListener clickListener;
        public OffsetGravityEnumY gravityY;
        public OffsetGravityEnumX gravityX;

        public GuideImage setHeight(int height) {
            this.height = height;
            return this;
        }

        public GuideImage setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public GuideImage setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public GuideImage setClickListener(OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public GuideImage setBackgroundRes(int backgroundRes) {
            this.backgroundResId = backgroundRes;
            return this;
        }

        public GuideImage setWidth(int width) {
            this.width = width;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public OnClickListener getClickListener() {
            return clickListener;
        }

        public int getBackgroundRes() {
            return backgroundResId;
        }

        public GuideImage setGravityY(OffsetGravityEnumY gravityY) {
            this.gravityY = gravityY;
            return this;
        }

        public OffsetGravityEnumY getGravityY() {
            return gravityY;
        }

        public GuideImage setGravityX(OffsetGravityEnumX gravityX) {
            this.gravityX = gravityX;
            return this;
        }

        public OffsetGravityEnumX getGravityX() {
            return gravityX;
        }
    }

    /**
     * Holds the text, style and placement shared by the cancel text, the button and every guide
     * text. textColor and backgroundResId are resource ids, textSize is in sp, and the offsets are
     * margins in pixels.
     */
    public static class ButtonConfig {
        public int offsetY;
        public int offsetX;
        public OnClickListener clickListener;
        public int backgroundResId;
        public String text;
        public int textColor;
        public int textSize;
        public OffsetGravityEnumY gravityY;
        public OffsetGravityEnumX gravityX;

        public int getBackgroundRes() {
            return backgroundResId;
        }


        public int getOffsetX() {
            return offsetX;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public OnClickListener getClickListener() {
            return clickListener;
        }


        public ButtonConfig setBackgroundRes(int backgroundRes) {
            this.backgroundResId = backgroundRes;
            return this;
        }

        public String getText() {
            return text;
        }

        public ButtonConfig setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ButtonConfig setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ButtonConfig setClickListener(OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public ButtonConfig setText(String text) {
            this.text = text;
            return this;
        }

        public int getTextColor() {
            return textColor;
        }

        public ButtonConfig setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public int getTextSize() {
            return textSize;
        }

        public ButtonConfig setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public OffsetGravityEnumY getGravityY() {
            return gravityY;
        }

        public ButtonConfig setGravityY(OffsetGravityEnumY gravityY) {
            this.gravityY = gravityY;
            return this;
        }

        public OffsetGravityEnumX getGravityX() {
            return gravityX;
        }

        public ButtonConfig setGravityX(OffsetGravityEnumX gravityX) {
            this.gravityX = gravityX;
            return this;
        }
    }

    /**
     * 高亮形状
     */
    public enum EnumShape {
        /**
         * A circle encloses the target by half its diagonal plus spread, while a rectangle follows
         * its bounds plus spread and padding.
         */
        CIRCULAR,
        RECTANGULAR
    }

    /**
     * 需要高亮的View及相关参数
     */
    public static class HighlightTarget {
        /**
         * Its on-screen position is read on every layout and draw, so the view must be attached
         * and laid out.
         */
        public View view;//高亮view
        public EnumShape shape;//形状
        /**
         * Paddings enlarge the rectangle hole and shift attachments, but circles ignore them.
         */
        public int paddingTop = 0;
        public int paddingBottom = 0;
        public int paddingLeft = 0;
        public int paddingRight = 0;
        /**
         * An ARGB value, not a resource id; it tints the whole mask, and its alpha sets how dark
         * the mask is.
         */
        public int color;//颜色
        public int spread = 30;//距离目标的扩散值
        public int cornerRadius = 15;//圆角
        //高亮view参数
        public List<GuideImage> guideImages = new ArrayList<>();//图片
        /**
         * Both attachment lists start empty, not null, so drawViews iterates them without a check.
         * Entries are added in order, and later ones sit above earlier ones.
         */
        public List<ButtonConfig> guideTexts = new ArrayList<>();//文字

        public EnumShape getShape() {
            return shape;
        }

        public HighlightTarget setShape(EnumShape shape) {
            this.shape = shape;
            return this;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public HighlightTarget setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public HighlightTarget setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public HighlightTarget setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public HighlightTarget setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public View getView() {
            return view;
        }

        public HighlightTarget setView(View view) {
            this.view = view;
            return this;
        }

        public List<GuideImage> getGuideImages() {
            return guideImages;
        }

        public HighlightTarget addGuideImage(GuideImage image) {
            guideImages.add(image);
            return this;
        }

        public List<ButtonConfig> getGuideTexts() {
            return guideTexts;
        }

        public HighlightTarget addGuideText(ButtonConfig text) {
            guideTexts.add(text);
            return this;
        }

        public int getColor() {
            return color;
        }

        public HighlightTarget setColor(int color) {
            this.color = color;
            return this;
        }

        public int getCornerRadius() {
            return cornerRadius;
        }

        public HighlightTarget setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public int getSpread() {
            return spread;
        }

        public HighlightTarget setSpread(int spread) {
            this.spread = spread;
            return this;
        }
    }

    /**
     * 每页数据
     */
    public static class GuidePage2 {
        /**
         * A page may hold several highlights, and all of them share one mask.
         */
        public List<HighlightTarget> highlights = new ArrayList<>();

        public List<HighlightTarget> getHighlights() {
            return highlights;
        }

        /**
         * A null list keeps show() from registering the layout listener, so initView never runs
         * for that page.
         */
        public void setHighlights(List<HighlightTarget> highlights) {
            this.highlights = highlights;
        }
    }

    /**
     * X轴偏移方向
     */
    public enum OffsetGravityEnumX {
        /**
         * For the cancel text and button, RIGHT measures from the overlay's right edge. For images
         * and texts, LEFT anchors to the target's left side and anything else to its right side.
         */
        LEFT,
        RIGHT
    }

    /**
     * Y轴偏移方向
     */
    public enum OffsetGravityEnumY {
        /**
         * For the cancel text and button, TOP measures from the overlay's top edge. For images and
         * texts, TOP places them above the hole and anything else below it.
         */
        TOP,
        BOTTOM
    }

    /**
     * Layout callbacks repeat, and adding children triggers further layout passes, so without this
     * flag every pass would stack another copy of the guide views.
     */
    public boolean initialized = false;//标记是否已初始化

    /**
     * Both paints are created only by initView and nulled by reset(); drawMask reads both on every
     * draw.
     */
    public Paint clearPaint;//透明画笔，用于抠图
    public PorterDuffXfermode clearXfermode;//透明图形模式
    public Paint overlayPaint;//显示

    /**
     * The index into pageDataList; it is not bounds-checked, so an out-of-range value makes show,
     * drawViews and drawMask hide the overlay.
     */
    public int page = 0;//当前页面
    public Context context;//上下文

    /**
     * getPageDataList returns this same list, so edits through it affect the next build.
     */
    public List<GuidePage2> pageDataList = new ArrayList<>();//所有页面数据

    /**
     * Either button config may be null, and drawViews then skips it.
     */
    public ButtonConfig cancelView;//取消设置参数
    public ButtonConfig buttonView;//按钮设置参数
    public Runnable onHide;

    public ButtonConfig getButtonView() {
        return buttonView;
    }

    public ButtonConfig getCancelView() {
        return cancelView;
    }

    public int getPage() {
        return page;
    }

    public List<GuidePage2> getPageDataList() {
        return pageDataList;
    }

    public NewUserGuideView setButtonView(ButtonConfig buttonView) {
        this.buttonView = buttonView;
        return this;
    }

    public NewUserGuideView setCancelView(ButtonConfig cancelView) {
        this.cancelView = cancelView;
        return this;
    }

    /**
     * Changing the page while shown alters the mask on the next draw, but the children stay until
     * refresh() rebuilds them.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public NewUserGuideView setPageDataList(List<GuidePage2> pageDataList) {
        this.pageDataList = pageDataList;
        return this;
    }

    /**
     * 用于显示
     */
    public void show() {
        // Hides at once when there is no valid page. The layout listener is registered only when
        // the page's highlight list is non-null, and only that listener leads to initView.
        FileLogger.debug(tag, "show");
        if (pageDataList.size() == 0 || page > pageDataList.size() - 1) {
            hide();
            return;
        }
        if (pageDataList.get(page).getHighlights() != null)
            this.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundResource(R.color.transparent);
        this.bringToFront();
        FrameLayout decor = (FrameLayout) ((Activity) context).getWindow().getDecorView();
        // Attaching triggers a layout pass, and its global layout callback builds the children.
        decor.addView(this);

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FileLogger.debug(tag, "onDraw");
        // A ViewGroup draws its children after onDraw, so images and texts appear on top of the
        // dim layer.
        drawMask(canvas);
    }

    /**
     * 布局初始化完成后调用
     */
    @Override
    public void onGlobalLayout() {
        // This runs after every layout pass, not just the first; initView's flag limits it to one
        // build.
        FileLogger.debug(tag, " onGlobalLayout");
        FileLogger.debug(tag, "width:" + this.getWidth());
        FileLogger.debug(tag, "height:" + this.getHeight());
        initView();
    }

    public final void initView() {
        FileLogger.debug(tag, "initView");
        if (initialized) {
            return;
        }
        // The flag is raised before drawViews, so a layout triggered by adding children returns
        // early here.
        initialized = true;

        clearPaint = new Paint();
        overlayPaint = new Paint();

        drawViews();

    }

    /**
     * 用于刷新View
     */
    public void refresh() {
        // Removing the children requests a new layout. With the flag down, the next onGlobalLayout
        // rebuilds the current page with fresh paints, but only if the listener is still
        // registered.
        FileLogger.debug(tag, "refresh");
        initialized = false;
        this.removeAllViews();
    }

}
