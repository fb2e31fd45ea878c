package com.fenvatia.haoqing.health.recipe.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.health.recipe.detail.RecommendRecipeDetailActivity;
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

/** Job 35, recipes: a list opened to jump to the recipe in use opens that recipe's detail once it is known; an AI recipe in use stays behind the membership for a non-member; a recommended recipe picked in the list opens its detail, with its five meal tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecipeListActivityTest {

    @Test
    public void aListOpenedForTheRecipeInUseOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecipeListActivity list = openListForTheRecipeInUse(9303);
        RecipeListFragment fragment = (RecipeListFragment) list.getSupportFragmentManager().findFragmentById(R.id.recipe_list_container);

        // What RecipeListPresenter hands over from the in-use recipe answer: a recommended recipe.
        fragment.onActiveRecipe(new Gson().fromJson(
                "{\"currDayNum\":2,\"totalDays\":7,\"recipe\":{\"id\":41,\"name\":\"Light week\",\"type\":2}}", ActiveRecipeBean.class));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(UsingRecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(41, detail.getIntExtra("recipe_id", 0));
        assertEquals("Light week", detail.getStringExtra("recipe_name"));
    }

    @Test
    public void anAiRecipeInUseGivesANonMemberTheMemberOfferInsteadOfItsDetail() throws Exception {
        RecipeListActivity list = openListForTheRecipeInUse(9313);
        RecipeListFragment fragment = (RecipeListFragment) list.getSupportFragmentManager().findFragmentById(R.id.recipe_list_container);
        fragment.onActiveRecipe(new Gson().fromJson(
                "{\"currDayNum\":1,\"totalDays\":7,\"recipe\":{\"id\":52,\"name\":\"My AI week\",\"type\":4}}", ActiveRecipeBean.class));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(list.getSupportFragmentManager().findFragmentByTag("renewalDialog"));
    }

    private static RecipeListActivity openListForTheRecipeInUse(int userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, userId, "Li");
        ARouter.getInstance().build("/healthmodule/activity/recipelist")
                .withString("recipe_enter_mode", "首页").withBoolean("key_recipe_need_jump_inuse", true).navigation(app);
        RecipeListActivity list = Robolectric.buildActivity(RecipeListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        return list;
    }

    @Test
    public void aRecommendedRecipePickedInTheListOpensItsDetailWithFiveMealTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecipeListActivity list = openListForTheRecipeInUse(9323);
        RecipeListFragment fragment = (RecipeListFragment) list.getSupportFragmentManager().findFragmentById(R.id.recipe_list_container);
        fragment.onRecipeSelected(new Gson().fromJson("{\"id\":43,\"name\":\"Green week\",\"type\":2}", RecipeBean.class));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendRecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
        RecommendRecipeDetailActivity screen = Robolectric.buildActivity(RecommendRecipeDetailActivity.class, detail).setup().get();
        String[] tabs = app.getResources().getStringArray(R.array.recipe_recommend_tab);
        assertEquals(tabs[4], ((TextView) screen.findViewById(R.id.tv_five)).getText().toString());
    }
}
