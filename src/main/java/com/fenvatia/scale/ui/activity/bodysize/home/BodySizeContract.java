/*
 * Drives the body-size home screen for one body type at a time. The view holds the current type,
 * and the presenter reads it through getBodyType. The presenter loads, saves, updates, deletes and
 * syncs records and targets. It answers through the view with target and difference text, curve
 * data, the history list, sync state and a loading layer.
 */
package com.fenvatia.scale.ui.activity.bodysize.home;

import android.content.Context;

import com.fenvatia.scale.ui.activity.bodysize.bean.BodySizeBean;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

import java.util.List;

public class BodySizeContract {

    public interface BodySizeView extends BaseView {

        int getBodyType();

        /**
         * 刷新目标值
         */
        void refreshTargetText(float bodyTarget);

        /**
         * 刷新和昨天的差值
         * @param isAdd ，用于判断正负值 false 为- , true为+
         */
        void refreshValueDiffText(boolean isAdd, float bodyTarget);

        /**
         * 刷新列表数据
         */
        void refreshDate(boolean hasData);


        /**
         * The curve arrives as BodySizeCurveLineView.CurveLineData rather than as a list of
         * records.
         */
        void refreshCrueView(BodySizeCurveLineView.CurveLineData rawData);


        void setFirstDataTime(int firstDate);


        void showHistoryList(List<BodySizeBean> data);

        /**
         * 同步操作
         */
        void showSyncUi(int state);


        /**
         * 显示加载等待层
         */
        void showLoading(boolean isLoading);


        void showToast(String message);

        Context getContext();
    }

    public interface Presenter extends IBasePresenter {

        void loadData();

        /**
         * 切换身体维度
         */
        void changeBodyType(final int bodyType);


        /**
         * @param yKg  体重
         */
        void saveRecord(final int bodyType , final int yKg ,final int bodySize );


        /**
         * @param yKg  体重
         */
        void saveMeasurement(final int bodyType, final int yKg , final float bodySize);


        /**
         * The target is stored per body type as a float, while saveRecord takes the size as an
         * int.
         */
        void saveTarget(final int bodyType, final float bodySize);


        void syncData();

        /**
         * Pairs an int id with the bean that replaces that record.
         */
        void updateRecord(int mBId,BodySizeBean bodySizeBean );

        /**
         * 获取历史记录
         */
        void loadHistory();

        void loadCurve();

        void deleteRecord();

    }
}
