package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * One check-in card of a day (written from its callers: the list adapters, the history screen and
 * the exercise/diet editor, which receives it as a Serializable extra). HealthSignInListItemJsonAdapter
 * picks the subtype from punchType; each subtype holds its own typed content list and hands it out
 * through getContent(). A plain item (a new check-in, or a type not checked in yet) has no content.
 */
public class HealthSignInListItem implements Serializable {

    public HealthSignInListItem() {
    }

    /** A card of the type not checked in yet (its punch type alone). */
    public HealthSignInListItem(int punchType) {
        this.punchType = punchType;
    }

    private int id;

    private int punchType;

    private int punchDay;

    private int pastesId;

    private boolean isFastCard;

    private float bmr;

    public int getId() {
        return id;
    }

    public int getPunchType() {
        return punchType;
    }

    public int getPunchDay() {
        return punchDay;
    }

    public int getPastesId() {
        return pastesId;
    }

    public boolean isFastCard() {
        return isFastCard;
    }

    public float getBmr() {
        return bmr;
    }

    public List<HealthSignInListItemContent> getContent() {
        return null;
    }
}
