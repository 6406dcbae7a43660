package unnamed

import android.content.Context
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.jallenia.base.data.net.RetrofitFactory
import java.io.File
import java.net.URI

/**
 * The test transfers of the speed and security checks, run by Aria: a download saved under the
 * app's files and the upload of that file. Each fixed URL of the code goes to the base URL of the
 * setting "app.server.url" when it is set, keeping its path.
 */
object TransferTestHelper {
    /** The URL a fixed test URL of the code is sent to. */
    fun serverUrl(codeUrl: String): String {
        val base = System.getProperty(RetrofitFactory.URL_PROPERTY) ?: return codeUrl
        return base.trimEnd('/') + "/" + URI(codeUrl).rawPath.trimStart('/')
    }

    /** The host a fixed host name of the code stands for: the setting's host, else its own. */
    fun serverHost(codeHost: String): String =
        System.getProperty(RetrofitFactory.URL_PROPERTY)?.let { URI(it).host } ?: codeHost

    fun testFile(context: Context, fileName: String) = File(context.filesDir, fileName)

    /** Downloads url into the test file; the owner's Aria listener hears its progress. */
    fun startDownload(owner: Context, url: String, fileName: String): Long =
        Aria.download(owner).load(serverUrl(url))
            .setFilePath(testFile(owner, fileName).path)
            .ignoreFilePathOccupy()
            .create()

    /** Uploads the test file to url as the form's "file"; the owner's Aria listener hears its progress. */
    fun startUpload(owner: Context, url: String, fileName: String): Long =
        Aria.upload(owner).load(testFile(owner, fileName).path)
            .setUploadUrl(serverUrl(url))
            .option(HttpOption().setAttachment("file"))
            .create()
}
