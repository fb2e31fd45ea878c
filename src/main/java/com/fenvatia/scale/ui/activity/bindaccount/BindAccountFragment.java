/*
 * Hosts the account-binding list as the view side of BindAccountPresenter. onCreate builds the
 * presenter. The first onCreateView inflates the layout, sets up the RecyclerView and calls
 * presenter.init(), which sends rows back through refreshData(). The other methods are presenter
 * callbacks: the loading dialog, toasts, and dialogs for an account already bound elsewhere or
 * already registered. onDestroy stops the presenter's EventBus subscription and clears the
 * adapter.
 */
package com.fenvatia.scale.ui.activity.bindaccount;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.scale.ui.activity.WebActivity;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.LoadingDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;

public class BindAccountFragment extends BaseFragment implements BleConnector.View2 {

    public static BindAccountFragment newInstance() {

        BindAccountFragment fragment = new BindAccountFragment();
        return fragment;
    }

    @BindView(R.id.bind_account_rcy)
    RecyclerView bind_account_rcy;

    /**
     * Serves as the RecyclerView's adapter. Rows arrive through setData() in refreshData(), and
     * clear() empties it in onDestroy().
     */
    protected ItemSpaceDecoration adapter;
    private BleConnector.Presenter presenter;
    private LoadingDialog loadDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The BindAccountPresenter constructor also calls setPresenter on this fragment, and both
        // calls happen before super.onCreate.
        presenter = new BindAccountPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so inflation, list setup and presenter.init()
        // run only for the first view of this instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bind_account_activity, container, false);
            setRootView(rootView);
            adapter = new ItemSpaceDecoration(getAppContext());
            // The divider is 0.5 dp tall and inset 14 dp. At density 3.0 that is 1.5 px and 42 px
            // before the utility's rounding.
            int spaceHeight = DensityUtil.dip2px(getAppContext(), 0.5f);
            int spaceLeft = DensityUtil.dip2px(getAppContext(), 14);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
            bind_account_rcy.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            bind_account_rcy.setAdapter(adapter);
            bind_account_rcy.addItemDecoration(new ItemSpaceDecoration.Builder(spaceHeight, spaceLeft, getResources().getColor(R.color.new_bg_color)));
            // init() builds the rows at once and hands them to refreshData(), so the adapter has
            // to be attached before this call.
            presenter.init();
        }

        return rootView;

    }

    @Override
    public Context getAppContext() {
        // getActivity() returns null once the fragment is detached, so this call then fails.
        return getActivity().getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events posted after this no longer reach the presenter.
        presenter.destroy();
        adapter.clear();
    }


    @Override
    public void refreshData(ArrayList<BindItem> items) {
        Log.d("mira ", " BindAccountFragment refreshData =  " + items.toString());
        adapter.setData(items);
    }

    @Override
    public void showAlreadyBind(int type) {
        // The bind attempt's loading dialog is closed first. The thrid_weixin label is the
        // fallback for any type other than the QQ and Weibo register types.
        hindLoadDialog();
        String typeStr = getResources().getString(R.string.thrid_weixin);
        if (type == EnumRegisterType.QQ_REGITSTER.getVal()) {
            typeStr = getResources().getString(R.string.tencentqq);
        } else if (type == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            typeStr = getResources().getString(R.string.sinaweibo);
        }
        // The title format uses the label once and the message format uses it twice.
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), String.format(getResources().getString(
                R.string.bind_account_already_bind_dialog_title), typeStr),
                String.format(getResources().getString(R.string.bind_account_already_bind_dialog_message)
                        , typeStr, typeStr));
        dialog.setNegativeButton(StringUtils.getString(R.string.sure, getActivity()),
                (dialogInterface, i) -> {
                     dialogInterface.dismiss();

                     SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }).setPositiveButton(getResources().getString(R.string.bind_third_has_bind_yes),
                (dialogInterface, i) -> {
                    // The positive button opens a help page in WebActivity. The negative button
                    // only closes the dialog.
                    WebActivity.toActivity(getActivity(), "https://www.scale.example/others/untying/");
                    dialogInterface.dismiss();

                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                });
        // Android rejects showing a dialog on a finishing activity, so the dialog is dropped then.
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showAlreadyRegister(int type) {
        // Same flow as showAlreadyBind, but with the already-registered strings, a message that
        // uses the label once, and a different help page.
        hindLoadDialog();
        String typeStr = getResources().getString(R.string.thrid_weixin);
        if (type == EnumRegisterType.QQ_REGITSTER.getVal()) {
            typeStr = getResources().getString(R.string.tencentqq);
        } else if (type == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            typeStr = getResources().getString(R.string.sinaweibo);
        }
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), String.format(getResources().getString(
                R.string.bind_account_already_register_dialog_title), typeStr),
                String.format(getResources().getString(R.string.bind_account_already_register_dialog_message)
                        , typeStr));
        dialog.setNegativeButton(StringUtils.getString(R.string.sure, getActivity()),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();

                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }).setPositiveButton(getResources().getString(R.string.bind_phone_has_bind_yes),
                (dialogInterface, i) -> {
                    WebActivity.toActivity(getActivity(), "https://www.scale.example/others/app-logout/");
                    dialogInterface.dismiss();

                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                });
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void hindLoadDialog() {

        // Nothing happens when no dialog was created, when it is not showing, or when the activity
        // is finishing.
        if (loadDialog != null && loadDialog.isShowing() && !getActivity().isFinishing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showLoadDialog() {

        // The dialog is created lazily once and reused for every later show.
        if (loadDialog == null) {
            loadDialog = new LoadingDialog.Builder(getContext())
                    .create(false);
        }
        // Any exception from show() is logged and swallowed, so the bind flow continues without
        // the dialog.
        try {
            loadDialog.show();

        } catch (Exception e) {
            Log.e("", "" + e.toString());
        }

    }

    /**
     * 吐丝
     */
    @Override
    public void showToast(String info) {
        super.showToast(info);
    }
}
