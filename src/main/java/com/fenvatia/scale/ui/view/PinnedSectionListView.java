package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The older report detail's list with pinned section headers (older-version view, written from its
 * caller ReportDetailFragment): rows whose view type the adapter marks as pinned are section headers,
 * and the header of the section at the top stays drawn over the list's top edge, with a thin shadow
 * under it unless switched off.
 */
public class PinnedSectionListView extends ListView {

    /** The adapter tells which of its view types are the pinned section headers. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private static final int SHADOW_COLOR = 0x33000000;

    private boolean shadowVisible = true;
    private View pinnedView;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int section = findSectionPosition(getFirstVisiblePosition());
        if (section < 0 || getWidth() == 0) {
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            pinnedView = getAdapter().getView(section, null, this);
            pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        int offset = 0;
        int next = findNextSection(getFirstVisiblePosition() + 1);
        if (next >= 0) {
            View nextChild = getChildAt(next - getFirstVisiblePosition());
            if (nextChild != null && nextChild.getTop() < pinnedView.getHeight()) {
                offset = nextChild.getTop() - pinnedView.getHeight();
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        pinnedView.draw(canvas);
        if (shadowVisible) {
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setColor(SHADOW_COLOR);
            canvas.drawRect(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + 4, paint);
        }
        canvas.restore();
    }

    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        return adapter instanceof PinnedSectionListAdapter && position >= 0 && position < adapter.getCount()
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private int findSectionPosition(int position) {
        for (int i = position; i >= 0; i--) {
            if (isPinned(i)) {
                return i;
            }
        }
        return -1;
    }

    private int findNextSection(int from) {
        int last = getLastVisiblePosition();
        for (int i = from; i <= last; i++) {
            if (isPinned(i)) {
                return i;
            }
        }
        return -1;
    }
}
