/*
 * Opens a JavaScript-enabled WebView on the intent's page, titles the toolbar from the intent, and
 * shows an up arrow that closes the screen. When the "pre_filled" extra holds a map, a script runs
 * after each page finishes loading and writes each value into the first element whose name matches
 * the key.
 */
package com.solravel.library.android.informationandhelp.information;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solravel.library.android.informationandhelp.R;

import org.json.JSONObject;

import java.util.Map;

/**
 * Shows the page of the "url" extra under the "title" extra. The fields of the page named by the
 * keys of the "pre_filled" extra get its values once the page has loaded.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getCharSequenceExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra is null when it is absent, which turns filling off; an extra of any other
        // Serializable type fails this cast.
        final Map<?, ?> preFilled = (Map<?, ?>) getIntent().getSerializableExtra("pre_filled");

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (preFilled != null) {
                    // JSONObject turns the map into a JavaScript object literal such as
                    // {"subject":"Help"}. The script runs on every finished page, including pages
                    // reached through links, and skips names with no matching element.
                    view.evaluateJavascript("var values = " + new JSONObject(preFilled)
                            + "; for (var name in values) { var field = document.getElementsByName(name)[0];"
                            + " if (field) field.value = values[name]; }", null);
                }
            }
        });
        // The "url" extra is required; a missing one makes toString throw.
        webView.loadUrl(getIntent().getCharSequenceExtra("url").toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the activity instead of navigating to a parent, so the user returns to
            // whatever screen started this page.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
