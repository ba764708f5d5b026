/*
 * Keeps one LogoutDeviceViewModel at a time. getViewModel creates it on first use, and after
 * clearViewModel the next call builds a fresh one.
 */
@file:JvmName("LogoutDeviceViewModelHolder")

package gsdk.impl.account.toutiao

/**
 * desc   : 持有LogoutDeviceViewModel的单例，按需创建与清除
 */
private var viewModel: LogoutDeviceViewModel? = null

fun getViewModel(): LogoutDeviceViewModel {
    var model = viewModel
    if(model == null) {
        model = LogoutDeviceViewModel(DefaultAccountRepository())
        viewModel = model
    }
    return model
}

fun clearViewModel() {
    viewModel = null
}
