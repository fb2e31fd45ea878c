/*
 * Shows one card's detail and its paged comment list, and lets the user post and delete comments.
 * getData reads the card id from the intent and requests the detail with action 504.
 * detailCallback hands the detail to the adapter and then calls loadComments, whose callback
 * appends the next page of 20 to the shared comments list. Posting goes through ReplyView and this
 * class's CommentListener methods. Deleting and reply-clicks arrive as EventBus events, which are
 * only received between onResume and onPause. Add, load and delete all rebuild the adapter from
 * the same comments list.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.detailComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import app.util7.KeyboardUtil;
import com.fenvatia.scale.common.event.CreditEvents;
import com.fenvatia.scale.data.bbs.BbsDataManager;
import app.date.StringUtil;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentUpdateEvent;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.MCIdentifyLabelLayout;
import com.fenvatia.scale.ui.view.ReplyView;
import com.fenvatia.scale.ui.view.RotationLoadingView;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as ReplyView's CommentListener, so comments sent from the reply box report back through
 * commentSuccess and commentFailure.
 */
public class SignDetailCommentActivity extends FenvatiaBaseActivity implements ReplyView.CommentListener {

    private CustomTitleView titleBar;

    private PullToRefreshRecyclerView refreshView;
    private RotationLoadingView loadingView;

    private TextView timeTextView;
    private TextView nameTextView;
    private MCIdentifyLabelLayout labelLayout;
    private TextView titleView;
    private RoundAvatarImageView avatarView;
    private LinearLayout commentLayout;
    private TextView emptyTextView;

    private CommentAdapter adapter;

    private static final String KEY_OBJECT = "object";
    private static final String KEY_IDS = "ids";
    public static final String KEY_ID = "id";
    private int pageIndexOrCount = 1;
    /**
     * Next page to request. It only advances after a successful, non-null page, so a failed load
     * asks for the same page again on the next pull.
     */
    private int page = 1;
    private CardsDetailBean headerBean;
    /**
     * Only the first element is ever used, as the card id. getData fills it, and it must hold at
     * least one id, since ids.get(0) is read right after.
     */
    private ArrayList<Integer> ids;
    private final String tag = "SignDetailLikesActivity";
    private View headerView;
    private CardsDetailBean cardsDetailBean;

    private LinearLayout inputLayout;
    private EditText commentEditText;
    /**
     * Shared by loading, posting and deleting, and handed whole to the adapter after each change.
     */
    private final ArrayList<CardcommentBean> comments = new ArrayList<>();
    private HttpCallback<ArrayList<CardcommentBean>> commentsCallback = new HttpCallback<ArrayList<CardcommentBean>>() {
        @Override
        protected void onResult(ArrayList<CardcommentBean> result, HttpResponse2 response) {
            // If the views are not bound, the result is dropped and the refresh indicator is left
            // as is.
            if (loadingView == null) {
                return;
            }
            loadingView.setVisibility(View.GONE);
            if (response != null
                    && response.getResponseCode() == ResponseCode.Succeed
                    && response.getErrorCode() == 0) {
                if (result != null) {
                    comments.addAll(result);
                    // Example: page is 1 and 20 comments come back; they are appended and page
                    // becomes 2, so the next pull-up asks for page 2.
                    page++;
                    adapter.setComments(comments, ids.get(0));
                }
            }
            // Reached on success and on failure alike, so the pull-up indicator always stops once
            // the views exist.
            refreshView.onRefreshComplete();
        }
    };

    private ReplyView replyView;

    public static void goActivity(Context context, String id) {
        Intent intent = new Intent(context, SignDetailCommentActivity.class);
        // Stored as text; getData parses it with Integer.valueOf, so it must be numeric.
        intent.putExtra(KEY_ID, "" + id);
        context.startActivity(intent);
    }

    /**
     *  进入评论页
     * @param context
     * @param type
     * @param cardsDetailBean
     * @param ids
     */
    public static void goActivityToComment(Context context, int type, CardsDetailBean cardsDetailBean, Integer... ids) {
        // Only the ids reach the activity, nested in a Bundle under "bundle".
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
        Intent intent = new Intent(context, SignDetailCommentActivity.class);
        ArrayList<Integer> idList = new ArrayList<>();
        idList.addAll(Arrays.asList(ids));
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(KEY_IDS, idList);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Runs at creation and on every pull-up, so each page load fetches the card detail again
     * first. A Bundle id list takes precedence over the single string id.
     */
    private void getData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ids = bundle != null ? bundle.getIntegerArrayList(KEY_IDS) : null;
        if (ids == null) {
            ids = new ArrayList<>();
            String id = getIntent().getStringExtra(KEY_ID);
            if (id != null) {
                ids.add(Integer.valueOf(id));
            }
        }
        // Starts the chain: the detail result decides whether loadComments runs at all.
        AppOkHttpManager.getInstance().send(50, detailCallback,
                504, new String[]{"" + ids.get(0)},
                CacheType.forcenetwork);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail_comment);
        headerView = LayoutInflater.from(this).inflate(R.layout.item_sign_comments, null);

        // initView must run first because getData's callbacks use adapter and refreshView, and
        // initData must follow getData because it reads ids.get(0).
        initView();
        getData();
        initData();

    }


    private void initData() {

        // Passes the card id as text and registers this activity as the listener for the send
        // result.
        replyView.setCommentParams(50, ids.get(0) + "", this);
    }

    private void initView() {
        titleBar = findViewById(R.id.comment_title_view);
        replyView = findViewById(R.id.commentFl);
        LinearLayout linearLayout = findViewById(R.id.linearLayout);
        refreshView = findViewById(R.id.comment_scroll);
        loadingView = findViewById(R.id.comment_loadingView);

        titleBar.setTitleResource(getString(R.string.sign_detail_comment));
        refreshView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        // One span in vertical orientation gives a plain single-column list.
        refreshView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CommentAdapter(this);
        refreshView.getRecyclerView().setAdapter(adapter);
        // Only pull-up fires a refresh, which is why onPullDownToRefresh is empty.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        inputLayout = replyView.findViewById(R.id.commentEtLl);
        // The input views live inside replyView, so they are looked up there; the watcher caps
        // comment length.
        commentEditText = replyView.findViewById(R.id.commentEt);
        commentEditText.addTextChangedListener(commentWatcher);

        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getData();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });


        // Stays visible until a comments, delete or post callback hides it.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void commentFailure(CardcommentBean data) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * A new comment goes to the top of the list. changeCommentCount(1) returns the new total,
     * which is broadcast with like set to false.
     */
    @Override
    public void commentSuccess(CardcommentBean data) {
        loadingView.setVisibility(View.GONE);
        if (data != null) {
            EventBus.getDefault().post(new CreditEvents.CommentAddedEvent(data, ids.get(0)));
            comments.add(0, data);
            adapter.setComments(comments, ids.get(0));
            int commentNum = adapter.changeCommentCount(1);
            // Refreshes every row, not only the inserted one, since all positions shift by one.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            CommentUpdateEvent event = new CommentUpdateEvent();
            event.setObjectId(data.getObjectId());
            event.setLike(false);
            event.setCommentCount(commentNum);
            BbsDataManager.getInstance().postCommentUpdate(event);
        }
    }

    /**
     * On errorCode 0 the detail is kept and shown. On any other errorCode an empty CardsDetailBean
     * is posted, the server message toasted, and comments are skipped. A null or unsuccessful
     * response still falls through to loadComments.
     */
    private HttpCallback<CardsDetailBean> detailCallback = new HttpCallback<CardsDetailBean>() {
        @Override
        protected void onResult(CardsDetailBean result, HttpResponse2 response) {
            if (response != null
                    && response.getResponseCode() == ResponseCode.Succeed) {
                if (response.getErrorCode() == 0) {
                    if (result != null) {
                        cardsDetailBean = result;
                        adapter.setDetail(result);
                    }
                } else {
                    CardsDetailBean objectBean = new CardsDetailBean(null);
                    BbsDataManager.getInstance().postCardDetail(objectBean);
                    if (response.getMessage() != null) {
                        Toast.makeText(SignDetailCommentActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    refreshView.onRefreshComplete();
                    return;
                }
            }
            loadComments();
        }
    };

    private static final int TYPE_SIGN = 2;

    private void loadComments() {
        // Parameters are type 2, the card id, the current page and a page size of 20, always read
        // from the network.
        AppOkHttpManager.getInstance().send(50, commentsCallback,
                508, new String[]{
                        TYPE_SIGN + "",
                        ids.get(0) + "",
                        page + "",
                        20 + ""
                }, CacheType.forcenetwork);
    }


    /**
     * Measured in StringUtil.getDisplayWidth units, not in characters.
     */
    private static final int MAX_COMMENT_LENGTH = 300;
    private TextWatcher commentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length is measured with StringUtil.getDisplayWidth and checked against
            // MAX_COMMENT_LENGTH. Anything past that is cut at the index from getLengthLimitedIndex, and
            // setTextKeepState keeps the selection.
            int textLength = StringUtil.getDisplayWidth(s.toString());
            // Example: pasted text measuring 320 triggers the toast and is cut back. s.delete
            // re-enters this watcher, and that pass changes nothing once the width is at most 300.
            if (textLength > MAX_COMMENT_LENGTH) {
                Toast.makeText(SignDetailCommentActivity.this, getString(R.string.hotgroup_comment_tip), Toast.LENGTH_LONG).show();
                s.delete(StringUtil.getLengthLimitedIndex(s.toString(), MAX_COMMENT_LENGTH), s.length());
                commentEditText.setTextKeepState(s);
            }
        }
    };

    /**
     * Marks the clicked comment as the reply target before opening the keyboard.
     */
    @Subscribe
    public void onCommentClick(CreditEvents.CommentClickEvent event) {
        if (replyView != null) {
            replyView.setClickCommentBean((CardcommentBean) event.data);
        }
        openSoftMethod();
    }

    /**
     * Sends action 507 with 2, the comment id, its object id and the delete type. The list is only
     * updated when the reply confirms.
     */
    @Subscribe
    public void onDeleteReplayClick(CreditEvents.DeleteReplyEvent<CardcommentBean> event) {
        if (event.data != null) {
            // Each delete gets its own callback holding the comment it removes.
            Log.e("hehe","1==【"+2+"】" +
                    " getId()== 【"+event.data.getId()+"】" +
                    " 333 getObjectId()== 【"+event.data.getObjectId()+"】" +
                    " " +
                    " 4444  getDeleteType()== 【"+event.getDeleteType()+"】");
            AppOkHttpManager.getInstance().send(50, deleteCallback(event.data),
                    507,
                    new String[]{String.valueOf(2), String.valueOf(event.data.getId()),
                            String.valueOf(event.data.getObjectId()), String.valueOf(event.getDeleteType())});
        }
    }

    /**
     * Each call builds a new callback that captures the bean to remove, so overlapping deletes
     * each remove their own comment.
     */
    private HttpCallback deleteCallback(final CardcommentBean deletingBean) {
        return new HttpCallback() {
            @Override
            protected void onResult(Object result, HttpResponse2 response) {
                if (loadingView == null) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                // The action id is checked as well, so only a 507 reply changes the list.
                if (response != null
                        && response.getResponseCode() == ResponseCode.Succeed
                        && response.getActionId() == 507
                        && response.getErrorCode() == 0) {
                    if (deletingBean != null) {
                        // Removes by equality. The count below is lowered by one even when the
                        // bean is not in the list.
                        if (comments.contains(deletingBean)) {
                            comments.remove(comments.indexOf(deletingBean));
                        }
                        int commentNum = adapter.changeCommentCount(-1);
                        adapter.setComments(comments, ids.get(0));
                        adapter.notifyDataSetChanged();
                        CommentUpdateEvent event = new CommentUpdateEvent();
                        event.setObjectId(deletingBean.getObjectId());
                        event.setLike(false);
                        event.setCommentCount(commentNum);
                        BbsDataManager.getInstance().postCommentUpdate(event);
                    }
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register in onResume; events posted while paused are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }


    /**
     * On ACTION_DOWN, a tap outside the input row hides the keyboard, then normal dispatch runs.
     * Other actions go to the window, then to onTouchEvent, as Activity.dispatchTouchEvent does
     * for them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { //把操作放在用户点击的时候
            if (isShouldHideInput(ev)) {
                KeyboardUtil.hideKeyboard(findViewById(R.id.commentEtLl));
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Only the vertical position is tested, against the input row's window bounds. Example: top
     * 1500 and height 120 keep the keyboard for y strictly between 1500 and 1620; y = 1500 returns
     * true.
     */
    public boolean isShouldHideInput(MotionEvent event) {
        int[] leftTop = {0, 0};
        //获取输入框当前的location位置
        inputLayout.getLocationInWindow(leftTop);
        //获取输入框当前的top位置
        int top = leftTop[1];
        int bottom = top + inputLayout.getHeight();
        if (event.getY() > top && event.getY() < bottom) {
            return false;
        } else {
            return true;
        }
    }

    public void openSoftMethod() {
        commentEditText.setVisibility(View.VISIBLE);
        KeyboardUtil.showKeyboard(inputLayout);
        // Focus is requested 200 ms later, after the keyboard call, through ActivityStack's
        // postDelayed.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                commentEditText.requestFocus();
            }
        }, 200);
    }
}
