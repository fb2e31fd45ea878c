/*
 * Defines the contract between the menstrual calendar screen and its presenter. The presenter
 * loads month data, records and settings, and pushes results back through the view's sync and show
 * callbacks. Recommendation, advertisement and sleep-meditation content is fetched separately and
 * delivered to its own view method. The presenter expects init before use and clear when the
 * screen goes away.
 */
package com.fenvatia.haoqing.ui.activity.menstruation;

import android.content.Context;

import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

public class MenstruationCalenderContractNew {


    /**
     * Callbacks the presenter uses to push calendar data and fetched content into the screen.
     */
    public interface MenstruationCalenderView{


        Context getContext();

        /**
         * 推荐商品
         * @param product
         */
        void showRecommendProduct(AdvertisementBean product);


        /**
         * Receives the recommendation payload only when the response passes its success check.
         */
        void showRecommendInfo(MenstruationRecommendBean recommendBean);


        /**
         * 日历数据变更后的联动
         * @param type 触发联动的来源
         */
        public void onMenstrulChange(int type);


        /**
         * 同步日历数据
         *
         * @param monthBeans
         */
        void syncCalender(List<MenstruationMonthBean> monthBeans);



        /**
         * Receives the entries parsed from the dictionary's "value" field.
         */
        void showSleepMeditation(List<MenstruationSleepMeditationBean> infos);
    }


    /**
     * Operations the screen calls; most delegate to the shared MenstruationDataManager singleton.
     */
    public interface Presenter  extends IBasePresenter{


        /**
         * Call before other methods, because it registers for events and initializes the data
         * manager.
         */
        public void init();


        /**
         * Undoes init: unregisters from events and disposes any pending network subscriptions.
         */
        void clear();


        /**
         * 加载当月经期、预测经期数据
         *
         * @param startTime 某月的起始时间
         * @param endTime   某月的结束时间
         */
        void loadMonthData(int startTime, int endTime);



        /**
         * 删除记录
         * @param menstruationRecord
         */
        public void deleteRecord(MenstruationRecord menstruationRecord);


        /**
         * 拉取推荐信息
         */
        public void loadRecommendInfo();


        /**
         * 拉取推荐商品数据
         */
        public void loadAdvertisement();


        /**
         * 刷新日历
         */
        public void refreshCalendar();


        public void loadSleepMeditation();


        List<MenstruationMonthBean> getMonthBeans();


        /**
         * 获取月经记录
         */
        public List<MenstruationRecord> getRecords();


        /**
         * 获取月经设置
         */
        public MenstrualSetBean getMenstrualSet();


        /**
         * The presenter answers with a calendar sync and onMenstrulChange(2).
         */
        public void updateRecord(MenstruationRecord record);


    }
}
