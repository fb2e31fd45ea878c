/*
 * Pairs the view and presenter interfaces for the main period screen. The presenter changes
 * records, loads the calendar, recommendations, notes and products, and pushes each result back
 * through View2 callbacks. init is expected before use and clear at teardown.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.main;

import android.content.Context;

import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationNoteBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationRecommendBean;
import com.fenvatia.haoqing.ui.activity.menstruation.recommend.MenstruationSleepMeditationBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class MenstruationMainContract {
    /**
     * Callbacks the presenter calls once data is ready; the presenter passes onMenstrulChange 1
     * after a record is added, 2 after an update or a settings reload, and 3 after a delete.
     */
    public interface View2 {

        /**
         * Receives the whole month list again after each load or change, not just the months that
         * changed.
         */
        void syncCalender(List<MenstruationMonthBean> monthList);

        Context getContext();

        /**
         * 经期变化
         *
         * @param changeType 1：添加，
         */
        void onMenstrulChange(int changeType);

        void showRecommendInfo(MenstruationRecommendBean bean);

        void showSleepMeditation(List<MenstruationSleepMeditationBean> beanList);

        void refreshMenstruationNote(MenstruationNoteBean bean);

        void showRecommendProduct(AdvertisementBean bean);
    }

    /**
     * Calendar and record calls go to a shared calendar manager, so state is common to every
     * presenter that uses it.
     */
    public interface Presenter extends BasePresenter2 {
        void refreshCalendar();

        void loadCalendar(int year, int month);

        MenstrualSetBean getMenstrualSet();

        List<MenstruationRecord> getRecords();

        void deleteRecord(MenstruationRecord recordBean);

        void updateRecord(MenstruationRecord recordBean);

        void loadRecommendInfo();

        void loadMenstruationNote(int noteId);

        /**
         * Ends the presenter's life: pending requests are dropped and later callbacks reach no
         * view.
         */
        void clear();

        /**
         * Registers for settings events and resets the calendar manager before the screen uses it.
         */
        void init();

        void loadSleepMeditation();

        void loadRecommendProduct();

    }
}
