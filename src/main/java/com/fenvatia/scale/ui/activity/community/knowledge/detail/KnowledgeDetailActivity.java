/*
 * Shows one article as web content in a WebView, together with a native comment list, related
 * articles, and like, collect, comment and share controls. Startup reads the article id, optional
 * comment id and entry mode from the intent, then asks the presenter for the article detail. The
 * presenter answers through showDetailUi, which fills in the counts and loads the article URL.
 * When the page first finishes loading, recommendations are requested along with either the linked
 * comment or the first comment page. The presenter's callbacks keep commentCount and its label in
 * step. Scrolling near the page end reports a read-finish once, using a content height sampled two
 * seconds after load.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.CourseTrackUtil;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.LinkUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.scale.ui.activity.community.CommunityEvent;
import com.fenvatia.scale.ui.activity.community.CommunityPageKeys;
import com.fenvatia.scale.ui.activity.community.bean.CommentBean;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.comment.CommentDetailActivity;
import com.fenvatia.scale.ui.activity.community.knowledge.KnowledgeActivity;
import com.fenvatia.scale.ui.activity.community.knowledge.KnowledgeEnterMode;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean;
import com.fenvatia.scale.ui.activity.community.ui.PersonalHomeActivity;
import com.fenvatia.scale.ui.activity.community.view.BBSLoadingLayout;
import com.fenvatia.scale.ui.activity.community.view.BottomListDialog;
import com.fenvatia.scale.ui.activity.community.view.CollectAnimView;
import com.fenvatia.scale.ui.activity.community.view.CommentInputDialog;
import com.fenvatia.scale.ui.activity.community.view.CommentItemAnimator;
import com.fenvatia.scale.ui.activity.community.view.ZanAnimView;
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.InputBox;
import com.fenvatia.utils.common.CookieUtils;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.AnalyticsTracker;
import logging.Logger;

/**
 * @discraption 文章详情界面
 */
public class KnowledgeDetailActivity extends BaseMVPActivity<KnowledgeDetailContract.Presenter> implements KnowledgeCommentAdapter.CommentActionListener, KnowledgeDetailContract.View2, CommentInputDialog.InputListener, InputBox.InputBoxListener {

    /**
     * Intent extra keys. init reads "knowledgeId" and "commentId" as string literals that equal
     * these constants, so renaming a key means changing both places.
     */
    public static final String KEY_KNOWLEDGE_ID = "knowledgeId";
    public static final String KEY_COMMENT_ID = "commentId";
    public static final String KEY_ENTER_MODE = "enterMode";

    /**
     * Used when the intent carries no enter mode, or carries a value that is not a
     * KnowledgeEnterMode. Passed to trackArticleEnter in showDetailUi.
     */
    private KnowledgeEnterMode enterMode = KnowledgeEnterMode.KNOWLEDGE_OTHER;

    /**
     * When non-empty, the first page-finish requests this comment's detail through
     * getCommentDetail instead of the plain comment list.
     */
    private String commentId;

    @BindView(R.id.title)
    CustomTitleView customTitleView;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_no_comment)
    FrameLayout mNoCommentLayout;

    @BindView(R.id.ll_knowledge_list)
    LinearLayout mKnowledgeLayout;

    @BindView(R.id.ll_recommend_knowledge)
    LinearLayout mRecommendKnowledgeLayout;

    @BindView(R.id.ll_more_knowledge)
    LinearLayout mMoreKnowledge;

    @BindView(R.id.tv_comment_num)
    TextView mCommentNumberTv;

    @BindView(R.id.iv_like)
    ZanAnimView mLikeIv;

    @BindView(R.id.tv_like_num)
    TextView mLikeNumIv;

    @BindView(R.id.iv_collect)
    CollectAnimView mCollectIv;

    @BindView(R.id.tv_collect_num)
    TextView mCollectNumIv;

    @BindView(R.id.ll_like_and_collect)
    LinearLayout mLikeAndCollectLayout;

    @BindView(R.id.load_more)
    BBSLoadingLayout loadMoreLayout;

    @BindView(R.id.input_tv)
    TextView mInputTv;

    @BindView(R.id.scrollView)
    NestedScrollView refreshScrollView;

    @BindView(R.id.fl_loading)
    FrameLayout loadingView;

    @BindView(R.id.target_plan_share_layout)
    RelativeLayout mContentLayout;

    /**
     * Null until showDetailUi runs. The like and collect handlers read its isZan and isFavorite
     * flags, and the success callbacks write back the flags and counts, so it is the local source
     * for both toggles.
     */
    private KnowledgeBean knowledgeBean;

    public TextView mTitleTv;

    private String knowledgeId;

    private KnowledgeCommentAdapter commentAdapter;

    private CommentInputDialog inputDialog;

    /**
     * Total shown in the comment label, counting top-level comments and their replies. Deletion
     * subtracts a comment's sub-comments plus one, and change events add the difference in
     * sub-comments.
     */
    private int commentCount;

    private BottomListDialog actionDialog;

    /**
     * Holds a type marker, the article id and the title, passed to every like, collect and comment
     * tracking call. It stays null until showDetailUi, so clicks before then send no tracking.
     */
    private String[] articleInfo;

    /**
     * Unsent draft text that the input dialog reports through onLastInputTemp. It is handed back
     * when the dialog reopens and cleared after a send.
     */
    private String lastInputTemp;

    /**
     * Page content height in pixels. It stays 0 until contentHeightUpdater runs, and while it is 0
     * the scroll listener never reports a read-finish.
     */
    private int contentHeight = 0;

    /**
     * getContentHeight is measured in density-independent units, so it is converted with dpToPx to
     * be comparable with NestedScrollView scrollY pixels. The runnable does nothing if webView is
     * null.
     */
    private final Runnable contentHeightUpdater = () -> {
        if (webView != null) {
            contentHeight = DensityUtil2.dpToPx(webView.getContentHeight());
        }

    };

    /**
     * Computed once at construction as screen height minus 170dp. With a 2000px screen at density
     * 3 (170dp = 510px), it is 1490, so a 6000px page counts as read once scrollY reaches 4510.
     */
    private final int scrollThreshold = DensityUtil2.getScreenHeight() - DensityUtil2.dpToPx(170);

    /**
     * Limits the read-finish event to one report per activity instance, even if the user scrolls
     * back and forth past the threshold.
     */
    private boolean hasReportedRead = false;

    /**
     * onPageFinished fires again for every in-page navigation that shouldOverrideUrlLoading loads
     * into the same WebView. This flag keeps recommendations and comments to a single request, so
     * the related list is not appended twice.
     */
    private boolean hasLoadedPageExtras = false;

    /**
     * Opens the screen without a target comment, so the first page of comments is loaded after the
     * article renders.
     */
    public static void startActivity(Context context, String knowledgeId, KnowledgeEnterMode enterMode) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra(KnowledgeDetailActivity.KEY_KNOWLEDGE_ID, knowledgeId);
        intent.putExtra(KnowledgeDetailActivity.KEY_ENTER_MODE, enterMode);
        context.startActivity(intent);
    }

    /**
     * Variant that also passes a comment id. That comment's detail is fetched instead of the plain
     * comment list.
     */
    public static void startActivity(Context context, String knowledgeId, String commentId, KnowledgeEnterMode enterMode) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra(KnowledgeDetailActivity.KEY_KNOWLEDGE_ID, knowledgeId);
        intent.putExtra(KnowledgeDetailActivity.KEY_COMMENT_ID, commentId);
        intent.putExtra(KnowledgeDetailActivity.KEY_ENTER_MODE, enterMode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bbs_knowledge_detail;
    }

    @Override
    public KnowledgeDetailContract.Presenter createPresenter() {
        return new KnowledgeDetailPresenter(this);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * Called from onPageFinished. It hides the full-screen loading overlay and reveals the
     * like/collect bar and the comment list.
     */
    public void onWebLoadComplete() {
        isShowLoading(false);
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Only when backToMain is true does
     * confirming also close this screen. The isFinishing check avoids showing a dialog on a window
     * that is closing.
     */
    @Override
    public void showErroDialog(String message, boolean backToMain) {
        ConfirmDialog dialog = new ConfirmDialog(this, message);
        dialog.setDialogCancelable(false).setPositiveButton(getString(R.string.sure), (dialog1, which) -> {
            dialog1.dismiss();
            if (backToMain) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showLoadMoreStatu(BBSLoadingLayout.LoadStatus statu) {
        loadMoreLayout.setVisibility(View.VISIBLE);
        loadMoreLayout.setLoadStatus(statu);
    }


    /**
     * Controls the blocking load dialog used by presenter requests. This is separate from the
     * inline overlay toggled by isShowLoading.
     */
    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    /**
     * The list may still be hidden by showNoComment, so any arriving page reveals it and hides the
     * empty view.
     */
    @Override
    public void showMoreCommentUi(List<CommentBean> commentList, int count) {
        if (recyclerView.getVisibility() == View.GONE) {
            mNoCommentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A comment reached through commentId is held by the presenter. Removing its copy from the
        // fetched page makes it appear only once, pinned at the top below.
        CommentBean commentBean = mPresenter.getCurrentComment();
        if (null != commentBean) {
            for (int i = 0; i < commentList.size(); i++) {
                CommentBean commentBean1 = commentList.get(i);
                if (commentBean.getId().equals(commentBean1.getId())) {
                    commentList.remove(i);
                    break;
                }
            }
        }

        // Page 1 replaces the adapter data; later pages append to it.
        if (mPresenter.getPageIndex() == 1) {
            if (null != commentBean) {
                commentList.add(0, commentBean);
            }
            commentAdapter.setDatas(commentList);
            // Counts top-level items plus their replies to compare with the server total. For
            // example, three comments with 2, 0 and 1 replies give 3 + 3 = 6; if count is 6,
            // everything is loaded and the footer is hidden.
            int leng = commentList.size();
            for (CommentBean commentBean1 : commentList) {
                leng += commentBean1.getTotalSubComment();
            }
            if (count == leng) {
                showLoadMoreStatu(BBSLoadingLayout.LoadStatus.HIDE);
            } else {
                showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNORMAL);
            }
            // The 500 ms delay lets the list lay out before its on-screen position is read for
            // scrolling.
            if (null != commentBean) {
                refreshScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if(recyclerView == null){
                            return;
                        }

                        int[] mianloc = new int[2];
                        recyclerView.getLocationOnScreen(mianloc);

                        // Scrolls so that the top of the list sits 100dp below where
                        // getLocationOnScreen reported it, bringing the pinned comment into view.
                        refreshScrollView.smoothScrollTo(0, mianloc[1] - DensityUtil2.dpToPx(100));
                        // A CommentItemAnimator is swapped in so the change to item 0 plays its
                        // highlight. After 400 ms the default animator is restored, so later
                        // inserts and removals animate normally.
                        CommentItemAnimator commentItemAnimator = new CommentItemAnimator();
                        recyclerView.setItemAnimator(commentItemAnimator);
                        commentAdapter.notifyItemChanged(0);
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(recyclerView == null){
                                    return;
                                }

                                DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                                recyclerView.setItemAnimator(itemAnimator);
                            }
                        }, 400);
                        Logger.debug("devlog", " knowledge locX = " + mianloc[0] + " locY = " + mianloc[1]);
                    }
                }, 500);
            }
        } else {
            // Pages after the first only append. The footer stays in normal load-more state, since
            // no total check is made here.
            commentAdapter.addDatas(commentList);
            showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNORMAL);
        }

        // The server total replaces any locally adjusted count on every page.
        commentCount = count;
        setCountText(commentCount, mCommentNumberTv);

    }

    @Override
    public void showNoComment() {
        commentCount = 0;
        setCountText(0, mCommentNumberTv);
        loadMoreLayout.setVisibility(View.GONE);
        mNoCommentLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showRecmmendKnowledge(List<KnowledgeBean> knowledgeBeans) {
        if (null == knowledgeBeans || knowledgeBeans.size() <= 0) {
            return;
        }
        AnalyticsTracker.onEvent("s_related_knowdge_show");
        mRecommendKnowledgeLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < knowledgeBeans.size(); i++) {
            KnowledgeBean bbsKnowledgeBean = knowledgeBeans.get(i);
            // Exposure tracking uses flag true; the click handler reports the same item with flag
            // false.
            CourseTrackUtil.trackKnowledgeItem(bbsKnowledgeBean, i, true);

            // Inflated with attachToRoot false so the item takes the container's layout params; it
            // is added explicitly at the end of the loop body.
            View view = LayoutInflater.from(this).inflate(R.layout.course_knowledge_item, mKnowledgeLayout, false);

            ImageDraweeView imageView = view.findViewById(R.id.iv_cover);
            TextView titleTv = view.findViewById(R.id.tv_title);
            TextView numberTv = view.findViewById(R.id.tv_number);

            imageView.setImageUrl(bbsKnowledgeBean.getImgUrl());
            titleTv.setText(bbsKnowledgeBean.getTitle());
            numberTv.setText(NumberUtils.formatCount(bbsKnowledgeBean.getBrowseCount())
                    + " " + getResources().getString(R.string.bbs_read) + " · " + NumberUtils.formatCount(bbsKnowledgeBean.getZanCount()) + " " + getResources().getString(R.string.bbs_like));
            // Copies the loop index into a variable the lambda can capture.
            int position = i;
            view.setOnClickListener((v) -> {

                AnalyticsTracker.onEvent("c_related_knowdge_click");

                // Opens a new instance of this screen for the related article, marked with the
                // recommendation enter mode.
                KnowledgeDetailActivity.startActivity(this, bbsKnowledgeBean.getId(), KnowledgeEnterMode.KNOWLEDGE_DETAIL_RECOMMEND);

                CourseTrackUtil.trackKnowledgeItem(bbsKnowledgeBean, position, false);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mKnowledgeLayout.addView(view);

        }
    }

    @Override
    public void showDetailUi(KnowledgeBean bean) {
        knowledgeBean = bean;

        SensorsTracker.getInstance().trackArticleEnter(enterMode.getEnterMode(),
                bean.getTitle(),
                bean.getId(),
                StringUtils.join(bean.getTagNames()),
                StringUtils.join(bean.getArticleTypes()),
                StringUtils.join(bean.getPeoples())
        );

        articleInfo = new String[]{"article", bean.getId() + "", bean.getTitle()};

        commentAdapter.setAuthorId(bean.getUserId());
        // The second argument is false for the initial state here, while the success callbacks
        // pass true.
        mCollectIv.setCollected(bean.getIsFavorite() == 1 ? true : false, false);
        mLikeIv.updateLikeState(bean.getIsZan() == 1 ? true : false, false);
        setCountText(bean.getZanCount(), mLikeNumIv);
        setCountText(bean.getFavoriteCount(), mCollectNumIv);
        inputDialog.setKnowledge(bean);
        // The cookie is set before loadUrl so that the page request for the article URL carries
        // the current user info, serialized with fastjson.
        CookieUtils.setCookie(this,
                bean.getArticleUrl(),
                "userInfo",
                JSON.toJSONString(UserManager.getInstance().getUserInfo()));

        webView.loadUrl(bean.getArticleUrl());
        SensorsDataAutoTrackHelper.loadUrl2(webView, bean.getArticleUrl());

    }

    @Override
    public void delectCommentSucc(CommentBean commentBean) {
        commentAdapter.removeComment(commentBean);
        commentCount = commentCount - commentBean.getTotalSubComment() - 1;
        setCountText(commentCount, mCommentNumberTv);
        if (commentAdapter.getItemCount() == 0) {
            showNoComment();
        }
    }

    @Override
    public void commendSucc(CommentBean bean, boolean isHotComment) {
        showToast(getString(R.string.bbs_comment_succ));
        if (recyclerView.getVisibility() == View.GONE) {
            mNoCommentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (isHotComment) {
            commentAdapter.addHotComment(bean);
        } else {
            commentAdapter.addComment(bean);
        }
        setCountText(++commentCount, mCommentNumberTv);
    }

    @Override
    public void collectOrCancelSucc(int statu) {
        mCollectIv.setCollected(statu == 1, true);
        int collectCount = knowledgeBean.getFavoriteCount();
        if (statu == 1) {
            collectCount++;
        } else {
            collectCount--;
        }
        knowledgeBean.setFavoriteCount(collectCount);
        knowledgeBean.setIsFavorite(statu);
        setCountText(collectCount, mCollectNumIv);
    }

    @Override
    public void zanOrCancelSucc(int statu) {
        mLikeIv.updateLikeState(statu == 1 ? true : false, true);
        int likeCount = knowledgeBean.getZanCount();
        if (statu == 1) {
            likeCount++;
        } else {
            likeCount--;
        }
        knowledgeBean.setIsZan(statu);
        knowledgeBean.setZanCount(likeCount);
        setCountText(likeCount, mLikeNumIv);

        MomentBean changBean = new MomentBean();
        changBean.setIsPraise(statu);
        changBean.setPraiseCount(likeCount);
        changBean.setMomentCode(knowledgeId);
        EventBus.getDefault().post(new CommunityEvent.PraiseChangeEvent(changBean, this));

    }

    @Override
    public void moreComment(CommentBean commentBean, String replyName) {
        CommentDetailActivity.startActivity(this, commentBean, replyName, knowledgeId + "", 0);

    }

    @OnClick({R.id.input_tv, R.id.ll_more_knowledge, R.id.ll_like_layout, R.id.ll_collect_layout})
    public void onClickEvent(View view) {
        if (ClickUtils.isValidClick(view.getId())) {

            // For the fixed user id 199999999, a VisitorInterceptor with LOGIN_CONFIRM_INTERCEPT
            // runs and the tapped action is skipped. onPass is empty, so nothing continues after
            // the check.
            if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onPass(View v) {
                    }
                }.check(null);
                return;
            }
            switch (view.getId()) {
                case R.id.ll_like_layout:
                    // The request sends the opposite of the current flag: 1 to like, 0 to cancel.
                    // The local state changes only in zanOrCancelSucc.
                    if (knowledgeBean.getIsZan() == 0) {
                        if (articleInfo != null) {
                            SensorsTracker.getInstance().trackLike(articleInfo);
                        }
                        mPresenter.zanKnowledge(knowledgeId, 1);
                    } else {
                        if (articleInfo != null) {
                            SensorsTracker.getInstance().trackCancelLike(articleInfo);
                        }
                        mPresenter.zanKnowledge(knowledgeId, 0);
                    }
                    break;
                case R.id.ll_collect_layout:
                    if (knowledgeBean.getIsFavorite() == 0) {
                        if (articleInfo != null) {
                            SensorsTracker.getInstance().trackCollect(articleInfo);
                        }
                        mPresenter.collectOrCancel(knowledgeId, 1);
                    } else {
                        if (articleInfo != null) {
                            SensorsTracker.getInstance().trackCancelCollect(articleInfo);
                        }
                        mPresenter.collectOrCancel(knowledgeId, 0);
                    }
                    break;
                case R.id.ll_more_knowledge:


                    // JSONObject.put declares JSONException, so the tracking call is wrapped. On
                    // failure the list screen still opens.
                    try {
                        SensorsTracker.getInstance().trackKnowledgeListEnter(new JSONObject().put("entry_mode", "文章详情"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    KnowledgeActivity.start(this);
                    break;
                case R.id.input_tv:
                    showInputDialog(null, knowledgeBean);
                    break;
            }


        }
    }

    @Override
    public void onSendCommend(String content, Object inputTarget) {
        if (null == inputTarget) {
            return;
        }
        if (inputTarget instanceof KnowledgeBean) {
            // 文章评论
            mPresenter.replyComment(knowledgeId, null, content);
        } else if (inputTarget instanceof CommentBean) {
            // 评论回复
            mPresenter.replyComment(knowledgeId, (CommentBean) inputTarget, content);
        }

        // Tracking, draft clearing and the dialog reset run right after the request is issued,
        // before its result arrives in commendSucc.
        if (articleInfo != null) {
            SensorsTracker.getInstance().trackComment(articleInfo);
        }
        lastInputTemp = null;
        inputDialog.resetInput(true, knowledgeBean);
    }

    /**
     * true shows the inline loading overlay and hides the like/collect bar and the list; false
     * reverses this.
     */
    private void isShowLoading(boolean isShow) {
        if (isShow) {
            mLikeAndCollectLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            mLikeAndCollectLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }


    private void showCommentMenu(View view, CommentBean bean) {
        // Only one of the action menu and the input dialog can be open at a time.
        if ((actionDialog != null && actionDialog.isShowing()) || inputDialog.isShowing()) {
            return;
        }
        actionDialog = new BottomListDialog(this);
        // Offers reply and delete. Delete goes through a confirmation dialog before the presenter
        // is called.
        actionDialog.addItem(getResources().getString(R.string.bbs_reply), 0, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            showInputDialog(new CommentInputDialog.ReplyTarget(bean.getAvatarUrl(), bean.getNickname(), bean.getComment(), bean.getSex()), bean);
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        }).addItem(getResources().getString(R.string.delete), 0, (dialogInterface, i) -> {
            showDeleteDialog(bean);
            dialogInterface.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
        });
        if (!isFinishing()) {
            actionDialog.show();
        }
    }


    private void init() {
        // The input dialog is created first because later steps and showDetailUi use it. The
        // adapter is created before the detail request so that presenter callbacks find it in
        // place.
        initInputDialog();

        initWebView();
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        commentId = getIntent().getStringExtra("commentId");
        initEnterMode();
        isShowLoading(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new KnowledgeCommentAdapter(this);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setCommentActionListener(this);

        // Without an id no detail is requested, and the loading overlay shown above stays up.
        if (null != knowledgeId) {
            mPresenter.loadKnowledgeDetail(knowledgeId);
        }

        recyclerView.setNestedScrollingEnabled(false);
        inputDialog.setInputListener(this);
        inputDialog.setKeyboardListener(this, this);
        recyclerView.setMotionEventSplittingEnabled(false);
        // Each load-more tap asks the presenter for comments again. The presenter keeps the page
        // index that showMoreCommentUi checks.
        loadMoreLayout.setLoadMoreListener(new BBSLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadComments();
            }
        });

    }

    private void initEnterMode() {
        // Keeps the default enterMode unless the intent carries a KnowledgeEnterMode under
        // KEY_ENTER_MODE.
        if (getIntent() != null && getIntent().getSerializableExtra(KEY_ENTER_MODE) != null) {
            Serializable enterModeSer = getIntent().getSerializableExtra(KEY_ENTER_MODE);
            if (enterModeSer instanceof KnowledgeEnterMode) {
                enterMode = (KnowledgeEnterMode) enterModeSer;
            }
        }
    }

    private void initInputDialog() {
        inputDialog = new CommentInputDialog(this);
    }

    private void setCountText(int count, TextView view) {
        // Zero hides the label with INVISIBLE, which keeps its layout space. The formatted text is
        // still set.
        if (count == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setText(NumberUtils.formatCount(count));
    }


    private void showInputDialog(CommentInputDialog.ReplyTarget replyTarget, Object inputTarget) {
        // Shares the single-dialog rule with showCommentMenu. The saved draft is passed back so
        // the user continues where they stopped.
        if ((actionDialog != null && actionDialog.isShowing()) || inputDialog.isShowing()) {
            return;
        }
        inputDialog.showInput(replyTarget, inputTarget, lastInputTemp);
    }

    @Override
    public void toUser(String targetUserId) {
        PersonalHomeActivity.goActivity(this, targetUserId);
    }

    @Override
    public void zanComment(CommentBean commentBean, int pos) {
        mPresenter.zanComment(commentBean, pos);
    }

    @Override
    public void onComment(View view, CommentBean bean) {
        if (bean != null && StringUtils.isNotEmpty(bean.getUserId()) && bean.getUserId().equals(UserManager.getInstance().getCurrentUserId() + "")) {
            showCommentMenu(view, bean);
        } else {
            showInputDialog(new CommentInputDialog.ReplyTarget(bean.getAvatarUrl(), bean.getNickname(), bean.getComment(), bean.getSex()), bean);
        }
    }

    @Subscribe
    public void onCommentChangeEvent(CommunityEvent.CommentChangedEvent event) {
        CommentBean changBean = event.getCommentBean();
        if (null == changBean || (commentAdapter == null && isFinishing())) {
            return;
        }
        int pos = commentAdapter.findPosition(changBean.getId());
        if (pos == -1) {
            return;
        }
        CommentBean srcCommend = (CommentBean) commentAdapter.getDatas().get(pos);
        int diffsubComment = changBean.getTotalSubComment() - srcCommend.getTotalSubComment();
        commentCount = commentCount + diffsubComment;
        commentAdapter.updateComment(changBean, pos);
        setCountText(commentCount, mCommentNumberTv);
    }


    @Override
    public String getKnowledgeId() {
        return knowledgeId;
    }

    @Override
    public void zanCommentSucc(CommentBean commentBean, int pos) {
        commentBean.setZanAnim(true);
        commentAdapter.updateComment(commentBean, pos);
    }

    @Override
    public void onLastInputTemp(String inputTemp) {
        lastInputTemp = inputTemp;
    }

    @Override
    public void keyBoardShow(int keyborad) {

    }

    @Override
    public void keyBoardHide(int keyborad) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        StatusBarUtil.fitStatusBarHeight(mContentLayout);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initShareButton();
        init();

        CommunityPageKeys.setEnterTime(DateUtils2.getCurrentTime());

        // Installed after init, so the scroll view is bound and the threshold fields are ready.
        initScrollListener();

        KnowledgeDetailManager.Companion.getInstance().init();
    }

    private void initScrollListener() {
        refreshScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Requires a sampled content height and no earlier report. The flag is set before
                // the null check, so a read-finish reached before the detail arrives is never
                // sent.
                if (contentHeight > 0 && !hasReportedRead && scrollY + scrollThreshold >= contentHeight) {
                    hasReportedRead = true;

                    if (knowledgeBean == null) {
                        return;
                    }

                    SensorsTracker.getInstance().trackArticleReadFinish(knowledgeBean.getTitle(), knowledgeBean.getId());
                }
            }
        });
    }

    private void showDeleteDialog(CommentBean commentBean) {
        // Deletion goes to the presenter only after confirmation; the list updates in
        // delectCommentSucc.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.course_delect_dialog_title), getString(R.string.bbs_comment_delect_dialog_mes));
        confirmDialog.setPositiveButton(getString(R.string.sure), (dialog, which) -> {
            mPresenter.deleteComment(commentBean);
            confirmDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            confirmDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!isFinishing()) {
            confirmDialog.show();
        }
    }


    private void initShareButton() {
        // Replaces the title bar's right image with a 22dp share icon that has a 10dp right
        // margin.
        customTitleView.setRightShowMode(4);
        ImageView imageView = customTitleView.getRightImgMore();
        imageView.setBackground(null);
        imageView.setImageResource(R.drawable.btn_share);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = DensityUtil2.dpToPx(22);
        lp.height = DensityUtil2.dpToPx(22);
        lp.rightMargin = DensityUtil2.dpToPx(10);
        imageView.setLayoutParams(lp);

        imageView.setOnClickListener((view) -> {


            // Every path reaches exactly one trackViewOnClick call. The intercepted path tracks
            // and returns; the others fall through to the call at the end.
            if (ClickUtils.isValidClick(view.getId())) {
                if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                    new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {

                        @Override
                        public void onPass(View v) {
                        }

                    }.check(null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                AnalyticsTracker.onEvent("c_Historydata_share_click");
                share();

            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
    }

    private void share() {
        // The presenter fetches share data and returns it through showShareParam.
        mPresenter.shareArticle();
    }

    private void initWebView() {
        //添加WebViewClient客户端处理web请求的各种操作
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug("devlog", "onPageFinished");
                // The overlay is hidden on every page finish. Recommendations and comments are
                // requested only on the first.
                onWebLoadComplete();
                if (!hasLoadedPageExtras) {
                    hasLoadedPageExtras = true;
                    mPresenter.loadRecommendKnowledge(knowledgeId);
                    if (StringUtils.isNotEmpty(commentId)) {
                        mPresenter.getCommentDetail(commentId);
                    } else {
                        mPresenter.loadComments();
                    }
                }

                // 2秒后读取网页内容高度
                ActivityStack.getInstance().getHandler().postDelayed(contentHeightUpdater, 2000);

                if (knowledgeBean == null) {
                    return;
                }

                SensorsTracker.getInstance().trackContentBrowse("article",  knowledgeBean.getId() + "",
                        knowledgeBean.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                if (url.startsWith("exampleapp://")) {
                    LinkUtils.handleLink(url);
                    return true;
                }
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });
        webView.setDrawingCacheEnabled(true);
        // JavaScript and DOM storage are enabled for the article page. From API 21, mixed content
        // uses compatibility mode.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        ActivityStack.getInstance().getHandler().removeCallbacks(contentHeightUpdater);

        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    @Override
    public void showShareParam(HtmlShareInfoBean shareInfo) {
        Timber.e("====分享文章 " + shareInfo.getShareUrl());
        if (knowledgeBean == null || isFinishing()) {
            return;
        }

        ShareModuleBean moduleBean = new ShareModuleBean(33, "文章", knowledgeBean.getTitle());

        YMShareConfig config = new YMShareConfig.Builder(
                this, 1,
                moduleBean, ShareCategoryEnum.WEB
        ).withTitle(shareInfo.getShareTitle())
                .withImageUrl(shareInfo.getShareIcon())
                .withJumpUrl(shareInfo.getShareUrl())
                .withShareDescription(shareInfo.getShareContent())
                .withShareDescriptionInSina(shareInfo.getShareSinaText())
                .build();

        ShareDialog shareDialog = new ShareDialog(this, getSupportFragmentManager(), config);
        shareDialog.showShare();


    }

}
