/*
 * Full-screen guide overlay that attaches itself to an Activity's decor view, dims the screen with
 * a mask, cuts a hole over each target view of the current page, and adds images and text buttons
 * positioned around those holes. Callers build GuidePage objects of Highlight entries, pass them
 * with setPageDataList, and call show. show registers a global layout listener whose first
 * callback runs initView, which creates the paints and calls showPage to add child views; onDraw
 * then repaints the mask through drawHighlights. The page index, the paints and the initialized
 * flag are shared by these steps, and hide, reset and refresh clear them so the sequence can run
 * again.
 */
package com.fenvatia.scale.ui.view;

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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * 新用户引导页View
 */
public class NewUserGuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private final String logTag = NewUserGuideView.class.getSimpleName();

    private Context context;
    /**
     * Run first by hide, before the view is detached, so every dismissal reaches it, including the
     * automatic ones when a page index or target view is invalid.
     */
    private Runnable dismissCallback;
    /**
     * Index into pageDataList of the page being shown; hide and reset return it to 0.
     */
    private int page = 0;
    private List<GuidePage> pageDataList = new ArrayList<>();
    /**
     * Page-independent controls added by each showPage call; buttonView and cancelView are placed
     * from this view's own edges, not from a highlight.
     */
    private GuideText buttonView;
    //退出按钮view
    private GuideText cancelView;
    /**
     * Recreated for each highlight while drawing; CLEAR makes clearPaint erase pixels of the mask
     * bitmap rather than paint over them.
     */
    private PorterDuffXfermode xfermode;
    // 清除高亮区域的画笔
    private Paint clearPaint;
    // 遮罩画笔
    private Paint overlayPaint;
    /**
     * view初始化状态
     */
    private boolean initialized = false;

    /**
     * Without a callback, dismissal only detaches and resets the view. The context must be an
     * Activity whose decor view is a FrameLayout, because show and hide cast to both.
     */
    public NewUserGuideView(Context context) {
        super(context);
        this.context = context;
    }

    public NewUserGuideView(Context context, Runnable dismissCallback) {
        super(context);
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    /**
     * Fills an offscreen full-screen bitmap with overlayPaint, erases one shape per highlight of
     * the current page, then copies the result onto this view's canvas. The erased areas are
     * transparent in the bitmap, so the screen beneath shows through those holes once the mask is
     * drawn.
     */
    private void drawHighlights(Canvas canvas) {
        // An empty list or an out-of-range page dismisses the guide instead of drawing.
        if (pageDataList.size() == 0 || page > pageDataList.size() - 1) {
            hide();
            return;
        }
        GuidePage guidePage = pageDataList.get(page);
        Point point = DensityUtil.getScreenSize(this.getContext());
        int width = point.x;
        int height = point.y;
        // A zero screen size skips drawing for this pass without dismissing.
        if (width == 0 || height == 0) {
            return;
        }

        // A new ARGB_8888 bitmap the size of the screen is allocated on every draw and recycled at
        // the end.
        Bitmap bmp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bmp);
        // 整个屏幕绘制遮罩
        cv.drawRect(0, 0,
                cv.getWidth(),
                cv.getHeight(),
                this.overlayPaint);

        for (Highlight highlight : guidePage.getHighlights()) {
            View view = highlight.getView();
            // A highlight without a target view ends the guide; the bitmap is recycled first
            // because it will not be drawn.
            if (view == null) {
                bmp.recycle();
                hide();
                return;
            }
            // view location
            int[] location = new int[2];
            // Screen coordinates are used directly as bitmap coordinates, which lines up only
            // while this view's top-left corner sits at screen origin, as when it fills the decor
            // view.
            view.getLocationOnScreen(location);

            int viewTopLeftX = location[0];//距左侧宽度
            int viewTopLeftY = location[1];//距顶顶部高度

            // helper parameters
            int padding = highlight.getPadding();
            int radius = highlight.getRadius();
            int viewCenterPointX = viewTopLeftX + view.getWidth() / 2;
            int viewCenterPointY = viewTopLeftY + view.getHeight() / 2;

            xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            // 在图层上绘制需要高亮部分
            clearPaint.setXfermode(xfermode);
            clearPaint.setAntiAlias(true);

            // A highlight with no shape gets no hole, although showPage still places its images
            // and buttons.
            if (highlight.getShape() == null) {
                continue;
            }
            RectF rect = new RectF();
            switch (highlight.getShape()) {
                case CIRCULAR:
                    // 获取圆的半径
                    int viewRadius = (int) (Math.sqrt(Math.pow(view.getWidth(), 2) + Math.pow(view.getHeight(), 2)) / 2);
                    cv.drawCircle(viewCenterPointX, viewCenterPointY, viewRadius + padding, clearPaint);
                    break;
                case RECTANGULAR:
                    Logger.log(logTag, "draw RECTANGULAR");
                    // Each side grows by padding plus that side's own offset. Example: a view at
                    // (40,100) sized 200x50 with padding 30 and no offsets gives left 10, top 70,
                    // right 270, bottom 180, with corners rounded by radius.
                    rect.left = viewTopLeftX - padding - highlight.getLeftOffset();
                    rect.top = viewTopLeftY - padding - highlight.getTopOffset();
                    rect.right = viewTopLeftX + view.getWidth() + padding + highlight.getRightOffset();
                    rect.bottom = viewTopLeftY + view.getHeight() + padding + highlight.getBottomOffset();
                    cv.drawRoundRect(rect, radius, radius, clearPaint);
                    break;
                default:
                    break;
            }

        }
        // 绘制遮罩图层
        canvas.drawBitmap(bmp, 0, 0, null);
        bmp.recycle();
    }

    /**
     * Called from every onGlobalLayout, but builds the paints and child views only once until
     * reset or refresh clears initialized. The paints must exist before showPage, which sets
     * overlayPaint's color.
     */
    private void initView() {
        Logger.log(logTag, "initView");
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.clearPaint = new Paint();
        this.overlayPaint = new Paint();
        //图形绘制
        this.showPage();
    }

    /**
     * Returns to the state before showing: page 0 and no paints, so the next onGlobalLayout
     * rebuilds them through initView. Child views are not removed here; hide and refresh do that.
     */
    public void reset() {
        this.page = 0;
        this.initialized = false;
        this.clearPaint = null;
        this.overlayPaint = null;
        this.xfermode = null;
    }


    /**
     * Runs the dismiss callback, drops the layout listener, removes the children, detaches from
     * the decor view, then resets so the same object can be shown again.
     */
    public void hide() {
        Logger.log(logTag, "hide");
        if (dismissCallback != null) {
            dismissCallback.run();
        }
        // The listener is removed when the page is out of range, or when it is in range and has a
        // highlight list, which matches the condition show uses to add it.
        if (this.page <= pageDataList.size() - 1) {
            GuidePage guidePage = pageDataList.get(page);
            if (guidePage.getHighlights() != null) {
                this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        } else {
            this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        this.removeAllViews();
        ((FrameLayout) ((Activity) this.context).getWindow().getDecorView()).removeView(this);
        this.reset();
    }

    /**
     * Adds the child views for the current page: the optional cancel and main buttons, then the
     * images and text buttons of each highlight, placed around the holes drawn by drawHighlights.
     * It reads getWidth and getHeight, so it needs a finished layout, which it has when called
     * from onGlobalLayout.
     */
    public void showPage() {
        Logger.log(logTag, "pageSize:" + pageDataList.size());
        Logger.log(logTag, "page:" + page);
        if (pageDataList.size() == 0 || page > pageDataList.size() - 1) {
            hide();
            return;
        }

        if (this.cancelView != null) {
            Logger.log(logTag, "drawCancel");
            // RIGHT measures the offset from this view's right edge and BOTTOM from its bottom
            // edge, giving the text's top-left margin. Example: width 1080, RIGHT and xOffset 200
            // give a left margin of 880.
            int xOffset = (this.cancelView.getHorizontalGravity() == OffsetGravityEnumX.RIGHT) ? this.getWidth() - this.cancelView.getXOffset() : this.cancelView.getXOffset();
            int yOffset = (this.cancelView.getVerticalGravity() == OffsetGravityEnumY.TOP) ? this.cancelView.getYOffset() : this.getHeight() - this.cancelView.getYOffset();

            TextView cancel = new TextView(this.context);
            cancel.setText(this.cancelView.getText());
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.cancelView.getTextSize());
            cancel.setOnClickListener(this.cancelView.getListener());
            // textColor is a color resource id resolved through getResources, not an ARGB value;
            // the same holds for every GuideText.
            cancel.setTextColor(getResources().getColor(this.cancelView.getTextColor()));
            cancel.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(xOffset, yOffset, 0, 0);
            cancel.setLayoutParams(params);
            this.addView(cancel);
        }

        if (this.buttonView != null) {
            Logger.log(logTag, "drawButton");
            int xOffset = (this.buttonView.getHorizontalGravity() == OffsetGravityEnumX.RIGHT) ? this.getWidth() - this.buttonView.getXOffset() : this.buttonView.getXOffset();
            int yOffset = (this.buttonView.getVerticalGravity() == OffsetGravityEnumY.TOP) ? this.buttonView.getYOffset() : this.getHeight() - this.buttonView.getYOffset();
            TextView button = new TextView(this.context);
            button.setText(this.buttonView.getText());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.buttonView.getTextSize());
            button.setOnClickListener(this.buttonView.getListener());
            // The main button's background resource is loaded with no check, so it must be set;
            // highlight buttons below load one only when the id is above 0.
            button.setBackground(getResources().getDrawable(this.buttonView.getBackgroundRes()));
            button.setTextColor(getResources().getColor(this.buttonView.getTextColor()));
            button.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(xOffset, yOffset, 0, 0);
            button.setLayoutParams(params);
            this.addView(button);
        }

        GuidePage guidePage = pageDataList.get(page);

        for (Highlight highlight : guidePage.getHighlights()) {
            View view = highlight.getView();

            // A missing target view stops building this page's children at once; drawHighlights
            // dismisses the guide when it reaches the same highlight.
            if (guidePage == null || view == null) {
                return;
            }

            // Each highlight overwrites the mask color, so the last one on the page decides it;
            // Highlight.color is an ARGB value, unlike GuideText colors.
            this.overlayPaint.setColor(highlight.getColor());
            int padding = highlight.getPadding();
            // view location
            int[] location = new int[2];
            view.getLocationOnScreen(location);


            for (GuideImage image : highlight.getImages()) {
                // LEFT anchors at the hole's left edge and anything else at its right edge; TOP
                // puts the image wholly above the hole and anything else just below it. Example: a
                // view at y 400 and 50 tall, padding 30, image height 80, TOP and no offsets give
                // y 290, so the image ends at the hole's top, 370.
                int xOffset = (OffsetGravityEnumX.LEFT == image.getHorizontalGravity()) ? (location[0] - padding) : location[0] + padding + view.getWidth();
                int yOffset = (OffsetGravityEnumY.TOP == image.getVerticalGravity()) ?
                        (location[1] - padding - image.getHeight() - highlight.getTopOffset() )
                        : (location[1] + view.getHeight() + padding + highlight.getBottomOffset());
                // Both horizontal highlight offsets shift the anchor: rightOffset moves it right
                // and leftOffset left, whichever side was chosen.
                xOffset = xOffset + highlight.getRightOffset() - highlight.getLeftOffset();
                ImageView imgView = new ImageView(this.context);
                imgView.setBackground(getResources().getDrawable(image.getDrawableRes()));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(image.getWidth(),
                        image.getHeight());
                // The item's own offsets are added last, as a fine adjustment on top of the
                // anchor.
                params.setMargins(xOffset + image.getXOffset(), yOffset + image.getYOffset(), 0, 0);
                imgView.setLayoutParams(params);
                this.addView(imgView);
                Logger.log(logTag, "addView：" + imgView);
            }

            for (GuideText statementButton : highlight.getButtons()) {
                int xOffset = (OffsetGravityEnumX.LEFT == statementButton.getHorizontalGravity()) ? (location[0] - padding) : location[0] + padding + view.getWidth();
                // Unlike images, a TOP button's top margin is the hole's top edge itself, since
                // wrap-content text has no known height here; a negative yOffset lifts it above.
                int yOffset = (OffsetGravityEnumY.TOP == statementButton.getVerticalGravity()) ?
                        (location[1] - padding - highlight.getTopOffset())
                        : (location[1] + view.getHeight() + padding + highlight.getBottomOffset()) ;
                xOffset = xOffset + highlight.getRightOffset() - highlight.getLeftOffset();

                TextView button = new TextView(this.context);
                button.setText(statementButton.getText());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, statementButton.getTextSize());
                button.setOnClickListener(statementButton.getListener());
                button.setTextColor(getResources().getColor(statementButton.getTextColor()));
                button.setGravity(15);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(xOffset + statementButton.getXOffset(), yOffset + statementButton.getYOffset(), 0, 0);
                button.setLayoutParams(params);
                // Without a background id above 0 the button has no background.
                if (statementButton.getBackgroundRes() > 0) {
                    button.setBackground(getResources().getDrawable(statementButton.getBackgroundRes()));
                }
                this.addView(button);
                Logger.log(logTag, "addView：" + button);
            }
        }
        // Also set here so that, after a direct call to showPage, initView does not build the same
        // page again.
        this.initialized = true;
    }

    /**
     * Every touch is reported as handled, so events never reach the views under the overlay;
     * children such as the buttons still receive them first through the super call.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isHandled = super.dispatchTouchEvent(ev);
        if (!isHandled) {
            Logger.log(logTag, "拦截了滑动");
            return true;
        }
        return true;
    }

    /**
     * Clears the built children and the initialized flag without detaching; the next
     * onGlobalLayout call runs initView again, which recreates the paints and rebuilds the current
     * page, for example after setPage.
     */
    public void refresh() {
        Logger.log(logTag, "refresh");
        this.initialized = false;
        this.removeAllViews();
    }

    public NewUserGuideView setButtonView(GuideText buttonView) {
        this.buttonView = buttonView;
        return this;
    }

    public GuideText getButtonView() {
        return buttonView;
    }

    public GuideText getCancelView() {
        return cancelView;
    }

    public int getPage() {
        return page;
    }

    /**
     * Returns the live list, so changes made through it affect what is shown.
     */
    public List<GuidePage> getPageDataList() {
        return pageDataList;
    }

    public NewUserGuideView setCancelView(GuideText cancelView) {
        this.cancelView = cancelView;
        return this;
    }

    /**
     * The list is kept by reference; show, showPage and drawHighlights index it with page.
     */
    public NewUserGuideView setPageDataList(List<GuidePage> pageDataList) {
        this.pageDataList = pageDataList;
        return this;
    }

    /**
     * Attaches the overlay to the activity's decor view and registers for layout callbacks; child
     * views and drawing then follow from onGlobalLayout and onDraw. An empty list or an
     * out-of-range page dismisses at once.
     */
    public void show() {
        Logger.log(logTag, "show");
        if (this.pageDataList.size() == 0 || page > pageDataList.size() - 1) {
            hide();
            return;
        }
        if (pageDataList.get(page).getHighlights() != null) {
            this.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        // A background also makes this ViewGroup run onDraw, where the mask is painted.
        this.setBackgroundResource(R.color.transparent);
        this.bringToFront();
        ((FrameLayout) ((Activity) this.context).getWindow().getDecorView()).addView(this);
    }

    // ---------------------- 绘制，监听 -------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.log(logTag, "onDraw");
        // Target locations are read again on each draw, while child views keep the positions
        // computed in showPage.
        this.drawHighlights(canvas);
    }

    @Override
    public void onGlobalLayout() {
        Logger.log(logTag, " onGlobalLayout");
        Logger.log(logTag, "width:" + getWidth());
        Logger.log(logTag, "height:" + getHeight());
        // Global layout fires repeatedly; initView's flag limits the work to the first call after
        // show, reset or refresh.
        this.initView();
    }

    /**
     * Only stores the index; call refresh so the next onGlobalLayout rebuilds the children for the
     * new page.
     */
    public void setPage(int page) {
        this.page = page;
    }

    // ------------------------ internal ---------------------------

    public enum EnumShape {
        /**
         * CIRCULAR cuts a circle around the view's diagonal and uses padding but not radius or the
         * four offsets; RECTANGULAR uses them all.
         */
        CIRCULAR,
        RECTANGULAR
    }

    /**
     * For the cancel and main buttons, the edge of this view the offset is measured from; for
     * highlight items, the edge of the hole they attach to, with any value other than LEFT or TOP
     * meaning the opposite edge.
     */
    public enum OffsetGravityEnumX {
        LEFT,
        RIGHT
    }

    public enum OffsetGravityEnumY {
        TOP,
        BOTTOM
    }


    /**
     * Picture placed next to a highlight's hole; width and height are pixels for its layout
     * params, and drawableRes is a drawable resource id.
     */
    public static class GuideImage {
        private OffsetGravityEnumX horizontalGravity;
        private OffsetGravityEnumY verticalGravity;
        // offset
        private int xOffset;
        private int yOffset;

        private View.OnClickListener listener;
        private int width;
        private int height;
        private int drawableRes;

        public int getHeight() {
            return height;
        }

        public int getXOffset() {
            return xOffset;
        }

        public int getYOffset() {
            return yOffset;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public int getDrawableRes() {
            return drawableRes;
        }

        public int getWidth() {
            return width;
        }

        public OffsetGravityEnumX getHorizontalGravity() {
            return horizontalGravity;
        }

        public OffsetGravityEnumY getVerticalGravity() {
            return verticalGravity;
        }

        public GuideImage setHeight(int height) {
            this.height = height;
            return this;
        }

        public GuideImage setXOffset(int offset) {
            this.xOffset = offset;
            return this;
        }

        public GuideImage setYOffset(int offset) {
            this.yOffset = offset;
            return this;
        }

        public GuideImage setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideImage setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public GuideImage setWidth(int width) {
            this.width = width;
            return this;
        }

        public GuideImage setHorizontalGravity(OffsetGravityEnumX horizontalGravity) {
            this.horizontalGravity = horizontalGravity;
            return this;
        }

        public GuideImage setVerticalGravity(OffsetGravityEnumY verticalGravity) {
            this.verticalGravity = verticalGravity;
            return this;
        }
    }

    /**
     * Text control used for the cancel and main buttons and for per-highlight buttons; textSize is
     * in sp, textColor and background are resource ids, and offsets are pixels.
     */
    public static class GuideText {
        private OffsetGravityEnumX horizontalGravity;
        private OffsetGravityEnumY verticalGravity;
        // offset
        private int xOffset;
        private int yOffset;

        private View.OnClickListener listener;
        private int textColor;
        private int textSize;
        private String text;

        private int background;

        public int getBackgroundRes() {
            return background;
        }

        public int getXOffset() {
            return xOffset;
        }

        public int getYOffset() {
            return yOffset;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public OffsetGravityEnumX getHorizontalGravity() {
            return horizontalGravity;
        }

        public OffsetGravityEnumY getVerticalGravity() {
            return verticalGravity;
        }

        public GuideText setBackgroundRes(int background) {
            this.background = background;
            return this;
        }

        public GuideText setXOffset(int offset) {
            this.xOffset = offset;
            return this;
        }

        public GuideText setYOffset(int offset) {
            this.yOffset = offset;
            return this;
        }

        public GuideText setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideText setText(String text) {
            this.text = text;
            return this;
        }

        public GuideText setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public GuideText setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public GuideText setHorizontalGravity(OffsetGravityEnumX horizontalGravity) {
            this.horizontalGravity = horizontalGravity;
            return this;
        }

        public GuideText setVerticalGravity(OffsetGravityEnumY verticalGravity) {
            this.verticalGravity = verticalGravity;
            return this;
        }
    }

    /**
     * One target view on a page, with its hole shape and the items placed around it. Padding and
     * radius are pixels with defaults 30 and 15; color is the ARGB mask color, and if left at 0 it
     * gives a fully transparent mask.
     */
    public static class Highlight {
        private View view;
        private EnumShape shape;
        int color;
        private int padding = 30;
        private int topOffset = 0;
        private int bottomOffset = 0;
        private int leftOffset = 0;
        private int rightOffset = 0;
        private int radius = 15;
        private List<GuideImage> images = new ArrayList<>();//(相对当前高亮位置)
        private List<GuideText> buttons = new ArrayList<>();

        public Highlight addImage(GuideImage guideImage) {
            this.images.add(guideImage);
            return this;
        }

        public Highlight addButton(GuideText button) {
            this.buttons.add(button);
            return this;
        }

        public EnumShape getShape() {
            return shape;
        }

        public int getBottomOffset() {
            return bottomOffset;
        }

        public int getLeftOffset() {
            return leftOffset;
        }

        public int getRightOffset() {
            return rightOffset;
        }

        public int getTopOffset() {
            return topOffset;
        }

        public View getView() {
            return view;
        }

        public List<GuideImage> getImages() {
            return images;
        }

        public int getColor() {
            return color;
        }

        public int getRadius() {
            return radius;
        }

        public int getPadding() {
            return padding;
        }

        public List<GuideText> getButtons() {
            return buttons;
        }

        public Highlight setShape(EnumShape shape) {
            this.shape = shape;
            return this;
        }

        public Highlight setBottomOffset(int bottomOffset) {
            this.bottomOffset = bottomOffset;
            return this;
        }

        public Highlight setLeftOffset(int leftOffset) {
            this.leftOffset = leftOffset;
            return this;
        }

        public Highlight setRightOffset(int rightOffset) {
            this.rightOffset = rightOffset;
            return this;
        }

        public Highlight setTopOffset(int topOffset) {
            this.topOffset = topOffset;
            return this;
        }

        public Highlight setView(View view) {
            this.view = view;
            return this;
        }

        public Highlight setColor(int color) {
            this.color = color;
            return this;
        }

        public Highlight setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Highlight setPadding(int padding) {
            this.padding = padding;
            return this;
        }
    }

    /**
     * One step of the guide: the highlights drawn and laid out together while page points at it.
     */
    public static class GuidePage {
        private List<Highlight> highlights = new ArrayList<>();

        public List<Highlight> getHighlights() {
            return highlights;
        }

        public void setHighlights(List<Highlight> highlights) {
            this.highlights = highlights;
        }
    }
}
