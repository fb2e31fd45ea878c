/*
 * Runs the device search screen: on create it starts a BLE scan through the presenter, animates a
 * wave view and collects found devices into a result dialog. The presenter reports back through
 * the contract's View methods. Each failure raises a retry-or-cancel dialog: retry empties the
 * result list and rescans with a TYPE_ code naming the failure, and cancel leaves via
 * checkAndFinish. Two flags keep at most one disconnect dialog and one timeout dialog open at a
 * time. A sticky event decides whether leaving also finishes EmsMainActivity, and destruction
 * stops the scan and posts ReSearchDevices.
 */
package com.fenvatia.haoqing.ems.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.util7.StatusBarUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.activity.EmsMainActivity;
import com.fenvatia.haoqing.ems.databinding.EmsSearchLayoutBinding;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import logging.Logger;

import com.fenvatia.haoqing.ui.ActivityStack;

import com.fenvatia.ble.bean.BleDevice;

public class EmsSearchActivity extends
        BaseMVPViewBindingActivity<BasePresenter2, EmsSearchLayoutBinding> implements EmsSearchContract.View {

    /**
     * Codes passed to presenter.startScan: TYPE_INIT for the first scan in initConnect, the others
     * for a rescan chosen from a failure dialog, e.g. TYPE_CONN_HASHBIND after a
     * showDissConnByDesc dialog.
     */
    public static final int TYPE_INIT = 1;
    public static final int TYPE_DISSCONN = 2;
    public static final int TYPE_TIMEOUT = 3;
    public static final int TYPE_CONN_TIMEOUT = 4;
    public static final int TYPE_CONN_HASHBIND = 5;


    /**
     * Set from NeedAutoFinishEvent and cleared on connection success; when true, checkAndFinish
     * also finishes any EmsMainActivity on the stack.
     */
    private boolean isNeedFinishMain=false;
    /**
     * Created in initConnect; it shows the found devices, and its dismiss listener finishes this
     * activity.
     */
    EmsSearchResultDialog resultDialog;

    public static void toActivity(Context context){
        context.startActivity(new Intent(context,EmsSearchActivity.class));
    }

    /**
     * Assigned in createPresenter; initConnect, the retry buttons and onDestroy all use it, so
     * createPresenter must have run before onCreate reaches initConnect.
     */
    EmsSearchPresenter presenter = null;

    // Back key is ignored; the close button leaves the search
    @Override
    public void onBackPressed() {
    }

    /**
     * Activities are matched by simple class name, so every stacked EmsMainActivity is finished,
     * not just one. This activity itself closes 100 ms later through ActivityStack.postDelayed
     * rather than at once.
     */
    public void checkAndFinish(){
        if(isNeedFinishMain){
            List<Activity> list = ActivityStack.getInstance().getActivities();
            for (Activity activity : list) {
                if(activity.getClass().getSimpleName().equals(EmsMainActivity.class.getSimpleName())){
                    activity.finish();
                }
            }
        }
        ActivityStack.getInstance().postDelayed(() -> finish(),100);
    }

    /**
     * Sticky, so an event posted before this activity registers in onCreate is still delivered
     * once it registers. It decides whether checkAndFinish also closes EmsMainActivity. It is
     * removed once handled, as EmsHomeFragment does with its sticky event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void fromDeviceGroupList(EmsEventBusIds.NeedAutoFinishEvent event){
        isNeedFinishMain = event.isNeedFinishMain();
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this,true);
        // The isRegistered check stops a second register call on the same instance, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Keeps the display on while this window is shown, for the whole scan and connect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initConnect();
        // The close button leaves through checkAndFinish, so it honours isNeedFinishMain.
        binding.emsSearchClosebtn.setOnClickListener((view)-> {
            checkAndFinish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public EmsSearchPresenter createPresenter() {
        return presenter = new EmsSearchPresenter(this);
    }

    @Override
    public synchronized void showDissConn() {
        // Synchronized, and the flag is raised before posting, so calls that arrive before the
        // dialog appears are dropped; the flag is shared with showDissConnByDesc, so only one
        // disconnect dialog of either kind is open.
        if (!isShowDissconn && !isFinishing()){
            Logger.e("jdoe:showDissConn。。。。");
            isShowDissconn = true;
            ActivityStack.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    String descInfo = getResources().getString(R.string.ems_connect_desc_fail);
                    YmDialogYesNo dialog = new YmDialogYesNo(EmsSearchActivity.this, getResources().getString(R.string.ems_connect_title_fail), descInfo);
                    dialog.setBtnYesText(getString(R.string.ems_research_again),(dialog1, which) -> {
                        dialog.dismiss();
                        // Retry calls resetDataList on the result dialog and rescans with
                        // TYPE_DISSCONN, then clears the flag so a later disconnect can open a new
                        // dialog.
                        resultDialog.resetDataList();
                        presenter.startScan(TYPE_DISSCONN);
                        isShowDissconn = false;
                        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                    }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel),(dialog2, which) -> {
                        dialog.dismiss();
                        checkAndFinish();
                        isShowDissconn = false;
                        SensorsDataAutoTrackHelper.trackDialog(dialog2, which);
                    }).show();
                }
            });

        } else {
            return;
        }
    }

    /**
     * isShowDissconn covers both disconnect dialogs and isShowTimeout both timeout dialogs; each
     * is raised when a dialog is scheduled and cleared by either of that dialog's buttons.
     */
    private boolean isShowDissconn = false;
    private boolean isShowTimeout = false;

    @Override
    public synchronized void showDissConnByDesc(String desc) {
        // Works like showDissConn, except that the caller's desc becomes the message and retry
        // rescans with TYPE_CONN_HASHBIND.
        if (!isShowDissconn && !isFinishing()){
            isShowDissconn = true;
            Logger.e("jdoe:showDissConnByDesc。。。。" + desc);
            ActivityStack.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    YmDialogYesNo dialog = new YmDialogYesNo(EmsSearchActivity.this, getResources().getString(R.string.ems_connect_title_fail), desc);
                    dialog.setBtnYesText(getString(R.string.ems_research_again),(dialog1, which) -> {
                        dialog.dismiss();
                        resultDialog.resetDataList();
                        presenter.startScan(TYPE_CONN_HASHBIND);
                        isShowDissconn = false;
                        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                    }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel),(dialog2, which) -> {
                        dialog.dismiss();
                        checkAndFinish();
                        isShowDissconn = false;
                        SensorsDataAutoTrackHelper.trackDialog(dialog2, which);
                    }).show();
                }
            });

        } else {
            return;
        }
    }

    @Override
    public synchronized void showScannerTimeout() {
        // This flag is shared with showConnTimeout. Like the disconnect dialogs, it is raised
        // before posting.
        if (!isShowTimeout && !isFinishing()){
            isShowTimeout = true;
            ActivityStack.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    String descInfo = getResources().getString(R.string.ems_search_desc_fail);
                    YmDialogYesNo dialog = new YmDialogYesNo(EmsSearchActivity.this, getResources().getString(R.string.ems_search_title_fail), descInfo);
                    dialog.setBtnYesText(getString(R.string.ems_research_again),(dialog1, which) -> {
                        dialog.dismiss();
                        resultDialog.resetDataList();
                        // Retry rescans with TYPE_TIMEOUT, which is distinct from the
                        // TYPE_CONN_TIMEOUT used by showConnTimeout's dialog with the same texts.
                        presenter.startScan(TYPE_TIMEOUT);
                        isShowTimeout = false;
                        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                    }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel),(dialog2, which) -> {
                        dialog.dismiss();
                        checkAndFinish();
                        isShowTimeout = false;
                        SensorsDataAutoTrackHelper.trackDialog(dialog2, which);
                    }).show();
                }
            });
        }
    }
    @Override
    public void initConnect() {
        presenter.startScan(TYPE_INIT);
        resultDialog = new EmsSearchResultDialog();
        // Dismissing the result dialog calls finish directly, not checkAndFinish, so
        // EmsMainActivity stays open on this path.
        resultDialog.setDismissListener(()->{
            finish();
        });
        // Centre-aligns, resets and starts the wave animation; showConnSuccess stops it.
        binding.emsSearchWaveView.setCenterAlign(true);
        binding.emsSearchWaveView.resetWave();
        binding.emsSearchWaveView.start();
    }

    @Override
    public synchronized void refreshData(BleDevice deviceInfo) {
        // The first device opens the dialog with that device; while it is showing, each further
        // device is passed to resultDialog.refreshData 50 ms later on ActivityStack's queue. E.g.
        // devices A then B: A opens the dialog, and B is added after the delay.
        if (resultDialog!=null && !resultDialog.isShowing()){
            resultDialog.showData(getSupportFragmentManager(), "EmsSearchResultDialog",deviceInfo);
        }else {
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resultDialog.refreshData(deviceInfo);
                }
            }, 50);

        }

    }

    @Override
    public void showConnSuccess() {
        // Clearing the flag means a later checkAndFinish leaves EmsMainActivity open after a
        // successful connection.
        isNeedFinishMain=false;
        // Stopping the wave and calling dismissAnim are posted through ActivityStack rather than
        // run directly in this call, as the failure dialogs are.
        ActivityStack.getInstance().post(()->{
            binding.emsSearchWaveView.stop();
            resultDialog.dismissAnim();
        });
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        // Returns the application context, not this activity; anything needing the activity, such
        // as showing UI, should use getActivity.
        return this.getApplicationContext();
    }


    @Override
    public void onDestroy() {
        // Scanning is stopped and the presenter released first; the result dialog is animated away
        // only if it is still showing.
        presenter.stopScan();
        presenter.onDestory();
        if (resultDialog!=null && resultDialog.isShowing()){
            resultDialog.dismissAnim();
        }
        // ReSearchDevices is posted on every destroy, whether the search connected or was
        // cancelled.
        EventBus.getDefault().post(new EmsExportEventBusIds.ReSearchDevices());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public synchronized void showConnTimeout() {
        // Shares isShowTimeout with showScannerTimeout, so a connection timeout is dropped while a
        // scan-timeout dialog is open, and the reverse.
        if (!isShowTimeout && !isFinishing()){
            isShowTimeout = true;
            ActivityStack.getInstance().post(()->{
                String descInfo = getResources().getString(R.string.ems_search_desc_fail);
                YmDialogYesNo dialog = new YmDialogYesNo(EmsSearchActivity.this, getResources().getString(R.string.ems_search_title_fail), descInfo);
                dialog.setBtnYesText(getString(R.string.ems_research_again),(dialog1, which) -> {
                    dialog.dismiss();
                    resultDialog.resetDataList();
                    // Retry rescans with TYPE_CONN_TIMEOUT; unlike the other dialogs, cancel here
                    // clears the flag before calling checkAndFinish.
                    presenter.startScan(TYPE_CONN_TIMEOUT);
                    isShowTimeout=false;
                    SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel),(dialog2, which) -> {
                    dialog.dismiss();
                    isShowTimeout = false;
                    checkAndFinish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog2, which);
                }).show();
            });
        }
    }
}
