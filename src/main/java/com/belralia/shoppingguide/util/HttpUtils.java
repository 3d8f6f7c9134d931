/*
 * get appends a path to a prefix from the resources, reads the whole answer on a new thread, and
 * posts either the bytes or the IOException back to the main looper. A delivery is dropped when
 * the asking Context is a destroyed Activity, so callbacks can touch views without checking.
 * showImage and rows build on get: one decodes the bytes into a bitmap, the other splits a text
 * answer into a table. Every call starts its own thread, and calls share no state.
 */
package com.belralia.shoppingguide.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app51779.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the guide's server (its address is the server_url setting). They run off the main
 * thread; the answer is delivered on it, unless the activity that asked is destroyed by then.
 */
public class HttpUtils {

    public interface Callback {

        void onSuccess(byte[] body);

        void onFailure(IOException e);
    }

    public static void get(final Context context, String path, final Callback callback) {
        // Plain concatenation: no separator or encoding is added to the path.
        final String url = context.getString(R.string.server_url) + path;
        // The handler is made on the caller's thread but bound to the main looper, so both results
        // land on the main thread whichever thread called get.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] body = read(url);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed(context)) {
                                callback.onSuccess(body);
                            }
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed(context)) {
                                callback.onFailure(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Whether the asking activity is gone (left or turned): its pages' views are gone with it.
     */
    private static boolean isDestroyed(Context context) {
        // A non-Activity context, such as the application, never counts as destroyed, so its
        // callbacks always run.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    /**
     * Shows the image at this path in the view; without an answer the view keeps its image.
     */
    public static void showImage(Context context, String path, final ImageView image) {
        get(context, path, new Callback() {
            @Override
            public void onSuccess(byte[] body) {
                image.setImageBitmap(BitmapFactory.decodeByteArray(body, 0, body.length));
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /**
     * The lines of a text answer, each split into its tab-separated fields.
     */
    public static String[][] rows(byte[] body) {
        String text = new String(body, java.nio.charset.StandardCharsets.UTF_8).trim();
        // Without this check an empty answer would split into one empty line and give one row
        // holding a single empty field.
        String[] lines = text.isEmpty() ? new String[0] : text.split("\n");
        String[][] rows = new String[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            // split drops trailing empty strings, so a line ending in tabs gives fewer fields,
            // while a, two tabs, then b gives three fields with an empty middle.
            rows[i] = lines[i].split("\t");
        }
        return rows;
    }

    private static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each time out after 5000 ms, and the timeout reaches onFailure as
        // an IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status but 200 becomes an IOException, so a 404 or a 500 reaches onFailure and
            // not onSuccess with an error body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops when read returns -1 at the end of the stream; the buffer only bounds
            // each chunk, and the whole body is held in memory.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
