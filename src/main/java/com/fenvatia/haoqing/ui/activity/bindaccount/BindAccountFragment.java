/*
 * Hosts the bind-account screen and plays the view role for BindAccountPresenter. onCreate
 * installs the presenter before the base onCreate runs. onViewCreated wires the RecyclerView with
 * the adapter and divider, then calls init, which pushes the first list and subscribes to events.
 * onDestroy stops the presenter listening and clears the adapter. Both dialog methods first close
 * the loading dialog, then pick a platform name from the register type and build a two-button
 * dialog. One button only closes it; the other opens a web page. The loading dialog is created on
 * first use and reused.
 */
package com.fenvatia.haoqing.ui.activity.bindaccount;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.account.databinding.BindAccountActivityBinding;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.ui.dialog.YmDialogLoading;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.ArrayList;

import app.routing.WebViewNavigator;
import app.date.DensityUtils;
import app.date.StringUtil;

import account.bind.BaseBindingHiltFragment;
import account.bind.BindAccountItem;

import androidx.annotation.Keep;

@Keep
public class BindAccountFragment extends BaseBindingHiltFragment<BindAccountPresenter, BindAccountActivityBinding> implements BindAccountContract.BindAccountView {


    /**
     * Taken from the view binding in onViewCreated.
     */
    public RecyclerView recyclerView;
    /**
     * Created in onViewCreated, so onDestroy relies on the view having been created.
     */
    public BindAccountAdapter adapter;
    /**
     * Created lazily by showLoadDialog and reused after that.
     */
    public YmDialogLoading loadingDialog;

    public static BindAccountFragment newInstance() {
        return new BindAccountFragment();
    }

    @Override
    public void showAccounts(ArrayList<BindAccountItem> info) {
        // info must not be null because toString is called on it.
        Log.d("lena ", " BindAccountFragment refreshData =  " + info.toString());
        adapter.refreshData(info);
    }

    @Override
    public void showAlreadyRegisteredDialog(int what_register_type) {
        // 弹窗
        dismissLoadDialog();

        // The WeChat name is the default for any type that is neither QQ nor Weibo.
        String tmpTitle = getResources().getString(R.string.thrid_weixin);
        if (what_register_type == EnumRegisterType.QQ_REGITSTER.getVal()) {
            tmpTitle = getResources().getString(R.string.tencentqq);
        } else if (what_register_type == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            tmpTitle = getResources().getString(R.string.sinaweibo);

        }
        // The title and message templates each take the platform name once.
        String title = String.format(getResources().getString(R.string.bind_account_already_register_dialog_title),
                tmpTitle);
        String message = String.format(getResources().getString(R.string.bind_account_already_register_dialog_message),
                tmpTitle);
        YmDialogYesNo dialogYesNo = new YmDialogYesNo(getActivity(),
                title, message);

        // This button only closes the dialog; the click is reported to the tracking helper after
        // dismissing.
        dialogYesNo.setBtnNoText(StringUtil.getStringRes(com.fenvatia.haoqing.base.view.R.string.sure, getActivity()), (dialog, which) -> {
           dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        dialogYesNo.setBtnYesText(getResources().getString(R.string.bind_phone_has_bind_yes), (dialog, which) -> {
          // Opens a web page in the app's web view before closing the dialog.
          WebViewNavigator.openMain(getActivity(), "https://www.scaleapp.example/others/app-logout/");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        // getActivity is null once the fragment is detached, so this method needs an attached
        // fragment; a finishing activity skips the dialog.
        if (!getActivity().isFinishing()){
            dialogYesNo.show();
        }
    }


    @Override
    public void dismissLoadDialog() {
        // Dismisses only a dialog that exists, is showing and belongs to an activity that is not
        // finishing.
        if (loadingDialog != null && loadingDialog.isShowing() && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Context getAppContext() {
        // Gives the adapter and the dp conversions a context that outlives the activity.
        return getActivity().getApplicationContext();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is set before the base onCreate so mPresenter already exists when the base
        // class runs.
        setPresenter(new BindAccountPresenter(this));
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops result events from reaching this view, then the adapter
        // unregisters each row holder.
        mPresenter.destroy();
        adapter.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = getBinding().bindAccountRcy;
        adapter = new BindAccountAdapter(getAppContext());
        // The 0.5dp divider height and the 14dp left offset are converted to pixels for
        // DividerDecoration.
        int mDivideHeight = DensityUtils.dpToPx(getAppContext(), 0.5f);
        int mDivideLeftOffset = DensityUtils.dpToPx(getAppContext(), 14);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new BindAccountAdapter.DividerDecoration(mDivideHeight, mDivideLeftOffset, getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.new_bg_color)));
        // Comes last because init calls showAccounts, which needs the adapter already set.
        mPresenter.init();
    }

    @Override
    public void showAlreadyBoundDialog(int what_register_type) {
        // 弹窗
        dismissLoadDialog();
        String tmpTitle = getResources().getString(R.string.thrid_weixin);
        if (what_register_type == EnumRegisterType.QQ_REGITSTER.getVal()) {
            tmpTitle = getResources().getString(R.string.tencentqq);
        } else if (what_register_type == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            tmpTitle = getResources().getString(R.string.sinaweibo);
        }
        String title = String.format(getResources().getString(R.string.bind_account_already_bind_dialog_title),
                tmpTitle);
        // This message template takes the platform name twice.
        String message = String.format(getResources().getString(R.string.bind_account_already_bind_dialog_message), tmpTitle, tmpTitle);

        YmDialogYesNo dialogYesNo = new YmDialogYesNo(getActivity(), title, message);

        dialogYesNo.setBtnNoText(StringUtil.getStringRes(com.fenvatia.haoqing.base.view.R.string.sure, getActivity()), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        dialogYesNo.setBtnYesText(getResources().getString(R.string.bind_third_has_bind_yes), (dialog, which) -> {
            // This button opens a different web page from the one in the already-registered
            // dialog.
            WebViewNavigator.openMain(getActivity(), "https://www.scaleapp.example/others/untying/");
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        if (!getActivity().isFinishing()){
            dialogYesNo.show();
        }
    }

    @Override
    public void showLoadDialog() {
        if (loadingDialog == null) {
            // Built with getContext on first call and kept for later calls.
            loadingDialog = new YmDialogLoading.Builder(getContext())
                    .build(false);
        }
        // A failure to show is logged with an empty tag and swallowed, so the screen continues
        // without the loading indicator.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            Log.e("", "" + e.toString());
        }
    }

    @Override
    public void showToast(String meg) {
        // Public implementation of the contract method that forwards to the base fragment.
        super.showToast(meg);
    }
}
