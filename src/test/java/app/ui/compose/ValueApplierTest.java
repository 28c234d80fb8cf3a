package app.ui.compose;

import static org.junit.Assert.assertEquals;

import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory;
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest;
import org.junit.Test;

/**
 * The physical-campaign form (J21) replaces one field of the request per input and keeps the
 * others; the search history (J14) keeps the entries of the user.
 */
public class ValueApplierTest {
    @Test
    public void formInputReplacesOneFieldAndHistoryMatchesTheUser() {
        SentToRequest request = new SentToRequest("Ann", "100", "Main St 1", "0900", "a@b.c");
        assertEquals(new SentToRequest("Ann", "100", "Main St 1", "0911", "a@b.c"), new ValueApplier("0911", 0).invoke(request));
        Object[] sent = new Object[1];
        new SentToRequestUpdater(r -> { sent[0] = r; return kotlin.Unit.INSTANCE; }, request, 0).invoke("x@y.z");
        assertEquals(new SentToRequest("Ann", "100", "Main St 1", "0900", "x@y.z"), sent[0]);
        assertEquals(true, new ValueApplier("alice", 9).invoke(new MyHistory("alice", "kotlin")));
        assertEquals(false, new ValueApplier("bob", 9).invoke(new MyHistory("alice", "kotlin")));
    }
}
