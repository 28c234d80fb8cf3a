/*
 * Renders one featured course as a column: an image loaded from the course's preview URL, followed
 * by two placeholder lines when expanded is true, or by the title and featured reason when it is
 * false. invoke receives the composer and change bits, skips when allowed, and otherwise builds
 * the column node by hand before emitting its children. The shimmer value from d5.l_2.W is fetched
 * once and shared by the image and both placeholder lines.
 */
package app.compose

import U.h4_2
import U.j4_2
import U.k4_2
import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import theme.TextStyles
import app.core2.UiUtils

class FeaturedCourseCard(
    @JvmField val course: FeaturedCourse,
    @JvmField val expanded: Boolean,
    @JvmField val maxLines: Int
) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as e0.m_2
    // The && short-circuits, so x() is queried only when the low two bits of p2 equal 2. For p2 =
    // 6 with x() true, L() is called and nothing is emitted, while p2 = 1 or 3 always renders.
    if (((p2 as Number).toInt() and 3) == 2 && (composer as e0.q_2).x()) {
        (composer as e0.q_2).L()
    } else {
        val modifier = r0.n_2.X
        val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composer, 0)
        val impl = composer as e0.q_2
        val hash = impl.P
        val locals = impl.m()
        val columnModifier = r0.a_2.d(composer, modifier)
        val constructor = Q0.j_2.b
        // This impl.V() pairs with the final impl.p(true) after the if/else, so the image and
        // whichever branch runs are all emitted inside this column.
        impl.V()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.e0()
        }
        e0.d_2.W(composer, columnPolicy, Q0.j_2.g)
        e0.d_2.W(composer, locals, Q0.j_2.f)
        val setHash = Q0.j_2.i
        if (impl.O || impl.G() != hash) {
            R0.N_2.q(hash, impl, hash, setHash)
        }
        e0.d_2.W(composer, columnModifier, Q0.j_2.d)
        val contentScale = O0.i_2.a
        val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
        val request = C4.h_2(context)
        // previewUrl is parsed with Uri.parse and passed to UiUtils.resizedImageUrl with 640
        // before being set on the request; request.a() then feeds the painter.
        request.c = UiUtils.resizedImageUrl(Uri.parse(course.previewUrl), 640)
        request.f(D4.i_2.c)
        request.b()
        val painter = s4.o_2.h(request.a(), contentScale, composer, 3072, 54)
        val shimmer = d5.l_2.W(composer)
        val imageModifier = androidx.compose.foundation.layout.a_2.d(
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 1.7021277F)
        val placeholderColor = d5.l_2.t(composer, 2131099688)
        // The flag passed to e4.r_2.R with the placeholder colour is true whenever expanded is set
        // or painter.j() is an s4.g_2, so in expanded mode the image gets it regardless of the
        // painter's state.
        w5.a_2.b(painter, null,
            e4.r_2.R(imageModifier, expanded || painter.j() is s4.g_2, placeholderColor, y0.W.a_3, shimmer, 48),
            null, contentScale, 0.0F, null, composer, 24624, 104)
        // Each branch opens its own impl.R key and closes it with impl.p(false) before the shared
        // impl.p(true) that ends the column.
        if (expanded) {
            impl.R(-919588793)
            val padding = 16f
            val lineModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.a_2.p(modifier, padding, padding, padding, 0.0F, 8), 1.0F)
            val lineHeight = 10f
            H.e_2.b(composer,
                e4.r_2.R(androidx.compose.foundation.layout.c_2.d(lineModifier, lineHeight), true,
                    d5.l_2.t(composer, 2131099688), null, shimmer, 52))
            // Unlike the first line, which takes full width before its height is applied, this
            // line is sized to 130f by lineHeight through c_2.k; both pass a constant true.
            H.e_2.b(composer,
                e4.r_2.R(androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.layout.a_2.p(modifier, padding, 12f, 0.0F, 0.0F, 12), 130f, lineHeight),
                    true, d5.l_2.t(composer, 2131099688), null, shimmer, 52))
            impl.p(false)
        } else {
            impl.R(-918480698)
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
            val padding = 16f
            val titleModifier = androidx.compose.foundation.layout.a_2.p(fullWidth, padding, padding, padding, 0.0F, 8)
            val typographyKey = k4_2.b
            val titleBase = TextStyles.titleMedium(impl.k(typographyKey) as j4_2, composer)
            val weight = e1.m_2.k0
            // Title and reason styles are copies of their base styles merged through .d with a
            // Z0.K_2 carrying e1.m_2.k0.
            val titleStyle = titleBase.d(Z0.K_2(0L, 0L, weight, 0L, null, 0, 0L, null, 16777211))
            val titleColor = d5.l_2.t(composer, 2131100618)
            // maxLines is used only by the title; the reason text passes 0 in that position.
            h4_2.b(course.courseTitle, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                2, maxLines, null, titleStyle, composer, 0, 3120, 38904)
            val reasonModifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), padding, 10f, padding, 0.0F, 8)
            val reasonStyle = TextStyles.bodyMedium(impl.k(typographyKey) as j4_2, composer)
                .d(Z0.K_2(0L, 0L, weight, 0L, null, 0, 0L, null, 16777211))
            val reasonColor = d5.l_2.t(composer, 2131100621)
            h4_2.b(course.featuredReason, reasonModifier, reasonColor, 0L, null, null, null, 0L, null, null, 0L, 2,
                false, 2, 0, null, reasonStyle, composer, 0, 3120, 55288)
            impl.p(false)
        }
        impl.p(true)
    }
    return Unit
  }
}
