package provider;

import android.content.Context;

/** One way of reading the device's OAID (the oaid package's providers); null when it has none. */
public interface OaidProvider {
    String getOaid(Context context);
}
