// Stand-in for the LINE SDK (com.linecorp.linesdk), which no reachable registry serves: only the
// members the app calls. build/sources.sh compiles stubs/line into the app.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

/**
 * Stands in for the SDK's login entry points. The login intent names the LINE login activity
 * (absent here); its result intent carries the response code and, on success, the access token
 * (extras EXTRA_RESPONSE_CODE, EXTRA_ACCESS_TOKEN, EXTRA_ERROR_MESSAGE).
 */
public final class LineLoginApi {
    public static final String EXTRA_RESPONSE_CODE = "com.linecorp.linesdk.responseCode";
    public static final String EXTRA_ACCESS_TOKEN = "com.linecorp.linesdk.accessToken";
    public static final String EXTRA_ERROR_MESSAGE = "com.linecorp.linesdk.errorMessage";

    private LineLoginApi() {
    }

    /**
     * params is ignored here, and only the channel id goes into the intent. The SDK's login intent
     * also carries the config and params.
     */
    public static Intent getLoginIntent(Context context, LineAuthenticationConfig config, LineAuthenticationParams params) {
        return new Intent().setClassName(context, "com.linecorp.linesdk.auth.internal.LineAuthenticationActivity")
                .putExtra("channelId", config.getChannelId());
    }

    /** A missing intent or code is a cancelled login. */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String code = intent == null ? null : intent.getStringExtra(EXTRA_RESPONSE_CODE);
        LineApiResponseCode responseCode = code == null ? LineApiResponseCode.CANCEL : LineApiResponseCode.valueOf(code);
        if (responseCode == LineApiResponseCode.SUCCESS) {
            return new LineLoginResult(responseCode, new LineCredential(new LineAccessToken(intent.getStringExtra(EXTRA_ACCESS_TOKEN))), new LineApiError(null));
        }
        return new LineLoginResult(responseCode, null, new LineApiError(intent == null ? null : intent.getStringExtra(EXTRA_ERROR_MESSAGE)));
    }
}
