package app.login.callbacks;

import androidx.lifecycle.ViewModel;

import app.weldelio.DefaultValueFactory;

import com.facebook.login.r_2;

public final class AuthViewModel extends ViewModel {
    public final rb.a_2 repository;

    public final Yc.q_2 sessionStore;
    public final Yc.q_2 userState;
    public final Yc.q_2 tokenState;
    public final Yc.q_2 settingsState;
    public final Yc.q_2 navigationState;
    public final Yc.q_2 errorState;

    /**
     * navigationState reads userState and errorState reads tokenState when their suppliers run;
     * both sources are assigned earlier in this constructor, so keep that order.
     */
    public AuthViewModel(rb.a_2 repository) {
        this.repository = repository;
        this.sessionStore = r_2.U(new DefaultValueFactory(14));
        this.userState = r_2.U(new LifecycleSupplier(this, 0));
        this.tokenState = r_2.U(new LifecycleSupplier(this, 1));
        this.settingsState = r_2.U(new LifecycleSupplier(this, 2));
        this.navigationState = r_2.U(new LifecycleSupplier(this, 3));
        this.errorState = r_2.U(new LifecycleSupplier(this, 4));
    }

}
