package com.fenvatia.haoqing.health.drink;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import annotations2.NonNull2;

@StabilityInferred(parameters = 1)
public final class DrinkRecordContract {
    public static final int STABILITY = 0;

    public interface DrinkRecordView {
        @NonNull2
        Context context();

        boolean isFinish();

        /**
         * The record list is annotated non-null; an empty list is a valid argument.
         */
        void showListRecord(@NonNull2 List<DrinkData.RecordByDayBean> records);

        void showNoMore();

        /**
         * Removes one record from what is shown; the record must be non-null.
         */
        void removeRecord(@NonNull2 DrinkData.RecordByDayBean record);
    }

    public interface DrinkRecordPresenter extends BasePresenter2 {
    }
}
