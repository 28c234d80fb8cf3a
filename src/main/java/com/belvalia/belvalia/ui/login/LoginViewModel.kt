/*
 * Holds one nullable Uri in a view model, starting as null.
 */
package com.belvalia.belvalia.ui.login

import android.net.Uri
import androidx.lifecycle.ViewModel

class LoginViewModel: ViewModel() {
    var targetUri: Uri? = null
}
