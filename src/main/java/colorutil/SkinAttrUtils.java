/*
 * Resolves theme attributes to the resource ids they reference, using the styled attributes of the
 * given context.
 */
package colorutil;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;

public class SkinAttrUtils {
    public static void applyTheme(Activity activity) {
    }

    public static int[] resolveResourceIds(Context context, int[] attrsResId) {
        int[] resourceIdsArr = new int[attrsResId.length];
        TypedArray typedArray = context.obtainStyledAttributes(attrsResId); //通过数组获取
        for (int i = 0; i < attrsResId.length; i++) {
            // Index i matches attrsResId[i]; an attribute that is unset or is not a resource
            // reference yields 0.
            resourceIdsArr[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return resourceIdsArr;
    }
}
