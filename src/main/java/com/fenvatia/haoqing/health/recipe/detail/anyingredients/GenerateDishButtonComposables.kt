/*
 * Supplies the label for the generate button: the generate-now string in white at 18 sp.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.fenvatia.haoqing.health.R

internal object GenerateDishButtonComposables {

    /**
     * The RowScope receiver lets this be passed as the content slot of a Row-based button such as
     * the Material3 Button.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.any_ingredients_generate_now),
            color = colorResource(id = com.fenvatia.haoqing.resource.skin.R.color.white),
            fontSize = 18.sp
        )
    }
}
