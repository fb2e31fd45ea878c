package weightmessage;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterItem;

/** What the message-list rows tell their adapter. */
public interface IWeightMessageView {

    /** "Is this you?" answered (yes or no) for the weighing at this position. */
    void onIsYouClick(boolean yes, int position, MessageCenterItem message);

    /** The weighing without body fat answered: keep it (yes) or not. */
    void onNoFatClick(boolean yes, int position, MessageCenterItem message);

    /** A system message row was tapped. */
    void onSystemMessageClick(int position);
}
