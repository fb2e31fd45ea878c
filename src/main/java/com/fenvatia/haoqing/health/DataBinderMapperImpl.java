/*
 * Turns layout resource ids of this health module into their generated binding objects, and lists
 * the mappers of every module it depends on. A lookup takes the R.layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 5. It then checks the root view's tag
 * against the matching "layout/<name>_0" string and builds that layout's BindingImpl.
 * InnerLayoutIdLookup runs the other way, from tag string back to R.layout id, and InnerBrLookup
 * turns binding ids into names. All tables are filled once in static initializers and only read
 * afterwards.
 */
package com.fenvatia.haoqing.health;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 43 equals the number of mappers added below; a new dependency needs both an
    // add line and, ideally, a bumped capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(43);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.course.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.cydetor.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.device.export.DataBinderMapperImpl());
    // The image tool mapper adds no layouts itself but is listed like any other module.
    result.add(new com.fenvatia.haoqing.fun.imagetool.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.health.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.imageselector.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.medal.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.messagepush.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.online.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.pet.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.running.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.skin.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.oblanor.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.statistics.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.ucrop.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.velrono.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.widgets.export.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local constants start at 1 because getDataBinder treats 0, the value SparseIntArray.get gives
   * for a missing key, as "not a layout of this module".
   */
  public static final int LAYOUT_ACTIVITYANYINGREDIENTSPHOTORECOGNITION = 1;

  public static final int LAYOUT_ACTIVITYGENERATEDISHDETAIL = 2;

  public static final int LAYOUT_DIALOGANYINGREDIENTSADDRECORD = 3;

  public static final int LAYOUT_DIALOGANYINGREDIENTSEDITINGREDIENTS = 4;

  public static final int LAYOUT_DIALOGANYINGREDIENTSGENERATEDISH = 5;

  /**
   * Capacity 5 matches the five entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // R here resolves to com.fenvatia.haoqing.health.R, so the keys are this module's layout
    // resource ids, the same ones InnerLayoutIdLookup stores as values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_any_ingredients_photo_recognition, LAYOUT_ACTIVITYANYINGREDIENTSPHOTORECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_dish_detail, LAYOUT_ACTIVITYGENERATEDISHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_any_ingredients_add_record, LAYOUT_DIALOGANYINGREDIENTSADDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_any_ingredients_edit_ingredients, LAYOUT_DIALOGANYINGREDIENTSEDITINGREDIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_any_ingredients_generate_dish, LAYOUT_DIALOGANYINGREDIENTSGENERATEDISH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.activity_generate_dish_detail gives 2, while a layout id from another
    // module gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view carries no tag is an error, not a miss, so it throws rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag for its layout. Any other tag throws
      // IllegalArgumentException carrying the received value. For example, with local id 2 the tag
      // must equal "layout/activity_generate_dish_detail_0", and then an
      // ActivityGenerateDishDetailBindingImpl is built on the view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANYINGREDIENTSPHOTORECOGNITION: {
          if ("layout/activity_any_ingredients_photo_recognition_0".equals(tag)) {
            return new com.fenvatia.haoqing.health.databinding.ActivityAnyIngredientsPhotoRecognitionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_any_ingredients_photo_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEDISHDETAIL: {
          if ("layout/activity_generate_dish_detail_0".equals(tag)) {
            return new com.fenvatia.haoqing.health.databinding.ActivityGenerateDishDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_dish_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANYINGREDIENTSADDRECORD: {
          if ("layout/dialog_any_ingredients_add_record_0".equals(tag)) {
            return new com.fenvatia.haoqing.health.databinding.DialogAnyIngredientsAddRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_any_ingredients_add_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANYINGREDIENTSEDITINGREDIENTS: {
          if ("layout/dialog_any_ingredients_edit_ingredients_0".equals(tag)) {
            return new com.fenvatia.haoqing.health.databinding.DialogAnyIngredientsEditIngredientsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_any_ingredients_edit_ingredients is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANYINGREDIENTSGENERATEDISH: {
          if ("layout/dialog_any_ingredients_generate_dish_0".equals(tag)) {
            return new com.fenvatia.haoqing.health.databinding.DialogAnyIngredientsGenerateDishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_any_ingredients_generate_dish is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case inside
    // the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below, so null or an empty array gives null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // In this overload a known layout only has its first view's tag checked: a null tag throws,
    // and any non-null tag still ends in return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The inverse of the tag checks in getDataBinder. For example,
    // "layout/dialog_any_ingredients_add_record_0" gives
    // R.layout.dialog_any_ingredients_add_record, and an unknown tag gives 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding ids 0 to 2 mapped to their names; the capacity of 3 matches the three puts.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must stay identical to the tag strings compared in getDataBinder. A new layout
     * needs an entry here, a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry and a switch case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_any_ingredients_photo_recognition_0", com.fenvatia.haoqing.health.R.layout.activity_any_ingredients_photo_recognition);
      sKeys.put("layout/activity_generate_dish_detail_0", com.fenvatia.haoqing.health.R.layout.activity_generate_dish_detail);
      sKeys.put("layout/dialog_any_ingredients_add_record_0", com.fenvatia.haoqing.health.R.layout.dialog_any_ingredients_add_record);
      sKeys.put("layout/dialog_any_ingredients_edit_ingredients_0", com.fenvatia.haoqing.health.R.layout.dialog_any_ingredients_edit_ingredients);
      sKeys.put("layout/dialog_any_ingredients_generate_dish_0", com.fenvatia.haoqing.health.R.layout.dialog_any_ingredients_generate_dish);
    }
  }
}
