/*
 * Shows a post's detail and its comments in a pull-to-refresh list. onCreate reads the id from the
 * arguments, and onCreateView builds the list once and sends the detail request when a network is
 * available. A spinner stays up until content, a failure or the offline state hides it. Each
 * request passes one of four callback objects, built with a reference to this fragment; the
 * package-visible fields and final helpers such as showContent, showLoadFailed, requestComments,
 * requestReplies and scrollToComment are reachable from them. New comments and replies arrive
 * through ReplyView.CommentListener and the two onEvent methods, which update the comments list
 * and adapter or send a reply request.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.fenvatia.scale.R;
import unnamed.AnalyticsTracker;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.eventbus.hotgroup.CommentEvent;
import com.fenvatia.scale.common.event.CommentEvents.ReplyEvent;
import com.fenvatia.scale.data.bbs.BbsDataManager;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentUpdateEvent;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail.SignDetailAdapter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.ReplyView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;

public class SignDetailFragment extends AbstractBaseFragment implements ReplyView.CommentListener
{
    private static final String TAG = "SignDetailFragment";
    private static final int PAGE_SIZE = 20;
    private static final int COMMENT_PAGE_SIZE = 20;
    
    PullToRefreshRecyclerView refreshView;
    RotationLoadingView loadingView;
    
    private RelativeLayout noNetworkView;
    SignDetailAdapter adapter;
    boolean jumpToComment;
    
    CardcommentBean currentReply;
    float titleAlpha;
    private float headerAlpha;
    String detailId;
    /**
     * Page number sent by requestReplies; it starts at 1.
     */
    int page = 1;
    
    private boolean loading;
    /**
     * The newest comments sit at index 0, because commentSuccess inserts there before handing the
     * list to the adapter.
     */
    final ArrayList<CardcommentBean> comments = new ArrayList<>();
    
    private StaggeredGridLayoutManager layoutManager;
    
    /**
     * Each callback is built with this fragment during field initialization, so it exists before
     * any request is sent.
     */
    private HttpCallback<CardsDetailBean> detailCallback = new DetailCallback(this);;
    private HttpCallback<ArrayList<CardsDetailBean>> commentsCallback = new CommentsCallback(this);;
    private HttpCallback<ArrayList<CardcommentBean>> repliesCallback = new RepliesCallback(this);;
    private HttpCallback replyCallback = new ReplyCallback(this);
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // String concatenation turns a missing id into the text "null" instead of throwing. The
        // fragment must be created with arguments, since getArguments() is dereferenced here.
        detailId = "" + getArguments().get("id");
        jumpToComment = getArguments().getBoolean("jumo_to_comment");
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // initViews and initData run only on the first inflation. Re-attaching the fragment reuses
        // rootView and sends no new detail request.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_sign_detail, null);
            initViews();
            initData("" + getArguments().get("id"));
        }
        return rootView;
    }
    
    public void initData(String id)
    {
        // loadingView is set by initViews, so a call made before the view is built does nothing.
        // When offline, checkNetWork shows the no-network view, the spinner is hidden and no
        // request is sent.
        if (loadingView == null)
            return;
        detailId = id;
        if (checkNetWork()) {
            requestDetail();
        }
        else {
            loadingView.setVisibility(View.GONE);
        }
    }
    
    /**
     * The list and its wrapper start INVISIBLE with pull-to-refresh disabled, and showContent
     * reveals them later. A one-column vertical staggered grid acts as a plain list, and the
     * adapter starts with no data.
     */
    private void initViews()
    {
        refreshView = (PullToRefreshRecyclerView)rootView.findViewById(R.id.recyclerview);
        refreshView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        refreshView.getRecyclerView().setLayoutManager(layoutManager);
        refreshView.getRecyclerView().setVisibility(View.INVISIBLE);
        refreshView.setVisibility(View.INVISIBLE);
        refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshView.getRecyclerView().addOnScrollListener(new ScrollListener(this));
        refreshView.setOnRefreshListener(new RefreshListener(this));
        adapter = new SignDetailAdapter(getActivity(), null);
        refreshView.getRecyclerView().setAdapter(adapter);
    
        noNetworkView = (RelativeLayout) rootView.findViewById(R.id.notworkView);
        
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.loadingView_sign_detail);
        loadingView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Inserts the new comment first and rebinds every item, because all positions shift. It then
     * posts a CommentUpdateEvent with like set to false and a count read from
     * adapter.calcPosition(1). A null comment only hides the spinner and records the tracking
     * event.
     */
    @Override
    public void commentSuccess(CardcommentBean weightCardComment){
        loadingView.setVisibility(View.GONE);
        if (weightCardComment != null){
            comments.add(0, weightCardComment);
            adapter.setComments(comments);
            int oldCount = adapter.calcPosition(1);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            CommentUpdateEvent action = new CommentUpdateEvent();
            action.setObjectId(weightCardComment.getObjectId());
            action.setLike(false);
            action.setCommentCount(oldCount);
            BbsDataManager.getInstance().postCommentUpdate(action);
        }
        AnalyticsTracker.track("c_hg_reply");
    }
    
    @Override
    public void commentFailure(CardcommentBean weightCardComment){
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }
    
    public void commentSign(String s)
    {
    
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsTracker.track("c_hg_xiangqingpage_pv");
    }
    
    /**
     * Returns the current title alpha so the caller can apply it at once instead of waiting for
     * the next change.
     */
    public float initTitleAlphaListener(TitleAlphaListener listener)
    {
        titleAlphaListener = listener;
        return titleAlpha;
    }
    
    TitleAlphaListener titleAlphaListener;
    
    /**
     * The event is tracked even when it carries no data. The reply runnable is posted 500 ms later
     * on the ActivityStack handler, with the event source, the list and the submit view.
     */
    public void onEvent(ReplyEvent event, EditText editText, View summitView)
    {
        AnalyticsTracker.track("c_hg_reply");
        if (event.data != null){
            ActivityStack.getInstance().postDelayed(new ReplyRunnable(event.source, refreshView.getRecyclerView(), summitView), 500L);
        }
    }
    
    public void onEvent(CommentEvent<CardcommentBean> commentEvent)
    {
        if (commentEvent.data != null){
            // The replied-to comment is stored before the request is sent, so currentReply is
            // already set when the reply callback runs. The request sends the literal "2", the
            // comment id, its object id and the content, each as a string.
            currentReply = commentEvent.data;
            AppOkHttpManager.getInstance().send(50, replyCallback, 507,
                new String[] {"" + 2, "" + commentEvent.data.getId(), "" + commentEvent.data.getObjectId(), "" + commentEvent.getContent()});
        }
    }
    
    /**
     * Reads detailId at call time, so initData must have set it first.
     */
    private void requestDetail(){
        AppOkHttpManager.getInstance().send(50, detailCallback, 504, new String[]{detailId}, CacheType.forcenetwork);
    }
    
    final void requestComments()
    {
        // Always asks for the first page with 20 items, whatever the value of page.
        AppOkHttpManager.getInstance().send(50, commentsCallback, 526, new String[] {detailId, "" + 1, "" + 20});
    }
    
    final void requestReplies()
    {
        // Sends the current page number and a size of 20.
        AppOkHttpManager.getInstance().send(50, repliesCallback, 508, new String[] {"" + 2, detailId, page + "", "" + 20}, CacheType.forcenetwork);
    }
    
    final void showContent()
    {
        // initViews hid both the RecyclerView and its pull-to-refresh wrapper, so both must be
        // made visible here.
        if (refreshView.getRecyclerView() != null){
            refreshView.getRecyclerView().setVisibility(View.VISIBLE);
        }
        refreshView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

    }
    
    public boolean checkNetWork() {
        // Returns true only when a network is available, and shows or hides noNetworkView to
        // match.
        boolean connected = false;
        if (NetworkUtil.isNetworkAvailable(getContext())){
            noNetworkView.setVisibility(View.GONE);
            connected = true;
        }else if (noNetworkView != null && !NetworkUtil.isNetworkAvailable(getContext())){
            noNetworkView.setVisibility(View.VISIBLE);
        }
        return connected;
    }
    
    final void showLoadFailed(){
        // A callback may arrive after the activity or view is gone. commentFl is looked up in the
        // activity layout, not in rootView.
        if (getActivity() != null && rootView != null && rootView.findViewById(R.id.singn_fail_status_view) != null){
            getActivity().findViewById(R.id.commentFl).setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            rootView.findViewById(R.id.singn_fail_status_view).setVisibility(View.VISIBLE);
        }
    }
    
    final void scrollToComment()
    {
        // Jumps so that item 1 sits at the top, then runs ScrollToCommentTask 300 ms later. The
        // host must be a SignDetailActivity, or the cast throws ClassCastException.
        if (refreshView != null && adapter != null && getActivity() != null){
            final SignDetailActivity activity = (SignDetailActivity)getActivity();
            layoutManager.scrollToPositionWithOffset(1, 0);
            ActivityStack.getInstance().getHandler().postDelayed(new ScrollToCommentTask(this, activity), 300L);
        }
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The null checks cover a fragment destroyed before onCreateView built the list and the
        // adapter.
        if (refreshView!= null) {
            refreshView.resetRecyclerView();
        }
        if (adapter != null)
            adapter.release();
    }
    
    /**
     * Receives the title alpha. A listener is registered through initTitleAlphaListener.
     */
    public interface TitleAlphaListener
    {
        public abstract void onTitleAlphaChange(float paramFloat);
    }
}
