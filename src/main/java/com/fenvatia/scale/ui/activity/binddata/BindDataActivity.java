/*
 * Hosts the account-binding screen, showing a RecyclerView of BindDataAdapter rows that a
 * BindDataPresenter fills. The presenter is created in createPresenter and builds the row list,
 * which it pushes back through refreshData. Row callbacks (onBind, onUnBind) are forwarded to the
 * presenter unchanged. The presenter calls back into this activity for toasts, the loading dialog
 * and the already-bound dialog. Its EventBus registration starts in presenter.init, which initView
 * calls, and ends in onDestroy, so those two calls bracket its lifetime.
 */
package com.fenvatia.scale.ui.activity.binddata;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import account.bind.BindAccountItem;
import com.fenvatia.haoqing.ui.activity.bindaccount.BindAccountAdapter;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;

import logging.Logger;

public class BindDataActivity extends BaseMVPActivity implements BindDataContract.View2, BindDataAdapterItem.BindListener {

    private BindDataAdapter adapter;
    /**
     * Holds the same object that createPresenter returns, typed as the contract so this view can
     * call init, bind, unbind and destroy on it.
     */
    private BindDataContract.Presenter presenter;
    @BindView(R.id.bind_account_rcy)
    RecyclerView recyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_data;
    }

    @Override
    public Context getAppContext() {
        return BindDataActivity.this;
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new BindDataPresenter(this);
        return presenter;
    }

    /**
     * Must run after ButterKnife has filled recyclerView and after createPresenter has assigned
     * presenter, or the first dereference throws NullPointerException. The adapter receives this
     * activity as its BindListener. presenter.init comes last so the list it pushes lands in an
     * adapter that is already attached.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BindDataAdapter(BindDataActivity.this, this);
        // The divider is built from 0.5 dp and 15 dp converted to pixels and drawn in
        // new_bg_color.
        recyclerView.addItemDecoration(new BindAccountAdapter.DividerDecoration(DensityUtils.dpToPx(0.5f),DensityUtils.dpToPx(15.0f), getResources().getColor(R.color.new_bg_color)));
        recyclerView.setAdapter(adapter);
        presenter.init();
    }

    public static void to(Context context) {
        context.startActivity(new Intent(context, BindDataActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        // The binding searches the window's decor view for bind_account_rcy, so the layout from
        // getLayoutId must already be set. It must also come before initView, which uses
        // recyclerView.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from EventBus so bind-state events stop reaching this finished
        // screen.
        presenter.destroy();
    }

    @Override
    public void refreshData(ArrayList<BindAccountItem> list) {
        // The presenter calls this with a freshly built list on init and when a bind-state event
        // differs from the previous one.
        adapter.setData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to AccountLogicManager so an account flow started from this screen
        // can complete; this activity does not inspect the codes itself.
        AccountLogicManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showBindToast(String message) {
        Logger.info("dev_a1", "showBindToast:" + message);
        showToast(message);
    }

    @Override
    public void showLoadDialog() {
        // The contract's no-argument form maps to the base class dialog with false passed through.
        showLoadDialog(false);
    }

    @Override
    public void hindLoadDialog() {
        hideLoadDialog();
    }

    /**
     * 显示此账号已经绑定过其他account的提示框
     */
    @Override
    public void showAlreadyBind(int type) {
        // keep_str fills the single placeholder in the title and both placeholders in the message.
        String keepText = getResources().getString(R.string.keep_str);
        ConfirmDialog alreadyBindDialog = new ConfirmDialog(this,
                String.format(getResources().getString(R.string.bind_account_already_bind_dialog_title), keepText),
                String.format(getResources().getString(R.string.bind_account_already_bind_dialog_message), keepText, keepText));
        // The "sure" button only dismisses; the positive button opens a web page in WebActivity
        // and then dismisses.
        alreadyBindDialog.setNegativeButton(
                StringUtils.getString(R.string.sure, this),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        alreadyBindDialog.setPositiveButton(getResources().getString(R.string.bind_third_has_bind_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        WebActivity.toActivity(BindDataActivity.this, "https://www.vendor.example/others/app-logout/");
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        // Events can arrive while the activity is closing, and a dialog shown on a finishing
        // activity's window can fail to attach, so showing is skipped then.
        if (!isFinishing()) {
            alreadyBindDialog.show();
        }
    }

    @Override
    public void onBind(int type) {
        // Both row callbacks are relayed unchanged; the presenter decides what binding or
        // unbinding does.
        presenter.bind(type);
    }

    @Override
    public void onUnBind(int type, UserBase userBase) {
        presenter.unbind(type, userBase);
    }
}
