package unnamed

import android.net.Uri

/** File paths of content the media providers hand back. */
object UriPathUtils {
    /** The `_data` column (the file path) of the first row at uri matching selection, or null. */
    fun getDataColumn(uri: Uri, selection: String?): String? =
        BaseInitializer.context.contentResolver.query(uri, arrayOf("_data"), selection, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("_data")) else null
        }
}
