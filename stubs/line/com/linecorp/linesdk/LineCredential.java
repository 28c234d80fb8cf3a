// Stand-in for the LINE SDK (com.linecorp.linesdk), which no reachable registry serves: only the
// members the app calls. build/sources.sh compiles stubs/line into the app.
package com.linecorp.linesdk;

/** Stands in for the SDK's credential of a logged-in LINE user. */
public final class LineCredential {
    private final LineAccessToken accessToken;

    /**
     * Keeps no scopes, unlike the SDK's credential.
     */
    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
