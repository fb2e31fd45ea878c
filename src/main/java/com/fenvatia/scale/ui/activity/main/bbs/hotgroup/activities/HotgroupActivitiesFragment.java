/*
 * Shows one tag's activity page: a detail section and a card list in a pull-to-refresh
 * RecyclerView. The tag id, name and entry index come from the host activity's intent and are
 * passed to ActivitiesAdapter, which issues the requests. detailCallback and cardsCallback hand
 * results back to the adapter, show a toast on failure and stop the refresh spinner. A
 * PunchCardEvent is stored, camera and storage permissions are requested, and on grant an action
 * dialog offers video or photo using that stored event. EventBus is registered in initViews and
 * unregistered in onDestroy.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import com.fenvatia.scale.boardcast.ConnectionChangedReceiver;
import app.date.DensityUtils;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.common.eventbus.Events;
import logging.Logger;
import com.fenvatia.scale.component.ActionDialog;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.weightcard.Card;
import com.fenvatia.scale.logic.bean.weightcard.CardActivitiesDetailBean;
import app.permission.PermissionRequester;
import app.permission.Permission2;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotGroupAddVideoActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.LoadingViewFactory;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.clocklist.ClockListManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.CustomColorImageView;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.SpaceItemDecoration;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 活动
 */

public class HotgroupActivitiesFragment extends AbstractBaseFragment implements View.OnClickListener {

    public static final String TAG = "HotgroupActivitiesFragment";
    /**
     * Intent extra keys that initData reads from the hosting activity.
     */
    public static final String EXTRA_TAG_ID = "tag_id";
    public static final String EXTRA_TAG_NAME = "tag_name";
    public static final String EXTRA_ENTRY_INDEX = "entry_index";

    private View rootView7;

    private PullToRefreshRecyclerView refreshView;
    private CustomColorImageView backButton;
    private ActivitiesAdapter adapter;
    private View loadingView;
    /**
     * Set right after a pull-down issues the detail request and passed to setDetail when
     * detailCallback runs; it is cleared only when that response succeeds with a non-null result.
     */
    private boolean isPullRefresh = false;
    private boolean loaded = false;//详情是否加载成功
    private int punchState = 0;//打卡活动状态
    /**
     * Latest punch event; the dialog listeners read it later, when the user picks video or photo.
     */
    private Events.PunchCardEvent punchCardEvent;

    /**
     * Created in onCreateView after initViews and initData; used by checkCameraPermission.
     */
    private PermissionRequester rxPermissions;

    private ActionDialog actionDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resets the shared ClockListManager each time a view is created, before the first detail
        // request.
        ClockListManager.getInstance().reset();

        rootView7 = inflater.inflate(R.layout.fragment_activities, container, false);
        initViews();
        initData();

        rxPermissions = new PermissionRequester(getActivity());

        return rootView7;
    }

    private void initViews() {

        refreshView = (PullToRefreshRecyclerView) rootView7.findViewById(R.id.hotgroup_activities_recycler_view);
        backButton = (CustomColorImageView) rootView7.findViewById(R.id.hotgroup_activitiew_back);

        // Top margin is the status bar height plus dpToPx(14f); if those return 72 and 42, the
        // back button sits 114 pixels from the top.
        int top = StatusBarUtils.getStatusBarHeight(getActivity());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.setMargins(0, top + DensityUtils.dpToPx(14f), 0, 0);
        backButton.setLayoutParams(layoutParams);
        backButton.setOnClickListener(this);

        // One span, so the staggered grid lays cards out as a single vertical column.
        refreshView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        refreshView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(9f)));

        // BOTH enables pull-down, which calls onPullDownToRefresh to reload the detail, and pull-up, which
        // calls onPullUpToRefresh to load more cards.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);

        // Hidden again by both callbacks once a response arrives.
        loadingView = LoadingViewFactory.create();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsTracker.onEvent("c_hg_tagspage_pv");
    }

    private void initData() {
        // A missing tag id gives -1 and a missing entry index gives 0; both go to the adapter
        // unchanged.
        int tagId = getActivity().getIntent().getIntExtra(EXTRA_TAG_ID, -1);
        String tagName = getActivity().getIntent().getStringExtra(EXTRA_TAG_NAME);
        int entryIndex = getActivity().getIntent().getIntExtra(EXTRA_ENTRY_INDEX, 0);

        adapter = new ActivitiesAdapter(getActivity(), tagId, tagName, entryIndex);
        refreshView.getRecyclerView().setAdapter(adapter);

        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Offline, the spinner is closed at once and no request is made.
                if (!ConnectionChangedReceiver.isNetworkAvailable()) {
                    HotgroupActivitiesFragment.this.refreshView.onRefreshComplete();
                    return;
                }
                loadDetail();
                isPullRefresh = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks the adapter for more cards; offline it only closes the spinner.
                if (ConnectionChangedReceiver.isNetworkAvailable()) {
                    loadCards();
                } else {
                    HotgroupActivitiesFragment.this.refreshView.onRefreshComplete();
                }
            }
        });

        // First detail load, with isPullRefresh still false.
        loadDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // With adapter null, loadDetail, loadCards, showCards and showDetail become no-ops for
        // responses that arrive after destruction.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (rootView != null) {
            ((ViewGroup) rootView).removeAllViews();
            rootView = null;
        }
        if (refreshView != null) {
            refreshView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<RecyclerView>) null);
        }

        EventBus.getDefault().unregister(this);
    }

    private void loadDetail() {
        if (adapter == null) {
            return;
        }

        adapter.requestDetail(detailCallback);

    }

    private void loadCards() {
        if (adapter == null) {
            return;
        }

        adapter.requestCards(cardsCallback);

    }

    private void showCards(ArrayList<Card> cards) {
        // The adapter's addCards receives the list; the spinner is then closed here and again in
        // cardsCallback.
        if (adapter == null) {
            return;
        }
        adapter.addCards(cards);
        refreshView.onRefreshComplete();
    }

    private void showDetail(CardActivitiesDetailBean cardActivitiesDetailBean, boolean isPullRefresh) {
        if (adapter == null) {
            return;
        }
        adapter.setDetail(cardActivitiesDetailBean, isPullRefresh);

    }

    private HttpCallback<ArrayList<Card>> cardsCallback = new HttpCallback<ArrayList<Card>>() {
        @Override
        protected void onResponse(ArrayList<Card> result, HttpResponse2 httpResponse) {

            // A success with a null list adds nothing but still ends the refresh; a failure shows
            // a toast, or returns early without touching the views when the fragment has no
            // activity.
            if (httpResponse.getCode() == ResponseCode.Succeed) {
                if (result != null) {
                    showCards(result);
                }
            } else {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.bindactivity_bind_action_went_wrong, Toast.LENGTH_SHORT).show();
            }
            refreshView.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
        }
    };

    private HttpCallback<CardActivitiesDetailBean> detailCallback = new HttpCallback<CardActivitiesDetailBean>() {
        @Override
        protected void onResponse(CardActivitiesDetailBean result, HttpResponse2 httpResponse) {
            // On success with a result the detail is applied and the pull flag cleared; other
            // outcomes keep the flag as it was.
            if (httpResponse.getCode() == ResponseCode.Succeed) {
                if (result != null) {
                    showDetail(result, isPullRefresh);
                    isPullRefresh = false;
                }
            } else {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.bindactivity_bind_action_went_wrong, Toast.LENGTH_SHORT).show();
            }
            refreshView.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hotgroup_activitiew_back) {
            getActivity().finish();
        }
    }

    @Subscribe
    public void onPunchCardActivitiesEvent(Events.PunchCardEvent punchCardEvent) {


        // Stored before the permission request, since the dialog listeners run after it completes.
        this.punchCardEvent = punchCardEvent;

        checkCameraPermission();

    }

    private void checkCameraPermission() {

        // Each emitted Permission2 reaches accept; a new Consumer is built per event, so
        // dialogShown starts false for every PunchCardEvent.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer() {

                    private boolean dialogShown = false;

                    @Override
                    public void accept(Object o) throws Exception {
                        onPermissionResult((Permission2) o);
                    }

                    public void onPermissionResult(Permission2 result) throws Exception {
                        if (result.granted) {
                            Logger.debug(TAG, "granted CAMERA permission success");
                            // Guards against opening the dialog once per granted permission when
                            // both are granted.
                            if (!dialogShown) {
                                dialogShown = true;
                                showModelDialog();
                            }
                        } else if (result.shouldShowRationale) {
                            // A denial that still allows a rationale is only logged; no dialog
                            // appears.
                            Logger.debug(TAG, "shouldShowRequestPermissionRationale");
                        } else {
                            // A denial with no rationale shows a dialog that leads to the app's
                            // settings page.
                            Logger.debug(TAG, "denied CAMERA permission");
                            showPermissionDeniedDialog(getContext().getString(R.string.permission_camera_desc));
                        }
                    }
                });

    }

    private void showPermissionDeniedDialog(String msg) {

        // The positive button opens the system app details screen for this package; the dialog
        // cannot be cancelled by back or an outside tap.
        ConfirmDialog mDialog = new ConfirmDialog(getContext(), null, msg).setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                getActivity().startActivity(intent);
            }
        }).setOutsideCancelable(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void showModelDialog() {
        // The dialog is built on the activity on top of ActivityStack, and nothing is shown when
        // there is none or it is finishing.
        Activity act = ActivityStack.getInstance().getCurrentActivity();
        if (act == null || act.isFinishing()) return;
        ActionDialog.ActionDialogBuilder builder = new ActionDialog.ActionDialogBuilder(ActivityStack.getInstance().getCurrentActivity());
        builder.setVideoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actionDialog holds the dialog created at the end of this method; every listener
                // dismisses it through this field.
                actionDialog.dismiss();
                Intent intent = new Intent(HotgroupActivitiesFragment.this.getActivity(), HotGroupAddVideoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The punch event's tag goes to HotGroupAddVideoActivity together with the from
                // extra.
                intent.putExtra("from", 2);
                intent.putExtra("tag", punchCardEvent.getTag());
                getActivity().startActivity(intent);

                AnalyticsTracker.onEvent("c_hg_tag_punchclock_video");

            }
        });
        builder.setPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
                // A photo is taken only when AppImageManager is available and the event's request
                // code is not 2700; otherwise the tap just closes the dialog.
                if (AppImageManager.getInstance().isAvailable() && punchCardEvent.getRequestCode() != 2700) {
                    AppImageManager.getInstance().takePhoto(null, punchCardEvent.getRequestCode(), punchCardEvent.getData());
                    AnalyticsTracker.onEvent("c_hg_tag_punchclock_pic");
                }
            }
        });

        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        // Each call replaces actionDialog with a new dialog before showing it.
        actionDialog = builder.create();
        actionDialog.show();
    }
}
