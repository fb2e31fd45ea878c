/*
 * Hosts the mall web page in a YouzanWebFragment and passes it the web_url and fromType extras
 * from the launching intent. Back presses go to the fragment first, and the activity finishes only
 * when the fragment reports that it can finish.
 */
package com.fenvatia.scale.app.youzan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.YmBasicActivity;

import unnamed.ImmersiveHelper;

/**
 *      有赞商城
 */
public class YouzanMallActivity extends YmBasicActivity {
    private String webUrl;
    /**
     * Stays -1 when the intent carries no fromType extra.
     */
    private int fromType = -1;
    private YouzanWebFragment fragment;

    @Override
    public void onBackPressed() {
        if (fragment == null) {
            super.onBackPressed();
            return;
        }
        
        // When canFinish is false, the back press is consumed here and the activity stays open.
        if (fragment.canFinish()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveHelper.apply(this);
        setContentView(R.layout.activity_youzan_mall);
        Intent intent = getIntent();
        webUrl = intent.getStringExtra("web_url");
        fromType = intent.getIntExtra("fromType", -1);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when none is found, which avoids duplicates in the container.
        fragment = (YouzanWebFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        Log.d("scaleapp", "youanmall url:" + webUrl + " fromType：" + fromType);
        if (fragment == null) {
            fragment = YouzanWebFragment.newInstance(webUrl, fromType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates unchanged to the base class.
        return super.onKeyDown(keyCode, event);
    }
}
