/*
 * Navigates to ActionToWeldeLio with the course ID, filling its other arguments with empty strings
 * and false.
 */
package app.webview

import androidx.navigation.fragment.findNavController
import app.di.ActionToWeldeLio
import com.belvalia.belvalia.ui.webview.MyBelvaliaPointFragment

fun (MyBelvaliaPointFragment).CourseSuspend(courseId:String) {
    findNavController().navigate(ActionToWeldeLio(courseId, "", "", "", false))
}
