/*
 * Runs as a Robolectric test method on a 360 by 640 dp screen with native graphics, so real pixels
 * get drawn. It draws every frame into one bitmap, so the file holds the last frame, and it walks
 * the view tree only after the loop so answers from the server are on screen.
 */
package com.belralia.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belralia.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app51779.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import com.sun.net.httpserver.HttpServer;

import guide.GuideServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.BindException;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host here, Robolectric: starts the guide server stand-in (unless one runs
 * already), launches the launcher activity, shows the page
 * given by -Dpage (0 to 5, the today page by default), prints each shown view's id and text and
 * writes a picture of the screen to target/screen.png. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = null;
        try {
            // A BindException means the port is taken, which is taken to be a server that is
            // already running; server stays null so it is not stopped at the end.
            server = GuideServer.start(8765);
        } catch (BindException e) {
            System.out.println("the guide server is running already");
        }
        Activity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The property defaults to 0, and the same number is used as the tab index.
        int page = Integer.parseInt(System.getProperty("page", "0"));
        ((SmartTabLayout) activity.findViewById(R.id.tab_index)).getTabAt(page).performClick();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // 40 frames, each a 50 ms real sleep plus 100 ms of looper time: the sleep lets answers
        // from background threads arrive, idleFor runs what they post, and each draw moves
        // animations on.
        for (int frame = 0; frame < 40; frame++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            screen.draw(new Canvas(picture));
        }
        print(screen);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
        if (server != null) {
            server.stop(0);
        }
    }

    private static void print(View view) {
        // Skips the view and its whole subtree when it is not shown or has no visible area, so
        // pages of the pager that are off screen print nothing.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A view without an id (NO_ID is -1) prints an empty id; positive ids are turned into
        // their resource names.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Only views with an id or text are printed, but the children of every group are visited
        // either way.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(view.getClass().getSimpleName() + " " + id + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
