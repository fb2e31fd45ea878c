/*
 * Binds one photo moment from a feed list into a row view: text, image grid, like and comment
 * counts, topics, a course-completion tag and a device tag. The constructor looks up every child
 * view once, loads two PAG animations from assets and sets up a wrapping topic list. bind() must
 * run on each reuse, because it overwrites every view and listener and resets the per-item fields
 * statsIds and linkUrl. Click handlers are dropped by the ClickUtils throttles, stop at a login
 * prompt for one fixed user id, then either open the moment's app link (category 1) or the detail
 * screen, sending analytics along the way.
 */
package com.fenvatia.haoqing.community.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.bean.DeviceTagBean;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.publish.topic.TopicAddedAdapter;
import com.fenvatia.haoqing.community.view.BBSImagesBrowseView;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.export.SchemeExtKt;
import com.fenvatia.haoqing.export.scheme.Scheme;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentBean;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentDetailBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.NineGridLayout;
import com.fenvatia.haoqing.webview.export.WebExportRouter;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.registry.ServiceRegistry;
import logging.Logger;
import org.libpag.PAGFile;
import org.libpag.PAGView;
import reporting.ErrorReporter;
import tracking.MomentReporter;

public class MomentsPhotoHolder extends MomentsBaseViewHolder {

    /**
     * Target of the course-tag click; written only by bindShareContent, so it carries over from
     * the previous item when that method returns early.
     */
    private String linkUrl;
    /**
     * Starts empty and is copied into each bound ListItem and the detail-click event, so
     * setSourcePage must be called before bind for the value to appear.
     */
    private String sourcePage = "";
    private final Context context;
    ExpandableTextView contentText;
    NineGridLayout imageGrid;
    ZanAnimView likeAnim;
    private final LinearLayout bottomLayout;
    TextView likeNumText;
    TextView commentNumText;
    private final ImageView commentIcon;

    private final RecyclerView topicList;
    ImageView moreIcon;
    private final FlexboxLayoutManager layoutManager;

    MomentUserLayout userInfoLayout;
    TextView topicText;

    // 课程完成标签
    private final ConstraintLayout courseTagLayout;
    private final TextView courseTagLink;

    //device tag
    private final ConstraintLayout deviceTagLayout;
    private final TextView deviceTagName;
    private final ImageDraweeView deviceImage;
    private final PAGView catPag;
    private final PAGView lightPag;

    private final CommunityApi likeHelper;
    private final TopicAddedAdapter topicAdapter;
    /**
     * Rebuilt on every bind as {"dynamic", momentCode} and passed to the like and unlike events.
     */
    private String[] statsIds;

    public MomentsPhotoHolder(View view) {
        super(view);
        context = view.getContext();
        // Wraps topic chips into rows from left to right; turning off horizontal scrolling keeps
        // the inner list from scrolling sideways within the feed row.
        layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        contentText = view.findViewById(R.id.tv_content);
        imageGrid = view.findViewById(R.id.nine_layout);
        likeAnim = view.findViewById(R.id.iv_like);
        bottomLayout = view.findViewById(R.id.bbs_bottom_root_layout);
        likeNumText = view.findViewById(R.id.tv_like_num);
        commentNumText = view.findViewById(R.id.tv_comment_num);
        commentIcon = view.findViewById(R.id.iv_comment);
        topicList = view.findViewById(R.id.rcy_topic_list);
        moreIcon = view.findViewById(R.id.iv_more);

        userInfoLayout = view.findViewById(R.id.user_info_layout);
        topicText = view.findViewById(R.id.tv_topic);

        // 课程完成标签
        courseTagLayout = view.findViewById(R.id.course_tag_layout);
        courseTagLink = view.findViewById(R.id.tv_course_tag_link);

        deviceTagLayout = view.findViewById(R.id.deviceTagLayout);
        deviceTagName = view.findViewById(R.id.deviceTagNameTv);
        deviceImage = view.findViewById(R.id.deviceImg);
        catPag = view.findViewById(R.id.pagViewCat);
        lightPag = view.findViewById(R.id.pagViewLight);
        // Compositions are loaded once per holder; playPags only starts them, so the same files
        // are reused across rebinds.
        catPag.setComposition(PAGFile.Load(context.getAssets(), "pag/bbs/pag_device_tag_cat.pag"));
        lightPag.setComposition(PAGFile.Load(context.getAssets(), "pag/bbs/pag_device_tag_light.pag"));

        // Text width is capped at screen width minus 32dp, and it collapses to three lines behind
        // a "look all" suffix in the theme blue.
        contentText.setMaxWidthPx(DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dp2px(BaseApplication.mContext, 32.0F));
        contentText.setCloseInNewLine(true);
        contentText.setMaxLines(3);
        contentText.setOpenSuffix(context.getResources().getString(R.string.bbs_look_all));
        contentText.setOpenSuffixColor(context.getResources().getColor(R.color.skin_new_theme_blue));
        contentText.setCloseSuffixColor(context.getResources().getColor(R.color.skin_new_theme_blue));
        likeHelper = new CommunityApi();

        topicList.setLayoutManager(layoutManager);
        topicAdapter = new TopicAddedAdapter();
        // 1024 is passed unchanged to TopicAddedAdapter; its meaning lives in that adapter.
        topicAdapter.setDisplayType(1024);
        topicList.setAdapter(topicAdapter);
    }

    /**
     * Returns without touching any view when the item or its data is null, so a recycled row then
     * keeps the previous moment's content. The data is cast straight to MomentBean, and any other
     * type throws ClassCastException.
     */
    public void bind(final RecyclerView.Adapter adapter, final int position, final ListItem listItem) {
        if (listItem == null || listItem.getData() == null) {
            return;
        }
        final MomentBean moment = (MomentBean) listItem.getData();
        listItem.setSourcePage(sourcePage);
        statsIds = new String[]{"dynamic", moment.getMomentCode()};
        // Failures while setting the text are logged and reported instead of thrown, so the rest
        // of the row still binds.
        try {
            if(StringUtils.isNotEmpty(moment.getContent())){
                contentText.setVisibility(View.VISIBLE);
                contentText.setOriginalText(moment.getContent());
            }else{
                contentText.setOriginalText("");
                contentText.setVisibility(View.GONE);
            }
            contentText.setOriginalText(moment.getContent());
        } catch (Throwable e) {
            Logger.e(" 动态内容 photo " + e.getMessage());
            ErrorReporter.instance.report(e);
        }
        Logger.d("dev", " nineLayout height = " + imageGrid.getMeasuredHeight() + " position = " + position);
        // A measured height of 0 means the grid has not been laid out yet, so its height is set
        // ahead of time from MomentHelper.getPhotoGridWidth to reserve space. Once the grid has
        // been measured, this step is skipped.
        if (imageGrid.getMeasuredHeight() == 0) {
            int imgHeight = MomentHelper.getPhotoGridWidth(moment.getImgUrlList(), imageGrid.getmSpacing(), true);
            ViewGroup.LayoutParams param = imageGrid.getLayoutParams();
            param.height = imgHeight;
            imageGrid.setLayoutParams(param);
        }

        // The grid gets the screen width minus 16dp on each side; if dp2px turns 16dp into 48px on
        // a 1080px screen, that is 1080 - 96 = 984px.
        imageGrid.setTotalWidth(DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dp2px(BaseApplication.mContext, 16.0F) * 2);
        imageGrid.setUrlList(moment.getImgUrlList());
        imageGrid.setCategoryAction(moment.getCategory(), new Runnable() {
            @Override
            public void run() {
                SchemeExtKt.schemeRouter(Scheme.instance).open(moment.getAppLink());
            }
        });
        // Zero counts show a text label instead of "0", and other counts go through
        // NumberUtils.formatNumber; the comment count below works the same way.
        if (moment.getPraiseCount() == 0) {
            likeNumText.setText(context.getResources().getString(R.string.bbs_like));
        } else {
            likeNumText.setText(NumberUtils.formatNumber(moment.getPraiseCount()));
        }
        // The count text and the comment icon share onImageClick, which, after the throttle and
        // login check, opens the moment through openMoment.
        commentNumText.setOnClickListener(view -> {
            onImageClick(view, moment, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        commentIcon.setOnClickListener(view -> {
            onImageClick(view, moment, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (moment.getCommentCount() == 0) {
            commentNumText.setText(context.getResources().getString(R.string.sign_detail_comment));
        } else {
            commentNumText.setText(NumberUtils.formatNumber(moment.getCommentCount()));
        }
        if (StringUtils.isNotEmpty(moment.getTopic())) {
            topicText.setVisibility(View.VISIBLE);
            topicText.setText(moment.getTopic());
        } else {
            topicText.setVisibility(View.GONE);
        }
        // The second argument is false, which sets the like state during binding; the actual
        // toggle happens in onPraiseClick.
        likeAnim.setPraised(moment.getIsPraise() == 1, false);
        likeAnim.setOnClickListener(view -> onPraiseClick(adapter, moment, view));
        userInfoLayout.setTag(adapter);
        userInfoLayout.bindUser(moment, listItem.getType());
        imageGrid.setImageClickListener((position1, urlList) -> browseImages(moment, position1, urlList));
        // Taps on the row and on the text both go to openMoment, but the row handler has its own
        // name and the same fast-click check.
        itemView.setOnClickListener(view -> onContentClick(moment, position, view));
        contentText.setOnClickListener(view -> onCommentClick(moment, position, view));
        // Expanding or collapsing does not toggle the text in place. Opening follows the category
        // rule (app link plus click report for category 1, otherwise detail), and closing always
        // opens the detail screen.
        contentText.setOpenAndCloseCallback(new ExpandableTextView.OpenCloseListener() {
            @Override
            public void onOpen() {
                if (moment.getCategory() == 1) {
                    SchemeExtKt.schemeRouter(Scheme.instance).open(moment.getAppLink());
                    reportMoment(moment, position, false);
                } else {
                    openDetail(context, moment.getMomentCode());
                }
            }

            @Override
            public void onClose() {
                openDetail(context, moment.getMomentCode());
            }
        });
        moreIcon.setOnClickListener(view -> onMoreClick(moment, position, view));

        bindShareContent(moment.getExtShareContent(), moment.getUserId());
        // Category 1 moments hide the more icon with INVISIBLE, so it still takes up its space,
        // and send an impression report (isShow true) on every bind.
        if (moment.getCategory() == 1) {
            moreIcon.setVisibility(View.INVISIBLE);
            reportMoment(moment, position, true);
        } else {
            moreIcon.setVisibility(View.VISIBLE);
        }
        // Topic chips appear only when the list is non-empty and the item type is not 10.
        // getTopicList() is used without a null check.
        if (moment.getTopicList().size() > 0 && (listItem.getType() != 10)) {
            topicList.setVisibility(View.VISIBLE);
            setTopics(moment.getTopicList());
        } else {
            topicList.setVisibility(View.GONE);
        }

        // Item types 0, 2 and 3 never show the device tag, even when the moment has one.
        if (!moment.checkIsDeviceTag() || listItem.getType() == 2
                || listItem.getType() == 0 || listItem.getType() == 3) {
            deviceTagLayout.setVisibility(View.GONE);
        } else {
            // The tag catalogue is a JSON string from config, parsed again on every bind. The
            // first entry whose key equals the moment's device tag type is shown, and the loop
            // stops there. Each entry before it sets the layout to GONE, so when nothing matches
            // the tag stays hidden.
            String deviceTag = ServiceRegistry.getInstance().getConfig().getDeviceTagsJson();
            List<DeviceTagBean> deviceTagBeanList = JSON.parseArray(deviceTag, DeviceTagBean.class);
            if (deviceTagBeanList != null && deviceTagBeanList.size() > 0) {
                for (DeviceTagBean item : deviceTagBeanList) {
                    if (item.getKey() == moment.getDeviceTagType()) {
                        deviceTagLayout.setVisibility(View.VISIBLE);
                        // The PAG animations start 2000ms later through ActivityStack's poster.
                        // The posted lambda holds this holder, so it may fire after the row has
                        // been rebound.
                        ActivityStack.getInstance().postDelayed(() -> playPags(), 2000L);
                        deviceImage.setImageUrl(item.getImgUrl(), DensityUtils.dp2px(context, 13f));
                        deviceTagName.setText(item.getName());
                        deviceTagLayout.setOnClickListener(v -> {
                            onDeviceTagClick(item, v);
                        });
                        break;
                    } else {
                        deviceTagLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                deviceTagLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setTopics(ArrayList<TopicBean> topics) {
        topicAdapter.setData(topics);
    }

    /**
     * The url list from the grid callback is not used; the browser gets the whole moment and the
     * tapped index.
     */
    private void browseImages(MomentBean moment, int position, List url) {
        BBSImagesBrowseView.i(context, moment, position, BrowseViewTypeEnum.DYNAMIC);
    }

    /**
     * Category 1 moments go to their app link and send a click report (isShow false). All other
     * categories go through openDetail.
     */
    private void openMoment(MomentBean bean, int postion) {
        if (bean.getCategory() == 1) {
            SchemeExtKt.schemeRouter(Scheme.instance).open(bean.getAppLink());
            reportMoment(bean, postion, false);
        } else {
            openDetail(context, bean.getMomentCode());
        }
    }

    private void reportMoment(MomentBean bean, int position, boolean isShow) {
        MomentReporter.report(bean, position, isShow);
    }

    private void onImageClick(View view, MomentBean bean, int position) {
        // The code goes on only when isFastDoubleClick(id, 1500) returns true; otherwise the tap
        // is dropped.
        if (!ClickUtils.isFastDoubleClick(view.getId(), 1500)) {
            return;
        }
        // visitor accounts are asked to log in first
        if (UserManager.getInstance().getUser().getUserId() == 199999999) {
            // The listener's onClick is empty, so the dialog is shown only as a prompt and the
            // moment is not opened.
            new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onClick(View v) {
                }
            }.show(null);
            return;
        }
        openMoment(bean, position);
    }

    /**
     * Every exit path calls trackViewOnClick, so each tap is counted by the auto-track SDK even
     * when it is throttled or intercepted.
     */
    @SensorsDataInstrumented
    private void onPraiseClick(RecyclerView.Adapter adapter, MomentBean moment, View view) {
        if (!ClickUtils.isFastDoubleClick(view.getId(), 1500)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The fixed user id gets the login-confirm dialog instead of a like toggle.
        if (UserManager.getInstance().getUser().getUserId() == 199999999) {
            new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onClick(View v) {
                }
            }.show(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The like or unlike event is chosen by reading isPraise after toggleLike returns, so it
        // follows whatever state toggleLike leaves on the bean.
        likeHelper.toggleLike(adapter, moment, likeAnim, likeNumText);
        if (moment.getIsPraise() == 1) {
            SensorsTracker.getInstance().trackLike(moment.getUserId(), statsIds);
        } else {
            SensorsTracker.getInstance().trackUnlike(moment.getUserId(), statsIds);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContentClick(MomentBean bean, int postion, View v) {
        // This uses isFastClick with no explicit interval, unlike the 1500ms double-click check
        // used for comments and likes.
        if (!ClickUtils.isFastClick(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        openMoment(bean, postion);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCommentClick(MomentBean bean, int postion, View v) {
        if (!ClickUtils.isFastClick(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        openMoment(bean, postion);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openDetail(Context context, String momentCode) {
        // The event carries "dynamic", the moment code and the current sourcePage, and it is sent
        // before the detail activity opens.
        String[] properties = {"dynamic", momentCode, sourcePage};
        SensorsTracker.getInstance().trackDynamicClick(properties);
        MomentsDetailActivity.to(context, momentCode);
    }

    @SensorsDataInstrumented
    private void onMoreClick(MomentBean bean, int position, View v) {
        if (!ClickUtils.isFastClick(v.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (UserManager.getInstance().getUser().getUserId() == 199999999) {
            new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onClick(View v) {
                }
            }.show(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // For category 1 the more icon acts like a content tap (link plus click report), though
        // bind hides it for that category. Other categories open the moment menu.
        if (bean.getCategory() == 1) {
            SchemeExtKt.schemeRouter(Scheme.instance).open(bean.getAppLink());
            reportMoment(bean, position, false);
        } else {
            MomentHelper.showMomentMenu(bean);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void playPags() {
        // Both fields are final and set in the constructor, so these checks only guard against
        // layouts that lack the PAG views.
        if (catPag != null) {
            catPag.play();
        }
        if (lightPag != null) {
            lightPag.play();
        }
    }

    @SensorsDataInstrumented
    private void onDeviceTagClick(DeviceTagBean item, View v) {
        // Opens the entry's linkUrl in the web router with a final argument of 0, then records the
        // tap.
        WebExportRouter.urlRouter.openUrl(context, item.getLinkUrl(), 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCourseTagClick(View v) {//课程完成标签
        // A null or empty linkUrl, left by types 1 or unknown, makes the tap a tracked no-op.
        if (StringUtils.isEmpty(linkUrl)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        SchemeExtKt.schemeRouter(Scheme.instance).open(linkUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /***
     * 课程完成标签相关设置
     */
    private void bindShareContent(String extShareContent, int publishId) {
        // An empty or whitespace-only payload hides the tag and returns before linkUrl is reset.
        if (StringUtils.isEmpty(extShareContent) || extShareContent.trim().length() == 0) {
            courseTagLayout.setVisibility(View.GONE);
            return;
        }
        // The payload is fastjson text. A null result or missing data hides the tag; a malformed
        // string makes parseObject throw, and nothing here catches it.
        ShareContentBean shareContent = JSON.parseObject(extShareContent, ShareContentBean.class);
        if (shareContent == null || shareContent.getData() == null) {
            courseTagLayout.setVisibility(View.GONE);
            return;
        } else {
            ShareContentDetailBean shareDepositor = shareContent.getData();
            int shareType = shareContent.getType();
            String finishedTag = null;
            // Type 2 adds the publisher id: url U and id 42 give "U&publishUid=42", with text "完成
            // Yoga 第 5 次" for course Yoga and count 5. Type 3 with trainOrigin 4 adds "?planid="
            // plus the train id. Its text for train Run, day 3 of 7 reads "完成 Run 3/7". Types 1
            // and unknown hide the tag and clear the link.
            switch (shareType) {
                case 1:
                    courseTagLayout.setVisibility(View.GONE);
                    linkUrl = null;
                    break;
                case 2:
                    linkUrl = shareContent.getData().getUrl() + "&publishUid=" + publishId;
                    courseTagLayout.setVisibility(View.VISIBLE);
                    finishedTag = "完成 " + shareDepositor.getCourseName() + " 第 " + shareDepositor.getCount() + " 次";
                    break;
                case 3:
                    if (shareDepositor.getTrainOrigin() == 4) {
                        linkUrl = shareDepositor.getUrl() + "?planid=" + shareDepositor.getTrainId();
                    } else {
                        linkUrl = shareDepositor.getUrl();
                    }
                    courseTagLayout.setVisibility(View.VISIBLE);
                    finishedTag = "完成 " + shareDepositor.getTrainName() + " " + shareDepositor.getFinishDay() + "/" + shareDepositor.getNeedTrainDay();
                    break;
                default:
                    courseTagLayout.setVisibility(View.GONE);
                    linkUrl = null;
            }

            // For hidden types finishedTag is still null here, so the label is cleared. The
            // listener is attached in every case, and onCourseTagClick then finds no link.
            courseTagLink.setText(finishedTag);

            courseTagLayout.setOnClickListener(this::onCourseTagClick);
        }
    }

    /**
     * Call before bind, since bind copies this into the ListItem.
     */
    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
