/*
 * Supplier over a user repository that is chosen by index. Indexes 0 and 1 call observeUserInfo
 * again on every invoke and pass the result to A0_2.r, index 0 with a LazyItemKeyFactory and index
 * 1 with a ModelMapper. Any other index returns the repository database's load result.
 */
package app.comment;

import androidx.lifecycle.A0_2;
import app.compose.LazyItemKeyFactory;
import app.repository.UserRepository;
import kotlin.jvm.functions.Function0;

public final class ViewModelStateProvider implements Function0 {
    public final int index;
    public final UserRepository repository;

    public ViewModelStateProvider(UserRepository repository, int index) {
        this.index = index;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return A0_2.r(this.repository.observeUserInfo(), new LazyItemKeyFactory(28));

            case 1:
                return A0_2.r(this.repository.observeUserInfo(), new ModelMapper(2));

            default:
                return this.repository.database.load();
        }
    }
}
