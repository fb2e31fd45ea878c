/*
 * Inflates view_guide_task_home into itself and loads a PAG gift animation from assets into its
 * gift_view child. Callers start and stop the animation through playGiftAnimation and
 * stopGiftAnimation, and detaching from a window stops it. Its own size is clamped by measureSize
 * around a default of 50 pixels.
 */
package com.fenvatia.scale.ui.view.guideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class GuideTaskHomeView extends FrameLayout{
    private View contentView;
    private PAGView giftView;
    
    public GuideTaskHomeView(@NonNull Context context) {
        this(context, null);
    }
    
    public GuideTaskHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public GuideTaskHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    
    private void initView() {
        // Inflating with this view as root attaches the layout and returns this view, so
        // contentView is the view itself.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_guide_task_home, this);
        giftView = findViewById(R.id.gift_view);
        loadGiftAnimation();
    }
    
    private void loadGiftAnimation() {
        // Guards against a layout without gift_view; the same check guards play and stop.
        if (contentView == null || giftView == null) {
            return;
        }
        
        giftView.setComposition(PAGFile.Load(getContext().getAssets(), "pag/home/pag_home_gift_task_view.pag"));
        giftView.setRepeatCount(0);
    }

    public int measureSize(int defaultSize, int measureSpec) {
        int measureSize = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // EXACTLY takes the spec size, AT_MOST takes the smaller of the default and the spec, and
        // UNSPECIFIED takes the default. For example, wrap_content inside 200px gives AT_MOST 200
        // and a result of 50.
        if (specMode == MeasureSpec.EXACTLY) {
            measureSize = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            measureSize = Math.min(defaultSize, specSize);
        } else {
            measureSize = defaultSize;
        }
        return measureSize;
    }
    
    public void playGiftAnimation() {
        if (contentView == null || giftView == null) {
            return;
        }
        
        // Returns early while the animation is playing, so play is called only when it is stopped.
        if (giftView.isPlaying()) {
            return;
        }
        giftView.play();
    }
    
    public void stopGiftAnimation() {
        if (contentView == null || giftView == null) {
            return;
        }
        
        giftView.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopGiftAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super has already measured the children with the parent's specs, but this view's own
        // size is replaced here; 50 is raw pixels, not dp.
        int finalWidth = measureSize(50, widthMeasureSpec);
        int finalHeight = measureSize(50, heightMeasureSpec);
        setMeasuredDimension(finalWidth, finalHeight);
    }
}
