package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.activity.habit.HabitModel;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.view.CustomTitleView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Quitting a habit plan (absent from the sources; written from its caller, the habit home's task
 * page, which opens it with the plan and the quit request's isDel flag, and from HabitModel's quit
 * request). The user may give a reason in words; confirming sends the request (no listed reasons:
 * the reason list's fields stand nowhere), and once it goes through the plan's reminders are
 * cancelled and the screen closes.
 */
public class HabitDelectActivity extends BaseMVPActivity {

    private HabitPlanBean habitPlan;
    private int isDel;
    private HabitModel habitModel;
    private EditText otherReasonEt;

    public static void to(Context context, HabitPlanBean habitPlan, int isDel) {
        Intent intent = new Intent(context, HabitDelectActivity.class);
        intent.putExtra("habitPlan", habitPlan);
        intent.putExtra("isDel", isDel);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_habit_delect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        habitPlan = (HabitPlanBean) getIntent().getSerializableExtra("habitPlan");
        isDel = getIntent().getIntExtra("isDel", 0);
        habitModel = new HabitModel();
        ((CustomTitleView) findViewById(R.id.title)).setTitleText(getString(R.string.habit_delete_title));
        otherReasonEt = findViewById(R.id.et_other_reason);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePlan();
            }
        });
    }

    private void deletePlan() {
        if (habitPlan == null) {
            return;
        }
        showLoadDialog(false);
        habitModel.deletePlan(habitPlan.getId(), "", otherReasonEt.getText().toString(), isDel).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                if (value) {
                    habitModel.cancelTaskAlarms(habitPlan);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadDialog();
                showToast("退出计划失败，请重试");
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
            }
        });
    }
}
