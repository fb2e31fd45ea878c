/*
 * Defines what the food-search screen on the AI recognition result page and its presenter offer
 * each other: the view shows lists, toasts and loading, and the presenter searches, clears and
 * initialises.
 */
package com.fenvatia.haoqing.health.airecognition.result;

import android.content.Context;

import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import java.util.List;

/**
 * AI识别结果页 - 食物搜索列表
 */
public class HealthRecognitionDietSearchContract {

    public interface DietSearchView {

        void showFoodList(List<FoodBean> data);

        void showToast(String msg);

        void showLoading(boolean isLoading);

        Context getContext();
    }

    public interface Presenter extends IBasePresenter {

        void search(String keys);

        void clear();

        void init();
    }
}
