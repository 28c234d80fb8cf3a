package app.login.callbacks;

import androidx.lifecycle.ViewModel;

import announcement.DispatchLambda2;

import app.weldelio.DefaultValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FormViewModel extends ViewModel {
    public final Lazy emailState = LazyKt.lazy(new DefaultValueFactory(17));
    public final Lazy passwordState = LazyKt.lazy(new DefaultValueFactory(18));
    /**
     * Initialisers run in order, so submitter receives this after both field states are set.
     */
    public final Lazy submitter = LazyKt.lazy(new DispatchLambda2(23, this));

}
