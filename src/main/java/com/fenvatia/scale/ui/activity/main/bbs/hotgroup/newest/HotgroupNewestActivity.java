/*
 * Opens a screen for one card set. The static launcher puts the Cards object and its title into
 * the intent extras, and onCreate hands those extras to a HotgroupNewestFragment placed in
 * R.id.content. Activity results go to the account logic manager, which is released when the
 * activity is destroyed.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.bean.weightcard.Cards;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class HotgroupNewestActivity extends FenvatiaBaseActivity {

    private HotgroupNewestFragment fragment;

    /**
     * A null cards argument launches nothing; otherwise the intent starts from whichever activity
     * ActivityStack reports as current.
     */
    public static void goToNewestActivity(Cards cards) {
        if (cards == null) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        Intent mIntent = new Intent(activity, HotgroupNewestActivity.class);
        mIntent.putExtra("cards", cards);
        mIntent.putExtra("title_text", cards.getCardsTitle());
        activity.startActivity(mIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AccountLogicManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_list);

        fragment = new HotgroupNewestFragment();
        // The fragment receives the same "cards" and "title_text" extras as its arguments.
        fragment.setArguments(getIntent().getExtras());

        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in R.id.content, so only one list fragment sits
        // in the container.
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AccountLogicManager.getInstance().release();
    }
}
