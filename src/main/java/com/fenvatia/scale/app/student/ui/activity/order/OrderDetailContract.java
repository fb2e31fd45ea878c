package com.fenvatia.scale.app.student.ui.activity.order;

/**
 * The course order page's view and presenter (written from their callers,
 * StudentOrderDetailActivity and OrderDetailPresenter).
 */
public interface OrderDetailContract {

    interface View2 {
        void setPresenter(Presenter presenter);

        void bindViews();

        void setCenterText(String text);

        void showInfo(OrderBean orderBean);

        void showMsg(String msg);

        /** The order is paid: tells the user and closes the page. */
        void showDialog();
    }

    interface Presenter {
        /** Saves the order of the page's course and shows it. */
        void start();

        /** Pays the saved order: payType 1 WeChat, 2 Alipay; phone is the contact number. */
        void confirmPay(int payType, String phone);
    }
}
