/*
 * Shows an order for confirmation and submits payment. onCreate binds the views, injects
 * OrderDetailPresenter through Dagger with this activity as its view, then starts the presenter;
 * results reach the page through showInfo, showMsg and showDialog. Two pieces of view state decide
 * the pay request: which pay button is selected (the selection code keeps it to one) and whether
 * the agreement button is selected. Pressing the pay layout checks the phone, unless the account's
 * phone type is 1, then checks agreement, and only then calls presenter.confirmPay with the pay
 * type and phone.
 */
package com.fenvatia.scale.app.student.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.StudentAppComponent;
import com.fenvatia.scale.app.student.common.CommonEvents;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.scale.app.student.ui.basic.BaseActivity;

import javax.inject.Inject;

/**
 * 提交订单
 */
public class StudentOrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderDetailContract.View2 {

    public static final String TAG = "StudentOrderDetailActivity";

    /**
     * Filled by the Dagger inject call in onCreate and null until then.
     */
    @Inject
    OrderDetailPresenter presenter;

    private SimpleDraweeView productImage;
    private AppCompatTextView orderIdView, titleView, descView, totalView;
    private AppCompatButton wxPayButton, alipayButton;
    private LinearLayout wxPayLayout, alipayLayout;
    private EditText phoneEdit;
    private AppCompatButton agreementButton;
    private AppCompatTextView agreementText;

    private LinearLayout payLayout;
    private LinearLayout phoneLayout;

    /**
     * Puts the three ids into int extras under the keys orderId, baseId and skuId and starts the
     * page. From a context that is not an Activity, Android needs FLAG_ACTIVITY_NEW_TASK, and this
     * method does not set it.
     */
    public static void toActivity(Context context, int orderId, int baseId, int skuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putInt("baseId", baseId);
        bundle.putInt("skuId", skuId);

        Intent intent = new Intent(context, StudentOrderDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_order_detail);
        // The view fields must be bound before presenter.start(), because showInfo writes into
        // them.
        bindViews();
        // Builds the component from the app-wide StudentAppComponent and an OrderDetailModule
        // holding this activity, then fills the presenter field.
        DaggerOrderDetailComponent.builder().appComponent(StudentAppComponent.getInstance())
                .orderDetailModule(new OrderDetailModule(this)).build().inject(this);

        presenter.start();
    }

    /**
     * Left empty because the presenter arrives by field injection instead.
     */
    @Override
    public void setPresenter(OrderDetailContract.Presenter presenter) {

    }

    /**
     * These lifecycle overrides only call through to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up every view and sends clicks from the seven clickable ones to onClick. It then sets
     * the starting state: agreement selected, WeiXin pay selected, and the phone row shown unless
     * the phone type is 1.
     */
    @Override
    public void bindViews() {
        orderIdView = (AppCompatTextView) findViewById(R.id.order_id);
        productImage = (SimpleDraweeView) findViewById(R.id.order_image);
        titleView = (AppCompatTextView) findViewById(R.id.order_title);
        descView = (AppCompatTextView) findViewById(R.id.order_desc);
        totalView = (AppCompatTextView) findViewById(R.id.order_total);

        this.wxPayButton = (AppCompatButton) findViewById(R.id.wx_pay_btn);
        this.alipayButton = (AppCompatButton) findViewById(R.id.alipay_btn);
        this.wxPayLayout = (LinearLayout) findViewById(R.id.wx_pay_ll);
        this.alipayLayout = (LinearLayout) findViewById(R.id.alipay_ll);

        phoneEdit = (EditText) findViewById(R.id.order_phone_edit);

        agreementButton = (AppCompatButton) findViewById(R.id.order_agreement_btn);
        agreementText = (AppCompatTextView) findViewById(R.id.order_agreement_tx);

        payLayout = (LinearLayout) findViewById(R.id.order_pay_layout);

        phoneLayout = (LinearLayout) findViewById(R.id.order_phone_layout);

        payLayout.setOnClickListener(this);
        agreementButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        this.wxPayButton.setOnClickListener(this);
        this.alipayButton.setOnClickListener(this);
        this.wxPayLayout.setOnClickListener(this);
        this.alipayLayout.setOnClickListener(this);

        // Starts out agreed, so a first press on the pay layout passes the agreement check.
        agreementButton.setSelected(true);
        selectPayButton(this.wxPayButton);
        updatePhoneVisibility();
    }

    @Override
    public void setCenterText(String text) {
        // centerTitle is inherited and is not bound in bindViews.
        centerTitle.setText(text);
    }

    @Override
    public void showInfo(OrderBean orderBean) {
        // A null bean leaves whatever the views already show.
        if (null == orderBean)
            return;
        orderIdView.setText("订单编号：" + orderBean.getOrderNo());
        productImage.setImageURI(orderBean.getImgUrl());
        titleView.setText(orderBean.getName());
        descView.setText(orderBean.getDesc());
        totalView.setText("¥" + orderBean.getPrice());
    }


    @Override
    public void showMsg(String msg) {
        // Each toast in this class is passed to VdsAgent right after show().
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void showDialog() {
        // On confirm the activity finishes before the purchase event is passed on. The dialog has
        // no second button.
        new ConfirmDialog(this, getString(R.string.student_pay_order_success))
                .setPositiveButton(getString(android.R.string.ok), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        finish();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CommonEvents.CoursePurchaseSuccessEvent());
                    }
                })
                .setNegativeVisible(false)
                .show();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports every click to VdsAgent before the switch, including ids that fall to default.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.order_pay_layout: // 提交支付
                // Starts from the stored number, which is kept when the phone type is 1 and the
                // phone row is hidden.
                String phone = StudentAppComponent.getInstance().getPhoneNumber();
                if (StudentAppComponent.getInstance().getPhoneType() != 1) {

                    // Only length is checked: a 10-character entry shows the toast and sends no
                    // request, while any 11 or more characters pass.
                    if (phoneEdit.getText().length() < 11) {
                        Toast toast = Toast.makeText(this, "请填写11位数手机号码", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                    phone = phoneEdit.getText().toString();
                }
                // Runs after the phone check, so when both fail, only the phone toast appears.
                if (!agreementButton.isSelected()) {
                    Toast toast = Toast.makeText(this, "请阅读并同意线上减脂服务协议", Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }

                // 确认支付的接口调用
                presenter.confirmPay(getPayType(), phone);
                break;
            // The button and its surrounding row select the same pay method.
            case R.id.alipay_ll:
            case R.id.alipay_btn:
                selectPayButton(alipayButton);
                break;
            case R.id.wx_pay_ll:
            case R.id.wx_pay_btn:
                selectPayButton(wxPayButton);
                break;
            case R.id.order_agreement_btn:
                // Toggles agreement and keeps the pay layout in step: clearing it greys and
                // disables the layout, setting it restores the selector background and enables it.
                // A disabled layout delivers no clicks.
                if (agreementButton.isSelected()) {
                    agreementButton.setSelected(false);
                    payLayout.setBackgroundColor(getResources().getColor(R.color.student_detail_age));
                    payLayout.setEnabled(false);
                } else {
                    agreementButton.setSelected(true);
                    payLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.student_confirm_button_selector));
                    payLayout.setEnabled(true);
                }
                break;
            case R.id.order_agreement_tx:
                // Opens the agreement page in WebActivity, passing url and title extras.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://buy.vendor.example/tuanKeBaoMing/agreement.html");
                intent.putExtra("title", "线上减脂服务协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps exactly one pay button selected, and an id other than the two leaves both unchanged.
     * Every call in this class passes wxPayButton or alipayButton.
     */
    private void selectPayButton(AppCompatButton button) {
        switch (button.getId()) {
            case R.id.wx_pay_btn:
                wxPayButton.setSelected(true);
                alipayButton.setSelected(false);
                break;
            case R.id.alipay_btn:
                alipayButton.setSelected(true);
                wxPayButton.setSelected(false);
                break;

        }
    }

    /**
     * Uses the same phone-type test as onClick, so a hidden phone row is never validated.
     */
    private void updatePhoneVisibility() {
        if (StudentAppComponent.getInstance().getPhoneType() == 1) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the pay type sent to confirmPay. For example, tapping alipay_ll selects alipayButton,
     * so this returns 2; otherwise it returns 1.
     */
    private int getPayType() {
        if (alipayButton != null && alipayButton.isSelected()) {
            return 2;
        }
        return 1;
    }
}
