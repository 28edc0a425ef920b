/*
 * Starts WebActivity with a URL, a title and a pre-filled map, then checks that the page loads
 * under that title and that finishing the load evaluates JavaScript carrying the map as JSON.
 */
package com.solravel.library.android.informationandhelp.information

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.solravel.library.android.informationandhelp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebActivityTest {

    @Test
    fun showsThePageUnderItsTitleAndFillsThePreFilledFieldsOnceLoaded() {
        val url = "https://www.example.com/ask"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
                .putExtra("url", url as CharSequence)
                .putExtra("title", "Ask" as CharSequence)
                .putExtra("pre_filled", hashMapOf("body" to "[android]"))
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)

        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals("Ask", activity.supportActionBar!!.title)
        // The shadow WebView does not finish a load on its own, so onPageFinished is called
        // directly on its client.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        // The map must appear in the script as the JSON {"body":"[android]"}.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("{\"body\":\"[android]\"}"))
    }
}
