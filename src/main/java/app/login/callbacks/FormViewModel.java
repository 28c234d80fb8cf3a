package app.login.callbacks;

import androidx.lifecycle.ViewModel;

import announcement.DispatchLambda2;

import app.weldelio.DefaultValueFactory;

import com.facebook.login.r_2;

public final class FormViewModel extends ViewModel {
    public final Yc.q_2 emailState = r_2.U(new DefaultValueFactory(17));
    public final Yc.q_2 passwordState = r_2.U(new DefaultValueFactory(18));
    /**
     * Initialisers run in order, so submitter receives this after both field states are set.
     */
    public final Yc.q_2 submitter = r_2.U(new DispatchLambda2(23, this));

}
