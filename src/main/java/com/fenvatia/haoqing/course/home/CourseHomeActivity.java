/*
 * Shows the course home screen. On creation it makes the status bar transparent over full screen,
 * places a CourseHomeOuterFragment in R.id.content and wires the search icon to open
 * CourseSearchActivity. The screen can be opened through its route path or through goActivity.
 */
package com.fenvatia.haoqing.course.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.databinding.CourseHomeActivityBinding;
import com.fenvatia.haoqing.course.search.CourseSearchActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import course.home.CourseHomeOuterFragment;

import app.ui.ViewClickKt;

import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

@Route(path = "/coursemodule/activity/coursehome")
public class CourseHomeActivity extends BaseMVPViewBindingActivity<BasePresenter2, CourseHomeActivityBinding> {
    public static void goActivity(Context context) {
        context.startActivity(new Intent(context, CourseHomeActivity.class));
    }

    private void setupSearchListener() {
        // Clicks on ivSearch are throttled to one per 1000 ms. The first element of
        // UserInfoUtil.getWeightAndBmi is passed to the search screen, and the lambda returns null
        // because the listener expects a return value.
        ViewClickKt.setThrottledClickListeners(new View[]{this.binding.ivSearch}, 1000L, view -> {
            if (view.getId() == R.id.iv_search) {
                CourseSearchActivity.goActivity(this, UserInfoUtil.getWeightAndBmi(getApplicationContext())[0]);
            }
            return null;
        });
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is used; this activity only hosts the fragment and handles the search
        // click.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setFullScreenTransparent(this, true);
        CourseHomeOuterFragment courseHomeOuterFragmentNewInstance = CourseHomeOuterFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, courseHomeOuterFragmentNewInstance).commit();
        setupSearchListener();
    }
}
