package callback;

import android.widget.CompoundButton;

/**
 * Checked-change listener of the data bindings (what the data-binding compiler generates):
 * forwards each change to its binding with the source id of the bound view.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedChangeListener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }

    private final CheckedChangeListener mListener;
    private final int mSourceId;

    public CheckedChangeCallback(CheckedChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }
}
