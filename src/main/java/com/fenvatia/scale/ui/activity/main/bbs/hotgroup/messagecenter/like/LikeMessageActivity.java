/*
 * Hosts the like message list: onCreate reuses or adds a LikeMessageFragment in the content
 * container, reads the "from" extra (100 new, 101 history, 0 when absent) and builds a
 * LikeMessagePresenter over that fragment, the shared MessageRepository and AppOkHttpManager. The
 * fragment reads the public title view and the intent itself, and onDestroy detaches the
 * presenter.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.like;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FragmentHelper;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class LikeMessageActivity extends FenvatiaBaseActivity {
    private LikeMessagePresenter presenter;
    public CustomTitleView like_message_title;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_message);

        LikeMessageFragment fragment = (LikeMessageFragment) FragmentHelper.findFragment(
                getSupportFragmentManager(), R.id.like_message_content);
        int from = 0;
        if(getIntent().hasExtra("from")){
            from = getIntent().getIntExtra("from",0);
        }
        // Adding only when the lookup fails keeps a recreated activity from stacking a second
        // fragment in the container.
        if (fragment == null) {
            fragment = LikeMessageFragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment,
                    R.id.like_message_content);
        }

        // Built fresh on each onCreate, so a reused fragment is paired with a new presenter.
        presenter = new LikeMessagePresenter(from,fragment, MessageRepository.getInstance(), AppOkHttpManager.getInstance());
        like_message_title = (CustomTitleView)findViewById(R.id.like_message_title);

    }

    public static void toActivity(Context context){
        Intent intent = new Intent(context,LikeMessageActivity.class);
        intent.putExtra("from",100);
        context.startActivity(intent);
    }

    /**
     * Starts another instance in history mode; the fragment's title button uses this from mode
     * 100.
     */
    public static void toHistoryActivity(Context context){
        Intent intent = new Intent(context,LikeMessageActivity.class);
        intent.putExtra("from",101);
        context.startActivity(intent);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.detachView();
        }
    }

    @Override public void onPause() {
        super.onPause();

    }
}
