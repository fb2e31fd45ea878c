/*
 * Applies a home recommendation response to a MainCourseCardHolder. On a successful reply, while
 * the slider still exists, it derives plan, target, skip and empty flags from the data. It then
 * toggles the lock mask, posts CourseLoadedEvent when a plan or target exists, passes the data to
 * the slider, and picks the slider's outer click action. Errors are left to the base observer.
 */
package app.home.cards;

import android.content.Context;
import android.view.View;

import events.AppEventTypes;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.course.bean.MainCourseRecommendBean;

import app.di4.RepositoryProvider;
import app.di4.PlusMemberService;

import cydetor.route.CydeTorRouter;

class RecommendResponseObserver extends SimpleErrorToastDisposableObserver<HttpResponse<MainCourseRecommendBean>> {
    private final MainCourseCardHolder holder;

    public RecommendResponseObserver(MainCourseCardHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onNext(HttpResponse<MainCourseRecommendBean> response) {
        super.onNext(response);
        // Any unsuccessful reply, or a holder whose views or slider are gone, leaves the card
        // unchanged.
        if (response.checkIsAskSuccess(false) && MainCourseCardHolder.getHolder(holder) != null && MainCourseCardHolder.getHolder(holder).slideView != null) {
            boolean isHavePlan = response.getData().getPlanStatus() == 1;
            boolean isHaveTarget = response.getData().getTargetWeightStatus() == 1;
            boolean isSkip = response.getData().getSkipStatus() == 1;
            // True when courses and plans are both null or empty and skipStatus is not 1. For
            // example, empty courses, null plans and skipStatus 0 give true; the same lists with
            // skipStatus 1 give false.
            boolean isEmpty = (response.getData().getCourses() == null || response.getData().getCourses().size() == 0) && (response.getData().getPlans() == null || response.getData().getPlans().size() == 0) && !isSkip;
            boolean isAllEmpty = !isHavePlan && !isHaveTarget;

            boolean isPlus = RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isPlusMember();

            // The lock mask is shown only for targetWeightPlanType 2 when the user is not a Plus
            // member, and hidden otherwise.
            boolean showMilestoneEntry = null != response.getData()
                    && (response.getData().getTargetWeightPlanType() == 2)
                    && !isPlus;

            MainCourseCardHolder.getHolder(holder).getPlusLockMask().setVisibility(showMilestoneEntry ? View.VISIBLE : View.GONE);
            if (!isAllEmpty) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new AppEventTypes.CourseLoadedEvent(true));
            }
            // 将服务端返回的计划/目标状态交给 CourseSlideView 判断显示逻辑
            MainCourseCardHolder.getHolder(holder).slideView.setData(response.getData(), isEmpty, isSkip, isAllEmpty);
            if (null == MainCourseCardHolder.getContext(holder)) return;
            // Any reply with a target opens NewTargetLauncher, with or without a plan. A plan
            // alone opens the train home. With neither, the listener is cleared so an action from
            // an earlier reply does not stay attached. Each action re-checks the holder's context
            // at click time.
            if (isHaveTarget && isHavePlan) {
                MainCourseCardHolder.getHolder(holder).slideView.setOuterListener(() -> {
                    if (null == MainCourseCardHolder.getContext(holder)) return;
                    NewTargetLauncher.launchWith4Flags(MainCourseCardHolder.getContext(holder), false, true, false, true);
                });
            } else if (!isHavePlan && isHaveTarget) {
                MainCourseCardHolder.getHolder(holder).slideView.setOuterListener(() -> {
                    if (null == MainCourseCardHolder.getContext(holder)) return;
                    NewTargetLauncher.launchWith4Flags(MainCourseCardHolder.getContext(holder), false, true, false, true);
                });
            } else if (isHavePlan) {
                MainCourseCardHolder.getHolder(holder).slideView.setOuterListener(() -> {
                    if (null == MainCourseCardHolder.getContext(holder)) return;
                    CydeTorRouter.openTrainHome(MainCourseCardHolder.getContext(holder));
                });
            } else {
                MainCourseCardHolder.getHolder(holder).slideView.setOuterListener(null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
