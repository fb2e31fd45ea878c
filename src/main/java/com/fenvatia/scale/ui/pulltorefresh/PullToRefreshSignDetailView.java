/*
 * Wraps a SignDetailPullView list in a vertical pull-to-refresh container that can show its
 * refresh indicator as rows inside the list. When the styled attributes enable it,
 * handleStyledAttributes builds a second header and footer loading layout. The header frame joins
 * the list at once, while footerContainer is attached only by SignDetailListView.setAdapter,
 * before the adapter is set. onRefreshing hides the container's own loading layout and shows the
 * matching in-list one, so the indicator scrolls with the rows. onReset swaps them back before the
 * base reset, and createLoadingLayoutProxy adds the in-list layouts so that proxy calls reach both
 * copies.
 */
package com.fenvatia.scale.ui.pulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.fenvatia.scale.ui.pulltorefresh.internal.EmptyViewAccessor;
import com.fenvatia.haoqing.ui.pulltorefresh.internal.LoadingLayout;
import com.fenvatia.scale.ui.view.SignDetailPullView;

public class PullToRefreshSignDetailView extends PullToRefreshAdapterViewBase<SignDetailPullView> {

    /**
     * In-list copies of the loading layouts; they stay null when loadingLayoutsEnabled is false,
     * so each use of them is guarded by that flag.
     */
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;

    /**
     * Holds footerLayout until the list's setAdapter adds it as a footer; it is null when in-list
     * layouts are disabled, and setAdapter then skips the footer.
     */
    private FrameLayout footerContainer;

    /**
     * Read in handleStyledAttributes; when false, onRefreshing, onReset and
     * createLoadingLayoutProxy fall back to the base class behaviour.
     */
    private boolean loadingLayoutsEnabled;

    public PullToRefreshSignDetailView(Context context) {
        super(context);
    }

    public PullToRefreshSignDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshSignDetailView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshSignDetailView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    public void addHeader(View headerView) {
        getListView().addHeaderView(headerView);

    }

    public void addFooter(View headerView) {
        getListView().addFooterView(headerView);
    }


    public int getFooterViewsCount() {
        return getListView().getFooterViewsCount();
    }

    public int getLastVisiblePosition() {
        return getListView().getLastVisiblePosition();
    }

    public int getCount() {
        return getListView().getCount();
    }


    /**
     * The same object as getRefreshableView(), so the helpers above act on the refreshable list
     * itself.
     */
    public SignDetailPullView getListView() {
        return getRefreshableView();
    }


    @Override
    protected void onRefreshing(boolean doScroll) {
        // Falls back to the base refresh when in-list layouts are off, when the view is not meant
        // to show while refreshing, or when there are no rows to scroll among (null or empty
        // adapter).
        ListAdapter adapter = refreshableView.getAdapter();

        if (!loadingLayoutsEnabled || !getShowViewWhileRefreshing() || null == adapter || adapter.isEmpty()) {
            super.onRefreshing(doScroll);
            return;
        }

        // The base refresh runs without its own scroll, because the scroll below is done against
        // the in-list layout instead.
        super.onRefreshing(false);
        LoadingLayout originalLoadingLayout, listViewLoadingLayout, oppositeListViewLoadingLayout;
        int selection, scrollToY;
        // MANUAL_REFRESH_ONLY shares the footer path with PULL_FROM_END, and any other mode uses
        // the header. scrollToY offsets the container's scroll by that layout's size: with scrollY
        // -200 and a header size of 150, scrollToY is -50, and smoothScrollTo(0) later animates
        // those 50 px away.
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = getFooterLayout();
                listViewLoadingLayout = footerLayout;
                oppositeListViewLoadingLayout = headerLayout;

                // getCount includes the header and footer rows, so this last index is the footer
                // row that holds footerContainer.
                selection = refreshableView.getCount() - 1;
                scrollToY = getScrollY() - getFooterSize();
                break;
            case PULL_FROM_START:
            default:
                originalLoadingLayout = getHeaderLayout();
                listViewLoadingLayout = headerLayout;
                oppositeListViewLoadingLayout = footerLayout;

                selection = 0;
                scrollToY = getScrollY() + getHeaderSize();
                break;
        }

        // The container's own layout is reset and hidden and the opposite in-list layout is
        // hidden, so only one indicator shows while refreshing.
        originalLoadingLayout.reset();
        originalLoadingLayout.hideAllViews();

        oppositeListViewLoadingLayout.setVisibility(View.GONE);
        listViewLoadingLayout.setVisibility(View.VISIBLE);
        listViewLoadingLayout.refreshing();

        // Order matters here: the container is first shifted to scrollToY, then the list jumps to
        // the edge row, and only then smoothScrollTo(0) animates the container back to rest.
        if (doScroll) {
            disableLoadingLayoutVisibilityChanges();
            setHeaderScroll(scrollToY);
            refreshableView.setSelection(selection);
            smoothScrollTo(0);
        }

    }

    @Override
    protected void onReset() {
        if (!loadingLayoutsEnabled) {
            super.onReset();
        } else {
            LoadingLayout originalLoadingLayout, listViewLoadingLayout;
            int scrollToHeight, selection;
            boolean scrollLvToEdge;

            // Picks the same side as onRefreshing. scrollLvToEdge is true when the visible edge is
            // within one row of the end row: with 30 rows, a last visible position of 28 gives |28
            // - 29| = 1, so the swap also scrolls.
            switch (getCurrentMode()) {
                case MANUAL_REFRESH_ONLY:
                case PULL_FROM_END:
                    originalLoadingLayout = getFooterLayout();
                    listViewLoadingLayout = footerLayout;
                    selection = refreshableView.getCount() - 1;
                    scrollToHeight = getFooterSize();
                    scrollLvToEdge = Math.abs(refreshableView.getLastVisiblePosition() - selection) <= 1;
                    break;
                case PULL_FROM_START:
                default:
                    originalLoadingLayout = getHeaderLayout();
                    listViewLoadingLayout = headerLayout;
                    // Negative for the header and positive for the footer, matching the sign used
                    // for scrollToY in onRefreshing.
                    scrollToHeight = -getHeaderSize();
                    selection = 0;
                    scrollLvToEdge = Math.abs(refreshableView.getFirstVisiblePosition() - selection) <= 1;
                    break;
            }

            // If the ListView header loading layout is showing, then we need to
            // flip so that the original one is showing instead
            if (listViewLoadingLayout.getVisibility() == View.VISIBLE) {

                // Set our Original View to Visible
                originalLoadingLayout.showInvisibleViews();

                // Hide the ListView Header/Footer
                listViewLoadingLayout.setVisibility(View.GONE);

                // Scroll so the View is at the same Y as the ListView
                // header/footer, but only if the list is near that edge
                // and we are not manually refreshing
                if (scrollLvToEdge && getState() != State.MANUAL_REFRESHING) {
                    refreshableView.setSelection(selection);
                    setHeaderScroll(scrollToHeight);
                }
            }

            // Finally makes sure the Original View is reset
            super.onReset();
        }
    }

    @Override
    protected LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // The in-list layouts join the proxy only when enabled and only for the sides the current
        // mode shows, so calls made through the proxy also reach them.
        LoadingLayoutProxy proxy = super.createLoadingLayoutProxy(includeStart, includeEnd);

        if (loadingLayoutsEnabled) {
            Mode mode = getMode();
            if (includeStart && mode.showHeaderLoadingLayout()) {
                proxy.addLayout(headerLayout);
            }
            if (includeEnd && mode.showFooterLoadingLayout()) {
                proxy.addLayout(footerLayout);
            }
        }

        return proxy;
    }

    protected SignDetailPullView chooseListView(Context context, AttributeSet attrs) {
        // From API 9 on, the list also reports over-scrolling back to this container; below that,
        // a plain SignDetailListView is used.
        return Build.VERSION.SDK_INT >= 9 ? new OverScrollSignDetailView(context, attrs) :
                new SignDetailListView(context, attrs);
    }

    @TargetApi(9)
    final class OverScrollSignDetailView extends SignDetailListView {

        public OverScrollSignDetailView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // The platform result is computed first and returned unchanged; OverScrollHelper only
            // receives the deltas and positions along with this container.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

            // Does all of the hard work...
            OverScrollHelper.overScrollBy(PullToRefreshSignDetailView.this, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

            return returnValue;
        }
    }

    protected SignDetailPullView createListView(Context context, AttributeSet attrs) {
        final SignDetailPullView lv;
        lv = chooseListView(context, attrs);
        lv.setId(android.R.id.list);
        return lv;
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    @Override
    protected void handleStyledAttributes(TypedArray typedArray) {
        // refreshableView must already exist here, since the header frame is added to it directly.
        super.handleStyledAttributes(typedArray);

        // The attribute at index 14 defaults to true, so in-list layouts are on unless the
        // attribute turns them off.
        loadingLayoutsEnabled = typedArray.getBoolean(14, true);
        if (loadingLayoutsEnabled) {
            // One set of layout params is shared by both frames: full width, wrapped height,
            // centred horizontally.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

            FrameLayout frame = new FrameLayout(getContext());

            // Both in-list layouts start GONE, and onRefreshing makes one of them visible. The
            // header frame is added as a non-selectable header row with no data.
            headerLayout = createLoadingLayout(getContext(), PullToRefreshBase.Mode.PULL_FROM_START, typedArray);
            headerLayout.setVisibility(View.GONE);
            frame.addView(headerLayout, lp);
            refreshableView.addHeaderView(frame, null, false);

            footerContainer = new FrameLayout(getContext());
            footerLayout = createLoadingLayout(getContext(), PullToRefreshBase.Mode.PULL_FROM_END, typedArray);
            footerLayout.setVisibility(View.GONE);
            footerContainer.addView(footerLayout, lp);

            // When attribute 13 is not given, scrolling while refreshing is turned on by default
            // whenever in-list layouts are enabled.
            if (!typedArray.hasValue(13)) {
                setScrollingWhileRefreshingEnabled(true);
            }
        }
    }

    protected class SignDetailListView extends SignDetailPullView implements EmptyViewAccessor {

        /**
         * Stops setAdapter from adding footerContainer a second time when the adapter is replaced.
         */
        private boolean footerAdded = false;

        public SignDetailListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // An IndexOutOfBoundsException thrown while drawing children is printed and swallowed
            // rather than rethrown.
            try {
                super.dispatchDraw(canvas);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            boolean dispatch = false;
            try {
                // If dispatching throws IndexOutOfBoundsException, the trace is printed and the
                // event is reported as not handled (false).
                dispatch = super.dispatchTouchEvent(ev);

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return dispatch;
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            // Add the Footer View at the last possible moment
            if (null != footerContainer && !footerAdded) {
                // The footer is added before super.setAdapter, because the list wraps the adapter
                // together with its header and footer rows at the moment the adapter is set.
                addFooterView(footerContainer, null, false);
                footerAdded = true;
            }

            super.setAdapter(adapter);
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Outside calls are routed to the container's setEmptyView, and setEmptyViewInternal
            // below reaches the list's own implementation without re-entering this override.
            PullToRefreshSignDetailView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            super.setEmptyView(emptyView);
        }

    }


}
