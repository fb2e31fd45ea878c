/*
 * Declares a view for lists of per-day drink records that supplies a Context and reports whether
 * it has finished. It shows a batch of records, signals that no more exist and removes one record.
 * Its presenter adds nothing to BasePresenter2.
 */
package com.fenvatia.haoqing.health.drink;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class DrinkRecordContract {
    public static final int STABILITY = 0;

    public interface DrinkRecordView {
        @NonNull
        Context context();

        boolean isFinish();

        void showListRecord(@NonNull List<DrinkData.RecordByDayBean> records);

        void showNoMore();

        void removeRecord(@NonNull DrinkData.RecordByDayBean record);
    }

    public interface DrinkRecordPresenter extends BasePresenter2 {
    }
}
