package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomTitleView;

/**
 * The habit plan's home of the older version (absent from the sources; written from its callers:
 * the plan preview and the add menu open it with to(), its task page sets the title to the plan's
 * name). It shows the title bar over the plan's task page.
 */
public class HabitHomeActivity extends BaseMVPActivity {

    private CustomTitleView titleView;

    public static void to(Context context) {
        context.startActivity(new Intent(context, HabitHomeActivity.class));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_habit_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.title);
    }

    public void setTitleText(String title) {
        titleView.setTitleText(title);
    }
}
