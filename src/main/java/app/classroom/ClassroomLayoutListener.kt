/*
 * One OnLayoutChangeListener serves several screens: i picks the branch, and p is cast to that
 * branch's owner. Branch 0 and the default branch remove themselves on the first layout change, so
 * they run once, after the view has been laid out. Branch 2 stays attached and re-syncs on every
 * layout.
 */
package app.classroom

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import app.widget.PopupMenuWindow
import com.google.android.material.bottomappbar.BottomAppBar
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import com.belvalia.belvalia.ui.register.RegisterFragment

class ClassroomLayoutListener(val i: Int, val p: Any) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, i: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int, i8: Int) {
        when (this.i) {
            0 -> {
                view.removeOnLayoutChangeListener(this);
                val p = (this.p as ClassroomFragment);
                // Unit 1 is dp, so the -224 and -8 offsets are converted to pixels for this
                // display's density.
                PopupMenuWindow.show(p.popupMenu, view, p.viewModel.popupMenuItems, TypedValue.applyDimension(1, -224f, p.requireContext().resources.displayMetrics).toInt(), TypedValue.applyDimension(1, -8f, p.requireContext().resources.displayMetrics).toInt());
            }
            1 -> {
                (p as BottomAppBar.Behavior);
                throw NullPointerException();
            }
            2 -> {
                val p = (this.p as e8.a_2);
                val x0 = p.x0;
                if (x0.visibility == View.VISIBLE) {
                    val a = p.P0 ?: return;
                    val rect = Rect();
                    // Bounds are reset from x0's drawing rect on every layout while x0 is visible,
                    // so they follow size changes.
                    x0.getDrawingRect(rect);
                    a.setBounds(rect);
                    a.i(x0, null);
                }
            };
            else -> {
                view.removeOnLayoutChangeListener(this);
                val p = (this.p as RegisterFragment);
                p.whiteBgTop = p.binding.barrierWhiteBgTop.getTop();
            };
        }
    }
}
