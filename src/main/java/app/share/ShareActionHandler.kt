/*
 * Turns a share URL into one action, chosen by the constructor's argument order. A handler built
 * as (host, label) opens LINE's share link with a message made from the label and URL. A handler
 * built as (label, host) copies the URL and reports the result to the host's view model.
 */
package app.share

import android.content.Intent
import android.net.Uri
import app.core2.copyToClipboard
import com.belvalia.belvalia.R
import java.net.URLEncoder

// channel 0 shares the link through LINE, any other value copies it to the clipboard
class ShareActionHandler private constructor(
    val channel: Int,
    val label: String,
    val host: ShareDialogFragment,
) : (String) -> Unit {

    constructor(label: String, host: ShareDialogFragment) : this(1, label, host)

    constructor(host: ShareDialogFragment, label: String) : this(0, label, host)

    override fun invoke(url: String) {
        when (channel) {
            0 -> {
                // Does nothing once the fragment has no activity.
                val activity = host.activity ?: return
                val text = activity.getString(R.string.share_title, label, url)
                val pm = activity.packageManager
                val app = pm.getLaunchIntentForPackage("jp.naver.line.android")
                // Encodes the whole message so it can go in the share link's text query parameter.
                val text2 = URLEncoder.encode(text, "UTF-8")
                // If LINE has no launch intent, nothing happens.
                if (app != null) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://line.me/R/share?text=${text2}")
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    activity.startActivity(intent)
                }
            }
            else -> {
                // For example, the label "A" gives the clip label BELVALIA_COURSE_URL_A.
                val tag = "BELVALIA_COURSE_URL_${label}"
                val context = host.requireContext()
                context.copyToClipboard(
                    tag,
                    url,
                    host.viewModel::setCopySuccess,
                )
            }
        }
    }
}
