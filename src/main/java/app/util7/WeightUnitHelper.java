/*
 * Resolves the user's weight unit from UserInfoUtil, falling back to UNIT_JING when the context is
 * null or the lookup throws. It then turns the unit into a display string through ResourceUtils,
 * using the unit's getName value.
 */
package app.util7;

import android.content.Context;

import app.logging.FileLogger;
import com.fenvatia.utils.common.EnumWeightUnit;

public class WeightUnitHelper {

    public static EnumWeightUnit getWeightUnit(final Context context) {
        if (context == null) {
            return EnumWeightUnit.UNIT_JING;
        }

        try {
            return UserInfoUtil.getInstance().getWeightUnit();
        } catch (Exception e) {
            FileLogger.logError(e.toString());
            return EnumWeightUnit.UNIT_JING;
        }
    }

    public static String getWeightUnitName(final Context context) {
        final EnumWeightUnit enumWeightUnit = getWeightUnit(context);
        return ResourceUtils.getString(enumWeightUnit.getName());
    }
}
