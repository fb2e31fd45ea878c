package com.fenvatia.scale.ui.integral;

/**
 * The home add layer's advert (ad/home_layer_ad.json), written from its caller
 * (TabCenterAddDialog: shown from startTime for duration seconds, or always when duration is 0;
 * its picture and the link a tap opens).
 */
public class HomeTabAdvBean {
    private int duration;
    private int startTime;
    private String imgUrl;
    private String url;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
