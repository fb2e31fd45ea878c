/*
 * Hosts a FeedbackFragment for the last id returned by the FeedbackAgent. On a first creation it
 * adds the fragment to R.id.container, and after a recreation it takes the fragment the manager
 * restored there. Page start and end are reported to MobclickAgent on resume and pause, and a new
 * intent refreshes the fragment.
 */
package com.fenvatia.scale.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.fragment.FeedbackFragment;
import com.fenvatia.scale.R;
import unnamed.AnalyticsTracker;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.util.List;

public class UserFeedBackActivity extends FenvatiaBaseActivity {

    private static final String TAG = "UserFeedBackActivity";

    private FeedbackFragment feedbackFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        AnalyticsTracker.init(getApplicationContext());

        final FeedbackAgent feedbackAgent = new FeedbackAgent(this);
        final List<String> convlist = feedbackAgent.getAllConversationIds();

        // Added only when no saved state exists; after recreation the fragment manager has already
        // restored one into the container, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            // Opens the last conversation in the list; the agent's list is never empty.
            feedbackFragment = FeedbackFragment.newInstance(convlist.get(convlist.size() - 1));

            getSupportFragmentManager().beginTransaction().add(R.id.container, feedbackFragment).commit();
        } else {
            // Gets the restored fragment so onNewIntent can refresh it.
            feedbackFragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("UserFeedBackActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        
        MobclickAgent.onPageStart("UserFeedBackActivity");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        feedbackFragment.refresh();
    }
}
