/*
 * Hosts the running home screen: a full-screen transparent activity whose whole content is a
 * RunMainFragment, opened through toActivity or the router path on the class. It closes itself
 * when a FlagHolder.CheckState event arrives on the main thread.
 */
package com.fenvatia.haoqing.running.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.databinding.RunMainActivityBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import app.compose.stability.FlagHolder;
import app.pritarel.RunMainFragment;
import app.pritarel.RunningHomePresenterImpl;
import app.util7.StatusBarUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import jalderio.JaldeRioConfig;

@Route(path = "/runmodule/activity/runningmain")
public class RunMainActivity extends BaseMVPViewBindingActivity<RunningHomePresenterImpl, RunMainActivityBinding> {

    /**
     * Returns without starting anything when JaldeRioConfig.showOfflineToastIfNeeded reports true,
     * so callers need no offline check of their own.
     */
    public static void toActivity(Context context) {
        if (JaldeRioConfig.showOfflineToastIfNeeded(context)) {
            return;
        }
        Intent intent = new Intent(context, RunMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Any non-null CheckState finishes the activity; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFinishMedalEvent(FlagHolder.CheckState event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public RunningHomePresenterImpl createPresenter() {

        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The offline check runs only on a fresh start; when the system recreates the activity
        // with saved state, it rebuilds the screen without checking.
        if (savedInstanceState == null && JaldeRioConfig.showOfflineToastIfNeeded(this)) {
            finish();
            return;
        }
        StatusBarUtils.setFullScreenTransparent(this, true);
        RunMainFragment fragment = RunMainFragment.newInstance();
        // replace rather than add, so a fragment already restored into R.id.content is
        // swapped out, not stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
