/*
 * Shows a bottom sheet where the user edits a recipe's ingredient text and sends it for
 * recognition again. The caller passes a RecipeDataBean to newInstance, which stores it in the
 * fragment arguments. onCreate reads it back before onCreateView uses it to seed the Compose
 * screen. On confirm, the dialog passes the user's first weight/BMI value, the recipe's fields and
 * the edited text to the presenter. The presenter answers through the view callbacks: a result is
 * posted on EventBus, and both a result and a reset close the sheet.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import app.dialog.BaseBottomSheetDialog
import app.diet.joinFoodNames
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.health.HealthDataHolder
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import org.greenrobot.eventbus.EventBus
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvatia.scale.R

/**
 * Acts as both the sheet fragment and the presenter's view, so GenerateDishPresenter reports back
 * through the override methods below.
 */
class EditIngredientsDialog :
    BaseBottomSheetDialog(),
AnyIngredientsContract.AnyIngredientsView {
    /**
     * Built lazily with this as its view, so the presenter is created only when first used,
     * normally on confirm.
     */
    val viewModel by lazy { GenerateDishPresenter(this) }
    /**
     * A default empty bean that onCreate replaces with the bean passed to newInstance.
     */
    private var recipeData: RecipeDataBean = RecipeDataBean()

    companion object {
        // Puts the bean in the fragment arguments under the same key onCreate reads, so it is
        // restored when the fragment is recreated.
        fun newInstance(recipeData: RecipeDataBean): EditIngredientsDialog {
            val fragment = EditIngredientsDialog()
            val bundle = Bundle()
            bundle.putSerializable("key_recipe_data",recipeData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the Compose content and the confirm callback read
        // recipeData.
        recipeData=arguments?.getSerializable("key_recipe_data") as RecipeDataBean
    }

    override fun getTheme(): Int {
        return com.fenvatia.haoqing.base.view.R.style.CommonBottomDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Skipping the collapsed state makes the sheet open fully expanded and go straight to
            // hidden when dragged down.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return ComposeView(requireContext()).apply {
            setContent {
                val context = LocalContext.current
                // Recomputed on each composition, but the screen's remember keeps only the first
                // value as the field's starting text.
                val formattedText = recipeData.joinFoodNames()

                // The confirm callback sends element 0 of getWeightAndBmi as the metric, dateNum
                // converted to Int, and the edited text, with null as the last argument.
                EditIngredientsScreen(
                    initialText = formattedText,
                    onDismiss = { dismiss() },
                    onConfirm = { ingredients ->
                        val metric = UserInfoUtil.getWeightAndBmi(context.applicationContext as Application)[0]
                        viewModel.postRecognition(metric, recipeData.dateNum.toInt(), recipeData.mealType,
                            recipeData.imgUrl, ingredients, recipeData.id, null)
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置底部导航条颜色
        dialog?.window?.apply {
            // Set in onStart because the dialog's window is available by then, so the system
            // navigation bar matches the white sheet.
            navigationBarColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
        }
    }

    override fun showRecognitionResult(recipe: RecipeDataBean) {
        // Subscribers to HealthDataHolder.RecipeHolder receive the recognised recipe before the
        // sheet closes.
        EventBus.getDefault().post(HealthDataHolder.RecipeHolder(recipe))
        dismiss()
    }

    override fun onCaptureReset() {
        dismiss()
    }

    /**
     * Progress counts are ignored, so this dialog shows no progress.
     */
    override fun onRecognitionProgress(count: Int) {

    }

}

/**
 * 编辑用料弹窗
 */
@Composable
fun EditIngredientsScreen(
    initialText: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Seeded once from initialText. Later recompositions keep the user's edits rather than
    // resetting to initialText.
    val etString = remember { mutableStateOf(initialText) }
    // set once the user has edited the text
    val isShowMaxTip = remember {
        mutableStateOf(false)
    }

    // The outer Box fills the width and anchors the rounded white column that forms the sheet
    // body.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    colorResource(id = R.color.white),
                    RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                )
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The title is centred, while the close button sits at the end of the same Box, so
                // the two overlap without moving each other.
                Text(
                    text = stringResource(id = com.fenvatia.haoqing.health.R.string.any_ingredients_edit_ingredients),
                    color = colorResource(id = com.fenvatia.haoqing.res.common.R.color.theme_text_color),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 20.dp, bottom = 20.dp)
                )

                // Closing through this button only dismisses the sheet and never calls onConfirm.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(48.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_modal_close),
                        contentDescription = "delete"
                    )
                }
            }

            // A 1 dp divider between the header and the input area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = com.fenvatia.haoqing.res.common.R.color.color_EFF0F1))
            )

            // A fixed 178 dp area that holds both the text field and the character counter drawn
            // over its bottom-start corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(178.dp)
                    .padding(horizontal = 10.dp, vertical = 20.dp)
                    .background(
                        colorResource(id = com.fenvatia.haoqing.res.common.R.color.color_F8F9FB),
                        shape = RoundedCornerShape(10.dp)
                    ),
            ) {
                // The edited flag is set before the length check, so even a rejected edit enables
                // confirmation. An edit longer than 100 characters is dropped whole, not cut:
                // pasting 20 characters into 90 leaves the text unchanged.
                BasicTextField(
                    value = etString.value,
                    onValueChange = {
                        isShowMaxTip.value = true
                        if (it.length <= 100) {
                            etString.value = it
                        }
                    },
                    decorationBox = {
                        if (etString.value.isEmpty()) Text(
                            text = "",
                            color = colorResource(id = com.fenvatia.haoqing.res.common.R.color.theme_text_color_30),
                            fontSize = 12.sp
                        )
                        it()
                    },
                    textStyle = TextStyle(
                        color = colorResource(id = com.fenvatia.haoqing.res.common.R.color.theme_text_color),
                        fontSize = 12.sp
                    ),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp)
                )

                // Shows the current length against the 100-character limit enforced in
                // onValueChange, for example "37/100".
                Text(
                    text = "${etString.value.length}/100",
                    color = colorResource(id = com.fenvatia.haoqing.res.common.R.color.theme_text_color_50),
                    fontSize = 10.sp,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(10.dp)
                )
            }

            val interactionSource = remember { MutableInteractionSource() }
            // Enabled only after an edit and when the text is not blank. The untouched initial
            // text cannot be confirmed, and "   " after an edit stays disabled.
            val isEnabled = etString.value.trim().isNotEmpty() && isShowMaxTip.value
            // Remembered per pair of callbacks. etString.value is read at click time, so the
            // current text is sent, not the text from when the lambda was built.
            val lambda = remember(onConfirm, onDismiss) {
                {
                    // Confirm runs first, then onDismiss closes the sheet at once, without waiting
                    // for the presenter's result callbacks.
                    onConfirm.invoke(etString.value)
                    onDismiss.invoke()
                    // The explicit Unit gives the lambda the () -> Unit type that clickable's
                    // onClick expects.
                    Unit
                }
            }
            // 确认按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp, bottom = 16.dp)
                    .height(52.dp)
                    .alpha(if (isEnabled) 1.0f else 0.3f)
                    .background(
                        colorResource(id = com.fenvatia.haoqing.res.common.R.color.new_theme_blue),
                        RoundedCornerShape(26.dp)
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = isEnabled,
                        onClick = lambda
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The label stays white, and the parent Box's alpha dims it with the button while
                // disabled.
                Text(
                    text = stringResource(id = com.fenvatia.haoqing.health.R.string.any_ingredients_confirm_edit),
                    fontSize = 18.sp,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * Preview with sample ingredient text and no-op callbacks, so confirm and close do nothing here.
 */
@Preview(showBackground = true)
@Composable
fun EditIngredientsScreenPreview() {
    EditIngredientsScreen("西红柿、鸡蛋", {}, {})
}
