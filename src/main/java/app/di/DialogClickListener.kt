/*
 * Handles a dialog button by its action code: 0 opens a fixed checkout page in browser tab mode,
 * and every other code, negatives included, starts sign-in through the main view model.
 */
package app.di

import android.content.DialogInterface
import app.navigation3.CustomTabMode
import com.belvalia.belvalia.MainActivity

class DialogClickListener(private val ai_context: MainActivity, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> ai_context.webViewController.openUrl(
                "https://learning.example/checkout/money-point",
                CustomTabMode.BROWSER
            )
            else -> ai_context.getMainViewModel().signInWithActivity(ai_context)
        }
    }
}
