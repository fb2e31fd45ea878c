/*
 * Shows saved combination trainings as cards in a RecyclerView. Each card has a background image,
 * the group name and a short text summary of its first three trainings. setGroups swaps the whole
 * list and rebinds every row. Tapping a card opens the training start screen in combination mode
 * for that group. When the adapter is not editable, a long press offers two actions: delete, which
 * confirms in a dialog and then hands the group to the OnGroupDeleteListener, and edit, which
 * opens the define screen for the group.
 */
package com.fenvatia.haoqing.dralerex.main.train.group.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetSingleBean;
import com.fenvatia.haoqing.dralerex.main.train.group.define.RopeV2CombinationDefineActivity;
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainStartActivity;
import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.longclick.CommonLongClickWindow;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import app.date.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合训练选择列表适配器
 */
public class RopeV2CombinationChooseAdapter extends RecyclerView.Adapter<RopeV2CombinationChooseAdapter.GroupViewHolder> {

    /**
     * Used to inflate rows, look up strings, build dialogs and start the next screens.
     */
    private final Context context;

    /**
     * If no listener is set, confirming a delete in the dialog has no effect.
     */
    @Nullable
    private OnGroupDeleteListener listener;

    /**
     * setGroups stores the caller's list reference rather than a copy.
     */
    @NonNull
    private List<RopeV2TrainGroupGetSingleBean> groups = new ArrayList<>();

    /**
     * When true, rows get no long-press menu and the button icon is not made visible here.
     */
    private final boolean editable;


    public RopeV2CombinationChooseAdapter(Context context, boolean editable) {
        this.context = context;
        this.editable = editable;
    }

    public void setListener(@Nullable OnGroupDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGroups(@NonNull List<RopeV2TrainGroupGetSingleBean> groups) {
        this.groups = groups;

        // The whole list is replaced at once, so every row is rebound instead of computing
        // item-level changes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.dralerex_combination_choose_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        // A null entry leaves the recycled holder exactly as it was last bound.
        if (groups.get(position) == null || context == null) {
            return;
        }

        // 适配数据
        RopeV2TrainGroupGetSingleBean group = groups.get(position);
        // The 10dp corner radius is converted to pixels, and the placeholder drawable shows while
        // the image URL loads.
        holder.backgroundView.setCornerRadius(DensityUtils.dp2px(10.0F)).setPlaceholderRes(R.drawable.dralerex_combination_bg).loadImage(group.getImgUrl());
        // With a null name the title view is left unchanged.
        if (group.getGroupName() != null) {
            holder.titleView.setText(group.getGroupName());
        }

        StringBuilder content = new StringBuilder();
        for (int i = 0; i < group.getTrains().size(); i++) {
            RopeV2SingleTrainBean train = group.getTrains().get(i);
            if (train == null) {
                return;
            }

            // The 1-based serial number is written into every train the loop reaches, not just the
            // displayed ones. For example, five trains get numbers 1 to 5. The same bean objects
            // are later passed on to the start and edit screens.
            train.setGroupSerialNo(i + 1);
            // Only indices 0 to 2 get a description, using the count-mode format for count
            // trainings.
            if (i < 3) {
                // 包括组训练信息
                if (train.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                    // 添加计数模式描述
                    content.append(
                            String.format(context.getString(R.string.rope_v2_group_train_count_mode_desc),
                                    train.getCount(),
                                    train.getRepeatCount(),
                                    train.getRestDuration()
                            )
                    );
                }

                // Time-mode trainings show their duration through RopeTimeFormatter. A train whose
                // type matches neither mode adds no text.
                if (train.getType() == RopeV2Enums.TrainMode.TIME.getValue()) {
                    // 添加计时模式描述
                    content.append(
                            String.format(context.getString(R.string.rope_v2_group_train_time_mode_desc),
                                    RopeTimeFormatter.formatDuration(train.getDuration()),
                                    train.getRepeatCount(),
                                    train.getRestDuration()
                            )
                    );
                }
            }

            // The ellipsis is appended once, at index 3. With five trains the text is three
            // descriptions followed by a single "...". With three trains there is no ellipsis.
            if (i == 3) {
                // 内容超出三行，添加省略号
                content.append("...");
            }
        }
        holder.contentView.setText(content.toString());

        // 编辑模式下，隐藏长按事件
        if (!editable) {
            // The button icon is only made visible on this non-editable path.
            holder.buttonView.setVisibility(View.VISIBLE);
            // 注册长按移除、长按编辑
            CommonLongClickWindow.showLongClickWindow(
                    false,
                    false,
                    holder.itemView,
                    new String[]{context.getString(R.string.delete), context.getString(R.string.edit)},
                    new CommonLongClickWindow.LongClickCallback() {
                        @Override
                        public void onItemSelected(int index) {
                            // The index follows the order of the label array: 0 is delete and 1 is
                            // edit.
                            switch (index) {
                                case 0: {     // 删除组
                                    YmThemeColorDialog dialog = new YmThemeColorDialog(context);
                                    dialog.setContent(String.format(context.getString(R.string.rope_v2_delete_group_train), group.getGroupName()))
                                            .setNoBtnText(context.getString(R.string.cancel))
                                            .setYesBtnText(context.getString(R.string.sure))
                                            .setTitle(context.getString(R.string.comfirm_delect))
                                            .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                                                @Override
                                                public void onYesClick() {
                                                    // The adapter does not remove the row itself; the
                                                    // listener is expected to delete the group and
                                                    // supply a new list.
                                                    if(listener != null) {
                                                        listener.onDelete(group);
                                                    }
                                                }

                                                @Override
                                                public void onNoClick() {
                                                    dialog.dismiss();
                                                }
                                            });
                                    dialog.show();
                                    break;
                                }
                                case 1: {          // 编辑组
                                    // 进入组合训练编辑界面
                                    RopeV2CombinationDefineActivity.gotoActivity(context, group);
                                    break;
                                }
                            }
                        }
                    }
            );
        }

        // The click-to-start listener is set on every bind, whether or not the adapter is
        // editable.
        holder.itemView.setOnClickListener(v -> {
            // 跳转训练页
            RopeV2TrainStartActivity.Companion.start(context, RopeV2Enums.TrainMode.COMBINATION, group);
        });
    }

    /**
     * Looks up each row's child views once, when the row is inflated.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        private final TextView contentView;

        private final ImageView buttonView;

        private final ImageDraweeView backgroundView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);

            this.getAdapterPosition();
            this.titleView = itemView.findViewById(R.id.combination_choose_title);
            this.contentView = itemView.findViewById(R.id.combination_choose_content);
            this.buttonView = itemView.findViewById(R.id.combination_choose_btn);
            this.backgroundView = itemView.findViewById(R.id.combination_choose_bg);
        }
    }

    /**
     * 删除事件监听
     */
    public interface OnGroupDeleteListener {
        /**
         * Receives the whole group bean, not just its position or id.
         */
        void onDelete(RopeV2TrainGroupGetSingleBean trainGroupGetSingleBean);
    }
}
