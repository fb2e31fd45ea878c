/*
 * Hosts the community home screen: a ViewPager of four child fragments switched by
 * BBSHomeTabLayout, plus an animated PAG publish button. onCreateView inflates and binds the
 * layout only once and reuses it, then init pads for the status bar, starts the publish animation
 * and builds the pager, opening on tab 1. Badge state for tabs 0, 2 and 3 comes from the EventBus
 * subscriber methods and from requestUpdateCount, whose result sets hasNewArticle so that onResume
 * can redraw the knowledge-tab dot. The fragment stays an AccountLogicManager listener from
 * onCreate to onDestroy, so callbacks can run while its bound views are null, which is why those
 * fields are checked.
 */
package com.fenvatia.scale.ui.activity.community.ui;

import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AnimationUtils;
import com.fenvatia.scale.common.BaseSubscriber;
import app.date.DensityUtils;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.event.CommonEvents;
import com.fenvatia.scale.lib.util.ClickInterceptor;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import app.registry.ServiceRegistry;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.activity.community.ActivitiesModel;
import com.fenvatia.scale.ui.activity.community.BaseCommunityFragment;
import com.fenvatia.scale.ui.activity.community.CommunityEvents;
import com.fenvatia.scale.ui.activity.community.CommunityPagerAdapter;
import com.fenvatia.scale.ui.activity.community.CommunityParams;
import com.fenvatia.scale.ui.activity.community.follow.BBSFollowFragment;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeUpdateCountBean;
import com.fenvatia.scale.ui.activity.community.knowledge.home.KnowledgeHomeFragment;
import com.fenvatia.scale.ui.activity.community.moments.MomentsFragment;
import com.fenvatia.scale.ui.activity.community.publish.PublishMomentActivity;
import com.fenvatia.scale.ui.activity.community.view.BBSHomeTabLayout;
import com.fenvatia.scale.ui.activity.community.view.MomentShareWindow;
import com.fenvatia.scale.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.scale.ui.activity.main.wifimessage.model.MessageModel;
import com.fenvatia.scale.ui.activity.messagepush.ui.SystemNotificationTipDialog;
import com.fenvatia.utils.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import timber.log.Timber;

public class BBSHomeFragment extends BaseCommunityFragment
    implements BBSHomeTabLayout.OnTabChangeListener, AccountLogicManager.UserChangeListener {

  @BindView(R.id.tab_layout)
  BBSHomeTabLayout mTabLayout;

  @BindView(com.fenvatia.ucrop.R.id.viewpager)
  ViewPager mViewPager;

  private List<Fragment> fragments;

  private List<String> titles;

  private CommunityPagerAdapter adapter;

  @BindView(R.id.publishView)
  PAGView mPublishView;
  /**
   * Set from the last update-count response (count above zero), cleared when tab 3 is opened, and
   * read in onResume to show the dot again.
   */
  private boolean hasNewArticle;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The inflated view is cached in mainView, so binding happens only on the first call; init
    // still runs every time, rebuilding the fragment list and adapter.
    if (mainView == null) {
      mainView = inflater.inflate(R.layout.fragment_bbs_home, container, false);
      bindButterknife(mainView);
    }
    init();
    return mainView;
  }

  /**
   * Updates the knowledge tab (index 3) after the tab layout's next pass; setDot is always called
   * with false, true, and show only decides whether playDotAnimation runs. If the TabView does not
   * exist yet, one retry follows 200 ms later, and after that the update is dropped without
   * notice.
   */
  private void updateKnowledgeTabDot(final boolean show){
    if (mTabLayout == null) {
      return;
    }
    mTabLayout.post(new Runnable() {
      @Override
      public void run() {
        // Checked again because unbind can clear the field between posting and running.
        if (mTabLayout == null) {
          return;
        }
        BBSHomeTabLayout.TabView tabView = mTabLayout.getTabView(3);
        if (tabView != null) {
            tabView.setDot(false, true);
            if (show) {
                tabView.playDotAnimation();
            }
        } else {
          // tab view not created yet, try once more later
          mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (mTabLayout == null) {
                return;
              }
              BBSHomeTabLayout.TabView tabView = mTabLayout.getTabView(3);
              if (tabView != null) {
                tabView.setDot(false, true);
                if (show) {
                  tabView.playDotAnimation();
                }
              }
            }
          }, 200);
        }
      }
    });
  }

  private void init() {
    StatusBarUtil.setTransparent(getActivity());
    StatusBarUtil.setLightStatusBar(getActivity(), true);
    ViewGroup wholeView = mainView.findViewById(R.id.bbs_fragment_whole_layout);
    // Top padding equal to the status bar height keeps content below the transparent status bar
    // set just above.
    wholeView.setPadding(0, ScreenUtils.getStatusBarHeight(MainApplication.mContext), 0, 0);
    initPublishView();
    initViewPager();
  }

  @Override public void reloadUpdateCount() {
    requestUpdateCount();
  }

  /**
   * Skipped for user id 199999999. Both ActivitiesModel caches are cleared before the fetch; a
   * non-null response builds a NewArticleEvent from the count and sets the tab-3 dot from count >
   * 0, e.g. 3 gives true and 0 gives false.
   */
  private void requestUpdateCount() {
    if (UserManager.getInstance().getUser().getUserId() == 199999999) {
      return;
    }
    new ActivitiesModel().clearCache();
    new ActivitiesModel().clearUpdateCache();
    new ActivitiesModel().getUpdateCount(CommunityParams.getParams()).subscribe(new BaseSubscriber<HttpResponse<KnowledgeUpdateCountBean>>(MainApplication.mContext){
      @Override public void onNext(HttpResponse<KnowledgeUpdateCountBean> response) {
        super.onNext(response);

        if (response != null && response.getData() != null) {
          EventBus.getDefault().c(new CommunityEvents.NewArticleEvent(response.getData().getNewArticleCount()));
          hasNewArticle = response.getData().getNewArticleCount() > 0;
          updateKnowledgeTabDot(hasNewArticle);
        }
      }

    });
  }

  private void initPublishView() {
    mPublishView.setComposition(PAGFile.Load(getContext().getAssets(), "pag/bbs/bbs_publish_dynamic.pag"));
    mPublishView.play();
  }

  /**
   * The order here fixes the tab indices used in the rest of the class: 0 follow, 1 recommend, 2
   * activities, 3 knowledge; fragments and titles must keep the same length and order for the
   * adapter.
   */
  private void initViewPager() {
    fragments = new ArrayList<>();
    fragments.add(new BBSFollowFragment());
    fragments.add(new MomentsFragment());
    fragments.add(new ActiviesFargment());
    fragments.add(KnowledgeHomeFragment.newInstance());
    titles = new ArrayList<>();
    titles.add(getResources().getString(R.string.bbs_follow));
    titles.add(getResources().getString(R.string.bbs_recommend));
    titles.add(getResources().getString(R.string.bbs_tab_activies));
    titles.add(getResources().getString(R.string.bbs_tab_knowledge));
    adapter = new CommunityPagerAdapter(this.getChildFragmentManager(), fragments, titles);
    mViewPager.setAdapter(adapter);
    mTabLayout.setViewPager(mViewPager);
    // Posted so that selecting tab 1 runs after the tab layout has taken the pager.
    mTabLayout.post(new Runnable() {
      @Override public void run() {
        if (mTabLayout != null) {
          mTabLayout.setCurrentItem(1);
        }
      }
    });
    // A limit equal to the page count (4) keeps every page alive, so switching tabs does not
    // recreate child fragments.
    mViewPager.setOffscreenPageLimit(fragments.size());
    mTabLayout.setOnTabChangeListener(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!EventBus.getDefault().b(this)) {
      EventBus.getDefault().e(this);
    }

    // Removed again in onDestroy, not with the view, so user changes still reach this fragment
    // while its view is gone.
    AccountLogicManager.getInstance().addUserChangeListener(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().b(this)) {
      EventBus.getDefault().g(this);
    }

    AccountLogicManager.getInstance().removeUserChangeListener(this);
  }

  @Override public void onResume() {
    super.onResume();
    // Starts a message sync and ignores its result.
    if (UserManager.getInstance().getUserId() != 199999999 || UserManager.getInstance().getUserId() != 199999999) {
      MessageModel messageModel = new MessageModel();
      messageModel.syncMessages(getContext()).subscribe();
    }
    // Shows the tab-3 dot again, with its animation, when an earlier count reported articles the
    // user has not opened yet.
    if(hasNewArticle){
      updateKnowledgeTabDot(true);
    }
    // Paired with the false event in onPause, so subscribers see this page as visible only while
    // it is resumed.
    EventBus.getDefault().c(new CommonEvents.PageVisibilityEvent(true));
  }

  @Override
  public void onPause() {
    super.onPause();
    EventBus.getDefault().c(new CommonEvents.PageVisibilityEvent(false));
  }

  @OnClick(R.id.publishView)
  public void onPublish() {
    // For user id 199999999 the publish screen is not opened; instead an interceptor of type
    // LOGIN_CONFIRM_INTERCEPT runs with a null view and an empty intercept body.
    if (UserManager.getInstance().getUser().getUserId() == 199999999) {
      ClickInterceptor clickInterceptor = new ClickInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
        @Override public void intercept(View view) {
        }
      };
      clickInterceptor.execute(null);
      return;
    }
    PublishMomentActivity.goActivity(this.getContext(), null, "", "", 1, PublishTypeEnum.COMMUNITY);
  }

  /**
   * Tabs 0 and 1 show the publish button, while 2, 3 and any other index hide it. Entering a tab
   * also clears its badge: tab 0 builds a false FollowFlagEvent, tab 2 a false
   * ActivitiesFlagEvent, and tab 3 clears the knowledge dot without animation.
   */
  @Override public void onTabChange(int preTabIndexe, int currentTabIndex) {
    switch (currentTabIndex) {
      case 0:
        EventBus.getDefault().c(new CommunityEvents.FollowFlagEvent(false));
        if(mPublishView != null){
          mPublishView.setVisibility(View.VISIBLE);
        }
        break;
      case 1:
        if(mPublishView != null){
          mPublishView.setVisibility(View.VISIBLE);
        }
        break;
      case 2:
        EventBus.getDefault().c(new CommunityEvents.ActivitiesFlagEvent(false));
        if(mPublishView != null){
          mPublishView.setVisibility(View.GONE);
        }
        break;
      case 3:
        // Cleared first, so that onResume does not bring the dot back after the user has seen the
        // tab.
        hasNewArticle = false;
        updateKnowledgeTabDot(false);
        if(mPublishView != null){
          mPublishView.setVisibility(View.GONE);
        }
        break;
      default:

        if(mPublishView != null){
          mPublishView.setVisibility(View.GONE);
        }
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPublishCommentEvent(CommunityEvents.PublishCommentEvent event) {
    // Only COMMUNITY and TOPIC_DETAIL publishes are handled: the pager moves to the follow tab if
    // it is not already there, the share window opens with the event's share content, and a
    // notification prompt may follow.
    if (event != null && (event.getPublishType() == PublishTypeEnum.COMMUNITY || event.getPublishType() == PublishTypeEnum.TOPIC_DETAIL)) {
      if (mTabLayout != null && mViewPager != null && mViewPager.getCurrentItem() != 0) {
        mTabLayout.setCurrentItem(0);
      }

      new MomentShareWindow(getContext()).show(event.getShareContent());
      showPublishNotice();
    }
  }

  private void showPublishNotice() {
    // Prompts only when system notifications are off, and at most once per 7*24*3600*1000 =
    // 604,800,000 ms (one week, which fits in an int). A stored time of 0 counts as never shown,
    // so the first time always prompts; the new time is stored right after the dialog is shown.
    if (!DensityUtils.isNotificationEnabled(getActivity())) {
      long lastNoticeTime = ServiceRegistry.getInstance().getUserConfig().getLastNoticeTime();
      long currentTime = System.currentTimeMillis();
      if (lastNoticeTime == 0 || (currentTime - lastNoticeTime) > 7 * 24 * 3600 * 1000) {
        SystemNotificationTipDialog.instance.show(getActivity(), getString(R.string.sport_plan_notify),
            getString(R.string.do_not_miss_likes_comments_attention), 0);
        ServiceRegistry.getInstance().getUserConfig().setLastNoticeTime(System.currentTimeMillis());
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnOpenCourseTabEvent(CommonEvents.OpenCourseTabEvent event) {
    if (event != null) {
      // Any non-null event moves the pager to tab 1, whatever the event holds.
      refreshCurrentPage(1);
    }
  }

  private void refreshCurrentPage(int page) {
    Timber.d("BBSHomeFragment refreshCurrentPage():onPageSelected position:"+page, new Object[0]);
    mViewPager.setCurrentItem(page);
  }

  /**
   * No thread mode is given, so EventBus by default calls this on the posting thread; posting to
   * mTabLayout moves the TabView change onto the UI thread. Sets the new flag on tab 0, with the
   * same single 200 ms retry as updateKnowledgeTabDot.
   */
  @Subscribe
  public void onShowFollowFlag(CommunityEvents.FollowFlagEvent event) {
    if (mTabLayout == null) {
      return;
    }
    mTabLayout.post(new Runnable() {
      @Override
      public void run() {
        if (mTabLayout == null) {
          return;
        }
        final BBSHomeTabLayout.TabView tabView = mTabLayout.getTabView(0);
        if (tabView != null) {
          tabView.setNewFlag(event.isShow());
        } else {
          mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (mTabLayout == null) {
                return;
              }
              BBSHomeTabLayout.TabView tabView = mTabLayout.getTabView(0);
              if (tabView != null) {
                tabView.setNewFlag(event.isShow());
              }
            }
          }, 200);
        }
      }
    });
  }

  /**
   * Same pattern for the tab 2 dot, always drawn with the second setDot argument false.
   */
  @Subscribe
  public void onShowActivitsFlag(CommunityEvents.ActivitiesFlagEvent event) {
    if (mTabLayout == null) {
      return;
    }
    mTabLayout.post(new Runnable() {
      @Override
      public void run() {
        if (mTabLayout == null) {
          return;
        }
        BBSHomeTabLayout.TabView tabView = mTabLayout.getTabView(2);
        if (tabView != null) {
          tabView.setDot(event.isShow(), false);
        } else {
          mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (mTabLayout == null) {
                return;
              }
              BBSHomeTabLayout.TabView tabView = mTabLayout.getTabView(2);
              if (tabView != null) {
                tabView.setDot(event.isShow(), false);
              }
            }
          }, 200);
        }
      }
    });
  }

  /**
   * Child pages report scroll state here; the publish button is animated in or out through
   * AnimationUtils, and nothing happens while the view is unbound.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowPublishView(CommunityEvents.ScrollStateEvent event){
    if(mPublishView != null){
      if(event.isShow()){
        AnimationUtils.show(mPublishView, (AnimatorListenerAdapter) null);
      } else {
        AnimationUtils.hide(mPublishView, (AnimatorListenerAdapter) null);
      }
    }
  }

  @Override public void onWeightTypeChanged(WeightType weightType) {
  }

  /**
   * Reloads the update count after a user change, except when ActivityStackManager reports a
   * NewVisitorActivity for the current activity, or the new user id is 199999999.
   */
  @Override public void onUserActionChanged(UserBase userBase, AccountLogicManager.USER_ACTION_TYPE action) {
    if (ActivityStackManager.getInstance().hasActivity(getActivity(), NewVisitorActivity.class)) {
      return;
    }
    if (userBase != null && userBase.getUserId() == 199999999) {
      // 游客用户
      return;
    }
    requestUpdateCount();
  }
}
