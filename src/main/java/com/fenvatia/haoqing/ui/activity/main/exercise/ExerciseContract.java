package com.fenvatia.haoqing.ui.activity.main.exercise;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.course.bean.CourseLesMillsEntryBean;

/**
 * Pairs the exercise home fragment with ExerciseHomePresenter, which asks for the Les Mills entry
 * of the bound devices.
 */
public class ExerciseContract {

    public interface View {
        /** The Les Mills entry answer arrived (only successful answers are passed on). */
        void onLesMillsEntryChanged(@Nullable CourseLesMillsEntryBean bean);
    }

    public interface Presenter {
        void getLesMillsEntry();
    }
}
