/*
 * Base class for main list cards that create their own typed view holder through createHolder. It
 * also reports to a visibility tracker, through VisibilityCallback, how much of a view is visible.
 * getVisibilityPercents computes an integer percentage from the view's local visible rect and
 * passes it to onPercentsChanged. The show, hide, focus, release and activation hooks are empty,
 * for subclasses to override.
 */
package com.fenvatia.haoqing.ui.activity.main.msgadapter;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.visibility.VisibilityCallback;

import logging.Logger;
import app.util7.UserInfoUtil;

public abstract class AbstractMainCard<T extends RecyclerView.ViewHolder> extends AbstractCard implements VisibilityCallback {
    protected T holder;
    protected int position;
    protected int viewType;
    /**
     * Shared by getVisibilityPercents and the two part-visible checks, which read the rect it last
     * filled.
     */
    private final Rect visibleRect = new Rect();

    private static final String TAG = AbstractMainCard.class.getSimpleName();
    private static final boolean DEBUG = true;

    public AbstractMainCard(View itemView) {
        super(itemView);
    }

    public abstract T onCreateHolder(ViewGroup parent, int viewType);

    public void onShow() {

    }

    public void onHide() {

    }

    @Override
    public void deactivate(View oldActiveView, int index) {
        Log.d("devlog", "deactivate i:" + index);
    }

    public void onFocusChanged(boolean hasFocus) {
    }

    public int getCurrentUserId() {
        return UserInfoUtil.getInstance().getCurrentUser().getUserId();
    }

    public boolean hasHolder() {
        return holder != null;
    }

    @Override
    public int getVisibilityPercents(View currentView) {
        // A null view is reported as fully visible rather than hidden.
        if (currentView == null) {
            return 100;
        }

        int percents = 100;
        if (DEBUG) {
            Logger.v(TAG, ">> getVisibilityPercents currentView " + currentView);
        }

        // Fills visibleRect with the visible part of the view in the view's own coordinates. A
        // result of false means no part of the view is on screen.
        boolean isVisible = currentView.getLocalVisibleRect(visibleRect);

        if (DEBUG) {
            Logger.v(TAG, "getVisibilityPercents mCurrentViewRect top " + visibleRect.top + ", left " + visibleRect.left + ", bottom " + visibleRect.bottom + ", right " + visibleRect.right);
        }

        int height = currentView.getHeight();
        // A zero height would divide by zero in the formulas below, so the view is treated as
        // fully visible.
        if (height == 0) {
            return 100;
        }

        if (DEBUG) {
            Logger.v(TAG, "getVisibilityPercents height " + height);
        }

        // Integer percentage of the view still on screen. With a top clip, height 200 and top 50
        // give (200 - 50) * 100 / 200 = 75. With a bottom clip, bottom 120 gives 120 * 100 / 200 =
        // 60. A view clipped out entirely gives 0. Otherwise the value stays 100.
        if (!isVisible) { percents = 0; } else if(isTopPartVisible()){
            percents = (height - visibleRect.top) * 100/height;
        }else if(isBottomPartVisible(height)){
            percents = (visibleRect.bottom * 100/height);
        }

        // Called for every computed value, including 0, but not for the early returns of 100
        // above.
        onPercentsChanged(currentView,percents);

        if (DEBUG) {
            Logger.v(TAG, "<< getVisibilityPercents, percents " + percents);
        }

        return percents;
    }

    public void onPercentsChanged(View currentView, int percents) {

    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {

    }

    private boolean isTopPartVisible(){
        return visibleRect.top > 0;
    }

    private boolean isBottomPartVisible(int currentHeight){
        return (visibleRect.bottom > 0) && (visibleRect.bottom < currentHeight);
    }

    /**
     * Stores the created holder together with its position and view type. After this, hasHolder
     * returns true and subclasses can read these fields.
     */
    public T createHolder(ViewGroup parent, int position, int viewType) {
        holder = onCreateHolder(parent, viewType);
        this.position = position;
        this.viewType = viewType;
        return holder;
    }

    public boolean isGuestUser() {
        // Compares the current user id with a fixed id, and a match is treated as a guest.
        return getCurrentUserId() == 199999999;
    }

    public void onRelease() {

    }

    @Override
    public void setActive(View newActiveView, int newActiveIndex) {
    }

    @Override
    public void setActiveNoChange(View newActiveView, int newActiveIndex) {
    }
}
