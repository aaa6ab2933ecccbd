package com.solretro.aicoffee;

import static com.solretro.aicoffee.AppRun.idle;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, with Robolectric as the host: MyApplication, then the
 * LAUNCHER activity, the one-second splash, Agree on the consent dialog, and the main screen
 * connecting to the simulated scale. Writes a PNG of each screen it reaches to target/screens/.
 * Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h846dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        AppRun.host();
        ActivityController<MainActivity> splash = AppRun.launch();
        shot(splash.get().getWindow().getDecorView(), "0-splash");
        idle(1100);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            shot(consent.getWindow().getDecorView(), "1-consent");
            consent.findViewById(R.id.tv_confirm).performClick();
        }
        CoffeeMainActivity main = AppRun.next(splash.get(), CoffeeMainActivity.class);
        idle(3000);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String[] names = {"2-home", "3-records", "4-novice", "5-settings"};
        for (int i = 0; i < names.length; i++) {
            tabs.getTabAt(i).select();
            idle(500);
            shot(main.getWindow().getDecorView(), names[i]);
        }
    }

    static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
