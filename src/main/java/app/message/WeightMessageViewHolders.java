/*
 * Maps an adapter view type to a layout and to the holder class that binds it, passing the
 * callback through to the holder. Two pairs of types share one holder each: 10 and 11 use the
 * normal weight holder, and 13 and 14 use the no-fat holder, which tells them apart later from the
 * item's card type. Any other value returns null.
 */
package app.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.WeightMessageAdapterBean;
import com.fenvatia.scale.R;

import wifimessage.WifiMessageCallback;

public class WeightMessageViewHolders {
    public static final int TYPE_NORMAL = 10;
    public static final int TYPE_NORMAL_ALT = 11;
    public static final int TYPE_IS_YOU = 12;
    public static final int TYPE_NO_FAT = 13;
    public static final int TYPE_NO_FAT_ALT = 14;
    public static final int TYPE_TITLE = 15;
    /**
     * Built once when the class loads, from the application context.
     */
    public static LayoutInflater inflater = LayoutInflater.from(BaseApplication.mContext);

    public static BaseViewHolder2<WeightMessageAdapterBean> createViewHolder(ViewGroup parent, int viewType, WifiMessageCallback listener) {
        switch (viewType) {
            case TYPE_IS_YOU: {
                // Passing the parent with false uses the parent's layout params without attaching
                // the view, which leaves attaching to the RecyclerView.
                View view = inflater.inflate(R.layout.weight_message_is_you, parent, false);
                return new IsYouWeightViewHolder(view, listener);
            }
            case TYPE_NORMAL:
            case TYPE_NORMAL_ALT: {
                View view = inflater.inflate(R.layout.weight_message_normal, parent, false);
                return new WeightMessageViewHolder(view, listener);
            }
            case TYPE_NO_FAT:
            case TYPE_NO_FAT_ALT: {
                View view = inflater.inflate(R.layout.weight_message_no_fat, parent, false);
                return new NoFatWeightViewHolder(view, listener);
            }
            case TYPE_TITLE: {
                View view = inflater.inflate(R.layout.weight_message_title, parent, false);
                return new EmptyMessageViewHolder(view, listener);
            }
            // Any view type outside 10 to 15 gives null, so the caller must only pass the types
            // declared above.
            default:
                return null;
        }
    }
}
