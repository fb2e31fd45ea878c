/*
 * Drives the course order page in two steps that must run in order. start() fetches the saved
 * order into the order field and shows it. confirmPay() needs that field and refuses to run
 * without it. Its answer is read as raw JSON, and the payment text is handed to PayManager
 * together with the chosen pay platform. PayManager reports back through payCallback, which shows
 * a message or the view's paid dialog.
 */
package com.fenvatia.scale.app.student.ui.activity.order;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.member.VipPayMethodEnum;
import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.scale.R;

import java.io.IOException;

import app.util7.ApiManager2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import member.payment.PayManager;
import member.payment.VipPayMethodCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The course order page's presenter (written from its callers, StudentOrderDetailActivity and
 * OrderDetailModule): start() saves the order of the page's course (order/single-save.d with the
 * course's base and sku ids) and shows it; confirmPay() asks the server to pay it (order/trade.d)
 * and hands the payment the answer carries to the program's PayManager, whose success closes the
 * page through the view's dialog. Both requests go through the program's signed client.
 */
public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    /**
     * Turned into strings once, when the class loads, because both requests send every value as a
     * string.
     */
    private static final String REGION_ID = String.valueOf(StudentAppComponent.REGION_ID);
    private static final String VERSION_CODE = String.valueOf(StudentAppComponent.VERSION_CODE);

    private final Activity activity;
    private final OrderDetailContract.View2 view;
    private final int baseId;
    private final int skuId;
    private final OrderDetailNetService netService;

    /**
     * Null until start()'s request succeeds; confirmPay reads its order number, so paying before
     * the order has loaded only shows the server error text.
     */
    private OrderBean order;

    public OrderDetailPresenter(Activity activity, OrderDetailContract.View2 view, int baseId, int skuId) {
        this.activity = activity;
        this.view = view;
        this.baseId = baseId;
        this.skuId = skuId;
        // The service is made once per presenter, and both start() and confirmPay() go through it.
        this.netService = ApiManager2.getInstance().getRetrofitService(OrderDetailNetService.class);
    }

    @Override
    public void start() {
        // Registers this presenter with the view before the request, so the view can call back as
        // soon as showInfo or showMsg reaches it.
        view.setPresenter(this);
        // The ids are sent as strings, with the work on an io thread and the answer on the main
        // thread, where the view is touched.
        netService.getOrderDetail(String.valueOf(baseId), String.valueOf(skuId), REGION_ID, VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<OrderBean>>() {
                    @Override
                    public void accept(Response<OrderBean> response) {
                        // An HTTP error or an empty body both count as failure. A failed request
                        // leaves order null, so a later confirmPay stops at its null check.
                        if (response.isSuccessful() && response.body() != null) {
                            order = response.body();
                            view.showInfo(order);
                        } else {
                            view.showMsg(activity.getString(R.string.server_error_tips2));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing failures show the same generic text as a bad answer;
                        // the cause is not shown.
                        view.showMsg(activity.getString(R.string.server_error_tips2));
                    }
                });
    }

    @Override
    public void confirmPay(int payType, String phone) {
        if (order == null) {
            view.showMsg(activity.getString(R.string.server_error_tips2));
            return;
        }
        // Only 2 picks Alipay; any other value, 1 or otherwise, goes to WeChat Pay. For example,
        // payType 3 is sent to the server as "3" but paid through WECHAT_PAY.
        final VipPayMethodEnum platform = payType == 2 ? VipPayMethodEnum.ALI_PAY : VipPayMethodEnum.WECHAT_PAY;
        netService.confirmPay(order.getOrderNo(), String.valueOf(payType), phone, REGION_ID, VERSION_CODE)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String payInfo = null;
                        String message = null;
                        try {
                            // The body can be read only once, so it is read here and parsed a
                            // single time; a missing body (for example on an HTTP error) leaves
                            // body null and falls through to the generic message.
                            JSONObject body = response.body() != null ? JSON.parseObject(response.body().string()) : null;
                            JSONObject result = body != null ? body.getJSONObject("result") : null;
                            // Code 0 means the server made the payment and "data" holds its text
                            // for PayManager. Any other code gives the server's msgcn; a missing
                            // "result" leaves both values null.
                            if (result != null && result.getIntValue("code") == 0) {
                                payInfo = body.getString("data");
                            } else if (result != null) {
                                message = result.getString("msgcn");
                            }
                        } catch (IOException | RuntimeException e) {
                            // A read failure or a fastjson parse error ends in the same path as a
                            // missing payment: the message below.
                            payInfo = null;
                        }
                        if (payInfo == null) {
                            // The server's msgcn is preferred; without it the generic server error
                            // text is shown.
                            view.showMsg(message != null ? message : activity.getString(R.string.server_error_tips2));
                            return;
                        }
                        // payCallback gets PayManager's outcome later; this method returns without
                        // waiting for it.
                        PayManager.getInstance().startPay(activity, payInfo, platform, payCallback);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        view.showMsg(activity.getString(R.string.server_error_tips2));
                    }
                });
    }

    /**
     * PayManager reports a finished payment through onAlipayPay and an error through onPayResult;
     * a cancelled or pending one changes nothing here.
     */
    private final VipPayMethodCallback payCallback = new VipPayMethodCallback() {
        @Override
        public void onWechatPay(@NonNull VipPayMethodEnum payMethod) {
        }

        // payCallback is a field initializer that runs before the constructor sets view, but it
        // reads view only when PayManager calls back, by which time view is set.
        @Override
        public void onAlipayPay(@NonNull VipPayMethodEnum payMethod) {
            view.showDialog();
        }

        @Override
        public void onPayResult(@NonNull VipPayMethodEnum payMethod, @NonNull String message) {
            // The message comes from PayManager and is shown unchanged.
            view.showMsg(message);
        }

        @Override
        public void onCancel(@NonNull VipPayMethodEnum payMethod) {
        }
    };
}
