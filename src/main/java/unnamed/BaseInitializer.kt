package unnamed

import android.content.Context

/** Holds the application context, set once by AppInitializer.onAppCreate. */
object BaseInitializer {
    lateinit var context: Context
}
