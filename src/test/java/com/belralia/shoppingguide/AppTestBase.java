/*
 * Before each test, a fresh GuideServer on port 8765 and a fully set-up IndexActivity are started;
 * afterwards the server is stopped. Subclasses act with showPage, back and pullDown, read the
 * screen with fragment and titles, and need idle or waitFor after an action so the main looper
 * runs what it posted. startServer and startApp are separate protected steps that a subclass may
 * override.
 */
package com.belralia.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belralia.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app51779.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sun.net.httpserver.HttpServer;

import guide.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Starts the guide server stand-in and the app's launcher activity, and acts on the screen as a
 * user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Both are set by startApp; the controller lets a test take the lifecycle further, for example
     * pause, stop and destroy.
     */
    protected ActivityController<IndexActivity> controller;
    protected IndexActivity activity;
    /**
     * Null when no server was started; stopServer checks for that.
     */
    protected HttpServer server;

    @Before
    public void startServerAndApp() throws Exception {
        startServer();
        startApp();
    }

    protected void startApp() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // Runs the work posted during setup, so each test starts from a drawn screen.
        idle();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    protected void startServer() throws Exception {
        server = GuideServer.start(8765);
    }

    /**
     * Lets a second pass, drawing the screen as frames go by so that view animations run to their end.
     */
    protected void idle() {
        View screen = activity.getWindow().getDecorView();
        // A fixed 480 by 800 canvas is enough, because only the draw calls matter and the picture
        // is never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
    }

    /**
     * Lets time pass until the condition holds (answers of the server come on other threads).
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 100 tries of 30 ms real sleep plus one idle each; the final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(30);
            idle();
        }
        assertTrue(condition.call());
    }

    protected View showPage(int position) {
        ((SmartTabLayout) activity.findViewById(R.id.tab_index)).getTabAt(position).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.viewpager_index);
        // Fails here, and not later, if the tab click did not move the pager.
        assertEquals(position, pager.getCurrentItem());
        return fragment(R.id.viewpager_index, position).getView();
    }

    /**
     * The page at this position of the pager with this id, in the activity or in one of its pages.
     */
    protected Fragment fragment(int pagerId, int position) {
        // FragmentPagerAdapter tags its pages with the pager's id and the item id, which is the
        // position unless getItemId is overridden.
        String tag = "android:switcher:" + pagerId + ":" + position;
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Falls back to the child manager of each top-level fragment, for a pager nested inside a
        // page; the first match wins and later fragments are not searched.
        for (Fragment index : activity.getSupportFragmentManager().getFragments()) {
            if (page == null) {
                page = index.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        // Null when no fragment carries the tag, for example a page the pager has not created yet.
        return page;
    }

    protected void back() {
        // Both down and up are sent, as in a real key press, before idle lets the activity react.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * The titles of the goods that the list shows.
     */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads only the children laid out now, in on-screen order, so goods scrolled out of view
        // are missing; every child needs a tv_goods_title text view.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Drags the view's content down by a finger, as to pull the list to refresh.
     */
    protected void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the view: the finger goes from y 10 to 200 in two moves 50
        // ms apart, then lifts; no idle follows, so the caller has to idle.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 50, 200, 0));
    }
}
