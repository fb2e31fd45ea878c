package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.List;

/**
 * A page of the check-in history of the older check-in page (punch-card/get-record.json): the
 * type's cards, newest first ("rows", as the program's other pages name them; chosen here, the
 * sources read no field of it).
 */
public class HealthSignInHistory {

    private List<HealthSignInListItem> rows;

    public List<HealthSignInListItem> getRows() {
        return rows;
    }

    public void setRows(List<HealthSignInListItem> rows) {
        this.rows = rows;
    }
}
