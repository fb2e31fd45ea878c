/*
 * Hosts HotgroupSelfClockFragment in the content container and registers itself with ActivityStack
 * on creation. The back key first lets the fragment close an open popup, and finishes the activity
 * only when no popup was showing.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class HotgroupSelfClockActivity extends FenvatiaBaseActivity {

    private HotgroupSelfClockFragment clockFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_clock_list);

        clockFragment = new HotgroupSelfClockFragment();
        // A new fragment replaces whatever R.id.content holds on every onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, clockFragment).commit();

    }

    @Override
    public void onBackPressed() {
        if (!clockFragment.closePopupIfShowing()) {
            finish();
        }
    }

}
