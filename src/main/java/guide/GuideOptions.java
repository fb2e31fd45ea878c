/*
 * Carries the settings for one option entry: x and y gravity with matching offsets, padding,
 * margin, radius, a click listener and a cancelable flag. Every setter except setCancelable
 * returns this, so calls can be chained. setCancelable returns void, so it ends any chain.
 */
package guide;

import android.view.View;

import com.fenvatia.haoqing.ui.view.guide.EnumOffsetGravity;

/**
 * Every field except cancelable is left at Java's default: null for the two gravities and the
 * listener, and 0 for the numbers.
 */
public class GuideOptions {
    public EnumOffsetGravity.X gravityX;
    public int offsetX;
    public int padding;
    public int margin;
    public View.OnClickListener clickListener;
    public int offsetY;
    public EnumOffsetGravity.Y gravityY;
    public int radius;
    public boolean cancelable = false;

    public int getOffsetX() {
        return offsetX;
    }

    public int getPadding() {
        return padding;
    }

    public int getMargin() {
        return margin;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getRadius() {
        return radius;
    }

    public EnumOffsetGravity.X getGravityX() {
        return gravityX;
    }

    public EnumOffsetGravity.Y getGravityY() {
        return gravityY;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Because this returns void, call it as its own statement rather than inside a chain of the
     * other setters.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public GuideOptions setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public GuideOptions setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideOptions setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * Keeps the given listener reference as is. Passing null clears the listener.
     */
    public GuideOptions setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public GuideOptions setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public GuideOptions setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public GuideOptions setGravityX(EnumOffsetGravity.X gravityX) {
        this.gravityX = gravityX;
        return this;
    }

    public GuideOptions setGravityY(EnumOffsetGravity.Y gravityY) {
        this.gravityY = gravityY;
        return this;
    }
}
