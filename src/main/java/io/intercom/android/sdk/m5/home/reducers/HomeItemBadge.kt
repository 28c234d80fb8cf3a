/*
 * A sealed, closed set of three badge forms, so a when over them needs no else branch.
 */
package io.intercom.android.sdk.m5.home.reducers

internal sealed interface HomeItemBadge {
    data class IndicatorWithCount(val count: Int) : HomeItemBadge
    object IconWithIndicator : HomeItemBadge
    object None : HomeItemBadge
}
