package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import app.dialog.BaseBottomSheetDialog
import diet.joinFoodNames
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import org.greenrobot.eventbus.EventBus

class EditIngredientsDialog :
    BaseBottomSheetDialog(),
AnyIngredientsContract.AnyIngredientsView {
    /**
     * Created on first use, with this dialog as the view that receives results.
     */
    val viewModel by lazy { GenerateDishPresenter(this) }
    private var recipeData: RecipeDataBean = RecipeDataBean()

    companion object {
        fun newInstance(recipeData: RecipeDataBean): EditIngredientsDialog {
            val fragment = EditIngredientsDialog()
            val bundle = Bundle()
            // The key must match the one read in onCreate.
            bundle.putSerializable("key_recipe_data",recipeData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from arguments so the data is back when the fragment is recreated.
        recipeData=arguments?.getSerializable("key_recipe_data") as RecipeDataBean
    }

    override fun getTheme(): Int {
        return R.style.CommonBottomDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Opens fully expanded. With skipCollapsed, dragging down dismisses instead of
            // stopping half open.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return ComposeView(requireContext()).apply {
            setContent {
                val context = LocalContext.current
                val formattedText = joinFoodNames(recipeData)

                EditIngredientsScreen(
                    initialText = formattedText,
                    onDismiss = { dismiss() },
                    onSubmit = { ingredients ->
                        val metric = UserInfoUtil.getUserMetrics(context.applicationContext as Application)[0]
                        viewModel.submitIngredients(metric, recipeData.dateNum.toInt(), recipeData.mealType,
                            recipeData.imgUrl, ingredients, recipeData.id)
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置底部导航条颜色
        dialog?.window?.apply {
            navigationBarColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
        }
    }

    /**
     * The recognised recipe is handed on before the sheet closes.
     */
    override fun showRecognitionResult(recipe: RecipeDataBean) {
        EventBus.getDefault().post(HealthDataHolder.RecipeHolder(recipe))
        dismiss()
    }

    override fun onCaptureReset() {
        dismiss()
    }

    /**
     * Progress counts are not shown here.
     */
    override fun onRecognitionProgress(count: Int) {

    }

}
