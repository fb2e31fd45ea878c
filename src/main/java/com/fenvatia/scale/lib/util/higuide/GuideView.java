/*
 * Draws a full-view mask in the configured color with see-through holes over each highlight item,
 * shows tip layouts on top of it, and removes itself when touched. onDraw builds one path covering
 * the whole view and XORs each highlight shape into it, which turns the shapes into holes. Tip
 * views come only from addTips; as children of this FrameLayout they are drawn after onDraw, so
 * they appear above the mask. onTouchEvent consumes every touch, runs the GuideConfig listeners on
 * finger-up and calls dismiss, which detaches the view and then notifies the DismissListener.
 */
package com.fenvatia.scale.lib.util.higuide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 显示引导的蒙层View，获取到需要显示的View的位置坐标，然后用蒙层的颜色填充为引导界面，并支持添加特定布局的View到引导界面
 */
class GuideView extends FrameLayout {
    private Paint paint;
    private GuideConfig config;
    /**
     * Rebuilt on every draw: the view's full rectangle with each highlight shape XORed into it.
     */
    private Path overlayPath;
    /**
     * Scratch path reused for every highlight shape; buildShapePath resets it before each use.
     */
    private Path highlightPath;//需要高亮的路径
    private DismissListener dismissListener;

    GuideView(Context context, GuideConfig builder) {
        super(context);
        config = builder;
        // config must be assigned before init, which reads the mask color from it.
        init();
    }

    private void init() {
        int backgroundColor = config.getMaskColor();

        overlayPath = new Path();
        highlightPath = new Path();
        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setDither(true);
        paint.setAntiAlias(true);

        // FrameLayout skips onDraw by default; without this call the mask would never be painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both paths are reused across frames, so they are cleared first; otherwise shapes from
        // earlier draws would pile up.
        overlayPath.reset();
        highlightPath.reset();
        //先添加整个View的大小
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);

        //添加需要高亮的区域
        for (HighlightItem i : config.getHighlightItems()) {
            Path path = buildShapePath(i, highlightPath);
            // Path.op exists only from KitKat on; on older releases no holes are cut and the whole
            // view is masked. Because the op is XOR, an area covered by two highlights is masked
            // again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                overlayPath.op(path, Path.Op.XOR);
            }
        }

        canvas.drawPath(overlayPath, paint);
    }

    private Path buildShapePath(HighlightItem item, Path path) {
        path.reset();
        switch (item.getShape()) {
            case 33: //圆形
                path.addCircle(item.getRect().centerX(), item.getRect().centerY(), item.getRadius(), Path.Direction.CW);
                break;
            case 34: //椭圆
            path.addOval(item.getRect(), Path.Direction.CW);
                break;
            case 35: //矩形
            path.addRect(item.getRect(), Path.Direction.CW);
                break;
            // An unknown shape code leaves the path empty, and XOR with an empty path leaves the
            // mask unchanged.
            default:
                break;
        }
        return path;
    }

    /**
     * 添加需要特殊展示的View布局到蒙层界面上的对应位置
     */
    public void addTips() {
        for (HighlightItem item : config.getHighlightItems()) {
            // Null items, items without a tip and tips with layoutId -1 get no tip view.
            if (null != item && null != item.getTipItem() && item.getTipItem().layoutId != -1) {
                addTipView(item.getTipItem());
            }
        }
    }

    /**
     * 拦截事件，如果事件发生在高亮区域就分发，否则拦截事件不让事件继续分发
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {//手指抬起后处理
            if (config.getHighlightClickListener() != null) {//先判断高亮区域的监听
                float x = event.getX();
                float y = event.getY();
                // Hit-testing uses the rectangles from getHighlightRects, whatever shape is drawn
                // for each item.
                for (RectF rectF : config.getHighlightRects()) {
                    if (rectF.contains(x, y)) {
                        config.getHighlightClickListener().onClick(this);
                        dismiss();
                        // A highlight hit skips the general click listener and the
                        // isDismissOnTouch check, and dismisses whatever that setting is.
                        return super.onTouchEvent(event);
                    }
                }
            }
            if (config.getClickListener() != null) {
                config.getClickListener().onClick(this);
            }
            if (config.isDismissOnTouch()) {
                dismiss();
            }
        }
        // Returning true for every action, including ACTION_DOWN, is what lets this view receive
        // the later ACTION_UP, and it keeps touches from reaching views under the mask.
        return true;
    }

    private void dismiss() {
        //消除后需要对Activity传递过来的根布局进行移出，并且检查传递过来的父布局是否可以添加进入
        ViewGroup parent = (ViewGroup) this.getParent();
        // The view must be attached to a ViewGroup. For any other parent type the else branch
        // unwraps the parent: it removes this view and the parent's first child, takes the parent
        // out of its own parent, and puts that child in its place with the parent's layout params.
        if (parent instanceof RelativeLayout || parent instanceof FrameLayout) {
            parent.removeView(this);
        } else {
            parent.removeView(this);
            View decorView = parent.getChildAt(0);
            parent.removeView(decorView);
            ViewGroup superParent = (ViewGroup) parent.getParent();
            superParent.removeView(parent);
            superParent.addView(decorView, parent.getLayoutParams());
        }
        // Runs after the view has been detached.
        if (null != dismissListener) dismissListener.onDismiss();
    }

    /**
     * 添加特定的布局到屏幕上
     */
    public void addTipView(TipItem item) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating against this view with attachToRoot false gives the tip
        // FrameLayout.LayoutParams, which the cast below depends on.
        View view = layoutInflater.inflate(item.layoutId, this, false);
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = item.leftMargin;
        layoutParams.topMargin = item.topMargin;
        layoutParams.rightMargin = item.rightMargin;
        layoutParams.bottomMargin = item.bottomMargin;
        // A nonzero right or bottom margin anchors the tip to that edge. For example, rightMargin
        // 20 and bottomMargin 0 give END|TOP, so the tip sits 20px from the right and topMargin
        // from the top.
        if (layoutParams.rightMargin != 0) {
            layoutParams.gravity = Gravity.END;
        } else {
            layoutParams.gravity = Gravity.START;
        }
        if (layoutParams.bottomMargin != 0) {
            layoutParams.gravity |= Gravity.BOTTOM;
        } else {
            layoutParams.gravity |= Gravity.TOP;
        }
        view.setLayoutParams(layoutParams);
        addView(view, layoutParams);
    }

    public interface DismissListener {
        public void onDismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
