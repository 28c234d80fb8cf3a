// Stand-in for the LINE SDK (com.linecorp.linesdk), which no reachable registry serves: only the
// members the app calls. build/sources.sh compiles stubs/line into the app.
package com.linecorp.linesdk;

/** Stands in for the SDK's response codes of an API call or a login. */
public enum LineApiResponseCode {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
