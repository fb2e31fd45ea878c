/*
 * Puts a WalkFragment in the walk_fragment container on first creation. showChangeFragment
 * replaces it with a WalkChangeFragment tagged "change", which onCreate looks up again after
 * recreation. Back closes the activity unless the run mode is 2 and a change fragment is known; in
 * that case the change fragment handles back itself.
 */
package com.fenvatia.scale.ui.activity.pedometer;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.logic.pedometer.RunModeManager;
import com.fenvatia.scale.preference.FeaturePreferences;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class WalkActivity extends FenvatiaBaseActivity
{
    private WalkFragment walkFragment;
    private WalkChangeFragment changeFragment;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        this.setContentView(R.layout.activity_walk);
        if (savedInstanceState == null) {
            final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
            this.walkFragment = new WalkFragment();
            beginTransaction.add(R.id.walk_fragment, this.walkFragment);
            beginTransaction.commit();
        } else {
            // This is null when the change fragment was never shown before recreation.
            this.changeFragment = (WalkChangeFragment) this.getSupportFragmentManager().findFragmentByTag("change");
        }
        // Written on every creation, recreation included.
        FeaturePreferences.getInstance(this).put("FEATURE_PEDOMETER", Boolean.valueOf(false));
    }
    
    public void showChangeFragment() {
        this.changeFragment = new WalkChangeFragment();
        final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
        // Each call makes a new instance and adds no back-stack entry, so leaving the change
        // fragment is left to its goBack through handleBack.
        beginTransaction.replace(R.id.walk_fragment, this.changeFragment, "change");
        beginTransaction.commit();
    }
    
    @Override
    public void onBackPressed() {
        this.handleBack();
    }
    
    private void handleBack() {
        // In mode 2 the change fragment handles back itself
        if (RunModeManager.getInstance(this.getApplicationContext()).getMode() == 2 && this.changeFragment != null) {
            this.changeFragment.goBack();
            return;
        }
        // Any other mode, or no change fragment, closes the activity.
        this.finish();
    }
}
