/*
 * One Function3 class serves three composable bodies. Each constructor fixes kind and stores its
 * arguments in the same untyped fields, and invoke casts them back according to kind. Kind 1 calls
 * swipeRefresh and, as its content, builds a new kind 0 instance from its own fields plus the
 * padding it receives. Kind 2 caches three callbacks in composer slots and passes them, with the
 * stored states, to AccountSettings.renderInputField. Field meanings differ per constructor, so a
 * mapping change must match the casts for that kind.
 */
package app.zentenia

import androidx.paging.compose.LazyPagingItems
import app.checkout.CheckoutUiHandler
import app.classroom.NoteActionHandler
import app.db.entity.UserInfo
import app.purchase.PurchaseActionLambda
import app.ui.compose.StateSetter
import app.util.compose.AppHelpers
import com.belvalia.belvalia.ui.accountsettings.AccountSettings
import androidx.compose.runtime.Composer
import e0.ComposerImpl
import androidx.compose.runtime.MutableState
import H.PaddingValues
import I.LazyListState

/**
 * Shared composable lambda; [kind] selects the swipe-refresh list content (0),
 * the padded swipe-refresh container (1) or the account settings text field decoration (2).
 */
internal class SettingsContentLambda : Function3<Any?, Any?, Any?, Unit> {
  /**
   * Fixed by the constructor to 0, 1 or 2. invoke sends any value other than 0 and 1 to
   * inputField.
   */
  private val kind: Int
  /**
   * Holds PaddingValues for kind 0, the refresh callback for kind 1, and AccountSettings for kind
   * 2.
   */
  private val host: Any
  private val state: Any
  /**
   * Holds the paging items for kinds 0 and 1, and the dismiss callback for kind 2.
   */
  private val items: Any
  private val callback: Function1<Any?, Unit>
  /**
   * Holds the second course callback for kinds 0 and 1, and the text MutableState for kind 2.
   */
  private val secondary: Any
  private val refreshing: Boolean
  private val showAction: Boolean
  private val actionEnabled: Boolean
  /**
   * Holds the action callback for kinds 0 and 1, and the boolean MutableState for kind 2.
   */
  private val action: Any

  constructor(
    padding: PaddingValues,
    listState: LazyListState,
    pagingItems: LazyPagingItems<*>,
    onCourseClick: Function1<Any?, Unit>,
    onCourseAction: Function1<Any?, Unit>,
    refreshing: Boolean,
    showAction: Boolean,
    actionEnabled: Boolean,
    action: Function1<Any?, Unit>
  ) {
    kind = 0
    host = padding
    state = listState
    items = pagingItems
    callback = onCourseClick
    secondary = onCourseAction
    this.refreshing = refreshing
    this.showAction = showAction
    this.actionEnabled = actionEnabled
    this.action = action
  }

  /**
   * Kind 2 puts onDismiss into items, so that field holds a function here.
   */
  constructor(
    accountSettings: AccountSettings,
    userInfo: UserInfo,
    refreshing: Boolean,
    showAction: Boolean,
    actionEnabled: Boolean,
    onChange: Function1<Any?, Unit>,
    onDismiss: Function0<Unit>,
    textState: MutableState<*>,
    flagState: MutableState<*>
  ) {
    kind = 2
    host = accountSettings
    state = userInfo
    this.refreshing = refreshing
    this.showAction = showAction
    this.actionEnabled = actionEnabled
    callback = onChange
    items = onDismiss
    secondary = textState
    action = flagState
  }

  /**
   * Kind 1 keeps onRefresh in host. Its other fields line up with kind 0 so they can be copied
   * into the inner instance.
   */
  constructor(
    refreshing: Boolean,
    onRefresh: Function0<Unit>,
    listState: LazyListState,
    pagingItems: LazyPagingItems<*>,
    onCourseClick: Function1<Any?, Unit>,
    onCourseAction: Function1<Any?, Unit>,
    showAction: Boolean,
    actionEnabled: Boolean,
    action: Function1<Any?, Unit>
  ) {
    kind = 1
    this.refreshing = refreshing
    host = onRefresh
    state = listState
    items = pagingItems
    callback = onCourseClick
    secondary = onCourseAction
    this.showAction = showAction
    this.actionEnabled = actionEnabled
    this.action = action
  }

  override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
    when (kind) {
      0 -> {
        swipeRefreshContent(receiver as H.w_2, composerArg as Composer, (changedArg as Number).toInt())
      }
      1 -> {
        val contentPadding = receiver as PaddingValues
        val composer = composerArg as Composer
        var dirty = (changedArg as Number).toInt()
        // If bits 6 are clear, dirty gains 4 when f(contentPadding) is true and 2 otherwise. For
        // example, changed 16 with f false gives 18, so the body is skipped only if x() is also
        // true.
        if ((dirty and 6) == 0) {
          dirty = dirty or (if ((composer as ComposerImpl).f(contentPadding)) 4 else 2)
        }
        if ((dirty and 19) != 18 || !(composer as ComposerImpl).x()) {
          val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c,
              contentPadding)
          // The inner kind 0 instance receives contentPadding as its host, so the list is padded
          // by what swipeRefresh hands in.
          val content = m0.b_2.c(131054427, SettingsContentLambda(contentPadding, state as LazyListState,
              items as LazyPagingItems<*>, callback, secondary as Function1<Any?, Unit>, refreshing, showAction,
              actionEnabled, action as Function1<Any?, Unit>), composer)
          // host here is onRefresh. refreshing is also forwarded to the inner content, which hides
          // the action while it is true.
          AppHelpers.swipeRefresh(modifier, refreshing, host as Function0<Unit>, 0f, content, composer,
              24576)
        } else {
          (composer as ComposerImpl).L()
        }
      }
      else -> {
        inputField(receiver as Function2<Composer, Int, Unit>, composerArg as Composer,
            (changedArg as Number).toInt())
      }
    }
  }

  private fun swipeRefreshContent(scope: H.w_2, composer: Composer, changed: Int): Unit {
    if ((changed and 17) != 16 || !(composer as ComposerImpl).x()) {
      val modifier = androidx.compose.foundation.layout.a_2.k(r0.n_2.X, host as PaddingValues)
      val fill = androidx.compose.foundation.layout.c_2.c
      val background = androidx.compose.foundation.a_2.b(modifier.a(fill), y0.w_2.i, y0.W.a_3)
      val composerImpl = composer as ComposerImpl
      // R with this key is matched by p(false) after the cached value is read. Every cache block
      // below keeps R and p paired the same way.
      composerImpl.R(-429603404)
      val pagingItems = items as LazyPagingItems<*>
      val itemsChanged = composerImpl.h(pagingItems)
      val onCourseClick = callback
      val clickChanged = itemsChanged or composerImpl.f(onCourseClick)
      val onCourseAction = secondary as Function1<Any?, Unit>
      val invalid = clickChanged or composerImpl.f(onCourseAction)
      var listContent = composerImpl.G()
      // A new CheckoutUiHandler is built and stored with b0 only when h or f reports a change in
      // any of the three inputs, or when the slot still holds e0.l_2.a. Otherwise the stored
      // builder is reused.
      if (invalid || listContent === e0.l_2.a) {
        listContent = CheckoutUiHandler(pagingItems, onCourseClick, onCourseAction, 2)
        composerImpl.b0(listContent)
      }
      val listContentBuilder = listContent as Function1<Any?, Unit>
      composerImpl.p(false)
      A7.a_2.d(background, state as LazyListState, null, false, null, null, null, false,
          listContentBuilder, composerImpl, 0, 252)
      // The action is drawn only when not refreshing and showAction is true. For example,
      // refreshing true hides it even with showAction set.
      if (!refreshing && showAction) {
        android.support.v4.media.a_2.i(6, composerImpl, action as Function1<Any?, Unit>, fill, actionEnabled)
      }
    } else {
      (composer as ComposerImpl).L()
    }
  }

  private fun inputField(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int): Unit {
    var dirty = changed
    if ((dirty and 6) == 0) {
      // Uses the same dirty rule as kind 1, but checks h(innerTextField).
      dirty = dirty or (if ((composer as ComposerImpl).h(innerTextField)) 4 else 2)
    }
    if ((dirty and 19) != 18 || !(composer as ComposerImpl).x()) {
      val textState = secondary as MutableState<f1.B_2?>
      val value = textState.value
      val booleanValue = (action as MutableState<Boolean>).value
      val composerImpl = composer as ComposerImpl
      composerImpl.R(-1030481086)
      var onValueChange = composerImpl.G()
      val empty = e0.l_2.a
      // This setter has no input check, so it is built once with the textState present on the
      // first run and reused afterwards.
      if (onValueChange === empty) {
        onValueChange = StateSetter(textState, 24)
        composerImpl.b0(onValueChange)
      }
      val onValueChangeHandler = onValueChange as Function1<Any?, Unit>
      composerImpl.p(false)
      composerImpl.R(-1030479367)
      val onChange = callback
      val changeChanged = composerImpl.f(onChange)
      var noteAction = composerImpl.G()
      // Rebuilt when f reports onChange changed, so a new onChange gets its own handler.
      if (changeChanged || noteAction === empty) {
        noteAction = NoteActionHandler(6, textState, onChange)
        composerImpl.b0(noteAction)
      }
      val noteActionHandler = noteAction as Function0<Unit>
      composerImpl.p(false)
      composerImpl.R(-1030476119)
      val userInfo = state as UserInfo
      val userChanged = composerImpl.h(userInfo)
      var purchaseAction = composerImpl.G()
      // Rebuilt when h reports that userInfo changed.
      if (userChanged || purchaseAction === empty) {
        purchaseAction = PurchaseActionLambda(userInfo, 14, textState)
        composerImpl.b0(purchaseAction)
      }
      val purchaseActionHandler = purchaseAction as Function0<Unit>
      // The render call gets the text value, the flags and the three cached handlers. (dirty shl
      // 3) and 112 moves the low dirty bits up, so 4 becomes 32 and 2 becomes 16.
      composerImpl.p(false)
      (host as AccountSettings).renderInputField(null, state as UserInfo, value, refreshing, showAction,
          booleanValue, actionEnabled, onValueChangeHandler, noteActionHandler, purchaseActionHandler,
          items as Function0<Unit>, innerTextField, composerImpl, 12582912, (dirty shl 3) and 112)
    } else {
      (composer as ComposerImpl).L()
    }
  }
}
