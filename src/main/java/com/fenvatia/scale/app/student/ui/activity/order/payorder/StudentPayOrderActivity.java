/*
 * Shows an order awaiting payment, lets the user choose WeChat or Alipay, and starts the payment.
 * User actions reach the presenter as intent Observables fed by PublishSubjects and throttled
 * button clicks, while render turns state objects into UI and pay hands a created order to
 * PayManager. A single interval timer started in onCreate pushes the remaining minutes into
 * countdownSubject, which both the page tip and the quit dialog read on the main thread. Success,
 * from either the payment callback or a PaySuccessState, opens a one-button dialog whose button
 * finishes the page and posts an EventBus event. onDestroy unbinds the views and disposes all
 * three subscriptions.
 */
package com.fenvatia.scale.app.student.ui.activity.order.payorder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import androidx.annotation.NonNull;
import com.fenvatia.haoqing.member.VipPayMethodEnum;
import com.fenvatia.scale.app.student.ui.activity.order.model.StudentOrderCreateOrderResult;
import member.payment.PayManager;
import member.payment.VipPayMethodCallback;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.common.OrderEvents;
import com.fenvatia.scale.app.student.ui.activity.order.BaseStudentOrderActivity;
import com.fenvatia.scale.app.student.ui.activity.order.QuitDialogBuilder;
import com.fenvatia.scale.app.student.ui.activity.order.OneBtnDialogBuilder;
import com.fenvatia.scale.app.student.ui.activity.order.di.ActivityComponent;
import com.fenvatia.scale.app.student.ui.activity.order.model.SingleSave;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.PayOrderState.ExitState;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.PayOrderState.LoadingState;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.PayOrderState.OrderInfoState;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.PayOrderState.PaySuccessState;
import com.fenvatia.scale.app.student.ui.activity.order.payorder.PayOrderState.ToastState;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付订单
 */
public class StudentPayOrderActivity extends
        BaseStudentOrderActivity<PayOrderView, PayOrderPresenter> implements
        PayOrderResultView, PayOrderView {
    /**
     * Key under which go stores the SingleSave and onCreate reads it back.
     */
    private static final String SINGLE_SAVE_EXTRA = "SINGLE_SAVE";

    /**
     * createPresenter returns this same field, so it is null until injectComponent has run.
     */
    @Inject
    PayOrderPresenter presenter;
    @BindView(R.id.student_pay_order_confirm_pay_btn)
    AppCompatButton btnConfirmPay;
    @BindView(R.id.student_pay_order_total_money_tv)
    AppCompatTextView tvPayOrderTotalMoney;
    @BindView(R.id.student_pay_order_number_tv)
    AppCompatTextView tvPayOrderNum;
    @BindView(R.id.student_pay_order_course_name_tv)
    AppCompatTextView tvCourseName;
    @BindView(R.id.student_pay_order_start_course_tv)
    AppCompatTextView tvStartCourseDate;
    @BindView(R.id.student_pay_order_pay_method_rg)
    RadioGroup rgPayMethod;
    @BindView(R.id.student_pay_order_wx_rb)
    AppCompatRadioButton rbWx;
    @BindView(R.id.student_pay_order_pay_time_tips_tv)
    AppCompatTextView tvCountdown;

    /**
     * Set lazily on the first call to pay.
     */
    private PayManager payManager;
    private Unbinder unbinder;
    /**
     * Order snapshot read from the intent extras; createTime and overdueTime are compared with
     * System.currentTimeMillis() / 1000, so they are treated as seconds.
     */
    private SingleSave singleSave;
    /**
     * Holds only the quit dialog from onBackPressed, so onDestroy can dismiss it if it is still
     * showing.
     */
    private AlertDialog dialog;

    /**
     * Minute timer that feeds countdownSubject.
     */
    private Disposable countdownDisposable;
    /**
     * The quit dialog's countdown subscription, replaced on each back press.
     */
    private Disposable quitCountdownDisposable;
    private Disposable countdownTextDisposable;

    /**
     * Carries 1 for WeChat and 2 for Alipay, the same codes that pay maps back to a
     * VipPayMethodEnum; like the other PublishSubjects it replays nothing to late subscribers.
     */
    private PublishSubject<Integer> payMethodSubject = PublishSubject.create();
    private PublishSubject<Boolean> continuePaySubject = PublishSubject.create();
    private PublishSubject<Boolean> backToConfirmSubject = PublishSubject.create();
    /**
     * Shared by the page tip and the quit dialog; only the timer in onCreate emits into it.
     */
    private PublishSubject<Integer> countdownSubject = PublishSubject.create();


    /**
     * SingleSave travels in the extras bundle and so must be Serializable; onCreate reads it
     * without a null check, so the page should be opened through this method.
     */
    public static void go(Activity from, SingleSave singleSave) {
        Intent intent = new Intent(from, StudentPayOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SINGLE_SAVE_EXTRA, singleSave);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarTextDark(true);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_pay_order);
        setTitleText(R.string.student_order_pay);
        unbinder = ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so launching without extras throws a
        // NullPointerException here.
        singleSave = (SingleSave) getIntent().getExtras().getSerializable(SINGLE_SAVE_EXTRA);

        rgPayMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Any id other than these two radio buttons emits nothing.
                if (i == R.id.student_pay_order_wx_rb) {
                    payMethodSubject.onNext(1);
                } else if (i == R.id.student_pay_order_alipay_rb) {
                    payMethodSubject.onNext(2);
                }
            }
        });
        // Checking after the listener is attached sends 1 through payMethodSubject; only
        // subscribers present at that moment receive it.
        rbWx.setChecked(true);

        // Whole minutes left, truncated by integer division: createTime 1000, overdueTime 1800 and
        // now 1600 s give (2800 - 1600) / 60 = 20. Once the deadline has passed, the value is zero
        // or negative.
        int totalMinutes = (int) ((singleSave.getCreateTime() + singleSave.getOverdueTime() -
                System.currentTimeMillis() / 1000) / 60);
        // Filled once here so the tip shows a value without waiting for the first tick.
        tvCountdown.setText(StringUtils.getFormatString(R.string.student_pay_order_pay_time_tips, this,
                new Object[]{totalMinutes}));
        // Ticks at 0, 1, 2… minutes; take(totalMinutes + 1) lets 21 values through for the example
        // above, 20 down to 0, then completes. A negative total gives take(0), which completes
        // without emitting.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.MINUTES)
                .take(Math.max(totalMinutes + 1, 0))
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        // aLong counts ticks from 0, so the first value equals totalMinutes.
                        return (int) (totalMinutes - aLong);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer o) throws Exception {
                        // Ticks are relayed into the subject, not consumed here, so the quit
                        // dialog can listen to the same countdown.
                        countdownSubject.onNext(o);
                    }
                });

        // Timer ticks arrive off the main thread; observeOn moves them onto it before the view is
        // touched.
        countdownTextDisposable = countdownSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        tvCountdown.setText(StringUtils.getFormatString(R.string.student_pay_order_pay_time_tips,
                                StudentPayOrderActivity.this, new Object[]{integer}));
                    }
                });
    }


    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Injection comes first because setResultView is called on the injected presenter.
        activityComponent.inject(this);
        // The activity serves as both PayOrderView and PayOrderResultView; the cast selects the
        // result-view role.
        presenter.setResultView((PayOrderResultView) this);
    }


    @NonNull
    @Override
    public PayOrderPresenter createPresenter() {
        return presenter;
    }


    @Override
    public Observable<SingleSave> loadIntent() {
        // just captures singleSave when this method is called, emits it once and completes, so the
        // field must already be set by onCreate.
        return Observable.just(singleSave);
    }


    @Override
    public Observable<Integer> changePayMethodIntent() {
        return payMethodSubject;
    }

    @Override
    public Observable<SingleSave> confirmPayIntent() {
        // throttleFirst passes the first click and then drops clicks for 300 ms: taps at 0, 100
        // and 400 ms let through 0 and 400. Each click that passes emits the current singleSave.
        return RxView.clicks(btnConfirmPay).throttleFirst(300, TimeUnit.MILLISECONDS)
                .map(new Function<Object, SingleSave>() {
                    @Override
                    public SingleSave apply(@NonNull Object o) throws Exception {
                        return singleSave;
                    }
                });
    }


    @Override
    public Observable<Boolean> continuePayIntent() {
        return continuePaySubject;
    }


    @Override
    public Observable<Boolean> backToConfirmOrderIntent() {
        return backToConfirmSubject;
    }


    @Override
    public void render(@NonNull PayOrderState state) {
        // Dispatches on the concrete state class; LoadingState and any state matching no branch
        // leave the UI unchanged.
        if (state instanceof LoadingState) {
            // nothing to render
        } else if (state instanceof OrderInfoState) {
            OrderInfoState orderInfoState = (OrderInfoState) state;
            showOrderInfo(orderInfoState);
        } else if (state instanceof ToastState) {
            showToast((ToastState) state);
        } else if (state instanceof PaySuccessState) {
            notifyPaySuccess();
        } else if (state instanceof ExitState) {
            exitToMain();
        }
    }


    private void showOrderInfo(OrderInfoState state) {
        tvPayOrderTotalMoney.setText(state.getTotalMoney());
        tvPayOrderNum.setText(state.getOrderNumber());
        tvCourseName.setText(state.getCourseName());
        tvStartCourseDate.setText(state.getStartCourseDate());

        // The button label repeats the total amount through a formatted string.
        btnConfirmPay.setText(StringUtils.getFormatString(R.string.student_pay_order_confirm_pay, this,
                new Object[]{state.getTotalMoney()}));
    }


    private void showToast(ToastState toastState) {
        Toast.makeText(this, toastState.getMessage(), Toast.LENGTH_SHORT).show();
    }


    private void notifyPaySuccess() {
        // Reuses the code-1 branch of onPayCallBack, so a PaySuccessState shows the same dialog as
        // a completed payment; that branch reads neither message nor payType.
        onPayCallBack(null, 1, 0);
    }


    private void exitToMain() {
        // finish only schedules the close, so the OrderRefreshEvent post below still runs on the
        // default EventBus.
        finish();
        EventBus.getDefault().post(new OrderEvents.OrderRefreshEvent());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Disposing stops ticks that would otherwise call setText on views that unbind has already
        // set to null.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }

        if (quitCountdownDisposable != null) {
            quitCountdownDisposable.dispose();
        }

        if (countdownTextDisposable != null) {
            countdownTextDisposable.dispose();
        }
    }


    @Override
    public void onBackPressed() {
        // Same minute calculation as in onCreate, recomputed so the dialog opens with the current
        // remaining time.
        int minutes = (int) ((singleSave.getCreateTime() + singleSave.getOverdueTime() -
                System.currentTimeMillis() / 1000) / 60);

        // super.onBackPressed is never called, so Back alone does not close the page. The positive
        // button emits into continuePaySubject and the negative button emits into
        // backToConfirmSubject, each dismissing the dialog.
        QuitDialogBuilder builder =
                QuitDialogBuilder.create()
                        .setContent(StringUtils.getFormatString(R.string.student_pay_order_quit_page_content, this,
                                new Object[]{minutes}))
                        .setTitle(StringUtils.getString(R.string.student_pay_order_quit_page_title, this))
                        .setPositiveText(StringUtils.getString(R.string.student_pay_order_continue_pay, this))
                        .setNegativeText(StringUtils.getString(R.string.student_pay_order_confirm_quit, this))
                        .setPositiveListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                continuePaySubject.onNext(true);
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                backToConfirmSubject.onNext(true);
                            }
                        });
        dialog = builder.build(this);

        final AppCompatTextView quitCountdownText = builder.getContentView();
        // An earlier back press may have left a subscription; disposing it keeps only the newest
        // dialog text updating.
        if (quitCountdownDisposable != null) {
            quitCountdownDisposable.dispose();
        }
        // countdownSubject replays nothing, so the content keeps the value set above until the
        // next minute tick replaces it.
        quitCountdownDisposable = countdownSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        quitCountdownText.setText(StringUtils.getFormatString(R.string.student_pay_order_quit_page_content,
                                StudentPayOrderActivity.this, new Object[]{integer}));
                    }
                });

        dialog.show();
    }


    /**
     * Only code 1 has an effect; any other code returns without changing the UI. message and
     * payType are not read.
     */
    public void onPayCallBack(String message, int code, int payType) {
        // 1 marks a successful payment
        if (1 == code) {
            android.app.Dialog dialog = OneBtnDialogBuilder.newBuilder()
                    .setTitle(StringUtils.getString(R.string.student_pay_order_success, this))
                    .setBtnText(StringUtils.getString(R.string.student_pay_order_success_back_main_page, this))
                    .setBtnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The button finishes the page and then posts PaySuccessEvent to the
                            // default EventBus.
                            finish();
                            EventBus.getDefault().post(new OrderEvents.PaySuccessEvent());
                        }
                    })
                    .create(this);
            dialog.show();
        }
    }


    @Override
    public void pay(StudentOrderCreateOrderResult result, final int payWay) {
        // Taken on the first pay and reused for later calls.
        if (payManager == null) {
            payManager = PayManager.getInstance();
        }

        // The program's PayManager reports a finished payment through onAlipayPay and an error
        // through onPayResult; a cancelled or pending one changes nothing.
        payManager.startPay(this, result.getOrderStr(), payWay == 2 ? VipPayMethodEnum.ALI_PAY : VipPayMethodEnum.WECHAT_PAY,
                new VipPayMethodCallback() {
                    @Override
                    public void onWechatPay(@NonNull VipPayMethodEnum payMethod) {
                    }

                    @Override
                    public void onAlipayPay(@NonNull VipPayMethodEnum payMethod) {
                        onPayCallBack(null, 1, payWay);
                    }

                    @Override
                    public void onPayResult(@NonNull VipPayMethodEnum payMethod, @NonNull String message) {
                        // Shows the reported message as a short toast, with this activity as the
                        // context.
                        Toast.makeText(StudentPayOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(@NonNull VipPayMethodEnum payMethod) {
                    }
                });
    }
}
