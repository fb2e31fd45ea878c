/*
 * Builds a share card for a challenge ranking that shows up to the top three entries of a rank
 * list. The constructor stores the challenge type and the list, then initViews runs. initViews
 * inflates the layout and gathers each slot's views into parallel lists, where index i is slot i.
 * It then sets the title, backgrounds, unit and value format for the type, and makes each filled
 * slot visible with its avatar and name. The card is built off screen and captured into a bitmap
 * by the ranking activity's shareRank.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.date.DateUtils2;
import app.util7.FontCache;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.ui.view.GradientColorTextView;
import com.fenvatia.utils.common.EnumDateFormatter;

import firmware.WeightColorUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import display.DensityUtil;

public class RankChallengeShareView extends FrameLayout {

    /**
     * shareType picks one of these challenge types. With any other value, the title, backgrounds,
     * units and values keep what the layout sets, but names and avatars are still filled.
     */
    public static final int TYPE_POWER = 1;
    public static final int TYPE_SPEED = 2;
    public static final int TYPE_TIMES = 3;

    /**
     * Set once in the constructor and read only in initViews, so changing it later would not
     * redraw the card.
     */
    public final int shareType;
    /**
     * Held as given, not copied. Entries are read in order, so index 0 fills the top slot.
     */
    public final List<RankBean> rankList;

    public View contentView;

    public ConstraintLayout layoutRoot;
    public TextView titleText;
    public TextView dateText;
    public ImageView logoImage;
    public GradientColorTextView rankText;

    public AvatarView avatarView1;
    public AvatarView avatarView2;
    public AvatarView avatarView3;
    public TextView nickname1;
    public TextView nickname2;
    public TextView nickname3;
    public TextView value1;
    public TextView value2;
    public TextView value3;
    public TextView unit1;
    public TextView unit2;
    public TextView unit3;
    public LinearLayout userLayout1;
    public FrameLayout userLayout2;
    public FrameLayout userLayout3;
    public View shade2;
    public View shade3;

    /**
     * Parallel lists filled in initViews, so one loop can reach slot i by index instead of naming
     * three fields.
     */
    public List<ViewGroup> userLayouts;
    public List<AvatarView> avatarViews;
    public List<TextView> nicknameViews;
    public List<TextView> valueViews;
    public List<TextView> unitViews;

    public RankChallengeShareView(@NonNull Context context, int type, List<RankBean> rankList) {
        super(context);

        shareType = type;
        this.rankList = rankList;

        // All filling happens inside the constructor, so the list must be set and non-empty before
        // the view is created.
        initViews();
    }


    public final void initViews() {
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(inflater);
        // Passing this as the root attaches the inflated layout to this FrameLayout, so
        // contentView is the view itself and lookups search the inflated tree.
        contentView = li.inflate(R.layout.view_taldalix_rank_share, this);

        rankText = contentView.findViewById(R.id.tv_rank);
        // Equal start and end colors make the gradient text plain white.
        rankText.setmTextEndColor(Color.WHITE);
        rankText.setmTextStartColor(Color.WHITE);

        layoutRoot = contentView.findViewById(R.id.target_plan_share_layout);
        titleText = contentView.findViewById(R.id.tv_title);
        dateText = contentView.findViewById(R.id.tv_date);
        logoImage = contentView.findViewById(R.id.iv_sport_plan_item_logo);
        avatarView1 = contentView.findViewById(R.id.iv_avatar_1);
        avatarView2 = contentView.findViewById(R.id.iv_avatar_2);
        avatarView3 = contentView.findViewById(R.id.iv_avatar_3);
        nickname1 = contentView.findViewById(R.id.tv_nickname_1);
        nickname2 = contentView.findViewById(R.id.tv_nickname_2);
        nickname3 = contentView.findViewById(R.id.tv_nickname_3);
        value1 = contentView.findViewById(R.id.tv_value_1);
        value2 = contentView.findViewById(R.id.tv_value_2);
        value3 = contentView.findViewById(R.id.tv_value_3);
        unit1 = contentView.findViewById(R.id.tv_unit_1);
        unit2 = contentView.findViewById(R.id.tv_unit_2);
        unit3 = contentView.findViewById(R.id.tv_unit_3);
        userLayout1 = contentView.findViewById(R.id.ll_user_1);
        userLayout2 = contentView.findViewById(R.id.ll_user_2);
        userLayout3 = contentView.findViewById(R.id.ll_user_3);
        shade2 = contentView.findViewById(R.id.user_shade_2);
        shade3 = contentView.findViewById(R.id.user_shade_3);

        userLayouts = new ArrayList<>();
        userLayouts.add(userLayout1);
        userLayouts.add(userLayout2);
        userLayouts.add(userLayout3);
        avatarViews = new ArrayList<>();
        avatarViews.add(avatarView1);
        avatarViews.add(avatarView2);
        avatarViews.add(avatarView3);
        nicknameViews = new ArrayList<>();
        nicknameViews.add(nickname1);
        nicknameViews.add(nickname2);
        nicknameViews.add(nickname3);
        valueViews = new ArrayList<>();
        valueViews.add(value1);
        valueViews.add(value2);
        valueViews.add(value3);
        unitViews = new ArrayList<>();
        unitViews.add(unit1);
        unitViews.add(unit2);
        unitViews.add(unit3);

        // The bold face goes only on the three values and the rank number; nicknames and units
        // keep the layout's font.
        Typeface typeface = FontCache.getBoldTypeface(getContext());
        value1.setTypeface(typeface);
        value2.setTypeface(typeface);
        value3.setTypeface(typeface);
        rankText.setTypeface(typeface);

        // Shows the date the card is built, not a date from any entry.
        dateText.setText(DateUtils2.format2(new Date(), EnumDateFormatter.DATE_MONTH_NUM_2));

        // Shows the rank of the first entry. An empty list throws IndexOutOfBoundsException here,
        // before anything else is filled.
        rankText.setText(String.valueOf(rankList.get(0).getRank()));

        // Caps the slot count at three. A list of five fills three slots; a list of two fills two
        // and leaves the third slot as the layout has it.
        int count = rankList.size() <= 3 ? rankList.size() : 3;
        if (shareType == TYPE_POWER) {
            titleText.setText(getResources().getString(R.string.taldalix_rank_share_power_title));
            layoutRoot.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_rank_share_power));
            logoImage.setImageDrawable(getResources().getDrawable(R.drawable.nn_top_power_share_bg));
            shade2.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_user_2));
            shade3.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_user_3));

            // Only the power and times types move the unit labels; the speed type keeps the layout
            // margins.
            adjustMargins();

            // The unit label follows the current user's unit setting, and each value goes through
            // WeightColorUtils.toDisplayWeight before it is shown.
            short currUnit = UserInfoUtil.getInstance().getCurrentUser().getUnit();
            String unit = getResources().getString(EnumTaldalixWeightUnit.get(currUnit).getName());
            for (int i = 0; i < count; i++) {
                unitViews.get(i).setText(unit);
                valueViews.get(i).setText(String.valueOf(WeightColorUtils.toDisplayWeight(rankList.get(i).getValue())));
            }

        } else if (shareType == TYPE_SPEED) {
            titleText.setText(getResources().getString(R.string.taldalix_rank_share_speed_title));
            layoutRoot.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_rank_share_speed));
            logoImage.setImageDrawable(getResources().getDrawable(R.drawable.nn_top_speed_share_bg));
            shade2.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_speed_2));
            shade3.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_speed_3));

            String unit = getResources().getString(R.string.taldalix_rank_share_speed_unit);
            for (int i = 0; i < count; i++) {
                unitViews.get(i).setText(unit);
                // The cast drops the fraction, so a value of 12.7 is shown as 12.
                valueViews.get(i).setText(String.valueOf((int) rankList.get(i).getValue()));
            }

        } else if (shareType == TYPE_TIMES) {
            titleText.setText(getResources().getString(R.string.taldalix_rank_share_number_title));
            layoutRoot.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_rank_share_times));
            logoImage.setImageDrawable(getResources().getDrawable(R.drawable.nn_top_times_share_bg));
            shade2.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_times_2));
            shade3.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_times_3));

            adjustMargins();

            String unit = getResources().getString(R.string.taldalix_number);
            for (int i = 0; i < count; i++) {
                unitViews.get(i).setText(unit);
                valueViews.get(i).setText(String.valueOf((int) rankList.get(i).getValue()));
            }
        }

        // Runs after the type branch for every type, so slot visibility, avatars and names do not
        // depend on shareType.
        for (int i = 0; i < count; i++) {
            RankBean data = rankList.get(i);
            userLayouts.get(i).setVisibility(VISIBLE);
            loadAvatar(avatarViews.get(i), data.getImg());
            nicknameViews.get(i).setText(data.getName());
        }
    }


    /**
     * Sets the top margins of the three unit labels to 5, 4 and 3 dp, converted to pixels. Each
     * label's layout params must be LinearLayout params, or the cast fails.
     */
    public final void adjustMargins() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) unit1.getLayoutParams();
        params.topMargin = DensityUtil.dpToPx(5.0F);
        unit1.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) unit2.getLayoutParams();
        params.topMargin = DensityUtil.dpToPx(4.0F);
        unit2.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) unit3.getLayoutParams();
        params.topMargin = DensityUtil.dpToPx(3.0F);
        unit3.setLayoutParams(params);
    }

    /**
     * The placeholder is shown first, so a slot is never blank. A null URL keeps the placeholder.
     * A bitmap decoded after shareRank's capture is not in the shared image.
     */
    public final void loadAvatar(final AvatarView avatar, String imgUrl) {
        avatar.setAvatarDrawable(com.fenvatia.haoqing.base.view.R.drawable.info_avatarman);
        avatar.loadAvatarBitmap(imgUrl, com.fenvatia.haoqing.base.view.R.drawable.info_avatarman);
    }
}
