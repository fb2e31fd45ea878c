/*
 * Confirm-dialog listener that holds an activity and a list: yes passes the list to the activity's
 * presenter.uploadBeans, and no does nothing.
 */
package com.fenvatia.haoqing.gardania.offline;

import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

import java.util.List;

public class UploadConfirmListener implements YmThemeColorDialog.ButtonListener {
    private final GardaNiaOfflineDataActivity activity;
    /**
     * A raw List, so element types go unchecked here.
     */
    private final List items;

    public UploadConfirmListener(GardaNiaOfflineDataActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onYesClick() {
        activity.presenter.uploadBeans(items);
    }

    @Override
    public void onNoClick() {
    }
}
