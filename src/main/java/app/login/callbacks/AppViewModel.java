package app.login.callbacks;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.weldelio.DefaultValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppViewModel extends ViewModel {
    public final Application application;

    public final Lazy sessionStore;
    public final Lazy loginViewModel;
    public final Lazy registerViewModel;
    public final Lazy profileStore;
    public final Lazy profileViewModel;
    public final Lazy errorIcon;

    /**
     * Suppliers receive this before construction ends and read sessionStore or profileStore only
     * when invoked; each store is assigned before the suppliers that read it.
     */
    public AppViewModel(Application application) {
        this.application = application;
        this.sessionStore = LazyKt.lazy(new DefaultValueFactory(15));
        this.loginViewModel = LazyKt.lazy(new SharedStateSupplier(this, 0));
        this.registerViewModel = LazyKt.lazy(new SharedStateSupplier(this, 1));
        this.profileStore = LazyKt.lazy(new DefaultValueFactory(16));
        this.profileViewModel = LazyKt.lazy(new SharedStateSupplier(this, 2));
        this.errorIcon = LazyKt.lazy(new SharedStateSupplier(this, 3));
    }
}
