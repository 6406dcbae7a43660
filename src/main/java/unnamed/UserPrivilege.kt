package unnamed

/** The user's privileges: VIP users see no ads. realChannel is the channel reported at sign-up. */
object UserPrivilege {
    fun isVip(): Boolean = LoginState.isVip()

    fun realChannel(): String = AppChannel.getChannel()
}
