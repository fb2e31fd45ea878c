/*
 * Renders the author row of a community moment card: avatar, nickname, a VIP logo or worn medal,
 * creation time, a follow button or private icon, and a tag. The views are inflated once in the
 * constructor. bind(MomentBean, type) then sets every view's content, visibility, size and click
 * listeners from the bean, and the integer type picks the variant. Because bind can run many times
 * on one instance, it puts back state such as nickname colour, nickname width and the medal click
 * on each call. Taps go to the moment's app link for category 1, and to the author's personal home
 * otherwise.
 */
package com.fenvatia.scale.ui.activity.community.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.LinkUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.ui.PersonalHomeActivity;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.utils.MedalSpecialChecker;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

/**
 * Holds the child views found in initViews, the nickname's inflated defaults, and the last tag
 * handed to setTag.
 */
public class MomentUserLayout extends FrameLayout {
    private LinearLayout userHeadLayout;
    private ImageDraweeView avatar;
    private TextView nickname;
    /**
     * Text colours, max width and max ems as inflated from the layout, saved so bind can restore
     * them after type 6, 14 or the type 14 width override.
     */
    private ColorStateList defaultNicknameColors;
    private int defaultNicknameMaxWidth;
    private int defaultNicknameMaxEms;
    private TextView createTime;
    private ImageView privateIcon;
    private FollowButton followButton;
    private ImageDraweeView medalIcon;
    private CustomBlockLayout userTagLayout;
    private TextView userTagText;
    private TextView medalNameText;
    private ImageView medalBg;
    private int medalWidth;
    private ImageView medalNameBg;
    private ConstraintLayout medalLayout;

    /**
     * Receives the value passed to setTag, because the override below does not call the
     * superclass.
     */
    private Object tagObject;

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

    /**
     * Every later method assumes these lookups succeeded. The medal background, name text and name
     * background start hidden and are shown only by bind's worn-medal branch.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bbs_user_head_layout_horizontal, this);
        userHeadLayout = view.findViewById(R.id.ll_user_head);
        avatar = view.findViewById(R.id.iv_avator);
        nickname = view.findViewById(R.id.tv_nickname);
        // Read before any bind changes them, so these are the layout's own values.
        defaultNicknameColors = nickname.getTextColors();
        defaultNicknameMaxWidth = nickname.getMaxWidth();
        defaultNicknameMaxEms = nickname.getMaxEms();
        createTime = view.findViewById(R.id.tv_creattime);
        privateIcon = view.findViewById(R.id.iv_private);
        followButton = view.findViewById(R.id.follow_btn);
        medalIcon = view.findViewById(R.id.iv_medal);
        userTagLayout = view.findViewById(R.id.user_tag_layout);
        userTagText = view.findViewById(R.id.user_tag_tv);
        medalNameText = view.findViewById(R.id.tv_medal_name);
        medalBg = view.findViewById(R.id.iv_medal_bg);
        medalLayout = view.findViewById(R.id.medalLayout);
        medalNameBg = view.findViewById(R.id.medalNameTvBg);
        medalBg.setVisibility(GONE);
        medalNameText.setVisibility(GONE);
        medalNameBg.setVisibility(GONE);
    }

    /**
     * Taps are dropped when ClickUtils.isValidClick rejects the id. Every app-link tap uses the
     * one id R.id.ll_user_head, whichever view was tapped.
     */
    private void openAppLink(View view, String link) {
        if (!ClickUtils.isValidClick(R.id.ll_user_head)) {
            return;
        }
        LinkUtils.openLink(link);
    }

    /**
     * 进 个人主页
     */
    private void openPersonalHome(View view, String userId) {
        // Here the throttle id is the tapped view's own id, so avatar, time, nickname and row are
        // each checked under their own id.
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        PersonalHomeActivity.goActivity(getContext(), userId);
    }


    /**
     * Sizes the medal icon and its background. Worked values: non-VIP gives an 18x18dp icon on a
     * 21dp background; VIP type 1 gives a medalWidth x 15dp icon; VIP type 2 gives a medalWidth x
     * 16dp icon; any other VIP type gives 18dp square. Nothing changes when the icon's params are
     * not ConstraintLayout params.
     */
    private void updateMedalSize(boolean isVipLayout, int vipType, int medalWidth) {
        if (medalIcon == null || !(medalIcon.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        ConstraintLayout.LayoutParams medalParam = (ConstraintLayout.LayoutParams) medalIcon.getLayoutParams();
        int width;
        int height;
        if (!isVipLayout) {//普通 勋章
            width = medalWidth;
            height = DensityUtil2.dpToPx(18.0f);
            medalParam.width = width;
            medalParam.height = height;
            medalIcon.setLayoutParams(medalParam);
            // The icon is already sized, so width now only sets the background, 3dp wider than the
            // 18dp icon.
            width = DensityUtil2.dpToPx(21.0f);
        } else {
            // The VIP branches set the background to the same width as the icon.
            int defaultWidth = DensityUtil2.dpToPx(18.0f);
            if (vipType == 1) {
                medalParam.width = medalWidth;
                medalParam.height = DensityUtil2.dpToPx(15.0f);
                medalIcon.setLayoutParams(medalParam);
                width = medalWidth;
            } else if (vipType == 2) {
                medalParam.width = medalWidth;
                medalParam.height = DensityUtil2.dpToPx(16.0f);
                medalIcon.setLayoutParams(medalParam);
                width = medalWidth;
            } else {
                medalParam.width = defaultWidth;
                medalParam.height = defaultWidth;
                medalIcon.setLayoutParams(medalParam);
                width = defaultWidth;
            }

        }
        //背景区域宽度一致
        if (medalBg.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams medalBgParam = (ConstraintLayout.LayoutParams) medalBg.getLayoutParams();
            medalBgParam.width = width;
            medalBg.setLayoutParams(medalBgParam);
        }
    }

    
    /**
     * Must run on the UI thread after construction. Each call overwrites every listener, so old
     * lambdas holding a previous bean are replaced.
     */
    public void bind(final MomentBean momentBean, final int type) {
        // With an empty URL, a default avatar is chosen from the bean's sex value.
        if (StringUtils.isEmpty(momentBean.getAvatarUrl())) {
            AvatarUtils.setDefaultAvatar(avatar, momentBean.getSex());
        } else {
            avatar.setImageUrlResized(momentBean.getAvatarUrl(), 100);
        }
        // Type 3 never shows a medal or VIP logo.
        if (type == 3) {
            medalLayout.setVisibility(GONE);
        } else {
            final MedalBean data = momentBean.getWearMedal();
            //vip标识
            if ((momentBean.getVipType() == 1 || momentBean.getVipType() == 2)
                    && StringUtils.isNotEmpty(momentBean.getVipLogo())) {
                medalLayout.setVisibility(VISIBLE);
                // Clears any medal click left by an earlier bind of this reused view, since the
                // VIP logo is not clickable.
                medalLayout.setOnClickListener(null);
                medalLayout.setClickable(false);
                medalWidth = momentBean.getVipType() == 1 ? DensityUtil2.dpToPx(30.0f) : DensityUtil2.dpToPx(16.0f);
                updateMedalSize(true, momentBean.getVipType(), medalWidth);
                // INVISIBLE rather than GONE, so the background still takes its space in the
                // constraint layout.
                medalBg.setVisibility(INVISIBLE);
                medalNameText.setVisibility(GONE);
                medalNameBg.setVisibility(GONE);
                medalIcon.setImageUrlResized(momentBean.getVipLogo(), medalWidth);
            } else if (data == null || data.getName() == null || data.getIcon() == null) {
                medalLayout.setVisibility(GONE);
            } else {
                medalLayout.setVisibility(VISIBLE);
                medalWidth = DensityUtil2.dpToPx(18.0f);
                //设置图标
                updateMedalSize(false, -1, medalWidth);
                // Tapping the medal hands the author id, the medal's code and the "昵称" label to
                // MedalSpecialChecker.
                medalLayout.setOnClickListener(v -> {
                    MedalSpecialChecker.onMedalLayoutClick(getContext(), momentBean.getUserId(), data.getNameCodeNum(), "昵称");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // A level above 0 goes through the medal_level_name format with name and level.
                // Level 0 or below shows the bare name.
                medalNameText.setText(data.getLevel() > 0 ? String.format(getContext().getString(R.string.medal_level_name), data.getName(), data.getLevel()) : data.getName());
                medalIcon.setImageUrlResized(data.getIcon(), medalWidth);
                medalBg.setVisibility(VISIBLE);
                medalNameText.setVisibility(VISIBLE);
                medalNameBg.setVisibility(VISIBLE);
            }
        }
        // Type 14 wraps the user name in the food_upload_user format string.
        if (type == 14) {
            nickname.setText(String.format(getContext().getString(R.string.food_upload_user), momentBean.getUserName()));
            // Only type 14 lifts the max width. Other types get the layout's limit back.
            nickname.setMaxWidth(Integer.MAX_VALUE);
        } else {
            nickname.setText(momentBean.getUserName());
            // getMaxEms is -1 when the layout limited the width by pixels rather than ems. So
            // whichever limit the layout used is put back.
            if (defaultNicknameMaxEms != -1) {
                nickname.setMaxEms(defaultNicknameMaxEms);
            } else {
                nickname.setMaxWidth(defaultNicknameMaxWidth);
            }
        }
        // Types 1, 4, 6 and 14 hide the time. Other types show it after multiplying the timestamp
        // by 1000 in long arithmetic.
        if (type == 1 || type == 4 || type == 6 || type == 14) {
            createTime.setVisibility(GONE);
        } else {
            createTime.setVisibility(View.VISIBLE);
            createTime.setText(DateUtils2.formatTime(momentBean.getCreateTimeStamp() * 1000L));
        }

        // White text for types 6 and 14. Other types restore the saved colour list, which undoes
        // the white left by an earlier bind.
        if (type == 6 || type == 14) {
            nickname.setTextColor(getResources().getColor(R.color.white));
        } else {
            nickname.setTextColor(defaultNicknameColors);
        }
        // Category 1 moments show a tag instead of a follow button or private icon, and every tap
        // opens the bean's app link.
        if (momentBean.getCategory() == 1) {
            followButton.setVisibility(GONE);
            privateIcon.setVisibility(GONE);
            userTagLayout.setVisibility(View.VISIBLE);
            userTagText.setVisibility(View.VISIBLE);

            // The tag block was just made visible. Here it is hidden again when the tag is empty.
            if (StringUtils.isEmpty(momentBean.getTag())) {
                userTagLayout.setVisibility(GONE);
                userTagText.setVisibility(GONE);
            } else {
                userTagText.setText(momentBean.getTag());
            }

            avatar.setOnClickListener(v -> {
                openAppLink(v, momentBean.getAppLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            createTime.setOnClickListener(v -> {
                openAppLink(v, momentBean.getAppLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            nickname.setOnClickListener(v -> {
                openAppLink(v, momentBean.getAppLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            userHeadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openAppLink(v, momentBean.getAppLink());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // Any other category defaults to showing the follow button and private icon. The
            // checks below narrow that.
            followButton.setVisibility(View.VISIBLE);
            privateIcon.setVisibility(View.VISIBLE);
            userTagLayout.setVisibility(View.GONE);
            userTagText.setVisibility(View.GONE);

            followButton.setMomentCode(momentBean.getMomentCode());
            // For the signed-in user's own moment, the follow button is hidden and the private
            // icon shows only when isPrivate is 1. Other users never get the private icon.
            if (momentBean.getUserId() == UserManager.getInstance().getUserId()) {//自己隐藏关注按钮(显示私密图标)
                followButton.setVisibility(View.GONE);
                if (momentBean.getIsPrivate() == 1) {
                    privateIcon.setVisibility(View.VISIBLE);
                } else {
                    privateIcon.setVisibility(View.GONE);
                }
            } else {
                privateIcon.setVisibility(View.GONE);
            }
            // Writes follow changes back into the bean, so a later bind of the same bean shows the
            // new state.
            followButton.setFollowChangeListener(isFollow -> momentBean.setIsFollowUser(isFollow));
            followButton.bindUser(momentBean.getIsFollowUser(), momentBean.getUserId() + "", type);
            // Type 3 hides the follow button after bindUser, so it stays hidden even for other
            // users.
            if (type == 3) {
                followButton.setVisibility(View.GONE);
            }
            // In type 3, when the personal home already shows this author, the tap is only tracked
            // and no page opens. The same rule applies to the time, nickname and row listeners
            // below.
            avatar.setOnClickListener(v -> {
                if (type == 3 && PersonalHomeActivity.currentUserId == momentBean.getUserId()) {
                } else {
                    openPersonalHome(v, momentBean.getUserId() + "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            createTime.setOnClickListener(v -> {
                if (type == 3 && PersonalHomeActivity.currentUserId == momentBean.getUserId()) {
                } else {
                    openPersonalHome(v, momentBean.getUserId() + "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            nickname.setOnClickListener(v -> {
                if (type == 3 && PersonalHomeActivity.currentUserId == momentBean.getUserId()) {
                } else {
                    openPersonalHome(v, momentBean.getUserId() + "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            userHeadLayout.setOnClickListener(v -> {
                if (type == 3 && PersonalHomeActivity.currentUserId == momentBean.getUserId()) {
                } else {
                    openPersonalHome(v, momentBean.getUserId() + "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Stores the tag in tagObject and forwards it to the follow button. The null check covers
     * calls made before initViews has assigned followButton.
     */
    @Override
    public void setTag(Object tag) {
        this.tagObject = tag;
        if (followButton != null) {
            followButton.setTag(tag);
        }
    }

}
