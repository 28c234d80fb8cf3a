// Stand-in for the LINE SDK (com.linecorp.linesdk), which no reachable registry serves: only the
// members the app calls. build/sources.sh compiles stubs/line into the app.
package com.linecorp.linesdk.auth;

import android.content.Context;

/** Stands in for the SDK's login configuration (the channel id). */
public final class LineAuthenticationConfig {
    private final String channelId;

    LineAuthenticationConfig(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public static final class Builder {
        private final String channelId;

        public Builder(String channelId, Context context) {
            this.channelId = channelId;
        }

        public LineAuthenticationConfig build() {
            return new LineAuthenticationConfig(channelId);
        }
    }
}
