package com.fenvatia.scale.app.student.common;

/**
 * Events of the student page's questionnaire, posted on the EventBus by its web page's JavaScript
 * bridge (written from their caller MJavaScriptInterface).
 */
public final class SurveyEvents {

    private SurveyEvents() {
    }

    /** The questionnaire's state as the page reports it. */
    public static class SurveyStatusEvent {
        private final int status;

        public SurveyStatusEvent(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /** The questionnaire was submitted, successfully or not, with the page's message if any. */
    public static class SurveySubmitEvent {
        private final boolean success;
        private final String message;

        public SurveySubmitEvent(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
