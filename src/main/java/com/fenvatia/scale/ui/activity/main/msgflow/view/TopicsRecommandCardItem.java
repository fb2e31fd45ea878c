/*
 * Card in the message flow that recommends topic groups. It builds on CommonCardItem and reuses
 * its cardView and newsInfo. Clicking cardView opens the hot-group list when cardView's id is
 * advert_card, and otherwise opens the topic detail page for newsInfo's id. It then logs tracking
 * through handleClickAction. Clicks are ignored while the article, newsInfo or current activity is
 * missing, or while that activity is finishing.
 */
package com.fenvatia.scale.ui.activity.main.msgflow.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.ArticleAction;
import com.fenvatia.scale.logic.f.b.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.topics.detail.TopicsDetailActivityV2;
import com.fenvatia.scale.ui.activity.main.msgflow.MessageflowHotgroupActivity;

/**
 *
 * 圈子推荐卡片
 */

public class TopicsRecommandCardItem extends CommonCardItem {

    private final String logTag = "TopicsRecommandCardItem";

    public TopicsRecommandCardItem(Context context) {
        super(context);
    }

    public TopicsRecommandCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicsRecommandCardItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }


    @Override
    public void setItemClickListener(final ArticleAction article) {
        // The article argument is captured here, but newsInfo is read from the inherited field
        // when the click happens.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);

                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if(article == null || newsInfo == null || activity == null || activity.isFinishing()) return;

                if(v.getId() == R.id.advert_card) {
                    openHotGroupPage();
                }
                else {
                    TopicsDetailActivityV2.start(activity, newsInfo.getId());
                }

                // Tracking runs only after a page has been launched, and only for ids that
                // handleClickAction handles.
                handleClickAction(article, v);
            }
        });
    }

    @Override
    protected void handleClickAction(ArticleAction article, View v) {
        // Only advert_card logs an event; every other id, including the topic-detail case, logs
        // nothing.
        switch (v.getId()){
            case R.id.advert_card://圈子广告icon
                EventTracker.onEvent("c_info_knowledge_1");
                break;
        }
    }

    /**
     * 广告头部，starthotgroup activity
     */
    private void openHotGroupPage(){
        // There is no null or finishing check here; it relies on the check made in the click
        // listener just before.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, MessageflowHotgroupActivity.class);
        Bundle bundle   = new Bundle();
        // Passes 2 under the ORIGINSHOWPAGE key to MessageflowHotgroupActivity as an int inside a
        // Bundle.
        bundle.putInt("ORIGINSHOWPAGE", 2);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
