/*
 * Resolves a drawable resource id to a Drawable for the given context through AppCompat's shared
 * drawable manager instance.
 */
package app.date;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatDrawableManager;

public class DrawableUtil {

    public static Drawable getDrawable2(Context context, @DrawableRes int id){
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }
}
