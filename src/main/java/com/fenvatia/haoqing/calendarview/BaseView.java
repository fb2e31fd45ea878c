package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the month, week and year item views: the days shown, the cell size, the text
 * baseline and the paints the subclasses' draw hooks use, and the tap that selects a day.
 */
public abstract class BaseView extends View {
    protected CalendarConfig mDelegate;
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** Index in mItems of the selected day, or -1. */
    protected int mCurrentItem = -1;

    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mCurDayTextPaint = textPaint(0xFF4A90E2);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mTextPaint = textPaint(0xFF333333);
    /** Small second-line text under a day (today's and the shown month's). */
    protected Paint mCurDayLunarTextPaint = textPaint(0xFF4A90E2, 10);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFF999999, 10);
    protected Paint mSelectedPaint = fillPaint(0x804A90E2);
    protected Paint mSchemePaint = fillPaint(0xFFFFD65A);

    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        return textPaint(color, 16);
    }

    private Paint textPaint(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getContext().getResources().getDisplayMetrics()));
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    final void setup(CalendarConfig delegate) {
        mDelegate = delegate;
        mItemHeight = delegate.calendarItemHeight;
    }

    /** Baseline of a day's text within its cell, centred vertically. */
    protected void updateTextBaseLine() {
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Takes over the marks of the scheme map and the selection of the delegate. */
    void applySchemes() {
        mCurrentItem = -1;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            calendar.mergeScheme(mDelegate.getScheme(calendar));
            if (calendar.isCurrentMonth() && calendar.equals(mDelegate.selectedCalendar)) {
                mCurrentItem = i;
            }
        }
    }

    /** Reloads schemes and selection and redraws. */
    void update() {
        applySchemes();
        onReload();
        invalidate();
    }

    /** True when the day has an entry in the scheme map. */
    protected final boolean hasData(Calendar calendar) {
        return mDelegate != null && mDelegate.getScheme(calendar) != null;
    }

    public final boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    /** A subclass returns true for days that can't be selected by a tap. */
    protected boolean isIntercepted(Calendar calendar) {
        return false;
    }

    /** Called before drawing, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Called when the data shown was reloaded. */
    protected void onReload() {
    }

    /** Called when the view is thrown away by its pager. */
    protected void onDestroy() {
    }

    public int getItemWidth() { return mItemWidth; }
    public int getItemHeight() { return mItemHeight; }
    public int getTextBaseLine() { return (int) mTextBaseLine; }
    public Paint getSelectTextPaint() { return mSelectTextPaint; }
    public Paint getSelectedPaint() { return mSelectedPaint; }
    public Paint getCurDayTextPaint() { return mCurDayTextPaint; }
    public Paint getCurMonthTextPaint() { return mCurMonthTextPaint; }
    public Paint getOtherMonthTextPaint() { return mOtherMonthTextPaint; }

    /** Index in mItems of the cell at the point, or -1. */
    protected abstract int indexAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isClickable()) {
            // A view with a click listener (a year item) is tapped as a whole.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
                    onTap(indexAt(event.getX(), event.getY()));
                }
                return true;
            default:
                return true;
        }
    }

    final void onTap(int index) {
        if (index < 0 || index >= mItems.size() || mDelegate == null) {
            return;
        }
        Calendar calendar = mItems.get(index);
        if (!isInRange(calendar)) {
            if (mDelegate.calendarSelectListener != null) {
                mDelegate.calendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (isIntercepted(calendar)) {
            return;
        }
        mCurrentItem = index;
        invalidate();
        if (mDelegate.innerListener != null) {
            mDelegate.innerListener.onDateSelected(calendar, true);
        }
    }
}
