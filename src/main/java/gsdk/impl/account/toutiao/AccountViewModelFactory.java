/*
 * Creates AccountInfoViewModel instances wired to a UserInfoRepository through one process-wide
 * factory. The repository from the first getInstance call is kept, and the arguments of later
 * calls are ignored.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class AccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static AccountViewModelFactory instance = null;
    private UserInfoRepository repository = null;

    public static AccountViewModelFactory getInstance(UserInfoRepository repository) {
        if (instance == null) {
            instance = new AccountViewModelFactory(repository);
        }
        return instance;
    }

    private AccountViewModelFactory(UserInfoRepository repository) {
        this.repository = repository;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True for AccountInfoViewModel or any of its supertypes, such as ViewModel.class; any
        // other class goes to the parent factory's no-argument constructor path.
        if (modelClass.isAssignableFrom(AccountInfoViewModel.class)) {
            return (T) new AccountInfoViewModel(repository);
        }
        return super.create(modelClass);
    }
}
