/*
 * Runs a bottom tab bar of five tabs: measure, exercise, service, mall and me. Each tab's touch
 * listener calls checkTab, which redraws icons and label colors through resetTabIcons and
 * setTabSelected, then reports the new view id to the single OnCheckedChangeListener through
 * setCheckedId. checkedId is the shared selection state, with -1 meaning no tab. Dot and tip views
 * are driven by EventBus events, by account callbacks routed through ActivityStack messages and by
 * skin changes. The constructor registers with AccountLogicManager and EventBus, and
 * unregisterListeners undoes both registrations.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.family.FamilyMenu;
import com.fenvatia.scale.ui.activity.main.MainTabController;
import skin.SkinManager.SkinObserver;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlarmContentStore;
import app.registry.ServiceRegistry;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.MedalEvents;
import unnamed.PlanCardItem;
import unnamed.RedDotEvents;
import unnamed.RedDotHelper;
import unnamed.SkinLocalStore;
import colorutil.SkinManager;

/**
 * 底部tab
 */
public class CustomTabLayout extends LinearLayout implements
        AccountLogicManager.AccountChangeListener2, ActivityStack.HandlerCallback, SkinObserver {
    private LinearLayout tabLayout;
    private LinearLayout measureLayout;
    private LinearLayout exerciseLayout;
    private RelativeLayout serviceLayout, meLayout;
    private FamilyMenu familyManager = null;
    private ConstraintLayout tabAddLayout;
    private OnCheckedChangeListener checkedListener;
    /**
     * Holds a layout view id taken from tabIds, not an index, or -1 when nothing is checked.
     */
    private int checkedId = -1;
    private RelativeLayout mallLayout;
    private View meDot;
    private View tab2RedDot;
    private View serviceDot;
    private TextView tab2TipsText;
    private BaseMagicBackground magicTips;

    /**
     * Maps a tab index to its layout view id, in the order measure, exercise, service, mall, me.
     * The instance initializer writes five entries, so MainTabController.TAB_COUNT below 5 makes
     * construction throw ArrayIndexOutOfBoundsException.
     */
    public int[] tabIds = new int[MainTabController.TAB_COUNT];

    {
        tabIds[0] = R.id.tab_measure_layout;
        tabIds[1] = R.id.tab_exercise_layout;
        tabIds[2] = R.id.tab_service_layout;
        tabIds[3] = R.id.tab_mall_layout;
        tabIds[4] = R.id.tab_me;
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These registrations last until unregisterListeners is called. A sticky MeMessageRedDot
        // or OnlineTab2Tips event that is already posted is delivered during this register call.
        AccountLogicManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        // familyManager is used only in checkTab, to disable it when a non-VIP user opens the me
        // tab.
        familyManager = new FamilyMenu(getContext());
    }

    private ImageView measureImg, exerciseImg, serviceImg, mallImg, meImg;
    private TextView measureText, exerciseText, serviceText, mallText, meText;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        // Re-applies a selection that checkedId already records, now that the child views exist.
        if (checkedId != -1) {
            Logger.debug("show", "mCheckedId:" + checkedId);
            checkTab(checkedId);
        }
    }

    /**
     * Both colors are read from SkinManager when the field initializers run during construction,
     * and onSkinChanged reads them again.
     */
    private int selectedColor = SkinManager.getInstance().getColor(R.color.skin_main_select);
    private int unselectedColor = SkinManager.getInstance().getColor(R.color.tab_bottom_text_uncheck2);

    private void initViews() {
        meDot = findViewById(R.id.tab_i_dot);
        serviceDot = findViewById(R.id.tab_service_dot);

        measureLayout = (LinearLayout) findViewById(R.id.tab_measure_layout);
        serviceLayout = (RelativeLayout) findViewById(R.id.tab_service_layout);
        meLayout = (RelativeLayout) findViewById(R.id.tab_me);
        mallLayout = findViewById(R.id.tab_mall_layout);
        exerciseLayout = findViewById(R.id.tab_exercise_layout);

        measureImg = findViewById(R.id.tab_measure_img);
        exerciseImg = findViewById(R.id.tab_exercise_img);
        serviceImg = findViewById(R.id.tab_service_img);
        mallImg = findViewById(R.id.tab_mall_img);
        meImg = findViewById(R.id.tab_me_img);

        measureText = findViewById(R.id.tab_measure_text);
        exerciseText = findViewById(R.id.tab_exercise_text);
        serviceText = findViewById(R.id.tab_service_text);
        mallText = findViewById(R.id.tab_mall_text);
        meText = findViewById(R.id.tab_me_text);

        magicTips = findViewById(R.id.mb_tab_2_tips);
        tab2RedDot = findViewById(R.id.v_tab_2_red_dot);
        tab2TipsText = findViewById(R.id.tv_tab_2_tips);

        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        // The bar background is forced to white, overriding any background set in the layout.
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));

        // The measure tab is drawn as highlighted while checkedId is still -1, so a first checkTab
        // on measure is not skipped by the same-id check.
        setDefaultTabIcons();

        measureLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // A touch listener fires on every MotionEvent of a gesture, such as down, move and
                // up. The same-id return in checkTab turns the repeated calls into no-ops.
                // Returning false leaves the event unconsumed.
                checkTab(tabIds[0]);
                return false;
            }
        });

        exerciseLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                checkTab(tabIds[1]);
                return false;
            }
        });

        mallLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // The mall tab acts only on ACTION_DOWN. Any login state other than 0 shows a
                // toast and keeps the current tab.
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                    if (UserManager.getInstance().getLoginState() != 0) {
                        Toast.makeText(getContext(), CustomTabLayout.this.getResources().getString(R.string.mian_use_tip), Toast.LENGTH_SHORT).show();
                    } else {
                        checkTab(tabIds[3]);
                    }
                }
                return false;
            }
        });

        serviceLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                checkTab(tabIds[2]);
                return false;
            }
        });

        meLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                checkTab(tabIds[4]);
                return false;
            }
        });

        // The me dot is first computed here, because updateMeDot needs meDot to be found.
        updateMeDot();
    }

    public View getTabAddLayout() {
        return tabAddLayout;
    }

    public View getTabFindLayout() {
        return serviceLayout;
    }

    @Override
    public void RefreshUIForRedDot() {
        // The account callback only posts an empty Message with this as the HandlerCallback. The
        // dot update then happens in handleMessage, through ActivityStack's handler.
        ActivityStack.getInstance().sendMessage(new Message(), this);
    }

    @Override
    public void onSkinChanged() {
        // When nothing is checked, the new colors are stored but nothing is redrawn, so labels
        // keep the old colors until the next checkTab.
        selectedColor = SkinManager.getInstance().getColor(R.color.skin_main_select);
        unselectedColor = SkinManager.getInstance().getColor(R.color.tab_bottom_text_uncheck2);
        if(checkedId != -1){
            setTabSelected(checkedId);
        }
    }

    public interface OnCheckedChangeListener {
        /**
         * checkedId is the new view id, or -1 when uncheckAll clears the selection.
         */
        void onCheckedChanged(CustomTabLayout customTabLayout, int checkedId);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        // The listener is told on every checkTab that is not skipped, including a -1 that repeats
        // the current state.
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(this, id);
        }
    }

    /**
     * setTabSelected first turns every tab off, then lights only the branch that matches id. An id
     * outside tabIds leaves all five tabs off. Only the service branch also refreshes the me dot.
     */
    public void setTabSelected(int id) {
        resetTabIcons();
        if (id == R.id.tab_measure_layout) {
            measureImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_measure2));
            measureText.setTextColor(selectedColor);
        } else if (id == R.id.tab_exercise_layout) {
            exerciseImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_exercise));
            exerciseText.setTextColor(selectedColor);
        } else if (id == R.id.tab_service_layout) {
            serviceImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_bbs_discover_p));
            serviceText.setTextColor(selectedColor);
            updateMeDot();
        } else if (id == R.id.tab_mall_layout) {
            mallImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_mall_p));
            mallText.setTextColor(selectedColor);
        } else if (id == R.id.tab_me) {
            meImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.setting_icon_p));
            meText.setTextColor(selectedColor);
        }
    }

    public void checkTab(int id) {
        // A repeat of the current id returns early. -1 is excluded from this check, so uncheckAll
        // always reaches setCheckedId.
        if (id != -1 && id == checkedId) {
            return;
        }
        if (id == R.id.tab_me) {
            // familyManager is disabled here and is never re-enabled in this class.
            if (!ServiceRegistry.getInstance().getUser().isVip()) {
                familyManager.setEnable(false);
            }
        }
        // The old tab is reset here, so with id -1 no tab stays drawn as selected, and the
        // next setTabSelected highlights only id.
        if (checkedId != -1) {
            resetTabIcons();
        }
        // Example: right after inflation checkedId is -1, so checkTab(-1) skips both branches, the
        // default icons from setDefaultTabIcons stay drawn, and only the listener is told -1.
        if (id != -1) {
            setTabSelected(id);
        }
        setCheckedId(id);
    }

    public void checkTabAt(int index) {
        // index must be 0 to 4, or the array access throws.
        checkTab(tabIds[index]);
    }

    public void unregisterListeners() {
        // Call this when the view is discarded, so the manager and EventBus drop their references
        // to it.
        AccountLogicManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    public int getCheckedRadioButtonId() {
        // Returns a view id from tabIds, or -1, not a tab index.
        return checkedId;
    }

    public void uncheckAll() {
        checkTab(-1);
    }

    @Override
    public void preMessage(Message msg) {
    }

    @Override
    public void handleMessage(Message msg) {
        updateMeDot();
    }

    public void resetTabIcons() {
        // Each drawable is fetched from SkinManager on every call, so the current skin's off-state
        // icons are used.
        measureImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_measure_off2));
        exerciseImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_exercise_off2));
        serviceImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_bbs_discover_n));
        mallImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_mall_n));
        meImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.setting_icon_n));

        measureText.setTextColor(unselectedColor);
        exerciseText.setTextColor(unselectedColor);
        serviceText.setTextColor(unselectedColor);
        mallText.setTextColor(unselectedColor);
        meText.setTextColor(unselectedColor);
    }

    /**
     * Matches resetTabIcons except that measure is drawn on. meText's color is left as the layout
     * set it.
     */
    public void setDefaultTabIcons() {
        measureImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_measure2));
        exerciseImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.bar_exercise_off2));
        serviceImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_bbs_discover_n));
        mallImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.tab_mall_n));
        meImg.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.setting_icon_n));

        measureText.setTextColor(selectedColor);
        exerciseText.setTextColor(unselectedColor);
        serviceText.setTextColor(unselectedColor);
        mallText.setTextColor(unselectedColor);
    }

    public void clearMeRedFlag() {
        if (AlarmContentStore.hasMeMessage()) {
            AlarmContentStore.setMeMessage(false);
        }
        // The dot is recomputed rather than hidden, so it stays visible if any other source in
        // updateMeDot is still set.
        updateMeDot();
    }

    private void updateMeDot() {
        boolean hasAlarm = AlarmContentStore.hasAlarm(UserManager.getInstance().getDeviceId());
        // The dot shows if any of seven sources is true. A VIP user therefore always sees the dot,
        // whatever the unread and alarm state.
        if (AlarmContentStore.hasUnread() || ServiceRegistry.getInstance().getUser().isVip() ||
                hasAlarm || AlarmContentStore.hasMeMessage() ||
                ServiceRegistry.getInstance().getDevice().hasNewFeature() ||
                SkinLocalStore.getInstance().hasUnreadNotice(UserManager.getInstance().getUser().getUserId()) ||
                PlanCardItem.isCardVisible()) {
            meDot.setVisibility(View.VISIBLE);
        } else {
            meDot.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowMeMessageRedDotEvent(EventMessages.MeMessageRedDot event) {
        // A count of zero or less does not clear the stored flag; only clearMeRedFlag does that.
        if (event.getCount() > 0) {
            AlarmContentStore.setMeMessage(true);
            updateMeDot();
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onGetOnlineTab2Tips(EventMessages.OnlineTab2Tips event){
        // Removing the sticky event means it is handled once, not delivered again to later
        // registrations.
        EventBus.getDefault().removeStickyEvent(event);
        updateTab2Tips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabDotRefreshEvent(EventMessages.TabDotRefresh event) {
        updateMeDot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMedalCountRefreshEvent(MedalEvents.MedalCountRefresh event) {
        updateMeDot();
    }


    /**
     * 获取tab2tips，没有tips才可以显示红点
     */
    @Subscribe
    public void onSwitch2Tab2Event(EventMessages.Switch2Tab2 event){
        magicTips.setVisibility(View.GONE);
        tab2RedDot.setVisibility(View.GONE);
        // The tip state is cleared before the tip text is read, so the check below sees the state
        // after clearing.
        RedDotHelper.clearTipState(MainApplication.mContext);

        String tips = RedDotHelper.getTipText(getContext());
        boolean hasDot = RedDotHelper.hasTab2Dot(getContext());

        // The dot appears only when a red dot is needed, there is no tip text, and no tab-2 dot is
        // already recorded. The ShowRedDot(true) event is posted 500 ms later.
        if(RedDotHelper.needShowRedDot(getContext()) && TextUtils.isEmpty(tips) && !hasDot){
            tab2RedDot.setVisibility(View.VISIBLE);
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onShowIntegralReddotEvent ignores true events, so these posts only affect
                    // other subscribers.
                    EventBus.getDefault().post(new RedDotEvents.ShowRedDot(true));
                }
            },500L);
        }

        String isShowYouzanOnline = ServiceRegistry.getInstance().getConfig().getStr("youzanPoint_New");

        // The config value must be exactly "1". When this check passes as well as the earlier one,
        // ShowRedDot(true) is posted twice.
        if (StringUtils.isNotEmpty(isShowYouzanOnline) && isShowYouzanOnline.equals("1") && !RedDotHelper.hasYouzanDot(getContext())){
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new RedDotEvents.ShowRedDot(true));
                }
            },500L);
        }
    }

    /**
     * 点击之后无论是否领取，红点都不显示
     */
    @Subscribe
    public void onShowIntegralReddotEvent(RedDotEvents.ShowRedDot event){
        // Only a false event acts. It hides the dot and records that state.
        if(event!=null && !event.isShow()) {
            tab2RedDot.setVisibility(View.GONE);
            RedDotHelper.setRedDotShown(getContext(), false);
            String isShowYouzanOnline = ServiceRegistry.getInstance().getConfig().getStr("youzanPoint_New");
            if (StringUtils.isNotEmpty(isShowYouzanOnline) && isShowYouzanOnline.equals("1") && !RedDotHelper.hasYouzanDot(getContext())){
                // Marking the youzan dot as shown makes hasYouzanDot true, which stops further
                // ShowRedDot posts from the flag checks in this class.
                RedDotHelper.setYouzanDotShown(getContext(),true);
            }
        }
    }

    /**
     * Tip text takes priority over dots. Otherwise an existing tab-2 dot is shown, and failing
     * that needShowRedDot decides. These posts are sent at once, not after the 500 ms delay used
     * elsewhere. An empty tip does not hide magicTips here.
     */
    private void updateTab2Tips(){
        String tips = RedDotHelper.getTipText(getContext());
        if(!TextUtils.isEmpty(tips)){
            magicTips.setVisibility(View.VISIBLE);
            tab2TipsText.setText(tips);
        }else{
            if(RedDotHelper.hasTab2Dot(getContext())){
                tab2RedDot.setVisibility(View.VISIBLE);
            }else{
                if(RedDotHelper.needShowRedDot(getContext())){
                    tab2RedDot.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new RedDotEvents.ShowRedDot(true));
                }
                String isShowYouzanOnline = ServiceRegistry.getInstance().getConfig().getStr("youzanPoint_New");
                if (StringUtils.isNotEmpty(isShowYouzanOnline)
                        && isShowYouzanOnline.equals("1")
                        && !RedDotHelper.hasYouzanDot(getContext()))
                {
                    EventBus.getDefault().post(new RedDotEvents.ShowRedDot(true));

                }
            }
        }
    }

}
