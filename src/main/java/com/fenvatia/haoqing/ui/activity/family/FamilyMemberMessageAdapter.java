/*
 * Lists family-member request messages in a RecyclerView. Each row's avatar, name, intro text and
 * buttons are chosen from the message's sex, status and bidirection values. setMessages replaces
 * the whole list. updateStatus marks one message agreed or refused by server id and rebinds every
 * row. Pending rows tag both buttons with the message's server id as a string and send clicks to
 * the one shared listener, which receives the clicked view and can read the id from its tag.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.logic.appImage.AppImageLoader;
import com.fenvatia.haoqing.logic.bean.FamilyMessageBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import java.util.ArrayList;

/**
 * 亲友消息
 */
public class FamilyMemberMessageAdapter extends RecyclerView.Adapter<FamilyMemberMessageAdapter.FamilyMemberMessageHolder> {
    /**
     * Used for string lookups in binding and for typefaces in each holder.
     */
    private Context context;

    /** 数据集*/
    private ArrayList<FamilyMessageBean> messages = null;

    /** xml转view辅助*/
    private LayoutInflater inflater = null;

    /** 字型*/
    private Typeface boldTypeface = null;

    /** 字型*/
    private Typeface regularTypeface = null;

    /** 点击事件*/
    private View.OnClickListener clickListener = null;

    public FamilyMemberMessageAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        // The list starts empty, so getItemCount is 0 until setMessages is called.
        this.messages = new ArrayList<FamilyMessageBean>();
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    @Override
    public FamilyMemberMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.item_family_member_message, parent, false);
        return new FamilyMemberMessageHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(FamilyMemberMessageHolder holder, int position) {
        FamilyMessageBean item = messages.get(position);
        // A default avatar is set first so a recycled row does not show the previous person while
        // the new image loads.
        holder.avatarView.setImageResource(R.drawable.avatar_circle_girle2);
        // Sex is compared as text. A value of 1 uses the male background as both placeholder and
        // error image, and any other value uses the female one.
        if("1".equals(String.valueOf(item.getSex()))) {
            AppImageLoader.getInstance().loadImage((item.getAvatarUrl() == null) ? "" : item.getAvatarUrl()
                    ,holder.avatarView, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
        } else {
            AppImageLoader.getInstance().loadImage((item.getAvatarUrl() == null) ? "" : item.getAvatarUrl()
                , holder.avatarView, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
        }
        String realName = (item.getRealName() != null) ? item.getRealName() : "";
        holder.nameView.setText(realName);
        short status = item.getStatus();
        // Holders are recycled, so every row resets to left button shown, divider invisible, right
        // icon and right button gone, and nothing clickable. Each case then turns on only what it
        // needs.
        holder.leftButton.setVisibility(View.VISIBLE);
        holder.centerView.setVisibility(View.INVISIBLE);
        holder.rightIcon.setVisibility(View.GONE);
        holder.rightButton.setVisibility(View.GONE);
        holder.leftButton.setClickable(false);
        holder.rightButton.setClickable(false);
        // Statuses 0 to 2 are requests to the user (the "apply in" texts), and 5 to 7 are the
        // user's own requests (the "apply to" texts). Any other status keeps only the reset
        // defaults.
        switch(status) {
        // Status 0 is pending. Both buttons are shown, colored and clickable, and the divider
        // between them is visible.
        case 0:
            holder.centerView.setVisibility(View.VISIBLE);
            holder.rightButton.setVisibility(View.VISIBLE);
            holder.leftButton.setTextColor(Color.parseColor("#00bdb2"));
            holder.rightButton.setTextColor(Color.parseColor("#b3f64032"));
            holder.leftButton.setClickable(true);
            holder.rightButton.setClickable(true);
            // Both buttons carry the same id string, for example "42" for server id 42, so the
            // listener must tell agree from refuse by the clicked view.
            holder.leftButton.setTag(String.valueOf(item.getServerId()));
            holder.rightButton.setTag(String.valueOf(item.getServerId()));
            if (clickListener != null) {
                holder.leftButton.setOnClickListener(clickListener);
                holder.rightButton.setOnClickListener(clickListener);
            }
            holder.leftButton.setText(context.getString(R.string.family_message_me_agree));
            holder.rightButton.setText(context.getString(R.string.family_message_me_refuse));
            String tmp = context.getString(R.string.family_member_apply_in_copy);
            // A bidirection of 1 picks the second variant of the intro text. Any other value keeps
            // the first.
            if (item.getBidirection() == 1) {
                tmp = context.getString(R.string.family_member_apply_in_copy2);
            }
            holder.introduceView.setText(tmp);
            break;
        // Status 1 (agreed) and status 2 (refused) show a single label in a half-transparent gray
        // (alpha 0x80), with no click handling.
        case 1:
            holder.leftButton.setText(context.getString(R.string.family_message_agree));
            holder.leftButton.setTextColor(Color.parseColor("#80343c49"));
            tmp = context.getString(R.string.family_member_apply_in_copy);
            if (item.getBidirection() == 1) {
                tmp = context.getString(R.string.family_member_apply_in_copy2);
            }
            holder.introduceView.setText(tmp);
            break;
        case 2:
            holder.leftButton.setText(context.getString(R.string.family_message_refuse));
            holder.leftButton.setTextColor(Color.parseColor("#80343c49"));
            tmp = context.getString(R.string.family_member_apply_in_copy);
            if (item.getBidirection() == 1) {
                tmp = context.getString(R.string.family_member_apply_in_copy2);
            }
            holder.introduceView.setText(tmp);
            break;
        // Statuses 5 to 7 show the corner icon and full-opacity text for the user's own outgoing
        // request.
        case 5:
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.leftButton.setText(context.getString(R.string.family_request_message_sending));
            holder.leftButton.setTextColor(Color.parseColor("#343c49"));
            tmp = context.getString(R.string.family_member_apply_to_copy);
            if (item.getBidirection() == 1) {
                tmp = context.getString(R.string.family_member_apply_to_copy2);
            }
            holder.introduceView.setText(tmp);
            break;
        case 6:
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.leftButton.setText(context.getString(R.string.family_message_other_agree));
            holder.leftButton.setTextColor(Color.parseColor("#343c49"));
            tmp = context.getString(R.string.family_member_apply_to_copy);
            if (item.getBidirection() == 1) {
                tmp = context.getString(R.string.family_member_apply_to_copy2);
            }
            holder.introduceView.setText(tmp);
            break;
        case 7:
            holder.rightIcon.setVisibility(View.VISIBLE);
            holder.leftButton.setText(context.getString(R.string.family_message_other_refuse));
            holder.leftButton.setTextColor(Color.parseColor("#343c49"));
            tmp = context.getString(R.string.family_member_apply_to_copy);
            if (item.getBidirection() == 1) {
                tmp = context.getString(R.string.family_member_apply_to_copy2);
            }
            holder.introduceView.setText(tmp);
            break;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 更新消息状态,并刷新消息显示
     * @param sid
     * @param agree
     * @return 返回更改状态的消息对象
     */
    public FamilyMessageBean updateStatus(int sid, boolean agree) {
        FamilyMessageBean selectItem = null;
        for(int i = 0; i < messages.size(); i++) {
            FamilyMessageBean item = messages.get(i);
            if (item.getServerId() == sid) {
                selectItem = item;
                if (agree) {
                    selectItem.setStatus((short)1);
                } else {
                    selectItem.setStatus((short)2);
                }
                break;
            }
        }
        this.notifyDataSetChanged();
        return selectItem;
    }

    public void setMessages(ArrayList<FamilyMessageBean> messages) {
        // The caller's list is stored by reference, so the caller and updateStatus act on the same
        // items.
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    /**
     * Non-static so the constructor can reach the adapter's context and typeface fields.
     */
    public class FamilyMemberMessageHolder extends RecyclerView.ViewHolder {
        /** 右上角图片*/
        ImageView rightIcon = null;

        /** 用户图片*/
        ImageDraweeView avatarView = null;

        /** 用户名称*/
        TextView nameView = null;

        /** 用户简介*/
        AppCompatTextView introduceView = null;

        /** 左按钮*/
        TextView leftButton = null;

        /** 右按钮*/
        TextView rightButton = null;

        /** 中间分隔*/
        View centerView = null;

        public FamilyMemberMessageHolder(View view) {
            super(view);
            // Every new holder reassigns both adapter-wide typeface fields from the same FontUtils
            // call.
            boldTypeface = FontUtils.getTypeface(FamilyMemberMessageAdapter.this.context);
            regularTypeface = FontUtils.getTypeface(FamilyMemberMessageAdapter.this.context);
            rightIcon = (ImageView)view.findViewById(R.id.id_right_iv);
            avatarView = (ImageDraweeView)view.findViewById(R.id.id_user_img_iv);
            nameView = (TextView)view.findViewById(R.id.id_user_name_tv);
            introduceView = (AppCompatTextView)view.findViewById(R.id.id_user_introduce_tv);
            leftButton = (TextView)view.findViewById(R.id.id_left_tv);
            rightButton = (TextView)view.findViewById(R.id.id_right_tv);
            centerView = view.findViewById(R.id.id_center_view);
        }
    }
}
