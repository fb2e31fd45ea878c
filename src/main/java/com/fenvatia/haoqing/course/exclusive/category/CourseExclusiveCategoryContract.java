/*
 * Pairs a category view, which provides a Context and receives a roll type with a list of category
 * beans, with a presenter whose loadCategories starts loading them.
 */
package com.fenvatia.haoqing.course.exclusive.category;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.course.bean.CourseLesMillsCateoryBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class CourseExclusiveCategoryContract {
    public static final int $stable = 0;

    public interface CategoryView {
        void refresh(int rollType, @NonNull List<? extends CourseLesMillsCateoryBean> list);

        @NonNull
        Context getContext();
    }

    public interface CategoryPresenter extends BasePresenter2 {
        void loadCategories();
    }
}
