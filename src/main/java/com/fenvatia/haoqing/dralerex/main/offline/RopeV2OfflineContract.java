/*
 * Pairs the offline-record screen's callbacks (toast, loading dialog, selection bar, count and
 * list) with the presenter actions they trigger. Those actions are init, deleting or uploading the
 * selection, uploading everything, uploading given records, and release.
 */
package com.fenvatia.haoqing.dralerex.main.offline;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import app.rope.data.RopeRowHolder;

public class RopeV2OfflineContract {

    public interface RopeV2OfflineView
    {
        Context getContext();

        void showToast( int id );

        void showLoadDialog( boolean show );

        void hideLoadDialog();

        void refreshAllUploadBtn( boolean hasChoice );

        void refreshChoiceNum( int choiceNum );

        void refreshData( List<RopeRowHolder> list );
    }

    public interface RopeV2OfflinePresenter extends BasePresenter2
    {
        void init();

        void deleteChoices();

        void uploadChoices();

        void uploadAll();

        /**
         * Uploads exactly the given records, whatever the current selection; the activity passes a
         * single-row list here.
         */
        void uploadRecords( List<RopeRowHolder> list );

        void releaseResources();
    }
}
