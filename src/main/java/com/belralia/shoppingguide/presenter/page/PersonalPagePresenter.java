/*
 * Carries out the personal page's actions through the host activity. The logo loads as an image,
 * and shop and guide entries open URLs from string arrays in a view intent. Clearing the cache
 * deletes the cache folder's contents and shows the freed size. Sharing sends plain text through a
 * chooser, and the update check compares the server's version row with the installed versionCode.
 */
package com.belralia.shoppingguide.presenter.page;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.Toast;

import com.belralia.shoppingguide.presenter.page.contract.PersonalPageView;
import com.belralia.shoppingguide.ui.fragment.iview.FragmentView;
import com.belralia.shoppingguide.util.HttpUtils;
import com.dataoke.shoppingguide.app51779.R;

import java.io.File;
import java.io.IOException;

/**
 * The personal page: its logo and what each of its entries opens or does.
 */
public class PersonalPagePresenter implements PersonalPageView {

    private final FragmentView view;

    public PersonalPagePresenter(FragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        HttpUtils.showImage(view.getHostActivity(), "logo", view.getTopLogo());
    }

    /**
     * 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale: the shop's page.
     */
    @Override
    public void toShoppingPage(int code) {
        // The code becomes an array index by subtracting 30001, so 30003 reads element 2. A code
        // past the array's end throws ArrayIndexOutOfBoundsException.
        open(view.getHostActivity().getResources().getStringArray(R.array.shopping_page_url)[code - 30001]);
    }

    /**
     * 20005 footprint, 20006 suggestion, 20007 service, 20008 about us: the guide's page.
     */
    @Override
    public void toPersonalPage(int code) {
        Activity activity = view.getHostActivity();
        // Path entries are appended to the server URL. Code 20007, for example, reads element 2 of
        // the path array.
        open(activity.getString(R.string.server_url) + activity.getResources().getStringArray(R.array.personal_page_path)[code - 20005]);
    }

    private void open(String url) {
        // ACTION_VIEW lets the system pick the app for the URL. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void clearCache() {
        Activity activity = view.getHostActivity();
        // Only the contents are deleted; the cache folder itself stays.
        long freed = delete(activity.getCacheDir());
        Toast.makeText(activity, activity.getString(R.string.cache_cleared, Formatter.formatFileSize(activity, freed)), Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes what the folder holds and tells how many bytes that freed.
     */
    private static long delete(File folder) {
        long freed = 0;
        // listFiles returns null for a folder that does not exist or cannot be read, and the loop
        // treats that as empty.
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // A subfolder is emptied first by recursion, which also returns its byte count. Only
            // file lengths are counted: a folder with files of 100 and 200 bytes and a subfolder
            // holding 50 bytes frees 350.
            freed += files[i].isDirectory() ? delete(files[i]) : files[i].length();
            files[i].delete();
        }
        return freed;
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    /**
     * Opens the newest version's download address when it is newer than this app.
     */
    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        HttpUtils.get(activity, "version", new HttpUtils.Callback() {
            @Override
            public void onSuccess(byte[] body) {
                // The first row must hold the version code in column 0 and the download URL in
                // column 1. A non-number in column 0 makes parseInt throw.
                String[] newest = HttpUtils.rows(body)[0];
                try {
                    int current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // Opens the URL only when the server code is strictly greater. Server 12
                    // against installed 11 opens it; 11 against 11 falls through to the up-to-date
                    // toast.
                    if (Integer.parseInt(newest[0]) > current) {
                        open(newest[1]);
                        // Returning here skips the up-to-date toast.
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // This app is always installed.
                }
                Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(IOException e) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
