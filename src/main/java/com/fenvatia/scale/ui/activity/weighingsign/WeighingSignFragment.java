/*
 * Loads the user's weigh-in sign records into a pull-to-refresh list and handles the related
 * settings prompt. For a main user, loadSignInfo first requests sign info, copies its fields into
 * WeighingSignSettings, and then calls getWeightList; other users go straight to the list request.
 * isRefreshing and pageIndex are shared by the pull listeners and weightListCallback, and they
 * decide whether a response replaces the list or adds a page. When WeighingSignSettings asks for
 * it, a dialog is shown once; the choice made there is sent to the server and then broadcast over
 * EventBus. A WeighingSettingEvent of type 1 makes the list redraw.
 */
package com.fenvatia.scale.ui.activity.weighingsign;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.preferences.WeighingSignSettings;
import app.date.DensityUtils;
import unnamed.EventMessages;
import com.fenvatia.haoqing.common.UserManager;
import logging.Logger;
import com.fenvatia.scale.component.ChoiceDialog;
import com.fenvatia.scale.component.NoticeDialog;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.weighingsign.SignRecord;
import com.fenvatia.scale.logic.bean.weighingsign.WeighingSignInfo;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.dialog.CustomAlertDialog;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeighingSignFragment extends AbstractBaseFragment{

    public static final String TAG = "WeighingSignFragment";

    private PullToRefreshRecyclerView recyclerView;
    private RotationLoadingView loadingView;
    private WeighingSignAdapter adapter;

    /**
     * Sent as the first parameter of every request in this fragment.
     */
    private final String signType = "1";
    /**
     * Page size sent with each list request; the server is asked for 10 records per page.
     */
    private final String pageSize = "10";
    /**
     * Set by pull-down so that getWeightList asks for page 1 and the callback replaces the list;
     * weightListCallback clears it in onSuccess.
     */
    private boolean isRefreshing = false;
    /**
     * Number of pages loaded so far, where 0 means nothing is loaded yet. Server pages count from
     * 1, so the next request asks for pageIndex + 1.
     */
    private int pageIndex = 0;

    private Context context;
    private UserBase userBase;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept. A later view creation reuses it and does not
        // repeat the first load or the EventBus registration.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_weighingsign, container, false);
            initViews();
            initData();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // Refreshed on every view creation because rootView is kept; showSetingItemNotice builds
        // its dialog from it.
        context = rootView.getContext();
        return rootView;
    }

    private void initViews(){
        recyclerView = rootView.findViewById(R.id.weighingsign_recyclerview);
        loadingView = rootView.findViewById(R.id.weighingsign_loadingview);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void initData(){
        userBase = UserManager.getInstance().getUserBase();
        // A one-column vertical staggered grid, so it behaves as a plain vertical list.
        recyclerView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // BOTH turns on pull-down to refresh and pull-up to load the next page.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new WeighingSignAdapter();
        recyclerView.getRecyclerView().setAdapter(adapter);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setRefreshing(true);
                // This flag must be set before loading so that getWeightList uses index 0 and the
                // response replaces the list.
                isRefreshing = true;
                loadSignInfo();
                AnalyticsTracker.trackEvent("c_hg_weightsighin_refresh");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up uses the current pageIndex. For example, after two pages pageIndex is 2,
                // so page "3" is requested.
                getWeightList();
                AnalyticsTracker.trackEvent("c_hg_weightsighin_pageturn");
            }

        });
        // The first load starts before the prompt check, so the dialog can appear while the list
        // is still loading.
        loadSignInfo();
        if(WeighingSignSettings.isPrivacyPromptNeeded(userBase.getUserId())){   //是否提示用户隐私设置
            showPricacyDialog();
        }
    }

    private void loadSignInfo(){
        // Only main users fetch sign info first; the other users only load the list.
        if(userBase.isMainUser()) {
            AppOkHttpManager.getInstance().send(310, signInfoCallback, 851, new String[]{signType}, CacheType.normal);
        }else{
            getWeightList();
        }
    }

    public void getWeightList() {
        // Example: while refreshing, index is 0 and page "1" is sent; otherwise, with pageIndex 1,
        // page "2" is sent.
        int index = isRefreshing ? 0 : pageIndex;

        AppOkHttpManager.getInstance().send(310,
                weightListCallback,
                853,
                new String[]{signType, String.valueOf((index + 1)), pageSize},
                CacheType.normal);
    }

    public void showPricacyDialog(){
        // The dialog attaches to the top activity from ActivityStack. If there is none or it is
        // finishing, the method returns before the prompt flag is cleared, so the prompt stays
        // pending.
        final Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if(null == activity || activity.isFinishing())
            return;
        // The flag is cleared before the age and user checks. Users under 18 or non-main users
        // never see a dialog, but they are still not asked again.
        WeighingSignSettings.setPrivacyPrompted(userBase.getUserId(), false);   //提示过后不再提示
        if(userBase.getAge() >= 18 && userBase.isMainUser()) {
            // With getExitDevice() equal to 0, only a notice dialog appears and nothing is sent to
            // the server.
            if (userBase.getExitDevice() == 0) {
                NoticeDialog noticeDialog = new NoticeDialog.NoticeDialogBuilder(activity)
                        .build();
                noticeDialog.show();

            }else {
                ChoiceDialog.ChoiceDialogBuilder builder1 = new ChoiceDialog.ChoiceDialogBuilder(activity);
                builder1.setOnItemClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only items 0 to 2 are sent as the chosen type; item 0 also shows the
                        // "set later" notice. Any other item just closes the dialog.
                        if(which == 0 || which == 1 || which == 2){
                            saveOriginalSetting(which);
                        }
                        if(which == 0){
                            showSetingItemNotice();
                        }
                        dialog.dismiss();
                    }
                });
                builder1.build().show();
            }
        }
    }

    /**
     * 保存设置原始设置项
     * @param type 默认类型
     */
    public void saveOriginalSetting(final int type){
        // The parameters are signType, the chosen type, and "true" for both switches; they are
        // sent as request 852 with the fromcached_network cache type.
        String params[] = new String[]{new String(signType), new String("" + type),
                new String("true"), new String("true")};
        AppOkHttpManager.getInstance().send(311,
                new HttpCallback<WeighingSignInfo>() {
                    @Override
                    protected void onSuccess(WeighingSignInfo data, HttpResponse2 response) {
                        // Local settings change only after a successful response with error code
                        // 0. The type 2 event posted next is ignored by onWeighingChangeSetting
                        // here, which handles type 1 only.
                        if(response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0){
                            WeighingSignSettings.setSignType(type);
                            WeighingSignSettings.setSwitchOn(true);
                            WeighingSignSettings.setCompareOn(true);
                            EventBus.getDefault().post(new EventMessages.WeighingSettingEvent(2));
                        }else{
                            // isAdded() stops the toast when the response arrives after the
                            // fragment has been detached.
                            if(isAdded()) {
                                Toast.makeText(MainApplication.mContext,
                                        MainApplication.mContext.getString(R.string.hotgroup_attent_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(IOException e) {
                        if(isAdded()) {
                            Toast.makeText(MainApplication.mContext,
                                    MainApplication.mContext.getString(R.string.hotgroup_attent_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                852,
                params,
                CacheType.fromcached_network);
    }

    @Subscribe
    public void onWeighingChangeSetting(EventMessages.WeighingSettingEvent event){
        if(event.getType() == 1){
            // A type 1 event is posted by the settings screen when the compare flag changes; every
            // row is redrawn so the adapter picks up the new setting.
            adapter.notifyDataSetChanged();
        }
    }

    public void showSetingItemNotice(){
        SpannableString notice = new SpannableString(getString(R.string.wighingsign_set_later_notice));
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.newmain_blue));
        // The highlight covers three characters that end 14 before the end of the string. For
        // example, a 40-character notice is coloured from 23 to 26.
        int start = notice.length() - 17;
        int end = notice.length() - 14;

        // Strings shorter than 17 characters get no highlight instead of an invalid span range.
        if(start >= 0 && end >= 0)
            notice.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        CustomAlertDialog alertDialog = new CustomAlertDialog(context, "");
        alertDialog.setDialogCancelable(false).setShowCancel(false).setPositiveButton(context.getString(R.string.reportbtn),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        TextView tv = (TextView) alertDialog.getMessageView();
        tv.setTextColor(context.getResources().getColor(R.color.gray_text));
        tv.setPadding(0, DensityUtils.dp2px(7.0F), 0, DensityUtils.dp2px(7.0F));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        TextView title = (TextView) alertDialog.getTitleView();
        title.setTextColor(context.getResources().getColor(R.color.message_flow_news_more_textcolor));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        tv.setText(notice);
    }

    /**
     * Stores the sign info and then chains into the list request. A response that is not a success
     * with error code 0 does not request the list.
     */
    private HttpCallback<WeighingSignInfo> signInfoCallback = new HttpCallback<WeighingSignInfo>() {
        @Override
        protected void onSuccess(WeighingSignInfo data, HttpResponse2 response) {
            if(response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0){
                if(data != null){
                    WeighingSignSettings.saveLastCreateTime(data.getUserId(), data.getLastCreateTime());   //保存最后创建时间
                    WeighingSignSettings.setUploadEnabled(data.getUploadFlag());    //是否打开上传
                    WeighingSignSettings.setWinRatio(data.getWinRatio());
                    WeighingSignSettings.setSignType(data.getSignType());
                    WeighingSignSettings.setPrivacyState(data.getPrivacy());
                    WeighingSignSettings.setCompareOn(data.getPkFlag());
                    Logger.d(TAG, "weighingSign "
                            + " lastCreateTime " + data.getLastCreateTime() + "  今天是否称重签到" + WeighingSignSettings.hasSignedToday(data.getUserId()) +
                            "  是否打开上传" + WeighingSignSettings.isSwitchOn() + "  是否允许pk" + WeighingSignSettings.isCompareOn()
                            + "  打败比例" + WeighingSignSettings.getWinRatio() + "  连续天数" + WeighingSignSettings.getContinuousDays() + "  隐私状态" + WeighingSignSettings.getSignType());
                }
                getWeightList();    //获取称重日历
            }
        }
        // A network failure still loads the list, so the records appear even when the sign info
        // could not be fetched.
        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);
            getWeightList();
        }
    };

    private HttpCallback<ArrayList<SignRecord>> weightListCallback = new HttpCallback<ArrayList<SignRecord>>() {
        @Override
        protected void onSuccess(ArrayList<SignRecord> data, HttpResponse2 response) {
            // The loading view is hidden and the pull indicator ends for every response, before
            // the result is checked.
            loadingView.setVisibility(View.GONE);
            recyclerView.onRefreshComplete();
            if (response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0) {
                if (null != data && data.size() > 0) {
                    // The first load or a refresh clears the adapter and sets pageIndex to 1; any
                    // other page is added at the end. For example, pageIndex 2 plus a new page
                    // gives 3.
                    if (pageIndex == 0 || (pageIndex > 0 && isRefreshing)) {
                        adapter.clear();
                        adapter.reset();
                        pageIndex = 1;
                    } else {
                        pageIndex++;
                    }
                    adapter.addData(data);
                } else {
                    // An empty result shows the "no newest" toast only when pages were already
                    // loaded; an empty first load stays silent.
                    if (pageIndex > 0 && isAdded()) {
                        Toast.makeText(getContext(), MainApplication.mContext.getString(R.string.hotgroup_no_newest_cards), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // On an error response the toast uses the top activity from ActivityStack for both
                // the context and the string.
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if (isAdded()) {
                    Toast.makeText(activity, activity.getString(R.string.lsq_network_connection_failed), Toast.LENGTH_SHORT).show();
                }
            }
            // The flag is cleared only here, after a response has arrived in onSuccess.
            isRefreshing = false;
        }
        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);
            loadingView.setVisibility(View.GONE);
            recyclerView.onRefreshComplete();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears request group 310 in the HTTP manager, which is the group the info and list
        // requests here are sent under.
        AppOkHttpManager.getInstance().clear(310);
    }
}
