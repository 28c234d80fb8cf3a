package app.login.callbacks;

import android.text.method.MovementMethod;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.AuthProvider;
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount;

import java.util.Arrays;
import java.util.List;

/**
 * The duplicated-emails screen's state, derived from the screen's arguments (fragmentArgs).
 */
public final class AuthViewModel extends ViewModel {
    /** Handles the links in the screen's texts (help links go to Intercom). */
    public final MovementMethod repository;

    public final MutableLiveData<DuplicatedEmailsFragmentArgs> fragmentArgs = new MutableLiveData<>();
    public final LiveData<List<DuplicatedAccount>> accounts;
    public final LiveData<AuthProvider> targetLoginProvider;
    public final LiveData<Integer> totalDuplicatedAccounts;
    public final LiveData<Boolean> isAccountNotFoundVisible;
    public final LiveData<Boolean> isForcedSignUpVisible;

    /**
     * isAccountNotFoundVisible reads totalDuplicatedAccounts and isForcedSignUpVisible reads
     * accounts; both sources are assigned earlier in this constructor, so keep that order.
     */
    public AuthViewModel(MovementMethod repository) {
        this.repository = repository;
        this.accounts = Transformations.map(fragmentArgs, args -> Arrays.asList(args.getDuplicatedAccounts()));
        this.targetLoginProvider = Transformations.map(fragmentArgs, args -> AuthProvider.fromValue(args.getAuthProvider()));
        this.totalDuplicatedAccounts = Transformations.map(fragmentArgs, DuplicatedEmailsFragmentArgs::getTotalDuplicatedAccounts);
        // More accounts than the list shows (seven or more): the contact-us text is shown.
        this.isAccountNotFoundVisible = Transformations.map(totalDuplicatedAccounts, total -> total > 6);
        // Signing up anyway is offered only when no account has verified the e-mail.
        this.isForcedSignUpVisible = Transformations.map(accounts, list -> {
            for (DuplicatedAccount account : list) {
                if (account.getEmailVerified()) return false;
            }
            return true;
        });
    }

}
