/*
 * Builds view models for a ViewModelProvider. Each SwitchAccountViewModel gets the
 * SwitchAccountSource held since construction, and any other class goes to the default factory.
 */
package gsdk.impl.account.toutiao;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Creates {@link SwitchAccountViewModel} instances bound to a {@link SwitchAccountSource}.
 */
public class SwitchAccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private SwitchAccountSource repository;
    public static ChangeQuickRedirect quickRedirect;

    public SwitchAccountViewModelFactory(SwitchAccountSource repository) {
        super();
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{modelClass}, this, quickRedirect, false, "9ccec6474e875dd5d72ac228c7124061"); if (patchResult != null) return (T) patchResult.result;
        // This is true for SwitchAccountViewModel and its supertypes, so a request for
        // ViewModel.class also yields a SwitchAccountViewModel.
        if (modelClass.isAssignableFrom(SwitchAccountViewModel.class)) {
            return (T)new SwitchAccountViewModel(repository);
        }
        // Other classes are built by NewInstanceFactory through their public no-argument
        // constructor.
        return super.create(modelClass);
    }
}
