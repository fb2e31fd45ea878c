/*
 * Binds one video moment of a feed list into a recycled row. bindData fills the text, counts,
 * topics, course tag and device tag from a MomentBean, and sets click handlers that open the
 * detail screen, toggle praise, show the menu or open links. The holder also registers itself with
 * its video player view and turns each player callback into a loading, playing, paused or error
 * state of that view. Every optional section is set to shown or hidden on each full bind, so no
 * state is carried over from an earlier moment. shareUrl and eventParams are written during a bind
 * and read later by the click handlers.
 */
package com.fenvatia.haoqing.community.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.bean.DeviceTagBean;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.publish.topic.TopicAddedAdapter;
import com.fenvatia.haoqing.community.view.BBSVideoPlayView;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.export.SchemeExtKt;
import com.fenvatia.haoqing.export.scheme.Scheme;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentBean;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentDetailBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.webview.export.WebExportRouter;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import app.registry.ServiceRegistry;
import crash.CrashReporter;
import logging.Logger;
import player.ConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGView;

public class MomentsVideoHolder extends MomentsBaseViewHolder implements MediaPlayerWrapper.MainThreadMediaPlayerListener {

    public static final String TAG = "DynamicVideoHolder";

    /**
     * Empty until setSource is called. bindData copies it onto the item, and openDetail sends it
     * as the third tracking parameter.
     */
    private String source = "";

    BBSVideoPlayView videoPlayView;
    CardView videoCard;

    ExpandableTextView contentText;
    MomentUserLayout userLayout;

    ZanAnimView zanAnimView;
    TextView likeNumText;
    TextView commentNumText;
    private final ImageView commentIcon;
    private final RecyclerView topicList;
    ImageView moreIcon;

    /*管理话题显示*/
    TextView topicText;
    private final FlexboxLayoutManager layoutManager;
    private final TopicAddedAdapter topicAdapter;

    private final ConstraintLayout courseTagLayout;
    private final TextView courseTagLink;

    private final ConstraintLayout deviceTagLayout;
    private final TextView deviceTagNameText;
    private final ImageDraweeView deviceImage;
    private final PAGView catPag;
    private final PAGView lightPag;

    /*分享*/
    private String shareUrl;
    private final CommunityApi presenter;
    private final Context context;

    /**
     * Rebuilt on each bind as {"dynamic", momentCode} and passed to the praise and cancel-praise
     * tracking calls.
     */
    private String[] eventParams;

    public MomentsVideoHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        // Lays topic chips out in rows that wrap, aligned to the start. Horizontal scrolling is
        // disabled so that chips that do not fit move to a new row instead of scrolling sideways.
        layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        videoPlayView = itemView.findViewById(R.id.playerView);
        videoCard = itemView.findViewById(R.id.video_card);
        contentText = itemView.findViewById(R.id.tv_content);
        userLayout = itemView.findViewById(R.id.user_info_layout);
        zanAnimView = itemView.findViewById(R.id.iv_like);
        likeNumText = itemView.findViewById(R.id.tv_like_num);
        commentNumText = itemView.findViewById(R.id.tv_comment_num);
        commentIcon = itemView.findViewById(R.id.iv_comment);
        topicList = itemView.findViewById(R.id.rcy_topic_list);
        moreIcon = itemView.findViewById(R.id.iv_more);
        /*话题显示*/
        topicText = itemView.findViewById(R.id.tv_topic);

        courseTagLayout = itemView.findViewById(R.id.course_tag_layout);
        courseTagLink = itemView.findViewById(R.id.tv_course_tag_link);

        deviceTagLayout = itemView.findViewById(R.id.deviceTagLayout);
        deviceTagNameText = itemView.findViewById(R.id.deviceTagNameTv);
        deviceImage = itemView.findViewById(R.id.deviceImg);
        catPag = itemView.findViewById(R.id.pagViewCat);
        lightPag = itemView.findViewById(R.id.pagViewLight);

        // Registered once, for the holder's whole life, so the player callbacks below drive this
        // play view whichever moment is bound later.
        videoPlayView.getVideoPlayerView().addMediaPlayerListener(this);

        // Measures the collapsed text against the screen width minus 32dp. For example, a 1080px
        // screen at density 3 gives 1080 − 96 = 984px, and text longer than three lines gets the
        // "look all" suffix.
        contentText.initWidth(DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dip2px(BaseApplication.mContext, 32));
        contentText.setCloseInNewLine(true);
        contentText.setMaxLines(3);
        contentText.setOpenSuffix(context.getResources().getString(R.string.bbs_look_all));
        contentText.setOpenSuffixColor(context.getResources().getColor(R.color.skin_new_theme_blue));
        contentText.setCloseSuffixColor(context.getResources().getColor(R.color.skin_new_theme_blue));

        presenter = new CommunityApi();

        topicList.setLayoutManager(layoutManager);

        topicAdapter = new TopicAddedAdapter();
        topicAdapter.setDisplayType(1024);
        topicList.setAdapter(topicAdapter);
    }

    /**
     * 详情跳转方法
     */
    private void openDetail(Context context, String momentCode) {
        // A local three-element array that adds source, kept separate from the two-element
        // eventParams field.
        String[] eventParams = new String[]{"dynamic", momentCode, source};
        SensorsTracker.getInstance().trackMomentDetail(eventParams);
        MomentsDetailActivity.to(context, momentCode);
    }


    /**
     * 话题更新
     *
     * @param topicList 话题列表
     */
    private void setTopics(ArrayList<TopicBean> topicList) {
        topicAdapter.setTopicData(topicList);
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void onVideoPreparedMainThread() {
        Logger.debug(TAG, "准备播放 onVideoPreparedMainThread");
        // Preparing and downloading both show the loading state. Size-change and start callbacks
        // switch the view to playing.
        videoPlayView.showLoading();
    }

    @Override
    public void onVideoSizeChangedMainThread(int i, int i1) {
        Logger.debug(TAG, "onVideoSizeChangedMainThread i=  " + i + " i1 = " + i1);
        videoPlayView.showPlaying();
    }

    @Override
    public void onErrorMainThread(int what, int extra) {
        Logger.debug(TAG, "moments onErrorMainThread" + extra + ": - 1004");
        videoPlayView.showError();
    }

    @Override
    public void onVideoDownloadingMainThread() {
        Logger.debug(TAG, " onVideoDownloadingMainThread");
        videoPlayView.showLoading();
    }

    @Override
    public void onBufferingUpdateMainThread(int progress) {
        Logger.debug(TAG, " onBufferingUpdateMainThread");
    }

    @Override
    public void onVideoCompletionMainThread() {
        Logger.debug(TAG, "播放完成 onVideoCompletionMainThread");
    }

    @Override
    public void onVideoStoppedMainThread() {
        Logger.debug(TAG, "暂停 onVideoStoppedMainThread");
        videoPlayView.showPause();
    }

    @Override
    public void onVideoStartMainThread() {
        Logger.debug(TAG, " 开始播放 onVideoStartMainThread");
        videoPlayView.showPlaying();
    }

    @Override
    public BBSVideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    public void bindData(int position, final RecyclerView.Adapter adapter, ConfirmListener videoPlayerManager, MomentItemModel item) {
        // A null item or null data returns at once, so the row keeps whatever the previous bind
        // left in its views.
        if (item == null || item.getData() == null) {
            return;
        }
        item.setSource(source);
        final MomentBean moment = (MomentBean) item.getData();

        eventParams = new String[]{"dynamic", moment.getMomentCode()};

        // A failure while setting the expandable text is logged and reported, and the rest of the
        // bind still runs.
        try {
            if (StringUtils.isNotEmpty(moment.getContent())) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setOriginalText(moment.getContent());
            } else {
                contentText.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            Logger.error(" 动态内容 video  " + e.getMessage());
            CrashReporter.INSTANCE.report(e);
        }

        // The manager is handed in on every bind, so this play view follows the player manager the
        // adapter passes in.
        videoPlayView.setVideoPlayerManager(videoPlayerManager);
        videoPlayView.setVideoData(moment.getVideoHdUrl(), moment.getVideoImgUrl());

        userLayout.setTag(adapter);
        userLayout.setMoment(moment, item.getFeedType());
        // A count of zero shows a text label instead of "0". Any other count goes through
        // NumberUtils.formatCount.
        if (moment.getPraiseCount() == 0) {
            likeNumText.setText(context.getResources().getString(R.string.bbs_like));
        } else {
            likeNumText.setText(NumberUtils.formatCount(moment.getPraiseCount()));
        }

        if (moment.getCommentCount() == 0) {
            commentNumText.setText(context.getResources().getString(R.string.sign_detail_comment));
        } else {
            commentNumText.setText(NumberUtils.formatCount(moment.getCommentCount()));
        }

        if (StringUtils.isNotEmpty(moment.getTopic())) {
            topicText.setVisibility(View.VISIBLE);
            topicText.setText(moment.getTopic());
        } else {
            topicText.setVisibility(View.GONE);
        }
        /*view事件*/
        commentIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onDetailClick(v, moment);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        commentNumText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onDetailClick(v, moment);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // An isPraise value of 1 shows the liked state. Any other value shows not liked.
        zanAnimView.setLiked(moment.getIsPraise() == 1, false);
        zanAnimView.setOnClickListener(v -> onPraiseClick(adapter, moment, v));

        this.itemView.setOnClickListener(v -> onItemClick(moment, v));

        contentText.setOnClickListener(v -> onContentClick(moment, v));
        // Both expanding and collapsing the text open the detail screen instead of toggling the
        // text in place.
        contentText.setOpenAndCloseCallback(new ExpandableTextView.OpenCloseListener() {
            @Override
            public void onOpen() {
                openDetail(MomentsVideoHolder.this.context, moment.getMomentCode());
            }

            @Override
            public void onClose() {
                openDetail(MomentsVideoHolder.this.context, moment.getMomentCode());
            }
        });
        moreIcon.setOnClickListener(v -> onMoreClick(moment, v));


        /*显示分享数据*/
        bindShareContent(moment.getExtShareContent(), moment.getUserId());


        /*话题还是隐藏*/
        if (moment.getTopicList().size() > 0 && item.getFeedType() != 10) {
            topicList.setVisibility(View.VISIBLE);
            setTopics(moment.getTopicList());
        } else {
            topicList.setVisibility(View.GONE);
        }

        /*与设备关联*/
        if (moment.checkIsDeviceTag() && (item.getFeedType() != 2 && item.getFeedType() != 0 && item.getFeedType() != 3)) {

            List<DeviceTagBean> deviceTagBeans = JSON.parseArray(ServiceRegistry.getInstance().getConfig().getDeviceTagJson(), DeviceTagBean.class);
            if (deviceTagBeans != null && deviceTagBeans.size() > 0) {
                for (DeviceTagBean deviceTagBean : deviceTagBeans) {
                    // Shows the first entry whose key equals the moment's device tag type, then
                    // returns. Since this is the last section, nothing else is skipped. Each entry
                    // that does not match hides the layout, so it stays hidden when nothing
                    // matches. For example, with keys [1, 5] and type 5, the first entry hides the
                    // layout and the second shows it.
                    if (deviceTagBean.getKey() == moment.getDeviceTagType()) {
                        deviceTagLayout.setVisibility(View.VISIBLE);
                        // 延迟 2 秒播放 PAG 动画
                        ActivityStack.getInstance().postDelayed(this::playPagAnimations, 2000);
                        deviceImage.loadImage(deviceTagBean.getImgUrl(), DensityUtils.dip2px(context, 13));
                        deviceTagNameText.setText(deviceTagBean.getName());
                        deviceTagLayout.setOnClickListener(v -> onDeviceTagClick(deviceTagBean, v));
                        return;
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
    }

    @SensorsDataInstrumented
    private void onPraiseClick(RecyclerView.Adapter adapter, MomentBean moment, View v) {
        // checkClick rejects a repeated click on the same view id. The click is still tracked
        // before returning.
        if (!ClickUtils.checkClick(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // When the current user id equals 199999999, a login-confirm intercept listener is fired
        // instead. Its onValidClick is empty, so the praise is not toggled.
        if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
            VisitorInterceptClickListener listener = new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View v) {
                }
            };
            listener.performClick(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // isPraise is read right after togglePraise returns. A value of 1 sends a praise event and
        // any other value sends a cancel event.
        presenter.togglePraise(adapter, moment, zanAnimView, likeNumText);
        if (moment.getIsPraise() == 1) {
            SensorsTracker.getInstance().trackMomentPraise(moment.getUserId(), eventParams);
        } else {
            SensorsTracker.getInstance().trackMomentCancelPraise(moment.getUserId(), eventParams);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onItemClick(MomentBean moment, View v) {
        if (!ClickUtils.checkClick(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        openDetail(context, moment.getMomentCode());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onContentClick(MomentBean moment, View v) {
        if (!ClickUtils.checkClick(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        openDetail(context, moment.getMomentCode());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMoreClick(MomentBean moment, View v) {
        if (!ClickUtils.checkClick(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Uses the same user-id gate as praise: for that id only the intercept fires and the menu
        // is not shown.
        if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
            VisitorInterceptClickListener listener = new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View v) {
                }
            };
            listener.performClick(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        MomentHelper.showMomentMenu(moment);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs from the delayed post. The null checks cover layouts that have no PAG views.
     */
    private void playPagAnimations() {
        if (catPag != null) {
            catPag.play();
        }
        if (lightPag != null) {
            lightPag.play();
        }
    }

    @SensorsDataInstrumented
    private void onDeviceTagClick(DeviceTagBean deviceTagModel, View v) {
        WebExportRouter.INSTANCE.openUrl(context, deviceTagModel.getLinkUrl(), 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCourseTagClick(View view) {
        // An empty shareUrl, including the null set for unknown share types, only records the
        // click.
        if (StringUtils.isEmpty(shareUrl)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        /*启动分享页面*/
        SchemeExtKt.getInstance(Scheme.INSTANCE).open(shareUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绑定跟练的内容
     */
    private void bindShareContent(String extShareContent, int momentUid) {
        // Empty or whitespace-only content hides the course tag without parsing.
        if (StringUtils.isEmpty(extShareContent) || (extShareContent.trim().length() == 0)) {
            courseTagLayout.setVisibility(View.GONE);
            return;
        }
        // Parsed with fastjson. A null result or a missing data object hides the tag.
        ShareContentBean shareContentBean = JSON.parseObject(extShareContent, ShareContentBean.class);
        if (shareContentBean == null || shareContentBean.getData() == null) {
            courseTagLayout.setVisibility(View.GONE);
            return;
        }

        ShareContentDetailBean contentDetailBean = shareContentBean.getData();
        // 2：课程 3：训练
        int type = shareContentBean.getType();
        switch (type) {
            case 2:
                // Type 2 appends the publisher id. For example, url "…?id=7" with uid 42 becomes
                // "…?id=7&publishUid=42", and the label reads "完成 <course> 第 <count> 次".
                shareUrl = shareContentBean.getData().getUrl() + "&publishUid=" + momentUid;
                courseTagLayout.setVisibility(View.VISIBLE);
                courseTagLink.setText("完成 " + contentDetailBean.getCourseName() + " 第 " + contentDetailBean.getCount() + " 次");
                break;
            case 3:
                // Type 3 with trainOrigin 4 appends the plan id: trainId 9 gives url +
                // "?planid=9". Other origins use the url unchanged. The label shows progress as
                // finishDay/needTrainDay, for example "3/7".
                if (contentDetailBean.getTrainOrigin() == 4) {
                    shareUrl = contentDetailBean.getUrl() + "?planid=" + contentDetailBean.getTrainId();
                } else {
                    shareUrl = contentDetailBean.getUrl();
                }
                courseTagLayout.setVisibility(View.VISIBLE);
                courseTagLink.setText("完成 " + contentDetailBean.getTrainName() + " " + contentDetailBean.getFinishDay() + "/" + contentDetailBean.getNeedTrainDay());
                break;
            // Any other type hides the tag and clears both the link and its label.
            default:
                courseTagLayout.setVisibility(View.GONE);
                shareUrl = null;
                courseTagLink.setText(null);
                break;
        }

        // Set on every parsed bind, even when the layout is hidden. onCourseTagClick checks
        // shareUrl before opening it.
        courseTagLayout.setOnClickListener(v -> onCourseTagClick(v));
    }

    private void onDetailClick(View v, MomentBean moments) {
        // Uses a 1500 ms interval check, and unlike the other handlers it returns without a
        // tracking call.
        if (!ClickUtils.checkClickInterval(v.getId(), 1500)) {
            return;
        }
        if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
            VisitorInterceptClickListener listener = new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View v) {
                }
            };
            listener.performClick(null);
            return;
        }

        // Opens the detail screen directly instead of through openDetail, so no moment-detail
        // tracking event is sent from here.
        MomentsDetailActivity.to(context, moments.getMomentCode());
    }

}
