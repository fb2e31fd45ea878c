package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newest;

import org.json.JSONObject;

/**
 * A tag of the newest page (older-version helper, written from HotgroupNewestFragment, which reads them from the
 * page's "tags"): its id and name under the names the card JSON gives tags ("tagsId", "tagsName"); the last one is
 * marked.
 */
public class TagItem {

    private final int id;
    private final String name;
    private boolean last;

    public TagItem(JSONObject json) {
        id = json == null ? 0 : json.optInt("tagsId");
        name = json == null ? "" : json.optString("tagsName");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
