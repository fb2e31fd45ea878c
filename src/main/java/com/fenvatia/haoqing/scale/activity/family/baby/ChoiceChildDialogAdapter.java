/*
 * RecyclerView adapter for the child chooser grid. It shows one cell per UserBase, followed by a
 * single trailing add cell, and turns a tap into either a child selection or an add request on the
 * listener. Every cell uses the same layout and ChildViewHolder. onBindViewHolder tells a child
 * cell from the add cell only by comparing the position with the number of children.
 */
package com.fenvatia.haoqing.scale.activity.family.baby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.date.DensityUtils;
import app.date.StringUtil;

public class ChoiceChildDialogAdapter extends RecyclerView.Adapter {
    public static final int TYPE_ADD = 0;
    public static final int TYPE_CHILD = 0;
    public final Context context;

    public final List<UserBase> children;
    public OnChildSelectListener listener;

    /**
     * Avatar edge in pixels: 44 dp converted once, then passed to the resized image load.
     */
    public int avatarSize;

    public ChoiceChildDialogAdapter(Context context) {
        this.context = context;
        this.children = new ArrayList<>();
        avatarSize = DensityUtils.dp2px(context, 44f);
    }

    @Override
    public int getItemCount() {
        // hasAddItem returns true, so the count is the children plus the add cell. Three children
        // give 4 items, and an empty list still gives 1.
        if (hasAddItem()) {
            return children.size() + 1;
        } else {
            return children.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to children.size() is the add cell.
        return (hasAddItem() && position == children.size()) ? TYPE_ADD : TYPE_CHILD;
    }

    private boolean hasAddItem() {
        return true;
    }

    public void addChildren(List<UserBase> userBases) {
        // Appends rather than replaces, so two calls show both batches. notifyDataSetChanged then
        // rebinds every cell.
        children.addAll(userBases);
        notifyDataSetChanged();
    }

    public void setOnChildSelectListener(OnChildSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ChildViewHolder.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        if (position < children.size()) {
            UserBase userBase = children.get(position);
            childViewHolder.nameView.setText(userBase.getRealName());
            // Holders are recycled, so each branch resets the views it touches. Without an avatar
            // URL, the image is cleared, a default background is set and the first character of
            // the real name is drawn as an initial (empty when there is no name).
            if (StringUtil.isNullOrEmpty(userBase.getAvatarUrl())) {
                childViewHolder.avatarView.loadImage(null);
                childViewHolder.avatarView.setBackgroundColor(ContextCompat.getColor(context, R.color.scale_family_default_avatar_bg_color));
                childViewHolder.initialView.setVisibility(View.VISIBLE);
                if (StringUtil.hasValue(userBase.getRealName())) {
                    childViewHolder.initialView.setText(userBase.getRealName().substring(0, 1));
                } else {
                    childViewHolder.initialView.setText("");
                }
            } else {
                childViewHolder.avatarView.loadImageResized(userBase.getAvatarUrl(), avatarSize);
                childViewHolder.initialView.setVisibility(View.GONE);
            }
            childViewHolder.addIcon.setVisibility(View.GONE);
        } else {
            // For the add cell, the label is fixed, the image is cleared on a neutral background
            // and only the plus icon is visible.
            childViewHolder.nameView.setText(context.getString(R.string.scale_choice_child_add));
            childViewHolder.avatarView.loadImage(null);
            childViewHolder.avatarView.setBackgroundColor(ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.color_F3F3F7));
            childViewHolder.initialView.setVisibility(View.GONE);
            childViewHolder.addIcon.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scale_choice_child, parent, false);
        return new ChildViewHolder(view);
    }

    public interface OnChildSelectListener {
        void onChildSelected(UserBase user);

        void onAddClick();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public final ImageDraweeView avatarView;
        public final TextView initialView;
        public final TextView nameView;
        public final ImageView addIcon;

        public ChildViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_head);
            initialView = itemView.findViewById(R.id.tv_head_name);
            nameView = itemView.findViewById(R.id.tv_user_name);
            addIcon = itemView.findViewById(R.id.img_add);
            // With no listener, the tap is only tracked. Otherwise the last adapter position goes
            // to onAddClick, and any other position looks up the child at the same index. Tracking
            // runs after the listener in both cases.
            itemView.setOnClickListener(v -> {
                if (this.outerAdapter().listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // the last item is the "add" entry
                if (this.getAdapterPosition() + 1 == outerAdapter().getItemCount()) {
                    this.outerAdapter().listener.onAddClick();
                } else {
                    this.outerAdapter().listener.onChildSelected(outerAdapter().children.get(this.getAdapterPosition()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        private ChoiceChildDialogAdapter outerAdapter() {
            return ChoiceChildDialogAdapter.this;
        }
    }
}
