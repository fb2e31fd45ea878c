/*
 * Hosts the moments feed. It sets a transparent full-screen status bar and places a
 * MomentsFragment into the moments_content container. It has no presenter of its own, since
 * createPresenter returns null.
 */
package com.fenvatia.haoqing.community.moments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import app.util7.StatusBarUtils;

@Route(path = "/communitymodule/activity/momenthome")
public class MomentsHomeActivity extends BaseMVPActivity {

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    static public void start(Context context) {
        Intent intent = new Intent(context, MomentsHomeActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_moments_home;
    }

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists; true is passed here, where the
        // full-screen video screen passes false.
        StatusBarUtils.setFullScreenTransparent(this, true);
        if (savedInstanceState == null) {
            MomentsFragment mf = new MomentsFragment();
            // This runs only on first creation; on recreation the restored MomentsFragment
            // is kept.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.moments_content, mf)
                    .commit();
        }
    }

}
