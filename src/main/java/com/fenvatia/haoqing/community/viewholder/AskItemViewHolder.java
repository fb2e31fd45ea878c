/*
 * Drives the daily health question card in the community feed. Data arrives through bindAskData,
 * either called directly or from loadAskData, which fetches an AskBean from CommunityApi; the two
 * account event handlers start that fetch. bindAskData stores the bean in currentAsk, which the
 * click handlers read later. Status 1 shows the open question with its two answer buttons; any
 * other status shows the finished layout with highlighted answer days. The answer buttons open the
 * answer web page with the chosen option, other clicks open the general question page, and every
 * click path ends with the auto-track call.
 */
package com.fenvatia.haoqing.community.viewholder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.account.export.AccountEvents;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.bean.AskAnswerDaysBean;
import com.fenvatia.haoqing.community.bean.AskBean;
import com.fenvatia.haoqing.community.bean.AskQuestionBean;
import com.fenvatia.haoqing.community.view.BBSAskDateView;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.view.AvatarView;
import com.fenvatia.haoqing.webview.export.aroute.WebRouter;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 问题头ViewHolder;
 */
public class AskItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * 总布局;
     */
    ConstraintLayout askLayout;
    /**
     * 完成布局;
     */
    ConstraintLayout finishLayout;
    /**
     * 问题头, 回答完毕布局显示文案,回答中点击可以进入问答
     */
    ConstraintLayout headerLayout;
    /**
     * 问题体,显示问题区域;
     */
    ConstraintLayout questionLayout;
    /**
     * 题目
     */
    TextView titleView;
    /**
     * 选项1
     */
    TextView noView;
    /**
     * 选项2
     */
    TextView yesView;
    /**
     * 参与人数
     */
    TextView userCountView;
    /**
     * 其他用户头像
     */
    LinearLayout joinUsersLayout;
    /**
     * 回答完成后的高亮日期
     */
    ConstraintLayout finishDateLayout;

    /**
     * 当前展示数据对象
     */
    private AskBean currentAsk;

    /**
     * 用户头像大小
     */
    private final int avatarSize = DensityUtils.dp2px(itemView.getContext(), 20);
    /**
     * Field initializers run right after super(itemView), so itemView is already set here. Each
     * avatar is drawn 20 dp wide inside a 21 dp square slot.
     */
    private final int avatarWidth = DensityUtils.dp2px(itemView.getContext(), 21);
    /**
     * 用户头像重叠部分大小
     */
    private final int avatarOverlap = DensityUtils.dp2px(itemView.getContext(), 3);

    public AskItemViewHolder(@NonNull View itemView) {
        super(itemView);
        askLayout = itemView.findViewById(R.id.ll_ask_layout);
        finishLayout = itemView.findViewById(R.id.cl_ask_finish_layout);
        headerLayout = itemView.findViewById(R.id.cl_ask_heard);
        questionLayout = itemView.findViewById(R.id.cl_ask_layout);
        titleView = itemView.findViewById(R.id.tv_ask_titlename);
        noView = itemView.findViewById(R.id.tv_ask_no);
        yesView = itemView.findViewById(R.id.tv_ask_yes);
        userCountView = itemView.findViewById(R.id.tv_ask_usernums);
        joinUsersLayout = itemView.findViewById(R.id.ll_other_user_heard);
        finishDateLayout = itemView.findViewById(R.id.ll_ask_finish_date);

        // The whole card stays hidden until bindAskData runs or a refresh event with isShow true
        // arrives.
        askLayout.setVisibility(View.GONE);

        // Listeners are attached once and read currentAsk at click time, so they follow whatever
        // bean was bound last.
        noView.setOnClickListener(noClickListener);
        yesView.setOnClickListener(yesClickListener);

        questionLayout.setOnClickListener(v -> onQuestionLayoutClick(v));
        finishLayout.setOnClickListener(v -> onFinishLayoutClick(v));
    }

    @SensorsDataInstrumented
    private void onQuestionLayoutClick(View v) {
        // When ClickUtils rejects the click for this view id, nothing opens, but the auto-track
        // call still runs, as it does on every exit of these handlers.
        if (!ClickUtils.isValidClick(R.id.cl_ask_layout)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without bound data the click reaches only auto-tracking.
        if (currentAsk != null) {
            trackAskClick(currentAsk.getQuestion());
            openAskPage();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFinishLayoutClick(View v) {
        if (!ClickUtils.isValidClick(R.id.cl_ask_finish_layout)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (currentAsk != null) {
            trackAskClick(currentAsk.getQuestion());
            openAskPage();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    View.OnClickListener noClickListener = v -> onNoClick(v);
    View.OnClickListener yesClickListener = v -> onYesClick(v);

    @SensorsDataInstrumented
    private void onNoClick(View v) {
        if (!ClickUtils.isValidClick(R.id.tv_ask_no)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (currentAsk != null) {
            trackAskClick(currentAsk.getQuestion());
        }
        // openAnswerPage is called even without currentAsk; it does its own null check and returns
        // quietly in that case.
        openAnswerPage(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onYesClick(View v) {
        if (!ClickUtils.isValidClick(R.id.tv_ask_yes)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (currentAsk != null) {
            trackAskClick(currentAsk.getQuestion());
        }
        openAnswerPage(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void trackAskExpose(AskQuestionBean question) {
        JSONObject properties = new JSONObject();
        try {

            properties.put("name", question.getQuestionTxt());
            SensorsTracker.getInstance().trackAskExpose(properties);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * A null question skips the event, and a JSONException from put is only printed.
     */
    private void trackAskClick(AskQuestionBean question) {
        if (question == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {

            properties.put("name", question.getQuestionTxt());
            SensorsTracker.getInstance().trackAskClick(properties);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    private void trackAskShow(AskQuestionBean question) {

        if (question == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {

            properties.put("name", question.getQuestionTxt());
            SensorsTracker.getInstance().trackAskShow(properties);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * 增加回答用户头像
     */

    private void addVisitorAvatar(String avatarUrl, int index) {
        // Every avatar after the first gets a negative left margin of avatarOverlap. In a row of
        // three, the second and third each slide 3 dp over their left neighbour.
        AvatarView avatar = new AvatarView(itemView.getContext());
        avatar.setAvatarWidth(avatarSize);
        avatar.applyAvatarStyle();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(avatarWidth, avatarWidth);
        if (joinUsersLayout.getChildCount() > 0) {
            layoutParams.leftMargin = -avatarOverlap;
        }
        joinUsersLayout.addView(avatar, layoutParams);
        avatar.loadAvatar(avatarUrl, R.drawable.ic_visitor_default_avatar);
    }

    private void loadAskData() {
        // A new CommunityApi is created per request, and the observer is tied to the item view's
        // context.
        CommunityApi communityApi = new CommunityApi();
        communityApi.getAskData().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<AskBean>>(itemView.getContext()) {

            @Override
            public void onNext(HttpResponse<AskBean> response) {

                Log.d("AskHolder", "getAskData getAskData response!!");

                // Only result code 0 with non-null data is bound; any other response leaves the
                // card as it was.
                if (response.getResult().getCode() == 0 && response.getData() != null) {
                    bindAskData(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (askLayout == null) {
                    return;
                }
                // An HttpResultError hides the card only for code 1331, and its other codes leave
                // visibility unchanged. Any other kind of error hides the card.
                if (e instanceof HttpResultError) {
                    HttpResultError resultError = (HttpResultError) e;
                    if (resultError.getCode() == 1331) {
                        askLayout.setVisibility(View.GONE);
                    }
                } else {
                    askLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 选择跳转勾选页面;
     */
    private void openAnswerPage(boolean isYes) {
        // A bound question is required, since its id goes into the URL.
        if (currentAsk == null || currentAsk.getQuestion() == null) {
            Log.d("AskHolder", "askAnswer currentAskBean == null");
            return;
        }

        // The page opens from the top activity of ActivityStack and is skipped when there is none
        // or it is finishing.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            String url = "https://community.example/activity/healthyQA?questionId="
                    + currentAsk.getQuestion().getQuestionId() + "&answer=";
            // Yes appends answer=2 and no appends answer=1. For example, question id 42 with yes
            // gives questionId=42&answer=2.
            if (isYes) url += "2";
            else url += "1";
            WebRouter.openWebPage(activity, url, 35, 1024);
        }
    }

    /**
     * 查看所有问答结果页
     */
    private void openAskPage() {
        // Unlike openAnswerPage, this needs no bound data, because the URL carries no question id.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            WebRouter.openWebPage(activity, "https://community.example/activity/healthyQA", 35, 1024);
        }
    }

    /**
     * 显示回答后日期列表高亮
     */
    private void bindAnswerDays(List<AskAnswerDaysBean> days) {
        // Days beyond the number of date views in finishDateLayout are skipped. With 9 days and 7
        // child views, days 0 to 6 are bound and 7 and 8 are ignored. Every child is expected to
        // be a BBSAskDateView.
        if (days == null || days.size() == 0) {
            return;
        }

        int finishDays = finishDateLayout.getChildCount();
        for (int day = 0; day < days.size(); day++) {
            if (day >= finishDays) {
                continue;
            }
            ((BBSAskDateView) finishDateLayout.getChildAt(day)).bindData(day, days.get(day));
        }
    }

    /**
     * 设置用户列表, 或 显示更新时间 isShowUpdate 控制是否显示更新时间;
     *
     * @param isShowUpdate 是否显示更新时间
     */
    private void bindJoinUsers(int userCount, List<String> userImgs, boolean isShowUpdate) {
        // When isShowUpdate is false, the count text and the avatar row are rebuilt from scratch.
        // Otherwise the count view shows the update-time text and the avatar row is hidden.
        if (!isShowUpdate) {
            userCountView.setText(ResourceUtils.getString(R.string.ask_user_counts, userCount));
            joinUsersLayout.removeAllViews();
            // With no images the row is emptied but its visibility is left as before, and the
            // header still gets its click listener before returning.
            if (userImgs == null || userImgs.size() == 0) {
                headerLayout.setOnClickListener(v -> onHeaderClick(v));
                return;
            }
            joinUsersLayout.setVisibility(View.VISIBLE);
            int index = 0;
            // index counts every entry, empty ones too, so only the first five positions can
            // produce avatars. For [a, "", b, c, d, e], avatars a, b, c and d are added and e is
            // dropped.
            for (String visitor : userImgs) {
                if (StringUtils.isNotEmpty(visitor) && index < 5) {
                    addVisitorAvatar(visitor, userImgs.indexOf(visitor));
                }
                index++;
            }
        } else {
            userCountView.setText(R.string.ask_update_time);
            joinUsersLayout.setVisibility(View.GONE);
        }
        headerLayout.setOnClickListener(v -> onHeaderClick(v));
    }

    /**
     * 显示问题;
     */
    private void bindQuestion(AskQuestionBean question) {
        // question must be non-null here; bindAskData passes it straight through for status 1.
        titleView.setText(question.getQuestionTxt());
        noView.setText(question.getOptionFirstTxt());
        yesView.setText(question.getOptionSecondTxt());
    }

    @SensorsDataInstrumented
    private void onHeaderClick(View v) {
        // Unlike the other click handlers, this one makes no ClickUtils check.
        if (currentAsk != null) {
            trackAskClick(currentAsk.getQuestion());
            openAskPage();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 问答消息刷新;
     */
    public void onRefreshHealthAskEvent(AccountEvents.RefreshHealthAskEvent event) {

        // A null event, or one with isShow false, hides the card. Otherwise the card is made
        // visible before the fetch returns, so it shows its previous content until then.
        if (event != null && event.isShow()) {
            Timber.e("AskHolder:hearderholder !!! OnRefreshHealthAskEvent!!!!");
            askLayout.setVisibility(View.VISIBLE);
            loadAskData();
        } else {
            askLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 监听用户切换重新刷新数据;
     */
    public void onUserLoginSwitchEvent(AccountEvents.UserLoginSwitchEvent event) {
        // A login switch refetches without touching visibility, so a hidden card reappears only if
        // the fetch succeeds and bindAskData makes it visible.
        if (event != null) {
            Timber.e("AskHolder:hearderholder !!! OnUserLoginSwitchEvent!!!!");
            loadAskData();
        }
    }

    public void bindAskData(AskBean askBean) {
        if (askBean == null) {
            return;
        }
        currentAsk = askBean;
        // A show event is reported on each bind, including each refetch.
        trackAskShow(currentAsk.getQuestion());
        askLayout.setVisibility(View.VISIBLE);
        // A status above 1 switches the header to update-time text; status 1 or below shows the
        // join count and avatars. So status 2 gives update time plus the finished layout, status 1
        // gives avatars plus the open question, and status 0 gives avatars plus the finished
        // layout.
        bindJoinUsers(askBean.getJoinNum(), askBean.getJoinUserImgs(),
                askBean.getStatus() > 1);

        if (askBean.getStatus() == 1) {
            Timber.e("AskHolder:updateAskData 未完成");
            /**
             * 未完成;
             */
            finishLayout.setVisibility(View.GONE);
            questionLayout.setVisibility(View.VISIBLE);
            bindQuestion(askBean.getQuestion());
        } else {
            Timber.e("AskHolder:updateAskData 当天已完成");
            /**
             * 显示完成布局;
             */
            finishLayout.setVisibility(View.VISIBLE);
            questionLayout.setVisibility(View.GONE);
            bindAnswerDays(askBean.getAnswerDays());
        }
    }

}
