/*
 * Shows one community moment in detail: its video or image grid, text, topic chips, a course or
 * training tag, a device tag, the like count and a paged comment list, with reply, delete, report,
 * like and share actions. The activity is the view side of a presenter made in createPresenter.
 * onCreate reads the moment id and an optional comment id in init and asks the presenter for the
 * detail. That answer lands in showDetailUi, which stores the moment and starts the first comment
 * load. Later presenter callbacks update the adapter and keep the moment's comment and like counts
 * in step, posting each new count on EventBus, while subscriptions registered in onCreate and
 * dropped in onDestroy react to moment deletion and comment changes.
 */
package com.fenvatia.haoqing.community.moments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.DeviceTagBean;
import com.fenvatia.haoqing.community.comment.CommentDetailActivity;
import com.fenvatia.haoqing.community.databinding.BbsMomentDetailActivityBinding;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum;
import com.fenvatia.haoqing.community.knowledge.detail.KnowledgeDetailAdpater;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.community.view.BBSImagesBrowseView;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.community.view.ReplyDialog;
import com.fenvatia.haoqing.community.view.ShakeItemAnimator;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentBean;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentDetailBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.KeyboardVisibilityHelper;
import com.fenvatia.haoqing.ui.view.MomentVideoPlayView;
import com.fenvatia.haoqing.ui.view.player.MyPlayerControlView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import report.ReportSink;

import app.util2.ClickInterceptListener;

import org.greenrobot.eventbus.Subscribe;

import app.ui.ViewClickKt;

import app.locator.ProfileLocator;

import app.date.DensityUtils;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

import app.util7.NetworkStateUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import app.logging.FileLogger;
import logging.Logger;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.registry.ServiceRegistry;
import app.link.LinkRouter;
import app.share2.ShareLauncher;
import analytics2.SensorsTracker;
import community.topic.TopicListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGFile;

@Route(path = "/communitymodule/activity/momentdetail")
public class MomentsDetailActivity extends BaseMVPViewBindingActivity<MomentDetailContract.MomentDetailPresenter, BbsMomentDetailActivityBinding> implements ReplyDialog.SendCommendListener, KeyboardVisibilityHelper.KeyboardListener, MomentDetailContract.MomentDetailView, MyPlayerControlView.OnFullScreenChangeListener, KnowledgeDetailAdpater.CommentListener {
    /**
     * Moment id from the "dynamic_id" extra; every presenter request uses it, and EventBus
     * handlers compare incoming ids against it.
     */
    private String momentId;
    /**
     * Comment list adapter; commendSucc, delectCommentSucc and onCommentChangeEvent read its
     * contents when they recompute counts.
     */
    private KnowledgeDetailAdpater commentAdapter;
    /**
     * Detail set by showDetailUi and null before that; handlers such as commendSucc,
     * zanOrCancelSucc and onFullScreenChange read it directly, so they assume the detail has
     * already arrived.
     */
    private MomentBean moment;
    /**
     * Created once in init; each menu opener checks isShowing on it, so a menu never opens over
     * the reply input.
     */
    private ReplyDialog replyDialog;
    /**
     * Link built by parseShareContent for course or training tags; the course tag click reports it
     * only while it is non-empty.
     */
    private String courseUrl;

    /**
     * Unsent reply draft saved by onLastInputTemp and handed back to the dialog on the next open;
     * onSendCommend clears it after a send.
     */
    private String lastInputText;
    private FlexboxLayoutManager topicLayoutManager;
    private TopicListAdapter topicAdapter;
    /**
     * True when the moment's type is 2; the lifecycle methods and onActivityResult touch the
     * player only when it is set.
     */
    private boolean isVideoMoment;
    /**
     * Holds the single-entry report menu built in showReportDialog.
     */
    private BottomDialog bottomDialogCommentMenu;
    /**
     * Holds the reply and delete menu built in showCommentMenu for the user's own comments.
     */
    private BottomDialog bottomDialogReportMenu;
    /**
     * {"dynamic", moment code}, set in showDetailUi; analytics calls for comment and like are
     * skipped while it is null.
     */
    private String[] trackParams;
    /**
     * Optional "commentId" extra; when present, showDetailUi asks the presenter for that one
     * comment first so it can be pinned at the top of the list.
     */
    private String commentId;
    /**
     * Last app bar state seen by the offset listener in setupVideoUi; it is only written, to
     * record the state changes.
     */
    private CollapsingToolbarLayoutState collapsingState;

    /**
     * Routes clicks on the input box, like button, more button and course tag through one callback
     * throttled to 1000 ms per view. The callback has to return a value, so every path returns
     * null.
     */
    private void bindClickListeners() {
        ViewClickKt.setThrottledClickListeners(new View[]{
                binding.inputTv,
                binding.llLikeLayout,
                binding.ivMore,
                binding.bbsDynamicCourseTagLayout.courseTagLayout,
        }, 1000L, throttledView -> {
            // When the current user's id equals this fixed value, the click goes to a
            // LOGIN_CONFIRM_INTERCEPT listener with an empty onValidClick and none of the actions
            // below run.
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View v) {
                    }
                }.onClick(null);
                return null;
            }
            if (throttledView.getId() == R.id.input_tv) {
                // A null display target with the moment as reply target makes onSendCommend post a
                // top-level comment.
                showReplyInput(null, this.moment);
            } else if (throttledView.getId() == R.id.ll_like_layout) {
                MomentBean moment = this.moment;
                if (moment != null) {
                    // Toggle: a stored isPraise of 0 sends 1 and any other value sends 0; the new
                    // state is applied only when zanOrCancelSucc comes back.
                    int zanValue = moment.getIsPraise() == 0 ? 1 : 0;
                    getMPresenter().zanMoment(this.momentId, zanValue);
                }
            } else if (throttledView.getId() == R.id.iv_more) {
                MomentHelper.showMomentMenu(this.moment);
            } else if (throttledView.getId() == R.id.course_tag_layout) {
                // courseUrl is non-empty only after parseShareContent has shown a course (type 2)
                // or training (type 3) tag.
                if (!StringUtil.isNullOrEmpty(courseUrl)) {
                    ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(courseUrl);
                }
            }
            return null;
        });
    }

    /**
     * Sets up the look for image moments: the collapsing area as tall as the title bar, a white
     * toolbar, dark back and share icons, and the share click handler. setupVideoUi later replaces
     * these with a transparent toolbar and light icons.
     */
    private void setupToolbar() {
        ((AppBarLayout.LayoutParams) this.binding.collaps.getLayoutParams()).height = (int) getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.app_title_height);
        // -1 is 0xFFFFFFFF, opaque white.
        this.binding.toolbar.setBackgroundColor(-1);
        this.binding.titleView.setBackIconDrawable(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2));
        this.binding.titleView.setRightShowMode(4);
        ImageView shareLayout = this.binding.titleView.getRightImgMore();
        shareLayout.setBackground(null);
        shareLayout.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_2);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When TouchAreaHelper does not grant the click, the click is only tracked and
                // nothing else happens.
                if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                    new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onValidClick(View v) {
                        }
                    }.onClick(null);
                } else {
                    // The share data comes back asynchronously through showShareParam.
                    MomentsDetailActivity.this.requestShareInfo();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Asks for confirmation before deleting a comment. Yes hands the comment to the presenter,
     * whose success callback is delectCommentSucc; No only closes the dialog. The show call is
     * skipped while the activity is finishing, so no window is attached to a closing activity.
     */
    private void showDeleteCommentDialog(CommentBean commentBean) {
        YmDialogYesNo mDelectDialog = new YmDialogYesNo(this, getString(com.fenvatia.haoqing.base.view.R.string.prompt), getString(R.string.bbs_comment_delect_dialog_mes));
        mDelectDialog.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            getMPresenter().deleteComment(commentBean);
            mDelectDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            mDelectDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!isFinishing()) {
            mDelectDialog.show();
        }
    }

    /**
     * Asks the presenter for share info; the result arrives in showShareParam.
     */
    private void requestShareInfo() {
        getMPresenter().shareMoment();
    }

    /**
     * Menu for the user's own comment, opened from onComment, with Reply and Delete. It returns at
     * once if this menu or the reply dialog is already showing, so neither is stacked on the
     * other.
     */
    private void showCommentMenu(View view, final CommentBean commentBean) {
        if (this.bottomDialogReportMenu != null && this.bottomDialogReportMenu.isShowing()) {
            return;
        }
        if (this.replyDialog.isShowing()) {
            return;
        }
        // A new dialog each time; the field keeps the latest one so the guard above and onDestroy
        // can check it.
        this.bottomDialogReportMenu = new BottomDialog(this);
        this.bottomDialogReportMenu.addView(getResources().getString(R.string.bbs_reply), 0, (dialog, which) -> {
            dialog.dismiss();
            // Reply shows the comment's avatar, name, text and sex in the dialog and passes the
            // comment as target, so onSendCommend sends a reply to it.
            showReplyInput(new ReplyDialog.CommentShowBean(commentBean.getAvatarUrl(), commentBean.getNickname(), commentBean.getComment(), commentBean.getSex()), commentBean);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).addView(getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete), 0, (dialog, which) -> {
            showDeleteCommentDialog(commentBean);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!isFinishing()) {
            this.bottomDialogReportMenu.show();
        }
    }

    /**
     * Reads the extras, wires the reply dialog and comment list, and requests the detail. With no
     * usable moment id no request is sent and the page stays in its initial layout.
     */
    private void init() {
        this.momentId = getIntent().getStringExtra("dynamic_id");
        this.commentId = getIntent().getStringExtra("commentId");
        this.replyDialog = new ReplyDialog(this);
        this.replyDialog.setSendCommendListener(this);
        // The activity is both the send listener and the keyboard listener; keyBoardShow and
        // keyBoardHide do nothing.
        this.replyDialog.setSoftKeyBoardListener(this, this);
        // Splitting off means one item gets a touch at a time; nested scrolling off lets the list
        // scroll with the outer scroll view that showMoreCommentUi scrolls.
        this.binding.recycleview.setMotionEventSplittingEnabled(false);
        this.binding.recycleview.setNestedScrollingEnabled(false);
        this.commentAdapter = new KnowledgeDetailAdpater(this);
        this.binding.recycleview.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recycleview.setAdapter(this.commentAdapter);
        this.commentAdapter.setCommentListener(this);
        if (StringUtil.hasValue(this.momentId)) {
            getMPresenter().loadMomentDetail(this.momentId);
        }
        this.binding.loadMore.setLoadMoreListener(new BBSLoadingLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more always asks for comments of the same moment; further pages come back
                // through showMoreCommentUi.
                MomentsDetailActivity.this.getMPresenter().loadComments(MomentsDetailActivity.this.momentId);
            }
        });

        // The PAG compositions are only loaded here; showDetailUi plays them once a device tag
        // matches.
        this.binding.bbsDeviceTagLayout.pagViewCat.setComposition(PAGFile.Load(getAssets(), "pag/bbs/pag_device_tag_cat.pag"));
        this.binding.bbsDeviceTagLayout.pagViewLight.setComposition(PAGFile.Load(getAssets(), "pag/bbs/pag_device_tag_light.pag"));
    }

    /**
     * Opens the detail with only the moment id, so the full comment list loads without a pinned
     * comment.
     */
    public static void to(Context context, String dynamicId) {
        Intent intent = new Intent(context, MomentsDetailActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        context.startActivity(intent);
    }

    /**
     * Opens the reply input unless a menu or the dialog itself is already up. target is what the
     * dialog shows (null for a moment reply), and replyToTarget is passed back in onSendCommend to
     * choose between a moment reply and a comment reply. The saved draft is restored into the
     * field.
     */
    private void showReplyInput(ReplyDialog.CommentShowBean target, Object replyToTarget) {
        if (this.bottomDialogReportMenu != null && this.bottomDialogReportMenu.isShowing()) {
            return;
        }
        if (this.replyDialog.isShowing()) {
            return;
        }
        replyDialog.showSoftMetodAndParam(target, replyToTarget, lastInputText);
    }

    /**
     * Builds a new adapter and flexbox layout on each call, so calling it again replaces the chips
     * rather than adding to them.
     */
    public final void showTopics(ArrayList<TopicBean> topicBeans) {
        this.binding.rcyTopicList.setVisibility(View.VISIBLE);
        this.topicAdapter = new TopicListAdapter();
        this.topicAdapter.setDisplayMode(1024);
        // Rows wrap onto new lines, and horizontal scrolling is turned off, so chips wrap instead
        // of scrolling sideways.
        this.topicLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        this.topicLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        this.binding.rcyTopicList.setLayoutManager(this.topicLayoutManager);
        this.binding.rcyTopicList.setAdapter(this.topicAdapter);
        this.topicAdapter.setList(topicBeans);
    }

    /**
     * Presenter callback after a comment or reply is posted. The moment count grows by one for
     * either kind, e.g. 7 becomes 8, and the new count is posted on EventBus and shown. The reply
     * dialog is then closed.
     */
    @Override
    public void commendSucc(CommentBean commentBean, boolean isNew) {
        // The first comment on an empty page has to swap the "no comment" placeholder for the
        // list.
        if (this.binding.recycleview.getVisibility() == View.GONE) {
            this.binding.llNoComment.setVisibility(View.GONE);
            this.binding.recycleview.setVisibility(View.VISIBLE);
        }
        showToast(getString(R.string.bbs_comment_succ));
        // isNew selects the adapter's updateComment, otherwise addComment.
        if (isNew) {
            this.commentAdapter.updateComment(commentBean);
        } else {
            this.commentAdapter.addComment(commentBean);
        }
        this.moment.setCommentCount(this.moment.getCommentCount() + 1);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.LabeledCount(this.momentId, this.moment.getCommentCount()));
        updateCommentCount(this.moment.getCommentCount(), this.binding.llCommentNumLayout.tvCommentNum);
        this.replyDialog.closeSoftMethodAndParam(true, this.moment);
        if (this.trackParams != null) {
            SensorsTracker.getInstance().trackComment(this.moment.getUserId(), this.trackParams);
        }

    }

    /**
     * Presenter callback after a delete. The moment count drops by the comment itself plus all of
     * its replies: 10 total minus a comment with 3 replies gives 10 - 3 - 1 = 6.
     */
    @Override
    public void delectCommentSucc(CommentBean commentBean) {
        this.commentAdapter.removeComment(commentBean);
        int commentCount = (this.moment.getCommentCount() - commentBean.getTotalSubComment()) - 1;
        this.moment.setCommentCount(commentCount);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.LabeledCount(this.momentId, commentCount));
        updateCommentCount(commentCount, this.binding.llCommentNumLayout.tvCommentNum);
        // Deleting the last item brings back the placeholder and hides load-more.
        if (this.commentAdapter.getItemCount() == 0) {
            showNoComment();
        }
    }

    /**
     * Single-entry menu for reporting someone else's comment, with the same no-stacking guards as
     * showCommentMenu.
     */
    private void showReportDialog(final CommentBean commentBean) {
        if (this.bottomDialogCommentMenu != null && this.bottomDialogCommentMenu.isShowing()) {
            return;
        }
        if (this.replyDialog.isShowing()) {
            return;
        }
        this.bottomDialogCommentMenu = new BottomDialog(this);
        this.bottomDialogCommentMenu.addView(getResources().getString(R.string.bbs_report_comment), 0, (dialog, which) -> {
            dialog.dismiss();
            getMPresenter().reportComment(commentBean);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!isFinishing()) {
            this.bottomDialogCommentMenu.show();
        }
    }

    /**
     * Opens the profile of the tapped user.
     */
    @Override
    public void toUser(String userId) {
        PersonalHomeActivity.goActivity(this, userId);
    }

    /**
     * The flag is ignored: any full-screen request opens a separate player with the HD URL and the
     * current position. The position is restored in onActivityResult.
     */
    @Override
    public void onFullScreenChange(boolean isFullScreen) {
        MomentsVideoPlayActivity.to(this, moment.getVideoHdUrl(), this.binding.videoPlay.getTimelineMs());

    }

    /**
     * Shows the placeholder and hides both the list and the load-more footer.
     */
    @Override
    public void showNoComment() {
        this.binding.llNoComment.setVisibility(View.VISIBLE);
        this.binding.recycleview.setVisibility(View.GONE);
        this.binding.loadMore.setVisibility(View.GONE);
    }

    /**
     * Error dialog with only a confirm button; when finishPage is true, confirming also closes the
     * activity.
     */
    @Override
    public void showErroDialog(String message, final boolean finishPage) {
        YmDialogYesNo mDelectDialog = new YmDialogYesNo(this, message);
        mDelectDialog.setBtnNoVisible(false).setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            dialog.dismiss();
            if (finishPage) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!isFinishing()) {
            mDelectDialog.show();
        }
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * Returns the id from the intent, not the code on the loaded moment.
     */
    @Override
    public String getMomentCode() {
        return this.momentId;
    }

    /**
     * Video layout: the collapsing area spans the screen width at a 4:3 ratio, the grid is hidden
     * and the HD video starts playing.
     */
    public final void setupVideoUi() {
        ViewGroup.LayoutParams collapsLayoutParames = this.binding.collaps.getLayoutParams();
        collapsLayoutParames.width = DensityUtils.getScreenWidth(this);
        // Integer division runs first: width 1080 gives 270 * 3 = 810, and 1082 also gives 810
        // because the remainder is dropped.
        collapsLayoutParames.height = (collapsLayoutParames.width / 4) * 3;
        this.binding.collaps.setLayoutParams(collapsLayoutParames);
        this.binding.videoPlay.setVisibility(View.VISIBLE);
        this.binding.nineLayout.setVisibility(View.GONE);
        this.binding.videoPlay.setVideoUrl(this.moment.getVideoHdUrl());
        this.binding.videoPlay.autoPlay();

        // 0 is fully transparent, so the video shows under the toolbar; the _3 icons replace the
        // _2 ones set in setupToolbar.
        this.binding.toolbar.setBackgroundColor(0);
        this.binding.titleView.setBackIconDrawable(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3));
        this.binding.titleView.getRightImgMore().setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_3);

        // Off Wi-Fi the user only gets a toast; the video still autoplays.
        if (NetworkStateUtils.getNetworkType(this) != ConnectivityManager.TYPE_WIFI) {
            showToast(getResources().getString(R.string.bbs_video_not_wifi_play));
        }
        this.binding.videoPlay.setIsFullControlUi(false);
        this.binding.videoPlay.setFullScreen(false);
        // Full-screen toggles in the embedded player go to onFullScreenChange.
        this.binding.videoPlay.setFullScreenChangeListener(this);
        // Swaps the title and icons by scroll position. Fully expanded hides the name and uses the
        // light icons, fully collapsed shows the name and uses the dark icons, and in between the
        // icons stay as they were last set.
        this.binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    if (MomentsDetailActivity.this.collapsingState != CollapsingToolbarLayoutState.EXPANDED) {
                        MomentsDetailActivity.this.collapsingState = CollapsingToolbarLayoutState.EXPANDED;
                    }
                    binding.titleView.setShowName(false);
                    binding.titleView.setBackIconDrawable(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3));
                    binding.titleView.getRightImgMore().setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_3);
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    binding.titleView.setShowName(true);
                    binding.titleView.setBackIconDrawable(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2));
                    binding.titleView.getRightImgMore().setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_share_2);
                    if (MomentsDetailActivity.this.collapsingState != CollapsingToolbarLayoutState.COLLAPSED) {
                        MomentsDetailActivity.this.collapsingState = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (MomentsDetailActivity.this.collapsingState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (MomentsDetailActivity.this.collapsingState == CollapsingToolbarLayoutState.COLLAPSED) {
                        }
                        MomentsDetailActivity.this.collapsingState = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
        // While playing, scroll flags 0 pin the video area so it cannot be scrolled away. When
        // stopped, 1 + 2 (scroll plus exit-until-collapsed) let it collapse down to the toolbar.
        this.binding.videoPlay.setPlayListener(new MomentVideoPlayView.PlayListener() {
            @Override
            public void onPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    AppBarLayout.LayoutParams collapsesParames = (AppBarLayout.LayoutParams) MomentsDetailActivity.this.binding.collaps.getLayoutParams();
                    collapsesParames.setScrollFlags(0);
                    MomentsDetailActivity.this.binding.collaps.setLayoutParams(collapsesParames);
                } else {
                    AppBarLayout.LayoutParams collapsesParames2 = (AppBarLayout.LayoutParams) MomentsDetailActivity.this.binding.collaps.getLayoutParams();
                    collapsesParames2.setScrollFlags(1 + 2);
                    MomentsDetailActivity.this.binding.collaps.setLayoutParams(collapsesParames2);
                }
            }
        });
    }

    @Override
    public void keyBoardHide(int height) {
    }

    @Override
    public void keyBoardShow(int height) {
    }

    /**
     * Opens the full thread of a comment in CommentDetailActivity with the page tag and this
     * moment's id.
     */
    @Override
    public void moreComment(CommentBean commentBean, String pageTag) {
        CommentDetailActivity.startActivity(this, commentBean, pageTag, this.momentId, 1);
    }

    /**
     * Presenter callback after a like toggle: 1 means liked. The count moves by one either way,
     * e.g. 4 becomes 5 on like and 3 on unlike. The updated moment is posted on EventBus and the
     * count shown.
     */
    @Override
    public void zanOrCancelSucc(int isZan) {
        boolean isZan2 = isZan == 1;
        // The second argument is true here and false in showDetailUi, which sets the state without
        // the change effect.
        this.binding.ivLike.showLikeState(isZan2, true);
        int fabulousCount = this.moment.getPraiseCount();
        if (isZan2) {
            fabulousCount++;
        } else {
            fabulousCount--;
        }
        this.moment.setIsPraise(isZan);
        this.moment.setPraiseCount(fabulousCount);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.MomentTag(this.moment, this));
        updateCommentCount(fabulousCount, this.binding.tvLikeNum);
        if (this.trackParams != null) {
            if (isZan == 1) {
                SensorsTracker.getInstance().trackLike(this.moment.getUserId(), this.trackParams);
            } else {
                SensorsTracker.getInstance().trackUnlike(this.moment.getUserId(), this.trackParams);
            }
        }

    }

    /**
     * Position of the app bar as recorded by the offset listener in setupVideoUi.
     */
    public enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    /**
     * Shared by the comment count and the like count. A zero count is hidden with INVISIBLE, but
     * its text is still set, so a later non-zero count only has to make it visible.
     */
    private void updateCommentCount(int count, TextView view) {
        if (count == 0) {
            // INVISIBLE keeps the space of a zero count unlike GONE. The same helper also drives
            // the like count.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setText(NumberUtils.formatCountShort(count));
    }

    /**
     * Image layout: shows the grid and sets the collapsing area to the title height. It uses
     * scroll flag 2 (exit-until-collapsed without scroll), so the bar does not scroll away, and a
     * white toolbar with dark back icon.
     */
    public final void showImageUi() {
        this.binding.videoPlay.setVisibility(View.GONE);
        this.binding.nineLayout.setVisibility(View.VISIBLE);
        this.binding.nineLayout.setUrlList(this.moment.getImgUrlList());
        AppBarLayout.LayoutParams collapsingParames = (AppBarLayout.LayoutParams) this.binding.collaps.getLayoutParams();
        collapsingParames.height = (int) getResources().getDimension(com.fenvatia.haoqing.base.view.R.dimen.app_title_height);
        collapsingParames.setScrollFlags(2);
        this.binding.toolbar.setBackgroundColor(-1);
        this.binding.titleView.setBackIconDrawable(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2));
        StatusBarUtils.applyStatusBarPadding(this.binding.targetPlanShareLayout);
        // Tapping image i opens the moment's browser at that index.
        this.binding.nineLayout.setImageClickListener((i, bbsDynamicImageBeans) ->
                BBSImagesBrowseView.openDialog(this, this.moment, i, BrowseViewTypeEnum.DYNAMIC));
    }

    /**
     * Fills the course or training tag from the moment's JSON share content. Blank input or a
     * parse failure leaves the tag as it was. Type 2 is a course, type 3 a training entry, and any
     * other type hides the tag and clears courseUrl.
     */
    public final void parseShareContent(String extShareContent) {
        if (!StringUtil.isNullOrEmpty(extShareContent) && extShareContent.trim().length() != 0) {
            ShareContentBean bean;
            try {
                bean = JSON.parseObject(extShareContent, ShareContentBean.class);
            } catch (RuntimeException e) {
                bean = null;
            }
            String dateStr = null;
            ShareContentDetailBean detailBean = null;
            if (bean != null && bean.getData() != null) {
                detailBean = bean.getData();
                int type = bean.getType();
                if (type == 2) {
                    // Example: a url of "base?x=1" and user id 42 give "base?x=1&publishUid=42".
                    this.courseUrl = bean.getData().getUrl() + "&publishUid=" + this.moment.getUserId();
                    this.binding.bbsDynamicCourseTagLayout.courseTagLayout.setVisibility(View.VISIBLE);
                    // Course name "Yoga" with count 3 gives "完成 Yoga 第 3 次".
                    dateStr = "完成 " + detailBean.getCourseName() + " 第 " + detailBean.getCount() + " 次";
                } else if (type != 3) {
                    this.courseUrl = null;
                    this.binding.bbsDynamicCourseTagLayout.courseTagLayout.setVisibility(View.GONE);
                } else {
                    if (detailBean.getTrainOrigin() == 4) {
                        // Only trainOrigin 4 adds the plan id as a query parameter; other origins
                        // use the url unchanged.
                        this.courseUrl = detailBean.getUrl() + "?planid=" + detailBean.getTrainId();
                    } else {
                        this.courseUrl = detailBean.getUrl();
                    }
                    this.binding.bbsDynamicCourseTagLayout.courseTagLayout.setVisibility(View.VISIBLE);
                    // Shows the train name followed by finished/needed days, e.g. "完成 Plan 5/21".
                    dateStr = "完成 " + detailBean.getTrainName() + " " + detailBean.getFinishDay() + "/" + detailBean.getNeedTrainDay();
                }
                // For types other than 2 and 3 the text is set to null while the tag is hidden.
                this.binding.bbsDynamicCourseTagLayout.tvCourseTagLink.setText(dateStr);
            }
        }
    }

    /**
     * Entry point once the presenter has the detail. It stores the moment and analytics params,
     * picks the video or image layout, fills every field and finally starts the comment load.
     */
    @Override
    public void showDetailUi(MomentBean bean) {
        this.moment = bean;
        this.trackParams = new String[]{"dynamic", bean.getMomentCode()};
        boolean isVideo = true;
        // Only type 2 counts as video; every other type uses the image grid.
        if (bean.getType() != 2) {
            isVideo = false;
        }
        this.isVideoMoment = isVideo;
        if (this.isVideoMoment) {
            setupVideoUi();
        } else {
            showImageUi();
        }
        if (StringUtil.hasValue(bean.getContent())) {
            this.binding.tvContent.setVisibility(View.VISIBLE);
            this.binding.tvContent.setText(bean.getContent());
        } else {
            this.binding.tvContent.setVisibility(View.GONE);
        }
        this.commentAdapter.setAuthorId(bean.getUserId() + "");
        updateCommentCount(bean.getCommentCount(), this.binding.llCommentNumLayout.tvCommentNum);
        // With a target comment id, the presenter first fetches that comment, which
        // showMoreCommentUi later pins at the top.
        if (StringUtil.hasValue(this.commentId)) {
            getMPresenter().getCommentDetail(this.commentId);
        } else {
            getMPresenter().loadComments(this.momentId);
        }
        // Seconds to milliseconds. The cast to long comes before the multiply because any value
        // above 2,147,483 seconds would overflow int when multiplied by 1000.
        this.binding.tvMomentCreattime.setText(DateUtils2.formatTimeAgo(((long) bean.getCreateTimeStamp()) * 1000));
        this.binding.userInfoLayout.bind(bean, 4);
        this.binding.ivLike.showLikeState(bean.getIsPraise() == 1, false);
        if (StringUtil.hasValue(bean.getTopic())) {
            this.binding.tvTopic.setVisibility(View.VISIBLE);
            this.binding.tvTopic.setText(bean.getTopic());
        } else {
            this.binding.tvTopic.setVisibility(View.GONE);
        }
        updateCommentCount(bean.getPraiseCount(), this.binding.tvLikeNum);

        parseShareContent(bean.getExtShareContent());
        if (bean.getTopicList().size() > 0) {
            showTopics(bean.getTopicList());
        } else {
            this.binding.rcyTopicList.setVisibility(View.GONE);
        }

        // Matches the moment's device tag type against a JSON list from the app config. A match
        // shows the tag, its image, name and link, and starts the PAG animations after 2 s. A
        // missing or empty list hides the tag. When the moment has no device tag, visibility is
        // left as it is.
        if (bean.checkIsDeviceTag()) {
            String jsonString = ServiceRegistry.getInstance().getAppConfig().getKey();
            List<DeviceTagBean> deviceTagBeanList = JSON.parseArray(jsonString, DeviceTagBean.class);
            if (deviceTagBeanList != null && deviceTagBeanList.size() > 0) {
                for (DeviceTagBean item : deviceTagBeanList) {
                    // Each non-matching item hides the tag until a match is found; the break after
                    // a match keeps the hide line from running for it.
                    if (item.getKey() == bean.getDeviceTagType()) {
                        this.binding.bbsDeviceTagLayout.deviceTagLayout.setVisibility(View.VISIBLE);

                        // 创建一个命令来播放动画
                        ActivityStack.getInstance().postDelayed(() -> {
                            // The views are checked again because the play runs 2 s later through
                            // ActivityStack.
                            if (binding.bbsDeviceTagLayout.pagViewCat != null) {
                                binding.bbsDeviceTagLayout.pagViewCat.play();
                            }
                            if (binding.bbsDeviceTagLayout.pagViewLight != null) {
                                binding.bbsDeviceTagLayout.pagViewLight.play();
                            }
                        }, 2000L);

                        this.binding.bbsDeviceTagLayout.deviceImg.loadImage(item.getImgUrl());
                        this.binding.bbsDeviceTagLayout.deviceTagNameTv.setText(item.getName());
                        this.binding.bbsDeviceTagLayout.deviceTagLayout.setOnClickListener(view -> {
                            // The link opens through LinkRouter, and the click is then tracked.
                            LinkRouter.INSTANCE.openUrl(this, item.getLinkUrl(), 0);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        break;
                    }
                    this.binding.bbsDeviceTagLayout.deviceTagLayout.setVisibility(View.GONE);
                }
            } else {
                this.binding.bbsDeviceTagLayout.deviceTagLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MomentDetailContract.MomentDetailPresenter createPresenter() {
        return new MomentDetailPresenterImpl(this);
    }

    /**
     * The user's own comment, found by comparing user ids as strings, opens the reply and delete
     * menu; any other comment opens the reply input aimed at it.
     */
    @Override
    public void onComment(View view, CommentBean commentBean) {
        if (commentBean != null && StringUtil.hasValue(commentBean.getUserId()) && commentBean.getUserId().equals(UserInfoUtil.getInstance().getStoredUId() + "")) {
            showCommentMenu(view, commentBean);
        } else {
            showReplyInput(new ReplyDialog.CommentShowBean(commentBean.getAvatarUrl(), commentBean.getNickname(), commentBean.getComment(), commentBean.getSex()), commentBean);
        }
    }

    @Override
    public void reportComment(CommentBean commentBean) {
        // Report is offered only for a comment whose user id is empty or differs from the stored
        // id.
        if (commentBean != null && (!StringUtil.hasValue(commentBean.getUserId()) || !commentBean.getUserId().equals(UserInfoUtil.getInstance().getStoredUId() + ""))) {
            showReportDialog(commentBean);
        }
    }

    /**
     * Called by the reply dialog on send. A moment target posts a top-level comment (null
     * comment), a comment target posts a reply to it, and a null target does nothing. The draft is
     * cleared only after a real send.
     */
    @Override
    public void onSendCommend(String commentStr, Object replyToTarget) {
        if (replyToTarget == null) {
            return;
        }
        if (replyToTarget instanceof MomentBean) {
            getMPresenter().replyComment(this.momentId, null, commentStr);
        } else if (replyToTarget instanceof CommentBean) {
            getMPresenter().replyComment(this.momentId, (CommentBean) replyToTarget, commentStr);
        }
        this.lastInputText = null;
    }

    @Override
    public void onLastInputTemp(String tempStr) {
        this.lastInputText = tempStr;
    }

    /**
     * Presenter callback with a page of comments. loadType 1 replaces the list, with the selected
     * comment pinned first; any other value appends to it. totalCount decides whether more pages
     * remain.
     */
    @Override
    public void showMoreCommentUi(List<CommentBean> commentDatas, int totalCount, int loadType) {
        if (this.binding.recycleview.getVisibility() == View.GONE) {
            this.binding.llNoComment.setVisibility(View.GONE);
            this.binding.recycleview.setVisibility(View.VISIBLE);
        }
        this.commentAdapter.setAuthorId(this.moment.getUserId() + "");
        // Non-null only when a target comment was fetched through getCommentDetail.
        CommentBean replyComment = getMPresenter().getSelectedComment();

        if (replyComment != null) {
            // Removes the selected comment if it also appears in the page, so after pinning it
            // shows once, and appended pages never repeat it.
            for (int i = 0; i < commentDatas.size(); i++) {
                if (replyComment.getId().equals(commentDatas.get(i).getId())) {
                    commentDatas.remove(i);
                    break;
                }
            }
        }

        if (loadType == 1) {

            if (replyComment != null) {
                commentDatas.add(0, replyComment);
                // The delay of 500 ms lets the list lay out before measuring. The scroll target is
                // the list's screen y minus 100 dp, e.g. 1400 px minus 300 px at density 3 gives
                // 1100.
                this.binding.scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.recycleview == null) {
                            return;
                        }
                        int[] location = new int[2];
                        binding.recycleview.getLocationOnScreen(location);

                        binding.scrollView.smoothScrollTo(0, location[1] - DensityUtils.dp2px(MomentsDetailActivity.this, 100.0f));

                        // The shake animator runs only for the change to the pinned item at
                        // position 0; after 400 ms the default animator returns for later updates.
                        ShakeItemAnimator shakeItemAnimator = new ShakeItemAnimator();
                        binding.recycleview.setItemAnimator(shakeItemAnimator);
                        commentAdapter.notifyItemChanged(0);
                        binding.recycleview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (binding.recycleview == null) {
                                    return;
                                }
                                binding.recycleview.setItemAnimator(new DefaultItemAnimator());
                            }
                        }, 400);
                    }
                }, 500);
            }

            this.commentAdapter.setDatas(commentDatas);
            // Counts top-level comments plus their replies: 5 comments holding 2 and 1 replies
            // give 8. A totalCount of 8 hides load-more, while 12 keeps it ready.
            int commentCount = commentDatas.size();
            for (CommentBean bean : commentDatas) {
                commentCount += bean.getTotalSubComment();
            }
            if (totalCount == commentCount) {
                showLoadMoreStatu(BBSLoadingLayout.LoadStatus.HIDE);
                return;
            }
            showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNORMAL);
            return;
        }
        // Appended pages always leave load-more in its normal state.
        showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNORMAL);
        this.commentAdapter.appendComments(commentDatas);
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            this.binding.flLoading.setVisibility(View.VISIBLE);
        } else {
            this.binding.flLoading.setVisibility(View.GONE);
        }

    }

    @Override
    public void zanComment(CommentBean commentBean, int zanValue) {
        getMPresenter().zanComment(commentBean, zanValue);
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        if (isShow) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void showLoadMoreStatu(BBSLoadingLayout.LoadStatus statu) {
        // The footer is made visible for every status, including HIDE; the status alone controls
        // what it shows.
        this.binding.loadMore.setVisibility(View.VISIBLE);
        this.binding.loadMore.setLoadStatus(statu);
    }

    @Override
    public void zanCommentSucc(CommentBean data, int position) {
        // The flag lets the adapter play the like animation when it rebinds this row.
        data.setZanAnim(true);
        this.commentAdapter.updateCommentAt(data, position);
    }

    @Subscribe
    public void onDelectMomentEvent(CommunityDataHolder.TextHolder dataHolder) {
        if (this.momentId.equals(dataHolder.getText())) {
            finish();
        }
    }

    @Subscribe
    public void onCommentChangeEvent(CommunityDataHolder.CommentHolder commentHolder) {
        CommentBean commentBean = commentHolder.getComment();
        if (commentBean != null && (this.commentAdapter != null || !isFinishing())) {
            int commentPosition = this.commentAdapter.indexOfComment(commentBean.getId());
            if (commentPosition != -1) {
                CommentBean oldComment = (CommentBean) this.commentAdapter.getComments().get(commentPosition);
                int changeCount = commentBean.getTotalSubComment() - oldComment.getTotalSubComment();
                int newCount = this.moment.getCommentCount() + changeCount;
                this.moment.setCommentCount(newCount);
                org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.LabeledCount(this.momentId, newCount));
                this.commentAdapter.updateCommentAt(commentBean, commentPosition);
                updateCommentCount(newCount, this.binding.llCommentNumLayout.tvCommentNum);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        setupToolbar();
        init();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.isVideoMoment) {
            this.binding.videoPlay.release();
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        try {
            if (this.bottomDialogReportMenu != null && this.bottomDialogReportMenu.isShowing()) {
                this.bottomDialogReportMenu.dismiss();
            }
            if (this.replyDialog != null && this.replyDialog.isShowing()) {
                this.replyDialog.dismiss();
            }
            if (this.bottomDialogCommentMenu != null && this.bottomDialogCommentMenu.isShowing()) {
                this.bottomDialogCommentMenu.dismiss();
            }
        } catch (Exception e) {
            FileLogger.logError("动态详情Destroy，关闭弹窗异常" + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.isVideoMoment) {
            this.binding.videoPlay.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isVideoMoment) {
            this.binding.videoPlay.play();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileLogger.logDebug("mira onActivityResult " + requestCode + " " + resultCode);
        if (requestCode == 2 && resultCode == 1 && this.isVideoMoment && this.binding.videoPlay != null) {
            this.binding.videoPlay.seekTo(data.getLongExtra("timeMs", this.binding.videoPlay.getTimelineMs()));
        }
    }

    @Override
    public void showShareParam(HtmlShareInfoBean htmlShareInfoBean) {
        Logger.e("====分享动态 " + htmlShareInfoBean.getShareUrl());
        ShareModuleBean moduleBean = new ShareModuleBean(29, "动态", StringUtil.toStringOrDefault(momentId, ""));
        YMShareConfig shareConfig = new YMShareConfig.Builder(this, 1, moduleBean, ShareCategoryEnum.WEB)
                .withShareTitle(htmlShareInfoBean.getShareTitle())   // 分享标题
                .withImageUrl(htmlShareInfoBean.getShareIcon())    // 分享图标
                .withJumpUrl(htmlShareInfoBean.getShareUrl())     // 分享连接
                .withShareDescription(htmlShareInfoBean.getShareContent())
                .withShareDescriptionInSina(htmlShareInfoBean.getShareSinaText())    // 分享文案
                .build();
        new ShareLauncher(this,getSupportFragmentManager(), shareConfig).showShare();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void resetScreenLayoutParams(boolean isFullScreen) {
        super.resetScreenLayoutParams(isFullScreen);
        int iCWidth = DensityUtils.getScreenWidth(BaseApplication.mContext) - (DensityUtils.dp2px(BaseApplication.mContext, 16.0f) * 2);
        this.binding.nineLayout.setTotalWidth(iCWidth);
        this.binding.nineLayout.scheduleLayout();
    }

    /**
     * Opens the detail with a target comment; showDetailUi then fetches that comment and
     * showMoreCommentUi pins it.
     */
    public static void to(Context context, String dynamicId, String commentId) {
        Intent intent = new Intent(context, MomentsDetailActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }
}
