/*
 * Defines the two-sided contract for the paged exclusive course list: the view supplies a Context
 * and receives batches of course beans, and the presenter loads pages by type.
 */
package com.fenvatia.haoqing.course.exclusive;

import android.content.Context;

import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class CourseExclusiveContract {

    public interface ExclusiveListView {

        Context getConText();

        void refresh(List<CourseTopCommonBean> list);
    }

    public interface ExclusiveListPresenter extends BasePresenter2 {

        void loadPage(int page, int exclusiveType);
    }
}
