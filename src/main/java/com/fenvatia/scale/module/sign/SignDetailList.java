package com.fenvatia.scale.module.sign;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards a card detail pager pages through (older-version helper, written from newdetail.SignDetailActivity and
 * its pager adapter): their ids in order. The owner's user id it is made with (the card page of another user) is
 * read by none of them.
 */
public class SignDetailList {

    private final List<Integer> ids = new ArrayList<>();

    public SignDetailList(List<Integer> ids, int otherUserId) {
        this.ids.addAll(ids);
    }

    public int size() {
        return ids.size();
    }

    /** The card id at position. */
    public int get(int position) {
        return ids.get(position);
    }
}
