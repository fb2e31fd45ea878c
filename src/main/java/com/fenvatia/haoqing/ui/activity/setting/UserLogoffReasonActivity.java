/*
 * Lets the user pick reasons for closing the account before going on to the confirmation screen.
 * onCreate shows a loading dialog and fetches the reason list. On success, each reason plus an
 * appended "other" entry becomes a checkbox row. Every checkbox change and every edit of the
 * free-text field recomputes whether commit is enabled. Commit sends the comma-joined checked ids,
 * plus the free text when that field is showing, to UserLogoffComfirmActivity.to.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import com.fenvatia.haoqing.account.export.AccountEvents;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.account.databinding.ActivitySettingUserLogoffReasonBinding;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import app.confirm.YesNoDialogs;

import io.reactivex.disposables.Disposable;

import java.util.List;

import app.logoff.LogoffReasonRepository;

import observer.HttpObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util7.StatusBarUtils;

import app.date.StringUtil;

/**
 * Implements TextWatcher itself so it can watch the other-reason field without a separate listener
 * object.
 */
public class UserLogoffReasonActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivitySettingUserLogoffReasonBinding>
        implements TextWatcher  {

    public TextView commitButton;
    public EditText otherReasonEditText;
    /**
     * Subscription to the reason request, kept so onDestroy can dispose it if the activity closes
     * before the response arrives.
     */
    private Disposable reasonDisposable;

    @Override
    public BasePresenter2 createPresenter() {
        // There is no presenter; the screen calls the repository directly.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        EventBus.getDefault().register(this);

        // The dialog stays up until loadReasons gets either a response or an error, and both of
        // those paths hide it.
        showLoadDialog(false);
        commitButton = ((ActivitySettingUserLogoffReasonBinding) getBinding()).commitReasonBtn;
        commitButton.setOnClickListener(this::onClickEvent);
        otherReasonEditText = ((ActivitySettingUserLogoffReasonBinding) getBinding()).otherReasonEt;
        loadReasons();
        // Starts disabled because nothing is checked yet; commitButton must be bound above first
        // or this call would hit a null field.
        updateSubmitState(false);
        otherReasonEditText.addTextChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (reasonDisposable != null) reasonDisposable.dispose();
    }

    private void showBindPhoneTips() {
        YesNoDialogs.Companion.showYesNoThen(com.fenvatia.haoqing.base.view.R.string.tips,
                com.fenvatia.haoqing.account.R.string.check_bind_phone_tips,
                com.fenvatia.haoqing.account.R.string.btnYes, new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    @Subscribe
    public void onBindPhoneSucc(AccountEvents.BindPhoneSuccessEvent event) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the other-reason field is watched, so while it has text the button is enabled no
        // matter which boxes are checked.
        updateSubmitState(StringUtil.hasValue(s.toString()));
    }

    @SensorsDataInstrumented
    public void onClickEvent(View v) {
        if (v.getId() == com.fenvatia.scale.R.id.commit_reason_btn) {
            String reasonids = getSelectedReasonIds();
            // Free text is sent only while the other box is checked, since that is what makes the
            // field visible; otherwise an empty string goes through.
            String otherReason = otherReasonEditText.getVisibility() == View.VISIBLE
                    ? otherReasonEditText.getText().toString() : "";
            Log.d("jdoe1", "reasonids:" + reasonids + " otherReason:" + otherReason);
            // For example, checking reasons 3 and 7 plus other sends "3,7" along with the typed
            // text.
            UserLogoffComfirmActivity.to(UserLogoffReasonActivity.this, reasonids, otherReason);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public final void loadReasons() {
        LogoffReasonRepository repository = new LogoffReasonRepository();
         repository.getLogoffReasons()
                 .subscribe(new HttpObserver<HttpResponse<List<ReasonItemBean>>>() {
                     @Override
                     public void onSubscribe(Disposable disposable) {
                         reasonDisposable = disposable;
                     }

                     @Override
                     public void onError(Throwable e) {
                         // On failure the dialog is hidden and the error logged, but no rows are
                         // added, so the commit button stays disabled.
                         hideLoadDialog();
                         Log.e("jdoe1", "getReasonByHttp e:" + e.getMessage());
                     }

                     @Override
                     public void onComplete() {

                     }

                     @Override
                     public void onNext(HttpResponse<List<ReasonItemBean>> result) {
                         hideLoadDialog();
                         // A response without data leaves the container empty and only logs the
                         // result.
                         if (result.getData() != null) {
                             showReasons(UserLogoffReasonActivity.this, result.getData());
                         } else {
                             Log.d("jdoe1", "getReasonByHttp onNext:" + result.getResult().toString());
                         }
                     }
                 });

    }

    /**
     * Walks every row in the container, assuming each child is a ReasonItemview, and joins the
     * checked ids with commas in row order, leaving out the other entry. With rows 3, 7 and -1 all
     * checked the result is "3,7"; with nothing checked it is empty.
     */
    public final String getSelectedReasonIds() {
        LinearLayout container = findViewById(com.fenvatia.scale.R.id.logoff_container);
        StringBuffer sBuffer = new StringBuffer();
        for (int i=0; i<container.getChildCount(); i++) {
            ReasonItemview itemview = (ReasonItemview) container.getChildAt(i);
            if (itemview.getIdcheckbox().isChecked()) {
                int reasonid = itemview.getItemBean().getId();
                if (reasonid != -1) {
                    if (sBuffer.length() > 0) sBuffer.append(",");
                    sBuffer.append(reasonid);

                }
            }
        }
        return sBuffer.toString();
    }

    public static void showReasons(final UserLogoffReasonActivity context, List<ReasonItemBean> reasons) {
        context.addReasonViews(reasons);
    }

    public final void addReasonViews(List<ReasonItemBean> reasons) {
        LinearLayout container = findViewById(com.fenvatia.scale.R.id.logoff_container);
        // id -1 marks the free-text "other" entry
        reasons.add(new ReasonItemBean(-1, "其他"));
        // The append above changes the caller's list, so that list must accept add, and it puts
        // the other row last.
        for (ReasonItemBean bean : reasons) {
            container.addView(new ReasonItemview(getBaseContext(), bean, (buttonView, isChecked) -> {
                // First enables commit if any real reason is checked; if the other field is
                // visible, the second check overrides that, so reason 3 checked plus an empty
                // other field ends disabled.
                updateSubmitState(StringUtil.hasValue(getSelectedReasonIds()));
                if (bean.getId() == -1) {
                    otherReasonEditText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
                if (otherReasonEditText.getVisibility() == View.VISIBLE) {
                    updateSubmitState(StringUtil.hasValue(otherReasonEditText.getText().toString()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }));
        }
    }

    public final void updateSubmitState(boolean canSubmit) {
        commitButton.setEnabled(canSubmit);
        // Dims the button to half opacity while it is disabled.
        commitButton.setAlpha(canSubmit ? 1.0f : 0.5f);
    }
}
