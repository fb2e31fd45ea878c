/*
 * Hosts the message-center screen. It inflates the layout and then reuses or adds the
 * message-center fragment in its container. It builds a MessageCenterPresenter around that
 * fragment, the message repository, the shared HTTP manager and a new account session provider.
 * The activity forwards its resume and destroy events to that presenter.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FragmentHelper;
import account.AccountSessionProvider;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class MessageCenterActivity extends FenvatiaBaseActivity{
    
    private MessageCenterPresenter presenter;
    
    CustomTitleView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        
        titleView = (CustomTitleView) findViewById(R.id.message_center_title);
        
        // Looking the fragment up first lets a fragment the fragment manager restored after
        // recreation be reused, so a second copy is not added to the same container.
        MessageCenterFragment messageCenterFragment = (MessageCenterFragment) FragmentHelper.findFragment(this.getSupportFragmentManager(), R.id.message_center_content);
        
        if (messageCenterFragment == null){
            messageCenterFragment = MessageCenterFragment.newInstance();
            FragmentHelper.addFragment(this.getSupportFragmentManager(), messageCenterFragment, R.id.message_center_content);
        }
        
        // The presenter is built only after the fragment is known, because it receives that exact
        // instance as its view.
        presenter = new MessageCenterPresenter(messageCenterFragment, MessageRepository.getInstance(),
                AppOkHttpManager.getInstance(), new AccountSessionProvider());
    }

    public static void toActivity(Context context) {
        Intent starter =new Intent(context, MessageCenterActivity.class);
        context.startActivity(starter);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Guards the call because presenter is assigned only at the very end of onCreate.
        if (presenter != null)
            presenter.onResume();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }
}
