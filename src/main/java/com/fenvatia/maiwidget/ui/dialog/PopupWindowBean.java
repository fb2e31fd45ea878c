/*
 * Mutable holder of popup settings, with public fields and matching accessors. In the code here
 * only x, y and gravity are read, by AbstractPopupWindow.showBottom(), which passes them to
 * showAtLocation. The other fields default to false or null for a popup implementation to use as
 * it sees fit.
 */
package com.fenvatia.maiwidget.ui.dialog;

import java.util.List;

public class PopupWindowBean {
    public boolean fullScreen = false;// 全屏展示
    public boolean cancelable = false;// 是否可以取消
    public String title = null;// 显示的标题
    public boolean showTitle = false;// 是否显示标题
    public String message = null;// 显示的message
    public boolean showCancel = false;// 显示取消
    /**
     * Nothing here ties colors to items or checks that their sizes match.
     */
    public List<Integer> colors = null;// 显示的颜色
    public List<String> items = null;// 显示的内容

    /**
     * Pixel offsets passed to showAtLocation. How they move the popup depends on gravity.
     */
    public int x = 0;
    public int y = 0;

    /**
     * Defaults to 0, which is Gravity.NO_GRAVITY, unless setGravity changes it.
     */
    public int gravity = 0;

    public List<String> getItems() {
        return items;
    }

    public int getGravity() {
        return gravity;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
