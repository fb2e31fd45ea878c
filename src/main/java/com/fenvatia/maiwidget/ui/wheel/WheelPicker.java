/*
 * Draws from one value, scrollOffset, while currentItemPosition holds only the last item the wheel
 * stopped on. A drag changes scrollOffset directly. On release, the wheel hands off to a Scroller,
 * either as a fling or as a 250 ms snap; computeScroll then copies the scroller's y into
 * scrollOffset on each frame until onSettled rounds the offset to a row and reports it. itemHeight
 * comes from the paint's font metrics plus the item spacing. Whenever the text size, typeface or
 * spacing changes, itemHeight is recomputed and the offset is rebuilt from the settled position.
 */
package com.fenvatia.maiwidget.ui.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical wheel of items. It draws the visible items around the centre one, scrolls by drag and
 * fling, snaps to an item when it stops and then reports the item under the centre line.
 * setSelectedItemPosition moves the wheel without calling the listener.
 */
public class WheelPicker extends View {

    /**
     * Called only from onSettled, with the item object and its index, when the wheel stops on an
     * item other than currentItemPosition.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Values of the wheel_item_align attribute; any other number falls into onDraw's else branch
     * and is drawn centred.
     */
    private static final int ALIGN_CENTER = 0, ALIGN_LEFT = 1, ALIGN_RIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Taken from ViewConfiguration, so the fling and drag thresholds scale with screen density.
     */
    private final int minFlingVelocity, maxFlingVelocity, touchSlop;

    /**
     * Items can be any objects; each is drawn through String.valueOf, so a null item shows as the
     * text null.
     */
    private List data = new ArrayList();
    private OnItemSelectedListener onItemSelectedListener;

    private int visibleItemCount = 7;
    private float itemTextSize, itemSpace;
    private int itemTextColor = 0xFF888888, selectedItemTextColor = 0xFF000000;
    private boolean selectBackground;
    private int selectBackgroundColor;
    private boolean indicator;
    private int indicatorColor = 0xFFEEEEEE;
    private float indicatorSize;
    private int itemAlign = ALIGN_CENTER;

    /**
     * After construction, this changes only in setSelectedItemPosition and onSettled, so it lags
     * behind scrollOffset during a drag or an animation.
     */
    private int currentItemPosition;
    /** Scroll offset in pixels: item i is at the centre when scrollOffset == i * itemHeight. */
    private int scrollOffset;
    /**
     * Ascent-to-descent text height plus itemSpace, rounded up, and never below 1, so the
     * divisions by it never divide by zero.
     */
    private int itemHeight;
    /**
     * downY is where the touch began, used for the slop test; lastY is the previous event's y,
     * used for per-move deltas.
     */
    private float lastY, downY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are 18sp text, 12dp spacing and 1dp indicator lines; any matching XML attribute
        // read below replaces them.
        itemTextSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        itemSpace = 12 * density;
        indicatorSize = density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        int dataId = a.getResourceId(R.styleable.WheelPicker_wheel_data, 0);
        // A wheel_data string array provides the initial items as strings; without one, data stays
        // empty.
        if (dataId != 0) data = new ArrayList<>(Arrays.asList(getResources().getStringArray(dataId)));
        currentItemPosition = a.getInt(R.styleable.WheelPicker_wheel_selected_item_position, 0);
        itemTextSize = a.getDimension(R.styleable.WheelPicker_wheel_item_text_size, itemTextSize);
        visibleItemCount = a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, visibleItemCount);
        itemSpace = a.getDimension(R.styleable.WheelPicker_wheel_item_space, itemSpace);
        itemTextColor = a.getColor(R.styleable.WheelPicker_wheel_item_text_color, itemTextColor);
        selectedItemTextColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, selectedItemTextColor);
        selectBackground = a.getBoolean(R.styleable.WheelPicker_wheel_selected_item_background, false);
        selectBackgroundColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_background_color, 0);
        indicator = a.getBoolean(R.styleable.WheelPicker_wheel_indicator, false);
        indicatorColor = a.getColor(R.styleable.WheelPicker_wheel_indicator_color, indicatorColor);
        indicatorSize = a.getDimension(R.styleable.WheelPicker_wheel_indicator_size, indicatorSize);
        itemAlign = a.getInt(R.styleable.WheelPicker_wheel_item_align, ALIGN_CENTER);
        a.recycle();
        // An odd count keeps one item exactly on the centre line.
        if (visibleItemCount < 1) visibleItemCount = 1;
        // For example, 4 becomes 5, leaving two rows above the centre and two below.
        if (visibleItemCount % 2 == 0) visibleItemCount++;

        scroller = new Scroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        minFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maxFlingVelocity = conf.getScaledMaximumFlingVelocity();
        touchSlop = conf.getScaledTouchSlop();
        paint.setTextSize(itemTextSize);
        // Clamped only after data is loaded, because clamp reads data.size(); with no data, any
        // position becomes 0.
        currentItemPosition = clamp(currentItemPosition);
        // The paint already holds the final text size, so the font metrics read here match what is
        // drawn; the offset below then uses this height.
        computeItemHeight();
        scrollOffset = currentItemPosition * itemHeight;
    }

    // ---- data and selection ----

    public List getData() {
        return data;
    }

    /** Replaces the items; the selection is kept, pulled back to the last item if it is now past it. */
    public void setData(List data) {
        // Null becomes an empty list. Otherwise the caller's own list is kept, so later changes to
        // it appear at the next measure or draw.
        this.data = data == null ? new ArrayList() : data;
        // Stopping a running fling or snap makes computeScroll return early, so that animation
        // never reaches onSettled.
        scroller.forceFinished(true);
        // Re-clamps against the new size, without a listener call; for example, position 8 with a
        // new 5-item list becomes 4.
        setSelectedItemPosition(currentItemPosition);
        requestLayout();
    }

    public int getSelectedItemPosition() {
        return currentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        // For example, -3 becomes 0, and 20 in a 10-item list becomes 9.
        currentItemPosition = clamp(position);
        scrollOffset = currentItemPosition * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // ---- appearance ----

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        onTextMetricsChanged();
    }

    public float getItemTextSize() {
        return itemTextSize;
    }

    public void setItemTextSize(float size) {
        itemTextSize = size;
        paint.setTextSize(size);
        onTextMetricsChanged();
    }

    public void setItemTextSize(int size) {
        setItemTextSize((float) size);
    }

    public void setItemSpace(float space) {
        itemSpace = space;
        onTextMetricsChanged();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** Whether a band in the select background colour is drawn behind the centre item. */
    public void setSelectBackground(boolean show) {
        selectBackground = show;
        invalidate();
    }

    public void setSelectBackgroundColor(int color) {
        selectBackgroundColor = color;
        invalidate();
    }

    /**
     * The row height changed, so the offset is rebuilt from currentItemPosition to keep the same
     * item on the centre line at the new height.
     */
    private void onTextMetricsChanged() {
        computeItemHeight();
        scrollOffset = currentItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    private void computeItemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Example: ascent -17, descent 5 and itemSpace 12 give 5 + 17 + 12 = 34 px.
        itemHeight = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent + itemSpace));
    }

    private int clamp(int position) {
        // An empty list gives 0 for any input, since min yields -1 and max then lifts it to 0.
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        // The width fits the widest item text at the current paint size.
        for (Object item : data) maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        int w = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        // For example, 7 rows of 34 px need 238 px plus padding.
        int h = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        // This is the centre of the padded content area; the selection band is one row high around
        // it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float bandTop = centerY - itemHeight / 2f, bandBottom = centerY + itemHeight / 2f;
        if (selectBackground) {
            paint.setColor(selectBackgroundColor);
            canvas.drawRect(left, bandTop, right, bandBottom, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            canvas.drawRect(left, bandTop, right, bandTop + indicatorSize, paint);
            canvas.drawRect(left, bandBottom - indicatorSize, right, bandBottom, paint);
        }
        // The band and indicator lines are still drawn when there are no items.
        if (data.isEmpty()) return;

        float x;
        if (itemAlign == ALIGN_LEFT) {
            paint.setTextAlign(Paint.Align.LEFT);
            x = left;
        } else if (itemAlign == ALIGN_RIGHT) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = right;
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            x = (left + right) / 2f;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the ascent-to-descent box is centred on y instead of resting on
        // it.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // The row nearest the centre line takes the selected colour even mid-scroll, before
        // currentItemPosition catches up.
        int centerIndex = Math.round(scrollOffset / (float) itemHeight);
        // One extra row on each side covers partly visible edge rows; with 7 visible rows, up to 4
        // rows are drawn above the centre and 4 below.
        int half = visibleItemCount / 2 + 1;
        canvas.save();
        // Rows pushed out by overdrag or offset are cut at the padding edge.
        canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        for (int i = Math.max(0, centerIndex - half); i <= Math.min(data.size() - 1, centerIndex + half); i++) {
            // Example: with itemHeight 34 and scrollOffset 85, row 3 is drawn 102 - 85 = 17 px
            // below the centre.
            float y = centerY + i * itemHeight - scrollOffset;
            paint.setColor(i == centerIndex ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(i)), x, y + baselineShift, paint);
        }
        canvas.restore();
    }

    // ---- scrolling ----

    private int maxOffset() {
        // The offset that puts the last item on the centre line; 0 for an empty or one-item list.
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or empty, the base View handles the event and no drag or fling state is
        // touched.
        if (!isEnabled() || data.isEmpty()) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the gesture while the finger is down;
                // this is released on up or cancel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within touchSlop still counts as a tap; once past it, the rest of the
                // gesture is a drag.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    // Dragging past either end is allowed by up to one item and springs back on release.
                    scrollOffset += (int) (lastY - event.getY());
                    // Example: with 34 px rows and 10 items, maxOffset is 306, so the offset may
                    // range from -34 to 340.
                    scrollOffset = Math.max(-itemHeight, Math.min(scrollOffset, maxOffset() + itemHeight));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (dragging) {
                    // Pixels per second, capped at the maximum fling speed; an upward finger gives
                    // a negative velocity, so -velocity raises the offset.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The fling's end point is then rounded to the nearest row and clamped;
                        // for example, an end at 100 with 34 px rows becomes 102.
                        scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                        // Ends the fling on an item boundary.
                        scroller.setFinalY(Math.max(0, Math.min(maxOffset(), snap(scroller.getFinalY()))));
                        invalidate();
                    } else {
                        // Too slow to fling, so the wheel snaps to the nearest row instead.
                        settle();
                    }
                } else {
                    // A tap on an item above or below the centre scrolls it to the centre.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Example: a tap 70 px below the centre with 34 px rows gives round(2.06),
                    // which is 2 rows down.
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    // The target is counted from the row nearest the current offset, and scrollTo
                    // clamps it to the list.
                    scrollTo(Math.round(scrollOffset / (float) itemHeight) + steps);
                    performClick();
                }
                // The tracker is returned to its pool and set to null, so the next gesture obtains
                // a fresh one.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                // A cancelled gesture also snaps to the nearest row, and onSettled may report that
                // row.
                settle();
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Every event is consumed while the wheel is enabled and has items, so the gesture's MOVE
        // and UP events arrive here.
        return true;
    }

    /**
     * A plain pass-through; the tap path calls it so that click listeners and accessibility click
     * events still run.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int snap(int offset) {
        // Rounds to the nearest multiple of itemHeight; for example, 100 with 34 px rows gives
        // 102.
        return Math.round(offset / (float) itemHeight) * itemHeight;
    }

    private void settle() {
        // Snaps to the row nearest the current offset, which may be clamped if the offset is in
        // the overdrag range.
        scrollTo(Math.round(scrollOffset / (float) itemHeight));
    }

    private void scrollTo(int position) {
        int target = clamp(position) * itemHeight;
        // Already on the target, so no animation would run; onSettled is called directly to report
        // the item.
        if (target == scrollOffset) {
            onSettled();
            return;
        }
        // computeScroll advances this animation on each frame and calls onSettled when it
        // finishes.
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returning here when nothing is running means each finished animation calls onSettled
        // only once.
        if (scroller.isFinished()) return;
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
        }
        if (scroller.isFinished()) onSettled();
    }

    /** Called when the wheel stands still on an item; reports it if it differs from the last one. */
    private void onSettled() {
        // Lands an overdragged or off-row offset exactly on a row; for example, -20 with 34 px
        // rows rounds to -1, which is clamped to row 0.
        int position = clamp(Math.round(scrollOffset / (float) itemHeight));
        scrollOffset = position * itemHeight;
        invalidate();
        // For the same item, or with no items, the snapped wheel is redrawn but the listener is
        // not called.
        if (position == currentItemPosition || data.isEmpty()) return;
        currentItemPosition = position;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(position), position);
    }
}
