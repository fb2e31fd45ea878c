/*
 * Shows the detail of one sign, chosen by the int "id" intent extra, with its comments, and lets
 * the user comment or reply. onCreate builds the views, requests the detail only when the network
 * is up, and always requests the first comment page. onResult receives every reply and branches on
 * the action id: 504 gives the detail to the adapter, 508 appends a page to the shared comments
 * list, and 506 inserts the locally built pendingComment at the top. A ReplyEvent from the event
 * bus sets replyTarget and prefills the input, which sendComment then reads back.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.DateUtil;
import app.util2.NetworkUtil;
import app.util7.KeyboardUtil;
import app.util7.StatusBarUtils;
import app.util7.ViewUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CommentEvents;
import com.fenvatia.scale.framework.net.Response;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.bbs.Comment;
import com.fenvatia.scale.data.bbs.BbsDataManager;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentUpdateEvent;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detailComment.CommentAdapter;
import com.fenvatia.scale.logic.http.HttpCallbacks;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detail.CommentTextWatcher;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewSignDetailActivity extends FenvatiaBaseActivity implements View.OnClickListener, HttpCallbacks.RequestCallback {
    /**
     * Page size for loadComments; a reply shorter than this ends pulling for more.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Built by sendComment and inserted only on a successful send. Each send's callback sets it
     * back to the comment that send built before handling the answer.
     */
    private Comment pendingComment;
    /**
     * Comment being answered; set by onEvent and cleared by sendComment when the input lost the
     * reply hint.
     */
    private Comment replyTarget;
    /**
     * Read by initViews to decide whether title views must make room for the status bar.
     */
    private boolean translucentStatus;
    private RotationLoadingView loadingView;

    /**
     * Next page to request, starting at 1; each successful 508 reply increments it.
     */
    private int pageIndex = 1;

    /**
     * The one list handed to the adapter: loaded pages are appended, accepted own comments go in
     * at index 0.
     */
    private final ArrayList<Comment> comments = new ArrayList<>();

    private CommentAdapter adapter;

    /**
     * Reused by updateTitleBar for colour blending.
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * 下拉刷新 view
     */
    PullToRefreshRecyclerView pullRefreshView;
    /**
     * 评论编辑
     */
    EditText commentEt;
    public LinearLayout commentEtLl;
    private Button sendBtn;

    RelativeLayout titleView;
    private View statusBgView;
    private View titleBgView;
    private ImageView titleBackIcon;


    private TextView titleTextView;
    private RelativeLayout noNetworkView;
    float offset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus = ViewUtil.enableTranslucentStatusBar(this);
        setContentView(R.layout.activity_sign_detail);
        initViews();

        // When offline only the spinner is hidden; the comment page is still requested below.
        if (checkNetWork()) {
            loadSignDetail();
        } else {
            loadingView.setVisibility(View.GONE);
        }
        loadComments();
    }

    /**
     * Finds the input, title and list views, then creates the adapter; onCreate sends requests
     * only after this, since onResult touches loadingView, pullRefreshView and adapter.
     */
    private void initViews() {
        commentEtLl = (LinearLayout) findViewById(R.id.commentEtLl);
        commentEt = (EditText) findViewById(R.id.commentEt);
        sendBtn = (Button) findViewById(R.id.send_btn);
        sendBtn.setOnClickListener(this);
        commentEt.addTextChangedListener(commentWatcher);

        titleView = (RelativeLayout) findViewById(R.id.titleView);
        titleBgView = findViewById(R.id.titleBgView);
        statusBgView = findViewById(R.id.statusBgView);
        noNetworkView = (RelativeLayout) findViewById(R.id.notworkView);
        // Adds the status bar height to the status background and pushes the title background down
        // by it; e.g. 48 px title plus 24 px bar gives 72 px and a 24 px margin.
        if (translucentStatus) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams = statusBgView.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.app_title_height) + statusBarHeight;
            statusBgView.setBackgroundResource(R.drawable.signphotoview_top_shadow);

            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleBgView.getLayoutParams();
            titleLayoutParams.topMargin = statusBarHeight;
            titleBgView.setLayoutParams(titleLayoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = statusBgView.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.app_title_height);
            statusBgView.setBackgroundResource(R.drawable.signphotoview_top_shadow);
        }

        titleBackIcon = (ImageView) findViewById(R.id.title_back_iv);
        titleTextView = (TextView) findViewById(R.id.title_textView);
        // NewLayoutListener receives global-layout callbacks with this activity.
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new NewLayoutListener(this));

        // Pairs with unregister in onDestroy; ReplyEvent posts reach onEvent only in between.
        EventBus.getDefault().register(this);


        loadingView = (RotationLoadingView) findViewById(R.id.loadingView_sign_detail);
        // Hidden by the first onResult call, whatever the response.
        loadingView.setVisibility(View.VISIBLE);


        pullRefreshView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerview);
        // Pulling stays off until a full page has arrived.
        pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullRefreshView.getRecyclerView().setOnScrollListener(new NewScrollListener(this));
        pullRefreshView.setOnRefreshListener(new NewRefreshListener(this));

        adapter = new CommentAdapter(this);
        pullRefreshView.getRecyclerView().setAdapter(adapter);
    }


    /**
     * Fraction alpha runs from 0 to 1. At 0 the status background returns to the shadow drawable
     * and the title background becomes transparent. Otherwise ArgbEvaluator blends: at 0.5 the
     * status alpha goes from 0x99 (153) halfway to 255, giving 204 (0xCC) over black; at 1.0 the
     * title background is opaque white.
     */
    final void updateTitleBar(float alpha) {
        int bgColor = 0;
        if (alpha == 0) {
            statusBgView.setBackgroundResource(R.drawable.signphotoview_top_shadow);
        } else {
            bgColor = (Integer) argbEvaluator.evaluate(alpha, 0, 0xFFFFFFFF);
            int statusbgColor = (Integer) argbEvaluator.evaluate(alpha, 0x99000000, 0xFF000000);
            statusBgView.setBackgroundColor(statusbgColor);
        }
        titleBgView.setBackgroundColor(bgColor);

        // Strictly above halfway: 0.5 keeps the white text, anything higher uses #2dc799 and the
        // other back icon.
        if (alpha > 0.5) {
            titleBackIcon.setImageResource(R.drawable.sign_detail_back_p);
            titleTextView.setTextColor(Color.parseColor("#2dc799"));
        } else {
            titleBackIcon.setImageResource(R.drawable.sign_detail_back);
            titleTextView.setTextColor(Color.parseColor("#ffffff"));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Any ReplyEvent opens the box; a non-null source makes it a reply and its data must be a
     * Comment for the cast.
     */
    @Subscribe
    public void onEvent(CommentEvents.ReplyEvent event) {
        showCommentBox();
        if (event.source != null) {
            // NewReplyRunnable receives the event 500 ms later via ActivityStack.
            ActivityStack.getInstance().postDelayed(new NewReplyRunnable(this, event), 500);
            replyTarget = (Comment) event.data;
            // sendComment checks for this exact prefix, so the comment_user_hint string decides
            // reply detection; the cursor goes after it.
            commentEt.setText(getString(R.string.comment_user_hint, replyTarget.getUserName()));
            commentEt.setSelection(commentEt.getText().length());
        }
    }

    private void showCommentBox() {
        commentEtLl.setVisibility(View.VISIBLE);
        commentEt.setVisibility(View.VISIBLE);

        KeyboardUtil.showKeyboard(commentEtLl);

        // Keyboard requested now and NewShowInputRunnable posted 200 ms later.
        ActivityStack.getInstance().postDelayed(new NewShowInputRunnable(this), 200);

    }

    /**
     * Runs right after the send is queued, before any answer.
     */
    private void resetCommentBox() {
        commentEt.setText("");
        KeyboardUtil.hideKeyboard(commentEtLl);
    }

    private void loadSignDetail() {
        // Missing extra yields 0, sent as "0".
        String sid = getIntent().getIntExtra("id", 0) + "";
        AppOkHttpManager.getInstance().send(50, HttpCallbacks.forRequest(50, 504, this), 504, new String[]{sid});
    }

    /**
     * Empty input does nothing. With replyTarget set and the text starting with its formatted hint
     * H, reply fields come from replyTarget and every H is removed, so H followed by "ok" sends
     * "ok"; otherwise replyTarget is cleared and reply id stays -1.
     */
    private void sendComment() {
        String sign_id = getIntent().getIntExtra("id", 0) + "";
        if (sign_id != null && commentEt.getText() != null && commentEt.getText().length() > 0) {
            UserBase userBean = UserManager.getInstance().getCurrentUser();
            String nickname = userBean.getUserName();

            String content = commentEt.getText().toString();
            pendingComment = new Comment();
            pendingComment.setContent(content);
            pendingComment.setAvatarUrl(userBean.getAvatarUrl());
            pendingComment.setReplyId(-1);
            pendingComment.setCreateTime(DateUtil.getCurrentTime());
            pendingComment.setSignId(Integer.valueOf(sign_id));
            pendingComment.setUserName(nickname);
            pendingComment.setReplyUserName("");
            pendingComment.setReplyUserId(UserManager.getInstance().getUserId());
            pendingComment.setReplyId(-1);
            pendingComment.setSignId(Integer.valueOf(sign_id));
            if (replyTarget != null) {
                if (content.startsWith(getString(R.string.comment_user_hint, replyTarget.getUserName()))) {
                    pendingComment.setReplyUserName(replyTarget.getUserName());
                    pendingComment.setReplyId(replyTarget.getId());
                    pendingComment.setReplyUserId(replyTarget.getUserId());
                    try {
                        content = content.replace(getString(R.string.comment_user_hint, replyTarget.getUserName()), "");
                    } catch (Exception e) {
                        return;
                    }
                    pendingComment.setContent(content);
                } else {
                    replyTarget = null;
                }
            }
            final Comment sentComment = pendingComment;
            // Restores pendingComment to this send's comment, then defers to the shared handlers.
            HttpCallbacks.RequestCallback sendCallback = new HttpCallbacks.RequestCallback() {
                @Override
                public void onResult(int i, int i2, Response response) {
                    pendingComment = sentComment;
                    NewSignDetailActivity.this.onResult(i, i2, response);
                }

                @Override
                public void onStateChange(int i, int i2, int i3, long l, long l1) {
                    NewSignDetailActivity.this.onStateChange(i, i2, i3, l, l1);
                }
            };
            // Parameters are "2", sign id, reply id, reply user id and the stripped content.
            AppOkHttpManager.getInstance().send(50, HttpCallbacks.forRequest(50, 506, sendCallback), 506, new String[]{"2", sign_id,
                    "" + pendingComment.getReplyId(), pendingComment.getReplyUserId(), content});
            resetCommentBox();
        }
    }

    /**
     * Requests page pageIndex with PAGE_SIZE entries; results reach onResult as action 508.
     */
    final void loadComments() {
        String sid = getIntent().getIntExtra("id", 0) + "";
        AppOkHttpManager.getInstance().send(50, HttpCallbacks.forRequest(50, 508, this), 508, new String[]{"2", sid, "" + pageIndex, "" + PAGE_SIZE});
    }

    /**
     * Handles all three request kinds. The spinner is hidden on every call. The refresh state ends
     * for a successful 508, and in the else branch for a null or failed response of any action.
     * showContentViews runs after every Succeed response except a 504 with a non-zero code.
     */
    @Override
    public void onResult(int i, int i2, Response response) {
        loadingView.setVisibility(View.GONE);
        if (response != null && response.getStatus() == Response.ResponseStatus.Succeed) {
            if (response.getActionId() == 504) {
                // Posts a CardsDetailBean with only the id, shows the server message and returns
                // before showContentViews.
                if (response.getCode() != 0) {
                    CardsDetailBean signDetail = new CardsDetailBean(null);
                    signDetail.setId(Integer.valueOf("" + getIntent().getIntExtra("id", 0)));
                    BbsDataManager.getInstance().postCardDetail(signDetail);

                    Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    CardsDetailBean signBody = (CardsDetailBean) response.getData();
                    adapter.setDetail(signBody);
                }
            } else if (response.getActionId() == 506) {
                if (response.getCode() == 0) {
                    if (pendingComment != null) {
                        // Goes above every loaded page; pageIndex stays unchanged.
                        comments.add(0, pendingComment);
                        adapter.setComments(comments, getIntent().getIntExtra("id", 0));
                        int position = adapter.changeCommentCount(1);
                        // Rebinds every row after the adapter got the new list.
                        adapter.notifyDataSetChanged();

                        CommentUpdateEvent update = new CommentUpdateEvent();
                        update.setObjectId(pendingComment.getSignId());
                        update.setLike(false);
                        // The count returned by changeCommentCount goes to the card listeners.
                        update.setCommentCount(position);
                        // Sends the sign id and new count with like false.
                        BbsDataManager.getInstance().postCommentUpdate(update);
                    }
                }
            } else if (response.getActionId() == 508) {
                pullRefreshView.onRefreshComplete();
                // A success with null data leaves the list and pageIndex untouched.
                if (response.getCode() == 0 && response.getData() != null) {
                    List<Comment> list = (ArrayList<Comment>) response.getData();
                    comments.addAll(list);
                    adapter.setComments(comments, getIntent().getIntExtra("id", 0));

                    // E.g. 20 items: page 2 next and PULL_FROM_END on; 5 items: pulling off.
                    pageIndex++;
                    if (list.size() < PAGE_SIZE) {
                        pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                }
            }

            showContentViews();
        } else {
            pullRefreshView.onRefreshComplete();
        }
    }

    /**
     * Shows list, status background and input row after successful responses.
     */
    private void showContentViews() {
        pullRefreshView.getRecyclerView().setVisibility(View.VISIBLE);
        statusBgView.setVisibility(View.VISIBLE);
        pullRefreshView.setVisibility(View.VISIBLE);
        commentEtLl.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true and hides the offline view when connected. Otherwise it shows that view, hides
     * the status background and notNetworkTv, and forces updateTitleBar(1.0f): white background,
     * #2dc799 text.
     */
    public boolean checkNetWork() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            noNetworkView.setVisibility(View.GONE);
            return true;
        } else {
            if (noNetworkView != null) {
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    noNetworkView.setVisibility(View.VISIBLE);
                    statusBgView.setVisibility(View.GONE);
                    findViewById(R.id.notNetworkTv).setVisibility(View.GONE);
                    updateTitleBar(1.0f);
                }
            }

            return false;
        }
    }

    /**
     * Progress is ignored, including what the send wrapper forwards.
     */
    @Override
    public void onStateChange(int i, int i2, int i3, long l, long l1) {

    }

    @Override
    public void onClick(View v) {
        // Only the send button has an action.
        switch (v.getId()) {
            case R.id.send_btn:
                sendComment();
                break;
        }
    }


    /**
     * Built with the instance, before onCreate, and given this activity.
     */
    private TextWatcher commentWatcher = new CommentTextWatcher(this);


}
