/*
 * Adds a bearer token to each outgoing OkHttp request, reading the token anew from the token
 * store's preference repository every time intercept runs.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * AuthInterceptor
 * 插入 Authorization: Bearer <token>（動態取值）。
 */
public final class AuthInterceptor implements Interceptor {
    public final TokenStore tokenStore;

    public AuthInterceptor(TokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request.Builder req = chain.request().newBuilder();

        String token = tokenStore.getSharedPreferenceRepository().readToken();
        // An empty token counts as none, so the request is sent without an Authorization header.
        if (token.length() <= 0) {
            token = null;
        }
        if (token != null) {
            req.header("Authorization", "Bearer " + token);
        }

        return chain.proceed(req.build());
    }
}
