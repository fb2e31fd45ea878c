package wifimessage;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.WeightMessageAdapterBean;

/** Answers of the weight-message rows: the user claims a Wi-Fi scale weighing or not. */
public interface WifiMessageCallback {

    /** The list's selection state changed. */
    void onStatusChanged(int status);

    /** "Is this you?" answered for a weighing without body fat: yes (success) or no. */
    void onDeviceMessage(boolean success, int position, WeightMessageAdapterBean message);

    /** The answer for a weighing with body fat: keep it (success) or not. */
    void onMessageResult(boolean success, int position, WeightMessageAdapterBean message);
}
