/*
 * Robolectric tests of the medal screen, which the tests feed by calling getMyMedals(MyMedalBean)
 * directly instead of loading from the network. Each test opens MyMedalActivity either by its
 * router path or through MedalServiceImpl.showMedalListDialog. The category helper builds groups
 * of one medal each. The tab fragments are read from the fragment manager by index, in category
 * order. Each tab nests a grid RecyclerView inside a group row, so laidOut runs on the outer list
 * and then on the inner one before a medal view can be clicked. Mall and detail screens are
 * checked through the intents Robolectric records.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCategoryBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;
import com.fenvatia.haoqing.ui.activity.medal.adapter.ItemViewHolder;
import com.fenvatia.haoqing.ui.activity.medal.adapter.MedalGridAdapter;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.medal.service.MedalServiceImpl;

/**
 * Medals: the medal count opens the user's medal mall; opened for one medal by its code, the page opens
 * that medal's detail once its medals have loaded, and only once; a medal on its tab opens its detail, and a tab
 * without medals says so; a row bound again to a medal that was won shows its label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyMedalActivityTest {

    @Test
    public void theMedalCountOpensTheUsersMedalMall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9510, "Sun");
        ARouter.getInstance().build("/medalmodule/my/mymedal").navigation(app);
        // The intent recorded from the router's start is used to build the activity, so the
        // route's extras reach it.
        MyMedalActivity medals = Robolectric.buildActivity(MyMedalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        medals.findViewById(R.id.tv_meadl_num).performClick();

        Intent mall = shadowOf(medals).getNextStartedActivity();
        assertEquals(MyMedalMallActivity.class.getName(), mall.getComponent().getClassName());
        // The signed-in user's id travels in the USERID extra.
        assertEquals(9510, mall.getIntExtra(MyMedalActivity.USERID, 0));
    }

    @Test
    public void openedForOneMedalItShowsThatMedalsDetailOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9511, "Sun");
        // A medal link ("details?nameCode=") opens the page through the medal service from the current screen.
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        new MedalServiceImpl().showMedalListDialog(current, "run_10", null);
        // The intent is read from current, because the service starts the page from that activity
        // and not from the application.
        MyMedalActivity medals = Robolectric.buildActivity(MyMedalActivity.class, shadowOf(current).getNextStartedActivity()).setup().get();

        // Two groups of one medal each: walk_5 under type 1, category 4, and run_10 under type 2,
        // category 9. receiveCount 2 is the number the count view shows.
        MyMedalBean mine = new MyMedalBean();
        mine.setReceiveCount(2);
        mine.setCategorys(Arrays.asList(category(1, 4, "walk_5"), category(2, 9, "run_10")));
        // The screen looks the requested medal up among these groups and starts its detail once
        // they have arrived.
        medals.getMyMedals(mine);
        ShadowLooper.idleMainLooper();

        assertEquals("2", ((TextView) medals.findViewById(R.id.tv_meadl_num)).getText().toString());
        Intent detail = shadowOf(medals).getNextStartedActivity();
        assertEquals(MedalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("run_10", ((MedalBean) detail.getSerializableExtra(MyMedalActivity.MEDALBEAN)).getNameCode());
        // The CATEGORY extra carries the group's category value, 9, not its type 2.
        assertEquals(9, detail.getIntExtra(MyMedalActivity.CATEGORY, 0));
        assertEquals(9511, detail.getIntExtra(MyMedalActivity.USERID, 0));

        // The same data delivered again must start nothing. The first detail intent was already
        // consumed above, so any new start would be returned here.
        medals.getMyMedals(mine);
        assertNull(shadowOf(medals).getNextStartedActivity());
    }

    @Test
    public void aMedalOnItsTabOpensItsDetailAndATabWithoutMedalsSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9512, "Sun");
        ARouter.getInstance().build("/medalmodule/my/mymedal").navigation(app);
        MyMedalActivity medals = Robolectric.buildActivity(MyMedalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        MedalCategoryBean noActivityMedals = category(2, 9, "run_10");
        // The second group's medal list is emptied after creation, so its tab shows the no-medal
        // layout.
        noActivityMedals.setMedals(new ArrayList<>());
        MyMedalBean mine = new MyMedalBean();
        mine.setCategorys(Arrays.asList(category(1, 4, "walk_5"), noActivityMedals, category(3, 5, "swim_1")));

        medals.getMyMedals(mine);
        ShadowLooper.idleMainLooper();

        List<Fragment> tabs = medals.getSupportFragmentManager().getFragments();
        // Index 1 is the emptied group's tab; index 0, used next, is the walk group.
        assertEquals(View.VISIBLE, tabs.get(1).getView().findViewById(R.id.noMedalLayout).getVisibility());
        RecyclerView groups = tabs.get(0).getView().findViewById(R.id.dataRv);
        // The walk tab's outer list holds one group row.
        assertEquals(1, groups.getAdapter().getItemCount());
        // The outer list needs a layout pass before its row view exists. The nested grid in that
        // row needs its own pass before its first medal view can be clicked.
        RecyclerView walk = laidOut(laidOut(groups).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recyclerview));
        walk.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent detail = shadowOf(medals).getNextStartedActivity();
        assertEquals(MedalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("walk_5", ((MedalBean) detail.getSerializableExtra(MyMedalActivity.MEDALBEAN)).getNameCode());
        // CATEGORY is 4, the walk group's category.
        assertEquals(4, detail.getIntExtra(MyMedalActivity.CATEGORY, 0));
        assertEquals(9512, detail.getIntExtra(MyMedalActivity.USERID, 0));
    }

    @Test
    public void aRowThatShowedAMedalNotWonShowsTheLabelOfAWonOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9513, "Sun");
        ARouter.getInstance().build("/medalmodule/my/mymedal").navigation(app);
        MyMedalActivity medals = Robolectric.buildActivity(MyMedalActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Kept so the test can change its medal later. At first the medal is not marked as
        // acquired, and the label is hidden.
        MedalCategoryBean walkGroup = category(1, 4, "walk_5");
        MyMedalBean mine = new MyMedalBean();
        mine.setCategorys(Arrays.asList(walkGroup));
        medals.getMyMedals(mine);
        ShadowLooper.idleMainLooper();
        RecyclerView groups = medals.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.dataRv);
        RecyclerView walk = laidOut(laidOut(groups).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recyclerview));
        ItemViewHolder row = (ItemViewHolder) walk.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.acquireTv).getVisibility());

        // The same row is bound again, now to a medal that was won.
        walkGroup.getMedals().get(0).setIsAcquire(1);
        ((MedalGridAdapter) walk.getAdapter()).onBindViewHolder(row, 0);

        TextView label = row.itemView.findViewById(R.id.acquireTv);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(app.getString(R.string.medal_has_get), label.getText().toString());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Exact width 720 and at most 2000 high. The list is returned so calls can be chained.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    private static MedalCategoryBean category(int type, int category, String nameCode) {
        MedalBean medal = new MedalBean();
        medal.setNameCode(nameCode);
        MedalCategoryBean group = new MedalCategoryBean();
        group.setType(type);
        group.setCategory(category);
        // Arrays.asList gives a fixed-size list: a medal can be replaced with set, but add throws.
        group.setMedals(Arrays.asList(medal));
        return group;
    }
}
