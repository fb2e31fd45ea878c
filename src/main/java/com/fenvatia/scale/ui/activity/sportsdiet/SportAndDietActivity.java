/*
 * Shows the sports-and-diet screen by placing a SportDietContenFragment2 in a full-screen
 * LinearLayout built in code, then firing two network requests. Back presses are handed to the
 * fragment, and an EventMessages.UpdateEvent(1) is posted on the default EventBus once the
 * activity is destroyed.
 */
package com.fenvatia.scale.ui.activity.sportsdiet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.scale.yunmaihttpsdk.CacheType;
import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import unnamed.EventMessages;
import com.fenvatia.scale.logic.challenge.ChallengeManager;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 運動＆飲食記錄Activity
 */
public class SportAndDietActivity extends FenvatiaBaseActivity {

    private SportDietContenFragment2 contentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarTransparent(this);

        LinearLayout layout = new LinearLayout(getBaseContext());
        // The layout takes the id R.id.content so the fragment transaction below can target it;
        // changing one without the other leaves the fragment with no container.
        layout.setId(R.id.content);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        StatusBarUtils.setLayoutFullscreen(layout);

        ChallengeManager.setState(2);

        contentFragment = new SportDietContenFragment2();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, contentFragment).commit();

        loadSportDietData();
    }


    private void loadSportDietData() {
        // Both calls send request code 302 with null params and force the network over any cache;
        // they differ only in the third argument.
        AppOkHttpManager.getInstance().send(302, null, 601, CacheType.forcenetwork);
        AppOkHttpManager.getInstance().send(302, null, 602, CacheType.forcenetwork);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new EventMessages.UpdateEvent(1));
    }

    /**
     * super is not called, so the activity does not finish by itself on back; closing is left to
     * the fragment's onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (contentFragment != null) {
            contentFragment.onBackPressed();
        }
    }


    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SportAndDietActivity.class));
    }
}
