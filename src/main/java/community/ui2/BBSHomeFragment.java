/*
 * Community home screen: five pages in a view pager driven by a custom tab bar, plus a floating
 * animated publish button. On creation it registers with EventBus and the account notifier, and
 * onDestroy undoes both. onViewCreated binds views, sets the status bar, starts the animation and
 * builds the pages. Tab badge dots are updated from EventBus events and from a knowledge-count
 * request made in getData. The fixed tab index fields must match the order in which setupPages
 * adds pages. User id 199999999 blocks data loading and publishing.
 */
package community.ui2;

import account.AccountChangeNotifier;
import account.UserChangeListener;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.lazy.ZendeRaPagerAdapter;
import app.community.follow.BBSFollowFragment;
import app.date.DisplayUtil;
import app.locator.HtmlShareApiServiceKt;
import app.locator.StatsLocator;
import app.registry.ServiceRegistry;
import app.share3.HtmlShareApi;
import app.ui.ViewClickKt;
import app.util2.ClickInterceptListener;
import app.util2.NetworkUtil;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.ViewAnimationHelper;

import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.dalredor.DalreDorFragment;
import com.fenvatia.haoqing.community.databinding.FragmentBbsHomeBinding;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeUpdateCountBean;
import com.fenvatia.haoqing.community.moments.MomentsFragment;
import com.fenvatia.haoqing.community.publish.PublishMomentActivity;
import com.fenvatia.haoqing.community.view.BBSHomeTabLayout;
import com.fenvatia.haoqing.community.view.MomentShareWindow;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.ViewPageFix;

import dialogs.PrivacyDialogHandler;

import logging.Logger;

import events.HomeTabEvents;

import knowledge.home.KnowledgeHomeFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import com.fenvatia.haoqing.ui.ActivityStack;

@dagger.hilt.android.AndroidEntryPoint
public class BBSHomeFragment
    extends HiltViewBindingFragment<BasePresenter2, FragmentBbsHomeBinding>
    implements BBSHomeTabLayout.TabChangeListener, UserChangeListener {

    /**
     * Set by BBSHomeFragmentMembersInjector during Hilt injection, before onCreate registers this
     * fragment with it.
     */
    @Inject
    public AccountChangeNotifier accountManager;

    public ViewPageFix viewPager;
    public BBSHomeTabLayout tabLayout;
    public ZendeRaPagerAdapter pagerAdapter;
    public PAGView publishView;
    public List<String> titles;
    public List<Fragment> fragments;// 用来存放Fragment的...

    /**
     * The indices follow the order of setupPages: follow 0, recommend 1, buddy 2, activities 3,
     * knowledge 4. Reordering the pages requires changing these.
     */
    public final int tabFollowIndex = 0;
    public final int tabRecommendIndex = tabFollowIndex + 1;
    public final int tabBuddyIndex = tabRecommendIndex + 1;
    public final int tabActivitiesIndex = tabBuddyIndex + 1;
    public final int tabKnowledgeIndex = tabActivitiesIndex + 1;
    /**
     * Remembers whether the knowledge tab needs its badge, so onResume can show it again. It is
     * set from the server count and cleared when the knowledge tab is selected.
     */
    public boolean hasNewArticles = false;

    public BBSHomeFragment() {

    }

    private void setupPages() {
        // Fragments and titles are built in the same order, so position i of each describes the
        // same tab.
        fragments = new ArrayList<Fragment>();

        fragments.add(new BBSFollowFragment());   //关注
        fragments.add(new MomentsFragment());   //推荐
        fragments.add(new DalreDorFragment());    //伙伴空间
        fragments.add(new ActivitiesFragment());    //活动
        fragments.add(KnowledgeHomeFragment.newInstance());

        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.bbs_follow));
        titles.add(getResources().getString(R.string.bbs_recommend));
        titles.add(getResources().getString(R.string.ym_bbs_buddy_space));
        titles.add(getResources().getString(R.string.bbs_tab_activies));
        titles.add(getResources().getString(R.string.bbs_tab_knowledge));

        pagerAdapter = new ZendeRaPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Posted to the view's queue so it runs after the current setup pass. It opens the buddy
        // tab (index 2) first.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout != null) {
                    tabLayout.setCurrentItem(tabBuddyIndex);
                }
            }
        });
        // The limit equals the page count, 5, so no page is torn down when the user swipes away
        // from it.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.setOnTabChangeListener(this);
    }

    /**
     * Returns early when NetworkUtil.check is true. Otherwise the prompt appears at most once per
     * 7 days: 1000*60*60*24*7 = 604,800,000 ms, which fits in an int. A stored time of 0 means it
     * was never shown. For example, a prompt shown 3 days ago gives 259,200,000 ≤ 604,800,000, so
     * the method returns. After showing, the current time is stored.
     */
    private void showSportPlanNotify() {
        if (NetworkUtil.check(getActivity())) {
            return;
        }
        long lastNotifyTime =
            ServiceRegistry.getInstance().getMessagePush().getSystemNotificationTipTime();
        long now = System.currentTimeMillis();
        if (lastNotifyTime != 0 && now - lastNotifyTime <= 1000 * 60 * 60 * 24 * 7) {
            return;
        }

        StatsLocator.resolve(PrivacyDialogHandler.instance)
            .showNotifyDialog(getActivity(), getString(R.string.sport_plan_notify),
                getString(R.string.do_not_miss_likes_comments_attention));
        ServiceRegistry.getInstance().getMessagePush().setSystemNotificationTipTime(System.currentTimeMillis());
    }

    private void getData() {
        // 199999999 is the visitor account id
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            return;
        }

        // Releases the share API that onResume initializes. After that, update-flag checks and the
        // knowledge count request start.
        HtmlShareApiServiceKt.getHtmlShareApi(HtmlShareApi.INSTANCE).release();

        new CommunityRepository().checkBbsUpdateFlag();
        new CommunityRepository().checkFollowMomentFlag();

        // 社区知识tab的小红点
        new CommunityRepository().loadKnowledgeUpdateCount(MomentHelper.getPublishStatus())
            .subscribe(new SimpleDisposableObserver<HttpResponse<KnowledgeUpdateCountBean>>(
                getContext()) {
                @Override
                public void onNext(HttpResponse<KnowledgeUpdateCountBean> response) {
                    super.onNext(response);
                    // The raw count is also posted on EventBus for other subscribers. For example,
                    // a count of 3 sets the flag and animates the dot, while 0 clears it.
                    if (response != null && response.getData() != null) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(
                            new CommunityDataHolder.Counter(response.getData().getNewArticleCount()));
                        hasNewArticles = response.getData().getNewArticleCount() > 0;
                        showKnowledgeTabDot(hasNewArticles);
                    }
                }
            });
    }

    private void init() {
        // Because the status bar is transparent, the whole layout is padded down by the status bar
        // height so content starts below it.
        StatusBarUtils.setStatusBarTransparent(getActivity());
        StatusBarUtils.setLightStatusBarMode(getActivity(), true);
        getBinding().bbsFragmentWholeLayout.setPadding(
            0,
            DisplayUtil.getStatusBarHeight(getContext()),
            0,
            0
        );
        setupPublishAnimation();
        setupPages();
    }

    private void refreshCurrentPage(int position) {
        Logger.e("BBSHomeFragment refreshCurrentPage():onPageSelected position:" + position);
        // Only positions 0 to titles.size()-1 (0 to 4) are applied. Any other position is logged
        // and ignored.
        if (position >= 0 && position < titles.size()) {
            tabLayout.setCurrentItem(position);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenCourseTabEvent(HomeTabEvents.OpenTabEvent event) {
        if (event != null) {
            refreshCurrentPage(event.position);
        }
    }

    @Override
    public void loadData() {
        getData();
    }

    public final void setupPublishAnimation() {
        publishView.setComposition(
            PAGFile.Load(getContext().getAssets(), "pag/bbs/bbs_publish_dynamic.pag"));
        publishView.play();
    }

    /**
     * For the visitor id, the intercept listener runs with a null view and the
     * LOGIN_CONFIRM_INTERCEPT type. Its onValidClick is empty, so the publish screen is not
     * opened.
     */
    public void onPublishClick() {
        if (UserInfoUtil.getInstance()
            .getCurrentUser()
            .getUserId() == 199999999) {
            ClickInterceptListener listener = new ClickInterceptListener(
                VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {

                }
            };
            listener.onClick(null);
            return;
        }
        PublishMomentActivity.goActivity(getContext(), null, "", "", 1, PublishTypeEnum.COMMUNITY);
    }

    /**
     * The work is posted so it runs on the view's thread after layout. If the knowledge tab view
     * does not exist yet, it retries once after 200 ms, and a second miss is dropped.
     * setNewTips(false, true) is always called, and the animation plays only when tabState is
     * true.
     */
    public final void showKnowledgeTabDot(boolean tabState) {
        if (tabLayout == null) return;
        
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout != null) {
                    BBSHomeTabLayout.TabView tab = tabLayout.getTabView(tabKnowledgeIndex);
                    if (tab != null) {
                        tab.setNewTips(false, true);
                        if (tabState) tab.playNewTipAnimation();
                    } else {
                        tabLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (tabLayout != null) {
                                    BBSHomeTabLayout.TabView tab = tabLayout.getTabView(
                                        tabKnowledgeIndex);
                                    if (tab != null) {
                                        tab.setNewTips(false, true);
                                        if (tabState) tab.playNewTipAnimation();
                                    }
                                }
                            }
                        }, 200);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        accountManager.addAccountListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        accountManager.removeAccountListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells pages this screen is hidden. onResume posts the matching visible event.
        org.greenrobot.eventbus.EventBus.getDefault().post(new HomeTabEvents.PageVisibleEvent(false));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCommentEvent(CommunityDataHolder.PublishItem event) {
        if (event == null) return;
        // Only COMMUNITY and TOPIC_DETAIL publishes react. They switch to the follow tab, open the
        // share window for the new moment, and then may show the 7-day-throttled notification
        // prompt.
        if (event.getPublishType() == PublishTypeEnum.COMMUNITY
            || event.getPublishType() == PublishTypeEnum.TOPIC_DETAIL) {
            if (tabLayout != null && viewPager != null) {
                if (viewPager.getCurrentItem() != tabFollowIndex) {
                    tabLayout.setCurrentItem(tabFollowIndex);
                }
            }

            new MomentShareWindow(getContext()).showForMoment(event.getMoment());
            showSportPlanNotify();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoUtil.getInstance().getStoredUId()
            != 199999999
            || UserInfoUtil.getInstance().getStoredUId()
            != 199999999) {
            // Initializes the share API on each resume when the stored id is not the visitor id.
            // getData releases it.
            HtmlShareApiServiceKt.getHtmlShareApi(HtmlShareApi.INSTANCE).init(getContext());
        }

        if (hasNewArticles) {
            showKnowledgeTabDot(true);
        }

        HomeTabEvents.PageVisibleEvent event = new HomeTabEvents.PageVisibleEvent(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        int visibility = getBinding().publishView.getVisibility();
        getBinding().publishView.setVisibility(View.INVISIBLE);
        getBinding().publishView.setVisibility(visibility);
        // The background follows the current page by the same rule as onTabChanged: the buddy tab
        // gets its drawable and every other tab gets white.
        if (!checkStateInvalid()) {
            if (getBinding().viewpager.getCurrentItem() == tabBuddyIndex) {
                getBinding().bbsFragmentWholeLayout.setBackgroundResource(
                    R.drawable.ic_buddy_space_bg);
            } else {
                getBinding().bbsFragmentWholeLayout.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * No threadMode is set, so EventBus delivers on the posting thread. That is why the tab update
     * is posted to the view. The activities tab gets setNewTips(checked, false), with one retry
     * after 200 ms if its tab view is not ready.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onShowActivitsFlag(CommunityDataHolder.CheckState event) {
        if (tabLayout == null) return;
        
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout == null) return;
                BBSHomeTabLayout.TabView tab = tabLayout.getTabView(tabActivitiesIndex);
                if (tab != null) {
                    tab.setNewTips(event.getChecked(), false);
                } else {
                    tabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tabLayout != null) {
                                BBSHomeTabLayout.TabView tab = tabLayout.getTabView(
                                    tabActivitiesIndex);
                                if (tab != null) {
                                    tab.setNewTips(event.getChecked(), false);
                                }
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Also delivered on the posting thread. It shows or hides the follow tab's dot, with the same
     * single 200 ms retry. onTabChanged posts ExpandState(false) here to hide it.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onShowFollowFlag(CommunityDataHolder.ExpandState event) {
        if (tabLayout == null) return;
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout == null) return;
                BBSHomeTabLayout.TabView tab = tabLayout.getTabView(tabFollowIndex);
                if (tab != null) {
                    tab.setDotVisible(event.getExpanded());
                } else {
                    tabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tabLayout != null) {
                                BBSHomeTabLayout.TabView tab = tabLayout.getTabView(tabFollowIndex);
                                if (tab != null) {
                                    tab.setDotVisible(event.getExpanded());
                                }
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Delivered on the main thread. The button slides in when enabled and fades out to the right
     * when disabled.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPublishView(CommunityDataHolder.EnabledFlag event) {
        if (publishView == null) return;
        if (event.getEnabled()) {
            ViewAnimationHelper.slideInFromRight(publishView, null);
        } else {
            ViewAnimationHelper.fadeSlideOutRight(publishView, null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
        @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are cached before init(), which uses all three.
        publishView = getBinding().publishView;
        viewPager = getBinding().viewpager;
        tabLayout = getBinding().tabLayout;
        init();

        // The click runs through a 1000 ms throttled listener. The lambda returns null because the
        // listener is a Kotlin function type returning Unit.
        ViewClickKt.setThrottledClickListener(publishView, 1000L, view1 -> {
            onPublishClick();
            return null;
        });
    }

    @Override
    public void resetUser(UserBase user, USER_ACTION_TYPE type) {
        // Does nothing while the named visitor activity is on top. That class is looked up by
        // name, and if it is absent the exception is printed and the method continues.
        try {
            if (ActivityStack.getInstance().isTopActivity(getActivity(),
                Class.forName("com.fenvatia.haoqing.ui.activity.main.visitor"
                    + ".NewVisitorActivity"))) {
                return;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Also skipped for the visitor user, or for a non-null user with RESET_PRECISION. Every
        // other change refetches counts and flags.
        if ((user != null && user.getUserId() == 199999999)
            || (user != null && type == USER_ACTION_TYPE.RESET_PRECISION)) {
            return;
        }
        getData();
    }

    @Override
    public void onTabChanged(int lastTabIndex, int currentTabIndex) {
        if (!checkStateInvalid()) {
            if (currentTabIndex == tabBuddyIndex) {
                getBinding().bbsFragmentWholeLayout.setBackgroundResource(
                    R.drawable.ic_buddy_space_bg);
            } else {
                getBinding().bbsFragmentWholeLayout.setBackgroundColor(Color.WHITE);
            }
        }
        if (currentTabIndex == tabRecommendIndex) {
            if (publishView != null) {
                publishView.setVisibility(View.VISIBLE);
            }
        } else if (currentTabIndex == tabFollowIndex) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.ExpandState(false));
            if (publishView != null) {
                publishView.setVisibility(View.VISIBLE);
            }
        } else if (currentTabIndex == tabBuddyIndex) {
            if (publishView != null) {
                publishView.setVisibility(View.GONE);
            }
        } else if (currentTabIndex == tabActivitiesIndex) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.CheckState(false));
            if (publishView != null) {
                publishView.setVisibility(View.GONE);
            }
        } else if (currentTabIndex == tabKnowledgeIndex) {
            hasNewArticles = false;
            showKnowledgeTabDot(false);
            if (publishView != null) {
                publishView.setVisibility(View.GONE);
            }
        } else {
            if (publishView != null) {
                publishView.setVisibility(View.GONE);
            }
        }
    }
}
