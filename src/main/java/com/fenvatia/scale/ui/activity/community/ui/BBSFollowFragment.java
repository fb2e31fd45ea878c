/*
 * Shows the follow feed: each response's "type" field decides between a paged list of followed
 * users' moments (type 1) and a paged list of recommended users. Only one of the two adapters is
 * attached to the RecyclerView at a time, and the swap happens on page 1. pageIndex is the page to
 * request next. Pull-down, a published comment, any account action, or a follow event while the
 * fragment is hidden resets it to 1 and reloads. A scroll listener, onResume and a debounced event
 * pass the visible item range to the video player object. EventBus and account listeners are
 * registered in onCreate and removed in onDestroy.
 */
package com.fenvatia.scale.ui.activity.community.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.ActivityHttpObserver;
import logging.Logger;
import com.fenvatia.scale.lib.util.DateUtil;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.community.CommunityEvents;
import com.fenvatia.scale.ui.activity.community.CommunityUtil;
import com.fenvatia.scale.ui.activity.community.FollowApi;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.bean.RecommentUserBean;
import com.fenvatia.scale.ui.activity.community.adapter.RecommendUserAdapter;
import com.fenvatia.scale.ui.activity.community.video.VideoItemCreator;
import com.fenvatia.scale.ui.activity.community.video.VideoItemManager;
import com.fenvatia.scale.ui.activity.community.factory.MomentItemFactory;
import com.fenvatia.scale.ui.activity.community.moments.MomentAdapter;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:关注页
 */
public class BBSFollowFragment extends BaseFragment implements AccountLogicManager.UserActionListener {

      @BindView(R.id.recyclerView)
      PullToRefreshRecyclerView recyclerView;
      /**
       * Shared by the scroll listener and calculateVisibility to read the first and last visible
       * positions.
       */
      private LinearLayoutManager layoutManager;
      private MomentAdapter momentAdapter;
      /**
       * Attached in place of momentAdapter whenever page 1 returns recommended users.
       */
      private RecommendUserAdapter recommendAdapter;

      /**
       * Set in init from momentAdapter. onPause and onStop call it without a null check, so they
       * rely on onCreateView having run.
       */
      private VideoItemManager<com.volokh.danylo.video_player_manager.g.b_2> videoPlayerHelper;

      /**
       * Holds the last state reported by onScrollStateChanged so that onScrolled can pass it on.
       */
      private int scrollState;
      @BindView(R.id.sb_loading)
      ProgressBar mLoadingView;
      private RecyclerViewItemPositionGetter visibilityCalculator;
      private RecyclerView.OnScrollListener scrollListener;
      protected com.volokh.danylo.b.a.c_2 videoPlayer = null;

      /**
       * The page the next request asks for. It goes up only after a non-empty page, so an empty or
       * failed page is requested again on the next pull-up.
       */
      private int pageIndex = 1;

      @Nullable
      @Override
      public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The inflated view is kept across view recreation and bound only once. init still
            // runs each time, which rebuilds the adapters and listeners.
            if (mainView == null) {
                  mainView = inflater.inflate(R.layout.fragment_bbs_knowledge_page, container, false);
                  bindButterknife(mainView);
            }
            init();
            return mainView;
      }

      @Override
      public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // EventBus throws if the same subscriber registers twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                  EventBus.getDefault().register(this);
            }
            AccountLogicManager.getInstance().addUserActionListener(this);
      }

      @Override
      public void onResume() {
            super.onResume();
            calculateVisibility();
      }

      @Subscribe
      public void onShowFollowMoment(CommunityEvents.ShowFollowMomentEvent event) {
            // Removing any pending run before posting debounces a burst of events: several events
            // within 150 ms trigger one calculation, 150 ms after the last of them.
            ActivityStack.getInstance().getHandler().removeCallbacks(visibilityRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(visibilityRunnable, 150);
      }

      Runnable visibilityRunnable = new Runnable() {
            @Override
            public void run() {
                  Logger.info("oskar","followFlag startVideoVisibilityCalculator");
                  calculateVisibility();
            }
      };

      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onPublishCommentEvent(CommunityEvents.PublishCommentEvent event) {
            // A published comment reloads the feed from page 1.
            pageIndex = 1;
            loadFollowData();
      }

      @Override
      public void onPause() {
            super.onPause();
            videoPlayerHelper.pause();
      }

      @Override
      public void onStop() {
            super.onStop();
            videoPlayerHelper.stop();
      }

      @Override
      public void onDestroy() {
            super.onDestroy();
            // Drops a pending visibility run so it cannot fire after the fragment is destroyed.
            ActivityStack.getInstance().getHandler().removeCallbacks(visibilityRunnable);
            if (momentAdapter != null) {
                  momentAdapter.clear();
            }
            if (EventBus.getDefault().isRegistered(this)) {
                  EventBus.getDefault().unregister(this);
            }
            AccountLogicManager.getInstance().removeUserActionListener(this);
      }

      private void init() {
            // init runs on every onCreateView, so the previous video manager is stopped and the
            // old adapter cleared before new ones replace them.
            if (videoPlayerHelper != null) {
                  videoPlayerHelper.stop();
            }
            if (momentAdapter != null) {
                  momentAdapter.clear();
            }
            momentAdapter = new MomentAdapter(getContext());
            momentAdapter.setPageName("关注");
            recommendAdapter = new RecommendUserAdapter(getContext());
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.getRecyclerView().setLayoutManager(layoutManager);
            recyclerView.getRecyclerView().setAdapter(momentAdapter);
            videoPlayerHelper = momentAdapter.getVideoManager();
            // BOTH enables both gestures: pull-up requests the current pageIndex, pull-down resets
            // it to 1 first.
            recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
                  @Override
                  public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        loadFollowData();
                  }

                  @Override
                  public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        pageIndex = 1;
                        loadFollowData();
                  }
            });
            initScrollListener();
            // The spinner stays visible until the first response or error hides it.
            mLoadingView.setVisibility(View.VISIBLE);
            pageIndex = 1;
            loadFollowData();
      }

      private void loadFollowData() {
            FollowApi api = new FollowApi();
            // Captures the page this request asked for. A response is dropped if pageIndex has
            // changed since: for example, if pull-up requests page 3 and a pull-down then sets
            // pageIndex to 1, the late page-3 reply fails 3 != 1 and is ignored.
            final int requestPage = pageIndex;
            api.getFollowList(pageIndex).subscribe(new ActivityHttpObserver<HttpResponse<JSONObject>>(getContext()) {
                  @Override
                  public void onNext(HttpResponse<JSONObject> bbsDataBeanHttpResponse) {
                        super.onNext(bbsDataBeanHttpResponse);
                        if (getActivity() == null || getActivity().isFinishing()) {
                              return;
                        }
                        if (requestPage != pageIndex) {
                              return;
                        }
                        if (mLoadingView != null) {
                              mLoadingView.setVisibility(View.GONE);
                              recyclerView.onRefreshComplete();
                        }
                        if (bbsDataBeanHttpResponse != null && bbsDataBeanHttpResponse.getData() != null) {
                              JSONObject result = bbsDataBeanHttpResponse.getData();

                              // type stays 0 when the key is absent. Only 1 selects the moments
                              // branch; any other value takes the recommended-users branch.
                              int type = 0;
                              if (result.containsKey("type")) {
                                    type = result.getInteger("type");
                              }
                              if (type == 1) {
                                    //关注
                                    if (result.containsKey("rows")) {
                                          List<MomentBean> momentBeans = FDJsonUtil.parseList(result.getJSONArray("rows").toJSONString(), MomentBean.class);
                                          if (momentBeans != null && momentBeans.size() > 0) {
                                                // Page 1 of moments clears the recommended list and
                                                // puts momentAdapter back on the RecyclerView.
                                                // addItems gets true only for page 1.
                                                if (pageIndex == 1) {
                                                      recommendAdapter.clear();
                                                      recyclerView.getRecyclerView().setAdapter(momentAdapter);
                                                }
                                                momentAdapter.addItems(MomentItemFactory.createItems(videoPlayerHelper, momentBeans, 0), pageIndex == 1 ? true : false);
                                                pageIndex++;
                                          } else if (pageIndex > 1) {
                                                showToast(getString(R.string.hotgroup_no_newest_cards));
                                          }
                                    }
                                    // Saved for every type-1 response, even one without "rows".
                                    CommunityUtil.saveFollowRefreshTime(DateUtil.getNowTime());
                              } else {
                                    if (result.containsKey("recommendUserList")) {
                                          List<RecommentUserBean> userBeans = JSON.parseArray(result.getJSONArray("recommendUserList").toJSONString(), RecommentUserBean.class);
                                          Logger.info("mira", " userBeans = " + userBeans.toString());
                                          if (userBeans != null && userBeans.size() > 0) {
                                                // Page 1 of recommendations clears the moments and
                                                // swaps the recommendation adapter in, mirroring the
                                                // moments branch.
                                                if (pageIndex == 1) {
                                                      momentAdapter.clear();
                                                      if (recyclerView.getRecyclerView() != null) {
                                                            recyclerView.getRecyclerView().setAdapter(recommendAdapter);
                                                      }
                                                }

                                                recommendAdapter.addItems(userBeans, pageIndex == 1 ? true : false);
                                                pageIndex++;
                                          } else if (pageIndex > 1) {
                                                showToast(getString(R.string.hotgroup_no_newest_cards));
                                          }
                                    }
                              }
                        }

                  }

                  @Override
                  public void onError(Throwable e) {
                        // pageIndex is untouched on error, so the next pull retries the same page.
                        // Only the spinner and the refresh indicator are reset.
                        super.onError(e);
                        if (mLoadingView != null) {
                              mLoadingView.setVisibility(View.GONE);
                              recyclerView.onRefreshComplete();
                        }
                        Logger.error("mira", " onError = " + e.toString());
                  }
            });

      }

      private void initScrollListener() {
            // Built over momentAdapter's item list, so it must be created after init makes the new
            // adapter. It is rebuilt each time init runs.
            videoPlayer = new com.volokh.danylo.b.a.d_2(new VideoItemCreator(), momentAdapter.getItems());
            // Removes the listener added by an earlier init, because the reused RecyclerView would
            // otherwise call both.
            if (scrollListener != null) {
                  recyclerView.getRecyclerView().removeOnScrollListener(scrollListener);
            }
            scrollListener = new RecyclerView.OnScrollListener() {
                  @Override
                  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        scrollState = newState;
                        // 0 is RecyclerView's idle state. When scrolling stops over a non-empty
                        // list, the first and last visible positions are passed on.
                        if (newState == 0 && !momentAdapter.getItems().isEmpty()) {
                              videoPlayer.a(visibilityCalculator, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                        }
                  }

                  @Override
                  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (!momentAdapter.getItems().isEmpty()) {
                              // The third argument is the count of visible items. For example,
                              // first 3 and last 7 give 7 - 3 + 1 = 5.
                              videoPlayer.a(visibilityCalculator, layoutManager.findFirstVisibleItemPosition() , layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1, scrollState);
                        }
                  }
            };
            recyclerView.getRecyclerView().addOnScrollListener(scrollListener);
            // Assigned after the listener is added. The listener reads the field only when a
            // scroll callback fires, so it sees this value.
            visibilityCalculator = new RecyclerViewItemPositionGetter(layoutManager, recyclerView.getRecyclerView());
      }

      private void calculateVisibility() {
            if (!momentAdapter.getItems().isEmpty() && videoPlayer != null && momentAdapter.getItems().size() > 0 && !getActivity().isFinishing()) {
                  // Posting to the view defers the work until pending layout is done, so the
                  // visible positions reflect the current list.
                  recyclerView.post(new Runnable() {
                              @Override
                              public void run() {
                                          // LinearLayoutManager reports -1 when no item is laid
                                          // out, and that case is skipped.
                                          if (layoutManager.findFirstVisibleItemPosition() >= 0  && layoutManager.findLastVisibleItemPosition() >= 0
                                              && (momentAdapter.getItems() == null || momentAdapter.getItems().size() != 0)) {
                                                videoPlayer.a(visibilityCalculator, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                                          }
                              }
                  });
            }

      }

      @Override
      public void onWeightTypeChanged(WeightType weightType) {

      }

      @Override
      public void onUserActionChanged(UserBase userBase, AccountLogicManager.USER_ACTION_TYPE userAction) {
            // Any account action, whatever its type, reloads from page 1.
            pageIndex = 1;
            loadFollowData();
      }

      @Subscribe
      public void onFollowUserEvent(CommunityEvents.FollowUserEvent event) {
            // A follow event reloads from page 1 only while the fragment is not visible.
            if (!isVisible()) {
                  pageIndex = 1;
                  loadFollowData();
            }
      }
}
