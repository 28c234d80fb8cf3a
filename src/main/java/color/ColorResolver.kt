/*
 * Resolves colour resources through ContextCompat.getColor behind one helper.
 */
package color

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource's value in the context's theme. */
object ColorResolver {
    fun resolve(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
