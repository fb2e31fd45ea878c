/*
 * Shows a screen whose only exit is the tv_back button, which finishes it, because the system back
 * key is ignored. When launched with module "sport", the button label is switched to the
 * feedback_return_course string; any other value, or no value, keeps the layout's own text.
 */
package com.fenvatia.scale.ui.activity.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.utils.common.StringUtils;

public class FeedbackSuccActivity extends BaseMVPActivity {
    @BindView(R.id.tv_back)
    TextView mBackTv;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_succ;
    }

    /**
     * module is optional, and only the exact string "sport" changes what the screen shows.
     */
    public static void to(Context context, String module) {
        Intent intent = new Intent(context, FeedbackSuccActivity.class);
        intent.putExtra("module", module);
        context.startActivity(intent);
    }

    /**
     * This is the only way out of the screen, since onBackPressed is overridden with an empty
     * body.
     */
    @OnClick(R.id.tv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        //禁止屏蔽 不可点击back键返回
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.setStatusBarMode(this, true);
        String module = getIntent().getStringExtra("module");
        // The comparison is exact and case-sensitive, so a value like "Sport" keeps the default
        // label.
        if (StringUtils.isNotEmpty(module) && module.equals("sport")) {
            mBackTv.setText(getResources().getString(R.string.feedback_return_course));
        }
    }
}
