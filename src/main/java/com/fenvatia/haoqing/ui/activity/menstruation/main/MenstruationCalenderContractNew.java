/*
 * Declares both sides of the menstruation calendar screen. The view receives calendar months, the
 * day's note, recommendations, an ad and sleep-meditation items. The presenter loads and edits
 * records and pushes the results back to the view. In this document the presenter always calls
 * syncCalender before onMenstrulChange. Its init registers for events before use, and clear
 * releases them.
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
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

public class MenstruationCalenderContractNew {
    public interface MenstruationCalenderView {

        void syncCalender(List<MenstruationMonthBean> monthBeans);

        void refreshMenstruationNote(MenstruationNoteBean menstruationNoteBean);

        void showRecommendInfo(MenstruationRecommendBean menstruationRecommendBean);

        void showRecommendProduct(AdvertisementBean advertisementBean);

        /**
         * The presenter in this document passes 1 after a range load, 3 after a delete, and 2
         * after a record query or update. Each call comes right after syncCalender.
         */
        void onMenstrulChange(int type);

        void showSleepMeditation(List<MenstruationSleepMeditationBean> sleepMeditationBeanList);

        Context getContext();


    }

    public interface Presenter extends IBasePresenter {
        void loadCalenderByRange(int startUnix, int endUnix);

        void deleteRecord(MenstruationRecord record);

        void loadRecommendInfo();

        void loadRecommendProduct();

        void loadAllCalenderData();

        void clear();

        void loadSleepMeditation();

        void init();

        void loadMenstruationNote(int protectTag);

        /**
         * Reads straight from the MenstruationManager singleton, so the value reflects whatever
         * the manager last loaded.
         */
        MenstrualSetBean getMenstrualSet();

        List<MenstruationRecord> getRecords();

        void updateRecord(MenstruationRecord menstruationRecord);
    }
}
