package com.fenvatia.scale.app.student.ui.activity.order.coupon;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.scale.app.student.common.net.ResponseTransformer;
import com.fenvatia.scale.app.student.ui.activity.order.data.OrderInfo;
import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;
import com.fenvatia.scale.app.student.ui.activity.order.model.CouponAdapterItem;
import com.fenvatia.scale.app.student.ui.activity.order.model.CouponBasic;
import com.fenvatia.scale.app.student.ui.activity.order.model.NoUseCoupon;
import com.fenvatia.scale.app.student.ui.activity.order.model.ShowHelp;
import com.fenvatia.scale.app.student.ui.activity.order.netservice.StudentConfirmOrderNetService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util7.ApiManager2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The coupon page's presenter (written from its callers, StudentCouponActivity, its view state
 * and adapter): loads the user's coupons (coupon/instance/list.json, through the program's signed
 * client) into the "no coupon" row, a row per coupon and the help row; a coupon counts as usable
 * while today lies in its validity, and the one the order holds is ticked. Choosing a coupon, or
 * "no coupon", puts it into the order the pages share (OrderInfo) and closes the page. No coupons,
 * or a failed load, shows the page's empty hint with its help link.
 */
public class CouponPresenter extends MviBasePresenter<CouponView, CouponViewState> {

    private final Context context;
    private final OrderInfo orderInfo;
    private final StudentConfirmOrderNetService netService;

    public CouponPresenter(Context context, OrderInfo orderInfo) {
        this.context = context.getApplicationContext();
        this.orderInfo = orderInfo;
        this.netService = ApiManager2.getInstance().getRetrofitService(StudentConfirmOrderNetService.class);
    }

    @Override
    protected void bindIntents() {
        Observable<CouponViewState> load = intent(new ViewIntentBinder<CouponView, Boolean>() {
            @Override
            public Observable<Boolean> bind(CouponView view) {
                return view.loadCouponListIntent();
            }
        }).switchMap(new Function<Boolean, ObservableSource<CouponViewState>>() {
            @Override
            public ObservableSource<CouponViewState> apply(Boolean ignored) {
                return netService.getCouponList(StudentAppComponent.REGION_ID, StudentAppComponent.VERSION_CODE)
                        .compose(new ResponseTransformer<List<Coupon>>(context, Collections.<Coupon>emptyList()))
                        .map(new Function<List<Coupon>, CouponViewState>() {
                            @Override
                            public CouponViewState apply(List<Coupon> coupons) {
                                return CouponViewState.list(toRows(coupons), false);
                            }
                        })
                        .onErrorReturn(new Function<Throwable, CouponViewState>() {
                            @Override
                            public CouponViewState apply(Throwable throwable) {
                                return CouponViewState.list(Collections.<CouponBasic>emptyList(), false);
                            }
                        })
                        .subscribeOn(Schedulers.io());
            }
        });

        Observable<CouponViewState> selected = intent(new ViewIntentBinder<CouponView, Coupon>() {
            @Override
            public Observable<Coupon> bind(CouponView view) {
                return view.selectedCouponIntent();
            }
        }).map(new Function<Coupon, CouponViewState>() {
            @Override
            public CouponViewState apply(Coupon coupon) {
                orderInfo.setCoupon(coupon);
                return CouponViewState.finished();
            }
        });

        Observable<CouponViewState> noUse = intent(new ViewIntentBinder<CouponView, Boolean>() {
            @Override
            public Observable<Boolean> bind(CouponView view) {
                return view.noUseCouponIntent();
            }
        }).map(new Function<Boolean, CouponViewState>() {
            @Override
            public CouponViewState apply(Boolean ignored) {
                orderInfo.setCoupon(null);
                return CouponViewState.finished();
            }
        });

        subscribeViewState(Observable.merge(load, selected, noUse).observeOn(AndroidSchedulers.mainThread()),
                new ViewStateConsumer<CouponView, CouponViewState>() {
                    @Override
                    public void accept(CouponView view, CouponViewState state) {
                        view.render(state);
                    }
                });
    }

    /**
     * Rows for the list: none when the user has no coupon (the page then shows its own hint and
     * help link), else "no coupon", the coupons and the help row.
     */
    private List<CouponBasic> toRows(List<Coupon> coupons) {
        List<CouponBasic> rows = new ArrayList<>();
        if (coupons.isEmpty()) {
            return rows;
        }
        rows.add(new NoUseCoupon());
        Coupon chosen = orderInfo.getCoupon();
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        for (Coupon coupon : coupons) {
            CouponAdapterItem item = new CouponAdapterItem();
            item.setCoupon(coupon);
            item.setAvailable((coupon.getStartTime() == 0 || now >= coupon.getStartTime())
                    && (coupon.getEndTime() == 0 || now <= coupon.getEndTime()));
            item.setChecked(chosen != null && chosen.getId() == coupon.getId());
            item.setDateBetween(coupon.getStartTime() > 0 && coupon.getEndTime() > 0
                    ? format.format(new Date(coupon.getStartTime())) + "-" + format.format(new Date(coupon.getEndTime()))
                    : "");
            rows.add(item);
        }
        rows.add(new ShowHelp());
        return rows;
    }
}
