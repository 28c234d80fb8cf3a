package theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app theme that the screens wrap their content in: Material (the `Text` and `Typography` most
 * screens use) inside Material 3 (the rest), both with their default colours and type scales.
 * `darkTheme` picks the dark colours; every caller passes `false`. From Java it is
 * `ThemeKt.AppTheme(false, content, composer, 48)`; `content` returns `Any?` so that Java can pass
 * a `ComposableLambda` (a `Function2<Composer, Integer, Object>`) as it is.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Any?) {
    androidx.compose.material3.MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        typography = androidx.compose.material3.Typography(),
    ) {
        androidx.compose.material.MaterialTheme(
            colors = if (darkTheme) darkColors() else lightColors(),
            typography = androidx.compose.material.Typography(),
        ) { content() }
    }
}
