package com.fenvatia.haoqing.community.knowledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.community.knowledge.search.KnowledgeSearchActivity;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Job 45, health knowledge articles: opened by its route, offline the search bar shows the default hint, and a tap on it opens the article search with that keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnowledgeActivityTest {

    @Test
    public void offlineTheSearchBarOpensTheArticleSearch() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9445, "Sun");
            ARouter.getInstance().build("/communitymodule/activity/knowledge").navigation(app);
            Intent started = shadowOf(app).getNextStartedActivity();
            KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class, started).setup().get();
            TextView keyword = knowledge.findViewById(R.id.tv_search_knowledge_keyword);
            String hint = knowledge.getString(R.string.bbs_knowledge_search_default_hint);
            for (int i = 0; i < 100 && !hint.contentEquals(keyword.getText()); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(hint, keyword.getText().toString());

            knowledge.findViewById(R.id.ll_search_knowledge).performClick();
            Intent search = shadowOf(knowledge).getNextStartedActivity();
            assertEquals(KnowledgeSearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(hint, search.getStringExtra(KnowledgeSearchActivity.KEYWORD_EXTRA));
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
