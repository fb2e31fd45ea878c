package msa;

import android.content.Context;

import identifier.IdentifierManager;

/**
 * Stand-in for the MSA (mobile security alliance) OAID SDK that InitOnceOaidProvider starts and
 * asks: the SDK is absent here, so init keeps the context and the device reports no support, as
 * the identifier stand-in does.
 */
public final class MsaHelper {
    private static Context context;

    private MsaHelper() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static boolean isSupported() {
        return context != null && IdentifierManager.getInstance(context).isSupported();
    }

    public static String getOaid(Context appContext) {
        return IdentifierManager.getInstance(appContext).getOaid();
    }
}
