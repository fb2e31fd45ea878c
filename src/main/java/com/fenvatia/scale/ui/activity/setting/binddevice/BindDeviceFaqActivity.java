/*
 * Restyles the inherited forum-style screen as the bind-device FAQ page. After the parent's
 * onCreate runs, it switches the status bar mode, turns the root view grey and makes the title bar
 * transparent, with an empty title, a dark back arrow and black title text.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.os.Bundle;
import android.view.ViewGroup;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class BindDeviceFaqActivity extends BBSActivity {
    private final String tag = "BindDeviceFaqActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so the parent can set up the screen whose views are looked up and restyled
        // below.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        ViewGroup  viewGroup    = (ViewGroup) findViewById(R.id.main_bbs_iew);
        viewGroup.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        findViewById(R.id.bbs_divider_line);
        CustomTitleView customTitleView = (CustomTitleView) findViewById(R.id.title);
        customTitleView.setTitleResource("");
        customTitleView.setBackIconDrawable(getResources().getDrawable(R.drawable.btn_title_g_back));
        customTitleView.setTitleColor(getResources().getColor(R.color.black));

        customTitleView.setTitleBgColor(getResources().getColor(R.color.alpha));
    }

}
