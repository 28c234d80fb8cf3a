package app.wallet.ui;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import app.data.TestStub;
import app.di.AppComponent;
import app.di.WiringTest;
import app.repository.UserRepository;
import com.belvalia.belvalia.BelvaliaApp;
import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J23: the wallet shows the logged-in user's money points (paid and bonus) from the server. */
@RunWith(RobolectricTestRunner.class)
public class WalletViewModelTest {
    @Test
    public void showsTheBalance() throws Exception {
        TestStub.login("alice");
        AppComponent app = (AppComponent) ((BelvaliaApp) RuntimeEnvironment.getApplication()).generatedComponent();
        TestStub.await(((UserRepository) app.getPreferences().get())::refreshUserInfo);
        WiringTest.HostActivity activity = Robolectric.buildActivity(WiringTest.HostActivity.class).setup().get();
        WalletViewModel vm = new ViewModelProvider(activity).get(WalletViewModel.class);
        TestStub.until(() -> vm.getMoneyPoints().getValue().getMoneyPoints().signum() > 0);
        assertEquals(new BigDecimal("170"), vm.getMoneyPoints().getValue().getMoneyPoints());
    }
}
