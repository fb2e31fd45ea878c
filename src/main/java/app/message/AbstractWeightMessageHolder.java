/*
 * Base for weight-record rows: a subclass calls bindTimeView with a layout id to look up the time
 * label, then bindWeightInfo writes the record's creation time into it as a short hour string. The
 * two-argument constructor also keeps a message callback, but the superclass constructor runs
 * initViews before listener is assigned.
 */
package app.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import app.date.DateUtils2;
import app.logging.FileLogger;
import wifimessage.WifiMessageCallback;

public abstract class AbstractWeightMessageHolder<T> extends BaseViewHolder2<T> {

    public ImageView markView;
    public TextView timeView;
    public ImageView iconView;
    public WifiMessageCallback listener;

    public AbstractWeightMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {

    }

    public void bindTimeView(int timeViewId) {
        timeView = itemView.findViewById(timeViewId);
    }

    public void bindWeightInfo(WeightInfo weightInfo) {
        FileLogger.debug("AbstartWeightMessageHolder", "setItemMark " + (null != weightInfo) + "  " + (null != timeView));
        // The time is written only when both the record and the label exist, so a null record
        // leaves a recycled row's previous text in place.
        if (null != weightInfo) {
            if (timeView != null) {
                timeView.setText(DateUtils2.formatHourShort(weightInfo.getCreateTime()));
            }
        }
    }

    public AbstractWeightMessageHolder(View itemView, WifiMessageCallback listener) {
        super(itemView);
        this.listener = listener;
    }

}
