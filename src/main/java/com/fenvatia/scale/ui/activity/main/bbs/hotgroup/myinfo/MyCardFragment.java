/*
 * Shows a member's profile page: a header with avatar, nickname, brief, tags and like, follow and
 * fan counts, above a three-column grid of cards loaded one page at a time. loadCardData sends
 * request tag 275, and cardCallback fills the header and hands the result to showCardData, which
 * appends cards and advances mShowingPages. The count TextViews are also the only store of the
 * counts, so onFollowStateChange parses and rewrites them as follow changes arrive from
 * FollowManager. Blocking the shown member goes through a confirm dialog, then
 * CommunityRepository, then FollowManager and an EventBus event.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util2.NetworkUtil;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.CreditEvents;
import com.fenvatia.scale.component.CustomFollowButtom;
import display.DensityUtil;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.weightcard.CardSummary;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.support.follow.FollowManager;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockImageProcessor;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.RecyclerViewHeader;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.BaseGridLayoutManager;
import com.fenvatia.scale.ui.view.IdentifyTagDialog;
import com.fenvatia.scale.ui.view.MCIdentifyLabelLayout;
import com.fenvatia.scale.ui.view.RotationLoadingView;
import com.fenvatia.scale.ui.view.RoundAvatarImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Works both for the signed-in user's own page and for another member's page; isOtherInfo() picks
 * which of the two paths the click handlers, requests and count updates take.
 */
public class MyCardFragment extends BaseMyInfoFragment implements View.OnClickListener, FollowManager.FollowStateListener {
    private View rootView;

    private RecyclerViewHeader headerView;
    private RoundAvatarImageView avatarView;
    private TextView descText;
    private MCIdentifyLabelLayout identifyLabelLayout;

    private TextView shortDescText;
    private TextView likeCountText;
    private TextView followCountText;
    private TextView fansCountText;

    private LinearLayout followLayout;
    private LinearLayout fansLayout;

    private TextView noCardTipText;
    private RotationLoadingView loadingView;

    private CustomFollowButtom followButton;
    private IdentifyTagDialog tagDialog;

    /**
     * Receives each successful non-null page in showCardData, before the header is filled from it;
     * cleared in onDestroy.
     */
    private OnLoadDataCompleteListener loadDataListener;

    /**
     * Set from each loaded page and passed to the follow and fan list screens.
     */
    private String nickname;
    /**
     * Latest brief, from the server or from a String EventBus event, handed to EditBriefActivity
     * when the follow button is tapped.
     */
    private String briefText;

    /**
     * Mode of the most recent load, read later by showCardData to decide whether to advance the
     * page counter and whether an empty result shows the no-card tip.
     */
    private Boolean isRefresh;

    /**
     * Set to false in initView; onResume reloads in refresh mode only when it is true.
     */
    private Boolean needRefreshOnResume;


    /**
     * The member id is written straight into the field. It becomes the third request parameter on
     * another member's page and is matched against follow events.
     */
    public static MyCardFragment getInstance(int memberId) {
        MyCardFragment myCardFragment = new MyCardFragment();
        myCardFragment.userId = memberId;
        return myCardFragment;
    }

    /**
     * Must run after rootView is inflated, because it looks views up in both rootView and the
     * inflated header. It ends by starting the first page load.
     */
    private void initView() {
        headerView = RecyclerViewHeader.inflate(getContext(), R.layout.hotgroup_userinfo);
        noCardTipText = rootView.findViewById(R.id.no_card_tip);
        followButton = headerView.findViewById(R.id.btn_follow);
        followButton.setOnClickListener(this);
        // The follow button gets a target only on another member's page; on the own page it stays
        // untargeted.
        if (isOtherInfo()) {
            followButton.setTargetId(userId);
            followButton.setViewId(51);
        }

        loadingView = rootView.findViewById(R.id.loadingView_mycard);
        avatarView = headerView.findViewById(R.id.img_member_avatar);

        // The adapter gets both the signed-in user id and the shown member id so it can tell own
        // cards from another member's.
        adapter = new CardListAdapter(getContext(), UserManager.getInstance().getUserId(), userId , this);
        refreshRecyclerView = rootView.findViewById(R.id.hotgroup_recyclerview);
        refreshRecyclerView.getRecyclerView().setLayoutManager(new BaseGridLayoutManager(getActivity(), 3));
        // Only pulling up from the end is enabled, so the pull gesture serves solely to fetch the
        // next page.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        refreshRecyclerView.getRecyclerView().addItemDecoration(new SpacingItemDecoration());
        // Kept invisible until cardCallback receives the first response, with the loading view
        // shown over it meanwhile.
        refreshRecyclerView.setVisibility(View.INVISIBLE);
        headerView.setRecyclerViewBg(R.drawable.hotgroup_clock_card_normal_bg);
        headerView.attachTo(refreshRecyclerView.getRecyclerView());
        headerView.setRecyclerViewPadding(dpToPx(5), dpToPx(11), dpToPx(5), dpToPx(5));
        headerView.setHeaderMargin(0, dpToPx(6), 0, 0);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnPullRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadCardData(false);
            }

            // Left empty: pull-down is never triggered in PULL_FROM_END mode.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });

        descText = headerView.findViewById(R.id.top_desc);
        identifyLabelLayout = headerView.findViewById(R.id.user_identify_label_layout);
        shortDescText = headerView.findViewById(R.id.top_desc_shorts);
        likeCountText = headerView.findViewById(R.id.tv_zancount);
        followCountText = headerView.findViewById(R.id.tv_follow);
        fansCountText = headerView.findViewById(R.id.tv_fans);

        followLayout = headerView.findViewById(R.id.ll_person_follow);
        fansLayout = headerView.findViewById(R.id.ll_person_fans);

        followLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);

        loadingView.setVisibility(View.VISIBLE);
        loadCardData(false);

        needRefreshOnResume = false;

        // The tag dialog is built on the first tap and reused afterwards, each time showing the
        // tags currently held by the label layout.
        identifyLabelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagDialog == null)
                    tagDialog = new IdentifyTagDialog(getActivity());
                tagDialog.showTags(identifyLabelLayout.getUserTagsList());
            }
        });
    }

    private int dpToPx(int dp) {
        return DensityUtil.dpToPx(getContext(), dp);
    }


    /**
     * Blocks the shown member on the server. On success it maps the follow button's current type
     * to a new state: types 2 and 3 become 3, anything else becomes 0. That state is pushed to
     * FollowManager and posted as a FollowStateChangeEvent so other screens update.
     */
    private void addToBlackList() {
        new CommunityRepository()
                .blockUser2(String.valueOf(userId), 1)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(getContext()) {
                    @Override
                    public void onNext(HttpResponse jsonObjectResponse) {
                        super.onNext(jsonObjectResponse);
                        int followType = 0;
                        Toast.makeText(MyCardFragment.this.getContext(), "已拉黑", Toast.LENGTH_SHORT).show();
                        if (followButton.getType() == 2
                                || followButton.getType() == 3) {
                            followType = 3;
                        } else {
                            followType = 0;
                        }
                        // FollowManager notifies its listeners, this fragment included, so
                        // onFollowStateChange runs with the old type and the new state.
                        FollowManager.getInstance().updateFollowState(followButton.getTargetId(), followButton.getType(), followType);
                        EventBus.getDefault().post(new CreditEvents.FollowStateChangeEvent(userId, followType));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks for confirmation before blocking. The guard keeps the dialog from being shown on a
     * finishing or detached activity.
     */
    public void addBackList() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), getString(R.string.add_back_dialog_title));
        confirmDialog.setPositiveButton(getString(R.string.sure), (dialog, which) -> {
            addToBlackList();
            confirmDialog.dismiss();
        }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    public CustomFollowButtom getFollowButton() {
        return followButton;
    }

    public RecyclerView getRecyclerView() {
        return refreshRecyclerView.getRecyclerView();
    }

    /**
     * Dispatches taps on the follow button and on the follow and fan areas. On another member's
     * page the lists open for userId; otherwise they open for the signed-in user. The last
     * argument is 1 for follows and 0 for fans.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The follow button's tap opens the brief editor with the current brief.
            case R.id.btn_follow:
                EditBriefActivity.goActivity(getActivity(), briefText);
                break;
            case R.id.ll_person_follow:
                if (isOtherInfo()) {
                    AnalyticsTracker.onEvent("c_hg_xiangqing_follow");
                    MyAttentionFansActivity.goActivity(getActivity(),
                            userId, nickname, 1);
                } else {
                    AnalyticsTracker.onEvent("c_hg_owner_record_follow");
                    MyAttentionFansActivity.goActivity(getActivity(),
                            UserManager.getInstance().getUserId(), nickname, 1);
                }
                break;
            case R.id.ll_person_fans:
                if (isOtherInfo()) {
                    AnalyticsTracker.onEvent("c_hg_xiangqing_follower");
                    MyAttentionFansActivity.goActivity(getActivity(),
                            userId, nickname, 0);
                } else {
                    AnalyticsTracker.onEvent("c_hg_owner_record_follower");
                    MyAttentionFansActivity.goActivity(getActivity(),
                            UserManager.getInstance().getUserId(), nickname, 0);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so if the view is recreated the same tree is returned and
        // initialization, including listener registration, runs only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hotgroup_mycard, container, false);
            ClockImageProcessor.getInstance().init();
            initData();
            initView();
            FollowManager.getInstance().addListener(this);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests under tag 275, the tag loadCardData uses, so no response
        // reaches the callback after destroy.
        AppOkHttpManager.getInstance().clear(275);
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.release();
        }
        FollowManager.getInstance().removeListener(this);
        loadDataListener = null;
    }

    /**
     * Any String posted on the default EventBus while subscribed replaces the displayed brief and
     * the value later sent to the editor.
     */
    @Subscribe
    public void onEvent(String brief) {
        shortDescText.setText(brief);
        briefText = brief;
    }

    /**
     * Adjusts the follow or fan count in place instead of reloading. It relies on the TextViews
     * holding plain integers written by showCardData. On another member's page it reacts only when
     * memberId matches userId; on the own page it reacts to every change.
     */
    @Override
    public void onFollowStateChange(int memberId, int chaneMemberId, int followState) {

        UserManager.getInstance().getUserId();

        // The decremented fan count is clamped at zero: for text "0", fansCount goes to -1 and is
        // then reset to 0. Follow-count decrements below are not clamped.
        int fansCount = Integer.valueOf(fansCountText.getText().toString());

        fansCount = fansCount - 1;
        if (fansCount <= 0) {
            fansCount = 0;
        }

        // This pair of old-type and new-state values is handled before the general follow branch,
        // which would otherwise catch state 1.
        if ((chaneMemberId == 3 && followState == 0) || (chaneMemberId == 2 && followState == 1)) {//取消关注

            if (isOtherInfo() && memberId == userId) {
                followCountText.setText(String.valueOf(Integer.valueOf(followCountText.getText().toString()) - 1));
            } else if (!isOtherInfo()) {
                fansCountText.setText(String.valueOf(fansCount));

            }

        } else if (followState == 1 || followState == 2) {//关注

            // Another member gained a follower, so their fan count rises by one; on the own page
            // the follow count rises instead.
            if (isOtherInfo() && memberId == userId) {
                fansCountText.setText(String.valueOf(Integer.valueOf(fansCountText.getText().toString()) + 1));
            } else if (!isOtherInfo()) {
                followCountText.setText(String.valueOf(Integer.valueOf(followCountText.getText().toString()) + 1));
            }

        } else if (followState == 0 || followState == 3) {//取消关注

            // An unfollow of the shown member lowers their fan count, using the clamped value; on
            // the own page the follow count drops by one.
            if (isOtherInfo() && memberId == userId) {
                fansCountText.setText(String.valueOf(fansCount));
            } else if (!isOtherInfo()) {
                followCountText.setText(String.valueOf(Integer.valueOf(followCountText.getText().toString()) - 1));

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs a page view on every resume; the reload happens only when needRefreshOnResume is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.onEvent("c_hg_homepage_pv");
        if (needRefreshOnResume) {
            loadCardData(true);
        }
    }

    public void setOnLoadDataComplete(OnLoadDataCompleteListener onLoadDataComplete) {
        loadDataListener = onLoadDataComplete;
    }

    /**
     * Requests page mShowingPages + 1 with page size 21. For example, with mShowingPages 0 it asks
     * for page "1", and after that page arrives with cards, a pull-up asks for page "2". A refresh
     * reuses the same page number because showCardData does not advance the counter then.
     */
    private void loadCardData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        String[] params = isOtherInfo() ? new String[]{String.valueOf(mShowingPages + 1), "21", userId + "" }
                : new String[]{String.valueOf(mShowingPages + 1), "21"};

        int netState = NetworkUtil.getNetworkType(getActivity());
        // For network types 0 and 5 the request is served from cache and the spinner is hidden at
        // once; every other type forces a network fetch.
        if (netState == 0 || netState == 5) {
            loadingView.setVisibility(View.GONE);
            AppOkHttpManager.getInstance().send(275, cardCallback, 509, params, CacheType.forcecache);

        } else {
            AppOkHttpManager.getInstance().send(275, cardCallback, 509, params, CacheType.forcenetwork);
        }
    }

    /**
     * Runs for every response. The spinner is hidden, the list shown and the pull indicator reset
     * whether or not the request succeeded, so a failed load leaves the previous content in place.
     */
    private HttpCallback<CardSummary> cardCallback = new HttpCallback<CardSummary>() {
        @Override
        protected void onResult(CardSummary data, HttpResponse2 httpResponseBase) {
            loadingView.setVisibility(View.GONE);
            refreshRecyclerView.setVisibility(View.VISIBLE);

            // Header fields and cards are touched only when both the transport code and the server
            // result code report success.
            if (httpResponseBase.getResponseCode() == ResponseCode.Succeed && httpResponseBase.getResultCode() == 0) {

                if (data == null) {
                    refreshRecyclerView.onRefreshComplete();
                    return;
                }
                // The header is filled here only while the fragment is attached; showCardData then
                // writes the same fields again and also loads the avatar and cards.
                if (getActivity() != null) {
                    identifyLabelLayout.setUserTagsWithMargins(data.getUserTags(), DensityUtils.dpToPx(5.0F), 0, 0, 0);
                    String desc = data.getNickname();
                    if (StringUtil.isNotEmpty(desc)) {
                        int maxDescWidth = DensityUtils.getScreenSize().x - DensityUtils.dpToPx(210.0F);
                        descText.setWidth(maxDescWidth);
                        descText.setText(desc);
                    }
                    if (StringUtil.isNotEmpty(data.getBrief())) {
                        briefText = data.getBrief();
                        shortDescText.setText(data.getBrief());
                    }

                    likeCountText.setText(String.valueOf(data.getZanCount()));
                    followCountText.setText(String.valueOf(data.getFollowCount()));
                    fansCountText.setText(String.valueOf(data.getFansCount()));
                }
                showCardData(data);
            }

            refreshRecyclerView.onRefreshComplete();
        }
    };

    /**
     * Notifies the listener, then fills the header, stores the nickname, sets the follow type on
     * another member's page and loads the avatar with a placeholder for both loading and error.
     * Finally it appends cards and advances the page counter.
     */
    private void showCardData(CardSummary data) {

        if (loadDataListener != null) {
            loadDataListener.onLoadDataComplete(data);
        }

        identifyLabelLayout.setUserTagsWithMargins(data.getUserTags(), DensityUtils.dpToPx(5.0F), 0, 0, 0);
        String desc = data.getNickname();
        if (StringUtil.isNotEmpty(desc)) {
            int maxDescWidth = DensityUtils.getScreenSize().x - DensityUtils.dpToPx(210.0F);
            descText.setWidth(maxDescWidth);
            descText.setText(desc);
        }
        if (StringUtil.isNotEmpty(data.getBrief())) {
            shortDescText.setText(data.getBrief());
        }

        likeCountText.setText(String.valueOf(data.getZanCount()));
        followCountText.setText(String.valueOf(data.getFollowCount()));
        fansCountText.setText(String.valueOf(data.getFansCount()));

        nickname = data.getNickname();

        if (isOtherInfo()) {
            followButton.setType(data.getFollowType());
        }

        AppImageManager.getInstance().loadImage(data.getAvatarUrl(), avatarView,
                R.drawable.hotgroup_avatar, R.drawable.hotgroup_avatar);

        // An empty or null card list on the very first non-refresh load shows the own-page or
        // other-page empty tip and returns, so nothing is appended and mShowingPages stays 0.
        if (data.getCards() == null
                || data.getCards().size() == 0) {
            if (getActivity() != null && !isRefresh && mShowingPages == 0) {
                noCardTipText.setVisibility(View.VISIBLE);
                if (isOtherInfo()) {
                    noCardTipText.setText(getString(R.string.hotgroup_other_not_record));
                } else {
                    noCardTipText.setText(getString(R.string.hotgroup_my_not_record));
                }
                refreshRecyclerView.onRefreshComplete();
                return;
            }
        }
        // An empty page after cards are already listed shows an end-of-list toast; execution still
        // falls through to addData.
        if (adapter.getItemCount() > 0 && (data.getCards() == null
                || data.getCards().size() == 0) && getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.hotgroup_already_last_record), Toast.LENGTH_SHORT).show();
        }
        if (adapter != null) {
            adapter.addData(data.getCards());
            // Refresh loads leave the counter unchanged so the next pull-up asks for the page that
            // follows the last one appended.
            if (!isRefresh) {
                mShowingPages++;
            }
        }
    }

    private void initData() {
    }

    /**
     * Gives the grid equal gaps between columns and at both outer edges by sharing the spacing
     * across spans, and adds top spacing only to the first row.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        //列数
        private float spanCount = 3;
        //第一行的个数
        private int firstRowCount = 1;
        // 间距
        private int spacing = DensityUtil.dpToPx(getActivity(), 6.0F);
        //每个span平均的间距
        private float spacingPerSpan;

        /**
         * Each span's share of the spacing. If 6dp came to 18px, spacingPerSpan would be 6.
         */
        public SpacingItemDecoration() {
            spacingPerSpan = (float) spacing / spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int viewPosition = layoutParams.getViewPosition();
            int spanIndex = 0;
            int spanSize = 1;
            if (layoutParams instanceof GridLayoutManager.LayoutParams) {
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) layoutParams;
                spanSize = lp.getSpanSize();
                spanIndex = lp.getSpanIndex();

                // When item 0 is laid out in span 0, scans forward, counting items until the next
                // item starts a new row (span index 0) or the list ends; the count becomes
                // firstRowCount. Until then firstRowCount stays 1.
                if (spanIndex == 0 && spanCount > 1 && viewPosition == 0) {
                    int tempSize = 0;//每一行的个数
                    int groupSize = 0;
                    for (int i = viewPosition; ; i++) {
                        tempSize++;
                        if (i >= state.getItemCount() - 1) {
                            break;
                        }
                        groupSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup()
                                .getSpanIndex(i + 1, (int) spanCount);

                        //下一个item已换行
                        if (groupSize == 0) {
                            break;
                        }
                    }
                    if (viewPosition == 0) {
                        firstRowCount = tempSize;
                    }
                }
            }
            // Items with unusable span data receive no offsets.
            if (spanSize < 1 || spanIndex < 0) {
                return;
            }
            // spanSize is compared with the float spanCount; only an item wider than the whole row
            // skips offsets.
            boolean isFullSpan = spanSize > spanCount;//Item超出整行
            if (isFullSpan) {
                return;
            }

            // With spacing 18 and perSpan 6: span 0 gets left 18, right 6; span 1 gets 12 and 12;
            // span 2 gets 6 and 18. Every item then has 24px of horizontal offset, so widths
            // match, each inner gap is 18 and each edge is 18.
            outRect.left = (int) (spacing - spacingPerSpan * spanIndex);
            outRect.right = (int) (spacingPerSpan * (spanIndex + spanSize - 1) + spacingPerSpan);
            // Only items whose adapter position falls inside the first row get top spacing; every
            // item gets bottom spacing.
            if (viewPosition < firstRowCount) {///在第一行
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

    /**
     * Implemented by the host to receive each loaded CardSummary; set through
     * setOnLoadDataComplete.
     */
    public interface OnLoadDataCompleteListener {
        void onLoadDataComplete(CardSummary data);
    }
}
