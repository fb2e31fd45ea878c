/*
 * Shows the community screen as three pages in a ViewPager with a radio-button bar: follow at
 * position 0, hot groups at 1 and topics at 2. The root view is inflated once and reused, and
 * initViews wires the radios, the pager and the adapter. The adapter caches each child in a field,
 * so page changes and tab clicks can call onResume, onPause and toTop on the children by hand.
 * Sticky EventBus events drive the follow and message red dots. EventBus and the account listener
 * are registered on first view creation and released in onDestroy.
 */
package com.fenvatia.scale.ui.activity.main.bbs;

import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ClickFilter;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.common.eventbus.Events;
import logging.Logger;
import com.fenvatia.scale.lib.util.DisplayUtils;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.data.HotGroupDataManager;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.scale.ui.ActivityHelper;
import com.fenvatia.scale.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotGroupFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.follow.FollowFragment;
import com.fenvatia.scale.ui.activity.main.bbs.topics.TopicsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description 群组首页
 */
public class BBSFragment extends AbstractBaseFragment implements AccountLogicManager.AccountListener,
        ActivityHelper.BindStepListener {
    public static final String TAG = "BBSFragment";
    protected BBSViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private RadioButton hotGroupRadio;
    private RadioButton followRadio;
    private RadioButton topicsRadio;
    private View messageRedDot;
    private View followRedDot;
    private HotGroupFragment hotGroupFragment;
    private FollowFragment followFragment;
    private TopicsFragment topicsFragment;
    /**
     * Set by the sticky FollowListEvent and read by refreshFollowIfNeed when the follow page is
     * shown.
     */
    private boolean hasNewFollow;

    /**
     * Pager position to show first: 0 follow, 1 hot groups, 2 topics.
     */
    private int originShowPage = 1;//默认显示热门群组

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Later calls return the same view without inflating again, rerunning initViews or
        // registering with EventBus a second time, which EventBus would reject for an already
        // registered subscriber.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bbs, container, false);


            //获取数据
            Bundle bundle = getArguments();
            // Without arguments the default of 1 stays; a stored value above 2 is clamped, so 5
            // opens topics at position 2.
            if (bundle != null) {
                //默认值是热门群组页面
                originShowPage = bundle.getInt("ORIGINSHOWPAGE", 1);

                //只有三个页面
                if (originShowPage > 2){
                    originShowPage = 2;
                }
            }
            initViews();

            // Registration comes after initViews because sticky events are delivered during
            // register; the red-dot views must already be found, or the null checks in the
            // handlers would drop those events.
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    /**
     * Sticky, so a FollowListEvent posted before this fragment registered is still delivered once
     * it registers.
     */
    @Subscribe(sticky = true)
    public void onBBSFollowListEvent(Events.FollowListEvent followListEvent) {
        hasNewFollow = followListEvent.hasNew;
        updateFollowRed(hasNewFollow);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentVisbleBool(isVisible());

        // Tells subscribers this tab is now visible; onPause posts the matching false event.
        EventBus.getDefault().post(new Events.TabVisibleEvent(3, true));

    }

    @Override
    public void beVisibleUmengReport() {
        Logger.info(TAG, "社区页面上报 c_community");
        AnalyticsTracker.onEvent("c_community");
        // For positions 0 to 2 getItem returns the cached child or creates one, so the null check
        // passes and the child currently shown gets the visibility flag.
        int currentItem = viewPager.getCurrentItem();
        if (pagerAdapter != null && pagerAdapter.getItem(currentItem) != null) {
            ((AbstractBaseFragment) pagerAdapter.getItem(currentItem)).setFragmentVisbleBool(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new Events.TabVisibleEvent(3, false));

        // Marks the child at the current position invisible; getItem may build that child here if
        // its field is still null.
        if (pagerAdapter != null) {
            ((AbstractBaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).setFragmentInVisbleBool(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void initViews() {
        StatusBarUtils.setupStatusBar(getActivity());
        StatusBarUtils.setStatusBarMode(getActivity(), true);


        //状态栏高度
        ViewGroup wholeLayout = (ViewGroup) rootView.findViewById(R.id.bbs_fragment_whole_layout);
        // Top padding equal to the status bar height keeps the content below the status bar.
        wholeLayout.setPadding(0, DisplayUtils.getStatusBarHeight(MainApplication.mContext), 0, 0);


        //顶部
        RelativeLayout avatarRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.avatar_rl);

        viewPager = (BBSViewPager) rootView.findViewById(R.id.bbs_viewpager);

        //消息中心红点
        messageRedDot = (View) rootView.findViewById(R.id.new_message);

        //三个页面bar
        hotGroupRadio = (RadioButton) rootView.findViewById(R.id.hotgroup_rbtn);
        followRadio = (RadioButton) rootView.findViewById(R.id.follow_rbtn);
        topicsRadio = (RadioButton) rootView.findViewById(R.id.topics_rbtn);

        //关注红点
        followRedDot = rootView.findViewById(R.id.new_follow_message);

        //viewpager
        initPagerAdapter();
        // initPagerAdapter must run first, since pagerAdapter is null until it does.
        viewPager.setAdapter(pagerAdapter);

        //原始展示页面
        viewPager.setCurrentItem(originShowPage);
        // The page listener is added only below, so this first setCurrentItem does not reach
        // onPageChanged; selectRadio checks the matching radio instead.
        selectRadio(originShowPage);

        hotGroupRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onTabClick runs before the switch and compares against the current page, so only
                // tapping the tab already shown scrolls it to top; tapping another tab just
                // changes page. Radios map to follow 0, hot groups 1, topics 2.
                onTabClick(1);
                viewPager.setCurrentItem(1);
            }
        });
        followRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(0);
                viewPager.setCurrentItem(0);
            }
        });
        topicsRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(2);
                viewPager.setCurrentItem(2);

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called for both swipes and setCurrentItem calls made after this listener is
                // added.
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Removed again in onDestroy.
        AccountLogicManager.getInstance().addListener((AccountLogicManager.AccountListener) this);

        //热门数据
        requestHotData();
    }

    /**
     * 设置当前显示的tab
     */
    private void selectRadio(int page) {
        // Any page outside 0 to 2 leaves all radios unchanged.
        switch (page) {
            case 0:
                followRadio.setChecked(true);
                break;
            case 1:
                hotGroupRadio.setChecked(true);
                break;
            case 2:
                topicsRadio.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 页面切换
     */
    private void onPageChanged(int i) {
        // Children are not driven by the pager's own lifecycle here, so the shown page is resumed
        // and the other two paused by hand; each field can still be null if that page was never
        // instantiated.
        switch (i) {
            case 0:
                //关注
                followRadio.setChecked(true);
                refreshFollowIfNeed();

                if (hotGroupFragment != null) {
                    hotGroupFragment.onPause();
                }
                if (followFragment != null) {
                    followFragment.onResume();
                }
                if (topicsFragment != null) {
                    topicsFragment.onPause();
                }

                break;
            case 1:
                //热门群组
                hotGroupRadio.setChecked(true);
                if (hotGroupFragment != null) {
                    hotGroupFragment.onResume();
                }
                if (followFragment != null) {
                    followFragment.onPause();
                }
                if (topicsFragment != null) {
                    topicsFragment.onPause();
                }
                break;
            case 2:
                //话题
                topicsRadio.setChecked(true);
                if (topicsFragment != null) {
                    topicsFragment.onResume();
                }
                if (hotGroupFragment != null) {
                    hotGroupFragment.onPause();
                }
                if (followFragment != null) {
                    followFragment.onPause();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 如果需要则刷新关注页面数据
     */
    private void refreshFollowIfNeed() {
        //有新关注，并且需要刷新
        if (!hasNewFollow || followFragment == null) {
            // With no new follow, or with the follow page not yet instantiated, both the follow
            // refresh and the HotGroupDataManager refresh are skipped.
            return;
        }

        if (followFragment != null) {
            //关注页面存在则刷新data
            followFragment.refreshIfNeed();
        }

        HotGroupDataManager.getInstance().refresh();
    }


    /**
     * position is the tab that was tapped; it is compared with the page shown before
     * setCurrentItem runs.
     */
    private void onTabClick(int position) {
        int page = viewPager.getCurrentItem();
        if (position != page) return;

        switch (page) {
            case 0:
                // toTop runs only when ClickFilter.isFastClick returns false for this button id
                // and 500.
                if (!ClickFilter.isFastClick(R.id.follow_rbtn, 500)) {
                    if (followFragment != null) {
                        followFragment.toTop();
                    }
                }
                break;
            case 1:
                if (!ClickFilter.isFastClick(R.id.hotgroup_rbtn, 500)) {
                    if (hotGroupFragment != null) {
                        hotGroupFragment.toTop();
                    }
                }
                break;

            case 2:
                if (!ClickFilter.isFastClick(R.id.topics_rbtn, 500)) {
                    if (topicsFragment != null) {
                        topicsFragment.toTop();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initPagerAdapter() {
        // Children are cached in fields so onPageChanged and onTabClick reach the same instances.
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already in
        // the FragmentManager, so instantiateItem also stores restored pages in the fields. The
        // fields stay null until a page is instantiated, which is why every use checks for null.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // Positions follow the same order as getItem: 0 follow, 1 hot groups, 2 topics.
                if (position == 0) {
                    followFragment = (FollowFragment) item;
                } else if (position == 1) {
                    hotGroupFragment = (HotGroupFragment) item;
                } else if (position == 2) {
                    topicsFragment = (TopicsFragment) item;
                }
                return item;
            }

            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 to 2 returns null; getCount of 3 keeps the pager
                // inside that range.
                AbstractBaseFragment fragment = null;
                switch (position) {
                    case 0:
                        if (followFragment == null) {
                            followFragment = new FollowFragment();
                        }
                        fragment = followFragment;
                        break;
                    case 1:
                        if (hotGroupFragment == null) {
                            hotGroupFragment = new HotGroupFragment();
                        }
                        fragment = hotGroupFragment;
                        break;

                    case 2:
                        if (topicsFragment == null) {
                            topicsFragment = new TopicsFragment();
                        }
                        fragment = topicsFragment;

                        break;

                    default:
                        break;

                }

                return fragment;

            }

            @Override
            public int getCount() {
                // Must match the positions handled in getItem, instantiateItem, selectRadio and
                // onPageChanged.
                return 3;
            }
        };
    }

    public int getCurItem() {
        // Returns -1 before onCreateView has built the pager.
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return -1;
    }

    public void updateFollowRed(boolean show) {
        // Null until initViews runs, so an early call is ignored.
        if (followRedDot == null) {
            return;
        }

        if (show) {
            followRedDot.setVisibility(View.VISIBLE);
        } else {
            followRedDot.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true)
    public void onRefreshMessageCenterRedDotEvent(Events.RedDotEvent event) {

        // A null event, or a call made before the view is built, leaves the dot unchanged.
        if (event == null || messageRedDot == null) {
            return;
        }

        if (event.isShow()) {
            messageRedDot.setVisibility(View.VISIBLE);
        } else {
            messageRedDot.setVisibility(View.GONE);
        }

    }

    @Override
    public void RefreshUIForRedDot() {
        ActivityHelper.getInstance().sendMessage(new Message(), this);
    }

    @Override
    public void handleMessage(Message message) {
        onMessageTick();

    }

    @Override
    public void preMessage(Message message) {

    }

    private void onMessageTick() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with addListener in initViews.
        AccountLogicManager.getInstance().removeListener((AccountLogicManager.AccountListener) this);

        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if (pagerAdapter != null) {
            // With the adapter gone, the null checks in onPause and beVisibleUmengReport skip the
            // children.
            pagerAdapter = null;
        }

        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void requestHotData() {
        // The request goes out only when AlertPrefs reports the setting enabled; otherwise nothing
        // is sent.
        boolean alert = AlertPrefs.isEnabled(getContext());
        if (alert) {
            AppOkHttpManager.getInstance().send(0, null, 532, null);
        }
    }

}
