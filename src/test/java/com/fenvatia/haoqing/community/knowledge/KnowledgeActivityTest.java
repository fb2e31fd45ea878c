/*
 * Robolectric tests of the health knowledge screen, opened by its route with the network made to
 * fail through the shared client swap. The first test waits until the search bar settles on its
 * default hint, then checks that tapping it starts the search screen with that text as the keyword
 * extra. The second opens on an article tag id, gives the home fragment a list of types directly,
 * and checks which pager tab is selected.
 */
package com.fenvatia.haoqing.community.knowledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean;
import com.fenvatia.haoqing.community.knowledge.search.KnowledgeSearchActivity;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import knowledge.home.KnowledgeHomeFragment;
import okhttp3.OkHttpClient;

/** Health knowledge articles: opened by its route, offline the search bar shows the default hint, and a tap on it opens the article search with that keyword; opened on an article tag, it shows that tag's tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KnowledgeActivityTest {

    /**
     * Client in place before the test, restored in restoreClient because HttpClientHolder is
     * shared by the whole process.
     */
    private OkHttpClient shared;

    /** No server: every call of the process fails at once. */
    @Before
    public void goOffline() {
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Retrofit is rebuilt after the swap so its calls go through the throwing interceptor.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void restoreClient() {
        HttpClientHolder.setHttpClient(shared);
        // Nulling retrofit makes the next setup build a fresh instance.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void offlineTheSearchBarOpensTheArticleSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9445, "Sun");
        ARouter.getInstance().build("/communitymodule/activity/knowledge").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class, started).setup().get();
        TextView keyword = knowledge.findViewById(R.id.tv_search_knowledge_keyword);
        String hint = knowledge.getString(R.string.bbs_knowledge_search_default_hint);
        // Up to 100 rounds of sleep and looper draining wait for the keyword view to show the
        // default hint, once loading finishes.
        for (int i = 0; i < 100 && !hint.contentEquals(keyword.getText()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(hint, keyword.getText().toString());

        knowledge.findViewById(R.id.ll_search_knowledge).performClick();
        // The activity's own shadow holds the intent that the tap started.
        Intent search = shadowOf(knowledge).getNextStartedActivity();
        assertEquals(KnowledgeSearchActivity.class.getName(), search.getComponent().getClassName());
        // The keyword extra carries exactly the hint text shown in the bar.
        assertEquals(hint, search.getStringExtra(KnowledgeSearchActivity.KEYWORD_EXTRA));
    }

    @Test
    public void theArticlesOpenOnTheAskedTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9453, "Sun");
        // The tag id goes in as the String "12", while the type ids are ints, so the screen has to
        // match text to number.
        ARouter.getInstance().build("/communitymodule/activity/knowledge").withString("article_tag_id", "12").navigation(app);
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The home fragment is looked up in the knowledge_content container, where the activity
        // placed it.
        KnowledgeHomeFragment home = (KnowledgeHomeFragment) knowledge.getSupportFragmentManager()
                .findFragmentById(com.fenvatia.haoqing.community.R.id.knowledge_content);
        // The article types, as the knowledge home request lists them.
        List<KnowledgeTypeBean> types = new ArrayList<>();
        // Ids 5, 12 and 20 put the asked tag 12 at index 1.
        for (int id : new int[]{5, 12, 20}) {
            KnowledgeTypeBean type = new KnowledgeTypeBean();
            type.setId(id);
            type.setName("type " + id);
            types.add(type);
        }
        // Types are given to the fragment directly, because the home request fails offline.
        home.showTypes(types);
        // Tab 1 is selected, the position of id 12 in the list.
        assertEquals(1, ((ViewPager) knowledge.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
