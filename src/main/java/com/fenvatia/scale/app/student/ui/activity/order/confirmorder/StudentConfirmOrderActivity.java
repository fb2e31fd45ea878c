/*
 * Shows the confirm-order screen for an online fat-loss purchase and serves as the view side of a
 * presenter that drives it through intent streams and rendered states. The screen is opened
 * through go with two integer ids, and loadOrderDetailIntent hands them to the presenter once.
 * User actions reach the presenter as Rx streams: throttled commit taps carrying the phone text,
 * debounced phone edits, checkbox changes, and a cancel subject fed by a dialog. The presenter
 * answers through render, which picks a handler by the class of the state. EventBus payment and
 * refresh events, order success and the back key each end the screen.
 */
package com.fenvatia.scale.app.student.ui.activity.order.confirmorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.common.OrderEvents;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.scale.app.student.ui.activity.order.BaseStudentOrderActivity;
import com.fenvatia.scale.app.student.ui.activity.order.di.ActivityComponent;
import com.fenvatia.scale.app.student.ui.activity.order.coupon.StudentCouponActivity;
import com.fenvatia.scale.app.student.ui.activity.order.integral.StudentIntegralActivity;
import com.fenvatia.scale.app.student.ui.activity.order.OneBtnDialogBuilder;
import com.fenvatia.scale.app.student.ui.activity.order.QuitDialogBuilder;
import com.fenvatia.scale.app.student.ui.activity.order.StudentConfirmOrderModule;
import display.DensityUtil;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.scale.ui.view.CustomDraweeView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 线上减脂确认订单界面
 */
public class StudentConfirmOrderActivity extends BaseStudentOrderActivity<StudentConfirmOrderView, StudentConfirmOrderPresenter> implements StudentConfirmOrderView {
    /**
     * Bundle keys that go writes and onCreate reads, so both sides must use these same constants.
     */
    public static final String BASE_ID = "baseId";
    public static final String SKU_ID = "skuId";
    @BindView(R.id.student_confirm_order_dv)
    CustomDraweeView dvImg;
    @BindView(R.id.student_order_confirm_order_name)
    AppCompatTextView tvOrderName;
    @BindView(R.id.student_order_confirm_order_date)
    AppCompatTextView tvOrderDate;
    @BindView(R.id.student_order_confirm_order_price)
    AppCompatTextView tvOrderPrice;
    @BindView(R.id.student_order_confirm_coupon_money)
    AppCompatTextView tvCouponMoney;
    @BindView(R.id.student_order_confirm_integral)
    AppCompatTextView tvIntegralTitle;
    @BindView(R.id.student_order_confirm_integral_money)
    AppCompatTextView tvIntegralMoney;
    @BindView(R.id.student_order_confirm_phone_input)
    AppCompatEditText etInputPhone;
    @BindView(R.id.student_order_confirm_protocol_tv)
    AppCompatTextView tvProtocol;
    @BindView(R.id.student_order_confirm_protocol_cb)
    AppCompatCheckBox cbProtocol;
    @BindView(R.id.student_order_confirm_actual_money_tv)
    AppCompatTextView tvActualMoney;
    @BindView(R.id.student_order_confirm_commit_order_btn)
    AppCompatButton btnCommitOrder;
    @BindView(R.id.student_order_confirm_integral_arrow_img)
    AppCompatImageView imgIntegralArrow;
    @BindView(R.id.student_order_confirm_coupon_arrow_img)
    AppCompatImageView imgCouponArrow;
    /**
     * Container that holds the coupon and integral rows. renderCouponAndIntegral pins a money
     * label to this container's id when that row's arrow is hidden.
     */
    @BindView(R.id.constraintLayout2)
    ConstraintLayout clCouponAndIntegral;

    /**
     * Filled by injectComponent and handed back by createPresenter, so it stays null until
     * injection has run.
     */
    @Inject
    StudentConfirmOrderPresenter presenter;

    private Unbinder unbinder;

    /**
     * These dialogs are kept in fields so that handleOrderSuccess and onDestroy can dismiss any
     * one still on screen, which stops it from outliving the activity window.
     */
    private AlertDialog cancelOrderDialog;

    private AlertDialog pendingDialog;
    private AlertDialog changePhoneDialog;
    private android.app.Dialog errorDialog;
    private boolean protocolChecked;

    /**
     * Fed by the negative button of the cancel-order dialog. Because it is a PublishSubject, it
     * only reaches subscribers present at the moment the button is pressed, and earlier presses
     * are not replayed.
     */
    private PublishSubject<Boolean> cancelOrderSubject = PublishSubject.create();
    private PublishSubject<Boolean> backToConfirmSubject = PublishSubject.create();

    /**
     * Built once in onCreate after the views are bound, and returned to the presenter by
     * commitOrderIntent.
     */
    private Observable<String> commitOrderObservable;

    private int baseId;
    private int skuId;

    /**
     * Starts the screen with the two ids in its extras, and onCreate reads them back. Other ways
     * of starting the activity must supply the same extras.
     */
    public static void go(Activity activity, int baseId, int skuId) {
        Bundle bundle = new Bundle();
        bundle.putInt(BASE_ID, baseId);
        bundle.putInt(SKU_ID, skuId);
        Intent order = new Intent(activity, StudentConfirmOrderActivity.class);
        order.putExtras(bundle);
        activity.startActivity(order);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarTextDark(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        setTitleText(R.string.student_order_comfirm);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, so every @BindView field is null before this line.
        unbinder = ButterKnife.bind(this);

        // getExtras returns null when the activity is started without go's bundle, and getInt
        // would then throw. A key that is missing from the bundle reads as 0.
        Bundle bundle = getIntent().getExtras();
        baseId = bundle.getInt(BASE_ID);
        skuId = bundle.getInt(SKU_ID);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // order events only while the activity is alive.
        EventBus.getDefault().register(this);

        // throttleFirst passes the first tap and drops any others for the next 300 ms, so taps at
        // 0, 100 and 350 ms emit only at 0 and 350. share comes before map, so each subscriber
        // reads the phone field at the moment of emission and gets its current text, not a value
        // captured when the stream was built.
        commitOrderObservable = RxView.clicks(btnCommitOrder)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .share()
                .map(new Function<Object, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        return etInputPhone.getText().toString();
                    }
                });
    }

    @OnClick(R.id.student_order_confirm_protocol_tv)
    void toProtocol() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "http://buy.example/tuanKeBaoMing/agreement.html");
        intent.putExtra("title", "线上减脂服务协议");
        startActivity(intent);
    }

    @OnClick(R.id.student_order_confirm_coupon_money)
    void toCouponListActivity() {
        StudentCouponActivity.go(this);
    }

    @OnClick(R.id.student_order_confirm_integral_money)
    void toIntegralActivity() {
        StudentIntegralActivity.go(this);
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Injection must happen first so that presenter is non-null when setModule is called on
        // it.
        activityComponent.inject(this);
        presenter.setModule(new StudentConfirmOrderModule(this));
    }

    @NonNull
    @Override
    public StudentConfirmOrderPresenter createPresenter() {
        return presenter;
    }

    @Override
    public io.reactivex.Observable<Object[]> loadOrderDetailIntent() {
        // Emits one array ordered as baseId then skuId, and then completes.
        return Observable.just(new Object[]{baseId, skuId});
    }

    @Override
    public io.reactivex.Observable<String> commitOrderIntent() {
        return commitOrderObservable;
    }

    @Override
    public io.reactivex.Observable<String> inputPhoneNumIntent() {
        // Each call builds a fresh stream. Text shorter than 11 characters is dropped before the
        // debounce, so clearing the field or deleting back to 10 digits emits nothing. A
        // qualifying value goes out only after 300 ms with no further qualifying change; for
        // example, typing an 11th and then a 12th digit 100 ms apart emits just the 12-character
        // text.
        return RxTextView.textChanges(etInputPhone)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull CharSequence charSequence) throws Exception {
                        return charSequence.length() >= 11;
                    }
                })
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                });
    }

    @Override
    public io.reactivex.Observable<Boolean> checkedProtocolIntent() {
        // RxBinding's checkedChanges emits the box's current state on subscription and then each
        // change after that.
        return RxCompoundButton.checkedChanges(cbProtocol);
    }

    @Override
    public io.reactivex.Observable<Boolean> cancelOrderIntent() {
        return cancelOrderSubject;
    }

    @Override
    public io.reactivex.Observable<Boolean> backToConfirmIntent() {
        return backToConfirmSubject;
    }

    @Override
    public void render(ConfirmOrderState state) {
        // Dispatches on the concrete class of the state. The first matching branch wins, and a
        // state of any other class is ignored with no effect.
        if (state instanceof ConfirmOrderState.OrderDetailState) {
            renderOrderDetail((ConfirmOrderState.OrderDetailState) state);
        } else if (state instanceof ConfirmOrderState.ErrorState) {
            showErrorDialog((ConfirmOrderState.ErrorState) state);
        } else if (state instanceof ConfirmOrderState.ProcessingState) {
            renderProcessing((ConfirmOrderState.ProcessingState) state);
        } else if (state instanceof ConfirmOrderState.CommitEnabledState) {
            renderCommitEnabled((ConfirmOrderState.CommitEnabledState) state);
        } else if (state instanceof ConfirmOrderState.ResetState) {
            renderReset((ConfirmOrderState.ResetState) state);
        } else if (state instanceof ConfirmOrderState.IdleState) {
            renderIdle((ConfirmOrderState.IdleState) state);
        } else if (state instanceof ConfirmOrderState.CouponIntegralState) {
            renderCouponAndIntegral((ConfirmOrderState.CouponIntegralState) state);
        } else if (state instanceof ConfirmOrderState.ExitState) {
            exitScreen();
        } else if (state instanceof ConfirmOrderState.SuccessState) {
            handleOrderSuccess((ConfirmOrderState.SuccessState) state);
        }
    }

    private void renderReset(ConfirmOrderState.ResetState state) {

    }

    private void renderIdle(ConfirmOrderState.IdleState state) {
    }

    private void renderProcessing(ConfirmOrderState.ProcessingState state) {
    }

    private void renderOrderDetail(ConfirmOrderState.OrderDetailState state) {
        // An existing order locks the form. The title bar shows a cancel button, and the phone
        // field and the checked protocol box are disabled so they cannot be edited.
        if (state.hasOrder()) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rightButton.setTextColor(0xFF323232);
            rightButton.setText(R.string.student_order_confirm_right_text);
            rightButton.setOnClickListener(v -> {
                // The positive button keeps the order and only closes the dialog. The negative
                // button carries the same label as the title-bar button and pushes true into
                // cancelOrderSubject for the presenter. A new dialog is built on each tap and
                // replaces the one held in the field.
                cancelOrderDialog = QuitDialogBuilder.create()
                        .setTitle(StringUtils.getString(R.string.student_order_confirm_cancel_order_title, this))
                        .setContent(StringUtils.getString(R.string.student_order_confirm_cancel_order_content, this))
                        .setPositiveText(StringUtils.getString(R.string.student_order_confirm_think_more_time, this))
                        .setNegativeText(StringUtils.getString(R.string.student_order_confirm_right_text, this))
                        .setPositiveListener((dialog, which) -> cancelOrderDialog.dismiss())
                        .setNegativeListener((dialog, which) -> cancelOrderSubject.onNext(true))
                        .build(this);
                cancelOrderDialog.show();
            });

            etInputPhone.setEnabled(false);
            etInputPhone.setText(state.getPhone());

            // The box is checked before it is disabled, so it shows agreement without letting the
            // user clear it.
            cbProtocol.setChecked(true);
            cbProtocol.setEnabled(false);
        } else {
            // Without an order, the box is enabled and pre-checked. If this setChecked call
            // changes the state, the change is emitted through checkedProtocolIntent.
            cbProtocol.setEnabled(true);
            cbProtocol.setChecked(true);
            rightButton.setVisibility(View.GONE);

            // A known phone number is shown but made read-only by input type 0 (no input), and
            // tapping the field asks whether to change it.
            if (StringUtils.isNotEmpty(state.getPhone())) {
                etInputPhone.setText(state.getPhone());
                etInputPhone.setInputType(0);
                etInputPhone.setOnClickListener(v -> {
                    // 弹框询问是否更改手机号
                    changePhoneDialog = QuitDialogBuilder.create()
                            .setTitle(StringUtils.getString(R.string.student_order_confirm_whether_change_phone, this))
                            .setPositiveText(StringUtils.getString(android.R.string.ok, this))
                            .setNegativeText(StringUtils.getString(android.R.string.cancel, this))
                            .setPositiveListener((dialog, which) -> {
                                // On OK, the tap listener is removed, input type 3 (phone) lets
                                // the keyboard enter digits, and the text is cleared. The empty
                                // text is shorter than 11 characters, so inputPhoneNumIntent emits
                                // nothing for it.
                                etInputPhone.setOnClickListener(null);
                                etInputPhone.setInputType(3);
                                etInputPhone.setFocusable(true);
                                etInputPhone.setText("");
                                dialog.dismiss();
                            })
                            .setNegativeListener((dialog, which) -> {
                                dialog.dismiss();
                            })
                            .build(this);
                    changePhoneDialog.show();
                });
            }
        }

        // These fields are filled the same way whether or not an order exists.
        setTitleText(state.getTitle());
        btnCommitOrder.setText(state.getCommitText());
        dvImg.setImageURI(state.getImageUrl());
        tvOrderName.setText(state.getOrderName());
        tvOrderDate.setText(state.getOrderDate());
        tvOrderPrice.setText(state.getOrderPrice());
    }

    private void showErrorDialog(ConfirmOrderState.ErrorState state) {
        // Each error builds a new dialog that replaces the field, so only the most recent one is
        // tracked for dismissal in onDestroy.
        errorDialog = OneBtnDialogBuilder.newBuilder()
                .setTitle(StringUtils.getString(R.string.student_pay_order_error_confirm_title, this))
                .setContent(state.getMessage())
                .setBtnText(StringUtils.getString(android.R.string.ok, this))
                .setBtnClickListener((dialog, which) -> {
                    dialog.dismiss();
                })
                .create(this);
        errorDialog.show();
    }

    private void renderCommitEnabled(ConfirmOrderState.CommitEnabledState state) {
        btnCommitOrder.setEnabled(state.isEnabled());
    }

    private void renderCouponAndIntegral(ConfirmOrderState.CouponIntegralState state) {
        tvCouponMoney.setText(state.getCouponMoney());
        tvCouponMoney.setTextColor(state.getCouponMoneyColor());
        tvIntegralMoney.setTextColor(state.getIntegralMoneyColor());
        tvIntegralMoney.setText(state.getIntegralMoney());
        tvActualMoney.setText(state.getActualMoney());
        tvCouponMoney.setEnabled(state.isCouponEnabled());
        tvIntegralMoney.setEnabled(state.isIntegralEnabled());
        tvIntegralTitle.setText(state.getIntegralTitle());

        // 图标和对齐处理
        if (state.isCouponEnabled()) {
            imgCouponArrow.setVisibility(View.VISIBLE);
        } else {
            // When the row is disabled, its arrow is removed and the money label is re-anchored to
            // the container's right edge. The 15 dp margin is converted to pixels for the device
            // density, so the label sits at the right edge instead of next to a hidden arrow.
            imgCouponArrow.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvCouponMoney.getLayoutParams();
            params.rightToRight = clCouponAndIntegral.getId();
            params.rightMargin = DensityUtil.dip2px(this, 15.0F);
            tvCouponMoney.setLayoutParams(params);
        }

        if (state.isIntegralEnabled()) {
            imgIntegralArrow.setVisibility(View.VISIBLE);
        } else {
            // Same re-anchoring for the integral row when it is disabled.
            imgIntegralArrow.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvIntegralMoney.getLayoutParams();
            params.rightToRight = clCouponAndIntegral.getId();
            params.rightMargin = DensityUtil.dip2px(this, 15.0F);
            tvIntegralMoney.setLayoutParams(params);
        }
    }

    private void exitScreen() {
        finish();
    }

    private void handleOrderSuccess(ConfirmOrderState.SuccessState state) {
        // The cancel dialog is dismissed before finish so it is not left attached to a closing
        // window. ExitEvent is posted after finish so that other subscribers learn the order flow
        // has ended.
        if (cancelOrderDialog != null && cancelOrderDialog.isShowing()) {
            cancelOrderDialog.dismiss();
        }
        finish();
        EventBus.getDefault().post(new OrderEvents.ExitEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind every bound view field is null, so no code after this point may touch them.
        unbinder.unbind();
        if (cancelOrderDialog != null && cancelOrderDialog.isShowing()) {
            cancelOrderDialog.dismiss();
        }
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        if (changePhoneDialog != null && changePhoneDialog.isShowing()) {
            changePhoneDialog.dismiss();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OrderEvents.PaySuccessEvent event) {
        finish();
    }

    @Subscribe
    public void onEvent(OrderEvents.OrderRefreshEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen as super does, and also posts ExitEvent the same way
        // handleOrderSuccess does.
        super.onBackPressed();
        EventBus.getDefault().post(new OrderEvents.ExitEvent());
    }
}
