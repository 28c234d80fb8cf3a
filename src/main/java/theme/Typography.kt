/*
 * Names each text use of the app after one slot of a Material or Material 3 Typography, and
 * returns that slot or a copy of it with one attribute changed. themeTypography and appTypography
 * read the Material scale from MaterialTheme, so they work only inside a composition. Every other
 * function takes the scale as an argument or receiver, so a scale read once can be passed on. Many
 * names share a slot, so editing that slot in the theme's Typography changes every style on it at
 * once.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.compose.material.MaterialTheme as M2Theme
import androidx.compose.material.Typography as M2
import androidx.compose.material3.Typography as M3

// The app's text styles, each taken from a slot of the theme's type scale (Material or Material 3,
// whichever the screen reads). The Composer that some callers pass is not needed for plain styles.

/** The theme's Material type scale. */
@Composable
fun themeTypography(): M2 = M2Theme.typography

/** The same, under the name the search screen uses. */
@Composable
fun appTypography(): M2 = M2Theme.typography

// Material type scale

val M2.primaryTextStyle: TextStyle get() = body1
/**
 * secondaryTextStyle and hintStyle both read body2, so they cannot differ unless one of them stops
 * reading that slot.
 */
val M2.secondaryTextStyle: TextStyle get() = body2
val M2.hintStyle: TextStyle get() = body2
val M2.buttonTextStyle: TextStyle get() = button
val M2.amountStyle: TextStyle get() = h6
val M2.captionStyle: TextStyle get() = caption
/**
 * copy returns a new TextStyle with only the weight replaced, so subtitle1 in the theme keeps its
 * own weight, and each read builds a new copy.
 */
val M2.headerStyle: TextStyle get() = subtitle1.copy(fontWeight = FontWeight.Bold)
val M2.footnote: TextStyle get() = caption
val M2.inputText: TextStyle get() = body1
val M2.itemTitle: TextStyle get() = subtitle1
val M2.itemDescription: TextStyle get() = body2
val M2.sectionTitle: TextStyle get() = h6
val M2.sectionDescription: TextStyle get() = body2

/**
 * A property and a function may share a name, as captionStyle does; the call's parentheses pick
 * the function.
 */
fun M2.titleStyle(): TextStyle = h6
fun M2.subtitleStyle(): TextStyle = subtitle2
fun M2.bodyStyle(): TextStyle = body1
fun M2.labelStyle(): TextStyle = caption
fun M2.captionStyle(): TextStyle = caption
fun M2.noteStyle(): TextStyle = body2
fun M2.description(): TextStyle = body2
fun M2.sectionTitle(): TextStyle = h6
fun M2.titleTextStyle(): TextStyle = h6
fun M2.bodyTextStyle(): TextStyle = body1
fun M2.labelTextStyle(): TextStyle = caption
fun M2.buttonTextStyle(): TextStyle = button
/**
 * Body2 with an underline added; every other attribute, colour included, still comes from body2.
 */
fun M2.linkTextStyle(): TextStyle = body2.copy(textDecoration = TextDecoration.Underline)

/**
 * This overload of buttonTextStyle gives the same button slot as the one without a Composer; only
 * the number of arguments picks between them.
 */
fun M2.buttonTextStyle(composer: Composer): TextStyle = button
/**
 * Replaces only the size: with Material's default button of 14.sp this gives 16.sp, keeping the
 * button's weight and letter spacing.
 */
fun M2.paymentButtonTextStyle(composer: Composer): TextStyle = button.copy(fontSize = 16.sp)
fun M2.secondaryButtonTextStyle(composer: Composer): TextStyle = button
fun M2.linkButtonTextStyle(composer: Composer): TextStyle = button.copy(textDecoration = TextDecoration.Underline)

/**
 * These top-level forms take the scale as a parameter; titleStyle here and M2.titleStyle() both
 * give h6, one through an argument and one through a receiver.
 */
fun titleStyle(typography: M2, composer: Composer): TextStyle = typography.h6
fun progressLabelStyle(typography: M2, composer: Composer): TextStyle = typography.caption
fun checkoutTextStyle(typography: M2, composer: Composer): TextStyle = typography.body1
fun noteTextStyle(typography: M2): TextStyle = typography.body2
fun searchItemTextStyle(typography: M2): TextStyle = typography.body1

// Material 3 type scale

val M3.bodyStyle: TextStyle get() = bodyMedium
/**
 * These share names with the Material members; the receiver's type decides which slot is read, so
 * titleStyle is h6 on M2 and titleMedium on M3.
 */
val M3.titleStyle: TextStyle get() = titleMedium
val M3.headerStyle: TextStyle get() = titleLarge
val M3.hintTextStyle: TextStyle get() = bodyMedium

fun M3.titleStyle(): TextStyle = titleMedium
fun M3.bodyStyle(): TextStyle = bodyMedium
fun M3.sectionTitle(): TextStyle = titleMedium
fun M3.highlight(): TextStyle = titleLarge
fun M3.cardTitleStyle(): TextStyle = titleSmall
fun M3.priceStyle(): TextStyle = titleMedium
/**
 * priceStyle is titleMedium and this one bodySmall, so the two differ in size.
 */
fun M3.originalPriceStyle(): TextStyle = bodySmall
fun M3.captionStyle(): TextStyle = labelSmall

fun appTextStyle(typography: M3): TextStyle = typography.bodyMedium
fun reviewNoticeStyle(typography: M3): TextStyle = typography.bodySmall

/** Styles by use, from a type scale read off the composition. */
object TextStyleFactory {
    /**
     * fromTypography and fromTheme are the same read of subtitle1; neither looks at the theme
     * itself, only at the scale passed in.
     */
    @JvmStatic fun fromTypography(typography: M2, composer: Composer): TextStyle = typography.subtitle1
    @JvmStatic fun fromTheme(typography: M2, composer: Composer): TextStyle = typography.subtitle1
    @JvmStatic fun titleTextStyle(typography: M2, composer: Composer): TextStyle = typography.h6
    @JvmStatic fun subtitleTextStyle(typography: M2, composer: Composer): TextStyle = typography.subtitle1
    @JvmStatic fun bodyTextStyle(typography: M2, composer: Composer): TextStyle = typography.body1
    /**
     * The M3 overload gives bodyLarge, while bodyStyle on M3 gives bodyMedium, so the two body
     * names differ once a Material 3 scale is passed.
     */
    @JvmStatic fun bodyTextStyle(typography: M3, composer: Composer): TextStyle = typography.bodyLarge
    @JvmStatic fun messageTextStyle(typography: M2, composer: Composer): TextStyle = typography.body2
    @JvmStatic fun buttonTextStyle(typography: M2, composer: Composer): TextStyle = typography.button
    @JvmStatic fun buttonTextStyle(typography: M2): TextStyle = typography.button
    @JvmStatic fun buttonLabelStyle(typography: M2, composer: Composer): TextStyle = typography.button
    @JvmStatic fun menuItemStyle(typography: M2, composer: Composer): TextStyle = typography.body1
    @JvmStatic fun listTitle(typography: M2, composer: Composer): TextStyle = typography.subtitle2
    @JvmStatic fun defaultStyle(typography: M3, composer: Composer): TextStyle = typography.bodyMedium
    @JvmStatic fun titleStyle(typography: M3): TextStyle = typography.titleMedium
    @JvmStatic fun bodyStyle(typography: M3): TextStyle = typography.bodyMedium
    @JvmStatic fun captionStyle(typography: M3): TextStyle = typography.labelSmall
    @JvmStatic fun titleStyle(typography: M3, composer: Composer): TextStyle = typography.titleMedium
    @JvmStatic fun bodyStyle(typography: M3, composer: Composer): TextStyle = typography.bodyMedium
    @JvmStatic fun headingStyle(typography: M3, composer: Composer): TextStyle = typography.titleLarge
}

/** Styles by use, from the Material type scale (or, where noted, Material 3). */
object TextStyles {
    @JvmStatic fun fromTypography(typography: M2, composer: Composer): TextStyle = typography.subtitle1
    /**
     * Unlike TextStyleFactory.fromTheme, this one takes the Material 3 scale and returns
     * titleMedium, so the same call name reads a different slot in each object.
     */
    @JvmStatic fun fromTheme(typography: M3, composer: Composer): TextStyle = typography.titleMedium
    @JvmStatic fun primaryStyle(typography: M2, composer: Composer): TextStyle = typography.body1
    @JvmStatic fun secondaryStyle(typography: M3, composer: Composer): TextStyle = typography.bodyMedium
    @JvmStatic fun actionStyle(typography: M2, composer: Composer): TextStyle = typography.button
    @JvmStatic fun placeholderStyle(typography: M2, composer: Composer): TextStyle = typography.body2
    /**
     * The names follow Material 3 slots but read Material ones: titleLarge is h5, titleMedium h6,
     * bodyMedium body1, bodySmall body2 and labelMedium caption.
     */
    @JvmStatic fun titleLarge(typography: M2, composer: Composer): TextStyle = typography.h5
    @JvmStatic fun titleMedium(typography: M2, composer: Composer): TextStyle = typography.h6
    @JvmStatic fun bodyMedium(typography: M2, composer: Composer): TextStyle = typography.body1
    @JvmStatic fun bodySmall(typography: M2, composer: Composer): TextStyle = typography.body2
    @JvmStatic fun labelMedium(typography: M2, composer: Composer): TextStyle = typography.caption
}

/** The same by type-scale role, from the Material type scale. */
object TypographyStyles {
    @JvmStatic fun headline(typography: M2, composer: Composer): TextStyle = typography.h5
    @JvmStatic fun title(typography: M2, composer: Composer): TextStyle = typography.h6
    @JvmStatic fun titleStyle(typography: M2, composer: Composer): TextStyle = typography.h6
    @JvmStatic fun bodyStyle(typography: M2, composer: Composer): TextStyle = typography.body1
    @JvmStatic fun bodySmall(typography: M2, composer: Composer): TextStyle = typography.body2
    @JvmStatic fun label(typography: M2, composer: Composer): TextStyle = typography.caption
    @JvmStatic fun labelStyle(typography: M2, composer: Composer): TextStyle = typography.caption
    @JvmStatic fun caption(typography: M2, composer: Composer): TextStyle = typography.caption
    @JvmStatic fun captionStyle(typography: M2, composer: Composer): TextStyle = typography.caption
}

/** Heading, body and label styles from the Material type scale. */
object AppTypography {
    /**
     * heading, body and label match TypographyStyles' title, bodyStyle and label slot for slot.
     */
    @JvmStatic fun heading(typography: M2, composer: Composer): TextStyle = typography.h6
    @JvmStatic fun body(typography: M2, composer: Composer): TextStyle = typography.body1
    @JvmStatic fun label(typography: M2, composer: Composer): TextStyle = typography.caption
}

/** A text style and a secondary one, from the Material type scale. */
object ThemeStyles {
    /**
     * styleOf is body1 and secondaryStyleOf body2, the same pair as primaryTextStyle and
     * secondaryTextStyle.
     */
    @JvmStatic fun styleOf(typography: M2, composer: Composer): TextStyle = typography.body1
    @JvmStatic fun secondaryStyleOf(typography: M2, composer: Composer): TextStyle = typography.body2
}
