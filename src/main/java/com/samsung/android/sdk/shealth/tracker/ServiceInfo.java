/*
 * Describes one service entry from a ServiceInfoImpl record: id, type and availability are read
 * straight from it, while the display name and icon are looked up by resource name inside the
 * package named by PACKAGE_NAME. Each lookup fetches that package's Resources through the
 * PackageManager, turns the stored resource name into an id with getIdentifier and loads the
 * value. Results are cached in fields, so a failed lookup returns whatever the last successful
 * call stored.
 */
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * ServiceInfo представляет информацию о сервисе SHealth.
 * Имя и иконка загружаются из ресурсов приложения SHealth.
 */
final class ServiceInfo {
    private static final String TAG = "ServiceInfo";
    private static final String PACKAGE_NAME = "com.sec.android.app.shealth";

    /**
     * Starts empty, so getDisplayName returns an empty string if no lookup has ever succeeded.
     */
    private String mDisplayName = "";
    /**
     * Stays null until a getIcon call succeeds.
     */
    private Drawable mIcon;
    private Context mContext;
    private ServiceInfoImpl mServiceInfoImpl;

    /**
     * конструктор.
     */
    public ServiceInfo(Context context, ServiceInfoImpl serviceInfoImpl) {
        if (context == null) {
            throw new IllegalArgumentException("context is null.");
        }

        mContext = context;
        // serviceInfoImpl is stored as given; every getter reads from it.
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
            resources = packageManager.getResourcesForApplication(PACKAGE_NAME);
            if (resources == null) {
                throw new IllegalArgumentException("context is null.");
            }

            // getIdentifier returns 0 when no string resource has that name, and getString(0) then
            // throws Resources.NotFoundException, which is caught below and leaves mDisplayName
            // unchanged.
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
     * @return иконка службы или null.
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

            // An unknown drawable name gives id 0; getDrawable then throws
            // Resources.NotFoundException and mIcon keeps its earlier value, null on a first call.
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
     * @return ID службы.
     */
    public String getId() {
        return mServiceInfoImpl.serviceId;
    }

    /**
     * @return тип службы.
     */
    public Type getType() {
        return mServiceInfoImpl.type;
    }

    /**
     * @return true, если служба доступна.
     */
    public boolean isAvailable() {
        // Any positive availability counts as available; 0 or a negative value gives false.
        return mServiceInfoImpl.availability > 0;
    }

    /**
     * Тип службы: цель, трекер, программа или приложение.
     */
    public enum Type {
        GOAL,
        TRACKER,
        PROGRAM,
        APP
    }

}
