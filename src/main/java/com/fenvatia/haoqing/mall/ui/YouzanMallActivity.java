/*
 * Opens the Youzan mall screen through the "/mall/activity/home" route. It hosts a single
 * YouzanMallFragment, built from the "key_url" and "key_from_type" intent extras, with -1 when no
 * type is given. Back presses go to the fragment first.
 */
package com.fenvatia.haoqing.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.app.mall.R;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import log.AppLog;

@Route(path = "/mall/activity/home")
public class YouzanMallActivity extends YmBasicActivity {

     public String url;
     public int fromType = -1;
     public YouzanMallFragment mallFragment;

    @Override
    public void onBackPressed() {
        // Exits when no fragment exists or the fragment agrees; otherwise the press is consumed
        // and the activity stays.
        if(mallFragment == null){
            super.onBackPressed();
        }else if (mallFragment.shouldExitOnBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.attach(this);
        setContentView(R.layout.activity_youzan_mall);

        Intent intent = getIntent();
        url = intent.getStringExtra("key_url");
        fromType = intent.getIntExtra("key_from_type", -1);


        // After recreation the FragmentManager has already restored the fragment, so looking it up
        // avoids adding a duplicate. In that case the intent's url and fromType are not passed to
        // it again.
        mallFragment = (YouzanMallFragment) getSupportFragmentManager().findFragmentById(R.id.container);

        Log.d("fenvatia", "youanmall url:" + url + " fromType："+ fromType);
        if (mallFragment == null) {
            mallFragment = YouzanMallFragment.newInstance(url, fromType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, mallFragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


}
