/*
 * Callbacks for tapping a date by position, syncing a date's food recommendation list (which may
 * be null), and starting AI cooking for one recommendation.
 */
package com.fenvatia.haoqing.velrono.main.view;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FoodsRecommendCallback {

  void onDateClick(int position);

  void syncFood(@NotNull String date, @Nullable List<FoodsRecommend> foodsRecommend);

  void aiCooking(@Nullable FoodsRecommend foodsRecommend);
}
