package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.system;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FragmentHelper;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class SystemMessageActivity extends FenvatiaBaseActivity {
    public CustomTitleView system_message_title;
    private SystemMessagePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);

        // Reuse a fragment the manager restored after recreation, so a second copy is not added to
        // the same container.
        SystemMessageFragment systemMessageFragment = (SystemMessageFragment) FragmentHelper.findFragment(getSupportFragmentManager(), R.id.system_message_content);
        int from = 0;
        if (getIntent().hasExtra("from")) {
            from = getIntent().getIntExtra("from", 0);
        }


        if (systemMessageFragment == null) {
            // 创建Fragment
            systemMessageFragment = SystemMessageFragment.newInstance();

            // 添加到Activity
            FragmentHelper.addFragment(getSupportFragmentManager(), systemMessageFragment, R.id.system_message_content);
        }

        // Built on every onCreate, including after recreation, around whichever fragment (reused
        // or new) is in the container.
        presenter = new SystemMessagePresenter(from, systemMessageFragment, MessageRepository.getInstance(), AppOkHttpManager.getInstance());

        system_message_title = (CustomTitleView) findViewById(R.id.system_message_title);
    }

    /**
     * from = 100 opens the new-messages view, whose right title text leads to the history.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("from", 100);
        context.startActivity(intent);
    }

    /**
     * from = 101 opens the history view, whose right title text clears all messages.
     */
    public static void toHistoryActivity(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("from", 101);
        context.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter may be null if onCreate did not reach its creation.
        if (null != presenter) {
            presenter.destroy();
        }
    }
}
