/*
 * Entry screen for the knowledge section: start() launches the activity from any Context, and
 * onCreate styles the status bar and fills the knowledge_content container with a new
 * KnowledgeHomeFragment.
 */
package com.fenvatia.scale.ui.activity.community.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.databinding.ActivityBbsKnowledgeBinding;
import com.fenvatia.scale.ui.activity.community.knowledge.home.KnowledgeHomeFragment;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

/**
 * 健康知识库首页
 */

public class KnowledgeActivity extends BaseMVPViewBindingActivity<BasePresenter, ActivityBbsKnowledgeBinding> {

    public static void start(Context context) {
        Intent target = new Intent(context, KnowledgeActivity.class);
        context.startActivity(target);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this, true);

        KnowledgeHomeFragment knowledgeHomeFragment = KnowledgeHomeFragment.newInstance();
        // replace removes any fragment already in the container, such as one restored from
        // savedInstanceState after recreation, so only the new home fragment remains; commit
        // applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.knowledge_content, knowledgeHomeFragment).commit();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
