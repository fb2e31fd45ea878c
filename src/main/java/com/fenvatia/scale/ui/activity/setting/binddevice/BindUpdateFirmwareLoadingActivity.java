/*
 * Waits for a firmware update to finish, then asks the server how it went. The intent's end time
 * is turned into remaining milliseconds. A background CountdownThread ticks once a minute and
 * posts the minutes left to a Handler created on the main thread, and the Handler updates the
 * text. When the count reaches zero the thread posts a second message that triggers one status
 * query, and toActivity shows success or moves to the failure screen.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.scale.common.DeviceImageUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.UpdateInfoBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.http.app.FirmwareApi;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class BindUpdateFirmwareLoadingActivity extends FenvatiaBaseActivity {

    private TextView updateTimeText;
    private CountdownThread countdownThread;

    private Handler handler;

    /**
     * Absolute end time in epoch milliseconds, as sent by the update screens.
     */
    private long endTime;

    /**
     * Written in onCreate before the thread is built and then only changed by the countdown
     * thread.
     */
    private long remainingMillis;
    private LinearLayout updateTimeLayout;
    private TextView secText;
    private ImageView updateIcon;
    private TextView nameText;
    private ImageView deviceImage;
    private YmDevicesBean device;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_firmware_loading);
        device = DeviceManager.getCurrentDevice();
        initView();

        endTime = getIntent().getLongExtra("time", 0);
        // A past or missing end time (0 by default) clamps to 0, so the countdown skips straight
        // to the status query.
        if (endTime - System.currentTimeMillis() > 0) {
            remainingMillis = endTime - System.currentTimeMillis();
        } else {
            remainingMillis = 0;
        }

        // Created in onCreate on the main thread, so both messages are handled there and can touch
        // views. Message 0 shows the minutes left and message 1 polls the server.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        updateTimeText.setText(msg.arg1 + "分钟后");
                        break;
                    case 1:
                        loadUpdateInfo();
                        break;
                }
            }
        };

        // start the countdown only once the handler it posts to exists
        countdownThread = new CountdownThread();
        countdownThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initView() {
        updateTimeText = (TextView) findViewById(R.id.tv_update_time);
        updateTimeLayout = (LinearLayout) findViewById(R.id.ll_update_time);
        secText = (TextView) findViewById(R.id.tv_update_sec);
        updateIcon = (ImageView) findViewById(R.id.iv_update_icon);
        nameText = (TextView) findViewById(R.id.my_device_name);
        deviceImage = (ImageView) findViewById(R.id.my_device_img);

        int placeres = DeviceImageUtils.getPlaceholderRes(device.getDeviceName());
        AppImageManager.getInstance().loadImage(device.getProductPictureUrl(), deviceImage, placeres, placeres);
    }

    /**
     * Loops once per minute: it subtracts a minute, posts the new whole-minute count, then sleeps.
     * For 600,000 ms it posts 9, 8 … 0 and sleeps after each post, so the status query goes out
     * about ten minutes later.
     */
    private class CountdownThread extends Thread {
        /**
         * Evaluated when the thread object is constructed, after remainingMillis is set. Integer
         * division drops partial minutes, so 90,000 ms gives 1 and 59,999 ms gives 0.
         */
        int min = (int) (remainingMillis / 1000 / 60);

        @Override
        public void run() {
            super.run();

            while (min > 0) {
                remainingMillis -= 60 * 1000;
                min = (int) (remainingMillis / 1000 / 60);

                Message msg = Message.obtain();
                msg.what = 0;
                msg.arg1 = min;
                handler.sendMessage(msg);

                try {
                    Thread.sleep(60 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Sent once the loop ends, including when it never ran, and leads to a single
            // loadUpdateInfo call.
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }


    }

    /**
     * Resets the countdown text to zero minutes first. A status other than 2, 4 or 5 then leaves
     * the screen waiting, with no further query scheduled.
     */
    public void toActivity(UpdateInfoBean updateInfoBean) {
        updateTimeText.setText("0分钟后");
        // status 4: update succeeded; 2 or 5: update failed
        if (updateInfoBean.getStatus() == 4) {
            updateIcon.setVisibility(View.GONE);
            updateTimeLayout.setVisibility(View.GONE);
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(getResources().getString(R.string.current_ver_haoqing2) + updateInfoBean.getUpdateVer());
            secText.setGravity(Gravity.CENTER);
            secText.setText("更新成功");
        } else if (updateInfoBean.getStatus() == 2
                || updateInfoBean.getStatus() == 5) {
            Intent intent = new Intent(BindUpdateFirmwareLoadingActivity.this, BindUpdateFirmwareFailActivity.class);
            // Passing 1 makes the failure screen handle only a later success (status 4) on
            // restart.
            intent.putExtra("from", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Runs once, from the handler's message 1. Only a code-0 reply with data reaches toActivity.
     */
    private void loadUpdateInfo() {
        FirmwareApi api = new FirmwareApi();
        api.getUpdateInfo("" + device.getDeviceId())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<UpdateInfoBean>>(this) {

                    @Override
                    public void onNext(HttpResponse<UpdateInfoBean> value) {
                        super.onNext(value);
                        if (value != null && value.getResult() != null && value.getResult().getCode() == 0
                                && value.getData() != null) {
                            toActivity(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
