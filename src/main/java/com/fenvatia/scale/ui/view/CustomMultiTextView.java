/*
 * Draws a string one character at a time on a canvas, wrapping the lines itself and stretching
 * each full line to the available width. The chained setters only store values; refresh then
 * rebuilds the paint, splits the text into code-point entries and asks for layout. onMeasure
 * clears the line lists and rebuilds them through layoutLines, which picks the breaks, the
 * leftover gap of each line and the height. onDraw paints those lines, so drawing depends on a
 * measure pass having run with the current text. Characters in CJK blocks all take the width of
 * one reference ideograph; other text takes its measured width.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomMultiTextView extends View {
  private Context context = null;
  private int textColor = Color.parseColor("#323232");
  private int textSize = 0;
  private int lineSpacing = 0;
  private int charSpacing = 0;
  private int paddingLeft = 0;
  private int paddingRight = 0;
  private int paddingTop = 0;
  private int paddingBottom = 0;
  /**
   * Fixed layout width in pixels. It stays 0 unless useBoundsHeight is on when the text is split,
   * and while it is 0 onMeasure uses the width from the measure spec.
   */
  private float textWidth = 0;
  private Typeface typeface = null;
  private boolean useBoundsHeight = false;
  private int maxWidth = 0;
  private boolean uniformLineHeight = false;

  private Paint textPaint = null;
  private Paint secondaryPaint = null;
  /**
   * Bounds of the reference ideograph: its width stands in for every CJK glyph, and its height
   * sets the line height.
   */
  private Rect charBounds = null;
  /**
   * Bounds of the digit 0, used for the line height when uniformLineHeight is on.
   */
  private Rect digitBounds = null;
  private String text = null;
  private ArrayList<String> characters = null;
  private ArrayList<ArrayList<String>> lines = null;
  /**
   * Leftover pixels of each wrapped line, keyed from 1 the way layoutLines numbers lines; the last
   * line never gets an entry.
   */
  private SparseIntArray lineGaps = null;

  public CustomMultiTextView(Context context) {
    this(context, null);
  }

  public CustomMultiTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomMultiTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // Defaults are set before initialize so the paint gets the 16sp size; splitChars returns at
    // once here because text is still null.
    initDefaults();
    initialize();
    splitChars();
  }

  private Paint createPaint() {
    Paint paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
    return paint;
  }

  private void drawLines(Canvas canvas) {
    int _count = lines.size();
    ArrayList<String> _column = null; //每次读取的一行字符
    int _columnSize = 0; //该行的字符数量
    String _str = null; //每次读取的单个字符
    float _srcX = 0;
    float _srdY = 0;

    float _gap = 0;
    for (int i = 0; i < _count; ++i) {
      _column = lines.get(i);
      _columnSize = _column.size();

      _srcX = paddingLeft;
      // The y value is the text baseline: line i sits below i+1 line heights and i spacings.
      // Example: height 40, spacing 10, paddingTop 0, and the second line (i=1) gives 40*2+10*1 =
      // 90.
      _srdY = uniformLineHeight
          ? paddingTop + digitBounds.height() * (i + 1) + lineSpacing * i
          : paddingTop + charBounds.height() * (i + 1) + lineSpacing * i;

      // The line's leftover width is shared evenly after each character. The last line has no
      // entry, so SparseIntArray returns 0 and that line stays left-aligned. Example: a gap of 12
      // over 6 characters adds 2 px after each.
      _gap = lineGaps.get(i + 1) / (float) _columnSize;

      for (int j = 0; j < _columnSize; ++j) {
        _str = _column.get(j);
        canvas.drawText(_str, _srcX, _srdY, textPaint);
        // The advance uses the same widths that layoutLines summed, plus the gap, so the x
        // positions agree with the measured line breaks.
        _srcX += containsCjk(_str)
            ? charBounds.width() + charSpacing + _gap
            : textPaint.measureText(_str) + charSpacing + _gap;
      }
    }
  }


  private void splitChars() {
    // Null or blank text leaves characters and textWidth as they were.
    if (text == null || text.trim().equals("")) {
      return;
    }

    String _str = null;
    // The reference glyph is measured again here so its bounds follow the current paint.
    textPaint.getTextBounds("谢", 0, 1, charBounds);
    characters.clear();

    float _textwidth = 0f;
    for (int i = 0; i < text.length(); i += _str.length()) {
      // Each entry is one code point, so a character outside the Basic Multilingual Plane stays
      // one entry.
      _str = text.substring(i, i + Character.charCount(text.codePointAt(i)));
      characters.add(_str);


      _textwidth += (containsCjk(_str) ? charBounds.width() : textPaint.measureText(_str)) + charSpacing;
    }
    // The total is the single-line width including padding. With useBoundsHeight it becomes the
    // view width, capped at the screen width found in initialize. Example: 1500 px of text on a
    // 1080 px screen gives textWidth 1080, and the text wraps.
    _textwidth += paddingLeft + paddingRight;

    if (useBoundsHeight) {
      this.textWidth = maxWidth < _textwidth ? maxWidth : _textwidth;
    }
  }

  private void initialize() {
    // A new paint is built on each call, so refresh picks up later changes to textSize, textColor
    // and typeface; the containers are replaced too, which drops any old lines.
    textPaint = createPaint();
    textPaint.setTextSize(textSize);
    textPaint.setColor(textColor);
    textPaint.setStyle(Paint.Style.FILL);
    if (typeface != null) {
      textPaint.setTypeface(typeface);
    }

    secondaryPaint = createPaint();
    secondaryPaint.setTextSize(textSize);
    secondaryPaint.setColor(textColor);
    secondaryPaint.setStyle(Paint.Style.FILL);

    characters = new ArrayList<String>();
    lines = new ArrayList<ArrayList<String>>();
    lineGaps = new SparseIntArray();
    charBounds = new Rect();
    digitBounds = new Rect();

    textPaint.getTextBounds("谢", 0, 1, charBounds);
    textPaint.getTextBounds("0", 0, 1, digitBounds);

    // maxWidth is the display width in pixels; if no window manager is returned, it keeps its
    // previous value, which is 0 at first.
    WindowManager mWindowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    if (mWindowManager != null) {
      mWindowManager.getDefaultDisplay().getMetrics(metrics);
      maxWidth = metrics.widthPixels;
    }
  }

  private void initDefaults() {
    textSize = sp2px(16);
    lineSpacing = dp2px(5);
    charSpacing = dp2px(1);
  }

  // 根据Unicode编码判断中文汉字和符号
  private static boolean isCjkChar(char c) {
    // Covers ideographs plus CJK, full-width and general punctuation, so marks such as full-width
    // commas also take the reference glyph width.
    UnicodeBlock block = UnicodeBlock.of(c);
    return block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
        || block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
        || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
        || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
        || block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
        || block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
        || block == UnicodeBlock.GENERAL_PUNCTUATION;

  }

  public static boolean containsCjk(String str) {
    // Returns true if any char is in one of those blocks, so an entry with mixed content counts as
    // CJK.
    char[] chars = str.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      if (isCjkChar(chars[i])) {
        return true;
      }
    }
    return false;
  }

  private boolean isSingleCase(String str) {
    // Both patterns use *, so an empty string also matches.
    Pattern pLower = Pattern.compile("[a-z]*");
    Pattern pUpper = Pattern.compile("[A-Z]*");
    Matcher mLower = pLower.matcher(str);
    Matcher mUpper = pUpper.matcher(str);
    return mLower.matches() || mUpper.matches();
  }

  private boolean isDigits(String str) {
    // An empty string matches as well, since the pattern allows zero digits.
    Pattern p = Pattern.compile("[0-9]*");
    Matcher m = p.matcher(str);
    return m.matches();
  }

  private boolean isPunctuation(String str) {
    Pattern pPunctuation = Pattern.compile("[`~!@#$^&*()=|{}':;',\\\\[\\\\].<>/?~！@#￥……&*（）()——|{}【】‘；：”“'。，、？ ]");
    Matcher mPunctuation = pPunctuation.matcher(str);
    return mPunctuation.matches();
  }


  /**
   * Fills lines and lineGaps by greedy wrapping over characters and returns the height, vertical
   * padding included. The caller must clear both containers first, as onMeasure does, because
   * entries are only appended.
   */
  private float layoutLines(float layoutWidth) {
    float result = 0f;
    float _textwidth = 0f;
    ArrayList<String> _column = new ArrayList<String>();
    String _str = null;
    String _nextStr = null;
    boolean _nextCJKChar = false;
    int _count = characters.size();
    int _line = 1;

    float _maxHeight = 0;
    Rect _bounds = new Rect();

    for (int i = 0; i < _count; ++i) {
      _str = characters.get(i);
      _nextStr = i < _count - 1 ? characters.get(i + 1) : null;
      // Running width of the current line, with charSpacing counted after each character.
      _textwidth += containsCjk(_str)
          ? charBounds.width() + charSpacing
          : textPaint.measureText(_str) + charSpacing;

      if (useBoundsHeight) {
        textPaint.getTextBounds(_str, 0, _str.length(), _bounds);

        if (_bounds.height() > _maxHeight) {
          _maxHeight = _bounds.height();
        }
      }

      // With uniformLineHeight the digit height replaces any per-glyph maximum, but it feeds the
      // result only when useBoundsHeight is also set.
      if (uniformLineHeight) {
        _maxHeight = digitBounds.height();
      }

      _nextCJKChar = _nextStr != null ? containsCjk(_nextStr) : false;
      // The last line is added to lines before its final character; it is the same list object, so
      // that character still ends up in it.
      if (_nextStr == null) {
        lines.add(_column);
      }
      _column.add(_str);
      if (_nextCJKChar) {
        float _nStrWidth = charBounds.width();
        if (layoutWidth - paddingLeft - paddingRight - _nStrWidth < _textwidth) {
          lineGaps.put(_line, (int) (layoutWidth - paddingLeft - paddingRight - _textwidth));
          _line++;

          charBounds.height();
          lines.add(_column);
          _column = new ArrayList<String>();
          _textwidth = 0;
        }
      } else if (_nextStr != null) {
        // A non-CJK next character is measured with the paint instead of taking the reference
        // width.
        float _charWidth = textPaint.measureText(_nextStr);
        if (layoutWidth - paddingLeft - paddingRight - _charWidth < _textwidth) {
          lineGaps.put(_line, (int) (layoutWidth - paddingLeft - paddingRight - _textwidth));
          _line++;

          lines.add(_column);
          _column = new ArrayList<String>();
          _textwidth = 0;
        }
      }
    }

    // Height is the number of lines times the line height, plus the spacing between lines.
    // Example: 3 lines, height 40, spacing 10 gives 140, and then the padding is added.
    result = useBoundsHeight
        ? _maxHeight * _line + lineSpacing * (_line - 1)
        : charBounds.height() * _line + lineSpacing * (_line - 1);
    return result + paddingTop + paddingBottom;
  }

  /**
   * Call this after the setters: they only store values, and this method rebuilds the paint and
   * the character list before asking for new measure and draw passes.
   */
  public void refresh() {
    setFocusable(true);

    initialize();
    splitChars();


    requestLayout();
    invalidate();
  }

  public CustomMultiTextView setUseBoundsHeight(boolean useBoundsHeight) {
    this.useBoundsHeight = useBoundsHeight;
    return this;
  }

  public CustomMultiTextView setPaddingTop(int paddingTop) {
    // The padding setters take dp and store pixels; these fields are separate from the View's own
    // padding.
    this.paddingTop = dp2px(paddingTop);
    return this;
  }

  public CustomMultiTextView setUniformLineHeight(boolean uniformLineHeight) {
    this.uniformLineHeight = uniformLineHeight;
    return this;
  }

  public CustomMultiTextView setPaddingBottom(int paddingBottom) {
    this.paddingBottom = dp2px(paddingBottom);
    return this;
  }

  public CustomMultiTextView setPaddingLeft(int paddingLeft) {
    this.paddingLeft = dp2px(paddingLeft);
    return this;
  }

  public CustomMultiTextView setPaddingRight(int paddingRight) {
    this.paddingRight = dp2px(paddingRight);
    return this;
  }


  public CustomMultiTextView setTextColor(int textColor) {
    this.textColor = textColor;
    return this;
  }

  public CustomMultiTextView setCharSpacing(int charSpacing) {
    this.charSpacing = dp2px(charSpacing);
    return this;
  }

  public CustomMultiTextView setTextSize2(int textSize) {
    // Takes sp and stores pixels; the value reaches the paint only on the next refresh.
    this.textSize = sp2px(textSize);
    return this;
  }

  public CustomMultiTextView setText(String text) {
    this.text = text;
    return this;
  }

  public CustomMultiTextView setLineSpacing(int lineSpacing) {
    this.lineSpacing = dp2px(lineSpacing);
    return this;
  }

  public CustomMultiTextView setTypeface(Typeface typeface) {
    this.typeface = typeface;
    return this;
  }


  public int dp2px(float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Rounds to the nearest pixel. Example: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, so 14.
    return (int) (dpValue * scale + 0.5f);
  }


  public String getDrawTextStr() {
    return text;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawLines(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int _measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    int _specModeWidth = View.MeasureSpec.getMode(widthMeasureSpec);

    int _measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    int _specModeHeight = View.MeasureSpec.getMode(heightMeasureSpec);

    int _resultWidth = View.getDefaultSize(_measuredWidth, widthMeasureSpec);
    int _resultHeight = View.getDefaultSize(_measuredHeight, heightMeasureSpec);

    // With neither a spec width nor a fixed width, nothing is laid out and the size from
    // super.onMeasure stands.
    if (_resultWidth == 0 && this.textWidth == 0) {
      return;
    }

    lines.clear();
    lineGaps.clear();
    // Wraps against textWidth when one is fixed, otherwise against the spec width, and adds 4 px
    // to the height.
    _resultHeight = (int) (layoutLines(this.textWidth == 0 ? _resultWidth : this.textWidth) + 4); // add 4 for safe
    _resultWidth = this.textWidth == 0 ? _resultWidth : (int) this.textWidth;
    setMeasuredDimension(_resultWidth, _resultHeight);
  }

  public int sp2px(float spValue) {
    // Same rounding as dp2px, but with the font scale, so the user's text size setting applies.
    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int) (spValue * fontScale + 0.5f);
  }

}
