/*
 * Binds the feedback chat screen's views onto a FeedbackChatActivity and wires the send button to
 * its sendMessage method. The one-argument constructor searches the activity's window decor view,
 * so the content view must already be set; the two-argument form takes any root. unbind clears the
 * fields, detaches the click listener and can run only once per binding.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.view.CustomBlockLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public class FeedbackChatActivity_ViewBinding implements Unbinder {
    private FeedbackChatActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View sendLayoutView;

    @UiThread
    public FeedbackChatActivity_ViewBinding(FeedbackChatActivity feedbackChatActivity) {
        // The decor view covers the whole window, so every id below must be in the layout set
        // before this runs.
        this(feedbackChatActivity, feedbackChatActivity.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackChatActivity_ViewBinding(final FeedbackChatActivity feedbackChatActivity, View view) {
        this.target = feedbackChatActivity;
        feedbackChatActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", CustomTitleView.class);
        feedbackChatActivity.mBottomSendLayout = Utils.findRequiredViewAsType(view, com.fenvatia.scale.R.id.ll_bottom_send, "field 'mBottomSendLayout'", LinearLayout.class);
        feedbackChatActivity.mSendEd = Utils.findRequiredViewAsType(view, com.fenvatia.scale.R.id.ed_send, "field 'mSendEd'", EditText.class);
        // The view is fetched untyped first because it serves two uses: the typed field and the
        // click listener.
        View sendView = Utils.findRequiredView(view, com.fenvatia.scale.R.id.layout_send, "field 'mSendLayout' and method 'sendMessage'");
        feedbackChatActivity.mSendLayout = Utils.castView(sendView, com.fenvatia.scale.R.id.layout_send, "field 'mSendLayout'", CustomBlockLayout.class);
        this.sendLayoutView = sendView;
        // The debouncing listener drops repeat clicks that arrive before its re-enable, posted to
        // the main thread, has run. A quick double tap therefore calls sendMessage once, not
        // twice.
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                feedbackChatActivity.sendMessage();
            }
        });
        feedbackChatActivity.mTipLayout = Utils.findRequiredViewAsType(view, com.fenvatia.scale.R.id.layout_tips, "field 'mTipLayout'", CustomBlockLayout.class);
        feedbackChatActivity.recyclerView = Utils.findRequiredViewAsType(view, com.fenvatia.scale.R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        feedbackChatActivity.mFinishTipsTv = Utils.findRequiredViewAsType(view, com.fenvatia.scale.R.id.ll_tips, "field 'mFinishTipsTv'", TextView.class);
        feedbackChatActivity.progressBar = Utils.findRequiredViewAsType(view, com.fenvatia.scale.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FeedbackChatActivity feedbackChatActivity = this.target;
        if (feedbackChatActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        feedbackChatActivity.titleView = null;
        feedbackChatActivity.mBottomSendLayout = null;
        feedbackChatActivity.mSendEd = null;
        feedbackChatActivity.mSendLayout = null;
        feedbackChatActivity.mTipLayout = null;
        feedbackChatActivity.recyclerView = null;
        feedbackChatActivity.mFinishTipsTv = null;
        feedbackChatActivity.progressBar = null;
        // Removing the listener lets the view drop its reference to the activity, which the
        // anonymous listener captured.
        this.sendLayoutView.setOnClickListener(null);
        this.sendLayoutView = null;
    }
}
