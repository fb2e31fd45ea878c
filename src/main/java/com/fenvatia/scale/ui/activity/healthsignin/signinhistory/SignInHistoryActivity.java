/*
 * Shows the past sign-in cards for one punch type. It turns gestures on that list into intent
 * streams for the injected presenter, and draws the states the presenter renders back. onCreate
 * reads the punch type and recommended calories from the launch Intent, injects the presenter, and
 * wires the list controller's click and long-click streams to dialogs or other screens. Confirmed
 * actions are pushed into PublishSubjects that the intent methods expose. render and the view
 * callbacks toggle the progress bar, fill the controller, or show toasts and dialogs, and every
 * controller subscription is held in one CompositeDisposable that onDestroy disposes.
 */
package com.fenvatia.scale.ui.activity.healthsignin.signinhistory;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.CalendarUtils;
import app.date.CalendarUtil;
import com.fenvatia.scale.app.student.ui.basic.BaseMviActivity;
import app.date.DensityUtils;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.ui.activity.healthsignin.di.SignInHistoryModule;
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIOptionItem;
import com.fenvatia.haoqing.ui.view.ItemDividerDecoration;
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSISpaceItemDecoration;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog.AddHabitDialogCallback;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInHabitContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDietContent;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.DialogUtils;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.HealthSignInSuccesDialog;
import com.fenvatia.scale.ui.activity.healthsignin.dialog.HealthSignMoreDialog;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInActivity;
import com.fenvatia.scale.ui.activity.healthsignin.HSIItemEventData;
import com.fenvatia.scale.ui.activity.healthsignin.signinhistory.adapter.SignInHistoryController;
import com.fenvatia.scale.ui.activity.healthsignin.SignInResult;
import com.fenvatia.scale.ui.activity.healthsignin.SignInHistoryIntents;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInWatermark;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail.SignDetailActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SignInHistoryActivity extends BaseMviActivity<SignInHistoryView, SignInHistoryPresenter> implements SignInHistoryView, SignInHistoryIntents {
    @BindView(R.id.rv_sign_in_history_list)
    RecyclerView rvHistoryList;
    @BindView(R.id.pb_sign_in_history_progress)
    ProgressBar pbProgress;
    private SignInHistoryController historyController;
    private Unbinder unbinder;
    @Inject
    SignInHistoryPresenter presenter;

    /**
     * These subjects do not replay, so an event emitted before the presenter has subscribed to the
     * matching intent method is dropped.
     */
    private PublishSubject<HSIItemEventData> habitSignInSubject = PublishSubject.create();    //习惯打卡事件
    private PublishSubject<HSIItemEventData> publishDynamicsSubject = PublishSubject.create();    //发布动态事件
    private PublishSubject<HealthSignInListItem> deleteSignInSubject = PublishSubject.create();    //删除打卡
    private PublishSubject<HSIItemEventData> deleteContentSubject = PublishSubject.create();      //删除内容
    private PublishSubject<HSIItemEventData> deleteGroupingSubTitleSubject = PublishSubject.create();      //删除分组标题
    private PublishSubject<HSIItemEventData> deleteGroupingSubItemSubject = PublishSubject.create();      //删除分组子项
    /**
     * Receives a true-then-false pair on each onResume and is exposed unchanged through
     * onResumeIntent.
     */
    private PublishSubject<Boolean> onResumeSubject = PublishSubject.create();

    /**
     * Holds every controller subscription made in onCreate so that onDestroy can end them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both keys are written by go and read back in onCreate, so the two must stay in step.
     */
    private static final String punchTypeKey = "PUNCH_TYPE_KEY";
    private static final String todayRecommendCaloriesKey = "TODAY_RECOMMEND_CALORIES_KEY";

    /**
     * Read once in onCreate and only passed on to the exercise/diet and fast sign-in screens; this
     * activity never computes with it.
     */
    private int todayRecommendCalories;
    /**
     * Defaults to 0 when the launching Intent lacks the extra; it is the value loadDataIntent
     * emits.
     */
    private int punchType;

    /**
     * Entry point that packs both values under the keys onCreate reads; launching without it
     * leaves both fields at 0.
     */
    public static void go(Activity activity, int punchType, int todayRecommendCalories){
        Intent intent = new Intent(activity, SignInHistoryActivity.class);
        intent.putExtra(punchTypeKey, punchType);
        intent.putExtra(todayRecommendCaloriesKey, todayRecommendCalories);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarTextDark(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_history_layout);
        // Binding must follow setContentView because the views are looked up in the content view;
        // the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        punchType = intent.getIntExtra(punchTypeKey, 0);
        todayRecommendCalories = intent.getIntExtra(todayRecommendCaloriesKey, 0);

        ((MainApplication) getApplicationContext()).getHealthSignInComponent()
                .plus(new SignInHistoryModule(this))
                .inject(this);

        setTitleText(R.string.health_sign_in_more_sign_in_history);    //设置标题

        // The controller owns the adapter and all the click streams subscribed below, so it must
        // exist before any of those subscriptions.
        historyController = new SignInHistoryController();
        rvHistoryList.setLayoutManager(new LinearLayoutManager(this));
        rvHistoryList.setAdapter(historyController.getAdapter());
        // Sizes go through dpToPx so the spacing scales with screen density; the same adapter is
        // handed over so the decoration can inspect its items.
        rvHistoryList.addItemDecoration(new HSISpaceItemDecoration(historyController.getAdapter(), 0, DensityUtils.dpToPx(this, 15), DensityUtils.dpToPx(this, 15),0));
        rvHistoryList.addItemDecoration(new ItemDividerDecoration(1, DensityUtils.dpToPx(this, 17), DensityUtils.dpToPx(this, 17), 0xFFE5E5E5));

        //事件监听设置开始
        disposables.add(historyController.headerLongClickObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HealthSignInListItem>() {
                    // Long-pressing a card header asks for confirmation; only the dialog's click
                    // pushes the whole card into deleteSignInSubject, the stream the more-menu
                    // delete also uses.
                    @Override
                    public void accept(final HealthSignInListItem listItem) throws Exception {
                        DialogUtils.showDeleteDialog(SignInHistoryActivity.this, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // The dialog is dismissed before the event is emitted, so it is
                                // gone whatever the presenter then does.
                                dialog.dismiss();
                                deleteSignInSubject.onNext(listItem);
                            }
                        });
                    }
                }));

        // Long-press on an ungrouped content row; rows that pass the filter get a confirm dialog
        // that feeds deleteContentSubject.
        disposables.add(historyController.notGroupingItemLongClickObservable().filter(new Predicate<HSIItemEventData>() {
            @Override
            public boolean test(HSIItemEventData hsiItemEventData) throws Exception {
                // This assumes every event from this stream is a NotGroupingItem. Any other subtype
                // throws ClassCastException here, which ends this subscription.
                HSIItemEventData.NotGroupingItem normalItem = (HSIItemEventData.NotGroupingItem) hsiItemEventData;
                // Rows whose name equals the localized walk string are dropped here, so no delete
                // dialog is offered for them.
                return !getString(R.string.health_sign_in_walk).equals(normalItem.name());
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HSIItemEventData>() {
                    @Override
                    public void accept(final HSIItemEventData item) throws Exception {
                        DialogUtils.showDeleteDialog(SignInHistoryActivity.this, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                deleteContentSubject.onNext(item);
                            }
                        });
                    }
                }));

        // Long-press on a group title row; confirmation sends it to deleteGroupingSubTitleSubject.
        disposables.add(historyController.groupingItemLongClickObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HSIItemEventData>() {
                    @Override
                    public void accept(final HSIItemEventData item) throws Exception {
                        DialogUtils.showDeleteDialog(SignInHistoryActivity.this, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                deleteGroupingSubTitleSubject.onNext(item);
                            }
                        });
                    }
                }));

        // Long-press on a row inside a group; confirmation sends it to
        // deleteGroupingSubItemSubject.
        disposables.add(historyController.groupingSubItemLongClickObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HSIItemEventData>() {
                    @Override
                    public void accept(final HSIItemEventData item) throws Exception {
                        DialogUtils.showDeleteDialog(SignInHistoryActivity.this, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                deleteGroupingSubItemSubject.onNext(item);
                            }
                        });
                    }
                }));

        //点击进入运动详情
        disposables.add(historyController.clickObservable()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HealthSignInListItem>() {
                    // throttleFirst keeps only the first tap in each 300 ms window, so a double
                    // tap opens one detail screen, not two.
                    @Override
                    public void accept(HealthSignInListItem item) throws Exception {
                        // This local shadows the field: the card's own punch type is used, not the
                        // one this screen was opened with.
                        int punchType = item.getPunchType();
                        // Opens the card with its real id and a time of 0L, unlike copy-to-today,
                        // which sends id 0 and today's time. The cast drops any fraction of the
                        // BMR, e.g. 1534.7 becomes 1534.
                        ExerciseDietActivity.go(SignInHistoryActivity.this, item, item.getId(), punchType, todayRecommendCalories, 0L, (int) item.getBmr());
                    }
                })
        );

        //点击进入挑选动态详情
        disposables.add(historyController.publishDynamicIconClickedObservable()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer pastesId) throws Exception {
                        // The pastesId is wrapped in a one-element array before being handed to
                        // the detail screen.
                        SignDetailActivity.goActivity(SignInHistoryActivity.this, true, new Integer[]{pastesId});
                    }
                }));

        //点击弹出对话框
        disposables.add(historyController.moreObservable()
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HSIOptionItem>() {
                    // Builds the more-menu options for the tapped card, then reacts by option
                    // title. For a server card (isServerCard) the list is just delete. For another
                    // card dated before today with pastesId 0 it is publish, copy to today,
                    // delete.
                    @Override
                    public void accept(final HSIOptionItem optionItem) throws Exception {
                        final HealthSignInListItem listItem = optionItem.healthSignInListItem();
                        boolean isSpecial = ExerciseDietUtils.isServerCard(listItem);
                        final String stepContent = optionItem.stepContent();
                        List<String> list = new ArrayList<String>();

                        if (!isSpecial) {
                            // A pastesId of 0 offers publishing a post; any other value offers
                            // viewing the existing one.
                            if(listItem.getPastesId() == 0){
                                list.add(getResources().getString(R.string.health_sign_in_more_publish_dynamics));
                            }else{
                                list.add(getResources().getString(R.string.health_sign_in_more_view_dynamics));
                            }
                        }

                        Calendar punchDayTime = CalendarUtils.fromDateNum(listItem.getPunchDay());

                        Calendar todayTime = CalendarUtils.today();
                        // Today is cut to midnight so a card dated today compares equal by
                        // milliseconds and gets no copy option.
                        CalendarUtil.clearTime(todayTime); //初始化当前看板日

                        if (!isSpecial && punchDayTime.getTimeInMillis() != todayTime.getTimeInMillis()) {
                            list.add(getResources().getString(R.string.health_sign_in_more_copy_to_today));
                        }
                        // Delete is always offered and always last, so its index changes with the
                        // options above it.
                        list.add(getResources().getString(R.string.delete));

                        // Options are matched by title string, not index, because the index of
                        // each option depends on which ones were added.
                        DialogUtils.showMoreDialog(getSupportFragmentManager(), list, new HealthSignMoreDialog.OnMenuItemClickListener() {
                            @Override
                            public void onMenuItemClick(int index, String title) {
                                if (getResources().getString(R.string.health_sign_in_more_copy_to_today).equals(title)) {
                                    final int punchType = listItem.getPunchType();
                                    final Calendar calendar = CalendarUtils.today();
                                    CalendarUtil.clearTime(calendar);

                                    // Any punch type that is not exercise or diet is treated as a
                                    // habit and copied through the add-habit dialog.
                                    if(!ExerciseDietUtils.isExerciseOrDiet(punchType)){
                                        List<HealthSignInListItemContent> list = listItem.getContent();
                                        // With empty content nothing happens, so no dialog opens
                                        // for such a card.
                                        if(list.size() > 0){    //如果是习惯打卡
                                            // Only the first content entry is read; its name
                                            // pre-fills the habit dialog.
                                            HealthSignInHabitContent listContent = (HealthSignInHabitContent)list.get(0);
                                            DialogUtils.showAddHabitDialog(getSupportFragmentManager(), punchType, listContent.getName(), true, new AddHabitDialogCallback() {
                                                @Override
                                                public void onHabitSignIn(int type, String name) {
                                                    // The habit event is flagged copyToToday so the
                                                    // presenter can tell it apart from a fresh habit
                                                    // sign-in.
                                                    habitSignInSubject.onNext(HSIItemEventData.HabitSignIn.builder().punchType(type).name(name)
                                                            .copyToToday(true).build());
                                                }
                                            });
                                        }
                                    }else{
                                        // A fast card reopens the fast sign-in screen with today's
                                        // midnight time, the first entry's food name and the card
                                        // id; empty content does nothing.
                                        if(listItem.isFastCard()){  //快速打卡
                                            List<HealthSignInListItemContent> list = listItem.getContent();
                                            if(list.size() > 0){
                                                HealthSignInListItemDietContent content = (HealthSignInListItemDietContent) list.get(0);
                                                FastSignInActivity.go(SignInHistoryActivity.this, todayRecommendCalories, punchType, calendar.getTimeInMillis(),
                                                        content.getFood().getName(), listItem.getId());
                                            }
                                        }else{  //普通饮食9运动打卡
                                            // A normal exercise or diet card is copied by opening
                                            // the detail screen with id 0 and today's midnight
                                            // time.
                                            ExerciseDietActivity.go(SignInHistoryActivity.this, listItem, 0,
                                                    punchType, todayRecommendCalories, calendar.getTimeInMillis(), (int)listItem.getBmr());
                                        }
                                    }


                                } else if (getResources().getString(R.string.health_sign_in_more_publish_dynamics).equals(title)) {
                                    // The step text taken from the option item travels with the
                                    // card in the publish event.
                                    publishDynamicsSubject.onNext(HSIItemEventData.PublishDynamics.builder().listItem(listItem).stepContent(stepContent).build());
                                } else if(getResources().getString(R.string.health_sign_in_more_view_dynamics).equals(title)){
                                    SignDetailActivity.goActivity(SignInHistoryActivity.this, true, new Integer[]{
                                            listItem.getPastesId()
                                    });
                                } else if (getResources().getString(R.string.delete).equals(title)) {
                                    // This menu delete goes straight to deleteSignInSubject with
                                    // no confirmation dialog, unlike the header long-press.
                                    deleteSignInSubject.onNext(listItem);
                                }

                            }
                        });
                    }
                }));
        //事件监听设置结束
    }

    @Override
    public Observable<Integer> loadDataIntent() {
        // Observable.just captures punchType when this method is called, so a call made before
        // onCreate reads the extra would emit 0.
        return Observable.just(punchType);
    }

    @Override
    public Observable<HSIItemEventData> habitSignIn() {
        // Unthrottled: every confirmed habit dialog emits one event.
        return habitSignInSubject;
    }

    @Override
    public Observable<HSIItemEventData> publishDynamicsIntent() {
        // A second 300 ms throttle on publish events, on top of the one on the more-menu taps.
        return publishDynamicsSubject.throttleFirst(300L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<HealthSignInListItem> deleteSignInIntent() {
        // Fed by both the header long-press confirmation and the more-menu delete option.
        return deleteSignInSubject;
    }

    @Override
    public Observable<HSIItemEventData> deleteContentIntent() {
        return deleteContentSubject;
    }

    @Override
    public Observable<HSIItemEventData> deleteGroupingSubTitleIntent() {
        return deleteGroupingSubTitleSubject;
    }

    @Override
    public Observable<HSIItemEventData> deleteGroupingSubItem() {
        return deleteGroupingSubItemSubject;
    }

    @NonNull
    @Override
    public SignInHistoryPresenter createPresenter() {
        // Returns the injected instance, which is only set once the inject call in onCreate has
        // run.
        return presenter;
    }

    @Override
    public void render(SignInHistoryState state) {
        // States of any other type are ignored and leave the screen unchanged.
        if(state instanceof SignInHistoryState.Success){
            showHistoryData((SignInHistoryState.Success)state);
        }else if(state instanceof SignInHistoryState.Loading){
            showProgress();
        }else if(state instanceof SignInHistoryState.Error){
            showErrorToast((SignInHistoryState.Error)state);
        }
    }

    /**
     * Only shows the bar; the success and error paths are what hide it again.
     */
    private void showProgress(){
        pbProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress bar first so a failed load does not leave it spinning behind the toast.
     */
    private void showErrorToast(SignInHistoryState.Error e){
        pbProgress.setVisibility(View.GONE);
        Toast toast = Toast.makeText(SignInHistoryActivity.this, e.message(), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    private void showHistoryData(SignInHistoryState.Success state){
        pbProgress.setVisibility(View.GONE);
        // The state's title replaces the one set in onCreate.
        setTitleText(state.title());
        // The whole list is replaced with the state's items on every success.
        historyController.setData(state.items());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Disposing stops the controller streams, so a late click cannot open a dialog on a
        // destroyed activity.
        disposables.dispose();
    }

    @Override
    public void onError(String msg) {
        // Unlike showErrorToast, this leaves the progress bar as it is.
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onGetWatermarkList(int cardId, List<HealthSignInWatermark> list, String title, String content) {
        // The publish page takes the card's text (it takes no watermark picture).
        AppImageManager.getInstance().showSignInImage(this, content);
    }

    @Override
    public void loading() {
        showProgress();
    }

    @Override
    public void onShowSuccess(final SignInResult result) {
        // Posting to the list view queues the dialog on the main thread's message queue instead of
        // showing it inside the current call.
        rvHistoryList.post(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showSignInSuccessDialog(SignInHistoryActivity.this.getSupportFragmentManager(), result.getName(), result.getType(), result.getCalories(),
                        result.getDays(), result.getGrowthValue(), new HealthSignInSuccesDialog.DialogClickListener() {
                            @Override
                            public void onSignInComplete() {

                            }

                            @Override
                            public void onPublishDynamics() {
                                AppImageManager.getInstance().showSignInImage(SignInHistoryActivity.this, result.getShareContent());
                            }
                        });
            }
        });
    }

    @Override
    public Observable<Boolean> onResumeIntent() {
        return onResumeSubject;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume emits true and then false straight away, so subscribers always see the two
        // values in that order.
        onResumeSubject.onNext(true);
        onResumeSubject.onNext(false);
    }
}
