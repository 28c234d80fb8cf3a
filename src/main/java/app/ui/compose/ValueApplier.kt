/*
 * Applies one fixed string to the argument it receives, and the kind picks the target. Kinds 0 to
 * 4 return a copy of SentToRequest with one field replaced, and the argument itself is left
 * unchanged, so callers must use the returned copy. Kinds 5 to 8 write the string into the event's
 * params map and return Unit. Kind 9 returns a Boolean for whether the user ids match, and any
 * other kind sets semantics.
 */
package app.ui.compose

import app.analytics2.AnalyticsEvent
import app.analytics2.AppsflyerEvent
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import app.ui.helpers.MapUtils
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Aplica [value] según [kind]: a un campo de SentToRequest, a los parámetros de un evento,
 * a una comparación de usuario o a la semántica.
 */
class ValueApplier(val value: String, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { (p1 as SentToRequest).copy(phoneNumber = value) }
            1 -> { (p1 as SentToRequest).copy(address = value) }
            2 -> { (p1 as SentToRequest).copy(receiverName = value) }
            3 -> { (p1 as SentToRequest).copy(email = value) }
            4 -> { (p1 as SentToRequest).copy(postCode = value) }
            5 -> { val event = p1 as AnalyticsEvent; MapUtils.put(MapUtils.asMutableMap(event.params), "word", value); Unit }
            6 -> { val event = p1 as AnalyticsEvent; MapUtils.put(MapUtils.asMutableMap(event.params), "location", value); Unit }
            // The Appsflyer event receives the same string under both the word key and the
            // af_search_string key.
            7 -> { val event = p1 as AppsflyerEvent; MapUtils.put(MapUtils.asMutableMap(event.params), "word", value); MapUtils.put(MapUtils.asMutableMap(event.params), "af_search_string", value); Unit }
            8 -> { val event = p1 as AnalyticsEvent; MapUtils.put(MapUtils.asMutableMap(event.params), "location", value); Unit }
            // Compares with exact, case-sensitive string equality.
            9 -> { (p1 as MyHistory).userId == value }
            else -> { val receiver = p1 as SemanticsPropertyReceiver; receiver.contentDescription = value; receiver.role = Role.Image; Unit }
        }
    }
}
