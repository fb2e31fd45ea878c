/*
 * Sets the status bar mode, inflates activity_walk and adds a RunMapFragment into walk_fragment on
 * first creation only.
 */
package com.fenvatia.scale.ui.activity.pedometer;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import running.map.RunMapFragment;

/**
 * Hosts the running map (running.map.RunMapFragment) in the same activity_walk container that WalkActivity uses.
 */
public class RunningMapActivity extends FenvatiaBaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        setContentView(R.layout.activity_walk);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would put a second map in the container.
        if (savedInstanceState == null) {
            final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
            beginTransaction.add(R.id.walk_fragment, new RunMapFragment());
            beginTransaction.commit();
        }
    }

}
