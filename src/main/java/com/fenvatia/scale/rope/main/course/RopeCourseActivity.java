/*
 * Hosts the course screen by placing a RopeCourseFragmet into course_fragment_layout when the
 * activity is created. showFragment swaps the visible fragment by hiding the current one and then
 * adding the requested one, or showing it again if it was added before. createPresenter returns
 * null, so this activity has no presenter.
 */
package com.fenvatia.scale.rope.main.course;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class RopeCourseActivity extends BaseMVPActivity {

    private FragmentManager fragmentManager;
    /**
     * The fragment currently shown, remembered so the next showFragment call can hide it.
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        showFragment(R.id.course_fragment_layout, new RopeCourseFragmet());
    }

    public void showFragment(int viewPagerId, Fragment newFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != currentFragment) {
            transaction.hide(currentFragment);
        }
        // The tag is the class name, so each fragment class is added at most once; when one is
        // found, the newFragment argument is dropped and the existing instance is shown instead.
        Fragment fragment = fragmentManager.findFragmentByTag(newFragment.getClass().getName());
        if (null == fragment) {
            //fragment还没add过，先add
            transaction.add(viewPagerId, newFragment, newFragment.getClass().getName());
            currentFragment = newFragment;
        } else {
            //fragment add过了但被隐藏了，show出来
            currentFragment = fragment;
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_course;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

}
