/*
 * Starts the app from its splash screen and waits for the home tab to load from the shop server.
 * It then draws the window into a 480 by 1600 bitmap, writes it to target/screens/home.png and
 * prints the shown texts.
 */
package com.daltano.mcshop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.daltano.mcshop.ui.MainActivity;
import com.daltano.mcshop.ui.spash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The app's start in its host: splash, then the home tab loaded from the shop server; prints its texts, writes a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ShopTest {
    @Test
    public void start() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        // Idling two seconds lets the splash screen's delayed work run and start the next screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = (MainActivity) next(splash);
        assertTrue(splash.isFinishing());
        View root = main.getWindow().getDecorView();
        int w = 480, h = 1600;
        // The decor view is measured and laid out at an exact 480 by 1600 on every poll, so views
        // added by the home load get sizes before their texts are read.
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            return texts(main).contains("热搜专区");
        });
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory of the test run.
        File out = new File("target/screens/home.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        Set<Integer> colors = new HashSet<>();
        // Samples every seventh pixel each way: 69 columns times 229 rows, 15801 samples.
        for (int y = 0; y < h; y += 7) for (int x = 0; x < w; x += 7) colors.add(bmp.getPixel(x, y));
        // More than five distinct colours counts as a drawn screen.
        assertTrue("a blank screen", colors.size() > 5);
        List<String> texts = texts(main);
        System.out.println("Home screen texts: " + texts);
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
