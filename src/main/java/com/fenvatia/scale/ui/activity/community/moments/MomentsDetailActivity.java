/*
 * Shows one community moment, either a video or an image grid, with its text, topics, optional
 * course or device tag, like state and a paged comment list. It lets the user like, share,
 * comment, reply and delete their own comments. The activity is the view side of an MVP pair. init
 * reads the moment id from the intent and asks the presenter for the detail. showDetailUi then
 * picks the video or image layout and requests either one focused comment or the first comment
 * list. Comment pages arrive through showMoreCommentUi, and callbacks such as commendSucc,
 * delectCommentSucc and zanOrCancelSucc keep momentBean's counters in step with the UI and post
 * the changes on EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.fenvatia.scale.ui.activity.community.moments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.LinkUtils;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.share.ShareDialog;
import com.fenvatia.scale.logic.share.config.YMShareConfig;
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.scale.rope.player.MyPlayerControlView;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.community.CommunityEvent;
import com.fenvatia.scale.ui.activity.community.CommunityPageKeys;
import com.fenvatia.scale.ui.activity.community.bean.CommentBean;
import com.fenvatia.scale.ui.activity.community.bean.DeviceTagBean;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.bean.ShareContentBean;
import com.fenvatia.scale.ui.activity.community.bean.ShareContentDetailBean;
import com.fenvatia.scale.ui.activity.community.comment.CommentDetailActivity;
import com.fenvatia.scale.ui.activity.community.knowledge.detail.CommentAdapter;
import com.fenvatia.scale.ui.activity.community.publish.topic.SelectedTopicAdapter;
import com.fenvatia.scale.ui.activity.community.publish.topic.bean.TopicBean;
import com.fenvatia.scale.ui.activity.community.ui.PersonalHomeActivity;
import com.fenvatia.scale.ui.activity.community.view.BBSLoadingLayout;
import com.fenvatia.scale.ui.activity.community.view.BrowseViewTypeEnum;
import com.fenvatia.scale.ui.activity.community.view.BottomListDialog;
import com.fenvatia.scale.ui.activity.community.view.CommentInputDialog;
import com.fenvatia.scale.ui.activity.community.view.CommentItemAnimator;
import com.fenvatia.scale.ui.view.InputBox;
import com.fenvatia.scale.ui.activity.community.view.MomentBrowser;
import com.fenvatia.scale.ui.activity.community.view.MomentUserLayout;
import com.fenvatia.scale.ui.activity.community.view.MomentVideoPlayView;
import com.fenvatia.scale.ui.activity.community.view.ZanAnimView;
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.NineGridLayout;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import timber.log.Timber;

import app.registry.ServiceRegistry;
import logging.Logger;

/**
 * Besides the MVP view contract, the activity is the listener for the comment input dialog, the
 * input box keyboard callbacks, the player's full-screen switch and per-comment actions from the
 * comment adapter. Each of these objects calls straight back into the methods below.
 */
public class MomentsDetailActivity extends BaseMVPActivity<MomentsDetailContract.MomentsDetailContractPresenter>
    implements CommentInputDialog.InputListener, InputBox.InputBoxListener, MomentsDetailContract.MomentsDetailContractView,
     MyPlayerControlView.OnFullScreenChangeListener, CommentAdapter.OnCommentActionListener {
    /**
     * Intent extra holding the moment id. It is read in init and passed to every presenter call
     * about this moment.
     */
    public static final String KEY_DYNAMIC_ID = "dynamic_id";
    /**
     * Optional intent extra with a comment id. When it is present, showDetailUi fetches that
     * comment instead of the comment list so it can be pinned at the top.
     */
    public static final String KEY_COMMENT_ID = "commentId";

    @BindView(R.id.collaps)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.video_play)
    MomentVideoPlayView videoPlayView;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Like button. updateLikeState is called with animation off for the initial state and with
     * animation on after a like or unlike succeeds.
     */
    @BindView(R.id.iv_like)
    ZanAnimView mLikeIv;
    @BindView(R.id.target_plan_share_layout)
    RelativeLayout mContentLayout;
    @BindView(R.id.fl_loading)
    FrameLayout loadingView;
    @BindView(R.id.nine_layout)
    NineGridLayout nineGridLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title_view)
    CustomTitleView titleView;
    @BindView(R.id.tv_moment_creattime)
    TextView mCreatTimeTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_topic)
    TextView mTopicTv;
    @BindView(R.id.user_info_layout)
    MomentUserLayout mUserHeadLayout;
    @BindView(R.id.tv_comment_num)
    TextView mCommentNumberTv;
    @BindView(R.id.tv_like_num)
    TextView mLikeNumIv;
    /**
     * Placeholder shown instead of the comment list while there are no comments. showNoComment,
     * showMoreCommentUi and commendSucc switch its visibility against recyclerView.
     */
    @BindView(R.id.ll_no_comment)
    FrameLayout mNoCommentLayout;
    @BindView(R.id.ll_bottom_reply)
    LinearLayout mBottomReplayLayout;
    @BindView(R.id.line_bottom)
    View mBottomLine;
    @BindView(R.id.rcy_topic_list)
    RecyclerView mTopicListRcy;
    @BindView(R.id.scrollView)
    NestedScrollView refreshScrollView;
    /**
     * Footer whose load-more callback asks the presenter for more comments. Its status shows
     * whether more remain.
     */
    @BindView(R.id.load_more)
    BBSLoadingLayout loadMoreLayout;
    @BindView(R.id.course_tag_layout)
    ConstraintLayout courseTagLayout;
    @BindView(R.id.tv_course_tag_link)
    TextView tvCourseTagLink;
    @BindView(R.id.deviceTagLayout)
    ConstraintLayout deviceTagLayout;
    /**
     * The two PAG animations of the device tag. Their files are loaded in init and played 2000 ms
     * after a matching tag is shown.
     */
    @BindView(R.id.pagViewCat)
    PAGView pagViewCat;
    @BindView(R.id.pagViewLight)
    PAGView pagViewLight;
    @BindView(R.id.deviceImg)
    ImageDraweeView deviceTagImg;
    @BindView(R.id.deviceTagNameTv)
    TextView deviceTagNameTv;

    private CommentInputDialog commentInputDialog;
    private CommentAdapter commentAdapter;
    private String momentId;
    /**
     * Tracking parameters built from the moment code in showDetailUi. The value stays null until
     * the detail arrives, and the praise and comment tracking calls return early while it is null.
     */
    private String[] statisticsParams;
    /**
     * The loaded moment, set by showDetailUi. Handlers such as commendSucc, delectCommentSucc and
     * zanOrCancelSucc read it directly, so they rely on the detail having loaded first. Its
     * comment and praise counts are updated locally after each successful action.
     */
    private MomentBean momentBean;
    /**
     * True when the moment's type is 2. It gates the player calls in onPause, onResume, onDestroy
     * and onActivityResult, so the player is only touched when the video layout was built.
     */
    private boolean isVideoMoment;
    private SelectedTopicAdapter topicAdapter;
    private FlexboxLayoutManager topicLayoutManager;
    /**
     * Written only by the app bar offset listener added in initVideoLayout. It stays null for
     * image moments, where that listener is never added.
     */
    private CollapsingToolbarLayoutState collapsingState;
    /**
     * Unsent draft text reported by the comment input dialog. It is passed into the next showInput
     * so a reopened dialog keeps the draft, and it is cleared once a comment is sent.
     */
    private String lastInputTemp;
    /**
     * The most recent comment action menu. It is kept so a second menu isn't opened while one is
     * showing, and so onDestroy can dismiss it.
     */
    private BottomListDialog menuDialog;
    /**
     * Link opened when the course tag is tapped. parseShareContent sets it for types 2 and 3 and
     * sets it to null for other types.
     */
    private String courseTagUrl;
    /**
     * Comment id from the intent. When it is non-empty, the first load in showDetailUi fetches
     * this comment through getCommentDetail instead of the list.
     */
    private String focusCommentId;

    /**
     * 标题栏折叠状态
     */
    private enum CollapsingToolbarLayoutState {
        /**
         * 展开状态
         */
        EXPANDED,
        /**
         * 折叠状态
         */
        COLLAPSED,
        /**
         * 中间状态
         */
        INTERNEDIATE
    }

    /**
     * The EventBus registration is guarded because registering the same subscriber twice throws.
     * The toolbar is styled before init, and initVideoLayout may restyle it later for a video
     * moment.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initToolbar();
        init();
    }

    /**
     * Sets the white, title-height toolbar used before the detail loads and for image moments. It
     * also wires the share icon in the title's right slot.
     */
    private void initToolbar() {
        ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
        AppBarLayout.LayoutParams linearLayoutParams = (AppBarLayout.LayoutParams) layoutParams;
        // The height is written into the existing params object. initVideoLayout later replaces it
        // with a 4:3 height for video moments.
        linearLayoutParams.height = (int) getResources().getDimension(R.dimen.app_title_height);
        toolbar.setBackgroundColor(Color.WHITE);
        titleView.setBackIconDrawable(getResources().getDrawable(R.drawable.common_nav_back_2));

        // The right slot is switched to mode 4 before its image view is fetched and restyled as a
        // 22 dp share icon with a 10 dp right margin.
        titleView.setRightShowMode(4);
        ImageView rightImgMore = titleView.getRightImgMore();
        rightImgMore.setBackground(null);
        rightImgMore.setImageResource(R.drawable.common_nav_share_2);
        LinearLayout.LayoutParams layoutImg = (LinearLayout.LayoutParams) rightImgMore.getLayoutParams();
        layoutImg.width = DensityUtil2.dip2px(22.f);
        layoutImg.height = DensityUtil2.dip2px(22.f);
        layoutImg.rightMargin = DensityUtil2.dip2px(10.0f);
        rightImgMore.setLayoutParams(layoutImg);
        rightImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.canClick rejects for this view id are dropped before any
                // other check.
                if (!ClickUtils.canClick(v.getId())) {
                    return;
                }
                // When the current user id equals 199999999, the share is not started. A
                // VisitorInterceptor with the login-confirm type runs instead, and its onContinue
                // is empty, so nothing follows it.
                if (UserManager.getInstance().getUser().getUserId() == 199999999) {
                    new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onContinue(View v) {

                        }
                    }.intercept(null);
                    return;
                }
                // Share content is requested from the presenter. showShareParam is the view
                // callback that opens the share dialog from an HtmlShareInfoBean.
                shareMoment();
            }
        });
    }

    /**
     * Switches the header to a full-width video player. The collapsing area gets a 4:3 height, the
     * icons switch to the variant used over video, and app bar offsets and play state drive the
     * icons and the scroll behaviour.
     */
    private void initVideoLayout() {
        ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
        AppBarLayout.LayoutParams linearLayoutParams = (AppBarLayout.LayoutParams) layoutParams;
        linearLayoutParams.width = DensityUtil2.getScreenWidth();
        // The code divides before multiplying, so the height is rounded down to a multiple of 3. A
        // 1080 px wide screen gives 270*3 = 810 px, and a 1081 px screen also gives 810 px.
        linearLayoutParams.height = (linearLayoutParams.width / 4 )*3;
        toolbarLayout.setLayoutParams(linearLayoutParams);

        videoPlayView.setVisibility(View.VISIBLE);
        nineGridLayout.setVisibility(View.GONE);
        // The HD URL is set before resume, so playback starts with this moment's video. The toast
        // below only warns when the network type isn't Wi-Fi; it does not stop playback.
        videoPlayView.setVideoUrl(momentBean.getVideoHdUrl());
        videoPlayView.resume();
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackIconDrawable(getResources().getDrawable(R.drawable.common_nav_back_3));
        titleView.getRightImgMore().setImageResource(R.drawable.common_nav_share_3);
        if (NetworkUtil.getNetworkType(this) != ConnectivityManager.TYPE_WIFI) {
            showToast(getResources().getString(R.string.bbs_video_not_wifi_play));
        }
        // The inline player uses the reduced control UI and is not full screen. Its full-screen
        // control calls onFullScreenChange, which opens a separate player activity.
        videoPlayView.setIsFullControlUi(false);
        videoPlayView.setFullScreen(false);
        videoPlayView.setFullScreenChangeListener(this);

        // An offset of 0 means the app bar is fully expanded. An absolute offset at or past the
        // total scroll range means fully collapsed, and anything in between is intermediate.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // Expanded over the video: the title name is hidden, and the back and share icons
                // use the _3 drawables.
                if (i == 0) {
                    if (collapsingState != CollapsingToolbarLayoutState.EXPANDED) {
                        collapsingState = CollapsingToolbarLayoutState.EXPANDED;
                    }
                    titleView.setNameVisible(false);
                    titleView.setBackIconDrawable(getResources().getDrawable(R.drawable.common_nav_back_3));
                    titleView.getRightImgMore().setImageResource(R.drawable.common_nav_share_3);

                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    // Collapsed: the title name is shown and the _2 icons return, the same ones
                    // initToolbar sets.
                    titleView.setNameVisible(true);
                    titleView.setBackIconDrawable(getResources().getDrawable(R.drawable.common_nav_back_2));
                    titleView.getRightImgMore().setImageResource(R.drawable.common_nav_share_2);
                    if (collapsingState != CollapsingToolbarLayoutState.COLLAPSED) {
                        collapsingState = CollapsingToolbarLayoutState.COLLAPSED;
                    }

                } else {

                    // In the intermediate range only the state field changes. The icons keep
                    // whatever the last expanded or collapsed pass set.
                    if (collapsingState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (collapsingState == CollapsingToolbarLayoutState.COLLAPSED) {

                        }
                        collapsingState = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });

        // While the video plays, the scroll flags are cleared so the header doesn't scroll away.
        // When it stops, SCROLL plus EXIT_UNTIL_COLLAPSED lets the header collapse down to the
        // toolbar again.
        videoPlayView.setPlayListener(new MomentVideoPlayView.PlayStateListener() {
            @Override
            public void onPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
                    layoutParams.setScrollFlags(0);
                    toolbarLayout.setLayoutParams(layoutParams);
                } else {
                    AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
                    layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    toolbarLayout.setLayoutParams(layoutParams);
                }
            }
        });
    }


    /**
     * Image moments keep the toolbar-height header and show the images in the nine-grid. Tapping
     * an image opens the moment browser at that image's position.
     */
    private void initImageLayout() {
        videoPlayView.setVisibility(View.GONE);
        nineGridLayout.setVisibility(View.VISIBLE);
        nineGridLayout.setUrlList(momentBean.getImgUrlList());
        ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
        AppBarLayout.LayoutParams linearLayoutParams = (AppBarLayout.LayoutParams) layoutParams;
        linearLayoutParams.height = (int) getResources().getDimension(R.dimen.app_title_height);
        // Only EXIT_UNTIL_COLLAPSED is set, without SCROLL, so this header does not scroll off.
        linearLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        toolbar.setBackgroundColor(Color.WHITE);
        titleView.setBackIconDrawable(getResources().getDrawable(R.drawable.common_nav_back_2));
        // Status bar padding is added to the content layout only on the image path.
        StatusBarUtil.setStatusBarPadding(mContentLayout);

        nineGridLayout.setImageClickListener((position, imgUrlList) ->
            MomentBrowser.browse(this, momentBean, position, BrowseViewTypeEnum.DYNAMIC));
    }


    /**
     * A zero count hides the label with INVISIBLE, which keeps its space in the layout. The
     * formatted text is set in both cases.
     */
    private void setCountText(int count, TextView textView) {
        if (count == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(NumberUtils.formatCount(count));
    }

    private void shareMoment() {
       mPresenter.shareMoment();
    }

    /**
     * Reads the moment's extra share JSON. For type 2 or 3 it fills and shows the course tag with
     * a link and a summary line; any other type hides the tag and clears the link.
     */
    private void parseShareContent(String json) {
        // Empty or whitespace-only JSON returns early, leaving courseTagUrl and the tag's
        // visibility untouched.
        if (StringUtils.isEmpty(json) || json.trim().length() == 0) {
            return;
        }
        // A parsed payload without data also leaves the tag as it was, since the switch runs only
        // when getData is non-null.
        ShareContentBean shareBean = JSON.parseObject(json, ShareContentBean.class);
        if (shareBean != null && shareBean.getData() != null) {
            ShareContentDetailBean shareContentDetailBean = shareBean.getData();
            StringBuilder stringBuilder = null;
            switch (shareBean.getType()) {
                case 2:
                    // Type 2 appends '&publishUid=' and the author's user id to the given URL. The
                    // summary combines course name and count; for example, course X and count 5
                    // give '完成 X 第 5 次'.
                    courseTagUrl = shareBean.getData().getUrl()+"&publishUid="+momentBean.getUserId();
                    courseTagLayout.setVisibility(View.VISIBLE);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("完成 ").append(shareContentDetailBean.getCourseName()).append(" 第 ").append(shareContentDetailBean.getCount()).append(" 次");
                    break;
                case 3:
                    // Type 3 with train origin 4 appends '?planid=' and the train id; other
                    // origins use the URL as given. The summary is the train name, then finished
                    // and needed days; for example, 3 of 21 gives '完成 name 3/21'.
                    if (shareContentDetailBean.getTrainOrigin() == 4) {
                        courseTagUrl = shareContentDetailBean.getUrl() + "?planid=" + shareContentDetailBean.getTrainId();
                    } else {
                        courseTagUrl = shareContentDetailBean.getUrl();
                    }
                    courseTagLayout.setVisibility(View.VISIBLE);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("完成 ").append(shareContentDetailBean.getTrainName()).append(" ").append(shareContentDetailBean.getFinishDay()).append("/").append(shareContentDetailBean.getNeedTrainDay());
                    break;
                default:
                    courseTagUrl = null;
                    courseTagLayout.setVisibility(View.GONE);
                    break;
            }
            // In the default case the builder stays null, so the hidden tag's text is cleared.
            tvCourseTagLink.setText(stringBuilder);
        }
    }


    /**
     * Reads both intent extras, wires the comment input dialog and the list, starts the detail
     * load and prepares the device-tag animations. The rest of the screen is filled later by
     * showDetailUi.
     */
    private void init() {
        momentId = getIntent().getStringExtra(KEY_DYNAMIC_ID);
        focusCommentId = getIntent().getStringExtra(KEY_COMMENT_ID);

        commentInputDialog = new CommentInputDialog(this);
        commentInputDialog.setInputListener(this);
        // The activity is passed twice here. Its keyBoardShow and keyBoardHide implementations are
        // empty.
        commentInputDialog.setKeyboardListener(this, this);

        // Split touches are turned off so two rows can't take touches at once. Nested scrolling is
        // off so the list moves with the outer NestedScrollView rather than scrolling by itself.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnCommentActionListener(this);

        // Without a moment id, no detail request is sent from here.
        if (StringUtils.isNotEmpty(momentId)) {
            mPresenter.loadMomentDetail(momentId);
        }

        // Load-more asks the presenter for comments of the same moment. The results arrive in
        // showMoreCommentUi.
        loadMoreLayout.setLoadMoreListener(new BBSLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadComments(momentId);
            }
        });

        // The PAG files are loaded from assets up front, but they are only played when
        // showDetailUi finds a matching device tag.
        pagViewCat.setComposition(PAGFile.Load(getAssets(), "pag/bbs/pag_device_tag_cat.pag"));
        pagViewLight.setComposition(PAGFile.Load(getAssets(), "pag/bbs/pag_device_tag_light.pag"));
    }

    /**
     * Opens the detail for a moment without a focused comment.
     */
    public static void to(Context context, String momentId) {
        Intent intent = new Intent(context, MomentsDetailActivity.class);
        intent.putExtra(KEY_DYNAMIC_ID, momentId);
        context.startActivity(intent);
    }

    /**
     * Opens the detail and passes a comment id, which showDetailUi fetches first so it can be
     * pinned at the top of the list.
     */
    public static void to(Context context, String momentId, String commentId) {
        Intent intent = new Intent(context, MomentsDetailActivity.class);
        intent.putExtra(KEY_DYNAMIC_ID, momentId);
        intent.putExtra(KEY_COMMENT_ID, commentId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bbs_moment_detail_activity;
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * Returns the moment id taken from the intent as the contract's moment code.
     */
    @Override
    public String getMomentCode() {
        return momentId;
    }

    @Override
    public void showLoading(boolean showLoading) {
        if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the whole screen from the loaded moment. Type 2 builds the video header and any other
     * type builds the image grid. Comments are then loaded: the single focused comment when an id
     * came in the intent, otherwise the comment list.
     */
    @Override
    public void showDetailUi(MomentBean momentBean) {
        this.momentBean = momentBean;
        // Pairs the module name with the moment code. The later praise and comment tracking calls
        // send these parameters.
        statisticsParams = new String[]{"dynamic", momentBean.getMomentCode()};
        if (momentBean.getType() == 2) {
            isVideoMoment = true;
        } else {
            isVideoMoment = false;
        }
        if (isVideoMoment) {
            initVideoLayout();
        } else {
            initImageLayout();
        }
        if (StringUtils.isNotEmpty(momentBean.getContent())) {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(momentBean.getContent());
        } else {
            mContentTv.setVisibility(View.GONE);
        }
        commentAdapter.setAuthorId(momentBean.getUserId()+"");
        setCountText(momentBean.getCommentCount(), mCommentNumberTv);

        if (StringUtils.isNotEmpty(focusCommentId)) {
            mPresenter.getCommentDetail(focusCommentId);
        } else {
            mPresenter.loadComments(momentId);
        }


        // The creation timestamp is multiplied by 1000L, so it is taken as seconds and turned into
        // milliseconds in long arithmetic. For example, 1,700,000,000 becomes 1,700,000,000,000,
        // which would not fit in an int.
        mCreatTimeTv.setText(DateUtils2.formatMomentTime(momentBean.getCreateTimeStamp() * 1000L));
        mUserHeadLayout.bind(momentBean, 4);

        // Like state is shown without animation here. A getIsPraise value of 1 means liked, the
        // same meaning onClickEvent uses when it toggles.
        mLikeIv.updateLikeState(momentBean.getIsPraise() == 1, false);

        if (StringUtils.isNotEmpty(momentBean.getTopic())) {
            mTopicTv.setVisibility(View.VISIBLE);
            mTopicTv.setText(momentBean.getTopic());
        } else {
            mTopicTv.setVisibility(View.GONE);
        }

        setCountText(momentBean.getPraiseCount(), mLikeNumIv);

        parseShareContent(momentBean.getExtShareContent());

        // A non-empty topic list builds a new wrapping flexbox list; an empty one hides it.
        if (momentBean.getTopicList().size() > 0) {
            showTopicList(momentBean.getTopicList());
        } else {
            mTopicListRcy.setVisibility(View.GONE);
        }

        // The app config's device tag JSON is parsed on each detail load. It is then scanned for
        // the entry whose key equals the moment's device tag type.
        if (momentBean.checkIsDeviceTag()) {
            List<DeviceTagBean> deviceTagBeans = JSON.parseArray(ServiceRegistry.getInstance().getAppConfig().getDeviceTagJson(), DeviceTagBean.class);;
            if ((deviceTagBeans != null) &&(deviceTagBeans.size() > 0)) {
                for (DeviceTagBean deviceTagBean:deviceTagBeans) {
                    // A match shows the tag, schedules both PAG animations after 2000 ms, and
                    // binds the image, name and link URL.
                    if (deviceTagBean.getKey() == momentBean.getDeviceTagType()) {
                        deviceTagLayout.setVisibility(View.VISIBLE);
                        // The delayed play checks each PAG view for null before playing it,
                        // because it runs on a timer after the detail arrives.
                        ActivityStack.getInstance().runDelayed(() -> {
                            if (pagViewCat != null){
                                pagViewCat.play();
                            }
                            if (pagViewLight != null){
                                pagViewLight.play();
                            }
                        }, 2000);

                        deviceTagImg.setImageUrl(deviceTagBean.getImgUrl());
                        deviceTagNameTv.setText(deviceTagBean.getName());

                        deviceTagLayout.setOnClickListener(v -> {
                            DensityUtil2.openUrl(this,deviceTagBean.getLinkUrl(),0);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        // The scan stops at the first matching entry, so entries after it are
                        // never looked at, even ones with the same key.
                        break;
                    } else {

                        // Each non-matching entry before a match hides the tag, so the tag ends
                        // hidden if nothing matches. When checkIsDeviceTag is false, the tag's
                        // visibility is not touched here.
                        deviceTagLayout.setVisibility(View.GONE);

                    }
                }
            } else {

                deviceTagLayout.setVisibility(View.GONE);

            }
        }
    }


    /**
     * Menu for the user's own comment, offering reply and delete. Nothing opens while another menu
     * or the input dialog is already showing, which keeps the two from stacking.
     */
    private void showCommentMenu(View view, CommentBean commentBean) {
        if (menuDialog!= null && menuDialog.isShowing()  || commentInputDialog.isShowing()) {
            return;
        }
        menuDialog = new BottomListDialog(this);
        // Reply dismisses the menu before opening the input, because showCommentInput returns
        // early while the menu is still showing.
        menuDialog.addItem(getResources().getString(R.string.bbs_reply), 0, (dialog, which) -> {
            dialog.dismiss();
            showCommentInput(new CommentInputDialog.ReplyTarget(commentBean.getAvatarUrl(),
                commentBean.getNickname(), commentBean.getComment(), commentBean.getSex()), commentBean);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).addItem(getResources().getString(R.string.delete), 0, (dialog, which) -> {
            showDeleteDialog(commentBean);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // Showing is skipped while the activity is finishing.
        if (!isFinishing()) {
            menuDialog.show();
        }
    }

    /**
     * replyObj decides the target when the text is sent: a MomentBean comments on the moment, and
     * a CommentBean replies to that comment. The saved draft is offered again.
     */
    private void showCommentInput(CommentInputDialog.ReplyTarget replyTarget, Object replyObj) {
        if (menuDialog!= null && menuDialog.isShowing()  || commentInputDialog.isShowing()) {
            return;
        }
        commentInputDialog.showInput(replyTarget, replyObj, lastInputTemp);
    }

    /**
     * Asks for confirmation before calling deleteComment. The list and the count change only when
     * delectCommentSucc is called.
     */
    private void showDeleteDialog(CommentBean commentBean) {
        ConfirmDialog deleteDialog = new ConfirmDialog(this,
            getString(R.string.course_delect_dialog_title),
            getString(R.string.bbs_comment_delect_dialog_mes));
        deleteDialog.setPositiveButton(getString(R.string.sure), (dialog, which) -> {
            mPresenter.deleteComment(commentBean);
            deleteDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            deleteDialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!isFinishing()) {
            deleteDialog.show();
        }
    }

    /**
     * Keyboard callbacks from the input box; nothing on this screen reacts to them.
     */
    @Override
    public void keyBoardShow(int margin) {
    }

    @Override
    public void keyBoardHide(int margin) {
    }

    /**
     * Receives a batch of comments. A loadType of 1 replaces the list and decides whether more
     * remain; any other value appends and leaves load-more available.
     */
    @Override
    public void showMoreCommentUi(List<CommentBean> commentBeans, int totalSize, int loadType) {
        if (recyclerView.getVisibility() == View.GONE) {
            mNoCommentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        commentAdapter.setAuthorId(momentBean.getUserId() + "");

        // 指定的评论先从列表中移除，刷新时再插入到列表顶部
        CommentBean fastComment = mPresenter.getFastComment();
        // The focused comment is matched by id, and only its first occurrence in this batch is
        // removed, so it isn't shown twice when it is also at the top. This removal runs for every
        // load type.
        if (fastComment != null) {
            for (int i = 0; i < commentBeans.size(); i++) {
                if (fastComment.getId().equals(commentBeans.get(i).getId())) {
                    commentBeans.remove(i);
                    break;
                }
            }
        }
        if (loadType == 1) {
            if (fastComment != null) {
                // On a replacing load, the focused comment goes to index 0. After 500 ms the outer
                // scroll view is moved toward the list, and row 0 is redrawn with
                // CommentItemAnimator.
                commentBeans.add(0, fastComment);
                if (fastComment != null) {

                    refreshScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The runnable fires later, so it returns if the list field is null by
                            // then.
                            if (recyclerView == null) {
                                return;
                            }
                            int[] location = new int[2];
                            recyclerView.getLocationOnScreen(location);
                            // The target is the list's on-screen y position minus 100 dp.
                            refreshScrollView.I(0, location[1] - DensityUtil2.dip2px(100));

                            // The custom animator is set only for the change of row 0 and replaced
                            // by DefaultItemAnimator 400 ms later, so later list changes use the
                            // default animation.
                            CommentItemAnimator itemAnimator = new CommentItemAnimator();
                            recyclerView.setItemAnimator(itemAnimator);

                            commentAdapter.notifyItemChanged(0);
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (recyclerView == null) {
                                        return;
                                    }
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                }
                            },400);
                        }
                    }, 500L);

                }
            }
            commentAdapter.setDatas(commentBeans);
            // Counts the loaded items as top-level comments plus their sub-comment totals and
            // compares the result with totalSize. For example, 10 comments carrying 3 and 2
            // replies give 15; if totalSize is 15 the footer hides, and any other total keeps it
            // ready to load more.
            int loadCommentSize = commentBeans.size();
            for (CommentBean commentBean:commentBeans) {
                 loadCommentSize += commentBean.getTotalSubComment();
            }
            if (totalSize == loadCommentSize) {
                showLoadMoreStatu(BBSLoadingLayout.LoadStatus.HIDE);
            } else {
                showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNORMAL);
            }
        } else {
            // Appended batches always leave load-more in the normal state.
            showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNORMAL);
            commentAdapter.addDatas(commentBeans);
        }
    }

    /**
     * The footer is made visible for every status, HIDE included, and the status is then passed to
     * it.
     */
    @Override
    public void showLoadMoreStatu(BBSLoadingLayout.LoadStatus status) {
        loadMoreLayout.setVisibility(View.VISIBLE);
        loadMoreLayout.setStatus(status);
    }

    /**
     * Called by the input dialog on send. A MomentBean target posts a top-level comment and a
     * CommentBean target posts a reply. Any other non-null object sends nothing, yet the draft is
     * still cleared and the dialog reset.
     */
    @Override
    public void onSendCommend(String commendMsg, Object replyObj) {
        if (replyObj == null) {
            //回复对象为空
            return;
        }
        if (replyObj instanceof MomentBean) {
            mPresenter.sendComment(momentId, null, commendMsg);
        } else if (replyObj instanceof CommentBean) {
            mPresenter.sendComment(momentId, (CommentBean) replyObj, commendMsg);
        }
        // Clearing the draft here means the next showCommentInput opens with no saved text.
        lastInputTemp = null;
        commentInputDialog.reset(true, momentBean);
    }

    @Override
    public void onLastInputTemp(String lastInputTemp) {
        this.lastInputTemp = lastInputTemp;
    }

    @Override
    public MomentsDetailContract.MomentsDetailContractPresenter createPresenter() {
        return new MomentsDetailPresenter(this);
    }

    /**
     * Opens the share dialog with title, icon, link and texts from the given share info. The
     * tracking module uses id 29, the label 动态 and the moment id, or an empty string when the id
     * is null.
     */
    @Override
    public void showShareParam(HtmlShareInfoBean htmlShareInfoBean) {
        Timber.e("====分享动态 " + htmlShareInfoBean.getShareUrl());
        ShareModuleBean moduleBean = new ShareModuleBean(29,"动态",
            StringUtils.defaultIfNull(momentId,""));

        YMShareConfig shareConfig = new YMShareConfig.Builder(this, 1,
            moduleBean,ShareCategoryEnum.WEB)
            .withShareTitle(htmlShareInfoBean.getShareTitle())
            .withImageUrl(htmlShareInfoBean.getShareIcon())
            .withJumpUrl(htmlShareInfoBean.getShareUrl())
            .withShareDescription(htmlShareInfoBean.getShareContent())
            .withShareDescriptionInSina(htmlShareInfoBean.getShareSinaText())
            .build();
        new ShareDialog(this, getSupportFragmentManager(), shareConfig).share();
    }

    /**
     * Toggles the blocking load dialog, passing false to showLoadDialog. This is separate from
     * showLoading, which toggles the in-layout loading view.
     */
    @Override
    public void showLoadingDialog(boolean isLoading) {
        if (isLoading) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void toUser(String userId) {
        PersonalHomeActivity.goActivity(this, userId);
    }

    /**
     * Sets the zan anim flag on the comment and refreshes its row at position.
     */
    @Override
    public void zanCommentSucc(CommentBean commentBean, int position) {
        commentBean.setZanAnim(true);
        commentAdapter.updateComment(commentBean, position);
    }

    /**
     * Applies a finished like or unlike: the heart animates, the local praise count moves by one,
     * and the change is posted on EventBus and tracked. For example, 7 likes with isPraise 1 give
     * 8, and with isPraise 0 give 6.
     */
    @Override
    public void zanOrCancelSucc(int isPraise) {
        boolean zan = isPraise == 1;
        mLikeIv.updateLikeState(zan, true);
        int likeNum = momentBean.getPraiseCount();
        if (zan) {
            likeNum = likeNum + 1;
        }else{
            likeNum = likeNum -1;
        }
        momentBean.setIsPraise(isPraise);
        momentBean.setPraiseCount(likeNum);
        // The event carries the bean after both its praise fields are updated.
        EventBus.getDefault().post(new CommunityEvent.PraiseChangedEvent(momentBean,this));
        setCountText(likeNum, mLikeNumIv);

        // Tracking is skipped until showDetailUi has built the parameters.
        if (statisticsParams == null) {
            return;
        }
        if (isPraise == 1) {
            SensorsTracker.getInstance().trackPraise(momentBean.getUserId(), statisticsParams);
        } else {
            SensorsTracker.getInstance().trackCancelPraise(momentBean.getUserId(), statisticsParams);
        }
    }

    /**
     * A new adapter and layout manager are created on each call. The flexbox wraps topics into
     * rows from the start, and horizontal scrolling is disabled.
     */
    private void showTopicList(ArrayList<TopicBean> topicList) {
        mTopicListRcy.setVisibility(View.VISIBLE);
        topicAdapter = new SelectedTopicAdapter();
        topicAdapter.setShowType(1024);
        topicLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        topicLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mTopicListRcy.setLayoutManager(topicLayoutManager);
        mTopicListRcy.setAdapter(topicAdapter);
        topicAdapter.setTopics(topicList);
    }

    /**
     * The error dialog can't be dismissed by touching outside, so the user must press confirm.
     * With finishActivity true, that press also closes the screen.
     */
    @Override
    public void showErroDialog(String erroStr,boolean finishActivity) {
        ConfirmDialog deleteDialog = new ConfirmDialog(this, erroStr);
        deleteDialog.setTouchOutsideCancelable(false).setPositiveButton(getString(R.string.sure), (dialog, which) -> {
            dialog.dismiss();
            if (finishActivity) {
                finish();
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!isFinishing()) {
            deleteDialog.show();
        }
    }

    /**
     * Applies a posted comment. The list is shown if it was hidden, and the comment goes through
     * addHotComment or addComment depending on isHotCommend. The local count then grows by one and
     * is posted, and the comment is tracked.
     */
    @Override
    public void commendSucc(CommentBean commentBean, boolean isHotCommend) {
        if (recyclerView.getVisibility() == View.GONE) {
            mNoCommentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        showToast(getString(R.string.bbs_comment_succ));
        if (isHotCommend) {
            commentAdapter.addHotComment(commentBean);
        } else {
            commentAdapter.addComment(commentBean);
        }
        // Only one is added for the new comment, even when it is a reply; for example, 12 becomes
        // 13.
        momentBean.setCommentCount(momentBean.getCommentCount()+1);
        EventBus.getDefault().post(new CommunityEvent.CommentCountChangedEvent(momentId, momentBean.getCommentCount()));
        setCountText(momentBean.getCommentCount(), mCommentNumberTv);

        if (statisticsParams == null) {
            return;
        }
        SensorsTracker.getInstance().trackComment(momentBean.getUserId(), statisticsParams);
    }

    /**
     * Hides both the list and its load-more footer behind the empty placeholder.
     */
    @Override
    public void showNoComment() {
        mNoCommentLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);
    }

    /**
     * Removes a deleted comment and takes it and its replies off the local count. With 20 comments
     * and a deleted comment holding 4 replies, the new count is 20 - 4 - 1 = 15. An emptied
     * adapter switches to the placeholder.
     */
    @Override
    public void delectCommentSucc(CommentBean commentBean) {
        commentAdapter.removeComment(commentBean);
        int commentNum =  (momentBean.getCommentCount() - commentBean.getTotalSubComment()) -1;
        momentBean.setCommentCount(commentNum);
        EventBus.getDefault().post(new CommunityEvent.CommentCountChangedEvent(momentId, commentNum));
        setCountText(commentNum, mCommentNumberTv);
        if (commentAdapter.getItemCount() == 0) {
            showNoComment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("wenny onActivityResult " + requestCode + " " + resultCode);
        // For request code 2 with result code 1, the inline player of a video moment seeks to the
        // timeMs extra. getLongExtra falls back to the player's current position if that extra is
        // absent.
        if (requestCode == 2 && resultCode == 1) {

            if (isVideoMoment) {
                // 从全屏播放返回，续上播放进度
                if (videoPlayView != null) {
                    long time = data.getLongExtra("timeMs", videoPlayView.getTimelineMs());
                    videoPlayView.seekTo(time);
                }
            }
        }
    }

    /**
     * Handles the bound bottom-bar views: input opens a comment on the moment, more delegates to
     * CommunityPageKeys, like toggles the praise, and the course tag opens its link. The same
     * click throttle and visitor check as the share icon run first for every id.
     */
    @OnClick({R.id.course_tag_layout, R.id.ll_like_layout, R.id.input_tv, R.id.iv_more})
    public void onClickEvent(View view) {
        if (!ClickUtils.canClick(view.getId())) {
            return;
        }
        if (UserManager.getInstance().getUser().getUserId() == 199999999){
            new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onContinue(View v) {

                }
            }.intercept(null);
            return;
        }
        switch (view.getId()) {
            case R.id.input_tv:
                showCommentInput(null, momentBean);
                break;
            case R.id.iv_more:
                CommunityPageKeys.showMomentMore(momentBean);
                break;
            case R.id.ll_like_layout:
                if (momentBean == null) {
                    return;
                }
                // The request sends the opposite of the current state: 0 becomes 1 and anything
                // else becomes 0. The local state changes only in zanOrCancelSucc.
                int isPraise = momentBean.getIsPraise() == 0 ? 1 : 0;
                mPresenter.zanMoment(momentId, isPraise);
                break;
            case R.id.course_tag_layout:
                // An empty link, as left by a moment without a course tag, does nothing.
                if (StringUtils.isEmpty(courseTagUrl)) {
                    return;
                }
                LinkUtils.openLink(courseTagUrl);
                break;
            default:
                break;
        }
    }


    /**
     * When the comment's user id string equals the current user's id, the tap opens the reply and
     * delete menu. Any other tap goes straight to the reply input for that comment.
     */
    @Override
    public void onComment(View view, CommentBean commentBean) {
        if (commentBean!= null && StringUtils.isNotEmpty(commentBean.getUserId()) && commentBean.getUserId().equals(UserManager.getInstance().getUserId() + "")) {
            showCommentMenu(view, commentBean);
        } else {
            showCommentInput(new CommentInputDialog.ReplyTarget(commentBean.getAvatarUrl(), commentBean.getNickname(), commentBean.getComment(), commentBean.getSex()), commentBean);
        }
    }

    /**
     * Passes the row position through, so zanCommentSucc can update the same row.
     */
    @Override
    public void zanComment(CommentBean commentBean, int position) {
        mPresenter.zanComment(commentBean, position);
    }


    /**
     * Closes this screen when a deleted-moment event carries this moment's code.
     */
    @Subscribe
    public void onDelectMomentEvent(CommunityEvent.DynamicsDeletedEvent event) {
        if (momentId.equals(event.getMomentCode())) {
            finish();
        }
    }

    /**
     * Syncs a comment changed elsewhere, such as its reply total. Comments not found in the
     * adapter are ignored.
     */
    @Subscribe
    public void onCommentChangeEvent(CommunityEvent.CommentChangedEvent event) {
        CommentBean commentBean = event.getCommentBean();
        if (commentBean == null || (commentAdapter == null && isFinishing())) {
            return;
        }

        int index = commentAdapter.findPosition(commentBean.getId());
        if (index == -1) {
            return;
        }
        CommentBean oldBean = commentAdapter.getDatas().get(index);
        // The moment's count moves by the change in the comment's reply total. An old total of 2
        // and a new total of 5 give +3, so 12 becomes 15; fewer replies lower it the same way.
        int subCommentCount = commentBean.getTotalSubComment() - oldBean.getTotalSubComment();
        int commentCount = momentBean.getCommentCount() + subCommentCount;
        momentBean.setCommentCount(commentCount);
        EventBus.getDefault().post(new CommunityEvent.CommentCountChangedEvent(momentId, commentCount));
        commentAdapter.updateComment(commentBean, index);
        setCountText(commentCount, mCommentNumberTv);
    }

    /**
     * Opens the comment's own detail screen with the current page and the moment id.
     */
    @Override
    public void moreComment(CommentBean commentBean, String currentPage) {
        CommentDetailActivity.startActivity(this, commentBean, currentPage, momentId, 1);
    }

    /**
     * The player is paused with the activity; for image moments no player call is made.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isVideoMoment) {
            videoPlayView.pause();
        }
    }

    /**
     * The player resumes with play when the activity returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVideoMoment) {
            videoPlayView.play();
        }
    }

    /**
     * Releases the player, unregisters from EventBus and closes any menu or input dialog still
     * showing, so neither is left attached to a destroyed window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isVideoMoment) {
            videoPlayView.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (menuDialog!= null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        if (commentInputDialog != null && commentInputDialog.isShowing()) {
            commentInputDialog.dismiss();
        }
    }


    /**
     * Ignores isFullscreen and always opens the full-screen player activity with the HD URL and
     * the inline player's current position.
     */
    @Override
    public void onFullScreenChange(boolean isFullscreen) {
        MomentsVideoPlayActivity.to(MomentsDetailActivity.this, momentBean.getVideoHdUrl(), videoPlayView.getTimelineMs());
    }
}
