/*
 * Renders the author header of a moment card: avatar, nickname, relative post time, a VIP logo or
 * a worn medal, and either a follow button with a private marker or a tag label. The constructor
 * calls initViews once. It inflates the horizontal header layout into this frame and caches the
 * child views, plus the nickname's starting colours and max width. bind fills everything from a
 * MomentBean, and its type argument switches badge, time, colour and tap behaviour. Category 1
 * moments take their own branch, where taps go to openAppLink instead of the author's personal
 * home page.
 */
package com.fenvatia.haoqing.community.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import app.locator.ProfileLocator;

import app.date.DateUtils2;

import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import report.ReportSink;

import app.date.DensityUtils;
import app.date.StringUtil;

public class MomentUserLayout extends FrameLayout {
    /**
     * Receives whatever setTag is given, instead of the View's own tag slot; setTag also forwards
     * the value to the follow button.
     */
    public Object tag;    //tag 参数

    public ImageDraweeView avatarIv;
    public TextView nicknameTv;
    public TextView createTimeTv;

    /**
     * Captured right after inflation so bind can undo the type 6 and type 14 overrides when the
     * view is bound again.
     */
    private ColorStateList defaultNicknameColors;
    private int defaultNicknameMaxWidth;

    public CustomBlockLayout userTagLayout;
    public TextView  userTagTv;

    public ImageView privateIv;
    public FollowButton followBtn;

    public LinearLayout userHeadLayout;

    //勋章
    public ConstraintLayout medalLayout;
    public ImageDraweeView medalIv;
    public TextView medalNameTv; //勋章名称
    public ImageView medalBgIv; //勋章背景
    public ImageView medalNameBgIv; //勋章名称背景
    /**
     * Pixel width chosen for the medal image on the last bind; it is also the size requested when
     * loading the image.
     */
    public int medalSize;

    public MomentUserLayout(@NonNull Context context) {
        this(context, null);
    }

    public MomentUserLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentUserLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflating with this view as the root attaches the layout to it and returns this view, so
        // the lookups below search the header's own children.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.bbs_user_head_layout_horizontal, this);
        userHeadLayout = layout.findViewById(R.id.ll_user_head);
        avatarIv = layout.findViewById(R.id.iv_avator);
        nicknameTv = layout.findViewById(R.id.tv_nickname);
        defaultNicknameColors = nicknameTv.getTextColors();
        defaultNicknameMaxWidth = nicknameTv.getMaxWidth();
        createTimeTv = layout.findViewById(R.id.tv_creattime);
        privateIv = layout.findViewById(R.id.iv_private);
        followBtn = layout.findViewById(R.id.follow_btn);

        // The medal views are looked up through the scale module's R class rather than this
        // module's.
        medalIv = layout.findViewById(com.fenvatia.scale.R.id.iv_medal);
        userTagLayout = layout.findViewById(R.id.user_tag_layout);
        userTagTv =  layout.findViewById(R.id.user_tag_tv);

        medalNameTv = layout.findViewById(com.fenvatia.scale.R.id.tv_medal_name);
        medalBgIv = layout.findViewById(com.fenvatia.scale.R.id.iv_medal_bg);
        medalLayout = layout.findViewById(com.fenvatia.scale.R.id.medalLayout);
        medalNameBgIv = layout.findViewById(com.fenvatia.scale.R.id.medalNameTvBg);

        // Medal decorations start hidden; only the worn-medal branch of bind turns them back on.
        medalBgIv.setVisibility(View.GONE);
        medalNameTv.setVisibility(View.GONE);
        medalNameBgIv.setVisibility(View.GONE);
    }

    /**
     * Sets every visibility and listener explicitly on each path, so a view bound before with a
     * different bean or type ends up consistent. The category 1 branch returns early, which leaves
     * the follow button's data and the personal-home listeners below unset on that path.
     */
    public void bind(MomentBean bean, int type) {
        // With no avatar URL the gender default is used; otherwise the image is requested at size
        // 100.
        if (StringUtil.isNullOrEmpty(bean.getAvatarUrl())) {
            GenderAvatarHelper.setGenderAvatarBg(avatarIv, bean.getSex());
        } else {
            avatarIv.loadImageResized(bean.getAvatarUrl(), 100);
        }
        //满足vip优先展示vip标识，否则展示勋章
        if (type == 3) {
            // Type 3 removes the badge area before any VIP or medal check.
            medalLayout.setVisibility(GONE);
        } else if ((bean.getVipType() == 1 || bean.getVipType() == 2) && StringUtil.hasValue(bean.getVipLogo())) {
            //会员原样布局
            medalLayout.setVisibility(View.VISIBLE);
            // Clears a medal share listener left over from an earlier bind, because a VIP logo
            // does not respond to taps.
            medalLayout.setOnClickListener(null);
            medalLayout.setClickable(false);
            if (bean.getVipType() == 1) {
                // vipType 1 gets a 30dp-wide logo and vipType 2 a 16dp one; updateMedalSize then
                // gives them heights of 15dp and 16dp.
                medalSize = DensityUtils.dp2px(getContext(), 30);
            } else {
                medalSize = DensityUtils.dp2px(getContext(), 16);
            }
            updateMedalSize(true, bean.getVipType(), medalSize);

            // INVISIBLE hides the background but keeps its space in the constraint layout; the
            // medal name and its background are removed entirely.
            medalBgIv.setVisibility(View.INVISIBLE);
            medalNameTv.setVisibility(View.GONE);
            medalNameBgIv.setVisibility(View.GONE);

            medalIv.loadImageResized(bean.getVipLogo(), medalSize);
        } else {
            // A worn medal appears only when it has both a name and an icon; otherwise the whole
            // badge area is gone.
            MedalBean medalBean = bean.getWearMedal();
            if (medalBean != null && StringUtil.hasValue(medalBean.getName()) && StringUtil.hasValue(medalBean.getIcon())) {
                //勋章
                medalLayout.setVisibility(View.VISIBLE);
                // Medal icons are 18dp wide; updateMedalSize gives them an 18dp height and widens
                // the background to 21dp.
                medalSize = DensityUtils.dp2px(getContext(), 18);
                updateMedalSize(false, -1, medalSize);
                // Tapping the medal opens the medal service's share dialog for this author and
                // medal code.
                medalLayout.setOnClickListener(v -> {
                    ServiceLocatorKt.resolve(MedalService.DEFAULT).showShareDialog(MomentUserLayout.this.getContext(), bean.getUserId(), medalBean.getNameCodeNum(), "昵称");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // A positive level is formatted into the medal_level_name template together with
                // the name; a level of 0 or below shows the bare name.
                if (medalBean.getLevel() > 0) {
                    medalNameTv.setText(String.format(getContext().getString(R.string.medal_level_name), medalBean.getName(), medalBean.getLevel()));
                } else {
                    medalNameTv.setText(medalBean.getName());
                }
                medalIv.loadImageResized(medalBean.getIcon(), medalSize);

                medalBgIv.setVisibility(View.VISIBLE);
                medalNameTv.setVisibility(View.VISIBLE);
                medalNameBgIv.setVisibility(View.VISIBLE);
            } else {
                medalLayout.setVisibility(View.GONE);
            }
        }

        // Type 14 wraps the name in the food_upload_user template and removes the width cap; other
        // types restore the width saved in initViews.
        if (type == 14) {
            nicknameTv.setText(String.format(getContext().getString(R.string.food_upload_user), bean.getUserName()));
            nicknameTv.setMaxWidth(Integer.MAX_VALUE);
        } else {
            nicknameTv.setText(bean.getUserName());
            nicknameTv.setMaxWidth(defaultNicknameMaxWidth);
        }
        //这些类型不显示时间
        if (type == 1 || type == 4 || type == 6 || type == 14) {
            createTimeTv.setVisibility(View.GONE);
        } else {
            createTimeTv.setVisibility(View.VISIBLE);
            // Multiplying by 1000L treats the stamp as seconds and does the arithmetic in long, so
            // large values become milliseconds without int overflow.
            createTimeTv.setText(DateUtils2.formatTimeAgo(bean.getCreateTimeStamp() * 1000L));
        }
        if (type == 6 || type == 14) {
            // Types 6 and 14 force white text; the others get back the colour list saved at
            // inflation, including any state-based colours.
            nicknameTv.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        } else {
            nicknameTv.setTextColor(defaultNicknameColors);
        }

        // Category 1 shows a tag label instead of the follow and private controls. All four tap
        // targets call openAppLink with the moment's app link.
        if (bean.getCategory() == 1) {
            followBtn.setVisibility(GONE);
            privateIv.setVisibility(View.GONE);

            userTagLayout.setVisibility(View.VISIBLE);
            userTagTv.setVisibility(View.VISIBLE);
            // An empty tag hides the label and its container again.
            if(StringUtil.isNullOrEmpty(bean.getTag())){
                userTagLayout.setVisibility(View.GONE);
                userTagTv.setVisibility(View.GONE);
            }else{
                userTagTv.setText(bean.getTag());
            }

            avatarIv.setOnClickListener(v -> {
                openAppLink(v, bean.getAppLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            createTimeTv.setOnClickListener(v -> {
                openAppLink(v, bean.getAppLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            nicknameTv.setOnClickListener(v -> {
                openAppLink(v, bean.getAppLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            userHeadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openAppLink(v, bean.getAppLink());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return;
        } else {
            followBtn.setVisibility(View.VISIBLE);
            privateIv.setVisibility(View.VISIBLE);

            userTagLayout.setVisibility(View.GONE);
            userTagTv.setVisibility(View.GONE);
        }

        followBtn.setMomentCode(bean.getMomentCode());

        // Only the signed-in user's own moments hide the follow button, and only they can show the
        // private marker, which appears when isPrivate is 1.
        if (bean.getUserId() == UserInfoUtil.getInstance().getStoredUId()) {
            followBtn.setVisibility(View.GONE);
            if (bean.getIsPrivate() == 1) {
                privateIv.setVisibility(View.VISIBLE);
            } else {
                privateIv.setVisibility(View.GONE);
            }
        } else {
            privateIv.setVisibility(View.GONE);
        }


        // Copies each follow change back into the bean, so binding the same bean again shows the
        // new follow state.
        followBtn.setFollowChangeListener(followRsp -> {
            bean.setIsFollowUser(followRsp);
        });
        followBtn.bind(bean.getIsFollowUser(), bean.getUserId(), type);

        // Runs after followBtn.bind, so with type 3 the button ends up hidden whatever bind set.
        if (type == 3) {
            followBtn.setVisibility(View.GONE);
        }

        // The four header taps share one rule. With type 3, when
        // PersonalHomeActivity.currentUserId equals the author, the tap is only tracked and
        // nothing opens. Otherwise the author's home page opens.
        avatarIv.setOnClickListener(v -> {
            if (type == 3 && PersonalHomeActivity.currentUserId == bean.getUserId()) {
                //如果是自己的主页 则不跳转
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            gotoPersonalHome(v, "" + bean.getUserId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same rule as the avatar tap.
        createTimeTv.setOnClickListener(v -> {
            if (type == 3 && PersonalHomeActivity.currentUserId == bean.getUserId()) {
                //如果是自己的主页 则不跳转
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            gotoPersonalHome(v, "" + bean.getUserId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        nicknameTv.setOnClickListener(v -> {
            if (type == 3 && PersonalHomeActivity.currentUserId == bean.getUserId()) {
                //如果是自己的主页 则不跳转
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            gotoPersonalHome(v, "" + bean.getUserId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        userHeadLayout.setOnClickListener(v -> {
            if (type == 3 && PersonalHomeActivity.currentUserId == bean.getUserId()) {
                //如果是自己的主页 则不跳转
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            gotoPersonalHome(v, "" + bean.getUserId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Throttles on the header layout id whichever view was tapped, so the category 1 targets share
     * one throttle, then reports the path through the ReportSink service.
     */
    public final void openAppLink(View v, String path){
        if (TouchAreaHelper.tryAcquireDefault(R.id.ll_user_head)) {
            ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(path);
        }
    }

    /**
     * Throttled per tapped view id, so a quick second tap on the same view does not open a second
     * page.
     */
    public final void gotoPersonalHome(View view, String newUserId) {
        if (TouchAreaHelper.tryAcquireDefault(view.getId())) {
            PersonalHomeActivity.goActivity(getContext(), newUserId);
        }
    }

    /**
     * 根据是否是vip改变stoke图的大小
     */
    public final void updateMedalSize(boolean isVip, int vip, int strokeImageSize) {
        // Sizes medalIv and the background behind it. A non-VIP icon is strokeImageSize by 18dp,
        // with a 21dp background. VIP 1 or 2 keeps strokeImageSize as width with a 15dp or 16dp
        // height, and the background matches that width. Any other vip value gives an 18dp square
        // for both. Nothing changes unless medalIv uses ConstraintLayout params.
        if (medalIv != null) {
            if (medalIv.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) medalIv.getLayoutParams();
                int size = DensityUtils.dp2px(getContext(), 18);
                if (!isVip) {
                    layoutParams.width = strokeImageSize;
                    layoutParams.height = size;
                    medalIv.setLayoutParams(layoutParams);
                    // Reassigning the parameter only changes the background width set below.
                    strokeImageSize = DensityUtils.dp2px(getContext(), 21);
                } else {
                    if (vip == 1) {
                        layoutParams.width = strokeImageSize;
                        layoutParams.height = DensityUtils.dp2px(getContext(), 15);
                        medalIv.setLayoutParams(layoutParams);
                    } else if (vip == 2) {
                        layoutParams.width = strokeImageSize;
                        layoutParams.height = DensityUtils.dp2px(getContext(), 16);
                        medalIv.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.width = size;
                        layoutParams.height = size;
                        medalIv.setLayoutParams(layoutParams);
                        strokeImageSize = size;
                    }
                }

                // Only the background's width follows the icon; its height stays as laid out.
                if (medalBgIv.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams bgLayoutParam = (ConstraintLayout.LayoutParams) medalBgIv.getLayoutParams();
                    bgLayoutParam.width = strokeImageSize;
                    medalBgIv.setLayoutParams(bgLayoutParam);
                }
            }
        }

    }

    @Override
    public void setTag(Object obj) {
        // followBtn is null until initViews has run, hence the check before forwarding.
        this.tag = obj;
        if (followBtn != null) {
            followBtn.setTag(obj);
        }
    }
}
