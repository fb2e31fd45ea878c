/*
 * String keys for fascia course, record and device values and for a guide flag, plus two int
 * modes. Senders and readers must use these exact constants for a lookup to match.
 */
package app.elrovel;

import androidx.annotation.NonNull;

public final class FasciaKeys {

    @NonNull
    public static final String EXTRA_COURSE_FROM_TYPE = "FASCIA_COURSE_FROM_TYPE";

    @NonNull
    public static final String EXTRA_FASCIA_NAME = "FASCIA_NAME";

    @NonNull
    public static final String EXTRA_RECORD_BEAN = "FASCIA_RECORD_BEAN";

    @NonNull
    public static final String EXTRA_RECORD_COURSE_NO = "FASCIA_RECORD_COURSE_NO";

    @NonNull
    public static final String EXTRA_RECORD_FROM = "FASCIA_RECORD_FROM";

    @NonNull
    public static final String EXTRA_RECORD_ID = "FASCIA_RECORD_ID";

    @NonNull
    public static final String KEY_DEVICE_BIND_ID = "key_device_bind_id";

    @NonNull
    public static final String KEY_DEVICE_MAC = "key_device_mac";

    @NonNull
    public static final String KEY_DEVICE_NAME = "key_device_name";

    @NonNull
    public static final String KEY_SHOW_GUIDE = "key_show_guide";
    /**
     * MODE_NONE is 0 and MODE_SELECTED is 1, so an int left at its default of 0 reads as no mode.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SELECTED = 1;
}
