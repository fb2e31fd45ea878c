package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;

/**
 * The recommendation part of the hot food search: the title of the search page's recommendation
 * row and the page it opens (the search presenter keeps them in AlertPrefs, where the page reads
 * them; the JSON names title and link are chosen here, the sources give none).
 */
public class SearchRecommentInfo implements Serializable {

    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
