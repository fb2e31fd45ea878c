/*
 * Renders a bottom card whose slogan line switches between two texts when a flag event arrives
 * over EventBus. onCreateHolder inflates the layout, wraps it in the inner holder, shows the
 * default slogan and then calls initViews, which registers this object as a subscriber. Events are
 * delivered on the main thread and flip the slogan there. onUnbind unregisters, so the holder
 * stops receiving them.
 */
package app.home.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.health4.ResultHolders;
import app.list.holder.ExposureViewHolder;

public class BottomCardHolder extends ExposureViewHolder {
   public LayoutInflater inflater;
   public View itemView;

   public class SloganHolder extends RecyclerView.ViewHolder {
      public ImageView leftDot, rightDot;
      public TextView slogan;

      public SloganHolder(View itemView) {
         super(itemView);
         leftDot = itemView.findViewById(R.id.iv_dot_left);
         rightDot = itemView.findViewById(R.id.iv_dot_right);
         slogan = itemView.findViewById(R.id.tv_bottom_slogan);
      }

      /**
       * true hides both dots and shows the alternate slogan; false shows the dots and the default
       * slogan, so the dots and the text always change together.
       */
      public void updateSlogan(boolean sloganChanged) {
         leftDot.setVisibility(sloganChanged ? View.GONE : View.VISIBLE);
         rightDot.setVisibility(sloganChanged ? View.GONE : View.VISIBLE);
         if (sloganChanged) {
            slogan.setText(R.string.recommend_goods_home_bottom_slogan);
         } else {
            slogan.setText(R.string.record_every_change);
         }
      }
   }

   /**
    * Stays null until onCreateHolder runs; both resetSlogan and the event handler check for that,
    * so an event arriving earlier is ignored.
    */
   public SloganHolder holder5;

   public BottomCardHolder(View itemView) {
      super(itemView);
   }

   private void resetSlogan() {
      if (holder5 != null) {
         holder5.updateSlogan(false);
      }
   }

   @Override
   public int getViewType() {
      return 99902;
   }

   @Override
   public int getLayoutId() {
      return R.layout.item_new_bottom_card;
   }

   @Override
   public boolean hasData() {
      return true;
   }

   @Override
   public void initViews() {
      super.initViews();
      // The isRegistered check keeps a repeated initViews call from registering twice, which
      // EventBus rejects with an exception.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
      inflater = LayoutInflater.from(parent.getContext());
      itemView = inflater.inflate(getLayoutId(), parent, false);
      holder5 = new SloganHolder(itemView);
      // Forces the default state on each fresh holder before any event can change it.
      resetSlogan();
      initViews();
      return holder5;
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onRecommendGoodsChangeEvent(ResultHolders.FlagHolder args) {
      if (args != null && holder5 != null) {
         holder5.updateSlogan(args.getEnabled());
      }
   }

   @Override
   public void onUnbind() {
      super.onUnbind();
      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }
   }
}
