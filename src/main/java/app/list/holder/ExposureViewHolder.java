/*
 * Recycler holder that wraps an inner holder made by onCreateHolder and reports how much of an
 * item view is on screen. createHolder stores the inner holder together with its type and
 * position. getVisibilityPercents computes the visible share and passes it to
 * onVisibilityPercentChanged. The other visibility and exposure callbacks are empty hooks for
 * subclasses.
 */
package app.list.holder;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util7.UserInfoUtil;
import app.view.visibility.VisibilityCallback;
import download.ThreadLog;

public abstract class ExposureViewHolder<T extends RecyclerView.ViewHolder> extends DataViewHolder
        implements VisibilityCallback {

    public static final String TAG = "b";
    public static final boolean LOG_ENABLED = true;

    public T holder;

    public int viewType;
    public int position;

    /**
     * Reused on each visibility check; getLocalVisibleRect overwrites it every time.
     */
    public final Rect visibleRect = new Rect();

    public ExposureViewHolder(View itemView) {
        super(itemView);
    }

    public int getCurrentUserId() {
        return UserInfoUtil.getInstance().getCurrentUser().getUserId();
    }

    public boolean hideUpgradeTip() {
        // True once createHolder has built the inner holder.
        return holder != null;
    }

    /**
     * Fills holder, viewType and position; until this is called, holder is null.
     */
    public T createHolder(ViewGroup parent, int type, int position) {
        holder = onCreateHolder(parent, type);
        viewType = type;
        this.position = position;
        return holder;
    }

    public void initViews() {
    }

    public void onUnbind() {}

    // 创建的新的ViewHolder时调用
    public abstract T onCreateHolder(ViewGroup viewGroup, int viewType);

    public void updateLottieState(boolean isResume) {
    }

    public boolean isGuestUser() {
        return getCurrentUserId() == 199999999;
    }

    @Override
    public void setActive(View view, int i) {

    }

    @Override
    public void deactivate(View view, int i) {
        Log.d("alex", "deactivate i:" + i);
    }

    public void onExposureChanged(boolean isExposure) {

    }

    public void onExposureStart() {

    }

    @Override
    public void setActiveNoChange(View view, int i) {

    }

    /**
     * Returns 0 when the view is off screen, a partial share when it is clipped at the top or
     * bottom, and 100 otherwise. A null view or a zero height returns 100 without calling
     * onVisibilityPercentChanged, which also avoids dividing by zero.
     */
    @Override
    public int getVisibilityPercents(View currentView) {
        int percents = 100;

        if (currentView != null) {
            ThreadLog.verbose(
                TAG, ">> getVisibilityPercents currentView "
                    + currentView + "");

            final boolean isVisible = currentView.getLocalVisibleRect(visibleRect);

            ThreadLog.verbose(
                TAG, "getVisibilityPercents mCurrentViewRect "
                    + "top " + visibleRect.top + ", "
                    + "left " + visibleRect.left + ", "
                    + "bottom " + visibleRect.bottom + ", "
                    + "right " + visibleRect.right + "");


            final int viewHeight = currentView.getHeight();
            if (viewHeight != 0) {
                ThreadLog.verbose(TAG, "getVisibilityPercents height " + viewHeight + "");
                if (!isVisible) {
                    percents = 0;
                } else if(isTopVisible()) {
                    // Top clipped: for example, height 200 and visible top 50 give
                    // (200-50)*100/200 = 75.
                    percents = (viewHeight - visibleRect.top) * 100 / viewHeight;
                } else if (isBottomClipped(viewHeight)) {
                    // Bottom clipped: for example, height 200 and visible bottom 120 give
                    // 120*100/200 = 60; integer division rounds down.
                    percents = visibleRect.bottom * 100 / viewHeight;
                }
                onVisibilityPercentChanged(currentView, percents);
                ThreadLog.verbose(TAG, "<< getVisibilityPercents, percents " + percents + "");
                return percents;
            }
        }


        return 100;
    }

    private boolean isTopVisible() {
        return visibleRect.top > 0;
    }

    private boolean isBottomClipped(final int viewHeight) {
        return visibleRect.bottom > 0 && visibleRect.bottom < viewHeight;
    }

    public void onVisibilityPercentChanged(View currentView, int percents) {
    }
}
