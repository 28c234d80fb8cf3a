/*
 * Holds a form's e-mail text as two-way-bound LiveData, and derives from it whether that text
 * matches ValidationRegex.EMAIL_REGEX. It also keeps lazily built e-mail regex and password state.
 */
package app.login.callbacks;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import kotlin.jvm.functions.Function1;
import validation.ValidationRegex;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FormViewModel extends ViewModel {
    public final Lazy emailState = LazyKt.lazy(() -> ValidationRegex.EMAIL_REGEX.toRegex());
    /**
     * The password LiveData is created on first access and starts as an empty string.
     */
    public final Lazy passwordState = LazyKt.lazy(() -> new MutableLiveData<>(""));

    /** The e-mail typed into the form (two-way bound) and whether it is one. */
    public final MutableLiveData<String> email = new MutableLiveData<>("");
    /**
     * EMAIL_REGEX is converted afresh on each email update. A null value is matched as "".
     */
    public final LiveData<Boolean> isValidEmail = Transformations.map(email,
            (Function1<String, Boolean>) it -> ValidationRegex.EMAIL_REGEX.toRegex().matches(it == null ? "" : it));

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public LiveData<Boolean> getIsValidEmail() {
        return isValidEmail;
    }

}
