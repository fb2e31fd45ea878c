package report;

import androidx.annotation.NonNull;

/** Opens an in-app scheme or web link (UrlOpenerImpl routes it through SchemeRouter). */
public interface ReportSink {
    /** Receiver of the locator's resolve(). */
    @NonNull
    ReportSinkHolder DEFAULT = ReportSinkHolder.INSTANCE;

    final class ReportSinkHolder {
        public static final ReportSinkHolder INSTANCE = new ReportSinkHolder();

        private ReportSinkHolder() {
        }
    }

    void reportEvent(@NonNull String url);
}
