/*
 * Result model holding an integer punchId, a list of HealthSignInCredit entries and a list of
 * HealthSignInWatermark entries. When Moshi reads it, either list stays null if its key is absent
 * from the JSON.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.List;

public class HealthSignInResult {
    
    
    private int punchId;

    
    private List<HealthSignInCredit> credit;

    
    private List<HealthSignInWatermark> watermark;

    public List<HealthSignInWatermark> getWatermark() {
        return watermark;
    }

    public void setWatermark(List<HealthSignInWatermark> watermark) {
        this.watermark = watermark;
    }

    public int getPunchId() {
        return punchId;
    }

    public void setPunchId(int punchId) {
        this.punchId = punchId;
    }

    public List<HealthSignInCredit> getCredit() {
        return credit;
    }

    public void setCredit(List<HealthSignInCredit> credit) {
        this.credit = credit;
    }
}
