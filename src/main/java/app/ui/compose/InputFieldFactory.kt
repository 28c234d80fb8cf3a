/*
 * One callable whose mode picks one of three behaviors. Mode 0 passes a Boolean to firstCallback,
 * then gives secondCallback EmptyState.ACTIVE for true or INACTIVE for false. Mode 1 passes a
 * ProfileLink on, then gives secondCallback a new ProfileLink whose URL is a fixed prefix plus the
 * link's text. Any other mode inflates a layout from a Context, hands its TextInputLayout and
 * TextInputEditText to the two callbacks in that order, and returns the view.
 */
package app.ui.compose

import android.content.Context
import android.view.LayoutInflater
import app.checkout.EmptyState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import common.HashUtils
import input.ProfileLink

class InputFieldFactory(
    val firstCallback: (Any) -> Any?,
    val secondCallback: (Any) -> Any?,
    val mode: Int
) : (Any) -> Any?
{
    override fun invoke(o: Any): Any? {
        when (mode) {
            0 -> {
                val input = o as Boolean
                firstCallback(input)
                val launchState = when (input) {
                    true -> EmptyState.ACTIVE
                    false -> EmptyState.INACTIVE
                }
                secondCallback(launchState)
                return Unit
            }
            1 -> {
                val input = o as ProfileLink
                firstCallback(input)
                val link = ProfileLink(6, 0L, HashUtils.concat("https://learning.example/@", input.content.text))
                secondCallback(link)
                return Unit
            }
            else -> {
                val context = o as Context
                val view = LayoutInflater.from(context).inflate(2131558547, null)
                // The `!!` throws NullPointerException if the inflated layout has no view with
                // this id. The same applies to the edit text below.
                val layout = view.findViewById<TextInputLayout>(R.id.text_input_layout)!!
                firstCallback(layout)
                val editText = view.findViewById<TextInputEditText>(R.id.edittext)!!
                secondCallback(editText)
                return view
            }
        }
    }
}
