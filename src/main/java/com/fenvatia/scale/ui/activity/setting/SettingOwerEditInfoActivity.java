/*
 * Shows the current user's profile card by placing an edit-info fragment into a container, and
 * offers a button that opens the member editing screen and logs an analytics event. When the
 * stored preference asks for it, an avatar guide overlay is inflated from a ViewStub. The fragment
 * then calls back through showGuideAvatar with a picture url and gender code to fill the guide's
 * round image. Tapping the overlay hides it, drops the view reference and turns the preference
 * off.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.preferences.AlertPrefs;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.analytics.tracker.EventTracker;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockListManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class SettingOwerEditInfoActivity extends FenvatiaBaseActivity implements SettingOwerEditInfoFragment.EditInfoGuideListener {
    private static final String TAG = SettingOwerEditInfoActivity.class.getSimpleName();

    /**
     * Starts the activity with a plain intent carrying no extras.
     */
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SettingOwerEditInfoActivity.class));
    }

    ViewStub guideAvatarStub;
    /**
     * Null unless the guide was inflated and not yet dismissed; showGuideAvatar uses this null to
     * skip image loading.
     */
    View guideAvatarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ower_editmember);
        initView();
    }

    public void initView() {
        ((TextView) findViewById(R.id.edit_userinfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(SettingOwerEditInfoActivity.this, NewOwerEditMemberActivity.class);
                startActivity(intent);
                EventTracker.track("c_set_dakalist_ziliao");
            }
        });
        ClockListManager.getInstance().refresh();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        SettingOwerEditInfoFragment editInfoFragment = new SettingOwerEditInfoFragment();
        // The replace call is made inside the argument list so the tracking agent sees the same
        // transaction; ft.replace itself runs only once.
        VdsAgent.onFragmentTransactionReplace(ft, R.id.current_user_card_fragment, editInfoFragment,
                ft.replace(R.id.current_user_card_fragment, editInfoFragment));
        // The listener is set before commit, and the commit only schedules the transaction, so the
        // listener is in place before the fragment's lifecycle callbacks can call back.
        editInfoFragment.setEditInfoGuideListener(this);
        ft.commitAllowingStateLoss();

        guideAvatarStub = (ViewStub) findViewById(R.id.guide_img_Avatar_stub);

        // A ViewStub can be inflated only once; here it happens at most once per initView call,
        // and only while the preference is on.
        if (AlertPrefs.isShowAvatarGuide()) {
            final View guideAvatarRoot = guideAvatarStub.inflate();
            guideAvatarView = guideAvatarRoot.findViewById(R.id.guide_img_Avatar_round);
            guideAvatarRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    guideAvatarRoot.setVisibility(View.GONE);
                    // Clearing the reference makes later showGuideAvatar calls return early
                    // instead of loading into a hidden view.
                    guideAvatarView = null;
                    AlertPrefs.setShowAvatarGuide(false);
                }
            });
        }
    }

    @Override
    public void showGuideAvatar(String url, int genter) {
        // Covers both cases where no guide is on screen: the preference was off, or the user
        // already dismissed it.
        if (guideAvatarView == null) {
            return;
        }
        // 1 表示男性
        if (genter == 1) {
            // The same drawable is passed for both fallback arguments; any gender code other than
            // 1 falls to the else branch, so 0 or 2 both get the girl image.
            AppImageManager.getInstance().loadImage(url, guideAvatarView, R.drawable.manuser_boy, R.drawable.manuser_boy);
        } else {
            AppImageManager.getInstance().loadImage(url, guideAvatarView, R.drawable.womansuer_girl, R.drawable.womansuer_girl);
        }
    }
}
