package com.fenvatia.scale.ui.activity.main.bbs.topics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenvatia.scale.ui.WelcomeActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.OtherInfoActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.activities.HotgroupActivitiesActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center.MessageCenterActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail.SignDetailActivity;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

/**
 * 处理带 key 和 val 参数的链接, 其他情况都直接进入到启动页面
 */
public class HandlerATagActivity extends FenvatiaBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleDataIntent(getIntent());
    }

    /**
     * Reads the data URI of the intent that launched this activity. The key query parameter picks
     * the target page and val carries its numeric id. A launch without a data URI opens nothing.
     */
    private void handleDataIntent(Intent intent) {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String host = uri.getQueryParameter("key");
            String id = uri.getQueryParameter("val");
            try {
                gotoTargetActivity(this, host, id);
            } catch (NumberFormatException e) {
                // A val that is not a decimal integer opens nothing.
            }
        }
        // This always runs, whether or not a page was opened, so this activity only forwards and
        // does not stay in the back stack.
        finish();
    }

    /**
     * 链接地址
     * <p>	C_Hg：话题（不处理）
     * <p>	C_Subject：专业参考
     * <p>	C_Post：话题详情
     * <p>	C_UC：个人中心
     * <p>	C_Center：消息中心
     * <p>	C_Group：子圈
     * <p>	C_Card：打卡详情
     */
    public void gotoTargetActivity(Context context, String host, String id) {
        // Every case that uses an id but C_Post (a moment id, handed on as text) needs val to be a
        // decimal integer. An empty val opens nothing, and the activity still finishes.
        switch (host == null ? "" : host) {
            case "C_Group":
                //子圈
                if (!TextUtils.isEmpty(id)) {
                    HotgroupActivitiesActivity.toActivitiesDetail(this, Integer.valueOf(id));
                }
                break;
            case "C_Card":
                //打卡详情
                if (!TextUtils.isEmpty(id)) {
                    SignDetailActivity.goActivityAtPosition(this, 0, Integer.valueOf(id));
                }
                break;
            case "C_Hg":
                //话题，不做跳转
                break;
            case "C_Subject":
                //专业参考
                if (!TextUtils.isEmpty(id)) {
                    KnowledgeListsContentActivity.goActivity(this, Integer.valueOf(id));
                }
                break;
            case "C_Post":
                //话题详情
                if (!TextUtils.isEmpty(id)) {
                    MomentsDetailActivity.to(this, id);
                }
                break;
            case "C_UC":
                //个人中心
                if (!TextUtils.isEmpty(id)) {
                    int userId = Integer.valueOf(id);
                    // A user id of 0 opens no profile page.
                    if (userId != 0) {
                        OtherInfoActivity.goActivity(this, userId + "");
                    }
                }
                break;
            case "C_Center":
                //消息中心
                MessageCenterActivity.toActivity(this);
                break;
            default:
                //其他的跳转到启动页
                Intent intent = new Intent(context, WelcomeActivity.class);
                // NEW_TASK lets the start work from a context that is not an Activity. CLEAR_TOP
                // brings back an existing WelcomeActivity and clears the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }

    }
}
