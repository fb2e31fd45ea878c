/*
 * Shows another user's card page by hosting MyCardFragment for the numeric id passed as a string
 * extra, and offers a menu with remove-fan and blacklist actions. The fragment reports its loaded
 * CardSummary through onLoadDataComplete, which unlocks the menu button and records the follow
 * state. FollowManager callbacks keep that state current while this screen is registered between
 * onCreate and onDestroy.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.scale.component.ActionSheetDialog;
import app.date.StringUtil;
import com.fenvatia.scale.logic.bean.weightcard.CardSummary;
import com.fenvatia.scale.support.follow.FollowManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo.MyCardFragment;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class OtherInfoActivity extends FenvatiaBaseActivity
        implements MyCardFragment.OnLoadDataCompleteListener,
        FollowManager.FollowStateListener, OnClickListener {
    public static final String KEY_ID = "id";
    private final String TAG = "OtherInfoActivity";
    private CustomTitleView titleView;

    private MyCardFragment cardFragment;

    /**
     * Stays 0 when no id extra is given; onFollowStateChange ignores updates while it is not
     * positive.
     */
    private int targetId = 0;
    /**
     * Does nothing for a null context or an empty id; the id travels as a string and is parsed in
     * initView.
     */
    public static void goActivity(Context context, String id) {
        if (context != null && !StringUtil.isEmpty(id)) {
            Intent intent = new Intent(context, OtherInfoActivity.class);
            intent.putExtra(KEY_ID, "" + id);
            context.startActivity(intent);
        }
    }

    private LinearLayout saveButton;

    private ActionSheetDialog actionSheet;
    private void initView() {
        saveButton = (LinearLayout) findViewById(R.id.imgSave);
        titleView = (CustomTitleView) findViewById(R.id.title_view);
        saveButton.setOnClickListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(getIntent().getStringExtra(KEY_ID) != null){
            // Integer.valueOf throws NumberFormatException for a non-numeric id.
            targetId = Integer.valueOf(getIntent().getStringExtra(KEY_ID));
        }
        cardFragment = MyCardFragment.getInstance(targetId);
        transaction.replace(R.id.content, cardFragment);
        // commitAllowingStateLoss lets the fragment be added even after state was saved, at the
        // cost of losing this transaction on restore.
        transaction.commitAllowingStateLoss();
        cardFragment.setOnLoadDataComplete(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until onLoadDataComplete has run.
        if (dataLoaded) {
            if (cardFragment == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.imgSave:
                    ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(this);
                    // Follow states 2 and 3 add the remove-fan entry; onFollowStateChange moves
                    // them to 1 and 0, which leaves it out on the next tap.
                    if (followState == 3 || followState == 2) {
                        builder.setShowRemoveFans(Boolean.valueOf(true));
                    }
                    actionSheet = builder.setRemoveFansText(getString(R.string.follow_remove_fans))
                            .setReportText(getString(R.string.report_share))
                            .setRemoveFansListener(v1 -> {
                                cardFragment.getFollowButton().removeFans();
                                actionSheet.dismiss();
                            })
                            .setReportListener(v1 -> actionSheet.dismiss())
                            .setCancelListener(v1 -> actionSheet.dismiss())
                            .setBlacklistListener(v1 -> {
                                cardFragment.addBackList();
                                actionSheet.dismiss();
                            })
                            .build();
                    break;
                default:
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info);
        initView();
        FollowManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so FollowManager stops calling back into this screen.
        FollowManager.getInstance().removeListener(this);
        cardFragment = null;
    }

    @Override
    public void onFollowStateChange(int uid, int oldState, int newState) {
        // Only the changes 3 to 0 and 2 to 1 for the shown user are stored; any other change keeps
        // the value from the loaded card.
        if (oldState == 3 && newState == 0
                || oldState == 2 && newState == 1) {
            if (targetId > 0 && uid == targetId) {
                followState = newState;
            }
        }
    }
    private String cardName;
    private int followState;
    private boolean dataLoaded;
    @Override
    public void onLoadDataComplete(CardSummary card) {
        dataLoaded = true;
        cardName = card.getNickname();
        followState = card.getFollowType();
    }
}
