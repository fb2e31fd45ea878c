/*
 * Hosts the fans message list: onCreate puts a FansMessageFragment in the content container, reads
 * the "from" extra (100 for new messages, 101 for history, 0 when it is absent) and wires a
 * FansMessagePresenter to that fragment, the shared MessageRepository and AppOkHttpManager. The
 * fragment later reads the public title view and the same intent itself, and onDestroy detaches
 * the presenter.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FragmentHelper;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class FansMessageActivity extends FenvatiaBaseActivity {

    private static final int DEFAULT_FROM = 0;
    private FansMessagePresenter presenter;
    public CustomTitleView fans_message_title;
    private static int sLaunchFlag = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_message);

        // Reuses a fragment already in the container, as after the activity is recreated, and adds
        // a new one only when none is found.
        FansMessageFragment fragment = (FansMessageFragment) FragmentHelper.findFragment(
                getSupportFragmentManager(),R.id.fans_message_content);
        int from = DEFAULT_FROM;
        if(getIntent().hasExtra("from")){
            from = getIntent().getIntExtra("from",DEFAULT_FROM);
        }
        if (fragment == null) {
            fragment = FansMessageFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment,
                    R.id.fans_message_content);
        }

        // A new presenter is built on every onCreate, even when the fragment was reused.
        presenter = new FansMessagePresenter(from,
                fragment, MessageRepository.getInstance(), AppOkHttpManager.getInstance());
        fans_message_title = (CustomTitleView) findViewById(R.id.fans_message_title);
    }

    public static void toActivity(Context context) {
        sLaunchFlag = 0;
        Intent intent = new Intent(context, FansMessageActivity.class);
        intent.putExtra("from", 100);
        context.startActivity(intent);
    }

    /**
     * Opens another instance of this screen in history mode; the fragment's title button calls
     * this from new-message mode.
     */
    public static void toHistoryActivity(Context context) {
        Intent intent = new Intent(context, FansMessageActivity.class);
        intent.putExtra("from", 101);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sLaunchFlag = 0;
        if(presenter != null) {
            presenter.detachView();
        }
    }
}
