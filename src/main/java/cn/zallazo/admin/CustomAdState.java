/*
 * Process-wide holder for the current custom ad's report, pos result and event listener, created
 * lazily with double-checked locking. clear drops the listener and the pos result but keeps the
 * report, so a report that was set survives later clears.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.custom_ad.CustomReport;
import cn.zallazo.admin.custom_ad.http.CustomAdPosResult;

public class CustomAdState {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public volatile static CustomAdState instance;

    public static CustomAdState getInstance() {
        if (instance == null) {
            synchronized (CustomAdState.class) {
                if (instance == null) {
                    instance = new CustomAdState();
                }
            }
        }
        return instance;
    }

    public CustomReport report;

    public CustomAdPosResult adPosResult;

    public AdEventListener loader;

    public CustomReport getReport() {
        return report;
    }

    public AdEventListener getLoader() {
        return loader;
    }

    public CustomAdPosResult getAdPosResult() {
        return adPosResult;
    }

    public void setReport(CustomReport report) {
        this.report = report;
    }

    public void setAdPosResult(CustomAdPosResult adPosResult) {
        this.adPosResult = adPosResult;
    }

    public void setLoader(AdEventListener loader) {
        this.loader = loader;
    }

    public void clear() {
        // The report is left untouched here; only setReport replaces it.
        loader = null;
        adPosResult = null;
    }
}
