/*
 * Lists the states the confirm-order page can be rendered in, as one closed family of immutable
 * types. The presenter sends one state object per change, and the view's render tells them apart
 * by type. Only the nested classes can extend ConfirmOrderState, because its constructor is
 * private. Some states carry ready-to-show texts and colours; the others carry nothing but their
 * type.
 */
package com.fenvatia.scale.app.student.ui.activity.order.confirmorder;

/**
 * What the confirm-order page shows (written from its callers): the course and the order
 * (OrderDetailState), the coupon, points and price to pay (CouponIntegralState), whether the commit
 * button works, an error, a request running, and leaving the page.
 */
public abstract class ConfirmOrderState {

    /**
     * Private, so no class outside this file can add a new kind of state that render would not
     * expect.
     */
    private ConfirmOrderState() {
    }

    public static final class OrderDetailState extends ConfirmOrderState {
        /**
         * True when the server already has a saved order for this course; the presenter then shows
         * that order's phone and the pay text on the button.
         */
        private final boolean hasOrder;
        /**
         * Either the saved order's phone or the account's own phone number, filled in for the
         * user.
         */
        private final String phone;
        private final String title;
        private final String commitText;
        private final String imageUrl;
        private final String orderName;
        private final String orderDate;
        /**
         * Already formatted by OrderInfo.money from the goods price, or from the order's actual
         * price when the goods info is missing.
         */
        private final String orderPrice;

        public OrderDetailState(boolean hasOrder, String phone, String title, String commitText, String imageUrl,
                                String orderName, String orderDate, String orderPrice) {
            this.hasOrder = hasOrder;
            this.phone = phone;
            this.title = title;
            this.commitText = commitText;
            this.imageUrl = imageUrl;
            this.orderName = orderName;
            this.orderDate = orderDate;
            this.orderPrice = orderPrice;
        }

        public boolean hasOrder() {
            return hasOrder;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitle() {
            return title;
        }

        public String getCommitText() {
            return commitText;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getOrderName() {
            return orderName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderPrice() {
            return orderPrice;
        }
    }

    public static final class CouponIntegralState extends ConfirmOrderState {
        /**
         * Either the coupon amount with a leading "-" or the no-coupon text, with couponMoneyColor
         * set to match.
         */
        private final String couponMoney;
        private final int couponMoneyColor;
        private final String integralTitle;
        /**
         * Either the points' money with a leading "-" when points are used, or the number of
         * available points shown as plain digits.
         */
        private final String integralMoney;
        private final int integralMoneyColor;
        /**
         * The amount left to pay, formatted by OrderInfo.money; for a new order it never goes
         * below zero.
         */
        private final String actualMoney;
        /**
         * False for a saved order, whose coupon and points can no longer change.
         */
        private final boolean couponEnabled;
        /**
         * False for a saved order and whenever no points are available.
         */
        private final boolean integralEnabled;

        public CouponIntegralState(String couponMoney, int couponMoneyColor, String integralTitle, String integralMoney,
                                   int integralMoneyColor, String actualMoney, boolean couponEnabled,
                                   boolean integralEnabled) {
            this.couponMoney = couponMoney;
            this.couponMoneyColor = couponMoneyColor;
            this.integralTitle = integralTitle;
            this.integralMoney = integralMoney;
            this.integralMoneyColor = integralMoneyColor;
            this.actualMoney = actualMoney;
            this.couponEnabled = couponEnabled;
            this.integralEnabled = integralEnabled;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public int getCouponMoneyColor() {
            return couponMoneyColor;
        }

        public String getIntegralTitle() {
            return integralTitle;
        }

        public String getIntegralMoney() {
            return integralMoney;
        }

        public int getIntegralMoneyColor() {
            return integralMoneyColor;
        }

        public String getActualMoney() {
            return actualMoney;
        }

        public boolean isCouponEnabled() {
            return couponEnabled;
        }

        public boolean isIntegralEnabled() {
            return integralEnabled;
        }
    }

    public static final class CommitEnabledState extends ConfirmOrderState {
        /**
         * True only while the protocol is ticked and the phone text has at least 11 characters.
         */
        private final boolean enabled;

        public CommitEnabledState(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class ErrorState extends ConfirmOrderState {
        /**
         * The server's message when it sent one, else the app's generic server error text.
         */
        private final String message;

        public ErrorState(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Sent first by commit and cancel, before their request's answer.
     */
    public static final class ProcessingState extends ConfirmOrderState {
    }

    public static final class ResetState extends ConfirmOrderState {
    }

    /**
     * Sent after the pay page opens and when the user comes back to confirm, ending any processing
     * display.
     */
    public static final class IdleState extends ConfirmOrderState {
    }

    /**
     * Sent when cancel is asked for with no saved order, so the page leaves without a request.
     */
    public static final class ExitState extends ConfirmOrderState {
    }

    /**
     * Sent after the server accepts the cancellation and the shared coupon and points are cleared.
     */
    public static final class SuccessState extends ConfirmOrderState {
    }
}
