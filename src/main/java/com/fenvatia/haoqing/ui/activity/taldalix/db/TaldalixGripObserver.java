/*
 * Logs each grip row that TaldalixModel.deleteGripData queries again after its delete; the model
 * passed in is only stored.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;

import app.logging.FileLogger;

import java.util.List;

public class TaldalixGripObserver extends SimpleDisposableObserver<List<TaldalixGripBean>> {
    public final TaldalixModel model;
    public TaldalixGripObserver(TaldalixModel taldalixModel, Context context) {
        super(context);
        model = taldalixModel;
    }

    @Override
    public void onNext(List<TaldalixGripBean> p) {

        // Writes one debug line per remaining row, under the same tag text the model uses.
        for (TaldalixGripBean bean:
                p) {
            FileLogger.debug("TaldalixModel + jordan", "queryData bean:" + bean.toString());
        }
    }

}
