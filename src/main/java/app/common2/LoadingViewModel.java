/*
 * Abstract ViewModel base exposing a loading flag as LiveData that starts out false.
 */
package app.common2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class LoadingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
}
