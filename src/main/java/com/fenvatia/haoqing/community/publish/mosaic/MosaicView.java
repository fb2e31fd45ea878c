/*
 * Image view where touch strokes reveal a scaled copy of the shown image wherever they are drawn.
 * Setting an image scales it to 1000 px wide and keeps that as the source. Each layout then
 * rescales the source to the image's on-screen rect. onDraw paints the strokes into an offscreen
 * layer and then draws the copy with SRC_IN, so the copy appears only under the strokes.
 * getImageBitmap renders the same composite onto a full-size copy of the image.
 */
package com.fenvatia.haoqing.community.publish.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import logging.Logger;

/**
 * 马赛克画板
 */
public class MosaicView extends AppCompatImageView {

    /**
     * One paint is shared by the stroke paths and the bitmap composite. Its xfermode is switched
     * on only while the bitmap is drawn.
     */
    public Paint paint;
    /**
     * Oldest stroke first; undo removes from the end.
     */
    public ArrayList<MosaicStroke> strokes;
    /**
     * On-screen area of the image in view coordinates. It stays an empty rect until a layout runs
     * with a bitmap set.
     */
    public RectF bitmapRect;
    public PorterDuffXfermode xfermode;
    /**
     * Copy that shows through the strokes. scaleBitmap makes it 1000 px wide, and onLayout
     * replaces it with one sized to bitmapRect.
     */
    public Bitmap bitmap;
    /**
     * The 1000 px copy that each layout rescales from.
     */
    private Bitmap sourceBitmap;

    public MosaicStroke currentStroke;
    /**
     * Last touch position, used for the movement threshold in onTouchEvent.
     */
    public float lastX, lastY;

    public MosaicView(Context context) {
        super(context);
        initPaint();
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MosaicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Width in canvas units; in getImageBitmap the canvas scale enlarges it along with the
        // paths.
        paint.setStrokeWidth(32);
        strokes = new ArrayList<>();
        bitmapRect = new RectF();
        // SRC_IN keeps source pixels only where the destination already has alpha, which here
        // means only where strokes were drawn.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        Logger.e("mosaic", "init paint:" + paint);
    }

    // 计算图片在视图中的显示区域
    private RectF getBitmapRect() {
        // 获取ImageView的Drawable
        Drawable drawable = getDrawable();
        // With no drawable the rect is empty, so onLayout skips rescaling.
        if (drawable == null) {
            return new RectF();
        }

        // 获取ImageView的ImageMatrix
        Matrix matrix = getImageMatrix();
        float[] values = new float[9];
        matrix.getValues(values);

        // 获取图片的缩放比例和位移量
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        // Padding is added because the image matrix is relative to the content area, not to the
        // view's edge.
        float translateX = values[Matrix.MTRANS_X] + getPaddingLeft();
        float translateY = values[Matrix.MTRANS_Y] + getPaddingTop();

        // 获取图片的宽度和高度
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // 根据缩放比例计算图片显示的宽高
        int right = Math.round(width * scaleX);
        int bottom = Math.round(height * scaleY);

        // 左上角不小于0，右下角不超出视图大小
        float left = Math.max(translateX, 0);
        float top = Math.max(translateY, 0);
        // For example, in a 1080x1920 view with translateY 690, a 540-tall image gives top 690 and
        // bottom 1230.
        float rectRight = Math.min(right + left, getWidth());
        float rectBottom = Math.min(bottom + top, getHeight());

        // 返回一个RectF对象
        return new RectF(left, top, rectRight, rectBottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is composited until there is at least one stroke and a bitmap.
        if (!strokes.isEmpty() && bitmap != null) {
            // 保存Canvas的当前状态
            int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            // 设置Canvas的裁剪区域，只绘制指定区域内的内容
            canvas.clipRect(bitmapRect);
            // 绘制所有笔画
            for (MosaicStroke stroke : strokes) {
                stroke.draw(canvas);
            }

            paint.setXfermode(xfermode);
            // 绘制原始图像的备份
            canvas.drawBitmap(bitmap, bitmapRect.left, bitmapRect.top, paint);
            // Reset so that later stroke paths draw in the normal mode.
            paint.setXfermode(null);
            // 恢复Canvas的状态
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null) {
            // Recomputed on every layout, because the image matrix can change with the view's
            // size.
            bitmapRect = getBitmapRect();
            Bitmap src = sourceBitmap != null ? sourceBitmap : bitmap;
            // Rescaling is skipped while the rect is under 1 px, for example before a drawable is
            // set.
            if (bitmapRect.width() >= 1 && bitmapRect.height() >= 1) {
                Matrix matrix = new Matrix();
                // createBitmap moves the mapped bounds to the origin, so this translation does not
                // shift pixels within the result.
                matrix.setTranslate(bitmapRect.left, bitmapRect.top);
                // The result takes bitmapRect's size. For example, 1000x500 into a 1080x540 rect
                // scales by 1.08. Each layout pass rescales the source image, not the previous
                // copy.
                matrix.postScale((bitmapRect.right - bitmapRect.left) / src.getWidth(), (bitmapRect.bottom - bitmapRect.top) / src.getHeight());
                // Filtering smooths the resampled pixels.
                bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            }
        }
        Logger.e("mosaic", "onLayout left, top, right, bottom:" + left + " :" + top + " : " + right + " :" + bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, move and up are handled; other actions, such as cancel, fall through and are
        // ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // 创建一条新笔画
                currentStroke = new MosaicStroke();
                currentStroke.start(x, y);
                strokes.add(currentStroke);
                invalidate();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                y = event.getY();
                // Extends only after a move of more than 5 px on either axis. For example,
                // (100,100) to (104,107) extends because dy is 7.
                if (Math.abs(x - lastX) > 5 || Math.abs(y - lastY) > 5) {
                    // 延伸当前笔画
                    currentStroke.extend(lastX, lastY, x, y);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // 完成当前笔画
                currentStroke.finish();
                break;
        }
        // Always consumes the event, so later move and up events come to this view.
        return true;
    }

    /**
     * Removes every stroke. The image and the scaled copies are left as they are.
     */
    public void clear() {
        strokes.clear();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // super runs first so the drawable is in place before the copy is rebuilt.
        super.setImageBitmap(bm);
        scaleBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only a BitmapDrawable yields a bitmap to scale; any other drawable leaves the previous
        // copy in place.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            scaleBitmap(bm);
        }
    }

    /**
     * Ratio from the copy's width to the output image's width. getImageBitmap sets it and
     * drawStrokes reads it.
     */
    public float scale;
    public final float targetWidth = 1000f;

    public final void scaleBitmap(Bitmap orgBitmap) {
        if (orgBitmap == null) {
            return;
        }
        int width = orgBitmap.getWidth();
        // For example, a 4000x3000 image gets scale 0.25 and becomes 1000x750, while a 500 px wide
        // one gets 2.0 and is enlarged.
        float scale = targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(orgBitmap, 0, 0, width, orgBitmap.getHeight(), matrix, true);
        // Both fields point to the same bitmap until onLayout replaces bitmap.
        sourceBitmap = bitmap;
    }

    // 笔画类
    public class MosaicStroke {
        public Path path;
        public float startX, startY;
        /**
         * Set by extend, and read by finish to detect a plain tap.
         */
        public boolean moved;

        MosaicStroke() {
            this.path = new Path();
        }

        public void draw(Canvas canvas) {
            if (path != null) {
                canvas.drawPath(path, paint);
            }
        }

        public void start(float x, float y) {
            startX = x;
            startY = y;
            path.moveTo(x, y);
        }

        public void extend(float x1, float y1, float x2, float y2) {
            moved = true;
            path.quadTo(x1, y1, x2, y2);
        }

        public void finish() {
            if (!moved) {
                // A 0.1 px segment gives the round cap something to draw, which makes a dot.
                path.lineTo(startX, startY + 0.1f);
                invalidate();
            }
        }
    }

    /**
     * 获取Bitmap
     */
    public Bitmap getImageBitmap() {
        // Uses a mutable ARGB_8888 copy of the drawable's bitmap, or a blank view-sized bitmap for
        // any other drawable.
        Bitmap bmp;
        if (getDrawable() instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        } else {
            bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Requires bitmap to be set. For example, a 4000 px wide drawable with a 1080 px copy
        // gives a scale of about 3.70.
        scale = (float) bmp.getWidth() / bitmap.getWidth();
        Canvas canvas = new Canvas(bmp);
        canvas.save();
        // Scaling maps strokes from the copy's size onto the full-size output.
        canvas.scale(scale, scale);
        drawStrokes(canvas);
        canvas.restore();
        return bmp;
    }

    public final int drawStrokes(Canvas canvas) {
        // Layer bounds are divided by scale because the canvas is already scaled. The returned
        // count lets a caller restore to this layer. In getImageBitmap, the restore after this
        // call is what merges the layer onto the image.
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth() / scale, canvas.getHeight() / scale, null, Canvas.ALL_SAVE_FLAG);
        canvas.save();
        // Shifts view coordinates so the image's on-screen corner becomes the origin.
        canvas.translate(-bitmapRect.left, -bitmapRect.top);
        for (MosaicStroke stroke : strokes) {
            stroke.draw(canvas);
        }
        paint.setXfermode(xfermode);
        // The translation cancels the rect's offset, so the copy lands at the origin under the
        // shifted strokes.
        canvas.drawBitmap(bitmap, bitmapRect.left, bitmapRect.top, paint);
        canvas.restore();
        paint.setXfermode(null);
        return saveCount;
    }

    /**
     * 撤销最后一条线条
     */
    public void undoLastStroke() {
        // Removes the newest stroke and does nothing when the list is empty.
        int size = strokes.size();
        if (size > 0) {
            strokes.remove(size - 1);
            invalidate();
        }
    }

}
