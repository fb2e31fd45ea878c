// Stand-in for the Aliyun MNS Android SDK (com.alibaba.sdk.android.mns): the Date header's form.
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {
    private DateUtil() {
    }

    /** Now in the HTTP date form (RFC 1123, GMT), e.g. "Thu, 17 Mar 2016 08:00:00 GMT". */
    public static String formatCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }
}
