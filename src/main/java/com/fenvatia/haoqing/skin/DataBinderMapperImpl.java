/*
 * Maps the skin module's six data binding layouts to their binding classes. The static block fills
 * two tables. One takes an R.layout id to a local number from 1 to 6; the other takes a root view
 * tag to the R.layout id. getDataBinder first turns the layout id into the local number. It then
 * checks the root view's tag against that layout's expected tag before building the matching
 * binding. getLayoutId works in the other direction, from tag to layout id. Adding a layout needs
 * a constant, a pair of puts and a switch case.
 */
package com.fenvatia.haoqing.skin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.skin.databinding.ActivityThemeSkinCenterBindingImpl;
import com.fenvatia.haoqing.skin.databinding.ActivityThemeSkinCenterMySkinBindingImpl;
import com.fenvatia.haoqing.skin.databinding.ActivityThemeSkinCenterPreviewBindingImpl;
import com.fenvatia.haoqing.skin.databinding.FragmentTabTypeOneBindingImpl;
import com.fenvatia.haoqing.skin.databinding.FragmentTabTypeTwoBindingImpl;
import com.fenvatia.haoqing.skin.databinding.FragmentThemeSkinCenterBaseBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Data binding mapper of the skin module: its layouts and their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore means a layout this mapper does not own.
   */
  public static final int LAYOUT_ACTIVITYTHEMESKINCENTER = 1;
  public static final int LAYOUT_ACTIVITYTHEMESKINCENTERMYSKIN = 2;
  public static final int LAYOUT_ACTIVITYTHEMESKINCENTERPREVIEW = 3;
  public static final int LAYOUT_FRAGMENTTABTYPEONE = 4;
  public static final int LAYOUT_FRAGMENTTABTYPETWO = 5;
  public static final int LAYOUT_FRAGMENTTHEMESKINCENTERBASE = 6;

  /**
   * The initial capacity of 6 matches the six layouts registered below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  /**
   * Maps the tag each layout's root view carries, "layout/<name>_0", to that layout's R.layout id.
   */
  public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>();

  static {
    // Each layout goes into both tables, so the tag lookup and the binder lookup always cover the
    // same six layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_skin_center, LAYOUT_ACTIVITYTHEMESKINCENTER);
    LAYOUT_TAGS.put("layout/activity_theme_skin_center_0", R.layout.activity_theme_skin_center);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_skin_center_my_skin, LAYOUT_ACTIVITYTHEMESKINCENTERMYSKIN);
    LAYOUT_TAGS.put("layout/activity_theme_skin_center_my_skin_0", R.layout.activity_theme_skin_center_my_skin);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_skin_center_preview, LAYOUT_ACTIVITYTHEMESKINCENTERPREVIEW);
    LAYOUT_TAGS.put("layout/activity_theme_skin_center_preview_0", R.layout.activity_theme_skin_center_preview);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_type_one, LAYOUT_FRAGMENTTABTYPEONE);
    LAYOUT_TAGS.put("layout/fragment_tab_type_one_0", R.layout.fragment_tab_type_one);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_type_two, LAYOUT_FRAGMENTTABTYPETWO);
    LAYOUT_TAGS.put("layout/fragment_tab_type_two_0", R.layout.fragment_tab_type_two);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_skin_center_base, LAYOUT_FRAGMENTTHEMESKINCENTERBASE);
    LAYOUT_TAGS.put("layout/fragment_theme_skin_center_base_0", R.layout.fragment_theme_skin_center_base);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other module's mapper is chained behind this one.
    return Collections.emptyList();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table. It reads as 0 and gets null below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    // The root's tag names the layout variant the view was inflated from. Without it the binding
    // cannot be checked, so an untagged view is an error, not a null result.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case LAYOUT_ACTIVITYTHEMESKINCENTER:
        // Only the exact tag for this layout is accepted. A view inflated from some other layout,
        // but passed with this layout id, throws IllegalArgumentException with the tag it carried.
        if ("layout/activity_theme_skin_center_0".equals(tag)) {
          return new ActivityThemeSkinCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_skin_center is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYTHEMESKINCENTERMYSKIN:
        if ("layout/activity_theme_skin_center_my_skin_0".equals(tag)) {
          return new ActivityThemeSkinCenterMySkinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_skin_center_my_skin is invalid. Received: " + tag);
      case LAYOUT_ACTIVITYTHEMESKINCENTERPREVIEW:
        if ("layout/activity_theme_skin_center_preview_0".equals(tag)) {
          return new ActivityThemeSkinCenterPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_theme_skin_center_preview is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTABTYPEONE:
        if ("layout/fragment_tab_type_one_0".equals(tag)) {
          return new FragmentTabTypeOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_type_one is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTABTYPETWO:
        if ("layout/fragment_tab_type_two_0".equals(tag)) {
          return new FragmentTabTypeTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_type_two is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTHEMESKINCENTERBASE:
        if ("layout/fragment_theme_skin_center_base_0".equals(tag)) {
          return new FragmentThemeSkinCenterBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_skin_center_base is invalid. Received: " + tag);
      // A local number that is in the table but has no case here returns null.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper builds no binding from several root views; it returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "not found" value that getDataBinder treats as
    // foreign.
    Integer id = tag == null ? null : LAYOUT_TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all (0) and viewModel (5) have names here. Every other BR id, such as click (1), gives
    // null.
    switch (localId) {
      case BR._all:
        return "_all";
      case BR.viewModel:
        return "viewModel";
      default:
        return null;
    }
  }
}
