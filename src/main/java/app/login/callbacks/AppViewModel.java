package app.login.callbacks;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.weldelio.DefaultValueFactory;

import com.facebook.login.r_2;

public final class AppViewModel extends ViewModel {
    public final Application application;

    public final Yc.q_2 sessionStore;
    public final Yc.q_2 loginViewModel;
    public final Yc.q_2 registerViewModel;
    public final Yc.q_2 profileStore;
    public final Yc.q_2 profileViewModel;
    public final Yc.q_2 errorIcon;

    /**
     * Suppliers receive this before construction ends and read sessionStore or profileStore only
     * when invoked; each store is assigned before the suppliers that read it.
     */
    public AppViewModel(Application application) {
        this.application = application;
        this.sessionStore = r_2.U(new DefaultValueFactory(15));
        this.loginViewModel = r_2.U(new SharedStateSupplier(this, 0));
        this.registerViewModel = r_2.U(new SharedStateSupplier(this, 1));
        this.profileStore = r_2.U(new DefaultValueFactory(16));
        this.profileViewModel = r_2.U(new SharedStateSupplier(this, 2));
        this.errorIcon = r_2.U(new SharedStateSupplier(this, 3));
    }
}
