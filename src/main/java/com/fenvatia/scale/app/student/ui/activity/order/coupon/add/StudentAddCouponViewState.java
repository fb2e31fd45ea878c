package com.fenvatia.scale.app.student.ui.activity.order.coupon.add;

/**
 * What the add-coupon page shows (written from its callers): a code being checked, the server's
 * refusal with its message, or the added coupon with its success message.
 */
public final class StudentAddCouponViewState {
    private final boolean verifying;
    private final String errorMessage;
    private final String successMessage;

    private StudentAddCouponViewState(boolean verifying, String errorMessage, String successMessage) {
        this.verifying = verifying;
        this.errorMessage = errorMessage;
        this.successMessage = successMessage;
    }

    public static StudentAddCouponViewState verifying() {
        return new StudentAddCouponViewState(true, null, null);
    }

    public static StudentAddCouponViewState error(String errorMessage) {
        return new StudentAddCouponViewState(false, errorMessage, null);
    }

    public static StudentAddCouponViewState success(String successMessage) {
        return new StudentAddCouponViewState(false, null, successMessage);
    }

    public boolean isVerifying() {
        return verifying;
    }

    public boolean isError() {
        return errorMessage != null;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
