package app.auth;

import http.Chain;
import http.Interceptor;
import http.Response;

import httpchain.RealInterceptorChain;

import httprequest.RequestBuilder;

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
    public final Response intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        RequestBuilder req = realChain.request.newBuilder();

        // The token is read on every request, so a new or cleared token applies at once.
        String token = tokenStore.sharedPreferenceRepository.readToken();
        // An empty token counts as absent, so no bare "Bearer " header goes out.
        if (token.length() <= 0) {
            token = null;
        }
        if (token != null) {
            req.header("Authorization", "Bearer " + token);
        }

        // The request always proceeds. Without a token it is sent with no Authorization header.
        return realChain.proceed(req.build());
    }
}
