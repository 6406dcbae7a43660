package unnamed

import android.content.Context

/**
 * Holds the application context for code that has none at hand; the app sets it at start-up.
 */
object BaseInitializer {
    lateinit var context: Context
}
