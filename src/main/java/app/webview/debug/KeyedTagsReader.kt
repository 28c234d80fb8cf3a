/*
 * Reads the private mKeyedTags array of a View through reflection and turns it into a JSON object.
 * The Field is looked up when the object is initialised, and again on first use if that lookup
 * failed. A failed lookup, a failed read or cast, or an empty array gives null, while failures on
 * single entries are skipped.
 */
package app.webview.debug

import android.content.res.Resources
import android.util.SparseArray
import android.view.View
import com.facebook.login.r_2
import java.lang.reflect.Field
import org.json.JSONException
import org.json.JSONObject

internal object KeyedTagsReader {

    private var keyedTagsField: Field? = try {
        View::class.java.getDeclaredField("mKeyedTags").apply {
            isAccessible = true
        }
    } catch (e: NoSuchFieldException) {
        null
    }

    fun keyedTagsToJson(view: View): JSONObject? {
        val field = keyedTagsField ?: try {
            View::class.java.getDeclaredField("mKeyedTags")
                .apply { isAccessible = true }
                .also { keyedTagsField = it }
        } catch (e: Exception) {
            return null
        }

        val sparse = try {
            field.get(view) as SparseArray<*>
        } catch (e: Exception) {
            return null
        }
        if (sparse.size() <= 0) return null

        val json = JSONObject()
        // Best effort: on failure the entries read so far are returned.
        try {
            for (i in 0 until sparse.size()) {
                val key = try {
                    // When this lookup throws Resources.NotFoundException, the key is written as #
                    // plus its hex value, so key 0x7f0a0012 becomes #7f0a0012.
                    r_2.H(view.resources, sparse.keyAt(i))
                } catch (e: Resources.NotFoundException) {
                    "#" + Integer.toHexString(sparse.keyAt(i))
                }
                try {
                    // A value that JSONObject rejects is dropped, and a later equal key overwrites
                    // the earlier entry.
                    json.put(key, sparse.valueAt(i))
                } catch (e: JSONException) {
                }
            }
        } catch (e: Exception) {
        }
        return json
    }
}
