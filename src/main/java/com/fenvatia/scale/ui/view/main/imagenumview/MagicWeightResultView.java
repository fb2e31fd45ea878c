/*
 * Draws a weight result as a trend arrow followed by a number, an optional line of bottom text
 * beneath it, or, instead of all of that, a centred no-data message. Public setters and apply
 * methods write into fields, and onDraw reads them back on the next frame. The number paint and
 * the bottom paint are single shared instances that each getter resets in full before handing
 * back. drawArrowAndNumber runs before drawBottomText and records numberTextHeight and startX,
 * which the bottom line then uses for its position. Animators change alpha, Y offset and the
 * number shown while counting up, and they trigger a redraw as they go.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.WeightUnitUtils;
import com.fenvatia.scale.common.DensityUtil2;
import skin.SkinManager.SkinObserver;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import colorutil.SkinManager;

public class MagicWeightResultView extends BaseMagicView implements SkinObserver {
  /**
   * Text positioning below uses numeric codes: ALIGN_START and ALIGN_END share values 1 and 2 with
   * ALIGN_LEFT and ALIGN_CENTER, and arrowStyle reuses 0, 1 and 2 as arrow style codes.
   */
  private static final String DECIMAL_POINT = ".";
  private final Typeface numberTypeface;
  public static final int ALIGN_LEFT = 1;
  public static final int ALIGN_CENTER = 2;
  public static final int ALIGN_RIGHT = 3;
  private static final int ALIGN_NONE = 0;
  private static final int ALIGN_START = 1; //左对齐
  private static final int ALIGN_END = 2;
  private String numberText = "0.0"; //默认显示
  private String bottomText; // 底部可显示数字文本
  private String unitText; // 单位文本
  private int numberTextSize; // 可显示数字的字体大小
  private int numberTextSizeZoomed; // 放大后的数字字体大小
  private int numberTextColor; // 可显示数字的颜色
  private float numberTextScale = 1;//数字字号放大比例
  private float animatedTranslateY = 0; //动画执行的Y坐标
  private float numberAlpha = 1; //数字的透明度
  private float bottomTextAlpha = 0.7f; //底部文本的透明度
  private int bottomTextColor; // 底部文本颜色
  private int bottomTextSize; // 底部文本的字体尺寸
  private float bottomTextScale = 1; //底部字体放大比例
  private float bottomTextTranslateY = 0; //底部文字Y轴偏移
  private int numberTopOffset; // 可显示数字的偏移量
  /**
   * Written by drawArrowAndNumber on each frame that draws the number, and read by drawBottomText
   * to place the bottom baseline; stays 0 until the number has been drawn once.
   */
  private float numberTextHeight; //数字的高度
  private boolean trendUp = false;
  private boolean numberAnimating; //数字是否在动画
  private int gravity = ALIGN_LEFT; //对齐方式
  /**
   * 1 picks the theme arrow, 2 the black arrow, and 0 the skin or default drawables chosen by
   * useSkin.
   */
  private int arrowStyle = ALIGN_NONE; //箭头样式
  private Paint arrowPaint; // 箭头画笔
  /**
   * Holds the rounded value of the current count-up frame; it is only read while numberAnimating
   * is true.
   */
  private String animatedNumberText; //作动态显示的数字
  private Paint bottomPaint;
  private Paint numberPaint;
  private Paint extraPaint;
  private Paint auxPaint;
  private boolean noData; //是否无数据
  private boolean useSkin; //是否使用换肤颜色

  private boolean showBottomText; //是否显示底部文字部分
  private boolean bottomTextNormalFont; //底部文字中的数字是否使用常规字号
  private boolean numberScaleEnabled; //数字字号放大时，是否需要跟随底部对齐，true需要，false不需要

  private boolean showMask = false; // 是否以**遮挡数字
  private AnimatorSet animatorSet; //动画集合

  public MagicWeightResultView(Context context) {
    super(context);
    numberTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
  }

  public MagicWeightResultView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    numberTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
  }

  public MagicWeightResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    numberTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
  }

  /**
   * Zero-pads values 0 to 9 to two characters: 7 gives "07", 12 gives "12", and -3 gives "-3"
   * unchanged.
   */
  private static String padTwoDigits(int value) {
    if ((value >= 0) && (value < 10)) {
      return "0" + value;
    }
    return String.valueOf(value);
  }

  private Bitmap getArrowBitmap() {
    // Any exception, such as a skin drawable that is not a BitmapDrawable, is swallowed and yields
    // null, and drawArrowAndNumber then skips both the arrow and the number. Styles 1 and 2 decode
    // a new bitmap from resources on every call, so on every frame.
    try {
      if (arrowStyle == ALIGN_START) { //主题颜色
        return isUp() ? BitmapFactory.decodeResource(getResources(), R.drawable.result_up_blue) : BitmapFactory.decodeResource(getResources(), R.drawable.result_down_blue);
      } else if (arrowStyle == ALIGN_END) { // 黑色
        return isUp() ? BitmapFactory.decodeResource(getResources(), R.drawable.result_up_black) : BitmapFactory.decodeResource(getResources(), R.drawable.result_down_black);
      } else {
        if (useSkin) { //换肤颜色
          return isUp() ? ((BitmapDrawable) SkinManager.getInstance().getDrawable(R.drawable.skin_main_card_result_up)).getBitmap() : ((BitmapDrawable) SkinManager.getInstance().getDrawable(R.drawable.skin_main_card_result_down)).getBitmap();
        } else {  // 默认
          return isUp() ? ((BitmapDrawable) SkinManager.getInstance().getDrawable(R.drawable.main_card_result_up)).getBitmap() : ((BitmapDrawable) SkinManager.getInstance().getDrawable(R.drawable.main_card_result_down)).getBitmap();
        }
      }
    } catch (Exception e) {
      //ignore
    }
    return null;
  }

  //数字放大变化，所需要的移动高度
  private float getHalfNumberScaleHeight() {
    // The multiply and divide by 2 cancel out, so this is
    // numberTextSize*(1-numberTextScale)/getScreenScale(). For example, size 40, scale 1.5 and
    // screen scale 2 give 40*(-0.5)/2 = -10, which moves the baseline up by 10 as the number
    // grows. It is 0 when numberScaleEnabled is false.
    return numberScaleEnabled ? (float) numberTextSize * (1 - numberTextScale) / getScreenScale() * 2 / 2 : 0;
  }

  /**
   * 绘制底部文字
   *
   * @param canvas
   */
  private void drawBottomText(Canvas canvas) {
    if (arrowPaint == null) {
      arrowPaint = auxPaint();
    }
    // initX stays 0 for any gravity other than 1, 2 or 3.
    float initX = 0;
    String mText = getBottomText();
    int mTextLenth = mText.length();
    // 计算出文本的总宽度
    int allTextWidth = 0;
    // Measures character by character because digits and "%" can use a paint 2dp larger than the
    // other characters. For "+1.2kg" with bottomTextNormalFont false, only '1' and '2' use the
    // larger size, since '.' is not a digit. Each width is taken right after getBottomPaint
    // resizes the shared paint, before the next call changes it again.
    for (int index = 0; index < mTextLenth; index++) {
      String text = null;
      text = mText.substring(index, index + 1);
      Paint paint = getBottomPaint(!bottomTextNormalFont && isDigitsOrPercent(text));
      allTextWidth += getTextWidth(paint, text);
    }
    // Gravity 1 (ALIGN_LEFT) aligns with startX, the arrow's left edge recorded by
    // drawArrowAndNumber, and gravity 2 (ALIGN_CENTER) centres the line on getCenterX().
    if (gravity == ALIGN_START) {
      initX = startX;
    } else if (gravity == ALIGN_END) {
      int initTranslateX = getCenterX() - allTextWidth / 2;
      initX = initTranslateX;
    } else if (gravity == ALIGN_RIGHT) {
      initX = (int) (getWidth() - allTextWidth);
    }

    // The baseline sits below the number by stacking padding, the recorded number height, the
    // attribute offset, this text's own height and the animated Y shift. The height is measured on
    // the whole string at normal size.
    float initY = getPaddingTop() + numberTextHeight + numberTopOffset + getTextHeight(getBottomPaint(false), mText, getBoundsRect()) + bottomTextTranslateY;

    String text = null;
    // The paint choice here matches the measuring loop above, so the drawn line is exactly
    // allTextWidth wide.
    for (int index = 0; index < mTextLenth; index++) {
      text = mText.substring(index, index + 1);
      Paint bottomPaint = isDigitsOrPercent(text) ? getBottomPaint(!bottomTextNormalFont) : getBottomPaint(false);
      canvas.drawText(text, initX, initY, bottomPaint);
      initX = initX + getTextWidth(bottomPaint, text);
    }
  }

  private String getNoDataTips() {
    return "无对比数据";
  }

  /**
   * 绘制无数据的文案
   *
   * @param canvas
   */
  private void drawNoData(Canvas canvas) {
    // Uses the bottom paint at normal size, so the message follows bottomTextColor,
    // bottomTextAlpha and bottomTextScale.
    Paint bottomPaint = getBottomPaint(false);
    float offsetX = 0;
    float offsetY = 0;
    offsetX = getCenterX();
    offsetY = getCenterY();
    String noDataTips = getNoDataTips();
    float textWidth = getTextWidth(bottomPaint, noDataTips);
    float textHeight = getTextHeight(bottomPaint, noDataTips, getBoundsRect());

    // Gravity 1 and any unknown value start at x 0. Centre subtracts half the width. Right gives
    // 2*centerX - textWidth; for example, centre 100 and width 60 give 140.
    if (gravity == ALIGN_START) {
      offsetX = 0;
    } else if (gravity == ALIGN_CENTER) {
      offsetX = offsetX - textWidth / 2;
    } else if (gravity == ALIGN_RIGHT) {
      offsetX = offsetX + (offsetX - textWidth);
    } else {
      offsetX = 0;
    }
    // Adding half the text height to the centre Y puts the baseline low enough to centre the
    // glyphs vertically.
    offsetY += (textHeight / 2);
    canvas.drawText(noDataTips, offsetX, offsetY, bottomPaint);
  }

  private void drawArrowAndNumber(Canvas canvas) {
    if (arrowPaint == null) {
      arrowPaint = auxPaint();
    }
    // The arrow shares numberAlpha so it fades together with the number during the show and hide
    // animations.
    arrowPaint.setAlpha((int) (numberAlpha * 255));
    Bitmap bitmap = getArrowBitmap();
    if (bitmap == null) { //本地bitmap获取失败，或者不存在
      return;
    }
    int bitmapW = bitmap.getWidth();
    int bitmapH = bitmap.getHeight();
    String numberText = getNumberText();
    int initX = 0;
    float initY = 0;
    float textWidth = 0;
    // While counting up, the width follows the current animated string, so centred and right
    // layouts shift as the digits change. The height below is always measured on the final text,
    // which keeps the vertical position steady.
    if (numberAnimating) { //数字动画，进实时截取的数字部分计算
      textWidth = getTextWidth(getNumberPaint(false), animatedNumberText);
    } else {
      textWidth = getTextWidth(getNumberPaint(false), numberText);
    }
    float textHeight = getTextHeight(getNumberPaint(false), numberText, getBoundsRect());
    if (gravity == ALIGN_START) {
      initX = 0;
    } else if (gravity == ALIGN_END) {
      // The group is arrow, a 6dp gap, then the text. For right gravity with width 300, arrow 24,
      // gap 18 and text 90, initX = 300 - 132 = 168.
      initX = (int) (getCenterX() - (DensityUtil2.dpToPx(6.0F) + bitmapW + textWidth) / 2);
    } else if (gravity == ALIGN_RIGHT) {
      initX = (int) (getWidth() - (DensityUtil2.dpToPx(6.0F) + bitmapW + textWidth));
    }
    // The text baseline adds the scale correction, but the arrow rect below does not, so the
    // arrow's bottom stays on the unscaled baseline while the number grows.
    initY = getPaddingTop() + textHeight + getHalfNumberScaleHeight() + animatedTranslateY;
    Rect rectF = new Rect();
    rectF.left = initX;
    rectF.top = (int) (getPaddingTop() + textHeight - bitmapH + animatedTranslateY);
    rectF.right = rectF.left + bitmapW;
    rectF.bottom = rectF.top + bitmapH;

    //箭头绘制
    canvas.drawBitmap(bitmap, null, rectF, arrowPaint);

    float textX = rectF.right + DensityUtil2.dpToPx(6.0F); //右
    // Saved for drawBottomText, which runs later in the same onDraw.
    numberTextHeight = textHeight;
    //绘制数字
    if (numberAnimating) {
      canvas.drawText(animatedNumberText, textX, initY, getNumberPaint(false));
    } else {
      canvas.drawText(numberText, textX, initY, getNumberPaint(false));
    }

    // 更新坐标值
    startX = (int) (rectF.left);
    baselineY = initY;
  }

  /**
   * 绘制**，不显示真实数字
   *
   * @param canvas
   */
  private void drawNumberMask(Canvas canvas) {
    if (arrowPaint == null) {
      arrowPaint = auxPaint();
    }
    arrowPaint.setAlpha((int) (numberAlpha * 255));
    String numberText = getNumberText();
    float initX = 0, initY = 0;
    float textWidth = 0;
    // The mask is positioned by the width of the real number text, not the "**" string, but it is
    // drawn with the default typeface because null is passed below.
    textWidth = getTextWidth(getNumberPaint(false), numberText);
    float textHeight = getTextHeight(getNumberPaint(false), numberText, getBoundsRect());

    if (gravity == ALIGN_START) {
      initX = 0;
    } else if (gravity == ALIGN_CENTER) {
      initX = getCenterX() - textWidth / 2;
    } else if (gravity == ALIGN_RIGHT) {
      initX = getWidth() - textWidth;
    }
    initY = getPaddingTop() + textHeight + getHalfNumberScaleHeight() + animatedTranslateY;
    canvas.drawText("**", initX, initY, getTextPaint(false, numberTextScale, null));
  }

  //底部文字画笔
  private Paint getBottomPaint(boolean bold) {
    // Created lazily and shared by all bottom-text drawing. Colour, alpha and size are set again
    // on every call because the previous call may have changed the size.
    if (bottomPaint == null) {
      bottomPaint = auxPaint();
    }
    // 设置颜色
    bottomPaint.setColor(bottomTextColor);
    //设置透明度
    bottomPaint.setAlpha((int) (bottomTextAlpha * 255));
    //设置字号
    bottomPaint.setTextSize((bold ? bottomTextSize + dpToPx(2.0F) : bottomTextSize) * bottomTextScale);
    return bottomPaint;
  }

  //数字画笔
  private Paint getNumberPaint(boolean zoomed) {
    return getTextPaint(zoomed, numberTextScale, numberTypeface);
  }

  //文字画笔
  private Paint getTextPaint(boolean zoomed, float scale, Typeface typeface) {
    // numberPaint is shared by getNumberPaint and the mask drawing, so size, colour, typeface and
    // alpha are all reapplied on each call to undo the previous caller's settings.
    if (numberPaint == null) {
      numberPaint = auxPaint();
    }
    float textSize = (zoomed ? numberTextSizeZoomed : numberTextSize) * scale;
    // 设置字号
    numberPaint.setTextSize(textSize);
    // 设置颜色
    numberPaint.setColor(numberTextColor);
    // 设置字体
    numberPaint.setTypeface(typeface);
    // 透明度
    numberPaint.setAlpha((int) (numberAlpha * 255));
    return numberPaint;
  }

  //判断是否是数字
  public boolean isDigitsOrPercent(String text) {
    // Returns true for "%", or when every character is a digit: "12" is true, while "1.2", "" and
    // null are false. Character.isDigit also accepts non-ASCII Unicode digits.
    if (TextUtils.isEmpty(text)) {
      return false;
    }
    if ("%".equals(text)) {
      return true;
    }
    int count = text.length();
    for (int i = 0; i < count; i++) {
      if (!Character.isDigit(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  public boolean isBottomTextNormalFont() {
    return bottomTextNormalFont;
  }

  public boolean isShowBottomText() {
    return showBottomText;
  }

  public boolean isShowMask() {
    return showMask;
  }

  public boolean isUp() {
    return this.trendUp;
  }

  /**
   * 使用黑色箭头样式
   */
  public void useBlackArrow() {
    this.arrowStyle = ALIGN_END;
  }

  /**
   * 使用主题颜色
   */
  public void useThemeColors() {
    // Both setters call postInvalidate, and the arrow style is then switched to 1 (theme arrows).
    setNumberTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color));
    setBottomTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color_70));
    this.arrowStyle = ALIGN_START;
  }

  /**
   * 设置底部文字透明度
   *
   * @param bottomTextAlpha 透明度
   */
  public void applyBottomTextAlpha(float bottomTextAlpha, boolean repaint) {
    // The repaint flag lets callers change several values and request one redraw. The value is
    // used as 0..1 and multiplied by 255 in getBottomPaint.
    this.bottomTextAlpha = bottomTextAlpha;
    if (repaint) {
      postInvalidate();
    }
  }

  /**
   * 设置底部文字缩放大小
   *
   * @param bottomTextScale 大小
   */
  public void applyBottomTextScale(float bottomTextScale, boolean repaint) {
    this.bottomTextScale = bottomTextScale;
    if (repaint) {
      postInvalidate();
    }
  }

  /**
   * 底部文字Y轴移动距离
   *
   * @param bottomTextTranslateY 需移动的距离
   */
  public void applyBottomTextTranslateY(float bottomTextTranslateY, boolean repaint) {
    this.bottomTextTranslateY = bottomTextTranslateY;
    if (repaint) {
      postInvalidate();
    }
  }

  /**
   * 设置数字文字颜色
   *
   * @param numberTextColor 颜色
   */
  public void applyNumberTextColor(int numberTextColor, boolean repaint) {
    this.numberTextColor = numberTextColor;
    if (repaint) {
      postInvalidate();
    }
  }

  /**
   * 设置数字文字缩放大小
   *
   * @param numberTextScale 大小
   */
  public void applyNumberTextScale(float numberTextScale, boolean repaint) {
    this.numberTextScale = numberTextScale;
    if (repaint) {
      postInvalidate();
    }
  }

  /**
   * 动画让数字从0至需要的数值
   */
  public void animateNumberCountUp() {
    numberAnimating = true;
    // getNumberText() must parse as a float; text like "--" or null makes Float.valueOf throw
    // before the animation starts. numberAnimating stays true until the animation ends or is
    // cancelled, so frames until then measure and draw animatedNumberText.
    ValueAnimator animatorValue = ValueAnimator.ofFloat(0F, Float.valueOf(getNumberText()));
    animatorValue.addUpdateListener(valueAnimator -> {
      // Each frame rounds the value to one decimal and turns it back into text, so a target of
      // 65.3 passes through strings such as "32.7" on the way.
      animatedNumberText = String.valueOf(NumberUtils.round(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1));
      postInvalidate();
    });
    // Kept in a field so onDetachedFromWindow can cancel a count-up that is still running.
    animatorSet = new AnimatorSet();
    animatorSet.playTogether(animatorValue);
    animatorSet.setDuration(500);
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        numberAnimating = false;
        postInvalidate();
      }
    });
    animatorSet.start();
  }

  /**
   * 隐藏动画
   */
  public void animateHide() {
    // The three animators run together for 300ms. Only the Y animator calls invalidate, while the
    // number alpha relies on that redraw, and the bottom alpha redraws through setBottomTextAlpha.
    ValueAnimator bottomTextAlpha = ValueAnimator.ofFloat(0.7f, 0f);
    bottomTextAlpha.setDuration(300);
    bottomTextAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        setBottomTextAlpha((Float) animation.getAnimatedValue());
      }
    });

    ValueAnimator numberTextAlpha = ValueAnimator.ofFloat(1.0f, 0.0f);
    numberTextAlpha.setDuration(300);
    numberTextAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        numberAlpha = (float) animation.getAnimatedValue();
      }
    });

    // Moves the arrow, number and mask 10dp down as they fade out; drawBottomText does not read
    // animatedTranslateY.
    ValueAnimator animatorY = ValueAnimator.ofFloat(0, DensityUtil2.dpToPx(10.0F));
    animatorY.setDuration(300);

    animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        animatedTranslateY = (float) animation.getAnimatedValue();
        invalidate();
      }
    });

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(300);
    animatorSet.playTogether(bottomTextAlpha, numberTextAlpha, animatorY);
    animatorSet.start();
  }

  /**
   * 显示动画
   */
  public void animateShow() {
    // Mirror of animateHide: the bottom alpha ends at 0.7 and the number at 1, matching the field
    // defaults. Here the alphas are set without redrawing, so frames come only from the Y
    // animator's invalidate.
    ValueAnimator bottomTextAlpha = ValueAnimator.ofFloat(0f, 0.7f);
    bottomTextAlpha.setDuration(300);
    bottomTextAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        MagicWeightResultView.this.bottomTextAlpha = (float) animation.getAnimatedValue();
      }
    });

    ValueAnimator numberTextAlpha = ValueAnimator.ofFloat(0.0f, 1.0f);
    numberTextAlpha.setDuration(300);
    numberTextAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        numberAlpha = (float) animation.getAnimatedValue();
      }
    });

    ValueAnimator animatorY = ValueAnimator.ofFloat(DensityUtil2.dpToPx(10.0F), 0);
    animatorY.setDuration(300);

    animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        animatedTranslateY = (float) animation.getAnimatedValue();
        invalidate();
      }
    });

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(300);
    animatorSet.playTogether(bottomTextAlpha, numberTextAlpha, animatorY);
    animatorSet.start();
  }

  @Override
  public void applySkin() {
    if (useSkin) {
      bottomTextColor = SkinManager.getInstance().getColor(R.color.skin_main_card_text_color);
      numberTextColor = SkinManager.getInstance().getColor(R.color.skin_main_card_text_color);
    }
  }

  public String getBottomText() {
    return bottomText;
  }

  public float getBottomTextAlpha() {
    return bottomTextAlpha;
  }

  public float getBottomTextScale() {
    return bottomTextScale;
  }

  public String getNumberText() {
    return numberText;
  }

  public int getNumberTextColor() {
    return numberTextColor;
  }

  public float getNumberTextScale() {
    return numberTextScale;
  }

  @Override
  protected void readAttributes(AttributeSet attr) {
    // White is the fallback colour even when no attributes are given. A colour attribute that is
    // present but unreadable falls back to -1, which is also white.
    bottomTextColor = Color.WHITE;
    numberTextColor = Color.WHITE;
    if (attr == null) {
      return;
    }
    TypedArray a = getContext().obtainStyledAttributes(attr, R.styleable.MagicWeightView);
    int index = a.getIndexCount();
    // The case labels are index values from the MagicWeightView styleable array returned by
    // getIndex.
    for (int x = 0; x < index; x++) {
      int attrIndex = a.getIndex(x);
      switch (attrIndex) {
        case 0: //是否使用内置皮肤
          useSkin = a.getBoolean(attrIndex, false);
          break;
        case 1: //底部文字颜色
          bottomTextColor = a.getColor(attrIndex, -1);
          break;
        case 5: //竖直方向的偏移量
          numberTopOffset = a.getDimensionPixelOffset(attrIndex, 0);
          break;
        case 10: //底部字体大小
          bottomTextSize = a.getDimensionPixelOffset(attrIndex, 0);
          break;
        case 12: //底部文字中的数字是否使用常规字号，同时读取下一项
          // Without a break, this falls through to case 11, so numberScaleEnabled is read from the
          // same index 12 value with default false.
          bottomTextNormalFont = a.getBoolean(attrIndex, true);
        case 11: //是否开启数字字号放大时，跟随文字排版
          numberScaleEnabled = a.getBoolean(attrIndex, false);
          break;
        case 13: //是否显示底部文字
          showBottomText = a.getBoolean(attrIndex, false);
          break;
        case 16: //数字颜色
          numberTextColor = a.getColor(attrIndex, -1);
          break;
        case 17: //放大后的字体大小
          numberTextSizeZoomed = a.getDimensionPixelOffset(attrIndex, 0);
          break;
        case 25: //数字字体大小
          numberTextSize = a.getDimensionPixelOffset(attrIndex, 0);
          break;
        default:
          break;
      }
    }
    a.recycle();
  }

  @Override
  protected void initDefaults() {
    // Sets unitText to the unit text WeightUnitUtils gives for this context; postInvalidate
    // refreshes it later.
    this.unitText = WeightUnitUtils.getWeightUnitText(getContext());
    this.numberText = "0.0";
  }

  @Override
  protected void initPaints() {
    auxPaint = auxPaint();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancelling ends the count-up, and its end listener then clears numberAnimating.
    if (animatorSet != null && animatorSet.isRunning()) {
      animatorSet.cancel();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // No-data mode replaces the number, the mask and the bottom text entirely.
    if (noData) {
      drawNoData(canvas);
      return;
    }
    // The number is drawn before the bottom text because drawArrowAndNumber sets the
    // numberTextHeight and startX that drawBottomText reads. In mask mode they keep their values
    // from the last unmasked frame.
    if (showMask) {
      drawNumberMask(canvas);
    } else if (StringUtils.isNotEmpty(getNumberText())) {
      drawArrowAndNumber(canvas);
    }

    if (showBottomText && StringUtils.isNotEmpty(bottomText)) { //底部文字
      drawBottomText(canvas);
    }

  }

  @Override
  public void postInvalidate() {
    boolean isFindUnit = false;
    // If unitText currently equals the string of any EnumWeightUnit name, it is replaced with the
    // unit WeightUnitUtils now reports. A custom text set by setUnitText that matches no unit name
    // is left alone.
    for (EnumWeightUnit unit : EnumWeightUnit.values()) {
      String unitStr = getContext().getString(unit.getName());
      if (!TextUtils.isEmpty(unitStr) && unitStr.equals(unitText)) {
        isFindUnit = true;
        break;
      }
    }
    if (isFindUnit) {
      this.unitText = WeightUnitUtils.getWeightUnitText(getContext());
    }
    // Every setter that repaints passes through this override before the redraw is posted.
    super.postInvalidate();
  }

  public void setBottomText(String bottomText) {
    this.bottomText = bottomText;
  }


  @Keep
  public void setBottomTextAlpha(float bottomTextAlpha) {
    applyBottomTextAlpha(bottomTextAlpha, true);
  }

  public void setBottomTextColor(int bottomTextColor) {
    this.bottomTextColor = bottomTextColor;
    postInvalidate();
  }

  @Keep
  public void setBottomTextScale(float bottomTextScale) {
    applyBottomTextScale(bottomTextScale, true);
  }

  @Keep
  public void setBottomTextTranslateY(float translateY) {
    applyBottomTextTranslateY(translateY, true);
  }

  /**
   * Like setNoData, setNumberText and the other plain setters, this stores the value without
   * redrawing; callers must invalidate to see it.
   */
  public void setGravity(int gravity) {
    this.gravity = gravity;
  }

  public void setNoData(boolean noData) {
    this.noData = noData;
  }

  public boolean isNoData() {
    return noData;
  }

  public <T> void setNumber(T number) {
    // String.valueOf turns 65.0 into "65.0", an Integer 65 into "65", and null into "null".
    // animateNumberCountUp then needs that text to parse as a float.
    setNumberText(String.valueOf(number));
  }

  public void setNumberText(String numberText) {
    this.numberText = numberText;
  }

  @Keep
  public void setNumberTextColor(int numberTextColor) {
    applyNumberTextColor(numberTextColor, true);
  }

  @Keep
  public void setNumberTextScale(float numberTextScale) {
    applyNumberTextScale(numberTextScale, true);
  }

  /**
   * 底部文字是否需要使用常规文字
   *
   * @param openBottomTextNormalFont true使用常规字号，false时数字使用放大字号
   */
  public void setOpenBottomTextNormalFont(boolean openBottomTextNormalFont) {
    this.bottomTextNormalFont = openBottomTextNormalFont;
  }

  public void setShowBottomText(boolean showBottomText) {
    this.showBottomText = showBottomText;
  }

  /**
   * Despite the name, true switches to the "**" mask and false shows the real number.
   */
  public void setShowHide(boolean showMask) {
    this.showMask = showMask;
  }

  public void setUnitText(String unitText) {
    this.unitText = unitText;
  }

  /**
   * Chooses the up or down variant in every arrow style through isUp.
   */
  public void setUp(boolean trendUp) {
    this.trendUp = trendUp;
  }

}
