package com.fenvatia.scale.app.student.common;

/**
 * Events of the student module's web page and course order, posted on the EventBus (written from
 * their callers: CustomWebActivity, MJavaScriptInterface and StudentOrderDetailActivity).
 */
public final class CommonEvents {

    private CommonEvents() {
    }

    /** A saved course order was cancelled: the course page reloads. */
    public static class CancelOrderEvent {
    }

    /** A course was bought: the course page closes. */
    public static class CoursePurchaseSuccessEvent {
    }

    /** The page's course list was submitted (JavaScript onSubmitCourseList): the course page closes. */
    public static class CustomWebDestroyEvent {
    }

    /** The user came back from paying an order: the course page reloads. */
    public static class PayOrderBackEvent {
    }

    /** The course page closed after its course list was submitted. */
    public static class SubmitCourseListEvent {
    }

    /**
     * WeChat's answer to a subscribe-message request: whether the request went through, whether
     * the user confirmed, the template and the user's open id, or the error to show.
     */
    public static class WXSubscribeMessageEvent {
        private final boolean success;
        private final boolean confirmed;
        private final String templateId;
        private final String openId;
        private final String errorMessage;

        public WXSubscribeMessageEvent(boolean success, boolean confirmed, String templateId, String openId,
                                       String errorMessage) {
            this.success = success;
            this.confirmed = confirmed;
            this.templateId = templateId;
            this.openId = openId;
            this.errorMessage = errorMessage;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean isConfirmed() {
            return confirmed;
        }

        public String getTemplateId() {
            return templateId;
        }

        public String getOpenId() {
            return openId;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
