/*
 * Checks each coupon code the user submits with the server and turns the answer into page states.
 * Each code becomes a request on the io scheduler that first emits "verifying". It then emits
 * either success, carrying the coupon's title, or an error, carrying the failure's message.
 * switchMap drops a check still running when a newer code arrives. All states reach render on the
 * main thread.
 */
package com.fenvatia.scale.app.student.ui.activity.order.coupon.add;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.scale.app.student.common.net.ResponseTransformer;
import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;
import com.fenvatia.scale.app.student.ui.activity.order.netservice.StudentConfirmOrderNetService;

import app.util7.ApiManager2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The add-coupon page's presenter (written from its callers, StudentAddCouponActivity and its view
 * state): each submitted code is checked by the server (coupon/code/check.json, through the
 * program's signed client), showing "verifying" until the answer; an accepted code shows the
 * coupon's title as the success message, a refused one the server's message. A newer code replaces
 * a check still running.
 */
public class StudentAddCouponPresenter extends MviBasePresenter<StudentAddCouponView, StudentAddCouponViewState> {

    private final Context context;
    private final StudentConfirmOrderNetService netService;

    public StudentAddCouponPresenter(Context context) {
        // Only the application context is kept, so a presenter that outlives its activity does not
        // hold the activity.
        this.context = context.getApplicationContext();
        this.netService = ApiManager2.getInstance().getRetrofitService(StudentConfirmOrderNetService.class);
    }

    @Override
    protected void bindIntents() {
        Observable<StudentAddCouponViewState> states = intent(new ViewIntentBinder<StudentAddCouponView, String>() {
            @Override
            public Observable<String> bind(StudentAddCouponView view) {
                return view.checkCouponIntent();
            }
        }).switchMap(new Function<String, ObservableSource<StudentAddCouponViewState>>() {
            @Override
            public ObservableSource<StudentAddCouponViewState> apply(String code) {
                // Each submission sends the code, the region, the version and the current time in
                // milliseconds. startWith puts "verifying" first, so the page shows it before the
                // server answers.
                return netService.checkCoupon(code, StudentAppComponent.REGION_ID, StudentAppComponent.VERSION_CODE,
                                System.currentTimeMillis())
                        .compose(new ResponseTransformer<Coupon>(context, new Coupon()))
                        .map(new Function<Coupon, StudentAddCouponViewState>() {
                            @Override
                            public StudentAddCouponViewState apply(Coupon coupon) {
                                // A null title becomes an empty success message, so the state
                                // still reports success rather than an error.
                                String title = coupon.getTitle();
                                return StudentAddCouponViewState.success(title != null ? title : "");
                            }
                        })
                        .onErrorReturn(new Function<Throwable, StudentAddCouponViewState>() {
                            @Override
                            public StudentAddCouponViewState apply(Throwable throwable) {
                                // Turning the failure into a state keeps the intent stream alive.
                                // Without this, one failed check would end the stream and later
                                // codes would get no answer. A failure without a message falls
                                // back to the generic server-error string.
                                String message = throwable.getMessage();
                                return StudentAddCouponViewState.error(message != null ? message
                                        : context.getString(R.string.server_error_tips2));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .startWith(StudentAddCouponViewState.verifying());
            }
        }).observeOn(AndroidSchedulers.mainThread());

        // Every state, including "verifying", is passed straight to the view's render.
        subscribeViewState(states, new ViewStateConsumer<StudentAddCouponView, StudentAddCouponViewState>() {
            @Override
            public void accept(StudentAddCouponView view, StudentAddCouponViewState state) {
                view.render(state);
            }
        });
    }
}
