package callback;

import android.view.View;

/**
 * Click listener of the data bindings (what the data-binding compiler generates): forwards each
 * click to its binding with the source id of the bound view.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    private final ClickListener mListener;
    private final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
