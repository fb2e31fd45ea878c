package com.fenvatia.haoqing.ui.activity.cydetor.view;

/**
 * One action video of the course preview window (VideoPreviewWindow): its action id, name and video url.
 * Written for the build from its callers (VideoPreviewWindow reads, the course exercise presenter fills).
 */
public class VideoPreViewModel {
    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
