package com.fenvatia.haoqing.health.recipe.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean;
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity;
import com.fenvatia.scale.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job 35, recipes: a list opened to jump to the recipe in use opens that recipe's detail once it is known. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecipeListActivityTest {

    @Test
    public void aListOpenedForTheRecipeInUseOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9303, "Li");
        ARouter.getInstance().build("/healthmodule/activity/recipelist")
                .withString("recipe_enter_mode", "首页").withBoolean("key_recipe_need_jump_inuse", true).navigation(app);
        Intent route = shadowOf(app).getNextStartedActivity();
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class, route).setup().get();
        ShadowLooper.idleMainLooper();
        RecipeListFragment fragment = (RecipeListFragment) list.getSupportFragmentManager().findFragmentById(R.id.recipe_list_container);
        shadowOf(app).clearNextStartedActivities();

        // What RecipeListPresenter hands over from the in-use recipe answer: a recommended recipe.
        fragment.onActiveRecipe(new Gson().fromJson(
                "{\"currDayNum\":2,\"totalDays\":7,\"recipe\":{\"id\":41,\"name\":\"Light week\",\"type\":2}}", ActiveRecipeBean.class));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(UsingRecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(41, detail.getIntExtra("recipe_id", 0));
        assertEquals("Light week", detail.getStringExtra("recipe_name"));
    }
}
