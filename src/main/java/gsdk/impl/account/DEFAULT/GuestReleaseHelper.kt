package gsdk.impl.account.DEFAULT

import com.bytedance.ttgame.channel.account.LatestLoginInfoManager

/** After a guest account is released (upgraded), the latest login is no longer a guest. */
object GuestReleaseHelper {
    @JvmStatic
    fun onGuestReleased() {
        LatestLoginInfoManager.onGuestReleased()
    }
}
