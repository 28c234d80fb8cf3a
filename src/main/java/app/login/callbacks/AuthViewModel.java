package app.login.callbacks;

import androidx.lifecycle.ViewModel;

import app.weldelio.DefaultValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthViewModel extends ViewModel {
    public final rb.a_2 repository;

    public final Lazy sessionStore;
    public final Lazy userState;
    public final Lazy tokenState;
    public final Lazy settingsState;
    public final Lazy navigationState;
    public final Lazy errorState;

    /**
     * navigationState reads userState and errorState reads tokenState when their suppliers run;
     * both sources are assigned earlier in this constructor, so keep that order.
     */
    public AuthViewModel(rb.a_2 repository) {
        this.repository = repository;
        this.sessionStore = LazyKt.lazy(new DefaultValueFactory(14));
        this.userState = LazyKt.lazy(new LifecycleSupplier(this, 0));
        this.tokenState = LazyKt.lazy(new LifecycleSupplier(this, 1));
        this.settingsState = LazyKt.lazy(new LifecycleSupplier(this, 2));
        this.navigationState = LazyKt.lazy(new LifecycleSupplier(this, 3));
        this.errorState = LazyKt.lazy(new LifecycleSupplier(this, 4));
    }

}
