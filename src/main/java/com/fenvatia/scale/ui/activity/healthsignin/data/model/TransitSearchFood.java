/*
 * Serializable pair of a rows list of TransitFood and one SearchRecommentInfo; the fields are
 * package-private, so classes in this package can also set them directly.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;
import java.util.List;

public class TransitSearchFood implements Serializable {

    List<TransitFood> rows;
    SearchRecommentInfo info;
    
    public List<TransitFood> getRows() {
        return rows;
    }
    
    public void setRows(List<TransitFood> rows) {
        this.rows = rows;
    }
    
    public SearchRecommentInfo getInfo() {
        return info;
    }
    
    public void setInfo(SearchRecommentInfo info) {
        this.info = info;
    }
}
