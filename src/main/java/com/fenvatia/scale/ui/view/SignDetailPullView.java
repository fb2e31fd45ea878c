/*
 * Watches touches in dispatchTouchEvent while the first row is showing and the list is at its top,
 * and passes a third of the finger's downward drag to a SignPullViewHeader. On the final release
 * it asks the listener to refresh if the header's offset exceeds 50dp. The fields pointerIds and
 * startY are shared across events, so adding a second finger or lifting the tracked one keeps the
 * drag distance continuous. The list then handles every event normally. A scroll listener checks
 * whether the last row is fully on screen and, if so, shows the footer's progress bar and asks for
 * more data.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import androidx.core.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AppLog;
import app.date.DensityUtils;
import com.fenvatia.scale.common.LimitedList;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.logic.bean.sign.SignDetail;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.SignPullViewHeader;

/**
 * 签到的用户详情页上拉view
 */
public class SignDetailPullView extends ListView {

    private SignPullViewHeader headerView;
    private SignPullListener listener;
    private View footerView;
    private boolean waitingRelease = false;

    private final static int STATE_REFRESHING = 0;
    private final static int STATE_PULLING = 1;
    private final static int STATE_NORMAL = 2;
    private final static int STATE_LOADING_MORE = 3;

    /**
     * NORMAL holds until a downward drag, PULLING while the reduced drag is below the header's
     * pull height, REFRESHING once it reaches it; both moving states resize the header the same
     * way.
     */
    private int pullState = STATE_NORMAL;
    /**
     * Rebased whenever the tracked pointer changes, so the tracked pointer's y minus startY stays
     * the drag distance.
     */
    private int startY;
    private boolean touching;
    private int screenHeight = 0;
    boolean needLoadMore;
    // ids of the pointers currently down, most recent last
    private LimitedList<Integer> pointerIds = new LimitedList<Integer>(10);

    public SignDetailPullView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SignDetailPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignDetailPullView(Context context) {
        super(context);
        init(context);
    }

    public ImageView getHeadIv() {
        return (ImageView)headerView.findViewById(R.id.headIv);
    }

    public TextView getNameTv() {
        return (TextView)headerView.findViewById(R.id.nicknameTv);
    }

    public ImageView getNewHeadIv() {
        return (ImageView)headerView.findViewById(R.id.newHeadIv);
    }

    public TextView getNewCountTv() {
        return (TextView)headerView.findViewById(R.id.messageCountTv);
    }

    public LinearLayout getNewLl() {
        return (LinearLayout)headerView.findViewById(R.id.newLl);
    }

    public void setHeaderInfo(SignDetail detail) {
        headerView.setData(detail);
    }

    private void init(Context context) {
        headerView = new SignPullViewHeader(context);
        addHeaderView(headerView);

        screenHeight = StatusBarUtil.getScreenHeight(context);

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(listener != null) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void finishRefresh() {
        if (waitingRelease){
            waitingRelease = false;
            refreshIfNeeded();
        }
    }

    /**
     * Runs on release before the header is collapsed, so it sees the pulled offset; the 50dp
     * threshold is converted to pixels.
     */
    private void notifyRefresh(){
        if (listener != null) {
            if(headerView.getOffsetHeight() > DensityUtils.dpToPx(getContext(), 50.0F)){
                listener.onRefresh();
            }
        }
    }

    private void movePull(float moved) {
        // The header gets the drag plus its base height, so a zero drag leaves it at headerHeight.
        headerView.updateHeight((int) moved + headerView.headerHeight, false, this);
        if (!waitingRelease){
            if (headerView.getVisiableHeight() > headerView.headerHeight){
                headerView.setState(1);
            } else {
                headerView.setState(0);
            }
        }
        // Keeps the list on its first row so the growing header is not scrolled away.
        setSelection(0);
    }

    private void refreshIfNeeded(){
        int visible = headerView.getVisiableHeight();
        if (visible != 0){
            //如果是在刷新中，并且没有足够的高度，不改变
            if (!waitingRelease || visible > headerView.headerHeight){
                invalidate();
            }
        }
    }

    /**
     * A first child whose top is at or below the list's top edge means nothing is scrolled up;
     * with no children it returns false and no pull is applied.
     */
    private boolean isAtTop(){
        if(getChildCount() > 0) {
            return getChildAt(0).getTop() >= 0;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if(getFirstVisiblePosition()==0) {
                    // startY is kept when a touch is already in progress and the list is scrolled,
                    // so a repeated down does not reset the drag.
                    if (!touching || isAtTop()) {
                        touching = true;
                        startY = (int) ev.getY();
                    }
                    pointerIds.push(MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev)));
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if(getFirstVisiblePosition()==0) {
                    if (touching) {
                        int Y = 0;
                        try {
                            // Follows the most recent pointer; a -1 index leaves the switch but
                            // the list still gets the event, and a failed lookup is logged with Y
                            // left at 0.
                            int index = MotionEventCompat.findPointerIndex(ev, pointerIds.getLast());
                            if (index == -1) break;
                            Y = (int) MotionEventCompat.getY(ev, index);
                        } catch (Exception e) {
                            AppLog.Logger.f("ACTION_MOVE  " + e.toString());
                        }

                        if (touching && isAtTop()) {
                            // Example: startY 200 and Y 500 give 300 / 3 = 100; against a pull
                            // height of 90 the state becomes REFRESHING, against 120 it is
                            // PULLING, and a drag of zero or less resets it to NORMAL.
                            if (pullState == STATE_REFRESHING) {
                                setSelection(0);
                                if ((Y - startY) / 3 < headerView.getPullHeight() && Y - startY > 0) {
                                    pullState = STATE_PULLING;
                                } else if (Y - startY <= 0) {
                                    pullState = STATE_NORMAL;
                                }
                            }
                            if (pullState == STATE_PULLING) {
                                setSelection(0);
                                if ((Y - startY) / 3 >= headerView.getPullHeight()) {
                                    pullState = STATE_REFRESHING;
                                } else if (Y - startY <= 0) {
                                    pullState = STATE_NORMAL;
                                }
                            }
                            // The checks run in this order, so from NORMAL one event only reaches
                            // PULLING; REFRESHING needs a later move.
                            if (pullState == STATE_NORMAL && Y - startY > 0) {
                                pullState = STATE_PULLING;
                            }
                            if (pullState == STATE_PULLING) {
                                movePull((Y - startY) / 3);
                            }
                            if (pullState == STATE_REFRESHING) {
                                movePull((Y - startY) / 3);
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                if(getFirstVisiblePosition()==0) {
                    int pointerId = MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev));
                    try {
                        // Only lifting the tracked pointer changes the pull; other lifted pointers
                        // are just dropped from pointerIds.
                        if (pointerId == pointerIds.getLast()) {
                            if (ev.getPointerCount() > 1) {
                                // keep the pull distance when the tracked pointer is handed to the previous one
                                int y = (int) MotionEventCompat.getY(ev, MotionEventCompat.findPointerIndex(ev, pointerIds.getLast()));
                                int dy = y - startY;

                                int index = MotionEventCompat.findPointerIndex(ev, pointerIds.get(pointerIds.size() - 2));
                                // Example: startY 100 with the tracked finger at 400 gives dy 300;
                                // if the previous finger is at 350, startY becomes 50 and the drag
                                // stays 300.
                                startY = (int) (MotionEventCompat.getY(ev, index) - dy);
                            } else {
                                // The tracked finger was the last one: tracking stops,
                                // notifyRefresh checks the offset, then the header is updated to 0
                                // with animation requested.
                                pullState = STATE_NORMAL;
                                touching = false;
                                notifyRefresh();
                                headerView.updateHeight(0, true, this);
                            }
                        }
                        pointerIds.remove(Integer.valueOf(pointerId));
                    } catch (Exception e) {
                        AppLog.Logger.f("Pull  Up " + e.toString());
                    }
                } else if (action != MotionEvent.ACTION_POINTER_UP) {
                    pullState = STATE_NORMAL;
                    touching = false;
                    while (pointerIds.size() > 0) {
                        pointerIds.remove(pointerIds.get(0));
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                if(getFirstVisiblePosition()==0) {
                    // Rebases startY onto the new finger: startY 200, tracked finger at 500 and
                    // new finger at 350 make startY 50, so the drag stays 300. The new pointer is
                    // then pushed and becomes the tracked one.
                    int index = MotionEventCompat.getActionIndex(ev);
                    try {
                        int y = (int) MotionEventCompat.getY(ev, MotionEventCompat.findPointerIndex(ev, pointerIds.getLast()));
                        startY = (int) (MotionEventCompat.getY(ev, index) - (y - startY));
                    } catch (Exception e) {
                        AppLog.Logger.f("ACTION_POINTER_DOWN  " + e.toString());
                    }
                    touching = true;

                    pointerIds.push(MotionEventCompat.getPointerId(ev, MotionEventCompat.getActionIndex(ev)));
                }
                break;
            }
        }

        // The list always receives the event too, so normal scrolling and clicks continue
        // alongside the pull tracking.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    public void setPullViewListener(SignPullListener listener){
        this.listener = listener;
    }

    final void checkLoadMore(){
        int lastVisiblePosition = getLastVisiblePosition();
        int count = getCount();
        // getCount includes header and footer views, so this holds when the final view of any kind
        // is visible.
        if(lastVisiblePosition == count - 1){
            View view = getChildAt(getChildCount()-1);
            if(view != null){
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // True when the row's bottom lies within screenHeight. Example: with screenHeight
                // 1920, a 150px row qualifies once its top is at 1770 or less.
                if(location[1] <= screenHeight - view.getHeight()){
                    needLoadMore = true;
                    showLoadMore();
                } else {
                    needLoadMore = false;
                }
            }
        }
    }

    private void showLoadMore(){
        // Needs a listener and a footer holding both the progress bar and the text; otherwise
        // nothing is shown and onLoadMore is not called.
        if(listener != null && footerView != null) {
            if(footerView.findViewById(R.id.loadingPb) != null
                    && footerView.findViewById(R.id.loadMoreTv) != null) {
                footerView.findViewById(R.id.loadingPb).setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.loadMoreTv).setVisibility(View.GONE);
                listener.onLoadMore();
            }
        }
    }

    public void hideLoadMore() {
        if(footerView != null
                && footerView.findViewById(R.id.loadingPb) != null
                && footerView.findViewById(R.id.loadMoreTv) != null) {
            footerView.findViewById(R.id.loadingPb).setVisibility(View.GONE);
            footerView.findViewById(R.id.loadMoreTv).setVisibility(View.VISIBLE);
        }
    }

    public interface SignPullListener {
        public void onRefresh();
        public void onLoadMore();
    }
}
