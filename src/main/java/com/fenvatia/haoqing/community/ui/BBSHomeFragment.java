/*
 * Hosts the community home screen: a view pager of four pages (follow, recommend, activities,
 * knowledge) tied to a tab layout, plus an animated publish button. Account changes and the
 * lazy-load hook call getData, which refreshes community data and fetches the knowledge update
 * count that drives the knowledge tab's red dot. EventBus handlers, registered in onCreate and
 * removed in onDestroy, switch tabs, show or hide the publish button and set red dots on tab
 * positions 0, 2 and 3. Those positions must match the page order built in setupPager. onPause and
 * onResume post BbsLifeChangeEvent with false and true.
 */
package com.fenvatia.haoqing.community.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.account.export.AccountChangeListener;
import com.fenvatia.haoqing.account.export.AccountMonitorSource;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.AnimationUtils2;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.CommunityLazyStatePageAdapter;
import com.fenvatia.haoqing.community.R;
import events.CommunityEvents;
import com.fenvatia.haoqing.community.databinding.FragmentBbsHomeBinding;
import com.fenvatia.haoqing.community.follow.BBSFollowFragment;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeUpdateCountBean;
import com.fenvatia.haoqing.community.knowledge.home.KnowledgeHomeFragment;
import com.fenvatia.haoqing.community.moments.MomentsFragment;
import com.fenvatia.haoqing.community.publish.PublishMomentActivity;
import com.fenvatia.haoqing.community.view.BBSHomeTabLayout;
import com.fenvatia.haoqing.community.view.MomentShareWindow;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.export.CommunityExtKt;
import com.fenvatia.haoqing.export.MessagePushExtKt;
import com.fenvatia.haoqing.export.community.Community;
import com.fenvatia.haoqing.export.messagepush.MessagePush;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.view.ViewPageFix;
import com.fenvatia.scale.lib.util.NetworkUtils;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.utils.common.DisplayUtils;

import app.registry.ServiceRegistry;
import appevents.BbsLifeEvents;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import timber.log.Timber;

@AndroidEntryPoint
public class BBSHomeFragment extends IntegralEvents<IBasePresenter, FragmentBbsHomeBinding> implements BBSHomeTabLayout.OnTabChangeListener, AccountChangeListener {

    /**
     * Injected by Hilt; registered in onCreate and unregistered in onDestroy so onAccountChanged
     * receives login and account updates.
     */
    @Inject
    AccountMonitorSource accountMonitor;

    /**
     * Publish button that plays a PAG animation; shown only on the follow and recommend tabs, and
     * also shown or hidden by ShowPublishViewEvent.
     */
    PAGView publishView;

    ViewPageFix viewPager;
    BBSHomeTabLayout tabLayout;

    /**
     * Parallel lists: the page at each index is shown under the title at the same index, and the
     * tab handlers below rely on this order.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private CommunityLazyStatePageAdapter pagerAdapter;

    /**
     * True when the last knowledge count was above zero; onResume re-animates the knowledge dot
     * while it is set, and selecting the knowledge tab clears it.
     */
    private boolean hasUpdate = false;

    private void playPublishAnimation() {
        // Needs a context, so it is only called from init after the view exists.
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), "pag/bbs/bbs_publish_dynamic.pag");
        publishView.setComposition(pagFile);
        publishView.play();
    }

    /**
     * Selecting index 1 is posted to the tab layout's queue so it runs after setViewPager has set
     * up the tabs, opening on the recommend page. Adding or removing a page changes the offscreen
     * limit too, since it is set to the list size.
     */
    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.add(new BBSFollowFragment());
        fragments.add(new MomentsFragment());
        fragments.add(new ActiviesFargment());
        fragments.add(KnowledgeHomeFragment.newInstance4());
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.bbs_follow));
        titles.add(getResources().getString(R.string.bbs_recommend));
        titles.add(getResources().getString(R.string.bbs_tab_activies));
        titles.add(getResources().getString(R.string.bbs_tab_knowledge));
        CommunityLazyStatePageAdapter adapter = new CommunityLazyStatePageAdapter(getChildFragmentManager(), fragments, titles);
        pagerAdapter = adapter;
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout != null) {
                    tabLayout.setCurrentItem(1);
                }
            }
        });
        //把所有的fragment都加载了
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setOnTabChangeListener(this);
    }

    /**
     * Adapts the click to the Kotlin function type that setSingleClickListener expects.
     */
    private Unit onPublishClick(View view2) {
        openPublish();
        return null;
    }

    /**
     * Posts the update to the tab layout's message queue. If tab view 3 does not exist yet, it
     * retries once after 200 ms and then gives up. The dot is shown with animateTip only when
     * animate is true, as with a positive update count or on resume.
     */
    private void updateKnowledgeTab(boolean animate) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout == null) {
                    return;
                }
                BBSHomeTabLayout.TabView tabView = tabLayout.getTabView(3);
                if (tabView != null) {
                    tabView.showRedDot(false, true);
                    if (animate) {
                        tabView.animateTip();
                    }
                } else {
                    tabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tabLayout == null) {
                                return;
                            }
                            BBSHomeTabLayout.TabView tabView = tabLayout.getTabView(3);
                            if (tabView != null) {
                                tabView.showRedDot(false, true);
                                if (animate) {
                                    tabView.animateTip();
                                }
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Shows the notification dialog only when isNetworkAvailable returns false and the last
     * showing was never recorded (0) or is more than 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms ago.
     * For example, a last showing eight days earlier passes and records the current time, so the
     * next one waits another week. The product fits in an int, so it does not overflow before the
     * long comparison.
     */
    private void pushNotifyIfNeeded() {
        boolean isConnected = NetworkUtils.isNetworkAvailable(getActivity());
        if (!isConnected) {
            long lastPushTime = ServiceRegistry.getInstance().getConfig().getLastPushTime();
            long currentTime = System.currentTimeMillis();
            if (lastPushTime == 0 || (currentTime - lastPushTime) > 7 * 24 * 60 * 60 * 1000) {
                MessagePushExtKt.getInstance(MessagePush.instance).showNotificationDialog(getActivity(), getString(R.string.sport_plan_notify), getString(R.string.do_not_miss_likes_comments_attention));
                ServiceRegistry.getInstance().getConfig().setLastPushTime(System.currentTimeMillis());
            }
        }
    }

    private void getData() {
        // Returns without loading for user id 199999999, the same id that openPublish routes to
        // the visitor intercept.
        int userId = UserManager.getInstance().getUserBase().getUserId();
        if (userId == 199999999) {
            return;
        }
        CommunityExtKt.getInstance(Community.instance).refreshData();
        // These two loads are started without a subscriber here; only the knowledge count below is
        // observed.
        new CommunityApi().loadFollowList();
        new CommunityApi().loadRecommendList();
        new CommunityApi().getKnowledgeUpdateCount(MomentHelper.getPublishStatus())
                .subscribe(new SimpleDisposableObserver<HttpResponse<KnowledgeUpdateCountBean>>(getContext()) {
                    @Override
                    public void onNext(HttpResponse<KnowledgeUpdateCountBean> response) {
                        super.onNext(response);
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        // Broadcasts the new article count and marks the knowledge tab; a count of
                        // 0 clears hasUpdate and shows the tab without animation.
                        EventBus.getDefault().post(new CommunityEvents.KnowledgeUpdateCountEvent(response.getData().getNewArticleCount()));
                        hasUpdate = response.getData().getNewArticleCount() > 0;
                        updateKnowledgeTab(hasUpdate);
                    }
                });
    }

    private void init() {
        //处理状态栏
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkFont(getActivity(), true);
        // With a translucent status bar the content would draw under it, so the root layout is
        // padded down by the status bar height.
        getBinding().bbsFragmentWholeLayout.setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);

        playPublishAnimation();
        setupPager();
    }

    /**
     * Selecting the page on the pager also moves the tab layout, since setupPager linked them with
     * setViewPager.
     */
    private void refreshCurrentPage(int position) {
        Timber.e("BBSHomeFragment refreshCurrentPage():onPageSelected position:" + position);
        viewPager.setCurrentItem(position);
    }

    public void openPublish() {
        // For user id 199999999, control goes to a VisitorInterceptClickListener of type
        // LOGIN_CONFIRM_INTERCEPT through performClick; its onClick is empty, and the method
        // returns without opening the publish screen.
        int userId = UserManager.getInstance().getUserBase().getUserId();
        if (userId == 199999999) {
            new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onClick(View v) {
                }
            }.performClick(null);
            return;
        }
        PublishMomentActivity.goActivity(getContext(), null, "", "", 1, PublishTypeEnum.COMMUNITY);
    }


    @Override
    public void onAccountChanged(@Nullable UserBase userBase, USER_ACTION_TYPE actionType) {
        try {
            if (ActivityStack.getInstance().interceptVisitor(getActivity(), Class.forName("com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity"))) {
                return;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (userBase != null && userBase.getUserId() == 199999999) {
            //游客登录
            return;
        }
        if (userBase != null && actionType == USER_ACTION_TYPE.RESET_PRECISION) {
            return;
        }
        getData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        accountMonitor.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        publishView = getBinding().publishView;

        viewPager = getBinding().viewpager;
        tabLayout = getBinding().tabLayout;
        init();

        // 点击发布事件
        ViewClickUtils.setSingleClickListener(publishView, 1000L, (this::onPublishClick));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOpenCourseTabEvent(BbsLifeEvents.CourseTabEvent event) {
        if (event != null) {
            refreshCurrentPage(1);
        }
    }

    /**
     * Keeps the publish button visible only on tabs 0 and 1. Selecting tab 0 or 2 posts a flag
     * event with false, which this class's own onShowFollowFlag or onShowActivitsFlag handler
     * receives to clear that tab's dot. Selecting tab 3 clears hasUpdate and redraws the knowledge
     * dot without animation.
     */
    @Override
    public void onTabChanged(int prePosition, int position) {
        switch (position) {
            //关注
            case 0:
                EventBus.getDefault().post(new CommunityEvents.ShowFollowFlagEvent(false));
                if (publishView != null) {
                    publishView.setVisibility(View.VISIBLE);
                }
                break;
            //推荐
            case 1:
                if (publishView != null) {
                    publishView.setVisibility(View.VISIBLE);
                }
                break;
            //活动
            case 2:
                EventBus.getDefault().post(new CommunityEvents.ShowActivitiesFlagEvent(false));
                if (publishView != null) {
                    publishView.setVisibility(View.GONE);
                }
                break;
            //知识
            case 3:
                hasUpdate = false;
                updateKnowledgeTab(false);
                if (publishView != null) {
                    publishView.setVisibility(View.GONE);
                }
                break;
            default:
                if (publishView != null) {
                    publishView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCommentEvent(CommunityEvents.PublishCommentEvent event) {
        if (event == null) {
            return;
        }
        if (event.getPublishType() == PublishTypeEnum.COMMUNITY || event.getPublishType() == PublishTypeEnum.TOPIC_DETAIL) {
            //切换至第一个tab
            if (tabLayout != null && viewPager != null && viewPager.getCurrentItem() != 0) {
                tabLayout.setCurrentItem(0);
            }
            MomentShareWindow shareWindow = new MomentShareWindow(getContext());
            shareWindow.showForMoment(event.getShareData());
            pushNotifyIfNeeded();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate, so a destroyed fragment no longer receives events or account changes.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        accountMonitor.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new BbsLifeEvents.BbsLifeChangeEvent(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().getUserId() != 199999999 || UserManager.getInstance().getUserId() != 199999999){
            CommunityExtKt.getInstance(Community.instance).refreshOnResume(getContext());
        }
        // Re-animates the knowledge dot on each return while an update is still unseen.
        if (hasUpdate) {
            updateKnowledgeTab(true);
        }
        EventBus.getDefault().post(new BbsLifeEvents.BbsLifeChangeEvent(true));

        // Sets INVISIBLE and then restores the earlier value, so the publish view goes through a
        // visibility change but ends as it was.
        int visibility = getBinding().publishView.getVisibility();
        getBinding().publishView.setVisibility(View.INVISIBLE);
        getBinding().publishView.setVisibility(visibility);
    }

    /**
     * Has no MAIN thread mode, so it runs on the posting thread; the tab view work is posted to
     * the tab layout, which runs it on the UI thread. Like updateKnowledgeTab, it retries once
     * after 200 ms if tab view 2 does not exist yet.
     */
    @Subscribe
    public void onShowActivitsFlag(CommunityEvents.ShowActivitiesFlagEvent event) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout == null) {
                    return;
                }
                BBSHomeTabLayout.TabView tabView = tabLayout.getTabView(2);
                if (tabView != null) {
                    tabView.showRedDot(event.isShow(), false);
                } else {
                    tabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tabLayout == null) {
                                return;
                            }
                            BBSHomeTabLayout.TabView tabView = tabLayout.getTabView(2);
                            if (tabView != null) {
                                tabView.showRedDot(event.isShow(), false);
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Same posting and single 200 ms retry as onShowActivitsFlag, for the follow tab at position 0
     * and its own follow dot.
     */
    @Subscribe
    public void onShowFollowFlag(CommunityEvents.ShowFollowFlagEvent event) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout == null) {
                    return;
                }
                BBSHomeTabLayout.TabView tabView = tabLayout.getTabView(0);
                if (tabView != null) {
                    tabView.showFollowRedDot(event.isShow());
                } else {
                    tabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tabLayout == null) {
                                return;
                            }
                            BBSHomeTabLayout.TabView tabView = tabLayout.getTabView(0);
                            if (tabView != null) {
                                tabView.showFollowRedDot(event.isShow());
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Base-class lazy-load hook; loads the same data as an account change.
     */
    @Override
    public void onLazyLoad() {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPublishView(CommunityEvents.ShowPublishViewEvent event) {
        if (publishView != null) {
            if (event.isShow()) {
                AnimationUtils2.show(publishView, null);
            } else {
                AnimationUtils2.hide(publishView, null);
            }
        }
    }
}
