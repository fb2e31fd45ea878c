/*
 * A closed set of pay-page states: the private constructor lets only the nested classes extend it.
 * LoadingState is also what the presenter emits after a method change, a handed-off payment and
 * "continue paying", so for render it marks no change.
 */
package com.fenvatia.scale.app.student.ui.activity.order.payorder;

/**
 * What the pay page shows (written from its callers): nothing new while a request runs
 * (LoadingState), the order (OrderInfoState), a message, the paid order, or leaving the page.
 */
public abstract class PayOrderState {

    private PayOrderState() {
    }

    public static final class LoadingState extends PayOrderState {
    }

    public static final class OrderInfoState extends PayOrderState {
        /**
         * Already formatted by OrderInfo.money; the other three are the SingleSave's own strings.
         */
        private final String totalMoney;
        private final String orderNumber;
        private final String courseName;
        private final String startCourseDate;

        public OrderInfoState(String totalMoney, String orderNumber, String courseName, String startCourseDate) {
            this.totalMoney = totalMoney;
            this.orderNumber = orderNumber;
            this.courseName = courseName;
            this.startCourseDate = startCourseDate;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getStartCourseDate() {
            return startCourseDate;
        }
    }

    public static final class ToastState extends PayOrderState {
        /**
         * The server's error text, or the server_error_tips2 string when the error has none.
         */
        private final String message;

        public ToastState(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class PaySuccessState extends PayOrderState {
    }

    public static final class ExitState extends PayOrderState {
    }
}
