/*
 * Shows the family member list in a RecyclerView with two row kinds. setData puts dependent
 * members first. If any independent members exist, it then adds a synthetic prompt entry with id
 * -1, followed by those members. getItemViewType maps id -1 to type -1 and anything else to type
 * 0. createItemView tags the inflated row "0" or "-1", and the ViewHolder constructor switches on
 * that tag to find its child views. Every row shares one click listener and one long-click
 * listener. Binding stores the member in view tags, so those listeners can recover the member.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.image.AppImageManager;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.NumberUtils;

import app.util7.UserInfoUtil;

import display.DensityUtil;

import java.util.ArrayList;
import java.util.Date;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.FamilyMemberViewHolder> {

    /**
     * Display list that setData rebuilds; it includes the synthetic prompt entry, so positions do
     * not match the input list.
     */
    public ArrayList<FamilyMemberInfoBean> members = null;
    public Context context;
    public LayoutInflater inflater = null;
    /**
     * Relation labels indexed by relation code minus one; see the mapping in onBindViewHolder.
     */
    public String[] relationNames = null;
    public View.OnClickListener itemClickListener = null;
    public View.OnLongClickListener itemLongClickListener = null;

    public FamilyMemberAdapter(Context context, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.context = context;
        members = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        relationNames = context.getResources().getStringArray(R.array.family_relation_name);
        this.itemClickListener = clickListener;
        this.itemLongClickListener = longClickListener;
    }

    @NonNull
    @Override
    public FamilyMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = createItemView(viewType, parent);
        return new FamilyMemberViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The id -1 marker comes from createBindPromptBean, so the prompt entry gets the second
        // layout.
        int viewType = (members.get(position).getId() == -1)
                ? -1 : 0;
        return viewType;
    }

    /**
     * The string tag set here is what FamilyMemberViewHolder switches on. Only the two types
     * returned by getItemViewType are expected.
     */
    public View createItemView(int viewType, ViewGroup parent){
        View v = new View(context); // 默认返回一个View
        switch (viewType){
            case 0:
                v = inflater.inflate(R.layout.item_family_member_type1, parent, false);
                v.setTag("0");
                break;
            case -1:
                v = inflater.inflate(R.layout.item_family_member_type2, parent, false);
                v.setTag("-1");
                break;
        }
        return v;
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyMemberViewHolder holder, int position) {
        FamilyMemberInfoBean member = members.get(position);
        if (member.getId() != -1){
            // typeOne item
            holder.itemView.setId(R.id.id_item_layout);
            // For an independent member, the click tag is cleared and only the long-click tag is
            // kept. The info block is swapped for the bind text, and that text carries the member
            // in its own tag for the shared click listener.
            if (member.getIsIndependence() == 1){// 自立门户，使用绑定
                holder.itemView.setTag(R.id.tag_family_member_click, null);
                holder.itemView.setTag(R.id.tag_family_member_long_click, member);
                holder.bindText.setVisibility(View.VISIBLE);
                holder.infoLayout.setVisibility(View.GONE);
                holder.bindText.setTag(member);
            }else{// 家庭成员，使用点击
                holder.itemView.setTag(R.id.tag_family_member_click, member);
                holder.itemView.setTag(R.id.tag_family_member_long_click, member);
                holder.bindText.setVisibility(View.GONE);
                holder.infoLayout.setVisibility(View.VISIBLE);
            }
            // A placeholder is set first so a recycled row does not keep the previous member's
            // picture while the image loads.
            holder.avatarView.setImageResource(R.drawable.avatar_circle_girle2);
            // Sex is compared through its string form. Only value 1 gets the male default picture,
            // and every other value, including 0, falls to the female one.
            if ("1".equals(String.valueOf(member.getSex()))) {
                AppImageManager.getInstance().displayImage((member.getAvatarUrl() == null) ? "" : member.getAvatarUrl(),
                        holder.avatarView,
                        com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg,
                        com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
            } else {
                AppImageManager.getInstance().displayImage((member.getAvatarUrl() == null) ? "" : member.getAvatarUrl(),
                        holder.avatarView,
                        com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg,
                        com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg);
            }
            Point screenPoint = DensityUtils.getScreenSize(context);
            String realName = member.getRealName() != null ? member.getRealName() : "";
            // The name gets the screen width minus 210dp. For example, 1080px at density 3 leaves
            // 1080 − 630 = 450px.
            int nameWidth = screenPoint.x - DensityUtil.dipToPx(210.0F);
            holder.nameText.setWidth(nameWidth);
            holder.nameText.setText(realName);

            short relevanceName = member.getRelevanceName();
            // 88 对应第13项，0 按第1项显示
            relevanceName = (relevanceName == 88) ? 13 : ((relevanceName == 0) ? 1 : relevanceName);
            // The label array needs at least 13 entries because code 88 maps to index 12. Code 3
            // reads relationNames[2].
            String relation = relationNames[relevanceName - 1];
            holder.relationText.setText(relation);
            // A weight of zero or less means no measurement, so both weight and time show "--".
            if (member.getWeight() <= 0.0f) {
                holder.weightText.setText("--");
                holder.timeText.setText("--");
            } else {
                // The unit comes from the current user, not from the listed member, so every row
                // uses the viewer's unit.
                EnumWeightUnit userWeightUnit = EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit());
                String weight = NumberUtils.weightToString(userWeightUnit, member.getWeight(),
                        UserInfoUtil.getInstance().hasTwoDecimalPrecision())
                        + context.getResources().getString(userWeightUnit.getName());
                holder.weightText.setText(weight);

                // The stored time is taken as seconds and multiplied into milliseconds. The long
                // literal keeps the product in long arithmetic, so 1700000000 becomes
                // 1700000000000.
                String dateStr = DateUtils2.formatWithPattern(new Date(member.getLastWeightTime() * 1000L), "MM-dd HH:mm");
                holder.timeText.setText(dateStr);
            }
        }
    }

    @Override
    public int getItemCount() { return members.size(); }

    /**
     * 设置数据
     */
    public void setData(ArrayList<FamilyMemberInfoBean> members){
        this.members.clear();
        ArrayList<FamilyMemberInfoBean> dependentMembers = new ArrayList<>();
        ArrayList<FamilyMemberInfoBean> independentMembers = new ArrayList<>();
        // 切割下数据
        for (int i = 0; i < members.size(); i++) {
            FamilyMemberInfoBean f = members.get(i);
            // Only 0 counts as dependent; any other value goes to the independent group.
            if (f.getIsIndependence() == 0){
                dependentMembers.add(f);
            }else{
                independentMembers.add(f);
            }
        }
        this.members.addAll(dependentMembers);
        // Without independent members, no prompt entry is added.
        if (independentMembers.size() > 0){
            // 添加绑定提示
            this.members.add(createBindPromptBean());
            // 添加自立的数据
            this.members.addAll(independentMembers);
        }
        // The whole list is replaced, so a full refresh is issued rather than item-level
        // notifications.
        notifyDataSetChanged();
    }

    /**
     * 创建绑定提示Bean
     */
    public final FamilyMemberInfoBean createBindPromptBean() {
        FamilyMemberInfoBean bean = new FamilyMemberInfoBean();
        bean.setId(-1);
        return bean;
    }

     /**
      * Inner, non-static class, so it reads the adapter's listener fields when it is constructed.
      * Views that belong to the other row type stay null.
      */
     public class FamilyMemberViewHolder extends RecyclerView.ViewHolder{
         public ImageDraweeView avatarView = null;
         public TextView nameText = null;
         public TextView relationText = null;
         public TextView weightText = null;
         public TextView timeText = null;
         public TextView bindText = null;
         public LinearLayout infoLayout = null;
         public ImageView bindPromptIcon = null;
         public FamilyMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            String tag = (String) itemView.getTag();
            switch (tag){
                case "0":
                    infoLayout = itemView.findViewById(R.id.id_user_info_layout);
                    avatarView = itemView.findViewById(R.id.id_user_img_iv);
                    nameText = itemView.findViewById(R.id.id_user_name_tv);
                    relationText = itemView.findViewById(R.id.id_user_relation_tv);
                    weightText = itemView.findViewById(R.id.id_user_weight_tv);
                    timeText = itemView.findViewById(R.id.id_user_time_tv);
                    bindText = itemView.findViewById(R.id.id_bind_tv);
                    // The bind text shares the row click listener; its tag, set during binding,
                    // holds the member.
                    bindText.setOnClickListener(itemClickListener);
                    break;
                case "-1":
                    bindPromptIcon = itemView.findViewById(R.id.id_bind_prompt_iv);
                    bindPromptIcon.setOnClickListener(itemClickListener);
                    break;
            }
            // Listeners are attached once per holder, so later changes to the adapter's listener
            // fields only reach holders created afterwards.
            bindClickListeners();
        }

         private void bindClickListeners() {
            if (itemClickListener != null){
                itemView.setOnClickListener(itemClickListener);
            }
            if (itemLongClickListener != null){
                itemView.setOnLongClickListener(itemLongClickListener);
            }
         }
    }
}
