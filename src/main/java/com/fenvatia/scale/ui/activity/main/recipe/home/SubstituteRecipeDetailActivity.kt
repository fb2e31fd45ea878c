/*
 * Shows one recipe's detail page in a WebView, with two buttons: one to adopt the recipe and one
 * to open its purchase link. The start method puts the recipe and an optional active recipe into
 * the intent as Serializable extras. The recipe is read lazily, and the presence of the
 * active-recipe extra chooses between the start flow and the change flow. onCreate sets up the
 * WebView first (bridge, client, URL load), then the click listeners, then records a view event.
 * Confirming in the dialog calls the presenter's useOrChangeRecipe2. The useOrChangeRecipe
 * callback posts a RecipeChangeEvent, shows a toast and closes the screen.
 */
package com.fenvatia.scale.ui.activity.main.recipe.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.scale.app.youzan.YouzanHelper
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivitySubstituteRecipesDetailBinding
import com.fenvatia.scale.lib.util.NetworkUtils
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.main.recipe.RecipeConfirmDialog
import com.fenvatia.scale.ui.activity.main.recipe.bean.ActiveRecipeBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeBean
import com.fenvatia.scale.ui.activity.main.recipe.detail.RecommendRecipeContract
import com.fenvatia.scale.ui.activity.main.recipe.detail.RecommendRecipePresenter
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.AppStoreHelper
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages
import unnamed.JsBridge
import kotlin.jvm.JvmStatic

/**
 * 换静食谱详情
 */
class SubstituteRecipeDetailActivity :
    BaseMVPViewBindingActivity<RecommendRecipePresenter, ActivitySubstituteRecipesDetailBinding>(),
    RecommendRecipeContract.RecommendRecipeView {
    /**
     * 伴生类
     */
    companion object {
        /**
         * Extra key written by start and read back by recipeBeanLazy.
         */
        const val KEY_RECIPE_BEAN = "KEY_RECIPE_BEAN"
        /**
         * Extra key whose presence alone selects the change flow in usingRecipe and the change
         * message in useOrChangeRecipe.
         */
        const val KEY_USING_RECIPE_BEAN = "KEY_USING_RECIPE_BEAN"

        /**
         * Marked static so Java callers can call start on the class without the companion.
         */
        @JvmStatic
        fun start(
            context: Context,
            recipeBean: RecipeBean?,
            usingRecipeBean: ActiveRecipeBean?
        ) {
            val intent = Intent(context, SubstituteRecipeDetailActivity::class.java)
            // A null recipe is stored as a null extra. The page then loads no URL, attaches no
            // button listeners and records no view event.
            intent.putExtra(KEY_RECIPE_BEAN, recipeBean)
            intent.putExtra(KEY_USING_RECIPE_BEAN, usingRecipeBean)
            context.startActivity(intent)
        }
    }


    override fun createPresenter(): RecommendRecipePresenter {
        // The presenter is given this activity as its view.
        return RecommendRecipePresenter(this)
    }

    /**
     * Any extra that is not a RecipeBean gives null, the same as when the extra is absent.
     */
    private val recipeBeanLazy: RecipeBean? by lazy {
        val serializableExtra = intent?.getSerializableExtra(KEY_RECIPE_BEAN)
        if (serializableExtra is RecipeBean) {
            serializableExtra
        } else {
            null
        }
    }

    override fun getUsingRecipeData(): RecipeBean? {
        return RecipeBean()
    }

    /**
     * 初始化监听
     */
    fun initListener() {
        // Listeners are attached only when a recipe is present; otherwise both buttons do nothing.
        recipeBeanLazy?.run {
            binding.tvUseRecipe.setOnClickListener {
                onUseRecipeClick(this, it)
            }
            binding.tvPrepareSubstitute.setOnClickListener {
                onPrepareSubstituteClick(this, it)
            }
        }
    }

    /**
     * 用此食谱点击
     * @param recipeBean RecipeBean
     * @param view View
     */
    @SensorsDataInstrumented
    private fun onUseRecipeClick(recipeBean: RecipeBean, view: View) {
        // The click is reported to the tracking helper after the action runs.
        usingRecipe(recipeBean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 准备换此静食谱
     * @param recipeBean RecipeBean
     * @param view View
     */
    @SensorsDataInstrumented
    private fun onPrepareSubstituteClick(recipeBean: RecipeBean, view: View) {
        // Opens the recipe's linkUrl directly, with no confirmation dialog.
        YouzanHelper.getInstance().openUrl(view.context, recipeBean.linkUrl, 34)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 初始化webview
     */
    fun initWebView() {
        initJsBridge()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The toolbar title takes the loaded page's title whenever the finished URL is
                // non-empty.
                if (StringUtils.isNotEmpty(url)) {
                    binding.targetTitle.setTitleText(view.title)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ): Boolean {
                // Every link followed inside the page is handed to DensityUtil2.openWebPage.
                // Returning true stops the WebView from loading it itself, so only the initial URL
                // renders here.
                DensityUtil2.openWebPage(
                    this@SubstituteRecipeDetailActivity,
                    url, 0
                )
                return true
            }
        }
        // Runs after the bridge and client are set, so the first load already uses them.
        loadRecipeDetailUrl()
    }

    /**
     * 加载食谱详情
     */
    private fun loadRecipeDetailUrl() {
        getRecipeBean()?.run {
            // For example, a detailUrl of "D" and an id of 42 give "D?recipeId=42".
            val loadUrl = detailUrl + "?recipeId=$id"
            setUrl(loadUrl)
        }
    }

    /**
     * 初始化 bridage
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initJsBridge() {
        val websSettings = binding.webView.settings
        // JavaScript must be enabled for the page to reach the bridge added below.
        websSettings.javaScriptEnabled = true
        val bridge = JsBridge(this, binding.webView)
        // The bridge is exposed to page scripts under the global name
        // SubstituteRecipeDetailActivity.
        binding.webView.addJavascriptInterface(bridge, "SubstituteRecipeDetailActivity")
    }

    /**
     * 发送用户信息
     * @param url String
     */
    private fun sendUserInfo(url: String) {
        // The current user info is serialized to JSON and handed to AppStoreHelper.setCookie under
        // the name userInfo, for this URL.
        AppStoreHelper.setCookie(
            this,
            url,
            "userInfo",
            JSON.toJSONString(UserManager.getInstance().getUserInfo())
        )
    }

    /**
     * 加载url
     * @param url String
     */
    private fun setUrl(url: String) {
        // When checkNetwork fails, nothing is loaded and no cookie is set.
        if (NetworkUtils.checkNetwork(this, url)) {
            // Runs before loadUrl so the cookie is in place when the page is first requested.
            sendUserInfo(url)
            binding.webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(binding.webView, url)
        }
    }

    /**
     * 获取食谱信息
     * @return RecipeBean?
     */
    fun getRecipeBean(): RecipeBean? {
        return recipeBeanLazy
    }

    /**
     * 使用或者换食谱
     */
    override fun useOrChangeRecipe() {
        // Posted before the toast and finish, so subscribers learn of the change even though this
        // screen closes.
        EventBus.getDefault().post(EventMessages.RecipeChangeEvent())
        // Reads the raw extra again. Any non-null value picks the change message.
        if (intent?.getSerializableExtra(KEY_USING_RECIPE_BEAN) != null) {
            showToast(R.string.recipe_change_succ_title)
        } else {
            showToast(R.string.recipe_use_recipe_succ)
        }
        // Only the success path closes the screen. On failure, useOrChangeRecipeFailure shows the
        // message and the screen stays open.
        finish()
    }

    override fun useOrChangeRecipeFailure(msg: String) {
        showToast(msg)
    }

    /**
     * 更新加载
     * @param hide Boolean 是否隐藏
     * @param canCancel Boolean 点返回键是否消失
     */
    override fun showLoading(hide: Boolean, canCancel: Boolean) {
        // true hides the dialog; false shows it, and canCancel sets whether the back key dismisses
        // it.
        if (hide) {
            hideLoadDialog()
        } else {
            showLoadDialog(canCancel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkFont(this, true)
        // The WebView is set up before the listeners; both depend only on the lazily read recipe.
        initWebView()
        initListener()
        //神策埋点
        getRecipeBean()?.run {
            // Records the recipe's supplier and name, and only when a recipe is present.
            SensorsTracker.getInstance().trackRecipeDetailView(supplier, name)
        }
    }


    /**
     * 食谱使用
     *
     * @param recipeBean 更加是否是原食谱进行使用重新使用还是打开购买页
     */
    fun usingRecipe(recipeBean: RecipeBean) {
        // Raw extra, not cast here. A null value means there is no active recipe and leads to the
        // start branch.
        val usingRecipesBean = intent?.getSerializableExtra(KEY_USING_RECIPE_BEAN)
        //描述
        val desc = getString(R.string.recipes_prepare_substitute_desc)
        //确认
        val confirm = getString(R.string.confirm)
        //按钮
        val positive = getString(R.string.recipes_prepare_substitute)

        // 无进行中食谱 正式使用新食谱
        if (usingRecipesBean == null) {
            RecipeConfirmDialog.recipeDialogHelper.showDialog(
                supportFragmentManager,
                getString(R.string.recipes_confirm_start),
                desc,
                confirm,
                positive,
                {
                    // First dialog callback. The third argument false marks a new start, and the
                    // last three arguments are fixed at 0, 0 and "".
                    mPresenter.useOrChangeRecipe2(
                        recipeBean.id,
                        recipeBean.type,
                        false,
                        0, 0, ""
                    )
                },
                {
                    // Second dialog callback. It opens the same link as the prepare button.
                    YouzanHelper.getInstance()
                        .openUrl(
                            this@SubstituteRecipeDetailActivity, recipeBean.linkUrl,
                            34
                        )
                })
        } else {
            // 进行中食谱须为 ActiveRecipeBean
            usingRecipesBean as ActiveRecipeBean
            // 改变食谱
            RecipeConfirmDialog.recipeDialogHelper.showDialog(
                supportFragmentManager,
                getString(R.string.recipes_confirm_change),
                desc,
                confirm,
                positive,
                {
                    // Same call as the start branch except the third argument is true. The active
                    // recipe itself is not sent; its presence only chose this branch. The cast
                    // above throws ClassCastException if the extra holds some other Serializable.
                    mPresenter.useOrChangeRecipe2(
                        recipeBean.id,
                        recipeBean.type,
                        true,
                        0, 0, ""
                    )
                },
                {
                    // Same link action as the start branch's second callback.
                    YouzanHelper.getInstance()
                        .openUrl(
                            this@SubstituteRecipeDetailActivity, recipeBean.linkUrl,
                            34
                        )
                })
        }
    }
}
