/*
 * When onFinished is invoked, builds a second yes/no dialog asking whether to delete one training
 * record and shows it unless the activity is finishing. Confirming calls back into
 * TrainHistoryActivity.deleteRecord with the record's userTrainId and its list position. The other
 * button only dismisses. Both buttons report the click to Sensors analytics after acting.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainListBean;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import appcontext.AppContextHolder;

import app.callback2.Callback;

public class DeleteConfirmListener implements Callback {
    private final TrainHistoryActivity activity;
    private final TrainListBean bean;
    /**
     * List position of the record, passed on to deleteRecord as its mode argument; deleteRecord
     * sets needRefresh only when this is 0.
     */
    private final int position;

    public DeleteConfirmListener(final TrainHistoryActivity activity, final TrainListBean bean,
            final int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onFinished() {
        final YmDialogYesNo mDialog =
                new YmDialogYesNo(activity, activity.getString(R.string.delete_record_title),
                        activity.getString(R.string.delete_record_desc));
        mDialog.setMessageColor(
                ContextCompat.getColor(AppContextHolder.getApplication(),
                        com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        // The yes button gets the cancel label and only dismisses, while the no button gets the
        // delete label and performs the deletion, so the roles are the reverse of the button
        // names.
        mDialog.setBtnYesText(activity.getString(com.fenvatia.haoqing.base.view.R.string.cancel),
                        (dialog, which) -> {
                            mDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).setBtnNoText(activity.getString(R.string.statistics_sport_delete_confirm_tip),
                        (dialog, which) -> {
                            // No row is removed here; on success the activity refetches the whole
                            // list, so the stored position only feeds the mode check.
                            activity.deleteRecord(bean.getUserTrainId(), position);
                            mDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                .setBtnYesTextColor(
                        ContextCompat.getColor(AppContextHolder.getApplication(),
                                com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setBtnNoTextColor(
                        ContextCompat.getColor(AppContextHolder.getApplication(), R.color.new_theme_text_red));
        // The dialog is fully built first but shown only while the activity is not finishing, so
        // no window is attached to a screen being torn down.
        if (activity.isFinishing()) {
            return;
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
