/*
 * Hosts the knowledge home screen. start() stores an optional article tag id in the Intent under
 * "article_tag_id", and onCreate reads it back and hands it to
 * KnowledgeHomeFragment.newInstanceWithTag. That fragment is then placed in the knowledge_content
 * container. ARouter can also open the screen by its route path, and no presenter is used.
 */
package com.fenvatia.haoqing.community.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.community.databinding.ActivityBbsKnowledgeBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;

import knowledge.home.KnowledgeHomeFragment;

import app.util7.StatusBarUtils;

@Route(path = "/communitymodule/activity/knowledge")
public class KnowledgeActivity extends BaseMVPViewBindingActivity<BasePresenter, ActivityBbsKnowledgeBinding> {

    public static void start(Context context) {
        // Passes a null tag, so the fragment is built with a null tag id.
        start(context, null);
    }

    public static void start(Context context, String articleTagId) {
        Intent intent = new Intent(context, KnowledgeActivity.class);
        intent.putExtra("article_tag_id", articleTagId);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because the screen has no presenter and leaves all its work to the
        // fragment.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setFullScreenTransparent(this, true);

        // A missing Intent and a missing extra both give a null tag id.
        String knowledgeTabId = getIntent() == null ? null : getIntent().getStringExtra("article_tag_id");
        KnowledgeHomeFragment fragment = KnowledgeHomeFragment.newInstanceWithTag(knowledgeTabId);
        // replace removes any fragment already in the container, so a recreated activity shows a
        // freshly built fragment instead of stacking a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(com.fenvatia.haoqing.community.R.id.knowledge_content, fragment)
                .commit();
    }
}
