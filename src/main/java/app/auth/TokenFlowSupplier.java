/*
 * A zero-argument function whose invoke builds one of two token-related values from the same
 * TokenStore, with variant deciding which.
 */
package app.auth;

import android.content.SharedPreferences;

import androidx.lifecycle.A0_2;
import androidx.lifecycle.a0_2;

import app.comment.ModelMapper;
import app.repository.PreferenceFlowCollector;
import app.repository.SearchHistoryStore;

import com.belvalia.belvalia.util.ui.SharedPrefsReader;

import flow.FlowBuilders;

import kotlin.jvm.functions.Function0;

public final class TokenFlowSupplier implements Function0 {
    /**
     * Zero selects the preference flow, and every other value falls to the default branch.
     */
    public final int variant;
    public final TokenStore tokenStore;

    public TokenFlowSupplier(TokenStore tokenStore, int variant) {
        this.variant = variant;
        this.tokenStore = tokenStore;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    SearchHistoryStore searchHistoryStore = tokenStore.getSharedPreferenceRepository();
                    SharedPrefsReader sharedPrefsReader = new SharedPrefsReader(searchHistoryStore, 8);
                    SharedPreferences preferences = searchHistoryStore.preferences;
                    // Builds a callback flow over the repository's preferences for the "token"
                    // key, with a SharedPrefsReader on the same repository, and passes it to
                    // A0_2.b.
                    return A0_2.b(FlowBuilders.callbackFlow(new PreferenceFlowCollector(sharedPrefsReader, preferences, "token", null)), null, 3);
                }
            default:
                // Any nonzero variant maps the current value of loggedInState with
                // ModelMapper(21).
                return A0_2.r((a0_2) tokenStore.loggedInState.getValue(), new ModelMapper(21));
        }
    }
}
