package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean;

/**
 * A watermark a caller hands the card editor (older-version bean, written from HotGroupEditPhotoActivity, which puts
 * these after its first built-in watermark and picks the one named as the tag to publish under): the built-in
 * watermarks are type 1, these type 2; the name is also the title shown.
 */
public class HealthSignInCardWaterMark extends CardWaterMark {

    private String name;

    public HealthSignInCardWaterMark() {
        super(2);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getTitle() {
        return super.getTitle() != null ? super.getTitle() : name;
    }
}
