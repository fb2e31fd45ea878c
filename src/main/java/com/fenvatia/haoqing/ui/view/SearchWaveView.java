/*
 * Draws a ripple: stroked circles grow from a shared center and fade as they expand. onDraw paints
 * the waves, advances them one step and calls invalidate to schedule the next frame. The parallel
 * alphas and radii lists hold one entry per live wave, and reset() rebuilds them when the window
 * gains focus. start() and stop() set flags that onDraw and the message callback read, and the
 * animation ends only after whole cycles.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.maiwidget.ui.message.MessageDispatcher;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchWaveView extends View {

  private Paint paint;
  private float viewWidth;
  private float viewHeight;
  private float centerX;
  private float centerY;

  private final int maxWaves = 3;
  private int waveCount;

  private int waveColor = Color.argb(255, 255, 255, 255);
  /**
   * Field initializers run after the super constructor, so getContext() is already available here;
   * both sizes are converted from dp to pixels.
   */
  private int strokeWidth = DensityUtil.dpToPx(getContext(), 1.0F);

  private float maxRadius = -1;
  private boolean centerAlign = false;
  private float bottomOffset = DensityUtil.dpToPx(getContext(), 87.0F);

  // 是否正在执行着
  private boolean running = false;

  // 是否要停止
  private boolean stopping = false;

  /**
   * Entry i of alphas and of radii describe the same wave, oldest first; addWave and the removal
   * in onDraw keep both lists the same size.
   */
  private List<Integer> alphas = new ArrayList<>();
  private List<Integer> radii = new ArrayList<>();

  public SearchWaveView(Context context) {
    super(context);
    initAttributes(null);
  }

  public SearchWaveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs);
  }

  public SearchWaveView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(attrs);
  }

  private void initAttributes(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SearchWaveView);
      // As an ARGB int, -1 is opaque white, the same as the field default, so a missing attribute
      // leaves the waves white.
      waveColor = array.getColor(R.styleable.SearchWaveView_bindwaveview_color, -1);

      array.recycle();
    }

    paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setAntiAlias(true);
    paint.setColor(waveColor);
  }

  public void addWave() {
    alphas.add(255);
    radii.add(0);
    waveCount++;
  }


  /**
   * This needs a laid-out view because it reads getWidth and getHeight; before the first call
   * maxRadius is -1 and the lists are empty, so onDraw draws nothing. Example: a 300x200 view
   * gives maxRadius 100 and centerX 150.
   */
  public void reset() {
    alphas.clear();
    radii.clear();
    addWave();

    viewWidth = getWidth();
    viewHeight = getHeight();

    if (viewWidth >= viewHeight) {
      maxRadius = viewHeight / 2;
    } else {
      maxRadius = viewWidth / 2;
    }
    centerX = viewWidth / 2;
    if (centerAlign) {
      centerY = viewHeight / 2;
    } else {
      centerY = viewHeight - bottomOffset;
    }

    // waveCount is cleared after addWave, so one wave is in the list while the count is 0, and
    // this first cycle adds three more waves before the count reaches maxWaves.
    waveCount = 0;
  }

  public boolean isRunning() {
    return running;
  }

  public void start() {
    // 开启动画
    running = true;
    stopping = false;
  }

  public void stop() {
    // Only a flag is set here; the waves keep running until the message callback sees it at the
    // end of a cycle.
    stopping = true;
  }
    public interface WaveCallback{
        void onWaveFinished();
    }
    private WaveCallback waveCallback;
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    setBackgroundColor(Color.TRANSPARENT);

    for (int i = 0; i < alphas.size(); i++) {
      int alpha = alphas.get(i);
      int radius = radii.get(i);
      paint.setAlpha(alpha);
      canvas.drawCircle(centerX, centerY, radius, paint);

      // 递增
      if (running && alpha > 0 && radius < maxRadius) {
        // With maxRadius 150, radius 6 gives alpha 144*255/150 = 244. After 25 frames the radius
        // is 150 and alpha is 0, so the wave stops growing.
        radius += 6; // 扩散速度
        alpha = (int) ((maxRadius - radius) * 255.0F / maxRadius);

        alphas.set(i, alpha);
        radii.set(i, radius);
      }
    }

    // 移除已扩散到最大半径的波纹
    if (running && radii.size() > 0 && radii.get(0) >= maxRadius) {
      alphas.remove(0);
      radii.remove(0);
    }

    // A cycle ends when maxWaves waves have been added and all have faded out; the next cycle
    // restarts with one wave and posts message 0 to mark the end of the cycle.
    if (running && waveCount == maxWaves) {
      // 当波纹达到3个时，如果集合为空了，需要重新
      if (radii.size() == 0) {
        waveCount = 0;
        addWave();
          Message message = new Message();
          message.what = 0;

          MessageDispatcher.getInstance().sendMessage(message, handler);
      }
    } else if (running && radii.size() > 0) {
      // 当波纹数量小于3个的时候，只需要在达到Max的1/3 时，增加下一个波纹。
      if (radii.get(radii.size() - 1) > maxRadius / 3) {
        addWave();
      }
    }

    // This asks for another draw, so frames keep coming even while running is false.
    invalidate();
  }


  /**
   * Message 0 counts a finished cycle and at once sends message 1, which decides whether a pending
   * stop may end the animation.
   */
  MessageDispatcher.MessageCallback handler = new MessageDispatcher.MessageCallback() {

      private int count = 0;

      @Override
      public void preMessage(Message msg) {

      }

      @Override
      public void handleMessage(Message msg) {
          switch (msg.what) {

              case 0:
                  count += 1;
                  if (count > 0) {
                      Message message = new Message();
                      message.what = 1;

                      MessageDispatcher.getInstance().sendMessage(message, this);
                  }
                  break;

              case 1:
                  // Stop takes effect only at a cycle end once at least two cycles have ended;
                  // count starts again from 0 then.
                  if (stopping && count > 1) {
                      running = false;
                      count = 0;
                      if (waveCallback != null){
                          waveCallback.onWaveFinished();
                      }
                  }

                  break;

              default:
                  break;
          }

      }

  };
  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);

    if (hasWindowFocus) {
      reset();
    }
  }

  /**
   * This only takes effect at the next reset(), which is where centerY is computed.
   */
  public void setCenterAlign(boolean centerAlign) {
    this.centerAlign = centerAlign;
  }

  public void setWaveInterface(WaveCallback waveInterface) {
    this.waveCallback = waveInterface;
  }
}
