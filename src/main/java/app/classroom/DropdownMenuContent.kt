/*
 * Builds two composable lambdas that the caller invokes later, supplying the ColumnScope receiver
 * or the content padding. The menu body clears the shared expanded state before each item's
 * action, so the menu closes even if that action opens a new screen. The input page is a
 * scrollable column that stacks an image, a title, a fixed description and an outlined text field.
 * The field is controlled: it shows only value and reports edits through onValueChange, so the
 * caller must pass the updated text back in for typing to appear.
 */
package app.classroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.bodyStyle
import theme.titleStyle

/**
 * Content of the dropdown menu: three items, each closing the menu through [expanded]
 * and running its action.
 */
internal fun dropdownMenuContent(
    onReport: () -> Unit,
    onShare: () -> Unit,
    onClose: () -> Unit,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        onClick = {
            expanded.value = false
            onReport()
        },
        content = MenuItemContents.first,
    )
    DropdownMenuItem(
        onClick = {
            expanded.value = false
            onShare()
        },
        content = MenuItemContents.second,
    )
    DropdownMenuItem(
        onClick = {
            expanded.value = false
            onClose()
        },
        content = MenuItemContents.third,
    )
}

/**
 * Scrollable page with an image, a title, a description and an outlined text field
 * showing [value] with [hint] as placeholder.
 */
internal fun inputPageContent(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
): @Composable (PaddingValues) -> Unit = { contentPadding ->
    Column(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxWidth()
            .background(colorResource(id = 2131099692))
            .verticalScroll(rememberScrollState()),
    ) {
        // Column adds no spacing of its own, so the 48dp, 24dp and 36dp spacers set the whole
        // vertical rhythm above the description.
        Spacer(modifier = Modifier.height(48.dp))
        // The image is decorative: a null contentDescription makes accessibility services skip it,
        // and align centres it inside a column whose children otherwise start at the leading edge.
        Image(
            painter = painterResource(id = 2131231246),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The explicit fontWeight takes precedence over the weight in the theme's title style, so
        // the title is bold whatever that style defines.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(id = 2131100618),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleStyle(),
        )
        Spacer(modifier = Modifier.height(36.dp))
        // The description and the text field below share full width and 16dp side padding, so
        // their edges line up; there is no spacer between them, so they sit directly one above the
        // other.
        Text(
            text = stringResource(id = 2132017390),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = colorResource(id = 2131100618),
            style = MaterialTheme.typography.bodyStyle(),
        )
        // The transparent background lets the column's background show through; the border takes
        // the focused colour only while focused and otherwise uses the same colour whether
        // unfocused or disabled.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            placeholder = { Text(hint) },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = colorResource(id = 2131100618),
                backgroundColor = Color.Transparent,
                focusedBorderColor = colorResource(id = 2131100548),
                unfocusedBorderColor = colorResource(id = 2131100634),
                disabledBorderColor = colorResource(id = 2131100634),
            ),
        )
    }
}
