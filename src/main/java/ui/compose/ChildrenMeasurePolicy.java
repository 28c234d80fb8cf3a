/*
 * Measures every child with the same incoming constraints and sizes the layout to the widest and
 * tallest result, handing placement to a lambda that holds the measured children. No children
 * yield a zero-size layout, and a single child skips the list and gives its own size. Intrinsic
 * sizes are delegated to LazyListHelper's default routines with this policy passed in, and one
 * shared INSTANCE is built in the static initializer.
 */
package ui.compose;

import layout.IndexedLambda;
import layout.LazyListHelper;

import lambdas.MultiLambda;

import measurement.CourseTracker;
import measurement.TimeoutErrorState;
import measurement.ButtonContentLambda;
import measurement.ScreenState;
import measurement.StatusDaoLegacy;
import measurement.IntrinsicScope;

import collections.ListUtils;
import collections.EmptyEntries;

import java.util.ArrayList;
import java.util.List;

public final class ChildrenMeasurePolicy implements TimeoutErrorState {
    public static final ChildrenMeasurePolicy INSTANCE;

    @Override // measurement.TimeoutErrorState
    public final ButtonContentLambda measure(ScreenState screenState, List list, long constraints) {
        int index;
        int maxHeight;
        // With no children the layout is 0 by 0 and uses ConstraintsListener.EMPTY for placement.
        if (list.size() == 0) {
            return screenState.layout(0, 0, EmptyEntries.INSTANCE, ConstraintsListener.EMPTY);
        }
        if (list.size() != 1) {
            ArrayList placeables = new ArrayList(list.size());
            int size = list.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                // Children are measured in list order, so each placeable keeps its child's index.
                placeables.add(((CourseTracker) list.get(i)).measure(constraints));
                i++;
            }
            int lastIndex = ListUtils.lastIndex(placeables);
            // lastIndex is -1 only for an empty list, which falls to the 0 by 0 branch.
            if (lastIndex >= 0) {
                int maxWidth = 0;
                index = 0;
                maxHeight = 0;
                // Running maxima: children of 30x10 and 20x40 give width 30 and height 40.
                while (true) {
                    StatusDaoLegacy placeable = (StatusDaoLegacy) placeables.get(index);
                    maxWidth = Math.max(maxWidth, placeable.width);
                    maxHeight = Math.max(maxHeight, placeable.height);
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
                // after the loop the index variable carries the resulting width
                index = maxWidth;
            } else {
                index = 0;
                maxHeight = 0;
            }
            return screenState.layout(index, maxHeight, EmptyEntries.INSTANCE, new MultiLambda(4, placeables));
        }
        StatusDaoLegacy placeable = ((CourseTracker) list.get(0)).measure(constraints);
        return screenState.layout(placeable.width, placeable.height, EmptyEntries.INSTANCE, new IndexedLambda(placeable, 10));
    }

    @Override // measurement.TimeoutErrorState
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int dimension) {
        return LazyListHelper.defaultMaxIntrinsicWidth(this, scope, list, dimension);
    }

    @Override // measurement.TimeoutErrorState
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int dimension) {
        return LazyListHelper.defaultMinIntrinsicWidth(this, scope, list, dimension);
    }

    @Override // measurement.TimeoutErrorState
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int dimension) {
        return LazyListHelper.defaultMaxIntrinsicHeight(this, scope, list, dimension);
    }

    @Override // measurement.TimeoutErrorState
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int dimension) {
        return LazyListHelper.defaultMinIntrinsicHeight(this, scope, list, dimension);
    }

    static {
        INSTANCE = new ChildrenMeasurePolicy();
    }
}
