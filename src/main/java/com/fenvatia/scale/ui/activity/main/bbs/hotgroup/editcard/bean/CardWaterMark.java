/*
 * Extends CardSubTag with display data for a watermark entry: title, error text, icon string, id,
 * drawable id and a select state. The type passes straight through to CardSubTag, and every other
 * field is set and read directly with no validation.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean;

public class CardWaterMark extends CardSubTag {

    private String title;

    private String errorText;
    private String icon;

    private int id;

    private int drawable;

    /**
     * Starts at 1 for each new instance, so a watermark holds state 1 until setSelectState changes
     * it.
     */
    private int selectState = 1;

    public CardWaterMark(int type) {
        super(type);
    }

    public int getDrawable() {
        return drawable;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getSelectState() {
        return selectState;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return super.getType();
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setType(int type) {
        super.setType(type);
    }

    /**
     * Writes the same id field as setId.
     */
    public void setid(int id) {
        this.id = id;
    }
}
