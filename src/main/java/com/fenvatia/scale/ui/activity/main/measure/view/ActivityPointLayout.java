/*
 * Drives a small activity entry on the measurement list, plus an optional activity popup, from the
 * lifecycle events of MainListFragment. Each resume of that fragment requests action 1150 for a
 * title and web URL, moves the layout out by 6 dp when both arrive or back to 0 otherwise, and, if
 * a set of preference checks passes, requests action 1151 for a popup title and image. Tapping the
 * entry opens BBSActivity with the stored URL. The paused flag and showCount are shared between
 * the event handler and the 1151 callback and gate the popup, and a destroy event runs unregister.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.preferences.GuidePreference;
import com.fenvatia.scale.preferences.ThirdPartyLoginFlags;
import com.fenvatia.scale.preferences.UserBaseWeightPreferences;
import unnamed.EventMessages;
import com.fenvatia.scale.common.FragmentType;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.BrowserHelper;
import logging.Logger;
import display.DensityUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.ui.ActivityManager;
import com.fenvatia.haoqing.ui.activity.main.BBSActivity;
import com.fenvatia.haoqing.ui.activity.main.measure.MainListFragment;
import com.fenvatia.scale.ui.dialog.ActivityPopupDialog;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPointLayout extends RelativeLayout implements AccountLogicManager.OnUserChangeListener {
    private final static String TAG = "ActivityPointLayout";

    /**
     * Set only by the 1150 callback and null until then. The click handler passes on whatever
     * value it holds.
     */
    private String webUrl;
    private ImageView entryImage;

    /**
     * Counts 1151 results that had both a title and an image URL. It is checked before it is
     * incremented, so the popup can appear only from the third such result on (counts 0 and 1
     * fail, count 2 passes). Nothing here resets it.
     */
    private int showCount;
    /**
     * True from a pause of the list fragment until its next resume. A 1151 response that arrives
     * in that window shows no popup.
     */
    private boolean paused;

    public ActivityPointLayout(Context context) {
        super(context);
    }

    public ActivityPointLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityPointLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EventBus.getDefault().a(ActivityPointLayout.this);

        // The children exist only after inflation, which is why the lookup happens here and not in
        // a constructor. A missing id gives null, and the next line would then throw.
        entryImage = (ImageView) findViewById(R.id.main_activity_entrypoint);
        entryImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The BBS screen is started from the activity that ActivityManager reports as
                // current, not from this view's context. If that is null, startActivity throws.
                Activity activity = ActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(getContext(), BBSActivity.class);

                intent.putExtra("webUrl", webUrl);
                intent.putExtra("use_native_webview", true);
                intent.putExtra("isMain", true);
                intent.putExtra("fromType", 0);
                // 启动BBS activity
                activity.startActivity(intent);
            }
        });
    }


    /**
     * Every call also registers this view as an account listener so that resetUser receives user
     * changes. Showing sets VISIBLE and animates translationX to 6 dp (converted to pixels) over
     * 500 ms. Hiding only animates back to 0 and leaves the visibility as it was.
     */
    private void applyVisibility(boolean isShow) {
        AccountLogicManager.getInstance().registerListener(this);

        if (isShow) {
            setVisibility(VISIBLE);
            ObjectAnimator.ofFloat(this, "translationX", DensityUtil.dpToPx(getContext(), 6.0F)).setDuration(500).start();
        } else {
            ObjectAnimator.ofFloat(this, "translationX", 0.0F).setDuration(500).start();
        }
    }

    /**
     * The request forces a network fetch. The callback acts only on success, result code 0 and
     * action id 1150. For example, the result {"T", "U"} stores "U" and shows the entry, while a
     * one-element result hides it.
     */
    public void loadEntry() {
        AppOkHttpManager.getInstance().send(255, new HttpCallback<String[]>() {
            @Override
            protected void onResult(String[] result, HttpResponse2 response) {
                if (response.getResponseCode() == ResponseCode.Succeed && response.getResultCode() == 0) {
                    if (response.getActionId() == 1150) {

                        boolean isShow = false;

                        // A nonzero PUId ends the callback early, leaving webUrl and the layout
                        // unchanged.
                        if (UserManager.getInstance().getCurrentUser().getPUId() != 0) {
                            return;
                        }

                        if (response.getResultCode() == 0) {
                            if (result != null && result.length == 2) {

                                final String title = result[0];
                                // Stored before the null test, so a response with a null URL also
                                // replaces a URL stored earlier.
                                webUrl = result[1];
                                if (title != null && webUrl != null) {
                                    isShow = true;
                                    applyVisibility(true);
                                } else {
                                    isShow = false;
                                }

                            } else {
                                isShow = false;
                                applyVisibility(false);
                            }
                        } else {
                            isShow = false;
                        }

                        if (!isShow) {
                            applyVisibility(false);
                        }
                    }
                }
            }

        }, 1150, null, CacheType.forcenetwork);
    }


    /**
     * Asks for the popup content with action 1151. The dialog opens only when two usable results
     * came before, the fragment is not paused, GuidePreference allows the flag and the current
     * PUId is 0.
     */
    private void showPopupIfNeeded() {
        AppOkHttpManager.getInstance().send(255, new HttpCallback<String[]>() {
            @Override
            protected void onResult(String[] result, HttpResponse2 response) {
                if (response.getActionId() == 1151 && response.getResultCode() == 0) {
                    if (result != null && result.length == 2) {
                        final String title = result[0];
                        final String imgUrl = result[1];
                        if (title != null && imgUrl != null) {
                            if (showCount >= 2 && !paused) {
                                // The flag joins the title and the user id. For example, the title
                                // "Spring" and user id 42 give "Spring42", so each title is
                                // tracked per user.
                                String dialogHasShownFlag = new StringBuilder(title).append(UserManager.getInstance().getUserId()).toString();
                                if (GuidePreference.shouldShowActivityDialog(dialogHasShownFlag)) {

                                    if (UserManager.getInstance().getCurrentUser().getPUId() != 0) {
                                        // Returning here also skips the showCount increment below.
                                        return;
                                    }
                                    new ActivityPopupDialog(ActivityManager.getInstance().getCurrentActivity(), title, imgUrl).showBottom();
                                }
                            }
                            // Runs for every result with both values, whether or not the dialog
                            // was shown.
                            showCount ++;
                        }
                    }
                }
            }

            @Override
            protected void onError(IOException exception) {
                super.onError(exception);
            }
        }, 1151, null, CacheType.forcenetwork);
    }

    @Subscribe
    public void onUserinfoFragmentEvent(EventMessages.FragmentLifecycleEvent event) {
        // Compares simple class names, so an event from any fragment whose class has that simple
        // name is handled too.
        if (!event.getFragmentName().equals(MainListFragment.class.getSimpleName())) {
            return;
        }
        if (event.getType() == FragmentType.ONRESUME) {
            paused = false;
            loadEntry();

            // Debug output of the individual preference values that the following condition
            // combines.
            Logger.debug("tubage", "!UserBaseWeightPreferences.isShowTips():" + !UserBaseWeightPreferences.isShowTips()
                    + "!GuidePreference.isShowInputBodySizeGuide()" + !GuidePreference.isShowInputBodySizeGuide() + "firstregister:" + (!ThirdPartyLoginFlags.isFirstRegister().booleanValue() || !ThirdPartyLoginFlags.isFirstLaunch().booleanValue() ) + "getHassOpenMessageflow:" + !ThirdPartyLoginFlags.getHasOpenMessageFlow() + ":"
                    + (ThirdPartyLoginFlags.getMessageFlowVersion() < BrowserHelper.getVersionCode(MainApplication.mContext)));

            // The popup is requested only when tips are off, the user is not both on first
            // registration and first launch, the message flow is unopened or its version has
            // reached the app's version code, and PUId is 0. For example, first register true and
            // first launch false passes the second term.
            if (!UserBaseWeightPreferences.isShowTips()
                    && (!ThirdPartyLoginFlags.isFirstRegister() || !ThirdPartyLoginFlags.isFirstLaunch())
                    && (!ThirdPartyLoginFlags.getHasOpenMessageFlow() || ThirdPartyLoginFlags.getMessageFlowVersion() >= BrowserHelper.getVersionCode(MainApplication.mContext))
                    && UserManager.getInstance().getCurrentUser().getPUId() == 0
                    ) {
                showPopupIfNeeded();
            }
        } else if (event.getType() == FragmentType.ONPAUSE) {
            paused = true;
        } else if (event.getType() == FragmentType.ONDESTORY) {
            unregister();
        }
    }

    /**
     * Runs on the fragment's destroy event. Besides the EventBus call, it removes the account
     * listener that applyVisibility added.
     */
    public void unregister() {
        EventBus.getDefault().c(ActivityPointLayout.this);
        AccountLogicManager.getInstance().unregisterListener(this);
    }

    @Override
    public void resetUser(UserBase userInfo, AccountLogicManager.USER_ACTION_TYPE action) {
        if (action == AccountLogicManager.USER_ACTION_TYPE.RESET) {
            ActivityManager.getInstance().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (userInfo != null) {
                        if (userInfo.getPUId() > 0) {
                            setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Weight resets need no handling in this view.
     */
    @Override
    public void resetWeightData(WeightType weightType) {

    }
}
