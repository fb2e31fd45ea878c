/*
 * PopupWindow base in which each show path asks the subclass for its content through getLayout,
 * turns off clipping when isShowFullScreen is true, sets that view as the content and then shows
 * the window. Exceptions in this sequence are printed and swallowed, so callers are never told
 * that a show failed. The no-argument showBottom uses the x, y and gravity of an attached
 * PopupWindowBean, or falls back to bottom gravity at offset 0,0.
 */
package com.fenvatia.maiwidget.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public abstract class AbstractPopupWindow extends PopupWindow {
    /**
     * 要显示的上下文
     */
    public Context context;
    /**
     * Optional placement settings. null makes showBottom() use its defaults.
     */
    private PopupWindowBean mPopupWindowBean = null;
    private int action;

    public AbstractPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public AbstractPopupWindow(Context context, int action) {
        // Passes a null attribute set to the platform constructor.
        super(context, null);
        this.action = action;
        this.context = context;
    }


    public int getAction() {
        return action;
    }

    public PopupWindowBean getPopupWindowBean() {
        return mPopupWindowBean;
    }

    /**
     * Called on every show. Its view replaces the current content each time.
     */
    public abstract View getLayout();

    /**
     * 是否要展示成全屏
     *
     */
    public boolean isShowFullScreen() {
        return false;
    }

    public void setPopupWindowBean(PopupWindowBean popupWindowBean) {
        this.mPopupWindowBean = popupWindowBean;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        try {
            View view = getLayout();
            showFullScreen();
            // The content must be set before the superclass show, which displays whatever view is
            // current.
            setContentView(view);
            super.showAsDropDown(anchor, xoff, yoff);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            View view = getLayout();
            showFullScreen();
            setContentView(view);
            super.showAtLocation(parent, gravity, x, y);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据mPopupWindowBean 自动判断
     */
    public void showBottom() {
        if (getPopupWindowBean() != null) {
            showBottom(mPopupWindowBean.getX(), mPopupWindowBean.getY(), mPopupWindowBean.getGravity());
        } else {
            showBottom(0, 0);
        }
    }


    /**
     * 展示全屏
     */
    public void showFullScreen() {
        if (isShowFullScreen()) {
            // With clipping off, the popup may extend past the screen edges.
            setClippingEnabled(false);

        }

    }

    public void showBottom(int x,int y) {
        try {
            View view = getLayout();
            showFullScreen();
            setContentView(view);
            // Gravity.BOTTOM anchors to the bottom edge, and x and y are offsets from it. The
            // content view itself is passed as the parent argument.
            super.showAtLocation(view, Gravity.BOTTOM, x, y);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showBottom(int x, int y, int gravity) {
        try {
            View view = getLayout();
            showFullScreen();
            setContentView(view);
            // Same steps as the two-argument form, with the caller's gravity; showBottom() passes
            // the bean's gravity here.
            super.showAtLocation(view, gravity, x, y);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
