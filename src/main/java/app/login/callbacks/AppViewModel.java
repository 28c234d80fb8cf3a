package app.login.callbacks;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.belvalia.belvalia.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The login-target screen's state: the chosen account (sessionStore, the screen's arguments), its
 * username and avatar, the password typed and whether it can be sent.
 */
public final class AppViewModel extends ViewModel {
    public final Application application;

    public final Lazy<MutableLiveData<LoginTargetAccountFragmentArgs>> sessionStore;
    public final Lazy<LiveData<String>> loginViewModel;
    public final Lazy<LiveData<String>> registerViewModel;
    public final Lazy<MutableLiveData<String>> profileStore;
    public final Lazy<LiveData<Boolean>> isSubmitEnable;
    public final Lazy<Drawable> errorIcon;

    /**
     * Suppliers receive this before construction ends and read sessionStore or profileStore only
     * when invoked; each store is assigned before the suppliers that read it.
     */
    public AppViewModel(Application application) {
        this.application = application;
        this.sessionStore = LazyKt.lazy(MutableLiveData::new);
        this.loginViewModel = LazyKt.lazy(() -> Transformations.map(sessionStore.getValue(), LoginTargetAccountFragmentArgs::getUsername));
        this.registerViewModel = LazyKt.lazy(() -> Transformations.map(sessionStore.getValue(), LoginTargetAccountFragmentArgs::getProfileUrl));
        this.profileStore = LazyKt.lazy(MutableLiveData::new);
        // The login button is enabled once a password is typed.
        this.isSubmitEnable = LazyKt.lazy(() -> Transformations.map(profileStore.getValue(), password -> password.length() > 0));
        this.errorIcon = LazyKt.lazy(() -> ContextCompat.getDrawable(application, R.drawable.forum_ic_error_24));
    }
}
