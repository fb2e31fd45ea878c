/*
 * Hosts a LesmillsFragment in R.id.content under a full-screen transparent status bar; it has no
 * presenter and is opened through its route path.
 */
package com.fenvatia.haoqing.course.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.databinding.LesmillsCourseHomeActivityBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import course.home.LesmillsFragment;

import app.util7.StatusBarUtils;

@Route(path = "/coursemodule/activity/lesmillscoursehome")
public class LesmillsCourseHomeActivity extends BaseMVPViewBindingActivity<BasePresenter2, LesmillsCourseHomeActivityBinding> {
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setFullScreenTransparent(this, true);
        LesmillsFragment lesmillsFragmentNewInstance = LesmillsFragment.newInstance();
        // replace runs on every onCreate, so after recreation a new LesmillsFragment takes the
        // place of any restored one; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, lesmillsFragmentNewInstance).commit();
    }
}
