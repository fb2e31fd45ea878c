/*
 * Holds the data for one text item of a guide: its text, colour and size, its measured pixel size,
 * its offsets and margins, the gravities that place it against the highlight frame, and how a
 * click on it behaves. It only stores values; nothing here measures or draws. Most setters return
 * the same instance so calls can be chained. setMarginBottom and setPaddingStart return nothing
 * and must be called as separate statements.
 */
package com.fenvatia.haoqing.ui.view.guide.item;

import android.view.View;

import com.fenvatia.haoqing.ui.view.guide.EnumOffsetGravity;

public class BaseGuideTextView {

    public String text;                    // 文字
    public View.OnClickListener clickListener;     // 文字 点击事件
    public boolean dismissible = false;    // 是否可以通过点击消失，默认false
    public TypeTag type = TypeTag.NORMAL ;         // 类型

    /**
     * As filled by GuideTipFactory, this holds a colour resource id rather than a packed ARGB
     * value.
     */
    public int textColor;                  // 文字颜色
    /**
     * GuideTipFactory sets this same value on a Paint as a pixel size and measures textWidth and
     * textHeight with it. Changing it alone leaves those two values unchanged.
     */
    public int textSize;                   // 文字大小

    /**
     * As filled by GuideTipFactory, the width is the paint's measured width and the height comes
     * straight from the paint's text bounds, both in pixels.
     */
    public int textWidth;                  // 文字宽度
    public int textHeight;                 // 文字高度
    /**
     * GuideTipFactory stores both offsets already converted from dp to pixels with
     * DensityUtils.toPx. The setters store whatever they are given, with no conversion.
     */
    public int offsetX;                    // x偏移量
    public int offsetY;                    // y偏移量
    /**
     * These three have no default and stay zero until their setters run.
     */
    public int marginTop;                  // 文字 marginTop
    public int marginBottom;               // 文字 marginBottom
    public int paddingStart;               // 文字 start偏移叠加

    // 左右偏移方向
    public EnumOffsetGravity.X horizontalGravity;
    // 上下偏移方向
    public EnumOffsetGravity.Y verticalGravity;


    // 引导文字类型
    public enum TypeTag {
        /**
         * Every new instance gets this type, because the type field starts with it.
         */
        NORMAL,         // 普通 默认
        CANCEL,         // 取消按钮
        NEXT            // 下一步按钮
    }

    /**
     * Every number starts at zero, the text, listener and both gravities at null, dismissible at
     * false and type at NORMAL.
     */
    public BaseGuideTextView() {

    }

    /**
     * Stores the text only; textWidth and textHeight are not measured again, so set them as well
     * when the text changes.
     */
    public BaseGuideTextView setText(String text) {
        this.text = text;
        return this;
    }

    public BaseGuideTextView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public BaseGuideTextView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public BaseGuideTextView setTextWidth(int textWidth) {
        this.textWidth = textWidth;
        return this;
    }

    public BaseGuideTextView setTextHeight(int textHeight) {
        this.textHeight = textHeight;
        return this;
    }

    public BaseGuideTextView setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BaseGuideTextView setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BaseGuideTextView setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public BaseGuideTextView setHorizontalGravity(EnumOffsetGravity.X horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
        return this;
    }

    public BaseGuideTextView setVerticalGravity(EnumOffsetGravity.Y verticalGravity) {
        this.verticalGravity = verticalGravity;
        return this;
    }

    public BaseGuideTextView setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    /**
     * Stored as given, null included; getClickListener returns the same reference.
     */
    public BaseGuideTextView setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public BaseGuideTextView setType(TypeTag type) {
        this.type = type;
        return this;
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

    public int getTextSize() {
        return textSize;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public EnumOffsetGravity.X getHorizontalGravity() {
        return horizontalGravity;
    }

    public EnumOffsetGravity.Y getVerticalGravity() {
        return verticalGravity;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public TypeTag getType() {
        return type;
    }
}
