/*
 * Bottom navigation bar with five tabs (measure, exercise, service, mall, me) that tracks which
 * tab is checked, redraws each tab's icon and text colour for the checked or unchecked state, and
 * reports changes to a single OnCheckedChangeListener. Touch listeners set in initViews call
 * selectTab, which resets every tab, highlights the chosen one through setTabSelected and stores
 * checkedId. The constructor registers with the default EventBus and reads the skin colours and
 * the mall icon config, but the view fields are only filled in onFinishInflate, so methods that
 * touch views depend on inflation having finished. EventBus handlers recompute the me-tab red dot,
 * the exercise label and the tips bubble, and unregisterEventBus is the only place the
 * registration is dropped.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.online.OnlineEvents;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberRedDotHelper;
import com.fenvatia.haoqing.ui.activity.main.MainTabManager;
import com.fenvatia.scale.R;
import com.fenvatia.skin.lib.preferences.SkinPreference;

import com.fenvatia.haoqing.account.export.AccountEvents;
import events.AppEventTypes;
import app.locator.Wrappers;
import app.logging.FileLogger;
import app.storage.AlertFacade;
import app.storage.MainTabTipsControl;
import model.holders.DataModels;
import app.registry.ServiceRegistry;
import skin.Skinnable;
import app.date.StringUtil;
import colorutil.SkinManager;
import jaldelio.JaldeLio;
import app.util7.UserInfoUtil;
import app.logic.weighttrend.VelroNoItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomTabLayout extends LinearLayout implements Skinnable {

    public RelativeLayout serviceLayout;
    public LinearLayout measureLayout;
    public RelativeLayout meLayout;
    public LinearLayout exerciseLayout;
    public RelativeLayout mallLayout;

    public ImageView measureImg;
    public ImageView exerciseImg;
    public ImageView serviceImg;
    public ImageView mallImg;
    public ImageView meImg;
    public ImageDraweeView mallOperaImg;
    public View iDot;

    public TextView measureText;
    public TextView exerciseText;
    public TextView serviceText;
    public TextView mallText;
    public TextView meText;

    /**
     * Colour values from SkinManager, read again in applySkin2; selectedColor goes on the checked
     * tab's text and unselectedColor on the others.
     */
    public int selectedColor;
    public int unselectedColor;

    public ConstraintLayout tabAddLayout;

    public OnCheckedChangeListener listener;

    /**
     * Resource id of the checked tab, taken from tabIds, or -1 when no tab is checked; within this
     * class only setCheckedId assigns it.
     */
    public int checkedId = -1;

    public View serviceDot;

    public LinearLayout tabLayout;


    public FamilyMemberRedDotHelper redDotHelper = null;

    public BaseMagicBackground mbTabTips;
    public TextView tipsText;

    /**
     * The id is stored before the listener is called, so a listener that calls
     * getCheckedRadioButtonId sees the new value. The listener is also called when the id is -1.
     */
    private void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // tabIds is filled here although it is declared further down, because field initializers
        // run before the constructor body. Indexes 0 to 4 hold measure, exercise, service, mall
        // and me, and selectTabByIndex relies on this order.
        tabIds[0] = R.id.tab_measure_layout;
        tabIds[1] = R.id.tab_exercise_layout;
        tabIds[2] = R.id.tab_service_layout;
        tabIds[3] = R.id.tab_mall_layout;
        tabIds[4] = R.id.tab_me;
        // Registering here means events can arrive before onFinishInflate has looked up the child
        // views.
        EventBus.getDefault().register(this);
        selectedColor = SkinManager.getInstance().getResourceId(R.color.skin_main_select);
        unselectedColor = SkinManager.getInstance().getResourceId(R.color.tab_bottom_text_uncheck2);
        // The mall icon strings are read before any view exists, so updateMallVisibility already
        // has them when initViews draws the default icons.
        loadTabConfig();
        redDotHelper = new FamilyMemberRedDotHelper(getContext());
    }

    @Override
    public void applySkin2() {
        selectedColor = SkinManager.getInstance().getResourceId(R.color.skin_main_select);
        unselectedColor = SkinManager.getInstance().getResourceId(R.color.tab_bottom_text_uncheck2);
        // setTabSelected resets all five tabs first, so every tab picks up the new colours;
        // nothing is redrawn while no tab is checked.
        if(checkedId != -1) {
            setTabSelected(checkedId);
        }
    }

    /**
     * Every lookup reads a child of this layout, so this only works after inflation;
     * onFinishInflate calls it.
     */
    public final void initViews() {
        iDot = findViewById(R.id.tab_i_dot);
        serviceDot = findViewById(R.id.tab_service_dot);


        measureLayout = (LinearLayout) findViewById(R.id.tab_measure_layout);
        serviceLayout = (RelativeLayout) findViewById(R.id.tab_service_layout);
        meLayout = (RelativeLayout) findViewById(R.id.tab_me);
        mallLayout = (RelativeLayout) findViewById(R.id.tab_mall_layout);
        exerciseLayout = (LinearLayout) findViewById(R.id.tab_exercise_layout);

        measureImg = (ImageView) findViewById(R.id.tab_measure_img);
        exerciseImg = (ImageView) findViewById(R.id.tab_exercise_img);
        serviceImg = (ImageView) findViewById(R.id.tab_service_img);
        mallImg = (ImageView) findViewById(R.id.tab_mall_img);
        meImg = (ImageView) findViewById(R.id.tab_me_img);

        measureText = (TextView) findViewById(R.id.tab_measure_text);
        exerciseText = (TextView) findViewById(R.id.tab_exercise_text);
        serviceText = (TextView) findViewById(R.id.tab_service_text);
        mallText = (TextView) findViewById(R.id.tab_mall_text);
        meText = (TextView) findViewById(R.id.tab_me_text);

        mallOperaImg=(ImageDraweeView)findViewById(R.id.tab_mall_opera_img);

        mbTabTips = (BaseMagicBackground) findViewById(R.id.mb_tab_2_tips);
        tipsText = (TextView) findViewById(R.id.tv_tab_2_tips);

        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));


        setDefaultIcons();

        // Each touch listener reacts to every event of a gesture, not only the press. Repeated
        // calls do nothing because selectTab ignores the id that is already checked. Returning
        // false leaves the event unconsumed, so the view's own touch handling still runs.
        measureLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                selectTab(tabIds[0]);
                return false;
            }
        });


        exerciseLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                selectTab(tabIds[1]);
                return false;
            }
        });

        mallLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Unlike the other tabs, mall reacts only to ACTION_DOWN. While getCurrentPUId is
                // non-zero it shows a toast instead and leaves the checked tab unchanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (UserInfoUtil.getInstance().getCurrentPUId() != 0) {
                        JaldeLio.INSTANCE.makeShortToast(R.string.mian_use_tip);
                        return false;
                    } else {
                        selectTab(tabIds[3]);
                    }
                }
                return false;
            }
        });

        serviceLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                selectTab(tabIds[2]);
                return false;
            }
        });


        meLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                selectTab(tabIds[4]);
                return false;
            }
        });

        updateRedDot();
    }

    public int[] tabIds = new int[MainTabManager.TAB_COUNT];

    /**
     * Resets all five tabs to their unchecked look, then draws only the tab whose id matches as
     * checked. An id that matches no tab leaves every tab unchecked.
     */
    public void setTabSelected(int tabId) {
        resetUnselectedIcons();
        if (tabId == R.id.tab_measure_layout) {
            measureImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_measure2));
            measureText.setTextColor(selectedColor);
        } else if (tabId == R.id.tab_exercise_layout) {
            exerciseImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_exercise));
            exerciseText.setTextColor(selectedColor);

        } else if (tabId == R.id.tab_service_layout) {
            serviceImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_bbs_discover_p));
            serviceText.setTextColor(selectedColor);

            // Checking the service tab also recomputes the me-tab dot.
            updateRedDot();
        } else if (tabId == R.id.tab_mall_layout) {

            // Mall uses the configured selected icon only when both configured icons exist, and
            // otherwise uses the local drawable. updateMallVisibility also switches which of the
            // two image views is shown.
            if(updateMallVisibility()) {
                mallOperaImg.loadImage(selectedIcon);
            }else {
                mallImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_mall_p));
            }
            mallText.setTextColor(selectedColor);
        } else if (tabId == R.id.tab_me) {
            meImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.setting_icon_p));
            meText.setTextColor(selectedColor);
        }
    }


    /**
     * Passing the checked id again returns early without notifying anyone. -1 is never skipped, so
     * clearChecked always reaches the listener. Example: with measure checked, tapping me first
     * asks the helper with false if family is not enabled, then resets the tabs, highlights me,
     * and the listener receives R.id.tab_me.
     */
    public void selectTab(int tabId) {
        if(tabId != -1) {
            if (tabId == checkedId) {
                return;
            }
        }

        if(tabId == R.id.tab_me) {
            if(!ServiceRegistry.getInstance().getFamily().isEnabled()) {
                redDotHelper.requestRedDot(false);
            }
        }

        if(checkedId != -1) {
            resetUnselectedIcons();
        }
        if(tabId != -1) {
            setTabSelected(tabId);
        }
        setCheckedId(tabId);
    }

    /**
     * Takes a position in tabIds, not a resource id; for example 3 selects the mall tab, bypassing
     * the getCurrentPUId check in the mall touch listener. A position outside 0..4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void selectTabByIndex(int tabId) {
        selectTab(tabIds[tabId]);
    }


    /**
     * This method only ever shows the bubble. A null or empty tips string leaves it as it is, and
     * onSwitch2Tab2Event is what hides it.
     */
    public final void updateTips() {
        String tips = MainTabTipsControl.getTips(getContext());
        if (!TextUtils.isEmpty(tips)) {
            mbTabTips.setVisibility(View.VISIBLE);
            tipsText.setText(tips);
        }
    }

    public void unregisterEventBus(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the checked tab's resource id from tabIds, or -1.
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public View getTabAddLayout() {
        return tabAddLayout;
    }

    public View getTabFindLayout() {
        return serviceLayout;
    }

    /**
     * Goes through selectTab(-1): the tabs are reset only if one was checked, and the listener
     * receives -1.
     */
    public void clearChecked() {
        selectTab(-1);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomTabLayout group, int checkedId);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public String selectedIcon;
    public String unselectedIcon;

    /**
     * The configured image is shown only when both icon strings have a value. 0, 8 and 4 are
     * View.VISIBLE, GONE and INVISIBLE; INVISIBLE keeps mallImg's space in the layout.
     */
    public final boolean updateMallVisibility(){
        boolean showOpera=StringUtil.hasValue(unselectedIcon)&&StringUtil.hasValue(selectedIcon);
        mallOperaImg.setVisibility(showOpera?0:8);
        mallImg.setVisibility(showOpera?4:0);
        return showOpera;
    }
    /**
     * Reads a JSON object from the config key AC_app_store_icon and takes its unSelected and
     * selected strings. A missing key leaves that field null, which turns the configured mall
     * icons off in updateMallVisibility. A null or empty config skips parsing.
     */
    public final void loadTabConfig(){
        String iconConfig = ServiceRegistry.getInstance().getFenvatia().getStr("AC_app_store_icon");
        if(!StringUtil.isNullOrEmpty(iconConfig)){
            JSONObject object = JSON.parseObject(iconConfig);
            if(object.containsKey("unSelected")){
                unselectedIcon=object.getString("unSelected");
            }
            if(object.containsKey("selected")){
                selectedIcon=object.getString("selected");
            }
        }
    }

    /**
     * Draws every tab as unchecked. The mall branch checks again on each call which of its two
     * image views should be visible.
     */
    public void resetUnselectedIcons() {
        measureImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_measure_off2));
        exerciseImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_exercise_off2));
        serviceImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_bbs_discover_n));
        if(updateMallVisibility()) {
            mallOperaImg.loadImage(unselectedIcon);
        }else {
            mallImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_mall_n));
        }
        meImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.setting_icon_n));

        measureText.setTextColor(unselectedColor);
        exerciseText.setTextColor(unselectedColor);
        serviceText.setTextColor(unselectedColor);
        mallText.setTextColor(unselectedColor);
        meText.setTextColor(unselectedColor);

    }

    /**
     * Startup look before any selection: measure is drawn as checked even though checkedId stays
     * -1.
     */
    public void setDefaultIcons() {
        measureImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_measure2));
        exerciseImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_exercise_off2));
        serviceImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_bbs_discover_n));
        if(updateMallVisibility()) {
            mallOperaImg.loadImage(unselectedIcon);
        }else {
            mallImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_mall_n));
        }
        meImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.setting_icon_n));

        measureText.setTextColor(selectedColor);
        exerciseText.setTextColor(unselectedColor);
        serviceText.setTextColor(unselectedColor);
        mallText.setTextColor(unselectedColor);
    }


    /**
     * Nothing is cached here: the stored flags are read on each call, so the event handlers below
     * only need to call this method.
     */
    public final void updateRedDot() {

        boolean isNeedShowMeRedDot = AlertFacade.isShowDeviceDot(UserInfoUtil.getInstance().getStoredUId());
        // The "me" tab dot is shown while any of these sources has something pending
        if (AlertFacade.isAlertLit() || ServiceRegistry.getInstance().getFamily().isEnabled() ||
                isNeedShowMeRedDot || AlertFacade.isShowMeMessageDot() || ServiceRegistry.getInstance().getMedal().isWaitedReceive()
                || SkinPreference.getInstance().isShowRedDot(UserInfoUtil.getInstance().getCurrentUser().getUserId()) ||
                VelroNoItem.isNotLogin()) {
            iDot.setVisibility(View.VISIBLE);
        } else {
            iDot.setVisibility(View.GONE);
        }
    }

    /**
     * The me-message dot flag is cleared only when it is set. The dot is recomputed either
     * way.
     */
    public void clearMeRedDot() {
        if(AlertFacade.isShowMeMessageDot()) {
            AlertFacade.setShowMeMessageDot(false);
        }
        updateRedDot();
    }


    /**
     * Child views exist only once inflation has finished, so the view lookups happen here and not
     * in the constructor.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        initViews();
        if (checkedId != -1) {
            FileLogger.debug("show","mCheckedId:"+checkedId);
            selectTab(checkedId);
        }
    }

    /**
     * MAIN thread mode delivers these on the UI thread, where updateRedDot changes view
     * visibility. This handler and the next two ignore the event's contents and recompute the dot
     * from the stored flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabDotRefreshEvent(Wrappers.EmptyHolder event) {
        updateRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUIForRedDot(AccountEvents.RedDotRefresh refreshRedDot) {
        updateRedDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMedalCountRefreshEvent(DataModels.PageCounter redDotInfo) {
        updateRedDot();
    }


    /**
     * Sticky, so a count posted before registration is still delivered. Only a positive count sets
     * the flag; a zero count leaves an existing flag set until clearMeRedDot clears it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowMeMessageRedDotEvent(AppEventTypes.ShowMeMessageRedDotEvent showMeMessageRedDotEvent){
        if(showMeMessageRedDotEvent.getCount()>0){
            AlertFacade.setShowMeMessageDot(true);
            updateRedDot();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchPlanTabTodayTip(AppEventTypes.PlanTabTodayTipEvent tip) {
        // Covers an event that arrives after the constructor's EventBus registration but before
        // initViews has found the text view.
        if (exerciseText == null) {
            return;
        }
        if (tip.isToday()) {
            exerciseText.setText(R.string.tab_exercise_today);
        } else {
            exerciseText.setText(R.string.tab_exercise);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetOnlineTab2Tips(OnlineEvents.OnlineTab2TipsEvent event){
        // Removing the sticky event means it is handled once and not replayed to subscribers that
        // register later.
        EventBus.getDefault().removeStickyEvent(event);
        updateTips();
    }

    /**
     * With no thread mode given, this runs on the posting thread. It hides the bubble and records
     * the tips as seen through MainTabTipsControl.
     */
    @Subscribe
    public void onSwitch2Tab2Event(AppEventTypes.Switch2Tab2Event event) {
        mbTabTips.setVisibility(View.GONE);
        MainTabTipsControl.markDotVersionSeen(BaseApplication.mContext);
    }
}
