package com.fenvatia.scale.ui.activity.pedometer;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarHelper;
import com.fenvatia.scale.ui.base.BaseActivity;

/**
 * Hosts RunningMapFragment in the same activity_walk container that WalkActivity uses.
 */
public class RunningMapActivity extends BaseActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this);
        setContentView(R.layout.activity_walk);
        final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.walk_fragment, new RunningMapFragment());
        beginTransaction.commit();
    }

}
