/*
 * Draws a Fresco-loaded image clipped to a rounded shape and paints a gender badge bitmap over it.
 * onDraw composites in layers. A rounded rectangle is drawn into an offscreen layer, the image
 * goes into a second layer whose SRC_IN paint keeps only pixels over that shape, and the badge is
 * painted on top. setGender picks the badge, and updateAvatar scales it to the full view size
 * whenever the size or the gender changes.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.UiThread;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;

public class GenderAvatarView extends SimpleDraweeView {

    private Bitmap manBitmap;
    private Bitmap ladyBitmap;
    
    private Paint xferPaint;
    private Paint bitmapPaint;
    private Paint roundPaint;

    private Bitmap genderBitmap;
    private RectF clipRect;

    
    /**
     * true selects the man bitmap and false the lady bitmap; it defaults to false.
     */
    private boolean gender;
    
    /**
     * Cached in onLayout so setGender can rescale the badge without size arguments; both stay 0
     * until the first layout.
     */
    private int viewWidth;
    private int viewHeight;
    
    public GenderAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public GenderAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        initPaints();
    }

    private void initPaints() {
        roundPaint = new Paint();
        roundPaint.setAntiAlias(true);

        xferPaint = new Paint();
        xferPaint.setAntiAlias(true);
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        
        Resources res = getContext().getResources();
        ladyBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_setting_gender_lady);
        manBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_setting_gender_man);
        
        clipRect = new RectF();
    }

    @Override protected void onDraw(Canvas canvas) {
        // paint round rect
        canvas.saveLayer(clipRect, roundPaint, Canvas.ALL_SAVE_FLAG);
        // Radii of half the width and half the height make the shape an ellipse, so a 100x100 view
        // gets radius 50 and becomes a circle.
        canvas.drawRoundRect(clipRect, clipRect.centerX(), clipRect.centerY(), roundPaint);

        // paint image
        canvas.saveLayer(clipRect, xferPaint, Canvas.ALL_SAVE_FLAG);
        // Drawn into the SRC_IN layer, so when it is restored only image pixels lying over the
        // rounded shape remain.
        super.onDraw(canvas);
        canvas.restore();

        // Drawn after the inner restore into the outer layer with a normal paint, so the badge is
        // not masked by the rounded shape.
        canvas.drawBitmap(genderBitmap, 0, 0, bitmapPaint);
        canvas.restore();
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        viewHeight = getHeight();
        clipRect.set(0, 0, viewWidth, viewHeight);
    }
    
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The first real size arrives here, so this is where the badge is first chosen and scaled,
        // using the stored gender.
        updateAvatar(gender, w, h);
    }

    @UiThread
    public void setGender(boolean gender) {
        this.gender = gender;
        // Before layout the cached size is 0, so updateAvatar skips; onSizeChanged later applies
        // the stored gender.
        updateAvatar(this.gender, viewWidth, viewHeight);
        invalidate();
    }

    /**
     * Returns the input as is when it is null or already w by h; otherwise it returns a new
     * filtered copy, leaving the source bitmap untouched.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        if (bitmap != null && (bitmap.getWidth() != w || bitmap.getHeight() != h)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        return bitmap;
    }
    
    private void updateAvatar(boolean gender, int w, int h) {
        if (w != 0 && h != 0) {
            // Always scales from the original man or lady bitmap, never from the previous scaled
            // copy, so repeated resizes do not compound quality loss.
            genderBitmap = gender ? manBitmap : ladyBitmap;
            genderBitmap = scaleBitmap(genderBitmap, w, h);
        }
    }

}
