package unnamed

/** Posted on EventBus when the login changes; -1 is a logout. */
class LoginEvent(val type: Int)
