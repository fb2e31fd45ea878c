/*
 * Runs the Wi-Fi step of device binding. It has the current device scan for Wi-Fi over Bluetooth
 * and lists the networks, with the phone's own network first. It takes a password for the chosen
 * network and passes the result to the parent screen through an OnNextFragmentListener.
 * onCreateView builds the views and starts a scan; when from is 105 and BleWifiManager still holds
 * a chosen network, it goes straight back to the list instead. A 45-second timeout switches to a
 * "no Wi-Fi" panel unless a non-empty onWifiListResult cancels it first; the timedOut flag,
 * wifiList and selectedWifi are shared by the scan callback, the adapter and the click handlers.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.blesdk.bluetooh.BleConnector;
import com.fenvatia.blesdk.wifi.WifiBasicInfo;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.scale.common.AnimationUtil;
import com.fenvatia.scale.common.KeyboardUtils;
import logging.Logger;
import com.fenvatia.scale.logic.wifi.BleWifiManager;
import com.fenvatia.scale.logic.account.AccountManager;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 〈绑定设备wifi搜、输入密码、关闭 根据OnNextFragment回调通知上级页面〉
 */
public class BindSearchWifiFragment extends AbstractBindDeviceFragment implements View.OnClickListener, BleWifiManager.SearchFlowCallback {
    private final String TAG = "BindSearchWifiFragment";

    private View wifiListLayout;
    private ListView wifiListView;

    /**
     * Set by setButtonInterface; every navigation path checks it for null and does nothing without
     * it.
     */
    private OnNextFragmentListener buttonCallback;
    private Context context;
    private HotgroupCardColorBlockLayout bindButton;
    private EditText passwordEditText;
    private ViewGroup passwordLayout;
    private TextView wifiNameView;
    private YmDevicesBean device;
    private RelativeLayout noWifiLayout;

    private RotationLoadingView loadingView;
    private TextView errorText;
    private TextView notLinkTextView;

    private HotgroupCardColorBlockLayout resetButton;

    /**
     * Built lazily on the first showComfirmDialog call and reused afterwards, so its buttons are
     * wired only once.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Set either by tapping a list row or by reading it back from BleWifiManager when from is 105;
     * the typed password is written into it before moving on.
     */
    private WifiBasicInfo selectedWifi;

    /**
     * Only updateViewState reads these three states: scanning shows the spinner, found hides both
     * the spinner and the no-Wi-Fi panel, and not-found shows the panel.
     */
    private final int stateScanning = 100;
    private final int stateFound = 101;
    private final int stateNotFound = 102;

    /**
     * Backs the adapter directly. Each non-empty scan result replaces its contents, and it can end
     * with a placeholder entry whose mac is "-1".
     */
    private ArrayList<WifiBasicInfo> wifiList = new ArrayList<>();

    // WifiBasic list adapter
    private WifiListAdapter adapter;

    /**
     * Set by the timeout runnable; while true, onWifiListResult drops results so a late list
     * cannot replace the no-Wi-Fi panel, until the reset button clears it.
     */
    private boolean timedOut = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bind_search_device_wifi, null);

        initView();
        // Must run after initView, because the search setup uses wifiListView, and
        // restoreWifiListView uses loadingView and the title views that initView looks up.
        setupWifiSearch();

        animateTitleIn(null);
        Logger.debug(TAG, "tttt:from:" + from + " sourcefrom:" + BleWifiManager.getInstance().getSourceFrom());
        return rootView;
    }

    public void initView() {
        // Requires a current device, because its name is put into the list heading a few lines
        // below without a null check.
        device = DeviceManager.getCurrentDevice();

        titleText = (TextView) rootView.findViewById(R.id.bind__search_wifi_title);
        descText = (TextView) rootView.findViewById(R.id.bind__search_wifi_desc);
        wifiListLayout = rootView.findViewById(R.id.choice_wifi_list_layout);
        wifiNameView = (TextView) rootView.findViewById(R.id.search_wifi_name);
        wifiNameView.setText(MainApplication.mContext.getString(R.string.bind_search_wifi_choice, " " + device.getName() + " "));
        wifiListView = (ListView) rootView.findViewById(R.id.wifi_list);

        loadingView = (RotationLoadingView) rootView.findViewById(R.id.bind_search_wifi_loadingview);
        // The spinner is visible from the start and is hidden only by updateViewState or
        // restoreWifiListView.
        loadingView.setVisibility(View.VISIBLE);

        passwordLayout = (ViewGroup) rootView.findViewById(R.id.input_wifi_password_layout);
        bindButton = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.bind_input_wifi_button);
        bindButton.setOnClickListener(this);

        rootView.findViewById(R.id.close_wifi_search_layout).setOnClickListener(this);
        notLinkTextView = (TextView) rootView.findViewById(R.id.no_wifi_bind_not_link_temp);
        notLinkTextView.setOnClickListener(this);

        passwordEditText = (EditText) rootView.findViewById(R.id.bind_input_wifi_editTv);
        bindButton.setmBackgroundColor(getResources().getColor(R.color.title_blue));
        TextView bindBtn = (TextView) rootView.findViewById(R.id.bind_input_wifi_button_tv);
        bindBtn.setTextColor(getResources().getColor(R.color.white));

        AnimationUtil.fadeIn(wifiListLayout, null);


        noWifiLayout = (RelativeLayout) rootView.findViewById(R.id.no_wifi_searched_layout);
        // Stays hidden until the timeout runnable or updateViewState with stateNotFound reveals
        // it.
        noWifiLayout.setVisibility(View.GONE);

        resetButton = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.bind_no_wifi_reset_btn);

        errorText = (TextView) rootView.findViewById(R.id.bind_error_txt);

        Logger.debug(TAG, "tttt:bind_error_txt bind_error_txt:!!!");

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless AccountManager reports itself available; otherwise the
                // panel is swapped for the spinner and a fresh scan is started.
                if (AccountManager.getInstance().isAvailable()) {
                    Logger.debug(TAG, "tttt:bind_no_wifi_reset_btn click:!!!");
                    // 刷新状态（等待中 扫描）StateScanning
                    updateViewState(stateScanning);

                    startScannerWifi();

                    // Cleared so that results from the restarted scan are accepted by
                    // onWifiListResult again.
                    timedOut = false;
                }
            }
        });
    }

    private void setupWifiSearch() {
        adapter = new WifiListAdapter();
        wifiListView.setAdapter(adapter);
        // Emptied and the flag reset so a re-created view does not show or ignore anything from an
        // earlier scan.
        wifiList.clear();
        timedOut = false;

        // When from is 105 and a network was stored earlier, no scan command is sent and no
        // timeout is armed; restoreWifiListView only asks BleWifiManager for the list again. Every
        // other case runs a full scan.
        if (from == 105) {
            selectedWifi = BleWifiManager.getInstance().getWifiInfo();
            if (selectedWifi != null) {
                restoreWifiListView();
                Logger.debug(TAG, "tttt:start reset last wifibasic!");
            } else {
                startScannerWifi();
            }
        } else {
            startScannerWifi();
            Logger.debug(TAG, "tttt:start get wifi basic state11111!");
        }
    }

    public void startScannerWifi() {

        // Re-read so the mini2 flag matches the current device; a null device counts as not mini2.
        device = DeviceManager.getCurrentDevice();
        // State is reset and this fragment registered as the callback before the command goes out,
        // so the results reach onWifiListResult.
        BleWifiManager.getInstance().resetState();
        BleWifiManager.getInstance().setCallback(this);
        BleWifiManager.getInstance().setMini2Wifi(device != null ? device.isMini2Wifi() : false);
        // Command code 100 is sent through a new BleConnector 10 ms later, posted instead of sent
        // inline.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                BleConnector bleConnector = new BleConnector(getContext());
                bleConnector.sendCommand(100, null, null);
                Logger.debug(TAG, "tttt:start get wifi basic state!");
            }
        }, 10);

        // Arms the 45 * 1000 = 45000 ms timeout; a non-empty onWifiListResult or onDestroy removes
        // it.
        ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, 45 * 1000);
    }

    /**
     * On timeout it shows the no-Wi-Fi text and panel and hides the spinner. The "not link" option
     * is hidden when the source is 1 or 2 and shown for any other source; timedOut is then set so
     * later results are ignored.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // 超时未搜到wifi
            errorText.setText(MainApplication.mContext.getString(R.string.no_wifi_desc));
            updateViewState(stateNotFound);
            if (BleWifiManager.getInstance().getSourceFrom() == 2 || BleWifiManager.getInstance().getSourceFrom() == 1) {
                notLinkTextView.setVisibility(View.GONE);
            } else {
                notLinkTextView.setVisibility(View.VISIBLE);
            }
            timedOut = true;
        }
    };

    /**
     * Returns early when the activity is gone or finishing. The listener goes only to the
     * description animation, so a caller's callback fires once, not once per view.
     */
    private void animateTitleIn(AnimatorListenerAdapter adapter) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        AnimationUtil.enterAnimation(titleText, null, animOffset);
        AnimationUtil.enterAnimation(descText, adapter, animOffset);
    }

    /**
     * Same pairing as animateTitleIn: callers do their text and layout swaps in the listener's
     * onAnimationEnd, after both views have left.
     */
    public void goOutAnimation(AnimatorListenerAdapter adapter) {
        AnimationUtil.exitAnimation(titleText, null, animOffset);
        AnimationUtil.exitAnimation(descText, adapter, animOffset);
    }

    /**
     * Only requests the list; the networks arrive later through onWifiListResult, which fills
     * wifiList and refreshes the adapter.
     */
    public void showWifiList() {
        BleWifiManager.getInstance().setCallback(this);
        BleWifiManager.getInstance().requestWifiList();
        Logger.debug(TAG, "tttt:showWifiList+ list:" + wifiList + " size:" + (wifiList != null ? wifiList.size() : 0) + " wifiListView:" + wifiListView);
    }

    @Override
    public void onWifiListResult(ArrayList<WifiBasicInfo> list, boolean showingNow) {
        // Results are dropped only while the activity is finishing; a null activity does not stop
        // processing.
        if (getActivity() != null && getActivity().isFinishing() ) {
            return;
        }
        
        if ( timedOut ) {
        	return;
        }
        
        Logger.debug(TAG, "tttt:start get wifi onWifiListResult onWifiListResult!" + list);

        // A null or empty list changes nothing, so the spinner stays up and the timeout stays
        // armed.
        if (list != null && list.size() > 0) {
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            if (this.wifiList != null && this.wifiList.size() > 0) {
                this.wifiList.clear();
            }
            this.wifiList.addAll(list);

            // 按连接状态排序， 当前连接wifi 在第一条
            Collections.sort(this.wifiList, new ConnectedFirstComparator());

            // With showingNow false the list is refilled but the spinner and panel are left as
            // they are.
            if (showingNow) {
                updateViewState(stateFound);
            }

            // Appended after sorting so it always stays last; the mac "-1" is how the adapter and
            // the row click recognise this placeholder.
            if (BleWifiManager.getInstance().getSourceFrom() == 3) {
                this.wifiList.add(new WifiBasicInfo(
                        "-1", MainApplication.mContext.getString(R.string.bind_connect_not_link_wifi), 0, 0));
            }

            Logger.debug(TAG, "tttt:start  adapter.notifyDataSetChanged()" + this.wifiList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the not-found branch null-checks its views, as it is the branch the timeout runnable
     * uses; any unknown state is ignored.
     */
    private void updateViewState(int state) {
        switch (state) {
            case stateScanning:
                noWifiLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case stateFound:
                loadingView.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.GONE);
                break;
            case stateNotFound:
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (noWifiLayout != null) {
                    noWifiLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the password panel at once and hides the list. The heading changes to the password
     * title, naming wifiName, only after the exit animation ends. A null psw clears the field;
     * otherwise the text is filled and the cursor placed at its end, so "" from a row tap gives an
     * empty field.
     */
    public void showInputPasswordLayout(final String wifiName, String psw) {
        passwordLayout.setVisibility(View.VISIBLE);
        goOutAnimation(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                titleText.setText(MainApplication.mContext.getString(R.string.bind_search_wifi_input_password_title));
                descText.setText(MainApplication.mContext.getString(R.string.bind_search_wifi_input_password_desc, wifiName));

                animateTitleIn(null);
            }
        });

        KeyboardUtils.showKeyboard(passwordEditText);
        if (psw != null) {
            passwordEditText.setText(psw);
            passwordEditText.setSelection(psw.length());
        } else {
            passwordEditText.setText("");
        }
        // The close button's listener is attached here, each time the panel opens, not in
        // initView.
        rootView.findViewById(R.id.input_wifi_password_layout_close).setOnClickListener(this);
        wifiListLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        getActivity();
        if (v.getId() == R.id.close_wifi_search_layout) {
            KeyboardUtils.hideKeyboard(passwordEditText);
            goOutAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skipped when no listener is set or the fragment is detached; the context is
                    // cast to BindDeviceActivity, so the host must be that activity. Its cover
                    // view is hidden before the parent is asked to close with code 7.
                    if (buttonCallback != null && getContext() != null) {

                        if (((BindDeviceActivity) getContext()).coverView != null) {
                            ((BindDeviceActivity) getContext()).coverView.setVisibility(View.GONE);
                        }

                        buttonCallback.closeCurrentFragment(7);
                    }
                }
            });

        } else if (v.getId() == R.id.bind_input_wifi_button) {
            Logger.debug(TAG, "tttt:input click....ok ok" + selectedWifi + " editText.getText().toString():" + passwordEditText.getText().toString());
            // The typed password is copied into selectedWifi and stored in BleWifiManager before
            // navigating, which is what setupWifiSearch reads back when from is 105.
            selectedWifi.setPassword(passwordEditText.getText().toString());
            BleWifiManager.getInstance().setWifiInfo(selectedWifi);
            KeyboardUtils.hideKeyboard(passwordEditText);
            if (buttonCallback != null) {
                goOutAnimation(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Navigation waits for the exit animation and passes code 8, this screen's
                        // tag and the chosen network.
                        buttonCallback.goNextFragment(8, getTagint(), selectedWifi);
                    }
                });
            }
        } else if (v.getId() == R.id.no_wifi_bind_not_link_temp) {
            showComfirmDialog();
        } else if (v.getId() == R.id.input_wifi_password_layout_close) {
            restoreWifiListView();
            Logger.debug(TAG, "tttt:获取到wifi列表 close close ......");
        }
    }

    /**
     * Hides the password panel, keyboard and spinner at once. After the exit animation it restores
     * the list heading and fades the list back in. It also asks BleWifiManager for the list again,
     * so results refill wifiList through onWifiListResult.
     */
    private void restoreWifiListView() {
        passwordLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(passwordEditText);
        loadingView.setVisibility(View.GONE);

        goOutAnimation(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                titleText.setText(MainApplication.mContext.getString(R.string.bind_search_wifi_title));
                descText.setText(MainApplication.mContext.getString(R.string.bind_search_wifi_desc));

                animateTitleIn(null);
                wifiListLayout.setVisibility(View.VISIBLE);
                AnimationUtil.fadeIn(wifiListLayout, null);
            }
        });

        showWifiList();
    }

    @Override
    public void setButtonInterface(OnNextFragmentListener callback) {
        this.buttonCallback = callback;
    }

    /**
     * Returns 103, or from + 103 when from is 201, so 201 gives 304.
     */
    @Override
    public int getTagint() {
        if (from == 201) {
            return from + 103;
        }
        return 103;
    }


     /**
      * Reads the outer wifiList directly, so each row position is the list index and changes show
      * up only after notifyDataSetChanged.
      */
     class WifiListAdapter extends BaseAdapter {

        public WifiBasicInfo getWifiInfo(int position) {
            return wifiList.get(position);
        }

        @Override
        public int getCount() {
            return wifiList.size();
        }

        @Override
        public Object getItem(int position) {
            return getWifiInfo(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // Recycled rows are reused as they are; every field and the click listener below are
            // set again for each position, so no state from an earlier row remains.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) (getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                view = inflater.inflate(R.layout.bind_search_device_wifi_item, null);
            } else {
                view = convertView;
            }

            final WifiBasicInfo info = getWifiInfo(position);
            final String wifiName = info.getWifiName();

            TextView tv = (TextView) view.findViewById(R.id.search_wifi_item_name);
            TextView currentTv = (TextView) view.findViewById(R.id.search_wifi_current_wifi);
            final ImageView iv = (ImageView) view.findViewById(R.id.wifi_signal);

            tv.setText(wifiName);

            // 显示wifi信号强度
            iv.setVisibility(View.VISIBLE);
            // Signal bands: below -95 is weak, above -60 is strong, anything in between is normal.
            // So -70 is normal, and -95 and -60 are both normal because the tests are strict.
            if (info.getWifiSignal() < -95) {
                iv.setImageResource(R.drawable.wifi_signal_weak);
            } else if (info.getWifiSignal() > -60) {
                iv.setImageResource(R.drawable.wifi_signal_strong);
            } else {
                iv.setImageResource(R.drawable.wifi_signal_normal);
            }

            Logger.print("WIFI--name----->" + wifiName + "   当前手机状态 " + (info.isConn() ? "是当前手机Wifi状态" : "不是当前手机Wifi状态"));

            // Three styles: the phone's current network in larger blue text with its marker, the
            // "-1" placeholder in grey with no signal icon, and all others in dark text.
            if (info.isConn()) { // 判断是否是当前手机连接的WiFi
                currentTv.setVisibility(View.VISIBLE);
                tv.setTextSize(16);
                tv.setTextColor(MainApplication.mContext.getResources().getColor(R.color.title_blue));
            } else if ("-1".equals(info.getWifiMac())) {
                currentTv.setVisibility(View.INVISIBLE);
                iv.setVisibility(View.INVISIBLE);
                tv.setTextSize(14);
                tv.setTextColor(MainApplication.mContext.getResources().getColor(R.color.gray_text));
            } else {
                currentTv.setVisibility(View.INVISIBLE);
                tv.setTextSize(14);
                tv.setTextColor(MainApplication.mContext.getResources().getColor(R.color.black_dark1));
            }

            // The placeholder row opens the confirm dialog; any other row becomes selectedWifi and
            // opens the password panel with an empty field.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("-1".equals(info.getWifiMac())) {// 特定的mac地址，处理连接其他wifi添加
                    	// wifi情况
                        showComfirmDialog();
                    } else {
                        selectedWifi = info;
                        Logger.debug(TAG, "tttt:tempmac click getIndex....:" + info.getList_index() + " mac:" + info.getWifiMac());
                        showInputPasswordLayout(wifiName, "");
                    }
                }
            });
            return view;
        }
    }

    /**
     * Does nothing if the activity is gone or finishing. Confirming dismisses the dialog and moves
     * on with code 9 and no network; the negative button only dismisses it.
     */
    public void showComfirmDialog() {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (confirmDialog != null) {
            confirmDialog.show();
            return;
        }
        confirmDialog = new ConfirmDialog(getActivity(), "",
                MainApplication.mContext.getString(R.string.bind_connect_not_link_wifi_tip));

        confirmDialog.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(buttonCallback!=null){
                    buttonCallback.goNextFragment(9,getTagint(),null);
                }
            }
        }).setNegativeButton(R.string.dialog_not_stop, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so it cannot update this fragment's views after it is
        // destroyed.
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
    }

    // 已连接的在第一行
    public static class ConnectedFirstComparator implements Comparator {
    	
    	/**
    	 * Raw Comparator: both arguments are cast to WifiBasicInfo, so any other type throws
    	 * ClassCastException.
    	 */
    	@Override
        public int compare(Object o1, Object o2) {
            return compareConnected((WifiBasicInfo) o1, (WifiBasicInfo) o2);
        }

        public int compareConnected(WifiBasicInfo info1, WifiBasicInfo info2) {
            // The difference is 1, 0 or -1. If info1 is connected and info2 is not, 1 - 0 = 1 and
            // -1 is returned, so info1 sorts first; two connected or two unconnected networks
            // compare equal.
            long comparison = (info1.isConn() ? 1 : 0) - (info2.isConn() ? 1 : 0);
            if (comparison > 0) {
                return -1;
            } else if (comparison == 0) {
                return 0;// 相同比较结果
            }
            return 1;
        }
    }
}
