/*
 * Builds view models for a ViewModelProvider. Each LoginViewModel2 it creates gets the
 * SwitchAccountHelper held since construction, and any other class goes to the default factory.
 */
package gsdk.impl.account.toutiao;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Creates {@link LoginViewModel2} instances bound to a {@link SwitchAccountHelper}.
 */
public class AccountViewModelFactory2 extends ViewModelProvider.NewInstanceFactory {
    private SwitchAccountHelper accountHelper;

    public static ChangeQuickRedirect quickRedirect;

    public AccountViewModelFactory2(SwitchAccountHelper accountHelper) {
        this.accountHelper = accountHelper;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // When the patch proxy returns a non-null result, that result replaces the body below and
        // is returned as is.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{modelClass}, this, quickRedirect, false, "b476990c81659d03efccca78fd98f0d6"); if (patchResult != null) return (T) patchResult.result;
        // This is true for LoginViewModel2 and for its supertypes, so asking for ViewModel.class
        // also yields a LoginViewModel2.
        if (modelClass.isAssignableFrom(LoginViewModel2.class)) {
            return (T)new LoginViewModel2(accountHelper);
        }
        return super.create(modelClass);
    }
}
