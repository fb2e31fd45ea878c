/*
 * Lays out the sheet from top to bottom: a title row with a close button, an ingredient field
 * limited to 100 characters with a placeholder, a trials-left line for non-members, a photo entry
 * and the submit button. The typed text is state local to this composable. It is passed out only
 * on submit, trimmed.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvatia.haoqing.health.R

/**
 * The generate-dish sheet (GenerateDishDialog): the ingredients typed here go to onGenerateSubmit, the photo entry to
 * onGenerateClick. Non-members see their trials left (selectedIndex); confirming is possible once text is entered.
 */
@Composable
fun GenerateDishScreen(
    selectedIndex: Int,
    isMember: Boolean,
    onDismiss: () -> Unit,
    onGenerateClick: () -> Unit,
    onGenerateSubmit: (String) -> Unit
) {
    // remember keeps the typed text across recompositions; it resets when the sheet leaves
    // composition.
    val text = remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .padding(16.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.any_ingredients_generate_dish), fontSize = 16.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.Center))
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.CenterEnd),
                content = EditIngredientsDialogComposables.lambda)
        }
        BasicTextField(
            value = text.value,
            onValueChange = { if (it.length <= 100) text.value = it },
            decorationBox = { field ->
                if (text.value.isEmpty()) Text(stringResource(R.string.any_ingredients_enter_ingredient_name), fontSize = 12.sp)
                field()
            },
            modifier = Modifier.fillMaxWidth().height(138.dp).padding(vertical = 10.dp)
        )
        // The label and the count are joined by a space, so selectedIndex 3 shows the label
        // followed by " 3".
        if (!isMember) Text("${stringResource(R.string.any_ingredients_trials_left)} $selectedIndex", fontSize = 12.sp)
        TextButton(onClick = onGenerateClick) { Text(stringResource(R.string.any_ingredients_photo_recognition)) }
        // Whitespace-only input such as "   " leaves the button disabled. Submitted text is
        // trimmed, so "  egg " arrives as "egg".
        Button(onClick = { onGenerateSubmit(text.value.trim()) }, enabled = text.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth().height(52.dp), content = GenerateDishButtonComposables.buttonContent)
    }
}
