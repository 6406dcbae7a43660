package unnamed

/** Runs when the main screen opens: the agreement is accepted by then, so the SDKs start. */
object MainStartupTask {
    fun run() {
        AppInitializer.getInstance().initAdSdks(BaseInitializer.context)
        AppInitializer.getInstance().initUmeng(BaseInitializer.context)
    }
}
