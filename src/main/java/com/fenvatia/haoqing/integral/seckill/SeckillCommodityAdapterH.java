/*
 * Binds sale commodities into item rows, combining each SeckillCommodityBean with session-wide
 * state, the status and the countdown text, that every row shares. Each setter replaces that state
 * and calls notifyDataSetChanged, so all visible rows rebind. In onBindViewHolder the status
 * decides what the countdown card shows and how faded it is. Taps post a SeckillEvents.ClickEvent
 * on the default EventBus carrying the bean, the current status and a flag of 1 for the row or 0
 * for the card.
 */
package com.fenvatia.haoqing.integral.seckill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.integral.SeckillEvents;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 秒杀列表商品adapter
 */

public class SeckillCommodityAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private String countdownText;
    private List<SeckillCommodityBean> commodities;
    /**
     * Starts at 1, the pre-start state. onBindViewHolder handles 1, 2 and 3, and any other value
     * leaves the row with its reset defaults.
     */
    private int seckillStatus = 1;
    private long sessionTime;

    public SeckillCommodityAdapterH(Context context) {
        this.context = context;
        commodities = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_seckill_commodity_h, parent, false));
    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }

    public void setSeckillStatus(int seckillStatus) {
        this.seckillStatus = seckillStatus;
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public void setData(List<SeckillCommodityBean> list, String countdownText, int seckillStatus, long sessionTime) {
        this.commodities = list;
        this.seckillStatus = seckillStatus;
        this.countdownText = countdownText;
        this.sessionTime = sessionTime;
        notifyDataSetChanged();
    }

    public void setCountdownText(String countdownText) {
        this.countdownText = countdownText;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        ViewHolder holder = (ViewHolder) vHolder;
        SeckillCommodityBean bean = commodities.get(position);
        // Colors are applied only when the string is non-empty and contains '#'. Otherwise the
        // text and card keep whatever color the view already had.
        if (StringUtils.isNotEmpty(bean.getFontColor()) && bean.getFontColor().contains("#")) {
            holder.countDown.setTextColor(Color.parseColor(bean.getFontColor()));
        }
        if (StringUtils.isNotEmpty(bean.getBackgroudColor()) && bean.getBackgroudColor().contains("#")) {
            holder.countdownCard.setCardBackgroundColor(Color.parseColor(bean.getBackgroudColor()));
        }
        holder.title.setText(bean.getName());
        // The price shows only when it is non-null and parses to a non-zero number: "19.9" shows
        // ¥19.9, while "0" or "0.00" hides it.
        if (bean.getOriginal_price() != null && Float.parseFloat(bean.getOriginal_price()) != 0) {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText("¥" + bean.getOriginal_price());
        } else {
            holder.price.setVisibility(View.GONE);
        }
        holder.integral.setText(String.valueOf(bean.getShowCredit()));
        holder.inventory.setText(String.format(context.getResources().getString(R.string.integrall_seckill_inventory), bean.getQuantity()));
        // Clickable state, typeface and size are reset on every bind. This stops a row last bound
        // in status 1 from carrying the custom font, 20sp size or disabled card into another
        // status.
        holder.countdownCard.setClickable(true);
        // The bold italic style is built from the default typeface, not the status 1 font.
        holder.countDown.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
        holder.countDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (seckillStatus == 1) {//未开抢
            // While the card is not clickable, taps on it go to the row's listener instead, so the
            // event carries flag 1.
            holder.countdownCard.setClickable(false);
            holder.countdownCard.setAlpha(1F);
            holder.countDown.setText(countdownText);
            Typeface typeface = FontUtils.getTypeface(context);
            holder.countDown.setTypeface(typeface);
            holder.countDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else if (seckillStatus == 2) {//进行中
            // A row is sold out at quantity 0: the card is half transparent but stays clickable.
            if (bean.getQuantity() == 0) {
                holder.countDown.setText(context.getResources().getString(R.string.integrall_seckill_item_sell_out));
                holder.countdownCard.setAlpha(.5F);
            } else {
                holder.countdownCard.setAlpha(1F);
                holder.countDown.setText(context.getResources().getString(R.string.integrall_seckill_item_underway));
            }
        } else if (seckillStatus == 3) {
            // In status 3 every row is faded to half alpha regardless of quantity.
            holder.countdownCard.setAlpha(.5F);
            holder.countDown.setText(context.getResources().getString(R.string.integrall_seckill_tab_over));
        }
        holder.logo.loadImage(bean.getImg());
    }

    /**
     * Inner rather than static, so the click listeners read the adapter's commodities and
     * seckillStatus at tap time, not the values from bind time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageDraweeView logo;
        TextView title, integral, countDown, inventory;
        CrossedTextView price;
        CardView countdownCard;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_sport_plan_item_logo);
            title = itemView.findViewById(R.id.tv_title);
            integral = itemView.findViewById(R.id.tv_integral);
            price = itemView.findViewById(R.id.tv_price);
            countdownCard = itemView.findViewById(R.id.card_countdown);
            countDown = itemView.findViewById(R.id.tv_count_down);
            inventory = itemView.findViewById(R.id.tv_inventory);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the item is being removed or a data
                // change awaits layout. Skipping that case avoids calling get(-1).
                if (position != RecyclerView.NO_POSITION) {
                    EventBus.getDefault().post(new SeckillEvents.ClickEvent(commodities.get(position), seckillStatus, 1));
                }
            });

            // While clickable, the card consumes its own taps, so only this event, with flag 0, is
            // posted for them and not the row's.
            countdownCard.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    EventBus.getDefault().post(new SeckillEvents.ClickEvent(commodities.get(position), seckillStatus, 0));
                }
            });
        }
    }
}
