/*
 * Describes one tracker from a ServiceInfoImpl record, the same way ServiceInfo does but without a
 * type: id and availability come straight from the record, and the display name and icon are
 * resolved by resource name in the package named by PACKAGE_NAME. Each lookup goes from Context to
 * PackageManager to that package's Resources, then through getIdentifier to an id, then to the
 * value. Values are cached in fields, so a failed lookup returns the last successful result.
 */
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * TrackerInfo представляет информацию о трекере SHealth.
 * Имя и иконка загружаются из ресурсов приложения SHealth.
 */
public final class TrackerInfo {
    private static final String TAG = "TrackerInfo";
    private static final String PACKAGE_NAME = "com.sec.android.app.shealth";

    private ServiceInfoImpl mServiceInfoImpl;

    /**
     * Empty until a getDisplayName call succeeds, and returned as is when one fails.
     */
    private String mDisplayName = "";
    private Drawable mIcon;
    private Context mContext;

    /**
     * конструктор.
     */
    public TrackerInfo(Context context, ServiceInfoImpl serviceInfoImpl) {
        if (context == null) {
            throw new IllegalArgumentException("context is null.");
        }

        // The Context is kept to reach PackageManager on each lookup; nothing is loaded until a
        // getter runs.
        mContext = context;
        mServiceInfoImpl = serviceInfoImpl;
    }

    /**
     * Гет отображать имя службы.
     *
     * @return отображаемое имя
     */
    public String getDisplayName() {
        PackageManager packageManager = null;
        Context context = mContext;
        Resources resources;

        if (context != null) {
            packageManager = context.getPackageManager();
        }

        if (packageManager == null) {
            throw new IllegalArgumentException("context is null. - packageManager is null");
        }

        try {
            // Throws PackageManager.NameNotFoundException when no package with that name is
            // installed; it is caught below and the cached name is returned.
            resources = packageManager.getResourcesForApplication(PACKAGE_NAME);
            if (resources == null) {
                throw new IllegalArgumentException("context is null.");
            }

            mDisplayName = resources.getString(resources.getIdentifier(
                    mServiceInfoImpl.displayNameResourceName, "string", PACKAGE_NAME));
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "getIcon() - NameNotFoundException");
        } catch (Resources.NotFoundException e) {
            Log.d(TAG, "getIcon() - NotFoundException");
        }

        return mDisplayName;
    }

    /**
     * @return иконка трекера или null.
     */
    public Drawable getIcon() {
        PackageManager packageManager = null;
        Context context = mContext;
        Resources resources;

        if (context != null) {
            packageManager = context.getPackageManager();
        }

        if (packageManager == null) {
            throw new IllegalArgumentException("context is null. - packageManager is null");
        }

        try {
            resources = packageManager.getResourcesForApplication(PACKAGE_NAME);
            if (resources == null) {
                throw new IllegalArgumentException("context is null.");
            }

            // An unknown drawable name yields id 0, getDrawable then throws
            // Resources.NotFoundException, and mIcon keeps its old value, null if never set.
            mIcon = resources.getDrawable(resources.getIdentifier(
                    mServiceInfoImpl.iconResourceName, "drawable", PACKAGE_NAME));
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "getIcon() - NameNotFoundException -resources is null");
        } catch (Resources.NotFoundException e) {
            Log.d(TAG, "getIcon() - NotFoundException");
        }

        return mIcon;
    }

    /**
     * @return ID трекера.
     */
    public String getId() {
        return mServiceInfoImpl.serviceId;
    }

    /**
     * @return true, если трекер доступен.
     */
    public boolean isAvailable() {
        // Positive availability means available; for example 1 gives true and 0 gives false.
        return mServiceInfoImpl.availability > 0;
    }
}
