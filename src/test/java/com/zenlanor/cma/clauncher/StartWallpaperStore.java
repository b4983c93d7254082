package com.zenlanor.cma.clauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;
import com.zenlanor.elegant.R;
import com.zenlanor.elegant.wallpaper.IosWallPaperMainActivity;
import com.zenlanor.elegant.wallpaper.WallPaperBrowseActivity;
import com.zenlanor.elegant.wallpaper.WallPaperMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;

import wallpaperstore.StoreServer;

/**
 * Start command of the wallpaper store (mvn -q test -Dtest=StartWallpaperStore): starts the store's
 * stand-in server, opens the store's screens, prints their view trees and writes
 * target/screen/*.png. Not a test (surefire's default skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartWallpaperStore {

    @Test
    public void start() throws Exception {
        // The server runs for all three screens and is stopped only after the last one is drawn.
        HttpServer server = StoreServer.start();
        show(Robolectric.buildActivity(IosWallPaperMainActivity.class).setup().get(), "wallpaper_grid");
        WallPaperMainActivity store = Robolectric.buildActivity(WallPaperMainActivity.class).setup().get();
        show(store, "wallpaper_store");
        // a tap on the first picks wallpaper opens the browse screen
        ((GridView) store.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // The intent the click started is reused to build the browse screen, so it gets the same
        // extras.
        Intent browse = Shadows.shadowOf(store).getNextStartedActivity();
        show(Robolectric.buildActivity(WallPaperBrowseActivity.class, browse).setup().get(), "wallpaper_browse");
        server.stop(0);
    }

    /** Lets the screen load from the server for two seconds (the clock moving on), then prints and draws it. */
    static void show(Activity activity, String name) throws Exception {
        // 40 rounds of a 50 ms real sleep (for server threads) followed by 50 ms on the looper
        // clock. Both come to about two seconds.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        StartLauncher.print(root, "");
        StartLauncher.shoot(root, name);
    }
}
