/*
 * Row holder for an empty-state weight message: the constructor passes the view and click callback
 * to AbstractWeightMessageHolder and records the item view's context, while the initViews and
 * bindData hooks have empty bodies, so binding sets no view.
 */
package app.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.WeightMessageAdapterBean;

import wifimessage.WifiMessageCallback;

public class EmptyMessageViewHolder extends AbstractWeightMessageHolder<WeightMessageAdapterBean> {

    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;

    public Context itemContext;
    public WeightMessageAdapterBean item;

    public EmptyMessageViewHolder(View itemView, WifiMessageCallback weightMessageClickListener) {
        super(itemView, weightMessageClickListener);
        itemContext = itemView.getContext();
    }

    @Override
    public void initViews() {


    }

    @Override
    public void bindData(WeightMessageAdapterBean item, int position) {

    }
}
