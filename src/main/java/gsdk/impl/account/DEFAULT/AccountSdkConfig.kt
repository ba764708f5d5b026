package gsdk.impl.account.DEFAULT

import android.content.Context
import com.ss.android.account.AccountConfig

/** The account SDK's configuration: the application's context. */
class AccountSdkConfig(private val context: Context?) : AccountConfig {
    override fun getApplicationContext(): Context? = context?.applicationContext ?: context
}
