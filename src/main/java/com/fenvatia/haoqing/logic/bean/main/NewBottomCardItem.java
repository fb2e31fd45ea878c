/*
 * Shows the bottom slogan of the home list and switches its text and side dots according to
 * whether recommended goods exist. onCreateHolder builds the holder, sets the no-recommend state
 * and then registers on the event bus. Each RecommendGoodsChangeEvent, delivered on the main
 * thread, updates the holder after that, and onRelease unregisters.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页底部 Slogan 卡片
 * 根据是否有推荐商品切换底部文案与圆点显示。
 */
public class NewBottomCardItem extends AbstractMainCard {

    private LayoutInflater inflater;
    private View cardView;
    private BottomViewHolder bottomHolder;

    public NewBottomCardItem(View itemView) {
        super(itemView);
    }

    @Override
    public int getCardType() {
        // Card type 99902 identifies this card to the main card base.
        return 99902;
    }

    @Override
    public int getPriority() {
        return R.layout.item_new_bottom_card;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public void onHide() {
        super.onHide();
        // Guarded because onCreateHolder also calls this method, and registering the same
        // subscriber twice throws in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        cardView = inflater.inflate(getPriority(), parent, false);
        bottomHolder = new BottomViewHolder(cardView);
        // The default state is set before registering, so any later event overrides it rather than
        // being overwritten by it.
        showDefaultSlogan();
        onHide();
        return bottomHolder;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Unregistering stops a released card from reacting to recommendation changes.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // --- 推荐商品状态变更 ---

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendGoodsChangeEvent(HealthEvents.RecommendGoodsChangeEvent event) {
        // A null event is ignored; without a holder the event is dropped, and the card will start
        // in the default state once a holder exists.
        if (event == null) return;
        if (bottomHolder != null) {
            bottomHolder.setRecommendState(event.hasRecommend());
        }
    }

    // --- 内部 ViewHolder ---

    public class BottomViewHolder extends RecyclerView.ViewHolder {
        private ImageView dotLeft;
        private ImageView dotRight;
        private TextView sloganText;

        public BottomViewHolder(View itemView) {
            super(itemView);
            dotLeft = itemView.findViewById(R.id.iv_dot_left);
            dotRight = itemView.findViewById(R.id.iv_dot_right);
            sloganText = itemView.findViewById(R.id.tv_bottom_slogan);
        }

        public void setRecommendState(boolean hasRecommend) {
            // Both dots show only when there is no recommendation and are removed from layout when
            // there is one.
            dotLeft.setVisibility(hasRecommend ? View.GONE : View.VISIBLE);
            dotRight.setVisibility(hasRecommend ? View.GONE : View.VISIBLE);

            if (hasRecommend) {
                // With a recommendation, the slogan switches to the recommended-goods text;
                // otherwise the default change-recording slogan is used.
                sloganText.setText(R.string.recommend_goods_home_bottom_slogan);
            } else {
                sloganText.setText(R.string.record_every_change);
            }
        }
    }

    private void showDefaultSlogan() {
        // Safe to call before the holder exists; it then does nothing.
        if (bottomHolder != null) {
            bottomHolder.setRecommendState(false);
        }
    }
}
