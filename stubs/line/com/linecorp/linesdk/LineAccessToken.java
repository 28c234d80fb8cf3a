// Stand-in for the LINE SDK (com.linecorp.linesdk), which no reachable registry serves: only the
// members the app calls. build/sources.sh compiles stubs/line into the app.
package com.linecorp.linesdk;

/** Stands in for the SDK's access token. */
public final class LineAccessToken {
    private final String tokenString;

    /**
     * Keeps no expiry time, unlike the SDK's token.
     */
    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
