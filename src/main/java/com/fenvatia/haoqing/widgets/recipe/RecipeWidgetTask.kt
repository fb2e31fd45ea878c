/*
 * Reads the current user's stored recipe JSON and its stored time, plus the plus membership's days
 * left, and passes them to a single callback. User refreshes and scheduleRefresh share one
 * Runnable on the ActivityStack handler, which is removed before each post, so a burst of calls
 * ends in one update after the last delay. cancel drops both the callback and any pending post.
 */
package com.fenvatia.haoqing.widgets.recipe

import android.content.Context
import app.di4.PlusMemberService
import app.di4.getRepository
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import app.widget.refresh.UserRefreshListener
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication

/**
 * Recipe widget task: reads the recipe in use that the home page stored (with the day it was
 * stored) and the plus membership's days left, and hands them to the callback after a debounce.
 */
class RecipeWidgetTask : UserRefreshListener {

    private var callback: ((context: Context, recipeBean: HomeUsingRecipeBean?, recipeDate: Long, fellowEndTime: Long) -> Unit)? = null

    private val refreshTask = Runnable { dispatchUpdate(BaseApplication.mContext) }

    override fun notifyUser(userBase: UserBase) {
        scheduleRefresh(2000)
    }

    fun dispatchUpdate(context: Context) {
        val uid = UserInfoUtil.getInstance().storedUId
        val store = ServiceRegistry.getInstance().getRecipe()
        val json = store.getStringValue(uid)
        // Missing or empty JSON gives a null recipe without parsing.
        val recipe = if (json.isNullOrEmpty()) null else FDJsonUtil.fromJson(json, HomeUsingRecipeBean::class.java)
        // With no callback set, the reads still run but nothing is delivered.
        callback?.invoke(context, recipe, store.getLongValueAt(uid), PlusMemberService.getRepository().getMemberDaysLeft().toLong())
    }

    fun setCallback(action: (context: Context, recipeBean: HomeUsingRecipeBean?, recipeDate: Long, fellowEndTime: Long) -> Unit) {
        callback = action
    }

    fun scheduleRefresh(delayMillis: Long) {
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
        ActivityStack.getInstance().handler.postDelayed(refreshTask, delayMillis)
    }

    fun cancel() {
        callback = null
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
    }
}
