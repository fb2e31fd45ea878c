/*
 * Merges five view streams into pay-page states and renders them on the main thread. The field
 * payWay is shared state: the method intent writes it and each pay tap reads it when the request
 * starts. A fetched payment leaves the state stream through resultView, so setResultView must be
 * called before paying for the wallet to start; the state stream itself only gets a LoadingState.
 * Requests run through switchMap, so a new pay tap drops the earlier request's answer.
 */
package com.fenvatia.scale.app.student.ui.activity.order.payorder;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.scale.app.student.common.net.ResponseTransformer;
import com.fenvatia.scale.app.student.ui.activity.order.data.OrderInfo;
import com.fenvatia.scale.app.student.ui.activity.order.model.SingleSave;
import com.fenvatia.scale.app.student.ui.activity.order.model.StudentOrderCreateOrderResult;
import com.fenvatia.scale.app.student.ui.activity.order.netservice.StudentConfirmOrderNetService;


import app.util7.ApiManager2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The pay page's presenter (written from its callers, StudentPayOrderActivity, its view and its
 * states): shows the saved order; keeps the pay method the user picks (WeChat first); on the pay
 * button asks the server for the order's payment (order/trade.d, through the program's signed
 * client) and hands it to the page's wallet side (PayOrderResultView), a refusal showing the
 * server's message; "continue paying" in the quit dialog changes nothing, "quit" leaves the page
 * (the order stays payable until it runs out).
 */
public class PayOrderPresenter extends MviBasePresenter<PayOrderView, PayOrderState> {

    private final Context context;
    private final StudentConfirmOrderNetService netService;
    private PayOrderResultView resultView;
    /**
     * Stays 1 until the view sends a method; any Integer from changePayMethodIntent is stored as
     * it comes.
     */
    private int payWay = 1;

    public PayOrderPresenter(Context context) {
        this.context = context.getApplicationContext();
        this.netService = ApiManager2.getInstance().getRetrofitService(StudentConfirmOrderNetService.class);
    }

    public void setResultView(PayOrderResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    protected void bindIntents() {
        Observable<PayOrderState> load = intent(new ViewIntentBinder<PayOrderView, SingleSave>() {
            @Override
            public Observable<SingleSave> bind(PayOrderView view) {
                return view.loadIntent();
            }
        }).map(new Function<SingleSave, PayOrderState>() {
            @Override
            public PayOrderState apply(SingleSave order) {
                // Built from the SingleSave the view passes in, with no server call; the price is
                // formatted through OrderInfo.money.
                return new PayOrderState.OrderInfoState(OrderInfo.money(order.getActuralPrice()), order.getOrderNo(),
                        order.getCourseName(), order.getStartDate());
            }
        });

        Observable<PayOrderState> payMethod = intent(new ViewIntentBinder<PayOrderView, Integer>() {
            @Override
            public Observable<Integer> bind(PayOrderView view) {
                return view.changePayMethodIntent();
            }
        }).map(new Function<Integer, PayOrderState>() {
            @Override
            public PayOrderState apply(Integer way) {
                payWay = way;
                // Only payWay changes; the LoadingState gives render a state that shows nothing
                // new.
                return new PayOrderState.LoadingState();
            }
        });

        Observable<PayOrderState> confirmPay = intent(new ViewIntentBinder<PayOrderView, SingleSave>() {
            @Override
            public Observable<SingleSave> bind(PayOrderView view) {
                return view.confirmPayIntent();
            }
        }).switchMap(new Function<SingleSave, ObservableSource<PayOrderState>>() {
            @Override
            public ObservableSource<PayOrderState> apply(SingleSave order) {
                // Copied to a final local so the request and the later resultView.pay get the same
                // method even if the user switches it while the request runs.
                final int way = payWay;
                // All parameters go as strings: order number, pay way, the phone saved with the
                // order, region id and version code. subscribeOn io runs the call off the main
                // thread, and observeOn main makes resultView.pay run on it.
                return netService.confirmPay(order.getOrderNo(), String.valueOf(way), order.getPhoneNo(),
                                String.valueOf(StudentAppComponent.REGION_ID), String.valueOf(StudentAppComponent.VERSION_CODE))
                        .compose(new ResponseTransformer<StudentOrderCreateOrderResult>(context,
                                new StudentOrderCreateOrderResult()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<StudentOrderCreateOrderResult, PayOrderState>() {
                            @Override
                            public PayOrderState apply(StudentOrderCreateOrderResult result) {
                                // With no resultView set the payment is dropped and the page sees
                                // only the LoadingState.
                                if (resultView != null) {
                                    resultView.pay(result, way);
                                }
                                return new PayOrderState.LoadingState();
                            }
                        })
                        .onErrorReturn(new Function<Throwable, PayOrderState>() {
                            // Caught inside switchMap, so a failure becomes a toast instead of
                            // ending the merged stream, and later taps still send requests; a null
                            // message falls back to server_error_tips2.
                            @Override
                            public PayOrderState apply(Throwable throwable) {
                                String message = throwable.getMessage();
                                return new PayOrderState.ToastState(message != null ? message
                                        : context.getString(R.string.server_error_tips2));
                            }
                        });
            }
        });

        Observable<PayOrderState> continuePay = intent(new ViewIntentBinder<PayOrderView, Boolean>() {
            @Override
            public Observable<Boolean> bind(PayOrderView view) {
                return view.continuePayIntent();
            }
        }).map(new Function<Boolean, PayOrderState>() {
            @Override
            public PayOrderState apply(Boolean ignored) {
                return new PayOrderState.LoadingState();
            }
        });

        Observable<PayOrderState> quit = intent(new ViewIntentBinder<PayOrderView, Boolean>() {
            @Override
            public Observable<Boolean> bind(PayOrderView view) {
                return view.backToConfirmOrderIntent();
            }
        }).map(new Function<Boolean, PayOrderState>() {
            @Override
            public PayOrderState apply(Boolean ignored) {
                // Only tells the view to leave; no request about the saved order is made here.
                return new PayOrderState.ExitState();
            }
        });

        // Observable.merge takes at most four sources, so the five are nested; the outer observeOn
        // also moves the load, method and dialog states to the main thread.
        subscribeViewState(Observable.merge(Observable.merge(load, payMethod, confirmPay), continuePay, quit)
                        .observeOn(AndroidSchedulers.mainThread()),
                new ViewStateConsumer<PayOrderView, PayOrderState>() {
                    @Override
                    public void accept(PayOrderView view, PayOrderState state) {
                        view.render(state);
                    }
                });
    }
}
