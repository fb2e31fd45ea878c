/*
 * Shows the running screen by placing a fresh RunMainFragment into the content container after
 * setting a light status bar, and finishes when a RunBooleanPair event arrives on the main thread;
 * toActivity launches it from a given context.
 */
package com.fenvatia.runningmodule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.databinding.RunMainActivityBinding;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunMainActivity extends BaseMVPViewBindingActivity<RunMainPresenter, RunMainActivityBinding> {

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, RunMainActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFinishMedalEvent(RunningEventBusIds.RunBooleanPair event) {
        // The pair's values are never read, so any non-null event closes this screen.
        if (null != event) {
            finish();
        }
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLight(this, true);

        RunMainFragment runMainFragment = RunMainFragment.newInstance();
        // replace swaps out whatever the container holds, including a fragment restored from
        // savedInstanceState, for a new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, runMainFragment).commit();
    }
    @Override
    public RunMainPresenter createPresenter() {
        // Hands the base class no presenter.
        return null;
    }
}
