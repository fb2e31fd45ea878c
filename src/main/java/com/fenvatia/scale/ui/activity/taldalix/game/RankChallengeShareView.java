/*
 * Builds a share card that shows up to three ranking entries, filled completely inside the
 * constructor. The layout is inflated into this FrameLayout, and the three podium slots' views are
 * collected into parallel lists indexed 0 to 2. The first entry's rank becomes the headline. The
 * type then picks the title, backgrounds, logo, unit text and value formatting (power, speed or
 * times), and one loop shows each of the first min(size, 3) entries with its avatar and nickname.
 * The view is complete as soon as the constructor returns, so callers can render it directly.
 */
package com.fenvatia.scale.ui.activity.taldalix.game;

import android.content.Context;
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

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.GradientColorTextView;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RankChallengeShareView extends FrameLayout {
    
    /**
     * This should be one of TYPE_POWER, TYPE_SPEED or TYPE_TIMES. Any other value skips all three
     * branches, leaving title, backgrounds, values and units as the layout defines them, but
     * nicknames and avatars are still filled.
     */
    private final int type;
    private final List<RankBean> rankList;
    
    private View rootView;
    private ConstraintLayout shareLayout;
    private TextView titleTextView;
    private TextView dateView;
    private ImageView logoView;
    private GradientColorTextView rankView;
    
    private AvatarView avatar1;
    private AvatarView avatar2;
    private AvatarView avatar3;
    private TextView nickname1;
    private TextView nickname2;
    private TextView nickname3;
    private TextView value1;
    private TextView value2;
    private TextView value3;
    private TextView unit1;
    private TextView unit2;
    private TextView unit3;
    
    public static final int TYPE_POWER = 1;
    public static final int TYPE_SPEED = 2;
    public static final int TYPE_TIMES = 3;
    
    private LinearLayout userContainer1;
    private FrameLayout userContainer2;
    private FrameLayout userContainer3;
    
    private View shade2;
    private View shade3;
    
    /**
     * These are parallel lists: index i holds slot i's container, avatar, nickname, value and
     * unit. The fill loops can therefore address a slot by the entry's position in rankList.
     */
    private List<ViewGroup> userContainers;
    private List<AvatarView> avatars;
    private List<TextView> nicknames;
    private List<TextView> values;
    private List<TextView> units;
    
    
    /**
     * The list must hold at least one entry, because initViews reads rankList.get(0) for the
     * headline rank; an empty list throws IndexOutOfBoundsException during construction.
     */
    public RankChallengeShareView(@NonNull Context context, int type, List<RankBean> list) {
        super(context);
        this.type = type;
        this.rankList = list;
        initViews();
    }
    
    private void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to this view, and inflate then
        // returns the root. rootView is therefore this FrameLayout itself, and the lookups below
        // search its children.
        rootView = inflater.inflate(R.layout.view_taldalix_rank_share, this);
        rankView = (GradientColorTextView)rootView.findViewById(R.id.tv_rank);
        // Start and end colours are both opaque white, so the gradient text renders as a plain
        // white rank number.
        rankView.setmTextEndColor(0xFFFFFFFF);
        rankView.setmTextStartColor(0xFFFFFFFF);
        shareLayout = (ConstraintLayout) rootView.findViewById(R.id.target_plan_share_layout);
        titleTextView = (TextView) rootView.findViewById(R.id.tv_title);
        dateView = (TextView) rootView.findViewById(R.id.tv_date);
        logoView = (ImageView) rootView.findViewById(R.id.iv_sport_plan_item_logo);
        
        // 用户头像
        avatar1 = (AvatarView) rootView.findViewById(R.id.iv_avatar_1);
        avatar2 = (AvatarView) rootView.findViewById(R.id.iv_avatar_2);
        avatar3 = (AvatarView) rootView.findViewById(R.id.iv_avatar_3);
        
        // 用户昵称
        nickname1 = (TextView) rootView.findViewById(R.id.tv_nickname_1);
        nickname2 = (TextView) rootView.findViewById(R.id.tv_nickname_2);
        nickname3 = (TextView) rootView.findViewById(R.id.tv_nickname_3);
        
        // 成绩
        value1 = (TextView) rootView.findViewById(R.id.tv_value_1);
        value2 = (TextView) rootView.findViewById(R.id.tv_value_2);
        value3 = (TextView) rootView.findViewById(R.id.tv_value_3);
        // 单位
        unit1 = (TextView) rootView.findViewById(R.id.tv_unit_1);
        unit2 = (TextView) rootView.findViewById(R.id.tv_unit_2);
        unit3 = (TextView) rootView.findViewById(R.id.tv_unit_3);
        
        userContainer1 = (LinearLayout) rootView.findViewById(R.id.ll_user_1);
        userContainer2 = (FrameLayout) rootView.findViewById(R.id.ll_user_2);
        userContainer3 = (FrameLayout) rootView.findViewById(R.id.ll_user_3);
        
        shade2 = rootView.findViewById(R.id.user_shade_2);
        shade3 = rootView.findViewById(R.id.user_shade_3);
        
        
        userContainers = new ArrayList<ViewGroup>();
        userContainers.add(userContainer1);
        userContainers.add(userContainer2);
        userContainers.add(userContainer3);
        
        avatars = new ArrayList<AvatarView>();
        avatars.add(avatar1);
        avatars.add(avatar2);
        avatars.add(avatar3);
        
        nicknames = new ArrayList<TextView>();
        nicknames.add(nickname1);
        nicknames.add(nickname2);
        nicknames.add(nickname3);
        
        values = new ArrayList<TextView>();
        values.add(value1);
        values.add(value2);
        values.add(value3);
        
        units = new ArrayList<TextView>();
        units.add(unit1);
        units.add(unit2);
        units.add(unit3);
        
        // Only the three value texts and the rank number get the shared typeface; nicknames,
        // units, title and date keep the layout's font.
        Typeface typeface = FontUtils.getTypeface(getContext());
        value1.setTypeface(typeface);
        value2.setTypeface(typeface);
        value3.setTypeface(typeface);
        rankView.setTypeface(typeface);
        
        // The card is stamped with the current date at construction time, not with any date
        // carried by the entries.
        dateView.setText(DateUtils2.formatDate(new Date(), EnumDateFormatter.DATE_MONTH_NUM_2));
        
        // The headline shows the rank of the first list entry only, whatever its position among
        // the three slots.
        rankView.setText(String.valueOf(rankList.get(0).getRank()));
        // This caps the slots at three: for 5 entries maxSize is 3; for 2 entries it is 2, and
        // slot 3's views are not touched.
        int maxSize = rankList.size() <= 3 ? rankList.size() : 3;
        if (type == TYPE_POWER) {
            titleTextView.setText(getResources().getString(R.string.taldalix_rank_share_power_title));
            shareLayout.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_rank_share_power));
            logoView.setImageDrawable(getResources().getDrawable(R.drawable.nn_top_power_share_bg));
            shade2.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_user_2));
            shade3.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_user_3));
            // Power and times call adjustUnitMargins, while speed keeps the layout's own unit
            // margins.
            adjustUnitMargins();
            // The weight unit follows the current user's setting, so the same values can display
            // under a different unit label for another user. Values pass through
            // DensityUtil2.formatWeight.
            short unit = UserManager.getInstance().getCurrentUser().getUnit();
            String unitStr = getResources().getString(EnumTaldalixWeightUnit.get(unit).getName());
            for (int i = 0; i < maxSize; i++) {
                units.get(i).setText(unitStr);
                values.get(i).setText(String.valueOf(DensityUtil2.formatWeight(rankList.get(i).getValue())));
            }
        } else if (type == TYPE_SPEED) {
            titleTextView.setText(getResources().getString(R.string.taldalix_rank_share_speed_title));
            shareLayout.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_rank_share_speed));
            logoView.setImageDrawable(getResources().getDrawable(R.drawable.nn_top_speed_share_bg));
            shade2.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_speed_2));
            shade3.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_speed_3));
            String unitStr = getResources().getString(R.string.taldalix_rank_share_speed_unit);
            for (int i = 0; i < maxSize; i++) {
                units.get(i).setText(unitStr);
                // Speed and times values are cast to int, which drops the fraction: 12.9 shows as
                // 12.
                values.get(i).setText(String.valueOf((int)rankList.get(i).getValue()));
            }
        } else if (type == TYPE_TIMES) {
            titleTextView.setText(getResources().getString(R.string.taldalix_rank_share_number_title));
            shareLayout.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_rank_share_times));
            logoView.setImageDrawable(getResources().getDrawable(R.drawable.nn_top_times_share_bg));
            shade2.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_times_2));
            shade3.setBackground(getResources().getDrawable(R.drawable.shape_taldalix_share_times_3));
            adjustUnitMargins();
            String unitStr = getResources().getString(R.string.taldalix_number);
            for (int i = 0; i < maxSize; i++) {
                units.get(i).setText(unitStr);
                values.get(i).setText(String.valueOf((int)rankList.get(i).getValue()));
            }
        }
        // Containers are only ever made visible here, so slots beyond maxSize keep the visibility
        // set in the layout.
        for(int i = 0; i < maxSize; i++){
            RankBean rankBean = rankList.get(i);
            userContainers.get(i).setVisibility(VISIBLE);
            loadAvatar(avatars.get(i), rankBean.getImg());
            nicknames.get(i).setText(rankBean.getName());
        }
        
    }
    
    /**
     * The default drawable is set before loadAvatarUrl runs, so the slot has an image straight
     * away; the same drawable is also passed to that call.
     */
    private void loadAvatar(final AvatarView avatarView, String path) {
        avatarView.setAvatarDrawable(R.drawable.info_avatarman);
        avatarView.loadAvatarUrl(path, R.drawable.info_avatarman);
    }
    
    /**
     * Unit top margins become 5, 4 and 3 dp for slots 1 to 3. The casts require each unit's parent
     * to be a LinearLayout, otherwise they throw ClassCastException.
     */
    private void adjustUnitMargins(){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) unit1.getLayoutParams();
        params.topMargin = DensityUtil2.dpToPx(5.0f);
        unit1.setLayoutParams(params);
        
        params = (LinearLayout.LayoutParams) unit2.getLayoutParams();
        params.topMargin = DensityUtil2.dpToPx(4.0f);
        unit2.setLayoutParams(params);
        
        params = (LinearLayout.LayoutParams) unit3.getLayoutParams();
        params.topMargin = DensityUtil2.dpToPx(3.0f);
        unit3.setLayoutParams(params);
    }
}
