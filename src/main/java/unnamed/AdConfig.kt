package unnamed

/** The ad unit ids per channel, and whether ads are shown at all. */
object AdConfig {
    fun getSplashIds(): Map<String, String> = mapOf(AppChannel.DEFAULT to "splash_default")

    fun isEnabled(): Boolean = AdStore.isEnabled() && !UserPrivilege.isVip()
}
