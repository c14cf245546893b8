/*
 * Robolectric tests of the main screen's site grid and of the in-app browser it opens. They check
 * the cell names and the URL each cell passes in the key extra. They then check OpenBrowser's
 * first load, its title and saved-password setting, and its back, forward and home buttons against
 * Robolectric's WebView history.
 */
package com.melsavik.noman.securesocialvault;

import static com.melsavik.noman.securesocialvault.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    private static String cellName(GridView grid, int position) {
        // Builds a fresh cell with no recycled view, so the name read is exactly what the adapter
        // filled in.
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(R.id.grid_text)).getText().toString();
    }

    @Test
    public void gridCellsNameTheirSitesAndOpenTheirAddresses() {
        SecureSocialVault vault = signUp("pw");
        GridView grid = (GridView) vault.findViewById(R.id.grid);
        // There are 75 sites, at positions 0 to 74.
        assertEquals(75, grid.getAdapter().getCount());
        assertEquals("Facebook", cellName(grid, 0));
        assertEquals("Youtube", cellName(grid, 2));
        assertEquals("Digg", cellName(grid, 74));

        OpenBrowser youtube = tap(vault, 2, OpenBrowser.class);
        assertEquals("https://m.youtube.com", youtube.getIntent().getStringExtra("key"));
        OpenBrowser digg = tap(vault, 74, OpenBrowser.class);
        assertEquals("https://digg.com/", digg.getIntent().getStringExtra("key"));
        // Digg's WebView has no pushed history, so Back finishes the browser.
        digg.onBackPressed();
        assertTrue(digg.isFinishing());
    }

    @Test
    public void browserLoadsTheSiteAndMovesThroughItsHistory() {
        OpenBrowser browser = tap(signUp("pw"), 2, OpenBrowser.class);
        WebView web = (WebView) browser.findViewById(R.id.webview);
        assertEquals("https://m.youtube.com", shadowOf(web).getLastLoadedUrl());
        assertEquals("Secure Browser : Youtube", browser.getSupportActionBar().getTitle().toString());
        // The WebView must not save passwords.
        assertFalse(web.getSettings().getSavePassword());

        // The shadow WebView keeps no history of its own, so two entries are pushed by hand for
        // back and forward to move between.
        shadowOf(web).pushEntryToHistory("https://m.youtube.com");
        shadowOf(web).pushEntryToHistory("https://m.youtube.com/feed");
        click(browser, R.id.bBack);
        assertEquals("https://m.youtube.com", web.getOriginalUrl());
        click(browser, R.id.bForward);
        assertEquals("https://m.youtube.com/feed", web.getOriginalUrl());
        // Loads a third page so that Home has a page to return from.
        web.loadUrl("https://m.youtube.com/feed/library");
        click(browser, R.id.bHome);
        assertEquals("https://m.youtube.com", shadowOf(web).getLastLoadedUrl());
        // With history still behind it, Back stays inside the browser instead of finishing it.
        browser.onBackPressed();
        assertEquals("https://m.youtube.com", web.getOriginalUrl());
        assertFalse(browser.isFinishing());
    }
}
