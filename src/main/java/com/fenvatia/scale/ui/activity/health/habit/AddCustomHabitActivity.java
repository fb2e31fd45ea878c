/*
 * Screen where the user names a custom habit, picks an item from a four-column grid and saves both
 * to the server. Each edit to the name field re-checks the save button, so saving is possible only
 * with a non-empty name. Saving shows a loading dialog and calls HealthModel.addCustomHabit with
 * the field text and the adapter's selected item. On success it posts AddCustomHabitEvent, which
 * makes HabitAddCustomFragment reload its list, and then closes. Back presses never close the
 * screen directly; they open a confirmation dialog.
 */
package com.fenvatia.scale.ui.activity.health.habit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.LimitTextWatcher;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.HabitCardBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class AddCustomHabitActivity extends BaseMVPActivity {
    /**
     * These view fields are filled in by AddCustomHabitActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ed_habit_name)
    EditText mHabitNameEd;
    @BindView(R.id.tv_save)
    TextView mHabitSaveTv;

    private CustomHabitAdapter habitAdapter;

    /**
     * Starts the screen from the given Context without extras, because the screen needs no input
     * data.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, AddCustomHabitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_habit_add_custom;
    }

    /**
     * There is no presenter; this screen calls HealthModel directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * This replaces the default back behaviour, so back never finishes the activity unless the
     * user confirms in showExitConfirmDialog.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmDialog();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4)); // 设置每行4列
        // The adapter holds the user's grid choice, which submitCustomHabit later reads through
        // getSelectedItem.
        habitAdapter = new CustomHabitAdapter( this);
        recyclerView.setAdapter(habitAdapter);

        init();
    }

    private void init() {
        StatusBarUtil.setTranslucentStatusBar(this);
        StatusBarUtil.setStatusBarDarkMode(this, true);

        // The watcher receives the field, true and 12. Every input change re-runs
        // refreshSaveButtonState, and onOverLimit is left empty, so nothing extra happens when
        // that callback fires.
        mHabitNameEd.addTextChangedListener(new LimitTextWatcher(mHabitNameEd, true, 12, new LimitTextWatcher.LimitCallback() {
            @Override
            public void onOverLimit(int len) {
            }

            @Override
            public void onInputChanged() {
                refreshSaveButtonState();
            }
        }));
        // Called once up front so the button starts disabled while the field is empty, before any
        // typing event arrives.
        refreshSaveButtonState();
    }

    /**
     * Enables save only for a non-empty name. For example, an empty field makes isEmpty true and
     * disables the button, while typing "Run" enables it.
     */
    private void refreshSaveButtonState() {
        String foodName = mHabitNameEd.getText().toString();
        mHabitSaveTv.setEnabled(!StringUtils.isEmpty(foodName));
    }


    @OnClick(R.id.tv_save)
    void saveDiet() {
        // Only taps that ClickUtils accepts for the tv_save id reach submitCustomHabit; any other
        // tap returns without sending anything.
        if (!ClickUtils.isSingleClick(R.id.tv_save)) {
            return;
        }
        submitCustomHabit();
    }

    private void submitCustomHabit() {
        // Opens the loading dialog only if it is not already showing, so a second submit does not
        // stack dialogs.
        if (!isShowLoadDialog()) {
            showLoadDialog(false);
        }

        HealthModel habitRepository = new HealthModel();
        // Sends the current field text and the grid selection. The HabitCardBean in the response
        // is never read; only a successful answer matters.
        habitRepository.addCustomHabit(mHabitNameEd.getText().toString(), habitAdapter.getSelectedItem())
                .subscribe(new ContextSubscriber<HttpResponse<HabitCardBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<HabitCardBean> habitCardBeanHttpResponse) {
                        super.onNext(habitCardBeanHttpResponse);
                        showToast(getResources().getString(R.string.add_food_success));
                        // Subscribers such as HabitAddCustomFragment reload page 1 when they
                        // receive this event, and then this screen closes.
                        EventBus.getDefault().post(new HabitEvents.AddCustomHabitEvent());
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Errors are left to ContextSubscriber; the screen stays open with the input
                    // intact, so the user can try again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * Confirming finishes the activity, and cancelling only dismisses the dialog and keeps the
     * input. Both buttons report the click to SensorsDataAutoTrackHelper after dismissing.
     */
    private void showExitConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this,
                getResources().getString(R.string.health_diet_add_custom_exit_title),
                getResources().getString(R.string.health_diet_add_custom_exit_message));
        confirmDialog.setRightButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        confirmDialog.setLeftButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Skips showing the dialog when the activity is already finishing, because a dialog cannot
        // attach to a window that is going away.
        if (isFinishing()) {
            return;
        }
        confirmDialog.show();
    }
}
