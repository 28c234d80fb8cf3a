/*
 * Implements one function whose behaviour is picked by the index given to the constructor. Each
 * call casts its argument to the type that branch expects and returns a derived value: a grid item
 * span, a string key for a lazy item, a value read from login-flow arguments or duplicated
 * accounts, a PlayerSettingProps conversion, or Unit. HomeSectionsContent creates indices 0 to 3
 * as the span providers for its sections. If the argument's type does not match the branch, the
 * call throws ClassCastException; any index outside 0 to 28, including negative ones, falls to the
 * final branch, which expects a LoginResultEvent.
 */
package app.compose

import anchors.AnchorHelpers
import app.comment.RouteVariantOne
import app.composables.SmallCourseCardProps
import app.core2.LoginResultEvent
import app.course.paging.DataHolder
import app.course.paging.FailureHolder
import app.course.paging.NotificationHolder
import app.db.entity.UserInfo
import app.explore.HomeSectionKey
import app.login.callbacks.DuplicatedEmailsFragmentArgs
import app.login.callbacks.LoginTargetAccountFragmentArgs
import app.login.callbacks.StateKindMapping
import app.ui.helpers.AuthProviderFactory
import collections.CollectionHelpers
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import com.belvalia.belvalia.data.classroom.PlaybackSpeedInfo
import com.belvalia.belvalia.data.classroom.PlayerSettingProps
import com.belvalia.belvalia.data.classroom.TextTrack
import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem
import constraints.ConstrainBlock
import constraints.ConstraintSetBuilder
import constraints.HorizontalAnchorRef
import constraints.VerticalAnchorRef
import errors.UnmatchedBranchException
import helpers.LayoutHelpers
import lazygrid.ItemSpan
import lazygrid.ItemSpanScope
import java.math.BigDecimal

// Item spans, item keys and small mappers, chosen by index.
class LazyItemKeyFactory(val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0, 1, 2, 3 -> {
                // Indices 0 to 3 ignore the argument and all return the same packed line span, so
                // they are interchangeable.
                val span = LayoutHelpers.packSpan(ItemSpanScope.lineSpan)
                return ItemSpan(span)
            }
            4 -> {
                val props = value as HomeSectionCourseProps
                // The section key prefix keeps ids from different sections from colliding in one
                // lazy list; for id 42 the key is the key's toString() followed by ":42".
                return HomeSectionKey.LatestIncubating.toString() + ":" + props.id
            }
            5 -> {
                val props = value as SmallCourseCardProps
                // For id 7 this gives "HYBRID:7".
                return "HYBRID:" + props.id
            }
            6 -> {
                val props = value as HorizontalLiveCardProps
                return HomeSectionKey.RecommendedLive.toString() + ":" + props.id
            }
            7 -> {
                // Three constraints pin the title's top, start and end to its parent with zero
                // margin. The button's top sits 16 below the title-based horizontal ref, and its
                // start and end attach to the two vertical refs. The title's tasks and then the
                // button's tasks are appended to one builder list.
                val button = value as ConstraintSetBuilder
                val guideline2 = VerticalAnchorRef(-2, "title")
                val guideline1 = VerticalAnchorRef(-1, "title")
                val barrier = HorizontalAnchorRef(1, "title")
                val title = ConstrainBlock("title")

                val titleAnchor = title.parent.top
                LayoutHelpers.linkTo(title.top, titleAnchor, 0f, 6)

                val titleLeft = title.parent.start
                AnchorHelpers.linkTo(title.start, titleLeft, 0f, 6)

                val titleRight = title.parent.end
                AnchorHelpers.linkTo(title.end, titleRight, 0f, 6)

                // The builder's tasks must really be an ArrayList, or this cast throws.
                val list = button.tasks as ArrayList<Any?>
                list.addAll(title.tasks)

                val buttonScope = ConstrainBlock("button")
                LayoutHelpers.linkTo(buttonScope.top, barrier, 16f, 4)
                AnchorHelpers.linkTo(buttonScope.start, guideline2, 0f, 6)
                AnchorHelpers.linkTo(buttonScope.end, guideline1, 0f, 6)

                list.addAll(buttonScope.tasks)
                return Unit
            }
            8 -> {
                val duplicatedAccount = value as DuplicatedAccount
                val authProvider = duplicatedAccount.authProvider

                // Only one provider's accounts show their profile image.
                val avatarUrl: String? = if (authProvider != null && (StateKindMapping.SwitchMap[authProvider.ordinal] == 4)) {
                    duplicatedAccount.profileImageUrl
                } else {
                    null
                }

                // Other providers and a missing image URL both give an empty string, never null.
                return avatarUrl ?: ""
            }
            9 -> {
                val args = value as DuplicatedEmailsFragmentArgs
                return args.email
            }
            10 -> {
                val args = value as DuplicatedEmailsFragmentArgs
                val authProvider = args.authProvider
                val provider = AuthProviderFactory.parse(authProvider)
                // An auth provider string that parse does not recognise yields null, and `!!` then
                // throws NullPointerException.
                provider!!
                return provider
            }
            11 -> {
                val list = value as List<DuplicatedAccount>
                val iterator = list.iterator()
                // The loop returns false at the first account with a verified email; if every
                // account is unverified, or the list is empty, the result is true.
                while (iterator.hasNext()) {
                    if ((iterator.next() as DuplicatedAccount).emailVerified) {
                        return false
                    }
                }
                return true
            }
            12 -> {
                val args = value as DuplicatedEmailsFragmentArgs
                return CollectionHelpers.toList(args.accounts)
            }
            13 -> {
                val priority = value as Int
                // Only priorities of 7 and above give true.
                return priority > 6
            }
            14 -> {
                val args = value as LoginTargetAccountFragmentArgs
                return args.authProvider
            }
            15 -> {
                val url = value as String
                // Only a non-empty string gives true.
                return url.length > 0
            }
            16 -> {
                val args = value as LoginTargetAccountFragmentArgs
                return args.email
            }
            17 -> {
                // Indices 17, 18, 23 and 24 ignore the argument and return Unit.
                return Unit
            }
            18 -> {
                return Unit
            }
            19 -> {
                // Indices 19 to 22 each convert one player-setting type into PlayerSettingProps
                // through its own factory method.
                return PlayerSettingProps.fromSettingsItem(value as PlayerSettingsItem)
            }
            20 -> {
                return PlayerSettingProps.fromTextTrack(value as TextTrack)
            }
            21 -> {
                return PlayerSettingProps.fromVideoQuality(value as MyVideoQuality)
            }
            22 -> {
                return PlayerSettingProps.fromPlaybackSpeed(value as PlaybackSpeedInfo)
            }
            23 -> {
                return Unit
            }
            24 -> {
                return Unit
            }
            25 -> {
                val holder = value as DataHolder<*>
                // A notification is keyed "NOTIFICATION:" followed by its response id, and a
                // failure uses its own key. Any other DataHolder subtype throws
                // UnmatchedBranchException.
                if (holder is NotificationHolder) {
                    val response = holder.notification as NotificationResponse
                    val id = response.id
                    return "NOTIFICATION:$id"
                } else if (holder is FailureHolder) {
                    return holder.key
                } else {
                    throw UnmatchedBranchException(0)
                }
            }
            26 -> {
                // A null user, a null moneyPoint or a null total all fall through to
                // BigDecimal.ZERO.
                val info = value as UserInfo?
                if (info != null) {
                    val moneyPoint = info.moneyPoint
                    if (moneyPoint != null) {
                        val totalPoints = moneyPoint.totalPoints()
                        if (totalPoints != null) {
                            return totalPoints
                        }
                    }
                }

                return BigDecimal.ZERO
            }
            27 -> {
                val item = value as CommentResponse
                // For comment id 5 the key is "COMMENT_DETAIL:5".
                return "COMMENT_DETAIL:" + item.id
            }
            28 -> {
                val user = value as UserInfo?
                return user?.id ?: ""
            }
            else -> {
                val event = value as LoginResultEvent
                // This is true only when the event's route equals RouteVariantOne.INSTANCE.
                return event.route == RouteVariantOne.INSTANCE
            }
        }
    }
}
