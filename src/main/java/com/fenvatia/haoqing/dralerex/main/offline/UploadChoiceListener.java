/*
 * Confirmation listener that, on yes, hands its stored record list to the activity presenter's
 * uploadRecords; no does nothing.
 */
package com.fenvatia.haoqing.dralerex.main.offline;

import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

import java.util.List;

class UploadChoiceListener implements YmThemeColorDialog.ButtonListener
{
    private final RopeV2OfflineActivity activity;
    /**
     * The rows fixed at creation; the adapter's per-row upload passes a list holding only the
     * tapped record.
     */
    private final List list;

    UploadChoiceListener(RopeV2OfflineActivity activity, List list)
    {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onYesClick()
    {
        activity.presenter.uploadRecords(list);
    }

    @Override
    public void onNoClick()
    {

    }
}
