/*
 * Turns the confirm-order page's intents into ConfirmOrderState objects through Mosby's MVI
 * presenter. bindIntents wires six intent streams and merges them into one stream that the view
 * renders. They share state through fields that intents set and later intents read: the ids that
 * loading sets are used by commit. The phone and protocol tick decide whether commit is enabled.
 * The shared OrderInfo holds the generator info, coupon and points that the coupon and points
 * pages also use. setModule must be called before commit or cancel can open the pay page.
 */
package com.fenvatia.scale.app.student.ui.activity.order.confirmorder;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.scale.app.student.common.net.ResponseTransformer;
import com.fenvatia.scale.app.student.ui.activity.order.StudentConfirmOrderModule;
import com.fenvatia.scale.app.student.ui.activity.order.data.OrderInfo;
import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;
import com.fenvatia.scale.app.student.ui.activity.order.model.GeneratorInfo;
import com.fenvatia.scale.app.student.ui.activity.order.model.GoodsInfo;
import com.fenvatia.scale.app.student.ui.activity.order.model.Nothing;
import com.fenvatia.scale.app.student.ui.activity.order.model.SingleSave;
import com.fenvatia.scale.app.student.ui.activity.order.netservice.StudentConfirmOrderNetService;


import app.util7.ApiManager2;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The confirm-order page's presenter (written from its callers, StudentConfirmOrderActivity, its
 * view and states): loads the course's price generator (order/generator-info.json) into the order
 * the pages share and shows the course, an order already saved for it (its phone, no changes) and
 * the price with the coupon and points the user chose on their pages (read anew each time the page
 * shows). The commit button works while the protocol is ticked and an 11-digit phone is typed; it
 * saves the order (order/single-save.d with the coupon, phone and points) and opens its pay page,
 * or opens the pay page of the order already saved. Cancelling a saved order sets its status to
 * cancelled (order/update-status.d) and leaves. Failures show the server's message.
 */
public class StudentConfirmOrderPresenter extends MviBasePresenter<StudentConfirmOrderView, ConfirmOrderState> {

    /** The order status order/update-status.d is sent for a cancelled order (chosen here: the sources give none). */
    static final int ORDER_STATUS_CANCELLED = 2;

    /**
     * Opaque ARGB text colours: COLOR_CHOSEN when a coupon or points reduce the price, COLOR_NONE
     * when they don't.
     */
    private static final int COLOR_CHOSEN = 0xFFE53935;
    private static final int COLOR_NONE = 0xFF999999;

    /**
     * The application context, so the presenter, which outlives configuration changes, holds no
     * activity.
     */
    private final Context context;
    private final OrderInfo orderInfo;
    private final StudentConfirmOrderNetService netService;
    /**
     * Null until setModule; while it is null, goPay does nothing and the pay page never opens.
     */
    private StudentConfirmOrderModule module;
    /**
     * Set by each load intent and read by commit's save request, so a commit before any load sends
     * 0 for both.
     */
    private int baseId;
    private int skuId;
    /**
     * The latest text from the phone input; it is used only to enable commit, since commit sends
     * the phone the commit intent carries.
     */
    private String phone;
    private boolean protocolChecked;

    public StudentConfirmOrderPresenter(Context context, OrderInfo orderInfo) {
        this.context = context.getApplicationContext();
        this.orderInfo = orderInfo;
        this.netService = ApiManager2.getInstance().getRetrofitService(StudentConfirmOrderNetService.class);
    }

    public void setModule(StudentConfirmOrderModule module) {
        this.module = module;
    }

    /**
     * Mosby calls this once, when a view first attaches; the streams then live on across detach
     * and reattach.
     */
    @Override
    protected void bindIntents() {
        Observable<ConfirmOrderState> load = intent(new ViewIntentBinder<StudentConfirmOrderView, Object[]>() {
            @Override
            public Observable<Object[]> bind(StudentConfirmOrderView view) {
                return view.loadOrderDetailIntent();
            }
        }).switchMap(new Function<Object[], ObservableSource<ConfirmOrderState>>() {
            @Override
            public ObservableSource<ConfirmOrderState> apply(Object[] ids) {
                // The view must send a two-element array of Integers, base id then sku id; any
                // other types throw ClassCastException here.
                baseId = (Integer) ids[0];
                skuId = (Integer) ids[1];
                // switchMap drops the earlier request's answer when a new load intent arrives, so
                // only the latest load reaches the page.
                return netService.getGeneratorInfo(baseId, skuId, StudentAppComponent.REGION_ID, StudentAppComponent.VERSION_CODE)
                        .compose(new ResponseTransformer<GeneratorInfo>(context, new GeneratorInfo()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<GeneratorInfo, ObservableSource<ConfirmOrderState>>() {
                            @Override
                            public ObservableSource<ConfirmOrderState> apply(GeneratorInfo info) {
                                // Stored in the shared OrderInfo before rendering, so commit and
                                // cancel can read it, even when it is the empty GeneratorInfo used
                                // for an answer without data.
                                orderInfo.setGeneratorInfo(info);
                                // Two states in order: the course and order first, then the price
                                // with coupon and points.
                                return Observable.just(orderDetail(info), couponIntegral(info));
                            }
                        })
                        .onErrorReturn(new Function<Throwable, ConfirmOrderState>() {
                            // Errors are turned into an ErrorState inside switchMap, so the merged
                            // stream stays alive. Without this, one failed request would end it
                            // and the page would stop reacting.
                            @Override
                            public ConfirmOrderState apply(Throwable throwable) {
                                return error(throwable);
                            }
                        });
            }
        });

        Observable<ConfirmOrderState> phoneInput = intent(new ViewIntentBinder<StudentConfirmOrderView, String>() {
            @Override
            public Observable<String> bind(StudentConfirmOrderView view) {
                return view.inputPhoneNumIntent();
            }
        }).map(new Function<String, ConfirmOrderState>() {
            @Override
            public ConfirmOrderState apply(String input) {
                // Every change of the text updates the field and sends a new enabled state, so the
                // button follows typing.
                phone = input;
                return commitEnabled();
            }
        });

        Observable<ConfirmOrderState> protocol = intent(new ViewIntentBinder<StudentConfirmOrderView, Boolean>() {
            @Override
            public Observable<Boolean> bind(StudentConfirmOrderView view) {
                return view.checkedProtocolIntent();
            }
        }).map(new Function<Boolean, ConfirmOrderState>() {
            @Override
            public ConfirmOrderState apply(Boolean checked) {
                // Together with phone, this decides commitEnabled. For example, a ticked box with
                // "1380013800" (10 characters) gives false, and one more character gives true.
                protocolChecked = checked;
                return commitEnabled();
            }
        });

        Observable<ConfirmOrderState> commit = intent(new ViewIntentBinder<StudentConfirmOrderView, String>() {
            @Override
            public Observable<String> bind(StudentConfirmOrderView view) {
                return view.commitOrderIntent();
            }
        }).switchMap(new Function<String, ObservableSource<ConfirmOrderState>>() {
            @Override
            public ObservableSource<ConfirmOrderState> apply(String typedPhone) {
                // switchMap drops the answer of a save still running when another commit arrives,
                // so only the last tap opens the pay page.
                return commit(typedPhone);
            }
        });

        Observable<ConfirmOrderState> cancel = intent(new ViewIntentBinder<StudentConfirmOrderView, Boolean>() {
            @Override
            public Observable<Boolean> bind(StudentConfirmOrderView view) {
                return view.cancelOrderIntent();
            }
        }).switchMap(new Function<Boolean, ObservableSource<ConfirmOrderState>>() {
            @Override
            public ObservableSource<ConfirmOrderState> apply(Boolean ignored) {
                GeneratorInfo info = orderInfo.getGeneratorInfo();
                // With no loaded info, or with no saved order number, there is nothing to cancel
                // on the server, and the page just leaves.
                if (info == null || info.getOrderNo() == null) {
                    return Observable.<ConfirmOrderState>just(new ConfirmOrderState.ExitState());
                }
                // Only the order number, the cancelled status and the region are sent; an answer
                // without data still passes, as Nothing.
                return netService.updateStatus(info.getOrderNo(), ORDER_STATUS_CANCELLED, StudentAppComponent.REGION_ID)
                        .compose(new ResponseTransformer<Nothing>(context, new Nothing()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<Nothing, ConfirmOrderState>() {
                            @Override
                            public ConfirmOrderState apply(Nothing nothing) {
                                // The shared coupon and points are cleared after the server
                                // agrees, so the next order starts without them.
                                orderInfo.setCoupon(null);
                                orderInfo.setCredit(0);
                                return new ConfirmOrderState.SuccessState();
                            }
                        })
                        .onErrorReturn(new Function<Throwable, ConfirmOrderState>() {
                            @Override
                            public ConfirmOrderState apply(Throwable throwable) {
                                return error(throwable);
                            }
                        })
                        .startWith(new ConfirmOrderState.ProcessingState());
            }
        });

        Observable<ConfirmOrderState> back = intent(new ViewIntentBinder<StudentConfirmOrderView, Boolean>() {
            @Override
            public Observable<Boolean> bind(StudentConfirmOrderView view) {
                return view.backToConfirmIntent();
            }
        }).map(new Function<Boolean, ConfirmOrderState>() {
            @Override
            public ConfirmOrderState apply(Boolean ignored) {
                // The view sends this when the user returns to confirm; IdleState ends any
                // processing shown before.
                return new ConfirmOrderState.IdleState();
            }
        });

        // Six streams are merged in two steps: three inside, then that result with three more,
        // keeping each merge call to four sources. observeOn makes render run on the main thread
        // whichever stream emitted, including the intent-only ones.
        subscribeViewState(Observable.merge(Observable.merge(load, phoneInput, protocol), commit, cancel, back)
                        .observeOn(AndroidSchedulers.mainThread()),
                new ViewStateConsumer<StudentConfirmOrderView, ConfirmOrderState>() {
                    @Override
                    public void accept(StudentConfirmOrderView view, ConfirmOrderState state) {
                        view.render(state);
                    }
                });
    }

    private Observable<ConfirmOrderState> commit(String typedPhone) {
        final GeneratorInfo info = orderInfo.getGeneratorInfo();
        // Commit before a successful load has no order or price to go on, so it shows the generic
        // error and makes no request.
        if (info == null) {
            return Observable.<ConfirmOrderState>just(new ConfirmOrderState.ErrorState(
                    context.getString(R.string.server_error_tips2)));
        }
        // An exist value of 1 means the server already holds this order. Its SingleSave is built
        // from the generator info and the pay page opens at once, without a save request.
        if (info.getExist() == 1) {
            // The order is saved already: pay it as it stands.
            SingleSave saved = new SingleSave();
            saved.setOrderNo(info.getOrderNo());
            saved.setActuralPrice(info.getActuralPrice());
            saved.setPhoneNo(info.getPhoneNo());
            saved.setCreateTime(info.getCreateTime());
            saved.setOverdueTime(info.getOverdueTime());
            GoodsInfo goods = info.getGoodsInfo();
            if (goods != null) {
                saved.setCourseName(goods.getName());
                saved.setStartDate(goods.getStartDate());
            }
            goPay(saved);
            return Observable.<ConfirmOrderState>just(new ConfirmOrderState.IdleState());
        }
        // A coupon and points are sent only when chosen. For example, coupon id 7 with credit 0
        // sends "7" and null, and no coupon with credit 300 sends null and "300".
        Coupon coupon = orderInfo.getCoupon();
        int credit = orderInfo.getCredit();
        // The phone sent is the one the commit intent carries, not the phone field.
        return netService.singleSave(baseId, skuId, coupon != null ? String.valueOf(coupon.getId()) : null, typedPhone,
                        credit > 0 ? String.valueOf(credit) : null, StudentAppComponent.REGION_ID, StudentAppComponent.VERSION_CODE)
                .compose(new ResponseTransformer<SingleSave>(context, new SingleSave()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<SingleSave, ConfirmOrderState>() {
                    @Override
                    public ConfirmOrderState apply(SingleSave saved) {
                        goPay(saved);
                        return new ConfirmOrderState.IdleState();
                    }
                })
                .onErrorReturn(new Function<Throwable, ConfirmOrderState>() {
                    @Override
                    public ConfirmOrderState apply(Throwable throwable) {
                        return error(throwable);
                    }
                })
                .startWith(new ConfirmOrderState.ProcessingState());
    }

    private void goPay(SingleSave saved) {
        if (module != null) {
            module.goPayOrder(saved);
        }
    }

    private ConfirmOrderState commitEnabled() {
        // The check counts characters only, so any text of 11 or more characters passes.
        return new ConfirmOrderState.CommitEnabledState(protocolChecked && phone != null && phone.length() >= 11);
    }

    private ConfirmOrderState orderDetail(GeneratorInfo info) {
        boolean hasOrder = info.getExist() == 1;
        GoodsInfo goods = info.getGoodsInfo();
        // A saved order shows the phone it was saved with; a new one starts with the account's
        // phone number.
        String savedPhone = hasOrder ? info.getPhoneNo() : StudentAppComponent.getInstance().getPhoneNumber();
        // The title is always the confirm text, while the button reads pay for a saved order and
        // confirm for a new one.
        return new ConfirmOrderState.OrderDetailState(hasOrder, savedPhone,
                context.getString(R.string.student_order_comfirm),
                context.getString(hasOrder ? R.string.student_order_pay : R.string.student_order_comfirm),
                goods != null ? goods.getImgUrl() : null,
                goods != null ? goods.getName() : null,
                goods != null ? goods.getStartDate() : null,
                OrderInfo.money(goods != null ? goods.getPrice() : info.getActuralPrice()));
    }

    /**
     * A saved order keeps its own price and takes no other coupon or points; a new one takes the
     * coupon and points chosen, never below nothing to pay.
     */
    private ConfirmOrderState couponIntegral(GeneratorInfo info) {
        boolean hasOrder = info.getExist() == 1;
        // A saved order shows its own coupon from the server, while a new one shows the coupon the
        // user picked on the coupon page.
        Coupon coupon = hasOrder ? info.getCoupon() : orderInfo.getCoupon();
        float couponMoney = coupon != null ? coupon.getAmount() : 0f;
        // Points lower only a new order's price; a saved order's price already includes any points
        // it used.
        float creditMoney = hasOrder ? 0f : orderInfo.getCreditMoney();
        // When the answer has no credit info, this is 0, so points cannot be chosen.
        int available = info.getCredit() != null ? info.getCredit().getAvailable() : 0;
        float actual;
        if (hasOrder) {
            actual = info.getActuralPrice();
        } else {
            float price = info.getGoodsInfo() != null ? info.getGoodsInfo().getPrice() : info.getActuralPrice();
            // Clamped at zero. For example, price 100 with a 20 coupon and 90 of points gives
            // max(0, -10) = 0.
            actual = Math.max(0f, price - couponMoney - creditMoney);
        }
        return new ConfirmOrderState.CouponIntegralState(
                coupon != null ? "-" + OrderInfo.money(couponMoney) : context.getString(R.string.student_coupon_no_use_coupon),
                coupon != null ? COLOR_CHOSEN : COLOR_NONE,
                context.getString(R.string.student_haoqing_integral),
                creditMoney > 0 ? "-" + OrderInfo.money(creditMoney) : String.valueOf(available),
                creditMoney > 0 ? COLOR_CHOSEN : COLOR_NONE,
                OrderInfo.money(actual),
                !hasOrder,
                !hasOrder && available > 0);
    }

    /**
     * An ErrorResponseException carries the server's message or the generic text, and any other
     * exception shows its own message when it has one.
     */
    private ConfirmOrderState error(Throwable throwable) {
        String message = throwable.getMessage();
        return new ConfirmOrderState.ErrorState(message != null ? message : context.getString(R.string.server_error_tips2));
    }
}
