/*
 * Lists users as rows, one per FansBean. Each row shows an avatar, a nickname, an optional worn
 * medal, and a follow button whose status is written back into the bean. Tapping a row opens that
 * user's PersonalHomeActivity, but only when TouchAreaHelper allows the click. The type passed to
 * the constructor decides which code the follow button receives. The add, clear, update and set
 * methods change the list and refresh it.
 */
package app.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.FansBean;
import com.fenvatia.haoqing.community.ui.PersonalHomeActivity;
import com.fenvatia.haoqing.community.view.FollowButton;
import com.fenvatia.haoqing.community.view.GenderAvatarHelper;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.util7.TouchAreaHelper;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import app.date.DensityUtils;
import app.date.StringUtil;

public class FansAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<FansBean> fans;
    /**
     * When type is 1, the follow button receives code 8. Any other value gives code 7.
     */
    public final int type;

    public FansAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        this.fans = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.fans.size();
    }

    public class FansViewHolder extends RecyclerView.ViewHolder {
        public ImageDraweeView avatarView;
        public FollowButton followButton;
        public TextView nameView;
        public ImageDraweeView medalView;
        public ConstraintLayout medalLayout;
        public TextView medalNameView;
        public ImageView medalBgView;
        public final View lineView;

        public FansViewHolder(@NonNull final View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.line);
            avatarView = itemView.findViewById(R.id.iv_avator);
            nameView = itemView.findViewById(R.id.tv_nickname);

            followButton = itemView.findViewById(R.id.follow_btn);
            medalView = itemView.findViewById(com.fenvatia.scale.R.id.iv_medal);
            medalLayout = itemView.findViewById(com.fenvatia.scale.R.id.medalLayout);
            medalNameView = itemView.findViewById(com.fenvatia.scale.R.id.tv_medal_name);
            medalBgView = itemView.findViewById(com.fenvatia.scale.R.id.iv_medal_bg);
            itemView.setOnClickListener(v -> {
                // When the helper refuses the click, it is still tracked but no screen is opened.
                if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The position is read when the click happens. If it is NO_POSITION, no bean is
                // looked up and nothing opens.
                int position = getAdapterPosition();
                FansBean bean = position == RecyclerView.NO_POSITION ? null : fans.get(position);
                if (bean != null) {
                    PersonalHomeActivity.goActivity(context, bean.getUserId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.bbs_my_fans_item, parent, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FansViewHolder fansViewHolder = (FansViewHolder) holder;
        // Only the last row hides its divider. addFans refreshes every row, so the row that used
        // to be last gets its line back.
        if(position == getItemCount() - 1) {
            fansViewHolder.lineView.setVisibility(View.GONE);
        } else {
            fansViewHolder.lineView.setVisibility(View.VISIBLE);
        }

        final FansBean bean = this.fans.get(position);
        // A null entry is allowed. Only the divider is updated for it.
        if(bean == null) {
            return;
        }

        if(StringUtil.isNullOrEmpty(bean.getAvatarUrl())) {
            GenderAvatarHelper.setGenderAvatarBg(fansViewHolder.avatarView, bean.getSex());
        } else {
            fansViewHolder.avatarView.loadImageResized(bean.getAvatarUrl(), 100);
        }

        final MedalBean wearMedal = bean.getWearMedal();
        // The medal area is shown only when the medal, its icon and its name are all non-null.
        if(wearMedal == null || wearMedal.getIcon() == null || wearMedal.getName() == null) {
            fansViewHolder.medalLayout.setVisibility(View.GONE);
        } else {
            fansViewHolder.medalLayout.setVisibility(View.VISIBLE);
            fansViewHolder.medalBgView.setVisibility(View.VISIBLE);
            fansViewHolder.medalNameView.setVisibility(View.VISIBLE);
            fansViewHolder.medalLayout.setOnClickListener(v-> {
                // Integer.parseInt requires the user id to be a decimal integer. Otherwise the
                // click throws NumberFormatException.
                ServiceLocatorKt.resolve(MedalService.DEFAULT).showShareDialog(v.getContext(), Integer.parseInt(bean.getUserId()), wearMedal.getNameCodeNum(), "昵称");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The icon is loaded at 20dp converted to pixels for this context.
            fansViewHolder.medalView.loadImageResized(wearMedal.getIcon(), DensityUtils.dipToPx(context, 20.0F));
            fansViewHolder.medalView.setVisibility(View.VISIBLE);
            // When the level is positive, the medal_level_name format string combines the name and
            // level, for example a name with level 3. Otherwise only the name is shown.
            fansViewHolder.medalNameView.setText(wearMedal.getLevel() > 0 ? String.format(context.getString(R.string.medal_level_name), wearMedal.getName(), wearMedal.getLevel()) : wearMedal.getName());
        }

        fansViewHolder.nameView.setText(bean.getUserName());
        // This listener is set before onResult, so status changes are saved into the bean and
        // later rebinds show them.
        fansViewHolder.followButton.setFollowChangeListener(followStatus -> bean.setFollowStatus(followStatus));
        fansViewHolder.followButton.onResult(bean.getFollowStatus(), bean.getUserId(), type != 1 ? 7 : 8);
    }

    public void addFans(final List<FansBean> fans) {
        this.fans.addAll(fans);
        notifyDataSetChanged();
    }

    public void clearFans() {
        this.fans.clear();
        notifyDataSetChanged();
    }

    /**
     * The position must be inside the list, or set throws IndexOutOfBoundsException. Only that row
     * is refreshed.
     */
    public void updateFan(FansBean fan, int position) {
        this.fans.set(position, fan);
        notifyItemChanged(position);
    }

    /**
     * The adapter keeps the caller's list itself, so later addFans and clearFans calls change that
     * same list.
     */
    public void setFans(List<FansBean> fans) {
        this.fans = fans;
        notifyDataSetChanged();
    }
}
