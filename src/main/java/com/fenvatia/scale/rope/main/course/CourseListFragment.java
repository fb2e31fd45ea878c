package com.fenvatia.scale.rope.main.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.rope.main.course.CoursePresenter;
import com.fenvatia.haoqing.rope.main.course.RopeCourseContract;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.R;

import java.util.List;

import rope.RopeCourseAdapter;

/**
 * One tab of the older rope course page (written from RopeCourseFragmet, its one caller:
 * newInstance(index, title)). The sources give no request that lists courses per tab, so each tab
 * lists the rope course pages as the live course page does (CoursePresenter, RopeCourseAdapter):
 * the first page on opening, the next one on each pull at the list's end.
 */
public class CourseListFragment extends Fragment implements RopeCourseContract.CourseView {

    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";

    private final RopeCourseAdapter courseAdapter = new RopeCourseAdapter();
    private CoursePresenter presenter;
    private PullToRefreshRecyclerView listView;

    public static CourseListFragment newInstance(int type, String title) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rope_course_list, container, false);
        listView = view.findViewById(R.id.course_list_rv);
        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        listView.getRecyclerView().setAdapter(courseAdapter);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        presenter = new CoursePresenter(this);
        listView.setPullStatusListener(new PullToRefreshBase.PullStatusListener() {
            @Override
            public void onLoadMore() {
                presenter.loadCourses(false);
            }

            @Override
            public void goBack() {
            }
        });
        // The older rope (V1) course list.
        presenter.loadCourses(false);
        return view;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refreshData(@NonNull List<RopeV2CourseBean.CourseInfoBean> courseInfoBeans) {
        courseAdapter.setList(courseInfoBeans);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        listView.onRefreshComplete();
    }
}
