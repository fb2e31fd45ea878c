/*
 * Shows one card's detail page: the card itself, a list of related cards and a paged list of
 * comments, loaded one after another. requestDetail's callback starts requestCardList, whose
 * callback starts requestComments, and network failures still move on to the next request. Only a
 * nonzero error code in a successful detail response stops the chain and shows a failure view. The
 * list stays hidden behind a spinner until showContent runs. Replies and deletions edit the shared
 * comments list, refresh the adapter and post a CommentUpdateEvent, while scrolling reports a
 * title alpha value to an optional listener.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import app.util7.DisplayUtils;
import com.fenvatia.scale.common.event.CreditEvents;
import logging.Logger;
import app.date.DensityUtils;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentUpdateEvent;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.data.bbs.BbsDataManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import app.player.BasePlayerItem;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.ReplyView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.io.IOException;
import java.util.ArrayList;

public class SignDetailFragment extends AbstractBaseFragment implements ReplyView.CommentListener {
    /**
     * Receives either 1, when the header has scrolled off, or the header's bottom edge in pixels
     * while it is the first visible item, so the value is not limited to 0..1.
     */
    public interface TitleAlphaListener {
        void onTitleAlphaChange(float alpha);
    }

    private static final String TAG = "SignDetailFragment";
    /**
     * Comment page size sent with each request; a page shorter than this disables pull-up loading.
     */
    private static final int PAGE_SIZE = 20;
    private static final int MAX_PAGE_SIZE = 20;

    /**
     * Every loaded comment page, plus locally posted replies at the front; the adapter is handed
     * this same list on each change.
     */
    private final ArrayList<CardcommentBean> comments = new ArrayList<CardcommentBean>();

    private float scrollOffset;
    private float titleAlpha;


    private RelativeLayout noNetworkView;
    private RotationLoadingView loadingView;

    private String cardId;

    private boolean isRefreshing;

    // 是否直接跳转到评论列表
    private boolean jumpToComment;

    private PullToRefreshRecyclerView refreshRecyclerView;
    private SignDetailAdapter adapter;
    private TitleAlphaListener titleAlphaListener;
    /**
     * Comment whose delete request is in flight; deleteCallback reads it, and a second delete
     * before the response replaces it.
     */
    private CardcommentBean pendingComment;

    /**
     * On success, reads the card's video flag and passes the detail to the adapter. A nonzero
     * error code posts an id-only CardsDetailBean through BbsDataManager, shows the server's
     * message and the failure view, and ends the chain; any other outcome goes on to the card
     * list.
     */
    private HttpCallback<CardsDetailBean> detailCallback = new HttpCallback<CardsDetailBean>() {
        @Override
        protected void onResponse(CardsDetailBean bean, HttpResponse2 response) {
            if (response != null && response.getResultCode() == ResponseCode.Succeed) {
                if (response.getErrorCode() == 0) {
                    if (bean != null) {
                        isVideoCard = bean.isVideoCard();

                        adapter.setDetail(bean);
                    }
                } else if (response.getErrorCode() != 0) {
                    // 删除此条详情
                    CardsDetailBean cardsBean = new CardsDetailBean(null);
                    // cardId must be numeric text here, or Integer.valueOf throws
                    // NumberFormatException.
                    cardsBean.setId(Integer.valueOf(cardId));
                    BbsDataManager.getInstance().postCardDetail(cardsBean);
                    if (getContext() != null && response.getErrorMessage() != null) {
                        Toast toast = Toast.makeText(getContext(), response.getErrorMessage(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    showSignFailStatus();
                    return;
                }
            }

            // Reached for a success, a null response or a non-success result code, so the card
            // list is requested in all these cases.
            requestCardList();
        }

        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);
            requestCardList();
        }
    };

    private HttpCallback<ArrayList<CardsDetailBean>> cardListCallback = new HttpCallback<ArrayList<CardsDetailBean>>() {
        @Override
        protected void onResponse(ArrayList<CardsDetailBean> cardListItemBeen, HttpResponse2 response) {
            if (response != null && response.getResultCode() == ResponseCode.Succeed) {
                if (response.getErrorCode() == 0) {
                    if (cardListItemBeen != null) {
                        adapter.setCardList(cardListItemBeen);
                    }
                }
            }

            requestComments();
        }

        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);
            requestComments();
        }
    };

    /**
     * Appends a page of comments, sets the pull mode, starts any pending video and decides how to
     * reveal the list: it scrolls to the comments on the first load when asked, and otherwise
     * shows the content after 500 ms.
     */
    private HttpCallback<ArrayList<CardcommentBean>> commentsCallback = new HttpCallback<ArrayList<CardcommentBean>>() {
        @Override
        protected void onResponse(ArrayList<CardcommentBean> objects, HttpResponse2 response) {
            // loadingView is set in initViews, so a null value means the views were never built
            // and nothing below can be touched.
            if (loadingView == null){
                return;
            }
            if (response != null && response.getResultCode() == ResponseCode.Succeed) {
                if (response.getErrorCode() == 0) {
                    if (objects != null) {
                        comments.addAll(objects);
                        adapter.setComments(comments);
                        // Advances to the next 1-based page for the following request: after the
                        // first page pageIndex is 2, after the second it is 3, which triggers the
                        // 50 dp nudge.
                        pageIndex++;

                        // 评论装填多的情况下，自动定位到推动位置
                        if (pageIndex > 2) {
                            refreshRecyclerView.getRecyclerView()
                                    .smoothScrollBy(0, DensityUtils.dip2px(getContext(), 50.0F));
                        }

                        // Example: a page of 20 keeps PULL_FROM_END so another page can be pulled;
                        // a page of 7 is the last, so pulling is disabled.
                        if (objects.size() < PAGE_SIZE) {
                            refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                    }
                    refreshRecyclerView.onRefreshComplete();
                }

                // playVideo may have been called before the data arrived; it set videoPlaying, so
                // playback starts now that the adapter holds the detail.
                if (videoPlaying) {
                    Logger.info("", "playVideo initdata  接口数据回调，可以播放咯:" + index);
                    playVideo();
                }

                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }

                // 判断是否直接跳转到评论列表
                if (jumpToComment && pageIndex <= 2) {
                    //  有视频的卡片，不需要定位
                    if (isVideoCard) {
                        // Video cards skip positioning and are revealed at once; the other branch
                        // relies on scrollToComments to call showContent after its delayed
                        // scrolls.
                        showContent();
                    } else {
                        // 没视频，跳转到评论
                        scrollToComments();
                    }

                } else {
                    // Taken when no jump was requested or after later pages; the list is revealed
                    // 500 ms later on the handler from ActivityStack.
                    ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showContent();
                        }
                    }, 500);
                }
            } else {
                // A non-success result still ends the refresh indicator and reveals whatever is
                // already loaded.
                refreshRecyclerView.onRefreshComplete();
                showContent();
            }
        }

        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);
            refreshRecyclerView.onRefreshComplete();
            showContent();
        }
    };

    /**
     * Handles the reply-delete response, checking for request code 507, the code deletion is sent
     * with, before removing pendingComment.
     */
    private HttpCallback deleteCallback = new HttpCallback() {
        @Override
        protected void onResponse(Object o, HttpResponse2 response) {
            if (loadingView == null){
                return;
            }
            loadingView.setVisibility(View.GONE);

            if (response != null && response.getResultCode() == ResponseCode.Succeed && response.getRequestCode() == 507 && response.getErrorCode() == 0) {
                if (pendingComment != null) {
                    if (comments.contains(pendingComment)) {
                        comments.remove(comments.indexOf(pendingComment));
                    }

                    // Taken before the shorter list is passed to the adapter; this value is posted
                    // below as the comment count.
                    int position = adapter.calcPosition(-1);

                    adapter.setComments(comments);
                    adapter.notifyDataSetChanged();

                    CommentUpdateEvent info = new CommentUpdateEvent();
                    info.setObjectId(pendingComment.getObjectId());
                    info.setLike(false);
                    info.setCommentCount(position);
                    BbsDataManager.getInstance().postCommentUpdate(info);
                }

            }
        }
    };
    private int index;
    private boolean videoPlaying;
    /**
     * 1-based page number of the next comment page to request; it is raised only after a
     * successful non-null page.
     */
    private int pageIndex = 1;

    private BasePlayerItem videoPlayerManager;
    private boolean isVideoCard;
    private StaggeredGridLayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Concatenating with an empty string turns an id of any stored type into text.
        cardId = bundle.get("id") + "";
        jumpToComment = bundle.getBoolean("jumo_to_comment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view, its widgets and the first request are built only once; a recreated view reuses
        // rootView without reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sign_detail, null);
            initViews();
            initData(getArguments().get("id") + "");
        }
        Logger.debug("", "ssss:onCreateView " + this);
        return rootView;
    }

    /**
     * Does nothing until the views exist; with a network it starts the detail request, and without
     * one it hides the spinner and leaves the no-network view showing.
     */
    public void initData(String cardId) {
        if (loadingView == null){
            return;
        }
        this.cardId = cardId;

        if (checkNetWork()) {
            requestDetail();
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        refreshRecyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.recyclerview);
        refreshRecyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        refreshRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // The list and its container start invisible with pulling disabled; showContent reveals
        // them, and commentsCallback enables pulling after a full page.
        refreshRecyclerView.getRecyclerView().setVisibility(View.INVISIBLE);
        refreshRecyclerView.setVisibility(View.INVISIBLE);
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);

        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (titleAlphaListener == null) {
                    return;
                }

                // Position of the first attached child; anything other than 0 means the header is
                // off screen, so alpha 1 is sent.
                int firstPosition = recyclerView.getChildPosition(recyclerView.getChildAt(0));
                if (firstPosition != 0) {
                    scrollOffset = -1;
                    titleAlphaListener.onTitleAlphaChange(1);
                    return;
                }
                // Example: a header whose bottom sits at 300 px sends 300 to the listener.
                scrollOffset = recyclerView.getChildAt(0).getBottom();
                titleAlphaListener.onTitleAlphaChange(scrollOffset);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshRecyclerView.setRefreshing(true);
                // Uses the current pageIndex, so each pull fetches the next unloaded page.
                requestComments();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
        // The adapter receives videoPlayerManager as it is now, so setVideoPlayerManager must be
        // called before onCreateView for the adapter to get it.
        adapter = new SignDetailAdapter(getActivity(), videoPlayerManager);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);


        noNetworkView = (RelativeLayout) rootView.findViewById(R.id.notworkView);
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.loadingView_sign_detail);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setVideoPlayerManager(BasePlayerItem videoPlayerManager) {
        this.videoPlayerManager = videoPlayerManager;
    }

    /**
     * Called by ReplyView after a reply is posted: the reply goes to the front of the list, and
     * its update event carries adapter.calcPosition(1), taken after the new list is set.
     */
    @Override
    public void commentSuccess(CardcommentBean bean) {
        loadingView.setVisibility(View.GONE);
        if (bean != null) {
            comments.add(0, bean);
            adapter.setComments(comments);

            int position = adapter.calcPosition(1);

            adapter.notifyItemRangeChanged(0, adapter.getItemCount());

            CommentUpdateEvent info = new CommentUpdateEvent();
            info.setObjectId(bean.getObjectId());
            info.setLike(false);
            info.setCommentCount(position);
            BbsDataManager.getInstance().postCommentUpdate(info);
        }

        AnalyticsTracker.trackEvent("c_hg_reply");
    }

    @Override
    public void commentFailure(CardcommentBean bean) {
        if (loadingView!=null){
            loadingView.setVisibility(View.GONE);
        }

    }

    public void playVideo() {
        // The flag is set even when the fragment is detached, so commentsCallback can start
        // playback once the data has arrived.
        videoPlaying = true;
        if (getActivity()==null){
            return;
        }
        if (adapter != null) {
            adapter.startPlayVideo();
        } else {
            Logger.debug("", "playVideo 适配器为空  " + index);
        }
    }

    /**
     * videoPlayerManager must have been set through setVideoPlayerManager before this is called.
     */
    public void stopPlayVideo() {
        Logger.debug("", "playVideo 关闭视频位置:" + index);
        videoPlaying = false;

        videoPlayerManager.stopAnyPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackEvent("c_hg_xiangqingpage_pv");
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Stores the listener and returns the last offset so the caller can set the starting alpha;
     * the offset is 0 until the list has scrolled.
     */
    public float initTitleAlphaListener(TitleAlphaListener listener) {
        this.titleAlphaListener = listener;
        return scrollOffset;
    }

    /**
     * Tracks the reply click and, when the event names a view, scrolls the list after 500 ms so
     * that view lines up with the reply box.
     */
    public void onEvent(final CreditEvents.CommentClickEvent event, final EditText editText, final View replyParent) {
        AnalyticsTracker.trackEvent("c_hg_reply");

        if (event.view != null) {
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshRecyclerView ==null || refreshRecyclerView.getRecyclerView()==null){
                        return;
                    }
                    View view = event.view;

                    int[] commentLocations = new int[2];
                    refreshRecyclerView.getLocationOnScreen(commentLocations);
                    int[] parentLocations = new int[2];
                    replyParent.getLocationOnScreen(parentLocations);

                    // The distance is the list's screen top plus the view's top and height, minus
                    // the reply parent's screen top. Example: list at 200, view top 900 within the
                    // list, height 100, parent at 1000 gives 200 px, moving the view's bottom from
                    // 1200 to 1000, level with the parent's top.
                    refreshRecyclerView.getRecyclerView().smoothScrollBy(0, commentLocations[1] + view.getTop() - parentLocations[1] + view.getHeight());
                }
            }, 500);
        }
    }

    /**
     * Remembers the comment in pendingComment and sends delete request 507 with the comment id,
     * its object id and the delete type; deleteCallback applies the result.
     */
    public void onEvent(CreditEvents.DeleteReplyEvent<CardcommentBean> event) {
        if (event.data != null) {
            pendingComment = event.data;

            AppOkHttpManager.getInstance().send(
                    50,
                    deleteCallback,
                    507,
                    new String[]{
                            String.valueOf(2),
                            String.valueOf(event.data.getId()),
                            String.valueOf(event.data.getObjectId()),
                            String.valueOf(event.getDeleteType())
                    }
            );
        }
    }

    /**
     * Request 504 with the card id and CacheType.forcenetwork; its callback starts the chain.
     */
    private void requestDetail() {
        AppOkHttpManager.getInstance().send(50, detailCallback, 504,
                new String[]{cardId},
                CacheType.forcenetwork);
    }

    private void requestCardList() {
        AppOkHttpManager.getInstance().send(50,
                cardListCallback, 526,
                new String[]{cardId, "1", "20"});
    }

    private void requestComments() {
        AppOkHttpManager.getInstance().send(
                50,
                commentsCallback,
                508,
                new String[]{
                        String.valueOf(2),
                        String.valueOf(cardId),
                        String.valueOf(pageIndex),
                        String.valueOf(PAGE_SIZE)
                },
                CacheType.forcenetwork
        );
    }

    /**
     * Reveals the list and its container and hides the spinner; loadingView must already exist.
     */
    private void showContent() {
        if (refreshRecyclerView.getRecyclerView() != null)
            refreshRecyclerView.getRecyclerView().setVisibility(View.VISIBLE);
        refreshRecyclerView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    public boolean checkNetWork() {
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            noNetworkView.setVisibility(View.GONE);
            return true;
        } else {
            if (noNetworkView == null) {
                return false;
            }
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                noNetworkView.setVisibility(View.VISIBLE);
            }
        }

        return false;
    }

    /**
     * Leaves the page unchanged when the fragment is detached or its view lacks the failure
     * layout; otherwise it hides the host activity's comment area and the spinner and shows the
     * failure view.
     */
    private void showSignFailStatus() {
        // 验证错误，显示错误页面
        if (getActivity() == null || rootView == null || rootView.findViewById(R.id.singn_fail_status_view) == null) {
            return;
        }

        getActivity().findViewById(R.id.commentFl).setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        rootView.findViewById(R.id.singn_fail_status_view).setVisibility(View.VISIBLE);
    }

    /**
     * Positions the list at the comments in timed steps and then reveals it; the host must be a
     * SignDetailActivity, since the cast and titleViewHeight depend on it.
     */
    private void scrollToComments() {
        if (refreshRecyclerView == null || adapter == null || getActivity() == null ) {
            return;
        }

        final SignDetailActivity activity = (SignDetailActivity) getActivity();

        // Puts item 1 at the top so the following offsets are measured from there.
        layoutManager.scrollToPositionWithOffset(1, 0);


        ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: a header offset of 400 and a title height of 120 scroll 280 px; with no
                // cards or comments, or a zero header offset, the scroll is the title height
                // instead.
                int offsetTop = (int) (adapter.getHeaderOffset() - activity.titleViewHeight);
                if ((comments.size() == 0 && adapter.getCardCount() == 0) || adapter.getHeaderOffset() == 0) {
                    offsetTop = (int) activity.titleViewHeight;
                }

                refreshRecyclerView.getRecyclerView().scrollBy(0, offsetTop);

                // Second scroll: with no cards or comments it is the screen height less the title,
                // a 50 dp bar and the footer, e.g. 1920 − 120 − 150 − 300 = 1350 if 50 dp is 150
                // px. Otherwise it is the comment top plus the header offset less the title, e.g.
                // 600 + 400 − 120 = 880, or 0 when the comment view sits at the header offset or
                // is missing.
                final int finalScroll;
                if (comments.size() == 0 && adapter.getCardCount() == 0) {
                    // 无卡片AKM评论时，通过底部输入框定位到底部
                    finalScroll = (int) (DisplayUtils.getScreenSize().y
                            - activity.titleViewHeight
                            - DensityUtils.dip2px(ActivityStack.getInstance().getContext(), 50.0F)
                            - adapter.getFooterHeight());
                } else if (adapter.getCommentView() != null) {
                    int commentTop = adapter.getCommentView().getTop();
                    if (commentTop == adapter.getHeaderOffset()) {
                        finalScroll = 0;
                    } else {
                        finalScroll = (int) (commentTop + adapter.getHeaderOffset() - activity.titleViewHeight);
                    }
                } else {
                    finalScroll = 0;
                }

                // Only scrolls over 10 px are passed to adapter.adjustScroll; the scroll itself
                // still happens below.
                if (finalScroll > 10) {
                    adapter.adjustScroll(finalScroll);
                }

                // Applies the second scroll 100 ms after the first, then sets full title alpha,
                // reveals the list and, when there are no related cards or comments, opens the
                // activity's soft input.
                ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshRecyclerView.getRecyclerView().scrollBy(0, finalScroll);

                        // A listener exception is swallowed so the list is still revealed.
                        try {
                            if (titleAlphaListener != null) {
                                titleAlphaListener.onTitleAlphaChange(1);
                            }
                        } catch (Exception e) {
                        }

                        showContent();

                        if (comments.size() == 0 && adapter.getCardCount() == 0) {
                            activity.openSoftMethod();
                        }
                    }
                }, 100);
            }
        }, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the list view and releases the adapter when the views were built.
        if (refreshRecyclerView != null) {
            refreshRecyclerView.resetRecyclerView();
        }

        if (adapter != null) {
            adapter.release();
        }
    }
}
