/*
 * Shows a one-button alert through a DialogFragment; the texts go in its arguments and
 * resultDialog sets the callback.
 */
package com.belvalia.belvalia.ui.member

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** A result message with one button; onConfirm runs when the button is pressed. */
class ResultDialogFragment : DialogFragment() {
    /**
     * Held only in memory, not in the arguments, so a fragment recreated by the system gets this
     * empty default back.
     */
    var onConfirm: () -> Unit = {}

    /**
     * requireArguments throws when the fragment was made without resultDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setPositiveButton(requireArguments().getString("confirm")) { _, _ -> onConfirm() }
            .create()
}

fun resultDialog(title: String, confirm: String, onConfirm: () -> Unit) = ResultDialogFragment().apply {
    arguments = bundleOf("title" to title, "confirm" to confirm)
    this.onConfirm = onConfirm
}
