/*
 * Runs the Launcher under Robolectric with native graphics on a 360x640 mdpi screen, its weather
 * client pointed at a WeatherApiServer. It prints the view tree and draws the launcher, the left
 * screen and the control center to PNG files. shoot and print are static so other start commands
 * can reuse them.
 */
package com.zenlanor.cma.clauncher;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the app under Robolectric from the Launcher, prints the view
 * tree and writes target/screen/launcher.png. Not a test (surefire's default skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        System.setProperty("weather.base.url", weatherapi.WeatherApiServer.start());
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Idling lets work posted during setup run before the view tree is printed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = launcher.getWindow().getDecorView();
        print(root, "");
        shoot(root, "launcher");
        // Scrolling the content container left by one screen width brings the left screen into
        // view.
        launcher.findViewById(R.id.main_content_container).scrollTo(-root.getWidth(), 0);
        shoot(root, "left_screen");
        // Scrolls back first, so the menu key opens the control center over the home screen.
        launcher.findViewById(R.id.main_content_container).scrollTo(0, 0);
        launcher.onKeyDown(android.view.KeyEvent.KEYCODE_MENU,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MENU));
        // Moving the clock two seconds lets delayed work started by the menu key finish before the
        // shot.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        shoot(root, "control_center");
    }

    static void shoot(View root, String name) throws Exception {
        // The bitmap takes the root's laid-out size; a view with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screen");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("wrote target/screen/" + name + ".png");
    }

    static void print(View view, String indent) {
        // getResourceEntryName throws NotFoundException for an id that is not a resource id.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // One line per view, indented two spaces per level, marked hidden when INVISIBLE or GONE.
        System.out.println(indent + view.getClass().getSimpleName() + id
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
