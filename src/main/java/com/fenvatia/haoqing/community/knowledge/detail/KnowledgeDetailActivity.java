/*
 * Shows one knowledge article as a WebView page, with a comment list, a like/favorite bar and
 * recommended articles below it inside a NestedScrollView. The knowledge id and an optional
 * comment id arrive as intent extras. showDetailUi stores the KnowledgeBean, sets a cookie and
 * loads the article URL. The first onPageFinished then sends sendComment and asks the presenter
 * for either that comment's detail or recommended articles. Presenter callbacks keep the adapter,
 * commentCount and the count labels in step, and user actions go to the presenter after a visitor
 * check while analytics events are sent alongside.
 */
package com.fenvatia.haoqing.community.knowledge.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.comment.CommentDetailActivity;
import com.fenvatia.haoqing.community.databinding.ActivityBbsKnowledgeDetailBinding;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.community.knowledge.KnowledgeActivity;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.community.view.ReplyDialog;
import com.fenvatia.haoqing.community.view.ShakeItemAnimator;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.KeyboardVisibilityHelper;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

import app.ui.ViewClickKt;

import app.locator.ProfileLocator;

import app.share2.ShareLauncher;

import app.date.CookieHelper;
import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import app.sensortrack.SensorTrackHelper;

import app.logging.FileLogger;

import report.ReportSink;

import analytics2.SensorsTracker;

import logging.Logger;

import com.fenvatia.haoqing.ui.ActivityStack;

import display.DensityUtil;

@Route(path = "/communitymodule/activity/knowledgedetail")
public class KnowledgeDetailActivity extends BaseMVPViewBindingActivity<KnowledgeDetailContract.KnowledgeDetailPresenter, ActivityBbsKnowledgeDetailBinding>
        implements KnowledgeDetailAdpater.CommentListener, KnowledgeDetailContract.KnowledgeDetailView, ReplyDialog.SendCommendListener, KeyboardVisibilityHelper.KeyboardListener {

    /**
     * Created in init; showMoreCommentUi, commendSucc, delectCommentSucc and onCommentChangeEvent
     * all change its rows.
     */
    public KnowledgeDetailAdpater adapter;
    public BottomDialog reportMenuDialog; // 举报菜单
    /**
     * Rebuilt on every showCommentMenu call; the isShowing checks in showReplyDialog and
     * showCommentMenu stop a second menu or the reply dialog from opening over it.
     */
    public BottomDialog commentMenuDialog; // 回复/删除菜单
    public ReplyDialog replyDialog; // 回复输入弹窗
    public TextView mTitleTv;
    /**
     * Read from the knowledgeId extra in init and sent with the like, favorite and reply requests;
     * it stays null if the extra is absent.
     */
    public String knowledgeId;
    /**
     * Optional extra; when it has a value, the first finished page requests that comment's detail
     * instead of recommended articles.
     */
    public String commentId;
    public String lastInput; // 上次输入的内容
    /**
     * Comment total including sub comments, shown in the comment header; set from the server total
     * in showMoreCommentUi and adjusted locally on add, delete and sub-comment changes.
     */
    public int commentCount;
    /**
     * Null until showDetailUi runs; the like and favorite handlers and their success callbacks
     * read it directly, so they need the detail to have arrived first.
     */
    public KnowledgeBean knowledgeBean;
    /**
     * Holds {"article", id, title}, built in showDetailUi; each tracking call that uses it skips
     * while it is still null.
     */
    public String[] shareParams;// 埋点参数
    /**
     * Used when the enterMode extra is missing or of another type; parseEnterMode replaces it
     * otherwise.
     */
    public KnowledgeEnterMode enterMode = KnowledgeEnterMode.KNOWLEDGE_OTHER;

    // WebView 内容加载完成后的高度（px）
    public int webContentHeight = 0;
    // 可视区域高度（px），与 scrollY 相加后和内容高度比较
    public int scrollThreshold = 0;
    // 底部埋点触发标记，防止重复上报
    public boolean loadMoreTriggered = false;
    /**
     * Set by the first onPageFinished so the comment and recommendation requests run once even if
     * the WebView finishes several pages.
     */
    public boolean hasLoadedPageExtras = false;
    /**
     * Posted two seconds after each page finish; converts the WebView content height to px so it
     * can be compared with scrollY, and the scroll tracking stays off while the result is 0.
     */
    public final Runnable contentHeightUpdater = () -> {
        WebView wv = binding.webView;
        if (wv != null) {
            webContentHeight = DensityUtils.dip2px(this, wv.getContentHeight());
        }
    };

    @Override
    public KnowledgeDetailContract.KnowledgeDetailPresenter createPresenter() {
        // The presenter gets this activity as its view; every getMPresenter call below goes to
        // this instance.
        return new KnowledgeDetailPresenter(this);
    }

    // 绑定点击事件监听器 节流
    private void bindClickListeners() {
        // The four views share one handler and a 1000 ms throttle interval; the handler branches
        // on view id and returns null to satisfy the Kotlin function type.
        ViewClickKt.setThrottledClickListeners(
                new View[]{
                        binding.inputTv,
                        binding.llLikeLayout,
                        binding.llCollectLayout,
                        binding.llMoreKnowledge
                },
                1000L,
                view -> {
                    // 游客拦截 不允许点击
                    if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                        // When the current user's id is 199999999, the visitor intercept listener
                        // handles the click with a null view and none of the actions below run.
                        new ClickVisitorIntercept(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
                        return null;
                    }
                    // 处理不同 View 的点击事件
                    if (view.getId() == R.id.input_tv) {
                        showReplyDialog(null, knowledgeBean);
                    } else if (view.getId() == R.id.ll_like_layout) {
                        // The request asks for the opposite state: getIsZan 0 sends 1 (like), any
                        // other value sends 0 (unlike); the bean itself only changes in
                        // zanOrCancelSucc.
                        int isZan = 0;
                        if (knowledgeBean.getIsZan() == 0) {
                            isZan = 1;
                            if (shareParams != null) {
                                SensorsTracker.getInstance().trackArticleLike(shareParams);
                            }
                        } else {
                            if (shareParams != null) {
                                SensorsTracker.getInstance().trackCancelArticleLike(shareParams);
                            }
                        }
                        getMPresenter().zanKnowledge(knowledgeId, isZan);
                    } else if (view.getId() == R.id.ll_collect_layout) {
                        // Same toggle for favorites: getIsFavorite 0 sends 1, any other value
                        // sends 0, and tracking picks collect or cancel to match.
                        int isCollect = 0;
                        if (knowledgeBean.getIsFavorite() == 0) {
                            isCollect = 1;
                            if (shareParams != null) {
                                SensorsTracker.getInstance().trackCollectArticle(shareParams);
                            }
                        } else {
                            if (shareParams != null) {
                                SensorsTracker.getInstance().trackCancelCollectArticle(shareParams);
                            }
                        }
                        getMPresenter().loadMoreComments(knowledgeId, isCollect);
                    } else if (view.getId() == R.id.ll_more_knowledge) {
                        try {
                            // A JSONException from put is only printed; the list page still opens.
                            JSONObject jsonObject = new JSONObject()
                                    .put("entry_mode", "文章详情");
                            SensorsTracker.getInstance().trackScanArticleList(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        KnowledgeActivity.start(this);
                    }
                    return null;
                });
    }

    // 初始化回复弹窗
    private void initReplyDialog() {
        replyDialog = new ReplyDialog(this);
    }

    private void initWebView() {
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条一点地方
        binding.webView.setWebChromeClient(new WebChromeClient() {
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                FileLogger.debug("mira", "onPageFinished");
                onWebLoadComplete();
                if (!hasLoadedPageExtras) {
                    hasLoadedPageExtras = true;
                    getMPresenter().sendComment(getKnowledgeId());
                    // With a commentId the presenter fetches that comment's detail; recommended
                    // articles load only when no commentId was passed.
                    if (StringUtil.hasValue(commentId)) {
                        getMPresenter().getCommentDetail(commentId);
                    } else {
                        getMPresenter().loadRecommendKnowledge();
                    }
                }
                // WebView 渲染可能有异步延迟，延迟一段时间后读取内容高度
                ActivityStack.getInstance().getMainHandler().postDelayed(contentHeightUpdater, 2000L);

                // Pages that finish before showDetailUi stores the bean still hide the loading
                // view and schedule the height read, but send no article-show event.
                if (knowledgeBean == null) {
                    return;
                }
                SensorsTracker.getInstance().trackArticleShow("article", knowledgeBean.getId() + "", knowledgeBean.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith("haoqing://")) {
                    ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(url);
                } else {
                    // The same JSHookAop-then-loadUrl pair used in showDetailUi.
                    JSHookAop.loadUrl(view, url);
                    view.loadUrl(url);
                }
                return true;
            }
        });
        binding.webView.setDrawingCacheEnabled(true);
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are on for the article page, and overview mode with a
        // single-column layout fits it to the view width.
        webSettings.setJavaScriptEnabled(true);

        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setDomStorageEnabled(true);//设置是否支持Dom Storage的API
        binding.webView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//使用一列来显示网页。
        // Lets http images and media load inside an https article page.
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    private void refreshData() {
        getMPresenter().loadKnowledgeDetail();
    }

    private void showReplyDialog(ReplyDialog.CommentShowBean commentShowBean, Object sendParam) {
        // Opens nothing while the comment menu or the reply dialog is already up, so taps during a
        // menu don't stack dialogs.
        if ((commentMenuDialog != null && commentMenuDialog.isShowing()) || replyDialog.isShowing()) {
            return;
        }
        // Passes lastInput so an unsent draft stored by onLastInputTemp reappears in the input
        // box.
        replyDialog.showSoftMetodAndParam(commentShowBean, sendParam, lastInput);
    }

    @Override
    public void showDetailUi(KnowledgeBean knowledgeBean) {
        this.knowledgeBean = knowledgeBean;
        // Tag names, article types and peoples lists are sent as JSON array strings, together with
        // the enter mode read by parseEnterMode.
        SensorsTracker.getInstance().trackScanArticle(enterMode.getEnterMode(), knowledgeBean.getTitle(), knowledgeBean.getId(), StringUtil.toJsonArray(knowledgeBean.getTagNames()), StringUtil.toJsonArray(knowledgeBean.getArticleTypes()), StringUtil.toJsonArray(knowledgeBean.getPeoples()));
        shareParams = new String[]{"article", knowledgeBean.getId() + "", knowledgeBean.getTitle()};

        adapter.setAuthorId(knowledgeBean.getUserId());
        // The initial like and favorite states are applied with false as the second argument; the
        // success callbacks pass true when the user toggles.
        binding.ivCollect.setCollectState(knowledgeBean.getIsFavorite() == 1, false);
        binding.ivLike.showLikeState(knowledgeBean.getIsZan() == 1, false);
        setCountText(knowledgeBean.getZanCount(), binding.tvLikeNum);
        setCountText(knowledgeBean.getFavoriteCount(), binding.tvCollectNum);

        // The bottom input targets the article by default; onSendCommend treats a KnowledgeBean
        // parameter as a top-level comment.
        replyDialog.setSendParam(knowledgeBean);
        // 设置cookie
        CookieHelper.setCookie(this,
                knowledgeBean.getArticleUrl(), "userInfo", JSON.toJSONString(UserInfoUtil.getInstance().getActiveUser()), UserInfoUtil.getInstance().getKgPrecision(), DensityUtil.pxToDp(StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)), 0,
                DensityUtil.pxToDp(DensityUtil.dpToPx(50.0F)));

        // Loading the URL starts the onPageFinished chain set up in initWebView, which hides the
        // loading view and sends the follow-up requests.
        String url = knowledgeBean.getArticleUrl();
        WebView webView = binding.webView;
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public void showLoadMoreStatu(BBSLoadingLayout.LoadStatus statu) {
        // The footer is made visible before every status change, so the GONE set by showNoComment
        // is undone once comments load.
        binding.loadMore.setVisibility(View.VISIBLE);
        binding.loadMore.setLoadStatus(statu);
    }

    @Override
    public void showNoComment() {
        // Resets commentCount so later additions count from zero; setCountText hides the label for
        // 0.
        commentCount = 0;
        setCountText(0, binding.commentLayout.tvCommentNum);

        binding.loadMore.setVisibility(View.GONE);
        binding.llNoComment.setVisibility(View.VISIBLE);
        binding.recycleview.setVisibility(View.GONE);
    }

    @Override
    public void showMoreCommentUi(List<CommentBean> comments, int total) {
        // The first comments to arrive replace the empty-state view.
        if (binding.recycleview.getVisibility() == View.GONE) {
            binding.llNoComment.setVisibility(View.GONE);
            binding.recycleview.setVisibility(View.VISIBLE);
        }

        // The presenter's current comment is removed from the incoming page so it appears only
        // once, at the top of page 1.
        CommentBean mCurrentBean = getMPresenter().getCurrentComment();
        if (mCurrentBean != null) {
            for (int i = 0; i < comments.size(); i++) {
                if (mCurrentBean.getId().equals(comments.get(i).getId())) { // 这条评论已经被上面展示过了
                    comments.remove(i);
                    break;
                }
            }
        }

        // Page 1 replaces the list with the current comment first; later pages are appended, and
        // the footer stays in its normal load state.
        if (getMPresenter().getPage() == 1) {
            if (mCurrentBean != null) {
                comments.add(0, mCurrentBean);
            }
            adapter.setDatas(comments);

            // Counts top-level rows plus their sub comments to compare with the server total:
            // three rows with 2, 0 and 1 replies give 3 + 3 = 6, so a total of 6 hides the footer
            // and 9 keeps it.
            int totalComment = comments.size();
            for (CommentBean item : comments) {
                totalComment += item.getTotalSubComment();
            }

            if (total == totalComment) {
                showLoadMoreStatu(BBSLoadingLayout.LoadStatus.HIDE);
            } else {
                showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNORMAL);
            }

            if (mCurrentBean != null) {
                // 跳转到mCurrentBean位置
                binding.scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.recycleview == null) {
                            return;
                        }
                        int location[] = new int[2];
                        binding.recycleview.getLocationOnScreen(location);
                        binding.scrollView.smoothScrollTo(0, location[1] - DensityUtils.dip2px(KnowledgeDetailActivity.this, 100.0F));

                        // ShakeItemAnimator is set only for the notifyItemChanged(0) of the
                        // highlighted row; without the later reset, other list changes would also
                        // use it.
                        binding.recycleview.setItemAnimator(new ShakeItemAnimator());
                        adapter.notifyItemChanged(0);
                        binding.recycleview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (binding.recycleview == null) {
                                    return;
                                }
                                binding.recycleview.setItemAnimator(new DefaultItemAnimator());
                            }
                        }, 400);

                        FileLogger.debug("mira", " knowledge locX = " + location[0] + " locY = " + location[1]);
                    }
                }, 500);
            }

        } else {
            adapter.appendComments(comments);
            showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNORMAL);
        }

        // On every page the header count is reset to the server total, replacing any local
        // adjustments.
        commentCount = total;
        setCountText(commentCount, binding.commentLayout.tvCommentNum);
    }

    @Override
    public void showRecmmendKnowledge(List<KnowledgeBean> knowledgeBeans) {
        // A null or empty list leaves the recommendation section hidden.
        if (knowledgeBeans == null || knowledgeBeans.size() <= 0) {
            return;
        }
        binding.llRecommendKnowledge.setVisibility(View.VISIBLE);
        for (int i = 0; i < knowledgeBeans.size(); i++) {
            KnowledgeBean bean = knowledgeBeans.get(i);
            // Copied to a final local so the click lambda can report the item's position.
            final int position = i;
            // Reported with true when the row is built and with false when it is tapped.
            SensorTrackHelper.reportKnowledgeItem(bean, i, true);

            // Inflated with attachToRoot false so the row can be filled in before addView.
            View recommendView = LayoutInflater.from(this).inflate(
                    R.layout.course_knowledge_item, binding.llKnowledgeList, false);
            ImageDraweeView ivKnowledge = recommendView.findViewById(R.id.iv_cover);
            TextView tvTitle = recommendView.findViewById(R.id.tv_title);
            TextView tvNumber = recommendView.findViewById(R.id.tv_number);
            ivKnowledge.loadImage(bean.getImgUrl());
            tvTitle.setText(bean.getTitle());

            // Builds "<reads> <read label> · <likes> <like label>", each count short-formatted by
            // NumberUtils.
            StringBuilder countInfo = new StringBuilder();
            countInfo.append(NumberUtils.formatCountShort(bean.getBrowseCount()));
            countInfo.append(" ");
            countInfo.append(getResources().getString(R.string.bbs_read));
            countInfo.append(" · ");
            countInfo.append(NumberUtils.formatCountShort(bean.getZanCount()));
            countInfo.append(" ");
            countInfo.append(getResources().getString(R.string.bbs_like));

            tvNumber.setText(countInfo.toString());

            recommendView.setOnClickListener(v -> {
                // Opens another detail page for the tapped article with the recommend enter mode,
                // then reports the click.
                startActivity(this, bean.getId(), KnowledgeEnterMode.KNOWLEDGE_DETAIL_RECOMMEND);
                SensorTrackHelper.reportKnowledgeItem(bean, position, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            binding.llKnowledgeList.addView(recommendView);
        }
    }

    @Override
    public void commendSucc(CommentBean commentBean, boolean isAdd) {
        showToast(getString(R.string.bbs_comment_succ));
        if (binding.recycleview.getVisibility() == View.GONE) {
            binding.llNoComment.setVisibility(View.GONE);
            binding.recycleview.setVisibility(View.VISIBLE);
        }
        // isAdd true adds a new row and false updates an existing one in place; either way the
        // header count grows by one.
        if (isAdd) {
            adapter.addComment(commentBean);
        } else {
            adapter.updateComment(commentBean);
        }

        commentCount++;
        setCountText(commentCount, binding.commentLayout.tvCommentNum);

        // Passes the article bean back to the dialog as its send parameter, so the next send from
        // the bottom input is a top-level comment.
        replyDialog.closeSoftMethodAndParam(true, knowledgeBean);
    }

    @Override
    public void onSendCommend(String comment, Object sendParam) {
        // A KnowledgeBean target sends a top-level comment with a null parent and a CommentBean
        // target replies to that comment; any other non-null type sends no request but is still
        // tracked and clears the draft.
        if (sendParam == null) {
            return;
        }

        if (sendParam instanceof KnowledgeBean) {
            // 文章底部评论输入框
            getMPresenter().replyComment(knowledgeId, null, comment);
        } else if (sendParam instanceof CommentBean) {
            // 点击评论回复
            getMPresenter().replyComment(knowledgeId, (CommentBean) sendParam, comment);
        }

        if (shareParams != null) {
            SensorsTracker.getInstance().trackCommentArticle(shareParams);
        }
        // The draft is dropped once sent; onLastInputTemp is what stores it.
        lastInput = null;
    }

    @Override
    public void onLastInputTemp(String lastInput) {
        this.lastInput = lastInput;
    }

    /**
     * The keyboard callbacks registered in init take no action here.
     */
    @Override
    public void keyBoardShow(int height) {
    }

    @Override
    public void keyBoardHide(int height) {
    }

    /**
     * Own comments are found by comparing the comment's userId string with the stored uid as text;
     * a match opens the reply/delete menu, and any other comment opens the reply dialog with that
     * comment as the target.
     */
    @Override
    public void onComment(View view, CommentBean commentBean) {
        // 点击评论
        if (commentBean != null && StringUtil.hasValue(commentBean.getUserId())
                && commentBean.getUserId().equals(UserInfoUtil.getInstance().getStoredUId() + "")) {
            // 自己的评论，弹删除框
            showCommentMenu(view, commentBean);
        } else {
            // 别人的评论回复
            ReplyDialog.CommentShowBean commentShowBean =
                    new ReplyDialog.CommentShowBean(commentBean.getAvatarUrl(), commentBean.getNickname(), commentBean.getComment(), commentBean.getSex());

            showReplyDialog(commentShowBean, commentBean);
        }
    }

    // 评论在其他页面变化后同步数量与内容
    @Subscribe
    public void onCommentChangeEvent(CommunityDataHolder.CommentHolder event) {
        CommentBean changedBean = event.getComment();
        if (changedBean != null && (adapter != null || !isFinishing())) {
            // -1 means the changed comment is not in this list, and nothing is updated.
            int position = adapter.indexOfComment(changedBean.getId());
            if (position != -1) {
                CommentBean oldBean = (CommentBean) adapter.getComments().get(position);
                // Only the change in sub-comment count moves commentCount: 2 replies before and 5
                // after gives +3, while a deleted reply gives a negative diff.
                int diff = changedBean.getTotalSubComment() - oldBean.getTotalSubComment();
                commentCount += diff;
                adapter.updateCommentAt(changedBean, position);
                setCountText(commentCount, binding.commentLayout.tvCommentNum);
            }
        }
    }

    public final void showDeleteCommentDialog(CommentBean commentBean) {
        // Yes asks the presenter to delete the comment and closes the dialog; No only closes it.
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(this, getString(com.fenvatia.haoqing.base.view.R.string.prompt), getString(R.string.bbs_comment_delect_dialog_mes));
        ymDialogYesNo.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            getMPresenter().deleteComment(commentBean);
            ymDialogYesNo.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            ymDialogYesNo.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // Skipped while finishing, because showing a dialog on a finishing activity can fail with
        // a bad window token.
        if (!isFinishing()) {
            ymDialogYesNo.show();
        }
    }

    public final void showCommentMenu(View view, CommentBean commentBean) {
        // No menu while one is already up or the reply dialog is open.
        if ((commentMenuDialog != null && commentMenuDialog.isShowing()) || replyDialog.isShowing()) {
            return;
        }
        // Holds a Reply item that opens the reply dialog for this comment and a Delete item that
        // asks for confirmation first.
        commentMenuDialog = new BottomDialog(this);
        commentMenuDialog.addView(getResources().getString(R.string.bbs_reply), 0, (dialog, which) -> {
            dialog.dismiss();
            ReplyDialog.CommentShowBean commentShowBean = new ReplyDialog.CommentShowBean(commentBean.getAvatarUrl(), commentBean.getNickname(), commentBean.getComment(), commentBean.getSex());
            showReplyDialog(commentShowBean, commentBean);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).addView(getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete), 0, (dialog, which) -> {
            showDeleteCommentDialog(commentBean);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        if (!isFinishing()) {
            commentMenuDialog.show();
        }
    }

    public final void showReportMenu(CommentBean commentBean) {

        if ((reportMenuDialog != null && reportMenuDialog.isShowing()) || replyDialog.isShowing()) {
            return;
        }

        // A single Report item; tapping it dismisses the menu and sends the report through the
        // presenter.
        reportMenuDialog = new BottomDialog(this);
        reportMenuDialog.addView(getResources().getString(R.string.bbs_report_comment), 0, (dialog, which) -> {
            dialog.dismiss();
            getMPresenter().reportComment(commentBean);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });

        if (!isFinishing()) {
            reportMenuDialog.show();
        }
    }

    @Override
    public void reportComment(CommentBean commentBean) {
        // 点击评论举报
        if (commentBean == null) {
            return;
        }
        // Matching uses the same userId-to-stored-uid string comparison as onComment.
        if (StringUtil.hasValue(commentBean.getUserId())
                && commentBean.getUserId().equals(UserInfoUtil.getInstance().getStoredUId() + "")) {
            // 不能举报自己
            return;
        }
        showReportMenu(commentBean);
    }

    @Override
    public void toUser(String id) {
        PersonalHomeActivity.goActivity(this, id);
    }

    @Override
    public void moreComment(CommentBean data, String authorId) {
        // knowledgeId is turned into a string by concatenation, so a null id is passed as the text
        // "null".
        CommentDetailActivity.startActivity(this, data, authorId, knowledgeId + "", 0);
    }

    /**
     * Zero hides the label with INVISIBLE, which keeps its layout space; any other value,
     * negatives included, is shown short-formatted.
     */
    public final void setCountText(int count, TextView textView) {
        if (count == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(NumberUtils.formatCountShort(count));
    }

    @Override
    public void delectCommentSucc(CommentBean commentBean) {
        adapter.removeComment(commentBean);

        // A deleted comment takes its replies with it: one with 3 sub comments lowers the count by
        // 4.
        commentCount -= (1 + commentBean.getTotalSubComment());
        setCountText(commentCount, binding.commentLayout.tvCommentNum);

        // When the last row goes, the empty state returns and showNoComment sets the count back to
        // 0.
        if (adapter.getItemCount() == 0) {
            showNoComment();
        }
    }

    @Override
    public void showErroDialog(String text, boolean close) {
        // Single-button dialog; with close true, confirming also finishes the activity.
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(this, text);
        ymDialogYesNo.setBtnNoVisible(false).setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            dialog.dismiss();
            if (close) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!isFinishing()) {
            ymDialogYesNo.show();
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void zanOrCancelSucc(int isZan) {
        // status =1 ，是点赞，0是取消
        binding.ivLike.showLikeState(isZan == 1, true);
        // The new count is computed from the old one, so 10 likes and isZan 1 give 11; it is
        // written back with the new state so the next click sends the opposite request.
        int zanCount = knowledgeBean.getZanCount();
        if (isZan == 1) {
            ++zanCount;
        } else {
            --zanCount;
        }
        knowledgeBean.setIsZan(isZan);
        knowledgeBean.setZanCount(zanCount);
        setCountText(zanCount, binding.tvLikeNum);

        // A MomentBean keyed by the knowledge id as its moment code carries the new like state and
        // count to other EventBus subscribers.
        MomentBean bean = new MomentBean();
        bean.setIsPraise(isZan);
        bean.setPraiseCount(zanCount);
        bean.setMomentCode(knowledgeId);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.MomentTag(bean, this));
    }

    @Override
    public void collectOrCancelSucc(int isCollect) {
        // status =1 ，是收藏，0是取消
        binding.ivCollect.setCollectState(isCollect == 1, true);
        // Same local update for favorites, but no event is posted.
        int favoriteCount = knowledgeBean.getFavoriteCount();
        if (isCollect == 1) {
            ++favoriteCount;
        } else {
            --favoriteCount;
        }
        knowledgeBean.setFavoriteCount(favoriteCount);
        knowledgeBean.setIsFavorite(isCollect);
        setCountText(favoriteCount, binding.tvCollectNum);
    }

    @Override
    public void zanCommentSucc(CommentBean commentBean, int position) {
        // Sets the bean's zan-animation flag before the row at that position is updated.
        commentBean.setZanAnim(true);
        adapter.updateCommentAt(commentBean, position);
    }

    @Override
    public void zanComment(CommentBean commentBean, int position) {
        getMPresenter().zanComment(commentBean, position);
    }

    @Override
    public void showShareParam(HtmlShareInfoBean shareInfoBean) {

        Logger.e("====分享文章 " + shareInfoBean.getShareUrl());

        // Does nothing before the article is loaded or while closing, since the share module title
        // comes from knowledgeBean.
        if (knowledgeBean == null || isFinishing()) {
            return;
        }


        // Builds a web share config from the share info and the article title, then opens the
        // share panel through ShareLauncher.
        ShareModuleBean module = new ShareModuleBean(33, "文章", knowledgeBean.getTitle());
        YMShareConfig mShareServices = new YMShareConfig.Builder(this,
                1,
                module,
                ShareCategoryEnum.WEB
        ).withShareTitle(shareInfoBean.getShareTitle())
                .withImageUrl(shareInfoBean.getShareIcon())
                .withJumpUrl(shareInfoBean.getShareUrl())
                .withShareDescription(shareInfoBean.getShareContent())
                .withShareDescriptionInSina(shareInfoBean.getShareSinaText())
                .build();
        ShareLauncher shareLauncher = new ShareLauncher(this,
                getSupportFragmentManager(),
                mShareServices
        );
        shareLauncher.showShare();
    }

    public final void initShareButton() {
        binding.knowledgeTitle.setRightShowMode(4);
        ImageView rightImgMore = binding.knowledgeTitle.getRightImgMore();
        rightImgMore.setBackground(null);
        rightImgMore.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_share);
        rightImgMore.setOnClickListener(v -> {
            // When TouchAreaHelper refuses this view id, the click is only tracked and goes no
            // further; visitors get the share intercept instead.
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 游客拦截 不允许点击
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                new ShareVisitorIntercept(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            refreshData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        StatusBarUtils.applyStatusBarPadding(binding.targetPlanShareLayout);
        // Guarded because EventBus throws on a second register; onDestroy unregisters with the
        // same guard, and onCommentChangeEvent is the subscriber.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        initShareButton();
        // init creates the reply dialog and the adapter that the click handlers and presenter
        // callbacks use, so it runs before bindClickListeners.
        init();

        MomentHelper.setDraftPosition(DateUtils2.nowSeconds());

        initScrollListener();
        Counter.Companion.getShared().increment();
        // 绑定点击监听
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // 清理异步任务
        ActivityStack.getInstance().getMainHandler().removeCallbacks(contentHeightUpdater);

        // Dismissal errors are caught and logged so the rest of onDestroy is not cut short.
        try {
            if (commentMenuDialog != null && commentMenuDialog.isShowing()) {
                commentMenuDialog.dismiss();
            }
            if (replyDialog != null && replyDialog.isShowing()) {
                replyDialog.dismiss();
            }
            if (reportMenuDialog != null && reportMenuDialog.isShowing()) {
                reportMenuDialog.dismiss();
            }
        } catch (Exception e) {
            FileLogger.logError("动态详情Destroy，关闭弹窗异常" + e.getMessage());
        }
    }

    private void init() {
        // The reply dialog and WebView are set up before the extras are read; the page itself
        // loads only in showDetailUi.
        initReplyDialog();
        initWebView();
        knowledgeId = getIntent().getStringExtra("knowledgeId");
        commentId = getIntent().getStringExtra("commentId");
        parseEnterMode();

        // Hides the like/collect bar, divider and comment list behind the loading frame until
        // onWebLoadComplete runs on page finish.
        isShowLoading(true);

        binding.recycleview.setItemAnimator(new DefaultItemAnimator());
        binding.recycleview.setLayoutManager(new LinearLayoutManager(this));

        adapter = new KnowledgeDetailAdpater(this);
        binding.recycleview.setAdapter(adapter);
        adapter.setCommentListener(this);

        if (knowledgeId != null) {
            getMPresenter().collectOrCancel(knowledgeId);
        }

        // The list scrolls with the surrounding NestedScrollView rather than on its own; the
        // scroll listener and the scroll to a highlighted comment both depend on that.
        binding.recycleview.setNestedScrollingEnabled(false);

        // 注册评论发送回调
        replyDialog.setSendCommendListener(this);
        // 监听软键盘弹出状态
        replyDialog.setSoftKeyBoardListener(this, this);

        // 禁止触摸事件分发到多个子 View
        binding.recycleview.setMotionEventSplittingEnabled(false);

        // 加载更多回调
        binding.loadMore.setLoadMoreListener(new BBSLoadingLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMPresenter().loadRecommendKnowledge();
            }
        });
    }

    // 正在加载
    private void isShowLoading(boolean isShow) {
        if (isShow) {
            binding.llLikeAndCollect.setVisibility(View.GONE);
            binding.lineComment.setVisibility(View.GONE);
            binding.recycleview.setVisibility(View.GONE);
            binding.flLoading.setVisibility(View.VISIBLE);
        } else {
            binding.llLikeAndCollect.setVisibility(View.VISIBLE);
            binding.lineComment.setVisibility(View.VISIBLE);
            binding.recycleview.setVisibility(View.VISIBLE);
            binding.flLoading.setVisibility(View.GONE);
        }
    }

    public void onWebLoadComplete() {
        isShowLoading(false);
    }

    /**
     * Starts the page without a comment id, so the first finished page loads recommended articles.
     */
    public static void startActivity(Context context, String id, KnowledgeEnterMode enterMode) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra("knowledgeId", id);
        intent.putExtra("enterMode", enterMode);
        context.startActivity(intent);
    }

    /**
     * Same, plus a commentId extra that makes the first finished page request that comment's
     * detail.
     */
    public static void startActivity(Context context, String id, String commentId, KnowledgeEnterMode enterMode) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra("knowledgeId", id);
        intent.putExtra("commentId", commentId);
        intent.putExtra("enterMode", enterMode);
        context.startActivity(intent);
    }

    @Override
    public String getKnowledgeId() {
        return knowledgeId;
    }

    public final void parseEnterMode() {
        // Leaves the default when there is no intent, no extra, or an extra of another type.
        if (getIntent() != null && getIntent().getSerializableExtra("enterMode") != null) {
            Serializable enterMode = getIntent().getSerializableExtra("enterMode");
            if (enterMode instanceof KnowledgeEnterMode) {
                this.enterMode = (KnowledgeEnterMode) enterMode;
            }
        }
    }

    /**
     * 滚动到 WebView 内容底部时上报一次埋点：
     * scrollY + scrollThreshold >= webContentHeight
     */
    public final void initScrollListener() {
        // Screen height minus 170 dp: on a 2400 px screen at density 3 that is 2400 - 510 = 1890
        // px, added to scrollY in the check below.
        scrollThreshold = DensityUtils.getScreenHeight(this) - DensityUtils.dip2px(this, 170.0F);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Nothing is tracked until the delayed height read has set webContentHeight above 0.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 条件：scrollY + scrollThreshold >= webContentHeight
                if (webContentHeight > 0 && !loadMoreTriggered
                        && scrollY + scrollThreshold >= webContentHeight) {
                    // Set before tracking so the event fires only once per activity; with content
                    // 5000 px and threshold 1890, it fires when scrollY reaches 3110.
                    loadMoreTriggered = true;
                    if (knowledgeBean != null) {
                        SensorsTracker.getInstance().trackArticlePageView(
                                knowledgeBean.getTitle(), knowledgeBean.getId()
                        );
                    }
                }
            }
        });
    }

}
