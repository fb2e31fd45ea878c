/*
 * Records, for each view, which skin attributes point to resources, and reapplies them through
 * colorutil.SkinManager, which the plain SkinManager name refers to in this file.
 * collectAttributes runs once per inflated view: it parses resource ids from the raw attribute
 * values, applies them at once and stores them. refresh reapplies every stored view after a skin
 * change. Views are keys of a weak map, so collected views drop out without explicit removal.
 */
package skin;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import colorutil.SkinAttrUtils;
import colorutil.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 解析并缓存view中的皮肤属性
 */
public class SkinViewAttributes {

    public static final String BACKGROUND = "background";
    public static final String SRC = "src";
    public static final String TEXT_COLOR = "textColor";
    public static final String DRAWABLE_LEFT = "drawableLeft";
    public static final String DRAWABLE_TOP = "drawableTop";
    public static final String DRAWABLE_RIGHT = "drawableRight";
    public static final String DRAWABLE_BOTTOM = "drawableBottom";
    public static final String PROGRESS_DRAWABLE = "progressDrawable";
    public static final String SRC_COMPAT = "srcCompat";
    public static final String THUMB = "thumb";
    public static final String TRACK = "track";
    /**
     * These are the names collectAttributes records; any other attribute is ignored, and
     * applyViewAttributes handles exactly these eleven.
     */
    public static final List<String> ATTRIBUTE_NAMES = new ArrayList<>();

    static {
        ATTRIBUTE_NAMES.add(BACKGROUND);
        ATTRIBUTE_NAMES.add(SRC);
        ATTRIBUTE_NAMES.add(TEXT_COLOR);
        ATTRIBUTE_NAMES.add(DRAWABLE_LEFT);
        ATTRIBUTE_NAMES.add(DRAWABLE_TOP);
        ATTRIBUTE_NAMES.add(DRAWABLE_RIGHT);
        ATTRIBUTE_NAMES.add(DRAWABLE_BOTTOM);
        ATTRIBUTE_NAMES.add(PROGRESS_DRAWABLE);
        ATTRIBUTE_NAMES.add(SRC_COMPAT);
        ATTRIBUTE_NAMES.add(THUMB);
        ATTRIBUTE_NAMES.add(TRACK);
    }

    /**
     * Each value maps an attribute name to a resource id, and entries vanish once their view is
     * collected.
     */
    public WeakHashMap<View, HashMap<String, Integer>> viewAttributes = new WeakHashMap<>();

    //刷新换肤
    public void refresh() {
        // Only views collected earlier are touched, so a view inflated without this factory is
        // never refreshed.
        for (Map.Entry<View, HashMap<String, Integer>> entry : viewAttributes.entrySet()) {
            View view = entry.getKey();
            HashMap<String, Integer> attrs = entry.getValue();
            applyViewAttributes(view, attrs);
        }
    }

    //换肤相关属性
    public void applyViewAttributes(View view, HashMap<String, Integer> attrs) {

        //实现自定义皮肤View接口
        applyCustomSkin(view);

        // Compound drawables are gathered across entries because a single TextView call sets all
        // four sides.
        Drawable left = null, top = null, right = null, bottom = null;
        for (Map.Entry<String, Integer> entry : attrs.entrySet()) {
            switch (entry.getKey()) {
                case BACKGROUND:
                    // getResource yields an Integer for a colour, which is applied as a background
                    // colour; anything else is treated as a Drawable.
                    Object resface = SkinManager.getInstance().getResource(entry.getValue());
                    if (resface instanceof Integer) {
                        view.setBackgroundColor((Integer) resface);
                    } else {
                        ViewCompat.setBackground(view, (Drawable) resface);
                    }
                    break;
                case SRC:
                    Object background = SkinManager.getInstance().getResource(entry.getValue());
                    // For src, a colour is wrapped in a ColorDrawable, and views that are not
                    // ImageViews are left unchanged.
                    if (background instanceof Integer) {
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new ColorDrawable((Integer) background));
                        }
                    } else {
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable((Drawable) background);
                        }
                    }
                    break;
                case TEXT_COLOR:
                    // Text colour is read as a ColorStateList rather than a single colour.
                    if (view instanceof TextView) {
                        ((TextView) view).setTextColor(SkinManager.getInstance().getColorStateList(entry.getValue()));
                    }
                    break;
                case DRAWABLE_LEFT:
                    left = SkinManager.getInstance().getDrawable(entry.getValue());
                    break;
                case DRAWABLE_TOP:
                    top = SkinManager.getInstance().getDrawable(entry.getValue());
                    break;
                case DRAWABLE_RIGHT:
                    right = SkinManager.getInstance().getDrawable(entry.getValue());
                    break;
                case DRAWABLE_BOTTOM:
                    bottom = SkinManager.getInstance().getDrawable(entry.getValue());
                    break;
                case SRC_COMPAT:
                    if (view instanceof AppCompatImageView) {
                        ((AppCompatImageView) view).setImageDrawable(SkinManager.getInstance().getDrawable(entry.getValue()));
                    }
                    break;
                case PROGRESS_DRAWABLE:
                    if (view instanceof ProgressBar) {
                        ((ProgressBar) view).setProgressDrawable(SkinManager.getInstance().getDrawable(entry.getValue()));
                    }
                    break;
                case THUMB:
                    if (view instanceof Switch) {
                        ((Switch) view).setThumbDrawable(SkinManager.getInstance().getDrawable(entry.getValue()));
                    }
                    break;
                case TRACK:
                    if (view instanceof Switch) {
                        ((Switch) view).setTrackDrawable(SkinManager.getInstance().getDrawable(entry.getValue()));
                    }
                    break;
                default:
                    break;

            }

            // This runs inside the loop, so the compound drawables are set after each entry using
            // the sides gathered so far. The last call holds every side found, and sides absent
            // from attrs are passed as null.
            if ((left != null || right != null || top != null || bottom != null)
                    && view instanceof TextView) {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            }

        }
    }

    /**
     * This is called at the start of every apply, so a Skinnable view is reskinned even when it
     * has no stored attributes.
     */
    public final void applyCustomSkin(View view) {
        if (view instanceof Skinnable) {
            ((Skinnable) view).applySkin2();
        }
    }

    public void collectAttributes(View view, AttributeSet attrs) {
        HashMap<String, Integer> attributes = new HashMap<>();

        // Literal colours starting with # are skipped. Values starting with ? are resolved from a
        // theme attribute id, and other references drop their first character and must parse as an
        // int, so "@2131034112" gives 2131034112.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attributeName = attrs.getAttributeName(i);
            if (ATTRIBUTE_NAMES.contains(attributeName)) {
                String attributeValue = attrs.getAttributeValue(i);
                if (attributeValue.startsWith("#")) {
                    continue;
                } else {
                    int id;
                    if (attributeValue.startsWith("?")) {
                        int attr = Integer.parseInt(attributeValue.substring(1));
                        id = SkinAttrUtils.resolveResourceIds(view.getContext(), new int[]{attr})[0];
                    } else {
                        id = Integer.parseInt(attributeValue.substring(1));
                    }
                    // Zero means no resource, so such attributes are not stored.
                    if (id != 0) {
                        attributes.put(attributeName, id);
                    }
                }
            }
        }

        /**
         * 缓存全部属性
         */
        if (!attributes.isEmpty() || view instanceof Skinnable) {
            // Views with no skin attributes are stored only if they are Skinnable, so they still
            // get applySkin2 on refresh. The values are applied once right away, before storing.
            applyViewAttributes(view, attributes);
            viewAttributes.put(view, attributes);
        }
    }
}
