/*
 * Holds the settings for one guide text item as plain fields with no validation: text, size,
 * color, margins, three paddings, an x/y offset anchored by horizontal and vertical gravity, a
 * click listener, a type tag and a cancelable flag. Each setter stores its value. All but the two
 * margin setters return this, so calls can be chained, as in new
 * BaseGuideTextView().setText(s).setTextSize(14).setType(TypeTag.NEXT). Unset ints read back as 0
 * and unset objects as null.
 */
package com.fenvatia.scale.ui.view.guide.item;

import android.view.View;

import com.fenvatia.scale.ui.view.guide.EnumOffsetGravity;

public class BaseGuideTextView {

    private int textSize;
    private int marginBottom;
    private int marginTop;
    private int textColor;
    private String text;
    /**
     * The offsets are stored exactly as given, with no unit conversion or range check here.
     */
    private int offsetX;
    private int offsetY;

    private int paddingTop, paddingLeft, paddingRight;
    private View.OnClickListener clickListener;
    /**
     * Both gravities stay null until their setters run, so any reader must handle a null anchor.
     */
    private EnumOffsetGravity.X horizontalGravity;
    private EnumOffsetGravity.Y verticalGravity;

    /**
     * Tags an item as plain text, a cancel control or a next control; this class only stores the
     * tag and never acts on it.
     */
    public enum TypeTag {NORMAL, CANCEL, NEXT}

    /**
     * Defaults to NORMAL, but setType stores whatever it is given, including null.
     */
    private TypeTag type = TypeTag.NORMAL;
    private boolean cancelable = false;

    public BaseGuideTextView setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BaseGuideTextView setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BaseGuideTextView setHorizontalGravity(EnumOffsetGravity.X horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
        return this;
    }

    public BaseGuideTextView setVerticalGravity(EnumOffsetGravity.Y verticalGravity) {
        this.verticalGravity = verticalGravity;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public TypeTag getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public EnumOffsetGravity.X getHorizontalGravity() {
        return horizontalGravity;
    }

    public EnumOffsetGravity.Y getVerticalGravity() {
        return verticalGravity;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public BaseGuideTextView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public BaseGuideTextView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BaseGuideTextView setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public BaseGuideTextView setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public BaseGuideTextView setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public BaseGuideTextView setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public BaseGuideTextView setType(TypeTag type) {
        this.type = type;
        return this;
    }

    public BaseGuideTextView setText(String text) {
        this.text = text;
        return this;
    }

    public BaseGuideTextView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit in the middle of a setter
     * chain; setMarginTop behaves the same way.
     */
    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
}
