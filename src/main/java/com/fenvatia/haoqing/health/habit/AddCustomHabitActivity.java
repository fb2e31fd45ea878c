/*
 * Screen for creating a custom habit from a name and a color picked in a four-column grid of
 * swatches. The name field's length is capped by a watcher set to 12. onCreate binds the views and
 * the color adapter, then init sets up the status bar and the text watcher. Tapping save sends the
 * typed name and the adapter's selected color to HealthRepository. On success it posts a
 * CustomHabitAddEvent and closes, and a back press always goes through a confirmation dialog
 * instead of closing straight away.
 */
package com.fenvatia.haoqing.health.habit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.HabitCardBean;
import com.fenvatia.haoqing.health.databinding.ActivityHealthHabitAddCustomBinding;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.util7.MaxLengthTextWatcher;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.date.StringUtil;

public class AddCustomHabitActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthHabitAddCustomBinding> {

    public RecyclerView recyclerView;
    public EditText editHabitName;
    public TextView saveView;
    /**
     * Holds the color selection that submitHabit reads; it is created in onCreate, so it is null
     * before then.
     */
    public HabitAddCustomColorAdapter colorAdapter;

    public static void to(Context context){
        context.startActivity(new Intent(context, AddCustomHabitActivity.class));
    }

    /**
     * No presenter is used here; saving calls HealthRepository directly from submitHabit.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = getBinding().recyclerView;
        editHabitName = getBinding().edHabitName;
        saveView = getBinding().tvSave;
        saveView.setOnClickListener(this::onSaveClick);
        // Four columns, so the twelve swatches the color adapter supplies lay out as three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        colorAdapter = new HabitAddCustomColorAdapter(this);
        recyclerView.setAdapter(colorAdapter);
        // Runs after the fields above are assigned, because init and updateSaveButton read
        // editHabitName and saveView.
        init();
    }

    private void init() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        // The watcher is built with a limit of 12; only its onLimitReached callback re-checks the
        // save button, and the remaining-count callback does nothing.
        editHabitName.addTextChangedListener(new MaxLengthTextWatcher(editHabitName, true, 12, new MaxLengthTextWatcher.InputLimitListener() {
            @Override
            public void onLimitReached() {
                AddCustomHabitActivity.this.updateSaveButton();
            }

            @Override
            public void onRemainingCountChanged(int remainingCount) {
            }
        }));
        // Sets the starting enabled state from the field's current text, so save starts disabled
        // while the field is empty.
        updateSaveButton();
    }

    // Save is only enabled once a habit name has been entered
    private void updateSaveButton() {
        saveView.setEnabled(!StringUtil.isNullOrEmpty(editHabitName.getText().toString()));
    }

    /**
     * Replaces the default back behavior: the activity closes only if the user confirms in the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void confirmExit(){
        YmDialogYesNo ymDialogYesNo =
                new YmDialogYesNo(this, getResources().getString(R.string.health_diet_add_custom_exit_title),
                        getResources().getString(R.string.health_diet_add_custom_exit_message));

        // Confirm dismisses the dialog and then finishes the activity, which drops the unsaved
        // habit.
        ymDialogYesNo.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure),
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        ymDialogYesNo.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel),
                (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
        // The dialog is built first but not shown if the activity is already finishing, since
        // showing a dialog on a finishing activity's window can fail.
        if (isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }

    @SensorsDataInstrumented
    public void onSaveClick(View view) {
        // The helper decides per view id whether this tap may go ahead. When it refuses, nothing
        // is submitted, but the click is still tracked below.
        if (TouchAreaHelper.tryAcquireDefault(R.id.tv_save)) {
            submitHabit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void submitHabit() {
        // Sends the current name text and the hex string of the selected swatch, which is the
        // first swatch unless the user tapped another.
        new HealthRepository().saveHabitCustom2(editHabitName.getText().toString(), colorAdapter.getSelectedColor())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HabitCardBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<HabitCardBean> openDietCamp) {
                        super.onNext(openDietCamp);
                        hideLoadDialog();
                        showToast(getResources().getString(R.string.add_food_success));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new HealthEvents.CustomHabitAddEvent());
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Hides the loading dialog before handing the error on to the base observer.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadDialog(false);
                    }
                });
    }
}
