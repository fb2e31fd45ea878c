/*
 * Defines a theme resource source that resolves attribute ids into ints, resource ids, color
 * lists, drawables or plain values. It also loads a theme from Resources and a path, and can be
 * reset.
 */
package theme.resource;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public interface ThemeResources {
    public boolean isSupported();
    public int getAttrInt(int attr);
    public int getResourceId(int attr);
    public ColorStateList getColorStateList(int attr);
    public Drawable getDrawable(int attr);
    public Object getValue(int attr);
    public void applyTheme(Resources res, String path);
    public void reset();
}
