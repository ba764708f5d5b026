/*
 * Lets a ViewModelProvider build SwitchAccountHandler with the repository given to the
 * constructor; any other class falls back to the no-argument creation of NewInstanceFactory.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class AccountViewModelFactory3 extends ViewModelProvider.NewInstanceFactory {
    private SwitchAccountRepository repository;

    public AccountViewModelFactory3(SwitchAccountRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SwitchAccountHandler.class)) {
            return (T) new SwitchAccountHandler(repository);
        }
        return super.create(modelClass);
    }
}
