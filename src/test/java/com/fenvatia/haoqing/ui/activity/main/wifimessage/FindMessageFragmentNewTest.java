/*
 * Robolectric tests of the message center lists, each built on rows written straight into the
 * local database through DatabaseConfig's DAO for a user signed in by id. openLikes hosts the
 * likes page in a bare FragmentActivity with the like message ids as its source. The system-notice
 * tests host WeightMessageFragment the same way. The lists fill asynchronously, so the tests poll
 * with short sleeps and main-looper drains before reading an adapter. They also lay each
 * RecyclerView out by hand, because no row views exist for getChildAt until it is measured and
 * laid out.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.SignedInUser;
import app.storage.DatabaseConfig;
import app.util7.UrlJumpUtils;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The message center's likes page: it lists the user's stored like messages, unread ones first and otherwise newest first, without other users' or other kinds of messages; with none it shows its empty tip; a message long-pressed, ticked and deleted leaves the list and the store; a system notice tapped stays stored, read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FindMessageFragmentNewTest {

    @Test
    public void likesPageListsUnreadFirstAndOnlyTheUsersLikes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9608, "Wei");
        // Three likes for user 9608: Bob read at time 300, Ann unread at 200, Cai read at 100.
        store("k1", 9608, MessageCenterTable.TYPE_MOMENT_ZAN, 300, true, "Bob");
        store("k2", 9608, MessageCenterTable.TYPE_MOMENT_ZAN, 200, false, "Ann");
        store("k3", 9608, MessageCenterTable.TYPE_MOMENT_ZAN, 100, true, "Cai");
        // Same type but another user's id, so it must not be listed.
        store("k4", 9609, MessageCenterTable.TYPE_MOMENT_ZAN, 400, false, "Dan");
        // Right user and the newest time, but type 9. The page is given only the like ids, and
        // this row must not be listed.
        store("k5", 9608, 9, 500, false, "Eve");

        View page = openLikes();
        assertEquals(View.GONE, page.findViewById(R.id.find_no_message_tip).getVisibility());
        RecyclerView list = page.findViewById(R.id.weight_message_recyclerview);
        FindMessageFragmentNew.FindAdapter likes = (FindMessageFragmentNew.FindAdapter) list.getAdapter();
        // Names are read through the adapter's getMessage, so the order checked is the adapter's
        // own order, taken from each row's user info JSON.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < likes.getItemCount(); i++) {
            names.append(likes.getMessage(i).getUsersInfoBean().getRealName()).append(' ');
        }
        // Ann is the only unread row, so she leads even though her time 200 is below Bob's 300.
        // The read rows follow newest first: Bob at 300, then Cai at 100.
        assertEquals("Ann Bob Cai ", names.toString());
        // Row views exist only after layout, and child 0 is then the first bound row.
        layOut(list);
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        SignedInUser.signIn(app, 9610, "Han");
        // User 9610 has no stored rows, so a freshly opened page shows its empty tip.
        assertEquals(View.VISIBLE, openLikes().findViewById(R.id.find_no_message_tip).getVisibility());
    }

    @Test
    public void aLongPressedAndTickedMessageIsDeletedFromTheListAndTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9614, "Tao");
        // Ann is unread and sorts first, so child 0 is Ann and Bob is the row expected to survive.
        store("k11", 9614, MessageCenterTable.TYPE_MOMENT_ZAN, 200, false, "Ann");
        store("k12", 9614, MessageCenterTable.TYPE_MOMENT_ZAN, 300, true, "Bob");
        View page = openLikes();
        RecyclerView list = page.findViewById(R.id.weight_message_recyclerview);
        layOut(list);
        // Long-pressing Ann switches the page into selection mode, which shows the selection bar.
        list.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.select_model_ll).getVisibility());
        // Laid out again so child 0 is a current, bound row after the mode change; the click then
        // ticks Ann.
        layOut(list);
        list.getChildAt(0).performClick();

        page.findViewById(R.id.delete_select_tv).performClick();
        // Deletion completes asynchronously, so the loop waits while the count is still 2, at most
        // 50 rounds of 20 ms.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bob", ((FindMessageFragmentNew.FindAdapter) list.getAdapter()).getMessage(0).getUsersInfoBean().getRealName());
        // After the delete the page leaves selection mode and hides the bar again.
        assertEquals(View.GONE, page.findViewById(R.id.select_model_ll).getVisibility());
        assertEquals(app.getString(R.string.message_center_tips_delete), ShadowToast.getTextOfLatestToast());
        // The store is queried directly, so the check covers the database and not only the
        // adapter: only k12 (Bob) may remain for this user.
        List<MessageCenterTable> left = DatabaseConfig.getInstance(app).getTableDao(MessageCenterTable.class).queryForEq(MessageCenterTable.C_USERID, 9614);
        assertEquals(1, left.size());
        assertEquals("k12", left.get(0).getKey());
    }

    @Test
    public void aTappedSystemNoticeStaysStoredAsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9616, "Tao");
        MessageCenterTable notice = new MessageCenterTable();
        notice.setKey("k21");
        notice.setUserId(9616);
        notice.setType(5);
        notice.setCreateTime(200);
        // The notice carries a diet jump action, and its JSON body holds a description and an
        // empty url.
        notice.setSystemAnnouncementMessageType(UrlJumpUtils.ACTION_DIET);
        notice.setSystemAnnouncementMessage("{\"desc\":\"New plans this week\",\"url\":\"\"}");
        DatabaseConfig.getInstance(app).getTableDao(MessageCenterTable.class).create(notice);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeightMessageFragment system = new WeightMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, system).commitNow();
        RecyclerView list = system.getView().findViewById(R.id.weight_message_recyclerview);
        // Waits until the stored notice has reached the adapter, at most 50 rounds of 20 ms.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        layOut(list);
        list.getChildAt(0).performClick();
        MessageCenterTable stored = null;
        // The row is re-read from the store every round until it is marked read. A row that was
        // deleted instead would never satisfy the check.
        for (int i = 0; i < 50 && (stored == null || !stored.isRead()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            List<MessageCenterTable> rows = DatabaseConfig.getInstance(app).getTableDao(MessageCenterTable.class).queryForEq(MessageCenterTable.C_USERID, 9616);
            stored = rows.isEmpty() ? null : rows.get(0);
        }
        assertTrue(stored.isRead());
    }

    @Test
    public void aGroupNoticeWithoutItsGroupIsListedWithoutACrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9618, "Tao");
        MessageCenterTable notice = new MessageCenterTable();
        notice.setKey("k31");
        notice.setUserId(9618);
        // Type 6 with only the announcement JSON set, and no group data on the row.
        notice.setType(6);
        notice.setCreateTime(200);
        notice.setSystemAnnouncementMessage("{\"desc\":\"New plans this week\",\"url\":\"\"}");
        DatabaseConfig.getInstance(app).getTableDao(MessageCenterTable.class).create(notice);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeightMessageFragment system = new WeightMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, system).commitNow();
        RecyclerView list = system.getView().findViewById(R.id.weight_message_recyclerview);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        layOut(list);
        // One child after layout means the row was created and bound without an exception.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void theMessageCentreShowsItsTabsAboveThePager() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9617, "Lin");
        WeightMessageAcivity centre = Robolectric.buildActivity(WeightMessageAcivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View tabs = centre.findViewById(R.id.sliding_tab_layout);
        // A positive height, with a bottom at or above the pager's top, means the tab strip is
        // laid out and not covered by the pager.
        assertTrue(tabs.getHeight() > 0);
        assertTrue(tabs.getBottom() <= centre.findViewById(R.id.message_viewpager).getTop());
        // The notices' tab (the second) opens its page.
        ViewGroup strip = (ViewGroup) ((ViewGroup) tabs).getChildAt(0);
        strip.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the second tab view moves the pager to index 1.
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.message_viewpager)).getCurrentItem());
    }

    private static void layOut(RecyclerView list) {
        // The list is measured exactly at 720 by 1280 and laid out at that size, which makes
        // RecyclerView create and bind the rows that getChildAt returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    private static View openLikes() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindMessageFragmentNew likes = new FindMessageFragmentNew();
        // Must come before the commit, because commitNow runs the fragment's creation
        // synchronously on a host that is already resumed.
        likes.setSource(MessageCenterUtils.getLikeMessageIds(), 2);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, likes).commitNow();
        // Stops once the tip is hidden or the adapter holds rows. An empty result changes neither,
        // so that case waits the full 50 rounds of 20 ms, about one second.
        for (int i = 0; i < 50 && likes.getView().findViewById(R.id.find_no_message_tip).getVisibility() != View.GONE
                && ((RecyclerView) likes.getView().findViewById(R.id.weight_message_recyclerview)).getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return likes.getView();
    }

    /**
     * Writes one row through the DAO. usersInfo is JSON whose realName is the from argument, the
     * sender name the list shows, and the moment body is fixed.
     */
    private static void store(String key, int userId, int type, int createTime, boolean read, String from) throws Exception {
        MessageCenterTable row = new MessageCenterTable();
        row.setKey(key);
        row.setUserId(userId);
        row.setType(type);
        row.setCreateTime(createTime);
        row.setRead(read);
        // from is spliced into the JSON unescaped, so callers pass names without quotes or
        // backslashes.
        row.setUsersInfo("{\"id\":1,\"realName\":\"" + from + "\"}");
        row.setMoments("{\"userName\":\"Wei\",\"content\":\"Morning run\"}");
        DatabaseConfig.getInstance(RuntimeEnvironment.getApplication()).getTableDao(MessageCenterTable.class).create(row);
    }
}
