/*
 * Shows a substitute recipe's detail page in a WebView and lets the user start that recipe or
 * switch to it. The recipe and the optional recipe now in use arrive as Serializable intent extras
 * that start() sets. onCreate configures the WebView, loads the detail URL, wires the buttons and
 * tracks the view. The use button opens a confirm dialog whose confirm action asks
 * RecipeDetailPresenter to submit, and the presenter then calls back useOrChangeRecipe or
 * useOrChangeRecipeFailure. Links tapped inside the page never load in this WebView; they are
 * handed to the mall login or to the app navigator.
 */
package com.fenvatia.haoqing.health.recipe.home

import analytics2.SensorsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.ActivitySubstituteRecipesDetailBinding
import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.health.recipe.detail.RecipeDetailContract
import com.fenvatia.haoqing.health.recipe.detail.RecipeDetailPresenter
import com.fenvatia.haoqing.ui.activity.main.ActivityCommomJs
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import display.DensityUtil
import health.recipe.api.RecipeDialogs
import app.health4.RecipeHolders
import web.UrlHelper
import app.report.MallUserService
import org.greenrobot.eventbus.EventBus
import app.routing.WebViewNavigator
import app.date.CookieHelper
import app.date.StringUtil

class SubstituteRecipeDetailActivity :
    BaseMVPViewBindingActivity<RecipeDetailPresenter, ActivitySubstituteRecipesDetailBinding>(),
    RecipeDetailContract.View {
    /**
     * Read lazily from the intent. It is null when the extra is missing or is not a RecipeBean; in
     * that case no page loads, the buttons get no listeners and no view is tracked.
     */
    val recipeBean: RecipeBean? by lazy {
        intent?.getSerializableExtra(
            KEY_RECIPE_BEAN
        ) as? RecipeBean
    }

    /**
     * The user cookie is written before loading so that the page's first request can read it. URLs
     * that UrlHelper.canLoad rejects are dropped with no message.
     */
    private fun loadWebUrl(url: String) {
        if (UrlHelper.canLoad(this, url)) {
            injectUserInfo(url)
            JSHookAop.loadUrl(binding.webView, url)
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Exposes ActivityCommomJs to page scripts under the name SubstituteRecipeDetailActivity;
     * JavaScript must be enabled for the page to call it.
     */
    fun setupWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        val activityCommomJs = ActivityCommomJs(this, binding.webView)
        binding.webView.addJavascriptInterface(activityCommomJs, "SubstituteRecipeDetailActivity")
    }


    /**
     * Stores the current user, serialized as JSON, in a userInfo cookie for the page URL, along
     * with kgPrecision, the status bar height in dp, 0, and 50dp converted to px and back.
     */
    fun injectUserInfo(url: String) {
        val userJson = JSON.toJSONString(UserInfoUtil.getInstance().currentUser)
        CookieHelper.setCookie(
            this,
            url,
            "userInfo",
            userJson,
            UserInfoUtil.getInstance().kgPrecision,
            DensityUtil.px2dp(StatusBarUtils.getStatusBarHeight(application)),
            0,
            DensityUtil.px2dp(DensityUtil.dp2px(50f))
        )
    }


    /**
     * 初始化WebView相关配置
     */
    fun initWebView() {
        setupWebView()
        binding.webView.webViewClient = object : WebViewClient() {
            // Once a page with a non-empty URL finishes loading, the title bar shows that page's
            // title.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (StringUtil.hasValue(url)) {
                    binding.targetTitle.setTitleText(view.title)
                }
            }

            // Returning true keeps every clicked link out of this WebView. Links that isYouzanH5
            // matches go to the mall login flow, and all others go to WebViewNavigator.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (isYouzanH5(url)) {
                    MallUserService.getReport().login(
                        this@SubstituteRecipeDetailActivity, url, 0
                    )
                } else {
                    WebViewNavigator.openMainWithType(
                        this@SubstituteRecipeDetailActivity,
                        url, 0
                    )
                }
                return true
            }
        }
        // The detail page loads only after the client and the JS bridge are in place, so the first
        // load already runs through this client.
        loadRecipeDetail()
    }

    /**
     * A null URL gives false.
     */
    fun isYouzanH5(url: String?): Boolean {
        return url?.contains("youzan.com") == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initWebView()
        initListener()
        recipeBean?.let {
            SensorsTracker.getInstance().trackMealRecipeDetailView(it.supplier, it.name)
        }
    }

    fun initListener() {
        // Listeners are attached only when a recipe was passed, and each listener captures that
        // recipe.
        recipeBean?.let { recipeBean ->
            binding.tvUseRecipe.setOnClickListener {
                usingRecipe(recipeBean)
            }
            binding.tvPrepareSubstitute.setOnClickListener {
                MallUserService.getReport().login(
                    binding.tvPrepareSubstitute.context,
                    recipeBean.linkUrl,
                    34
                )
            }
        }
    }

    /**
     * Whether a current recipe was passed decides the dialog's title and the submit flag: with
     * none, the dialog asks to confirm a start and submits with false; with one, it asks to
     * confirm a change and submits with true. Both dialogs share the description, the button texts
     * and the purchase action.
     */
    fun usingRecipe(recipeBean: RecipeBean) {
        val usingRecipeBean = intent?.getSerializableExtra(KEY_USING_RECIPE_BEAN)
        val desc = getString(R.string.recipes_prepare_substitute_desc)
        val changeButtonText = getString(com.fenvatia.haoqing.base.view.R.string.confirm)
        val rightButtonText = getString(R.string.recipes_prepare_substitute)
        // Confirming starts or switches to the recipe; the other button opens its purchase link
        if (usingRecipeBean == null) {
            RecipeDialogs.showSubstituteDialog(
                supportFragmentManager,
                getString(R.string.recipes_confirm_start),
                desc,
                changeButtonText,
                rightButtonText,
                { mPresenter.submitFastDiet(recipeBean.id, recipeBean.type, false, 0, 0, "") },
                {
                    MallUserService.getReport().login(
                        this@SubstituteRecipeDetailActivity, recipeBean.linkUrl, 34
                    )
                })
        } else {
            val activeRecipeBean = usingRecipeBean as ActiveRecipeBean
            RecipeDialogs.showSubstituteDialog(
                supportFragmentManager,
                getString(R.string.recipes_confirm_change),
                desc,
                changeButtonText,
                rightButtonText,
                { mPresenter.submitFastDiet(recipeBean.id, recipeBean.type, true, 0, 0, "") },
                {
                    MallUserService.getReport().login(
                        this@SubstituteRecipeDetailActivity, recipeBean.linkUrl, 34
                    )
                })
        }
    }

    fun loadRecipeDetail() {
        recipeBean?.let {
            // For example, a detailUrl of /page and an id of 7 give /page?recipeId=7.
            loadWebUrl(it.detailUrl + "?recipeId=${it.id}")
        }
    }

    /**
     * When isHide is true the loading dialog is hidden; otherwise it is shown, with isBlack passed
     * through.
     */
    override fun showLoading(isHide: Boolean, isBlack: Boolean) {
        if (isHide) {
            hideLoadDialog()
        } else {
            showLoadDialog(isBlack)
        }
    }

    override fun createPresenter(): RecipeDetailPresenter {
        return RecipeDetailPresenter(this)
    }

    override fun enterMode(): String {
        return ""
    }

    override fun getUsingRecipeData(): RecipeBean? {
        return RecipeBean()
    }

    /**
     * Called by the presenter after a successful submit. It posts SelectionState on the default
     * EventBus, picks the toast according to whether a current recipe was passed, and then closes
     * the page.
     */
    override fun useOrChangeRecipe() {
        EventBus.getDefault().post(RecipeHolders.SelectionState())
        val usingRecipeBean = intent?.getSerializableExtra(KEY_USING_RECIPE_BEAN)
        if (usingRecipeBean != null) {
            showToast(R.string.recipe_change_succ_title)
        } else {
            showToast(R.string.recipe_use_recipe_succ)
        }
        finish()
    }

    /**
     * Shows the presenter's failure message and leaves the page open.
     */
    override fun useOrChangeRecipeFailure(msg: String) {
        showToast(msg)
    }

    companion object {
        const val KEY_RECIPE_BEAN = "KEY_RECIPE_BEAN"
        const val KEY_USING_RECIPE_BEAN = "KEY_USING_RECIPE_BEAN"

        /**
         * Both extras may be null. A null usingRecipeBean makes usingRecipe and useOrChangeRecipe
         * treat the action as a first start rather than a change.
         */
        @JvmStatic
        fun start(
            context: Context,
            recipeBean: RecipeBean?,
            usingRecipeBean: ActiveRecipeBean?
        ) {
            val intent = Intent(context, SubstituteRecipeDetailActivity::class.java)
            intent.putExtra(KEY_RECIPE_BEAN, recipeBean)
            intent.putExtra(KEY_USING_RECIPE_BEAN, usingRecipeBean)
            context.startActivity(intent)
        }
    }
}
