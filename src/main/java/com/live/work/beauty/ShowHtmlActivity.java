/*
 * Displays a bundled HTML page from assets/www in a transparent WebView. It picks a
 * language-specific copy of the file named by the fileName extra when that copy exists, and
 * reports which page was opened as an analytics event. The back button and the home menu item both
 * close the activity.
 */
package com.live.work.beauty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.Locale;

public class ShowHtmlActivity extends BaseActivity {

    @Override
    protected void setup(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String fileName = intent.getStringExtra("fileName");

        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        WebView webView = (WebView) findViewById(R.id.web);

        webView.setBackgroundColor(Color.TRANSPARENT); //make webview transparent
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.getSettings().setBuiltInZoomControls(true);
        // Russian keeps the base file; Polish swaps in _pl and every other language _en, so
        // haircare.html becomes haircare_en.html. String.replace changes every dot, so a name with
        // two dots gets the suffix twice.
        String localizedFile = null;
        if (!"ru".equals(Locale.getDefault().getLanguage()))
            if("pl".equals(Locale.getDefault().getLanguage()))
                localizedFile = fileName.replace(".", "_pl.");
            else
                localizedFile = fileName.replace(".", "_en.");

        // Fall back to the original file when no localized asset exists.
        if (localizedFile != null) {
            try {
                // Opening the asset only checks that the localized file exists; the stream is
                // closed unread.
                getAssets().open("www/" + localizedFile).close();
            } catch (IOException e) {
                e.printStackTrace();
                localizedFile = fileName;
            }
        } else
            localizedFile = fileName;

        webView.loadUrl("file:///android_asset/www/" + localizedFile);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar is hidden once loading reports 100 percent.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        String label;

        // The event action is the topic prefix of the final file name, or unknown when no prefix
        // matches; the full file name goes in the event label.
        if (!localizedFile.startsWith("everydayhair")) {
            if (localizedFile.startsWith("haircare")) {
                label = "haircare";
            } else if (localizedFile.startsWith("recomendation")) {
                label = "recomendation";
            } else if (localizedFile.startsWith("visagist")) {
                label = "visagist";
            } else if (localizedFile.startsWith("style")) {
                label = "style";
            } else {
                label = "unknown";
            }
        } else {
            label = "everydayhair";
        }

        // Get tracker.
        Tracker t = ((App) getApplication()).getTracker();
        t.send(new HitBuilders.EventBuilder().setCategory("HtmlFragment").setAction(label).setLabel(localizedFile).build());

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_advice_nogti;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still passes the item on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
