// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata): plays a phone that has Samsung
// Health (its package installed) and a user who grants what the app asks; the platform's data lives in memory.
package com.samsung.android.sdk.healthdata;

/** The coming result of a data or permission request. */
public interface HealthResultHolder<T extends HealthResultHolder.BaseResult> {

    interface ResultListener<T extends BaseResult> {
        void onResult(T result);
    }

    void setResultListener(ResultListener<T> listener);

    class BaseResult {
        public static final int STATUS_SUCCESSFUL = 1;

        private final int status;
        private final int count;

        public BaseResult(int status, int count) {
            this.status = status;
            this.count = count;
        }

        public int getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }
    }
}
