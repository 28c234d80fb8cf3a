/*
 * Creates the shared sign-in API definition once, from a new ClientKey and a ClientBuilder made
 * with 5, under a fixed name.
 */
package signin;

import api.ApiDefinition;
import api.ClientKey;
import auth.ClientBuilder;

public abstract class SignInConstants {
    public static final ApiDefinition googleSignInApi;

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(5);
        googleSignInApi = new ApiDefinition("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }
}
