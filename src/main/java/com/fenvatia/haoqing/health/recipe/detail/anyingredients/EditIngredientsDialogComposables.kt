/*
 * Holds a single composable that draws the dark close icon at 16 dp, kept as a value so callers
 * can pass it as a slot lambda.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenvatia.haoqing.base.view.R

internal object EditIngredientsDialogComposables {

    val lambda: @Composable () -> Unit = { CloseIcon() }

    @Composable
    private fun CloseIcon() {
        // The content description "Close" is what accessibility services announce for this icon.
        Icon(
            painter = painterResource(id = R.drawable.close_icon_dark),
            contentDescription = "Close",
            modifier = Modifier.size(16.dp)
        )
    }
}
