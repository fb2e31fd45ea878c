/*
 * Shows a list of course actions that arrive through the launching intent and picks one of two
 * adapters by course type. goActivity packs the list and the type as extras. onCreate calls init,
 * which reads the extras back and uses an empty list when the list is absent. init then switches
 * between the empty-state layout and the list, and installs the adapter. Type 3 gets a preview
 * title and FasciaCourseActionAdapter; every other type uses CourseActionAdapter.
 */
package com.fenvatia.haoqing.course.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.databinding.CourseActionActivityBinding;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util7.StatusBarUtils;

import app.course.view.FasciaCourseActionAdapter;

public class CourseActionActivity extends BaseMVPViewBindingActivity<BasePresenter2, CourseActionActivityBinding> {
    /**
     * Read from the "course_type" extra with a default of 0, so a missing extra falls into the
     * CourseActionAdapter branch.
     */
    public int courseType;
    public List<CourseActionBean> courseActions;
    /**
     * Declared as a raw RecyclerView.Adapter so that either adapter class can be held here.
     */
    public RecyclerView.Adapter adapter;

    /**
     * 跳转
     *
     * @param courseType 为 3 时显示课程预览标题
     */
    public static void goActivity(Context context, List<CourseActionBean> courseActions, int courseType) {
        Intent intent = new Intent(context, CourseActionActivity.class);
        // The cast makes the caller's list implementation, not only its declared type, need to be
        // serializable; these keys must match the ones read in init.
        intent.putExtra("course_action", (Serializable) courseActions);
        intent.putExtra("course_type", courseType);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is created; the screen only renders data taken from the intent.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        StatusBarUtils.setFullScreenTransparent(this, true);
        if (getIntent() != null) {
            // Unchecked cast: the element type of the deserialized list is not verified here.
            courseActions = (List<CourseActionBean>) getIntent().getSerializableExtra("course_action");
            courseType = getIntent().getIntExtra("course_type", 0);
        }
        // A null intent or a missing extra leaves the field null; the empty list keeps the isEmpty
        // checks and both adapters away from null.
        if (courseActions == null) {
            courseActions = new ArrayList<>();
        }
        // With 0 items the no-data layout is VISIBLE and the RecyclerView is GONE; with 1 or more
        // items it is the other way round.
        getBinding().nodataLayout.setVisibility(courseActions.isEmpty() ? View.VISIBLE : View.GONE);
        getBinding().recycleview.setVisibility(courseActions.isEmpty() ? View.GONE : View.VISIBLE);
        getBinding().recycleview.setLayoutManager(new LinearLayoutManager(this));
        if (courseType == 3) {
            getBinding().title.setTitleText(getString(R.string.course_preview));
            FasciaCourseActionAdapter actionAdapter = new FasciaCourseActionAdapter();
            actionAdapter.setNewData(courseActions);
            adapter = actionAdapter;
        } else {
            // The adapter keeps this same list instance and does not copy it.
            adapter = new CourseActionAdapter(this, courseActions);
        }
        getBinding().recycleview.setAdapter(adapter);
    }

}
