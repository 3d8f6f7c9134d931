/*
 * Checks the personal page: the logo loads from the server, the shop and guide entries start view
 * intents with the right addresses, clearing the cache empties the cache folder and reports the
 * freed size, sharing goes through a chooser, and the update check either opens the newer
 * download, says the app is current, or reports failure once the server is gone.
 */
package com.belralia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app51779.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class PersonalPageTest extends AppTestBase {

    /**
     * Set through showPage by each test before tap is used.
     */
    private View page;

    /**
     * Returns null when the tap started nothing; each call takes the intent it returns off the
     * recorded list.
     */
    private Intent tap(int id) {
        page.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheLogoAndOpensEachShopAndGuidePage() throws Exception {
        page = showPage(5);
        ImageView logo = page.findViewById(R.id.image_personal_top_logo);
        // The wait ends once a downloaded bitmap is set, and fails after its retries if the server
        // never answers.
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        int[] ids = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        String[] urls = activity.getResources().getStringArray(R.array.shopping_page_url);
        assertEquals("http://h5.m.taobao.com/mlapp/cart.html", urls[0]);
        // The four shop entries map, in order, onto the first four entries of shopping_page_url.
        for (int i = 0; i < ids.length; i++) {
            Intent intent = tap(ids[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
        int[] guideIds = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_about_us};
        String[] paths = {"footprint", "suggestion", "service", "about"};
        for (int i = 0; i < guideIds.length; i++) {
            assertEquals("http://127.0.0.1:8765/" + paths[i], tap(guideIds[i]).getDataString());
        }
    }

    @Test
    public void clearsTheCacheAndShares() throws Exception {
        page = showPage(5);
        File folder = new File(activity.getCacheDir(), "images");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a.png"))) {
            // Writes 3000 bytes, so the toast must carry Formatter's text for 3000.
            out.write(new byte[3000]);
        }
        tap(R.id.linear_personal_clear_cache);
        // The whole cache folder is emptied, including the subfolder, not just the files in it.
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals(activity.getString(R.string.cache_cleared, Formatter.formatFileSize(activity, 3000)), ShadowToast.getTextOfLatestToast());

        Intent chooser = tap(R.id.linear_personal_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void checkUpdateOpensANewerVersionOrTellsWhy() throws Exception {
        page = showPage(5);
        page.findViewById(R.id.linear_personal_update).performClick();
        // With the package's default version code the server's offer counts as newer, so the
        // download address opens.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1:8765/download/guide-2.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        // Raising the installed version code to 2 makes the same answer count as not newer, so
        // only a toast follows.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        page.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> activity.getString(R.string.update_latest).equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped the request fails, the check reports update_failed, and no
        // activity is started.
        server.stop(0);
        page.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> activity.getString(R.string.update_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
