package com.fenvatia.haoqing.course.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.course.bgm.CourseNewBgmModel;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.course.play.CoursePlayActivity;
import com.fenvatia.haoqing.course.play.courseready.CourseReadyActivity;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.course.search.CourseSearchActivity;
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

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.course2.CourseFileUtils;
import app.registry.ServiceRegistry;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import course.router.CourseHelper;
import course.router.CourseNavigator;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Video courses: the course home opens by its route and its search opens the course search with the
 * user's weight, the default for a man who never weighed being 75 kg; searches made offline are kept newest
 * first, each once, until the history is cleared. A course of type 3 tapped in the home's list shows its detail in
 * its dark style. A course whose pack is downloaded plays from its ready screen, its controls laid out upright,
 * through each action's cues, countdown and count to its end, and its completion reports every action done. A kept
 * background music track whose md5 changed is fetched again, whatever tracks never fetched stand before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseHomeActivityTest {

    private OkHttpClient shared;

    @Before
    public void noNetwork() {
        // No network: the program's shared client fails every call, no host is asked.
        shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    @After
    public void network() {
        HttpClientHolder.setHttpClient(shared);
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void searchOpensTheCourseSearchWithTheUsersWeight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9140, "He");
        CourseNavigator.INSTANCE.navigateToCourseHome(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseHomeActivity.class.getName(), next.getComponent().getClassName());
        CourseHomeActivity home = Robolectric.buildActivity(CourseHomeActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        home.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(75f, search.getFloatExtra("weight", 0f), 0f);
    }

    @Test
    public void aFasciaCourseOpenedFromTheCourseHomeShowsItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9143, "He");
        // The server: the course home and its list with one course of type 3, and that course's detail.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            String data;
            if (path.endsWith("course/home.json")) {
                data = "{\"tagTypeList\":[]}";
            } else if (path.endsWith("course/list.json")) {
                data = "{\"rows\":[{\"courseNo\":\"F3\",\"name\":\"Fascia release\",\"type\":3}]}";
            } else if (path.endsWith("course/getDetail.json")) {
                data = "{\"courseNo\":\"F3\",\"name\":\"Fascia release\",\"type\":3}";
            } else {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":" + data + "}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        CourseNavigator.INSTANCE.navigateToCourseHome(app);
        CourseHomeActivity home = Robolectric.buildActivity(CourseHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) home.findViewById(R.id.recycleview_course)).getRecyclerView();
        ArrayList<View> card = new ArrayList<>();
        for (int i = 0; i < 500 && card.isEmpty(); i++) {
            Thread.sleep(20);
            // The user scrolls down the list to the course.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            list.findViewsWithText(card, "Fascia release", View.FIND_VIEWS_WITH_TEXT);
        }
        list.findContainingItemView(card.get(0)).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tv_course_name);
        for (int i = 0; i < 500 && name.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Fascia release", name.getText().toString());
        // Its dark style: the cover 500 dp tall.
        assertEquals(1000, detail.findViewById(R.id.iv_course_cover).getLayoutParams().height);
    }

    @Test
    public void offlineSearchesAreKeptNewestFirstOnceEachAndTheHistoryClears() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9141, "He");
        Intent open = new Intent(app, CourseSearchActivity.class).putExtra("weight", 75f);
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        EditText input = search.findViewById(R.id.et_exercise_diet_search_input);
        for (String word : new String[]{"yoga", "run", "yoga"}) {
            input.setText(word);
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            // The search fails (no network), which lets the next one through.
            for (int i = 0; i < 100 && search.searching; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        }
        assertEquals(Arrays.asList("yoga", "run"), search.historyAdapter.historyList);

        search.findViewById(R.id.iv_clear_history).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_history_list).getVisibility());
        assertTrue(ServiceRegistry.getInstance().getOldHelp().getCourseSearchHistory().isEmpty());
    }

    @Test
    public void aDownloadedCoursePlaysEachActionToItsEndAndReportsThemDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9142, "He");
        // The course's pack, downloaded and unpacked where the download leaves it: each action's video, name and tip,
        // short silent clips (MPEG audio frames).
        File pack = new File(CourseFileUtils.getCoursesPath(), "c0ffee");
        pack.mkdirs();
        byte[] frame = new byte[144];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = 0x18;
        frame[3] = (byte) 0xC0;
        List<CourseActionBean> actions = new ArrayList<>();
        for (String name : new String[]{"Jumping jacks", "Squats", "Lunges"}) {
            CourseActionBean action = new CourseActionBean();
            action.setType(1);
            action.setName(name);
            action.setActionType(1);
            action.setActionCount(2);
            action.setDurationPerAction(1);
            action.setDuration(2);
            action.setMets(4);
            action.setVideoFile(name + ".mp4");
            action.setNameAudioFile(name + ".mp3");
            action.setAudioFile(name + " tip.mp3");
            for (String file : new String[]{action.getVideoFile(), action.getNameAudioFile(), action.getAudioFile()}) {
                Files.write(new File(pack, file).toPath(), frame);
            }
            actions.add(action);
        }
        CourseInfoBean course = new CourseInfoBean();
        course.setCourseNo("C9142");
        course.setName("Morning");
        course.setType(1);
        course.setResourceMd5("c0ffee");
        course.setResourceUrl("https://cdn.example/c0ffee.zip");
        course.setSectionList(actions);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            // The course detail's start for a downloaded pack.
            CourseReadyActivity.goActivity(app, pack.getPath(), course, 0);
            CourseReadyActivity ready = Robolectric.buildActivity(CourseReadyActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            idle(clock, 5);
            CoursePlayActivity player = Robolectric.buildActivity(CoursePlayActivity.class,
                    shadowOf(ready).getNextStartedActivity()).setup().get();
            idle(clock, 1);
            assertEquals("Jumping jacks", ((TextView) player.findViewById(R.id.id_video_action_name_tv)).getText().toString());
            assertEquals("1/3", ((TextView) player.findViewById(R.id.id_video_action_num_tv)).getText().toString());
            // Upright, the controls' settings button, 48 dp, stands 16 dp down in its row, the back button 16 dp in.
            View settings = player.findViewById(R.id.id_setting_tv);
            assertEquals(96, settings.getHeight());
            assertEquals(32, settings.getTop());
            assertEquals(32, player.findViewById(R.id.back_layout).getLeft());
            Intent complete = null;
            for (int i = 0; i < 120 && complete == null; i++) {
                idle(clock, 1);
                complete = shadowOf(player).getNextStartedActivity();
            }
            CourseRecordBean record = (CourseRecordBean) complete.getSerializableExtra("course_recore");
            assertEquals(3, record.getCompleteActionCount());
            assertEquals(1, record.getIsFinish());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** The background music list, as a course detail asks for it: a kept track whose md5 changed is fetched again, though a track never fetched stands before it. */
    @Test
    public void aKeptTrackThatChangedIsFetchedAgainAfterOneNeverFetched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9144, "He");
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("/getBackgroundMusicList.json")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":["
                            + "{\"fileName\":\"rain.mp3\",\"url\":\"https://cdn.example/rain.mp3\",\"uniqueCode\":\"R\",\"md5\":\"r1\"},"
                            + "{\"fileName\":\"wind.mp3\",\"url\":\"https://cdn.example/wind.mp3\",\"uniqueCode\":\"W\",\"md5\":\"w2\"}]}",
                            MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        CourseNewBgmInfoBean kept = new CourseNewBgmInfoBean();
        kept.setFileName("wind.mp3");
        kept.setUrl("https://cdn.example/wind.mp3");
        kept.setUniqueCode("W");
        kept.setMd5("w1");
        CourseHelper.saveBgm(kept);
        List<String> fetched = new CopyOnWriteArrayList<>();
        FileDownloadMonitor.setGlobalMonitor(new FileDownloadMonitor.IMonitor() {
            public void onRequestStart(int count, boolean serial, FileDownloadListener listener) {
            }

            public void onRequestStart(BaseDownloadTask task) {
                fetched.add(task.getUrl());
            }

            public void onTaskBegin(BaseDownloadTask task) {
            }

            public void onTaskStarted(BaseDownloadTask task) {
            }

            public void onTaskOver(BaseDownloadTask task) {
            }
        });
        // The downloader's own service isn't run here: its bind is refused, and the wait lasts until the downloader
        // has asked for it (it starts the service after the bind), so no bind of this test reaches a later one.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, FileDownloadService.SeparateProcessService.class));
        try {
            CourseNewBgmModel.INSTANCE.fetchBgmList();
            for (int i = 0; i < 100 && (fetched.isEmpty() || shadowOf(app).peekNextStartedService() == null); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            FileDownloadMonitor.releaseGlobalMonitor();
        }
        assertEquals(Arrays.asList("https://cdn.example/wind.mp3"), fetched);
    }

    /** Lets the program's main thread, its timers and its players' threads run for the given seconds of its clock. */
    private static void idle(TestScheduler clock, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }
}
