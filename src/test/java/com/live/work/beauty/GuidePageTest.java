/*
 * Opens the guide page activity with a file name and checks four things. These are which HTML file
 * it loads from the www assets for the default locale, the analytics hit it logs, the progress bar
 * and the back button. The helpers read the WebView shadow's last loaded URL with the asset prefix
 * stripped. They also read the last Analytics log line that starts with hit.
 */
package com.live.work.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

public class GuidePageTest extends AppTest {

    private static ShowHtmlActivity open(String fileName) {
        // setup runs the whole start, so the page has loaded and the hit has been logged by the
        // time this returns.
        return Robolectric.buildActivity(ShowHtmlActivity.class,
                new Intent().putExtra("fileName", fileName)).setup().get();
    }

    private static String loaded(ShowHtmlActivity page) {
        WebView web = page.findViewById(R.id.web);
        return shadowOf(web).getLastLoadedUrl().replace("file:///android_asset/www/", "");
    }

    private static String lastHit() {
        String hit = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Keeps the latest hit line and skips other messages on the same tag; the result is
            // null when there is none.
            hit = item.msg.startsWith("hit ") ? item.msg : hit;
        }
        return hit;
    }

    @Test
    public void guidePageLoadsTheLanguageCopyReportsItAndCloses() {
        ShowHtmlActivity page = open("visagist1.html");
        // Under the test's English default, visagist1.html is expected to become
        // visagist1_en.html.
        assertEquals("visagist1_en.html", loaded(page));
        assertEquals("hit {category=HtmlFragment, action=visagist, label=visagist1_en.html}", lastHit());

        WebView web = page.findViewById(R.id.web);
        View progress = page.findViewById(R.id.progress);
        // Progress 99 keeps the bar visible; only 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 99);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        page.findViewById(R.id.ivBack).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fileFollowsLanguageWithFallbackAndTopicLabel() {
        // For visagist29 the plain name is expected, with no language suffix added.
        assertEquals("visagist29.html", loaded(open("visagist29.html")));
        assertTrue(lastHit().contains("action=visagist,"));
        // stile and recommendation still get the _en file but are expected to log the action
        // unknown.
        assertEquals("stile1_en.html", loaded(open("stile1.html")));
        assertTrue(lastHit().contains("action=unknown,"));
        assertEquals("recommendation19_en.html", loaded(open("recommendation19.html")));
        assertTrue(lastHit().contains("action=unknown,"));

        // The new default applies to activities opened after it; tearDownApp restores the old one.
        Locale.setDefault(new Locale("pl"));
        assertEquals("everydayhair_pl.html", loaded(open("everydayhair.html")));
        assertTrue(lastHit().contains("action=everydayhair,"));
        assertEquals("style13.html", loaded(open("style13.html")));
        assertTrue(lastHit().contains("action=style,"));

        // Under ru the plain file name is expected.
        Locale.setDefault(new Locale("ru"));
        assertEquals("recomendation1.html", loaded(open("recomendation1.html")));
        assertTrue(lastHit().contains("action=recomendation,"));
    }
}
