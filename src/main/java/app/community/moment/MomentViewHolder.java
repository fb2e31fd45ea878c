/*
 * Binds one moment row in the community feed: expandable text, image grid, like and comment
 * counts, topics, a share-content tag and a device tag with PAG animations. The constructor looks
 * up views and configures them once, and bindMoment replaces every listener on each bind so the
 * closures capture the current bean and position. Most click paths pass a per-view debounce, and
 * the like, comment and more actions also check for the visitor account before acting. Category 1
 * moments report their app link and a tracking event, while other categories open the detail
 * screen. setPageSource must run before bindMoment for its source to reach exposure and detail
 * tracking.
 */
package app.community.moment;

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
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.MomentHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.DeviceTagBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum;
import com.fenvatia.haoqing.community.moments.MomentsDetailActivity;
import com.fenvatia.haoqing.community.view.BBSImagesBrowseView;
import com.fenvatia.haoqing.community.view.MomentUserLayout;
import com.fenvatia.haoqing.community.view.ZanAnimView;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentBean;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentDetailBean;
import com.fenvatia.haoqing.ui.activity.topic.bean.TopicBean;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.NineGridLayout;
import com.fenvatia.lib.application.BaseApplication;

import community.topic.TopicListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import app.util2.ClickInterceptListener;
import app.logging.FileLogger;
import app.crash.CrashReporter;
import app.locator.ProfileLocator;
import report.ReportSink;
import app.sensortrack.SensorTrackHelper;
import app.link.LinkRouter;
import app.registry.ServiceRegistry;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import analytics2.SensorsTracker;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.ActivityStack;

public class MomentViewHolder extends BaseVideoHolder {
    private TextView commentCountText;
    private NineGridLayout imageGrid;
    private ExpandableTextView contentText;
    private TextView likeCountText;
    private TextView topicText;
    private final RecyclerView topicRecycler;
    private final LinearLayout bottomLayout;
    private final ConstraintLayout courseTagLayout;
    private final TextView courseTagLinkText;
    private final ImageView commentIcon;
    private ImageView moreIcon;
    private ZanAnimView likeAnim;
    MomentUserLayout userInfoLayout;

    private final CommunityRepository praisePresenter;

    private final ConstraintLayout deviceTagLayout;
    private final TextView deviceTagNameText;
    private final ImageDraweeView deviceImage;
    private final PAGView catPag;
    private final PAGView lightPag;

    private final TopicListAdapter topicAdapter;
    private final FlexboxLayoutManager flexLayoutManager;
    /**
     * Rebuilt on each bind as {"dynamic", momentCode} and passed to the like and unlike tracking.
     */
    private String[] trackParams;
    /**
     * Written by bindShareContent and read by the course tag click listener when the click
     * happens, so it always reflects the last bound moment.
     */
    private String shareUrl;
    /**
     * Defaults to empty, so tracking sent before setPageSource carries an empty source.
     */
    private String pageSource = "";
    private final Context context;

    public MomentViewHolder(View view) {
        super(view);
        context = view.getContext();
        // Row direction with wrapping, and horizontal scrolling turned off, so topic chips flow
        // onto new lines instead of scrolling sideways.
        flexLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        contentText = view.findViewById(R.id.tv_content);
        imageGrid = view.findViewById(R.id.nine_layout);
        likeAnim = view.findViewById(R.id.iv_like);
        bottomLayout = view.findViewById(R.id.bbs_bottom_root_layout);
        likeCountText = view.findViewById(R.id.tv_like_num);
        commentCountText = view.findViewById(R.id.tv_comment_num);
        commentIcon = view.findViewById(R.id.iv_comment);
        topicRecycler = view.findViewById(R.id.rcy_topic_list);
        moreIcon = view.findViewById(R.id.iv_more);
        userInfoLayout = view.findViewById(R.id.user_info_layout);
        topicText = view.findViewById(R.id.tv_topic);
        courseTagLayout = view.findViewById(R.id.course_tag_layout);
        courseTagLinkText = view.findViewById(R.id.tv_course_tag_link);

        deviceTagLayout = view.findViewById(R.id.deviceTagLayout);
        deviceTagNameText = view.findViewById(R.id.deviceTagNameTv);
        deviceImage = view.findViewById(R.id.deviceImg);
        catPag = view.findViewById(R.id.pagViewCat);
        lightPag = view.findViewById(R.id.pagViewLight);

        // Both animations load once per holder from assets and play only after a matching device
        // tag is bound.
        catPag.setComposition(PAGFile.Load(context.getAssets(), "pag/bbs/pag_device_tag_cat.pag"));
        lightPag.setComposition(PAGFile.Load(context.getAssets(), "pag/bbs/pag_device_tag_light.pag"));

        // The width is the screen width minus 32dp. For example, a 1080px screen at density 3
        // gives 1080 − 96 = 984px.
        contentText.initWidth(DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dp2px(BaseApplication.mContext, 32.0f));
        contentText.setCloseInNewLine(true);
        contentText.setMaxLines(3);
        contentText.setOpenSuffix(context.getResources().getString(R.string.bbs_look_all));
        contentText.setOpenSuffixColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));
        contentText.setCloseSuffixColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));

        praisePresenter = new CommunityRepository();

        topicRecycler.setLayoutManager(flexLayoutManager);
        topicAdapter = new TopicListAdapter();
        topicAdapter.setDisplayMode(1024);
        topicRecycler.setAdapter(topicAdapter);
    }

    private void bindTopics(ArrayList<TopicBean> topicList) {
        topicAdapter.setList(topicList);
    }

    public void bindMoment(RecyclerView.Adapter adapter, final int position, MomentItem item) {

        // A missing item or bean returns before any view is touched, leaving the recycled row
        // showing its previous content.
        if (item == null || item.getData() == null) {
            return;
        }
        MomentBean bean = (MomentBean) item.getData();
        // Exposure tracking fires on every bind, including rebinds of the same row.
        item.reportDynamicSource(pageSource);
        trackParams = new String[]{"dynamic", bean.getMomentCode()};

        // A failure while setting the text is logged and reported, and the rest of the bind still
        // runs.
        try {
            if (StringUtil.hasValue(bean.getContent())) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setOriginalText(bean.getContent());
            } else {
                contentText.setOriginalText("");
                contentText.setVisibility(View.GONE);
            }
            contentText.setOriginalText(bean.getContent());

        } catch (Throwable throwable) {
            FileLogger.logError(" 动态内容 photo " + throwable.getMessage());
            CrashReporter.Companion.reportCaughtException(throwable);
        }

        FileLogger.debug("robin", " nineLayout height = " + imageGrid.getMeasuredHeight() + " position = " + position);
        // The height is preset only while the grid is still unmeasured (0), using the image list
        // and spacing. Once measured, the grid keeps its laid-out height.
        if (imageGrid.getMeasuredHeight() == 0) {
            ViewGroup.LayoutParams layoutParams = imageGrid.getLayoutParams();
            layoutParams.height = MomentHelper.getPhotoGridWidth(bean.getImgUrlList(), imageGrid.getmSpacing(), true);
            imageGrid.setLayoutParams(layoutParams);
        }

        // The grid spans the screen minus 16dp on each side. On a 1080px screen at density 3 that
        // is 1080 − 48 × 2 = 984px.
        int totalWidth = DensityUtils.getScreenWidth(BaseApplication.mContext) - DensityUtils.dp2px(BaseApplication.mContext, 16.0f) * 2;
        imageGrid.setTotalWidth(totalWidth);
        imageGrid.setUrlList(bean.getImgUrlList());
        imageGrid.setClickAction(bean.getCategory(),new Runnable() {
            @Override
            public void run() {
                ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(bean.getAppLink());
            }
        });

        // A zero count shows the plain label instead of "0". Other counts go through the short
        // number formatter.
        if (bean.getPraiseCount() == 0) {
            likeCountText.setText(context.getResources().getString(R.string.bbs_like));
        } else {
            likeCountText.setText(NumberUtils.formatCountShort(bean.getPraiseCount()));
        }

        commentCountText.setOnClickListener(v -> {
            onItemClickCheckLogin(v, bean, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        commentIcon.setOnClickListener(v -> {
            onItemClickCheckLogin(v, bean, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (bean.getCommentCount() == 0) {
            commentCountText.setText(context.getResources().getString(R.string.sign_detail_comment));
        } else {
            commentCountText.setText(NumberUtils.formatCountShort(bean.getCommentCount()));
        }

        if (StringUtil.hasValue(bean.getTopic())) {
            topicText.setVisibility(View.VISIBLE);
            topicText.setText(bean.getTopic());
        } else {
            topicText.setVisibility(View.GONE);
        }

        // The liked state comes only from isPraise == 1; any other value shows as not liked.
        likeAnim.showLikeState(bean.getIsPraise() == 1, false);

        likeAnim.setOnClickListener(v -> {
            // The same view id is accepted at most once per 1500ms. Taps inside that window are
            // swallowed but still passed to the click tracker.
            if (!TouchAreaHelper.tryAcquire(v.getId(), 1500)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 199999999 is the visitor account id
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                // The intercept listener is invoked directly with a null view to trigger the
                // login-confirm interception. Its onValidClick is empty, so nothing else happens.
                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {
                    }
                }.onClick(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The branch below reads isPraise after this call, so which tracking event is sent
            // depends on whether the toggle has already updated the bean.
            praisePresenter.toggleMomentPraise(adapter, bean, likeAnim, likeCountText);
            if (bean.getIsPraise() == 1) {
                SensorsTracker.getInstance().trackThumbsUpDynamic(bean.getUserId(), trackParams);
            } else {
                SensorsTracker.getInstance().trackCancelDynamic(bean.getUserId(), trackParams);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The user layout gets the adapter through its view tag, together with the item's
        // position.
        userInfoLayout.setTag(adapter);
        userInfoLayout.bind(bean, item.getPosition());

        imageGrid.setImageClickListener((index, imageUrls) -> BBSImagesBrowseView.openDialog(context, bean, index, BrowseViewTypeEnum.DYNAMIC));

        // The row and the content text both use the default debounce window and then follow the
        // same route as openMomentItem.
        itemView.setOnClickListener(view -> {
            if (!TouchAreaHelper.tryAcquireDefault(view.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            openMomentItem(bean, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        contentText.setOnClickListener(v -> {
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            openMomentItem(bean, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Both callbacks navigate. Opening on a category 1 moment reports its link and a click
        // event; any other case opens the detail page.
        contentText.setOpenAndCloseCallback(new ExpandableTextView.OpenAndCloseCallback() {
            @Override
            public void onOpen() {
                if (bean.getCategory() == 1) {
                    ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(bean.getAppLink());
                    dispatchMomentAction(bean, position, false);
                } else {
                    openMomentDetail(context, bean.getMomentCode());
                }
            }

            @Override
            public void onClose() {
                openMomentDetail(context, bean.getMomentCode());
            }
        });

        moreIcon.setOnClickListener(view -> {
            if (!TouchAreaHelper.tryAcquireDefault(view.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The same visitor check as the like button, so the more menu is never shown to the
            // visitor account.
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                    @Override
                    public void onValidClick(View view) {
                    }
                }.onClick(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Category 1 rows act here like a row tap rather than showing the menu, although the
            // icon is hidden for them below.
            if (bean.getCategory() == 1) {
                ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(bean.getAppLink());
                dispatchMomentAction(bean, position, false);
            } else {
                MomentHelper.showMomentMenu(bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        bindShareContent(bean.getExtShareContent(), bean.getUserId());

        // INVISIBLE keeps the icon's space so the layout does not shift. Category 1 rows also
        // report an exposure with isAd true on every bind.
        if (bean.getCategory() == 1) {
            moreIcon.setVisibility(View.INVISIBLE);
            dispatchMomentAction(bean, position, true);
        } else {
            moreIcon.setVisibility(View.VISIBLE);
        }

        // getTopicList must be non-null. Topics are hidden when the list is empty or when the item
        // position is 10.
        if (bean.getTopicList().size() > 0 && item.getPosition() != 10) {
            topicRecycler.setVisibility(View.VISIBLE);
            bindTopics(bean.getTopicList());
        } else {
            topicRecycler.setVisibility(View.GONE);
        }

        // The device tag is skipped for item positions 0, 2 and 3 and shown only for moments that
        // carry a device tag.
        if (bean.checkIsDeviceTag() && item.getPosition() != 2 && item.getPosition() != 0 && item.getPosition() != 3) {
            // The configured JSON is parsed into DeviceTagBean entries. The first entry whose key
            // equals the moment's device tag type shows the tag and ends the loop. Earlier
            // non-matching entries hide it, so a list with no match leaves it GONE.
            String deviceJson = ServiceRegistry.getInstance().getConfigService().getKey();
            List<DeviceTagBean> list = JSON.parseArray(deviceJson, DeviceTagBean.class);
            if (list != null && list.size() > 0) {
                for (DeviceTagBean deviceTagBean : list) {
                    if (deviceTagBean.getKey() == bean.getDeviceTagType()) {
                        deviceTagLayout.setVisibility(View.VISIBLE);
                        // The two animations start 2000ms later through ActivityStack, which runs
                        // even if the row has been rebound in the meantime.
                        ActivityStack.getInstance().postDelayed(() -> {
                            if (catPag != null) {
                                catPag.play();
                            }
                            if (lightPag != null) {
                                lightPag.play();
                            }
                        }, 2000L);
                        deviceImage.loadImageResized(deviceTagBean.getImgUrl(), DensityUtils.dp2px(context, 13.0f));
                        deviceTagNameText.setText(deviceTagBean.getName());
                        deviceTagLayout.setOnClickListener(view -> {
                            // The device tag opens its entry's link URL with flag 0.
                            LinkRouter.INSTANCE.openUrl(context, deviceTagBean.getLinkUrl(), 0);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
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
    }

    /**
     * Shared by the comment count and comment icon. It applies a 1500ms debounce and the
     * visitor-account guard before opening the moment. Click tracking is left to the callers.
     */
    private void onItemClickCheckLogin(View view, MomentBean bean, int position) {
        if (!TouchAreaHelper.tryAcquire(view.getId(), 1500)) {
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
        openMomentItem(bean, position);
    }

    private void openMomentDetail(Context context, String momentCode) {
        // The detail click is tracked with the current page source before the detail activity
        // starts.
        String[] trackProperties = new String[]{"dynamic", momentCode, pageSource};
        SensorsTracker.getInstance().trackClickDynamicDetail(trackProperties);
        MomentsDetailActivity.to(context, momentCode);
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    private void bindShareContent(String extShareContent, int userId) {
        // A null, empty or whitespace-only payload hides the course tag.
        if (StringUtil.isNullOrEmpty(extShareContent) || extShareContent.trim().length() == 0) {
            courseTagLayout.setVisibility(View.GONE);
            return;
        }
        ShareContentBean contentBean;
        try {
            // A parse failure counts the same as having no content and hides the tag.
            contentBean = JSON.parseObject(extShareContent, ShareContentBean.class);
        } catch (RuntimeException e) {
            contentBean = null;
        }
        if (contentBean == null || contentBean.getData() == null) {
            courseTagLayout.setVisibility(View.GONE);
            return;
        }
        // Reset first so that types 1 and unknown leave a null URL, which makes the tag click do
        // nothing.
        shareUrl = null;
        StringBuilder sb = null;
        ShareContentDetailBean detailBean = contentBean.getData();
        int type = contentBean.getType();
        switch (type) {
            case 2: // 课程
                // The course URL gets the publisher id appended. For example, "detail?id=5" with
                // userId 42 becomes "detail?id=5&publishUid=42".
                shareUrl = contentBean.getData().getUrl() + "&publishUid=" + userId;
                courseTagLayout.setVisibility(View.VISIBLE);
                sb = new StringBuilder();
                sb.append("完成 ").append(detailBean.getCourseName()).append(" 第 ").append(detailBean.getCount()).append(" 次");
                break;
            case 3: // 训练
                // Training from origin 4 appends the plan id as a new query, for example
                // "url?planid=7". Other origins use the URL unchanged.
                if (detailBean.getTrainOrigin() == 4) {
                    shareUrl = detailBean.getUrl() + "?planid=" + detailBean.getTrainId();
                } else {
                    shareUrl = detailBean.getUrl();
                }

                courseTagLayout.setVisibility(View.VISIBLE);
                sb = new StringBuilder();
                // Progress reads as finished days over needed days. For example, finishDay 3 and
                // needTrainDay 21 give "完成 Name 3/21".
                sb.append("完成 ").append(detailBean.getTrainName()).append(" ").append(detailBean.getFinishDay()).append("/").append(detailBean.getNeedTrainDay());
                break;
            case 1:
            default:
                courseTagLayout.setVisibility(View.GONE);
                break;
        }
        // For hidden types sb stays null, which a TextView shows as empty text.
        courseTagLinkText.setText(sb);
        courseTagLayout.setOnClickListener(v -> {
            if (StringUtil.isNullOrEmpty(shareUrl)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(shareUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Category 1 moments report their app link and send a non-exposure click event; all others
     * open the detail screen.
     */
    private void openMomentItem(MomentBean bean, int position) {
        if (bean.getCategory() == 1) {
            String link = bean.getAppLink();
            ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(link);
            dispatchMomentAction(bean, position, false);
        } else {
            openMomentDetail(context, bean.getMomentCode());
        }
    }
    /**
     * isAd is true only for the exposure sent during bind; every click path passes false.
     */
    private void dispatchMomentAction(MomentBean bean, int position, boolean isAd) {
        SensorTrackHelper.reportMomentItem(bean, position, isAd);
    }
}
