/*
 * Binds one video moment into a feed row and reacts to player callbacks by switching the play view
 * between loading, playing, stopped and error states. The constructor looks up the row's views,
 * registers the holder as a main-thread media player listener, and sets up the expandable text and
 * the wrapping topic list. bind then fills these views from the item's MomentBean and replaces
 * every click listener, so each one acts on the moment just bound. Per-bind state lives in
 * shareUrl and trackParams, which listeners read at click time. Likes, the menu and comment taps
 * are debounced per view id and blocked for the visitor user id.
 */
package app.community.moment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.volokh.danylo.video_player_manager.ui.MediaPlayerWrapper;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.DeviceTagBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.view.BBSVideoPlayView;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentBean;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentDetailBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.lib.application.BaseApplication;

import community.topic.TopicListAdapter;

import app.util2.ClickInterceptListener;
import app.logging.FileLogger;
import app.crash.CrashReporter;
import app.locator.ProfileLocator;
import app.link.LinkRouter;
import app.registry.ServiceRegistry;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import analytics2.SensorsTracker;
import report.ReportSink;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.video.BaseVideoItem;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGView;

public class DynamicVideoHolder extends BaseVideoHolder implements MediaPlayerWrapper.MainThreadMediaPlayerListener {

    public static final String TAG = "DynamicVideoHolder";
    public final TopicListAdapter topicAdapter;
    public final FlexboxLayoutManager flexLayoutManager;
    /**
     * Used only by the like button to toggle praise on a moment.
     */
    public final CommunityRepository playHelper;
    public final ConstraintLayout courseTagLayout;
    public final TextView courseTagLink;
    /**
     * Target of the share tag's click listener; rewritten by bindShareContent for share types 2
     * and 3, and set to null for other types.
     */
    public String shareUrl;
    public BBSVideoPlayView playerView;
    public CardView videoCard;
    public ExpandableTextView contentText;
    public MomentUserLayout userInfoLayout;
    public ZanAnimView likeView;
    public TextView likeCountText;
    public TextView commentCountText;
    public final ImageView commentIcon;
    public final RecyclerView topicRecycler;
    public ImageView moreIcon;
    public TextView topicText;
    /**
     * Page name sent with detail-click and exposure events; it stays empty until setPageSource is
     * called, and bind passes it to reportTracking.
     */
    public String pageSource = "";
    public final Context context;
    public final TextView deviceTagName;
    public final ImageDraweeView deviceImage;
    public final PAGView catPag;
    public final PAGView lightPag;
    public final ConstraintLayout deviceTagLayout;
    /**
     * Rebuilt on each bind from the moment code and sent with like and unlike events.
     */
    public String[] trackParams;


    public DynamicVideoHolder(@NonNull View itemView) {
        super(itemView);

        context = itemView.getContext();

        //======智能设备关联动态start
        deviceTagLayout = itemView.findViewById(R.id.deviceTagLayout);
        deviceTagName = itemView.findViewById(R.id.deviceTagNameTv);
        deviceImage = itemView.findViewById(R.id.deviceImg);
        catPag = itemView.findViewById(R.id.pagViewCat);
        lightPag = itemView.findViewById(R.id.pagViewLight);

        //======智能设备关联动态end

        //支持居左到达顶端
        flexLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            // Topic chips wrap into new rows and the list never scrolls sideways, so every chip
            // stays laid out from the left edge.
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        playerView = itemView.findViewById(R.id.playerView);
        videoCard = itemView.findViewById(R.id.video_card);
        contentText = itemView.findViewById(R.id.tv_content);
        userInfoLayout = itemView.findViewById(R.id.user_info_layout);
        likeView = itemView.findViewById(R.id.iv_like);
        likeCountText = itemView.findViewById(R.id.tv_like_num);
        commentCountText = itemView.findViewById(R.id.tv_comment_num);
        commentIcon = itemView.findViewById(R.id.iv_comment);
        topicRecycler = itemView.findViewById(R.id.rcy_topic_list);
        moreIcon = itemView.findViewById(R.id.iv_more);
        topicText = itemView.findViewById(R.id.tv_topic);
        courseTagLayout = itemView.findViewById(R.id.course_tag_layout);
        courseTagLink = itemView.findViewById(R.id.tv_course_tag_link);

        // Registered once per holder, not per bind; every main-thread player event for this view's
        // player drives the on* callbacks below.
        playerView.getVideoPlayerView().addMediaPlayerListener(this);
        // The text width is the screen width minus 16dp on each side; on a 1080px screen at
        // density 3 this gives 1080 - 96 = 984 px.
        contentText.initWidth(DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dip2px(BaseApplication.mContext, 16 * 2));
        contentText.setCloseInNewLine(true);
        // Long content collapses to three lines, with the look-all suffix drawn in the theme blue.
        contentText.setMaxLines(3);
        contentText.setOpenSuffix(context.getResources().getString(R.string.bbs_look_all));
        contentText.setOpenSuffixColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));
        contentText.setCloseSuffixColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));

        //网络请求
        playHelper = new CommunityRepository();

        topicRecycler.setLayoutManager(flexLayoutManager);
        topicAdapter = new TopicListAdapter();
        topicAdapter.setDisplayMode(1024);
        topicRecycler.setAdapter(topicAdapter);

    }

    /**
     * 打开动态
     *
     * @param context
     * @param momentCode
     */
    private void openDetail(Context context, String momentCode) {
        // Sends a detail-click event with the moment code and pageSource, then opens the detail
        // screen; openMomentIfAllowed opens the same screen without this event.
        SensorsTracker.getInstance().trackClickDynamicDetail(new String[]{"dynamic", momentCode, pageSource});
        MomentsDetailActivity.to(context, momentCode);
    }

    private void bindTopics(ArrayList<TopicBean> topicList) {
        // Replaces the adapter's list with the moment's topics on each bind.
        topicAdapter.setList(topicList);
    }

    /**
     * @param content   分享数据
     * @param publisher 发布人id
     */
    private void bindShareContent(String content, int publisher) {

        // Null, empty or whitespace-only content hides the share tag and returns, leaving shareUrl
        // as the previous bind set it.
        if (StringUtil.isNullOrEmpty(content) || content.trim().length() == 0) {
            courseTagLayout.setVisibility(View.GONE);
            return;
        }
        ShareContentBean shareContentBean;
        try {
            // Malformed JSON makes the parser throw a RuntimeException, which is caught here.
            shareContentBean = JSON.parseObject(content, ShareContentBean.class);
        } catch (RuntimeException e) {
            shareContentBean = null;
        }

        // A parse that fails or gives no bean or no data hides the tag in the same way.
        if (shareContentBean == null || shareContentBean.getData() == null) {
            courseTagLayout.setVisibility(View.GONE);
            return;
        }

        ShareContentDetailBean shareData = shareContentBean.getData();

        StringBuilder shareText = null;
        // The share type picks both the target URL and the label; only types 2 and 3 show the tag.
        switch (shareContentBean.getType()) {
            case 2:
                // The publisher id is appended as an extra query parameter, so url "u?id=5" with
                // publisher 42 gives "u?id=5&publishUid=42"; the url is expected to already carry
                // a query.
                shareUrl = shareContentBean.getData().getUrl() + "&publishUid=" + publisher;
                courseTagLayout.setVisibility(View.VISIBLE);
                shareText = new StringBuilder();
                shareText.append("完成 ").append(shareData.getCourseName()).append(" 第 ")
                        .append(shareData.getCount()).append(" 次");
                break;
            case 3:
                // Train origin 4 adds the train id as planid, so url "u" with train id 9 gives
                // "u?planid=9"; any other origin uses the url unchanged.
                if (shareData.getTrainOrigin() == 4) {
                    shareUrl = shareData.getUrl() + "?planid=" + shareData.getTrainId();
                } else {
                    shareUrl = shareData.getUrl();
                }
                courseTagLayout.setVisibility(View.VISIBLE);
                shareText = new StringBuilder();
                // The finish and needed days form a progress value such as 3/7.
                shareText.append("完成 ").append(shareData.getTrainName()).append(" ").append(shareData.getFinishDay()).append("/").append(shareData.getNeedTrainDay());
                break;
            default:
                // Unknown types clear shareUrl, so the click listener below only tracks the click,
                // and shareText stays null, which empties the link text.
                shareUrl = null;
                courseTagLayout.setVisibility(View.GONE);
                break;
        }

        courseTagLink.setText(shareText);
        // A new listener is set on each bind, and it reads the shareUrl field at click time rather
        // than a value captured now.
        courseTagLayout.setOnClickListener(v -> {
            if (StringUtil.isNullOrEmpty(shareUrl)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The share URL is handed to reportEvent on the locator resolved for the default sink;
            // click tracking runs on both paths.
            ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(shareUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //统计埋点
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Prepared is not yet playing, so the loading UI stays up until a size change or a start
     * switches to the playing UI.
     */
    @Override  //播放状态回调
    public void onVideoPreparedMainThread() {
        FileLogger.debug(TAG, "准备播放 onVideoPreparedMainThread");
        playerView.showLoadingUi();

    }

    /**
     * A size change switches to the playing UI, the same as onVideoStartMainThread.
     */
    @Override  //播放状态回调
    public void onVideoSizeChangedMainThread(int width, int height) {

        FileLogger.debug(TAG, "onVideoSizeChangedMainThread i=  " + width + " i1 = " + height);

        //显示播放界面，隐藏loading
        playerView.showPlayingUi();

    }

    /**
     * Any error, whatever what and extra hold, shows the error UI; only extra is logged.
     */
    @Override
    public void onErrorMainThread(int what, int extra) {

        FileLogger.debug(TAG, "moments onErrorMainThread" + extra + ": - 1004");

        playerView.showErrorUi();

    }

    @Override
    public void onVideoDownloadingMainThread() {

        FileLogger.debug(TAG, " onVideoDownloadingMainThread");

        playerView.showLoadingUi();
    }

    /**
     * Buffering progress is only logged, and the UI is left as it is.
     */
    @Override
    public void onBufferingUpdateMainThread(int percentsBufferred) {

        FileLogger.debug(TAG, " onBufferingUpdateMainThread");

    }

    /**
     * Completion is only logged, so the view keeps whatever state it last showed.
     */
    @Override
    public void onVideoCompletionMainThread() {
        FileLogger.debug(TAG, "播放完成 onVideoCompletionMainThread");

    }

    /**
     * DynamicVideoItem.stopPlayback also shows the stop UI directly after it stops the manager.
     */
    @Override
    public void onVideoStoppedMainThread() {
        FileLogger.debug(TAG, "暂停 onVideoStoppedMainThread");

        playerView.showStopUi();

    }

    @Override
    public void onVideoStartMainThread() {
        FileLogger.debug(TAG, " 开始播放 onVideoStartMainThread");

        //显示播放界面，隐藏loading
        playerView.showPlayingUi();

    }

    /**
     * Overrides the base null, so DynamicVideoBaseItem.setActive and DynamicVideoItem.bindView can
     * reach the player.
     */
    @Override
    public BBSVideoPlayView getPlayView() {
        return playerView;
    }

    /**
     * Does nothing when the item or its data is null, leaving the recycled views showing the
     * previous moment. The data is cast to MomentBean, so the item must carry that type.
     */
    public void bind(int position, RecyclerView.Adapter adapter, BaseVideoItem baseVideoItem, DynamicVideoItem item) {
        if (item != null && item.getData() != null) {

            // Exposure and topic-show events are sent each time bind runs.
            item.reportTracking(pageSource);

            MomentBean moment = (MomentBean) item.getData();
            trackParams = new String[]{"dynamic", moment.getMomentCode()};

            // Errors from setting the expandable text are logged and reported, but they do not
            // stop the rest of the binding.
            try {
                if (StringUtil.hasValue(moment.getContent())) {
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setOriginalText(moment.getContent());
                } else {
                    contentText.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                FileLogger.logError(" 动态内容 video  " + e.getMessage());
                CrashReporter.Companion.reportCaughtException(e);
            }

            // The manager is set on the play view before the cover is bound.
            playerView.setVideoPlayerManager(baseVideoItem);
            playerView.bindCover(moment.getVideoHdUrl(), moment.getVideoImgUrl());

            // The adapter is stored as the layout's tag before bind is called on it.
            userInfoLayout.setTag(adapter);
            userInfoLayout.bind(moment, item.getPosition());

            // A zero count shows the like label instead of "0", and any other count goes through
            // formatCountShort; comment counts follow the same rule below.
            if (moment.getPraiseCount() == 0) {
                likeCountText.setText(context.getResources().getString(R.string.bbs_like));
            } else {
                likeCountText.setText(NumberUtils.formatCountShort(moment.getPraiseCount()));
            }

            if (moment.getCommentCount() == 0) {
                commentCountText.setText(context.getResources().getString(R.string.sign_detail_comment));
            } else {
                commentCountText.setText(NumberUtils.formatCountShort(moment.getCommentCount()));
            }

            if (StringUtil.hasValue(moment.getTopic())) {
                topicText.setVisibility(View.VISIBLE);
                topicText.setText(moment.getTopic());
            } else {
                topicText.setVisibility(View.GONE);
            }

            // The comment icon and the comment count both open the detail through
            // openMomentIfAllowed, which has its own debounce and visitor check; click tracking
            // runs even when that method returns early.
            commentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openMomentIfAllowed(v, moment);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            commentCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openMomentIfAllowed(v, moment);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The like state is drawn from isPraise == 1 before the listener is attached.
            likeView.showLikeState(moment.getIsPraise() == 1, false);

            //点赞
            likeView.setOnClickListener(v -> {
                //防止多次点击，用v.getId()
                if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    // A tap inside the debounce window for this view id is dropped but still
                    // tracked.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // 游客账号
                if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                    // For the visitor id, the interceptor built with LOGIN_CONFIRM_INTERCEPT is
                    // invoked with a null view; its onValidClick is empty, so this path only runs
                    // the interceptor and returns without a praise request.
                    new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onValidClick(View view) {
                        }
                    }.onClick(null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The branch below reads isPraise after this call, so whether a like or an unlike
                // event is sent depends on the value the moment holds once toggleMomentPraise
                // returns.
                playHelper.toggleMomentPraise(adapter, moment, likeView, likeCountText);

                //点赞
                if (moment.getIsPraise() == 1) {
                    SensorsTracker.getInstance().trackThumbsUpDynamic(moment.getUserId(), trackParams);
                } else {
                    SensorsTracker.getInstance().trackCancelDynamic(moment.getUserId(), trackParams);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Row taps and content taps go through the same debounce before openDetail.
            itemView.setOnClickListener(v -> {
                if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                openDetail(context, moment.getMomentCode());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            contentText.setOnClickListener(v -> {
                if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                openDetail(context, moment.getMomentCode());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Both the expand and the collapse callbacks open the detail screen, without the
            // debounce the tap listeners use.
            contentText.setOpenAndCloseCallback(new ExpandableTextView.OpenAndCloseCallback() {
                @Override
                public void onOpen() {
                    openDetail(context, moment.getMomentCode());
                }

                @Override
                public void onClose() {
                    openDetail(context, moment.getMomentCode());
                }
            });

            // The menu uses the same debounce and visitor gate as the like button before
            // showMomentMenu runs.
            moreIcon.setOnClickListener(v -> {

                if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                    new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                        @Override
                        public void onValidClick(View view) {
                        }
                    }.onClick(null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                MomentHelper.showMomentMenu(moment);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The share tag's visibility depends only on the share content, independent of the
            // listeners set above.
            bindShareContent(moment.getExtShareContent(), moment.getUserId());

            // Topics are hidden for an item at position 10 even when the moment has some.
            if (moment.getTopicList().size() > 0 && item.getPosition() != 10) {
                topicRecycler.setVisibility(View.VISIBLE);
                bindTopics(moment.getTopicList());
            } else {
                topicRecycler.setVisibility(View.GONE);
            }

            //=======智能设备关联动态 start
            if (moment.checkIsDeviceTag() && item.getPosition() != 2 && item.getPosition() != 0 && item.getPosition() != 3) {

                // Reached only when checkIsDeviceTag holds and the item position is not 0, 2 or 3.
                // The tag list is parsed from the app config key on every bind.
                List<DeviceTagBean> list = JSON.parseArray(ServiceRegistry.getInstance().getAppConfig().getKey(), DeviceTagBean.class);

                if (list != null && list.size() > 0) {
                    // Each non-matching entry hides the layout, and the first entry whose key
                    // equals the moment's device tag type shows it and ends the loop. With keys
                    // [1, 5] and tag type 5, the layout is hidden on 1 and shown on 5; with no
                    // match it stays hidden.
                    for (DeviceTagBean bean : list) {
                        if (bean.getKey() == moment.getDeviceTagType()) {
                            deviceTagLayout.setVisibility(View.VISIBLE);
                            // Both PAG animations are posted to start after a delay of 2000, once
                            // for each bind that finds a match.
                            ActivityStack.getInstance().postDelayed(() -> {
                                if (catPag != null) {
                                    // 播放pag动效
                                    catPag.play();
                                }
                                if (lightPag != null) {
                                    // 播放pag动效
                                    lightPag.play();
                                }
                            }, 2000);
                            // The image is loaded at 13dp converted to pixels.
                            deviceImage.loadImageResized(bean.getImgUrl(), DensityUtils.dip2px(context, 13));
                            deviceTagName.setText(bean.getName());
                            // Tapping the tag opens the matched entry's link URL.
                            deviceTagLayout.setOnClickListener(v -> {
                                LinkRouter.INSTANCE.openUrl(context, bean.getLinkUrl(), 0);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });

                            break;
                        } else {
                            deviceTagLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    deviceTagLayout.setVisibility(View.GONE);
                }
            } else {
                deviceTagLayout.setVisibility(View.GONE);
            }
            //=======智能设备关联动态 end
        }
    }

    /**
     * Debounces by view id with 1500 instead of the default window, blocks the visitor id with the
     * login interceptor, and then opens the detail screen. Unlike openDetail, it sends no
     * detail-click event, and callers track the click themselves.
     */
    public final void openMomentIfAllowed(View v, MomentBean moment) {

        if (!TouchAreaHelper.tryAcquire(v.getId(), 1500)) {
            return;
        }

        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
            new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View view) {
                }
            }.onClick(null);
            return;
        }
        MomentsDetailActivity.to(context, moment.getMomentCode());
    }
}
