package com.fenvatia.scale.ui.activity.health.view;

import android.graphics.Bitmap;

/**
 * The picture of the habit statistics the older share dialog (HealthHabitStatisticsShareDialog)
 * shares, written from that caller, which only reads it. No file of the sources fills it (the
 * program's HealthHabitStatisticsActivity captures its picture and shares it through its own share
 * sheet), so the dialog finds none and says so.
 */
public final class StatisticsBitmapHolder {

    public static final StatisticsBitmapHolder instance = new StatisticsBitmapHolder();

    private Bitmap bitmap;

    private StatisticsBitmapHolder() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
