/*
 * Opens a screen holding a ClockListFragment, launched from a Card by static helpers that need no
 * Context because they start from the activity on top of ActivityStack. The intent carries the
 * card, a list type derived from the card id, and the card's title, and the whole extras bundle
 * becomes the fragment's arguments. On each resume where BbsDataManager's count is nonzero, a
 * loading dialog from HotgroupLoadingHelper replaces any earlier one, and the last dialog is
 * dismissed on destroy.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.dialog.BaseActivityLoadingDialog;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotgroupLoadingHelper;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.data.bbs.BbsDataManager;

public class ClockListActivity extends FenvatiaBaseActivity {
    private ClockListFragment clockListFragment;
    private LinearLayout contentLayout;

    /**
     * Assigned only in onResume; onDestroy dismisses whichever dialog was assigned last.
     */
    private BaseActivityLoadingDialog loadingDialog;

    /**
     * Returns without launching when card is null. Launches from the activity on top of
     * ActivityStack, so callers need no Context. pushLevel is stored under
     * "system_message_notification_type".
     */
    public static void goToRankList(Card card, int pushLevel) {
        if (card == null) return;
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, ClockListActivity.class);
        intent.putExtra("cards", card);
        // The chain maps card id 4 to list type 3 and every other id to 2. For example, ids 1, 2
        // and 3 each hit an explicit 2, and an id of 7 fails every test and falls through to the
        // final 2.
        intent.putExtra("list_type", card.getCardId() == 1 ? 2 : card.getCardId() == 2 ? 2
                : card.getCardId() == 3 ? 2
                : card.getCardId() == 4 ? 3 : 2);
        intent.putExtra("title_text", card.getTitle());
        intent.putExtra("system_message_notification_type", pushLevel);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as the two-argument form but leaves out
     * system_message_notification_type, so that extra is absent from this screen's intent.
     */
    public static void goToRankList(Card card) {
        if (card == null) return;
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        Intent intent = new Intent(activity, ClockListActivity.class);
        intent.putExtra("cards", card);
        intent.putExtra("list_type", card.getCardId() == 1 ? 2 : card.getCardId() == 2 ? 2
                : card.getCardId() == 3 ? 2
                : card.getCardId() == 4 ? 3 : 2);
        intent.putExtra("title_text", card.getTitle());
        activity.startActivity(intent);
    }

    private void initView() {
        clockListFragment = new ClockListFragment();
        // Passing the activity's extras hands the fragment cards, list_type, title_text and, when
        // the two-argument launcher was used, system_message_notification_type.
        clockListFragment.setArguments(getIntent().getExtras());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, clockListFragment);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_list);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The earlier dialog is dismissed before a new one is shown, so repeated resumes do not
        // stack this activity's dialogs.
        if (BbsDataManager.getInstance().getCount() != 0) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = HotgroupLoadingHelper.showDialog(this);
        }
    }
}
