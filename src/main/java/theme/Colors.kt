@file:JvmName("BulletSpanKt")

package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat

/** The colour of the colour resource [id] (for example R.color.text_primary), as [colorResource] gives it. */
@Composable
fun getColorFromTheme(id: Int): Color = colorResource(id)

/** The same, for callers that hold the [composer] themselves (from Java the colour is a long). */
@OptIn(InternalComposeApi::class)
fun getColorFromTheme(composer: Composer, id: Int): Color =
    Color(ContextCompat.getColor(composer.consume(LocalContext), id))
