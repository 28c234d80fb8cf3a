/*
 * Wraps one AuthApi reference, which is fixed at construction.
 */
package app.repository;

import app.api.AuthApi;

public final class RepositoryHolder {
    public final AuthApi store;

    public RepositoryHolder(AuthApi store) {
        this.store = store;
    }
}
