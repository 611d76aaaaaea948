package com.example.wifianalyzerv2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wifianalyzerv2.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, Robolectric: App and MainActivity start, the splash warm-up passes,
 * then the home screen (location allowed, a network joined) with its texts and buttons are printed
 * and drawn to target/home.png.
 * Run with: mvn test -Dtest=AppLauncher (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws IOException {
        // As a user who allowed location and joined a network.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.LOCATION);
        // The joined BSSID matches the single scan row, so home shows Home at -55 dBm on 2437 MHz.
        HomeTest.connect(shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)),
                "aa:bb:cc:dd:ee:ff", HomeTest.scan("Home", "aa:bb:cc:dd:ee:ff", -55, 2437));
        MainActivity activity = AppDriver.startAtHome();
        View root = activity.getWindow().getDecorView();
        // Measured and laid out by hand at 1080 by 1920, so the image size does not depend on the
        // emulated screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root);
        // Native graphics mode makes draw put real pixels into this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, which is the module root under Maven.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Clickable text views are printed as buttons.
            String kind = view.isClickable() ? "button" : "text";
            System.out.println(kind + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
