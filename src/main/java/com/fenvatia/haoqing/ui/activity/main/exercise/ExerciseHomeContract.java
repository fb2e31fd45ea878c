/*
 * Groups the two roles of the exercise home screen: a presenter exposing a single loadData call,
 * and a view that receives possibly null LesMills entry data.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ExerciseHomeContract {
	public static final int $stable = 0;

	public interface ExerciseHomePresenter {

		void loadData();

	}

	//莱美入口展示数据
	public interface LesMillsEntryView {

		void showLesMillsEntry(@Nullable CourseLesMillsEntryBean lesMillsEntryBean);
	}
}
