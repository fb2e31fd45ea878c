/*
 * Draws concentric circles that grow from one center point while fading out, starting the next
 * circle once the newest passes a third of the maximum radius. onDraw both paints and advances the
 * parallel alphas and radii lists, then invalidates itself so frames keep coming. reset runs on
 * gaining window focus so the center and maxRadius match the laid-out size. When a round of waves
 * has fully faded, onDraw starts a new round and posts a message to animationCallback, which is
 * where a pending stopWave ends the animation and calls the WaveListener.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class BindWaveView extends View
{

    private Paint paint;
    private float viewWidth;
    private float viewHeight;
    private float centerX;
    private float centerY;
    /**
     * Value of waveCount at which onDraw stops adding waves and waits for the round to fade.
     */
    private final int waveLimit = 3;
    private WaveListener waveListener;
    private int waveColor = Color.argb(255, 255, 255, 255);
    private int waveCount;
    private int strokeWidth = DensityUtil.dpToPx(1.0F);
    /**
     * Stays -1 until reset sets it to half the smaller view side; waves grow until they reach it.
     */
    private float maxRadius = -1;
    private boolean centered = false;
    /**
     * Distance from the bottom edge to the wave center when the waves are not centered.
     */
    private float bottomOffset = DensityUtil.dpToPx(87.0F);
    private boolean isAnimating = false;
    /**
     * Set by stopWave; the animation only ends when animationCallback sees this at the end of a
     * round.
     */
    private boolean isStopping = false;
    /**
     * Parallel lists where index i holds the alpha and radius of wave i, oldest first, so every
     * add or remove must touch both.
     */
    private List<Integer> alphas = new ArrayList();
    private List<Integer> radii = new ArrayList();

    public BindWaveView(Context context)
    {
        super(context);
        initAttributes(null);
    }

    public BindWaveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BindWaveView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BindWaveView);
            // Reads the first BindWaveView attribute as the wave color, falling back to -1, which
            // as an ARGB int is opaque white.
            this.waveColor = typedArray.getColor(0, -1);
            typedArray.recycle();
        }
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.waveColor);
    }

    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus)
            reset();
    }

    public void reset()
    {
        // Clears all waves and starts from a single new one; the sizes read below are only
        // non-zero once the view has been laid out.
        this.alphas.clear();
        this.radii.clear();
        addWave();
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        // Half the smaller side keeps every circle inside the view, e.g. a 600x400 view gives a
        // maxRadius of 200.
        if (this.viewWidth >= this.viewHeight)
            this.maxRadius = (this.viewHeight / 2.0F);
        else
            this.maxRadius = (this.viewWidth / 2.0F);
        this.centerX = (this.viewWidth / 2.0F);
        if (this.centered)
            this.centerY = (this.viewHeight / 2.0F);
        else
            this.centerY = (this.viewHeight - this.bottomOffset);
        this.waveCount = 0;
    }

    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Keeps the view background transparent so only the circles show.
        setBackgroundColor(0);


        for (int i = 0; i < this.alphas.size(); i++)
        {
            int alpha = this.alphas.get(i).intValue();
            int radius = this.radii.get(i).intValue();
            this.paint.setAlpha(alpha);
            canvas.drawCircle(this.centerX, this.centerY, radius, this.paint);
            // Only growing waves change: each frame adds 6 px to the radius and recomputes alpha
            // linearly from the distance left, e.g. maxRadius 200 and a new radius of 50 give
            // 150*255/200 = 191.
            if ((this.isAnimating) && (alpha > 0) && (radius < this.maxRadius))
            {
                radius += 6;
                this.alphas.set(i, Integer.valueOf((int)((this.maxRadius - radius) * 255.0F / this.maxRadius)));
                this.radii.set(i, Integer.valueOf(radius));
            }
        }
        // Drop the oldest wave once it reaches the edge
        if (this.isAnimating && this.radii.size() > 0 && this.radii.get(0).intValue() >= this.maxRadius)
        {
            // At most one wave is dropped per frame; the oldest has grown longest, so index 0 is
            // the first to reach the edge.
            this.alphas.remove(0);
            this.radii.remove(0);
        }

        // Once waveCount reaches waveLimit no more waves are added this round; otherwise a new
        // wave starts when the newest passes a third of maxRadius, e.g. past about 66.7 px when
        // maxRadius is 200.
        if (this.isAnimating && this.waveCount == this.waveLimit) {
            // After a full round has faded out, start a new round and notify the callback
            if (this.radii.size() == 0) {
                this.waveCount = 0;
                addWave();
                // Message 0 tells animationCallback that a round has ended.
                Message message = new Message();
                message.what = 0;
                ActivityStack.getInstance().sendMessage(message, this.animationCallback);
            }
        } else if (this.isAnimating && this.radii.size() > 0 && this.radii.get(this.radii.size() - 1).intValue() > this.maxRadius / 3.0F) {
            addWave();
        }
        // Requests another frame every time, so the view keeps redrawing even after isAnimating
        // turns false.
        invalidate();
    }

    /**
     * On what 0 it counts a finished round and posts what 1 back to itself; on what 1 it clears
     * isAnimating and notifies the listener only if stopWave was called and count, which is never
     * reset, is above 1.
     */
    ActivityStack.HandlerCallback animationCallback = new ActivityStack.HandlerCallback()
    {
        private int count = 0;

        public void handleMessage(Message param)
        {
            if (param.what == 0)
            {
                ++this.count;
                if (this.count > 0)
                {
                    Message message = new Message();
                    message.what = 1;
                    ActivityStack.getInstance().sendMessage(message, this);
                }
            }
            else if ((param.what == 1) && (isStopping) && (this.count > 1))
            {
                isAnimating = false;
                if (waveListener != null)
                    waveListener.onWaveFinished();
            }
        }

        public void preMessage(Message param)
        {
        }
    };

    /**
     * Appends a fully opaque wave of radius 0; the waveCount increment is what limits the waves
     * per round.
     */
    public void addWave()
    {
        this.alphas.add(Integer.valueOf(255));
        this.radii.add(Integer.valueOf(0));
        ++this.waveCount;
    }

    public void startWave()
    {
        // Clears any earlier stop request; waves only grow while isAnimating is true.
        isAnimating = true;
        isStopping = false;
    }

    public void stopWave()
    {
        // Does not stop at once: the current round finishes and animationCallback then clears
        // isAnimating.
        isStopping = true;
    }

    public boolean isWaving()
    {
        return isAnimating;
    }

    public void setWaveInterface(WaveListener waveListener) {
        this.waveListener = waveListener;
    }

    /**
     * Called after the animation has actually stopped following stopWave.
     */
    public interface WaveListener
    {
        public abstract void onWaveFinished();
    }
}
