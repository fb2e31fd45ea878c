/*
 * Shows comment messages in one of two modes, chosen by the int extra "from". In mode 100, the
 * title's right-hand button opens this same activity again with from set to 101. Any other value
 * sets an all-comments title and a clear button, which asks for confirmation before calling
 * presenter.clearHistory(). Both modes attach the same fragment and build a
 * CommentMessagePresenter from the mode, the fragment, the message repository and the HTTP
 * manager. Each click on a title button first records an analytics event.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FragmentHelper;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class CommentMessageActivity extends FenvatiaBaseActivity {
    
    private CustomTitleView titleView;
    
    private TextView rightTextView;
    
    private CommentMessagePresenter presenter;

    private int from;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_message);
        
        titleView = (CustomTitleView) findViewById(R.id.comment_message_title);
        
        // The right-hand text view of the custom title bar is restyled here, before either mode
        // sets its text and click handler.
        rightTextView = titleView.getRightTextView();
        
        rightTextView.setTextColor(Color.parseColor("#888888"));
        
        // The single-argument setTextSize interprets 16 as scaled pixels.
        rightTextView.setTextSize(16.f);
        
        // A missing extra defaults to 0, which takes the else branch, the same as 101.
        from = getIntent().getIntExtra("from", 0);
        
        if (from == 100){
            initCommentMessageRigntTextView();
            initFragment();   
        } else {
            initAllMessageRightTextView();
            initFragment();
        }
    }
    
    /**
     * Reuses a fragment already in the container, or else adds a new one. from must be read before
     * this runs, because the presenter is built with the current mode.
     */
    public void initFragment(){
        CommentMessageFragment commentMessageFragment = (CommentMessageFragment) FragmentHelper.findFragment(this.getSupportFragmentManager(),
                R.id.comment_message_content);
        if (commentMessageFragment == null){
            commentMessageFragment = CommentMessageFragment.newInstance();
            FragmentHelper.addFragment(this.getSupportFragmentManager(), commentMessageFragment, R.id.comment_message_content);
        } 
        
        // This is the only place presenter is assigned. Both branches of onCreate call this
        // method, so the dialog's clearHistory call always finds a presenter.
        presenter = new CommentMessagePresenter(from,commentMessageFragment, MessageRepository.getInstance(), AppOkHttpManager.getInstance());
    }
    
    
    public void initCommentMessageRigntTextView(){
        rightTextView.setText(R.string.all_message);
        
        rightTextView.setOnClickListener(view -> {
                AnalyticsTracker.onEvent("c_hg_info_history_comment");
                // Launches through the current context from ActivityStack, with from = 101, which
                // opens a new screen in all-messages mode on top of this one.
                CommentMessageActivity.toActivity(ActivityStack.getInstance().getCurrentContext(), 101);
        });
    }
    
    
    public void initAllMessageRightTextView(){
        rightTextView.setText(R.string.clear_message);
        titleView.setTitleResource(getString(R.string.all_comment_message));
        rightTextView.setOnClickListener(view -> {
            AnalyticsTracker.onEvent("c_hg_info_history_comment_clear");
            showDialog();
        });
    }
    
    /**
     * The positive button dismisses the dialog and then clears history. The negative button only
     * dismisses it.
     */
    public void showDialog(){
        new ConfirmDialog(this, getString(R.string.clear_data_text))
                .setPositiveButton(getString(R.string.btnYes), (dialog, which) -> {
                    dialog.dismiss();
                    presenter.clearHistory();
                }
                )
                .setNegativeButton(getString(R.string.btnCancel),
                        (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
    }
    

    /**
     * Static launcher that puts the mode into the "from" extra. In this activity any value other
     * than 100 selects the all-messages mode.
     */
    public static void toActivity(Context context,int from) {
        Intent starter =new Intent(context, CommentMessageActivity.class);
        starter.putExtra("from", from);
        context.startActivity(starter);
    }
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter after the activity is destroyed. The guard covers a
        // presenter that was never built.
        if (presenter != null)
            presenter.detachView();
    }
}
