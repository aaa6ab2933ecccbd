/*
 * Exercises the settings tab of the main screen through Robolectric, and in most tests the
 * simulated scale is already connected by AppRun.startMain. Each test selects tab 3 through
 * openSettings and then acts on the sound switches, the unit segments, the shutdown wheel dialog,
 * the language list or the about screen. It then checks what SPCoffee saved, which commands
 * SimScale received and what the views show. newMain builds a second main screen from an intent to
 * check restored state, and the touch helpers send down and up events at positions derived from
 * view sizes.
 */
package com.solretro.ailink.modulecoffeescale.fragment;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.sim.SimScale;
import com.solretro.aicoffee.AppRun;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeAboutUsActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeLanguageActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.activity.WebActivity;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.ailink.modulecoffeescale.util.UnitSwitchView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

/**
 * The settings tab: sounds, units, auto shutdown, language and about, driven from the
 * app's start as a user does it, against the simulated scale.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        // the scale's link ends with this test, so the next one starts on a free scale
        SimScale.reset();
        // LanguageUtils sets the JVM default locale for the chosen language
        Locale.setDefault(Locale.ENGLISH);
    }

    // ---- jobs ----

    @Test
    public void soundSwitchesAreSavedRestoredAndCoffeeOneReachesScale() {
        // These are the starting states checked here: coffee sound off and app sound on.
        CoffeeMainActivity main = openSettings(AppRun.startMain());
        Switch coffee = main.findViewById(R.id.sw_sound_coffee);
        Switch app = main.findViewById(R.id.sw_sound_app);
        assertFalse(coffee.isChecked());
        assertTrue(app.isChecked());

        // Both switches are clicked before a single wait, and only the coffee one must send
        // setAlert(3,1) to the scale.
        coffee.performClick();
        app.performClick();
        idle(500);
        assertTrue(SPCoffee.getSoundCoffee());
        assertFalse(SPCoffee.getSoundApp());
        assertTrue(SimScale.get().getCommands().contains("setAlert(3,1)"));
        assertTrue(SimScale.get().isAlertOn());

        // The coffee switch goes off and then on again, so the saved state before the screen is
        // rebuilt is coffee on and app off.
        coffee.performClick();
        idle(500);
        assertFalse(SimScale.get().isAlertOn());
        assertTrue(SimScale.get().getCommands().contains("setAlert(3,0)"));
        coffee.performClick();
        idle(500);

        // a new main screen (the app opened again) shows the saved switches
        CoffeeMainActivity again = openSettings(newMain(null));
        assertTrue(((Switch) again.findViewById(R.id.sw_sound_coffee)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.sw_sound_app)).isChecked());
    }

    @Test
    public void pickingUnitsSavesThemTellsScaleAndHomeLabelsFollow() {
        CoffeeMainActivity main = openSettings(AppRun.startMain());
        // the scale reports g, oz and ml (in that order) and C, F
        touchSegment(main.findViewById(R.id.unit_weight), 1, 3);
        touchSegment(main.findViewById(R.id.unit_temp), 1, 2);
        idle(1000);

        assertEquals(3, SPCoffee.getWeightUnit());
        assertEquals(1, SPCoffee.getTempUnit());
        assertEquals(3, SimScale.get().getWeightUnit());
        assertEquals(1, SimScale.get().getTempUnit());
        assertTrue(SimScale.get().getCommands().contains("setWeightUnit(3)"));
        assertTrue(SimScale.get().getCommands().contains("setTempUnit(1)"));

        // Back on tab 0, the home labels must carry the newly chosen unit.
        selectTab(main, 0);
        assertEquals("Dose (oz)", text(main, R.id.tv_powder_weight_tag));
        assertEquals("Water (oz)", text(main, R.id.tv_water_weight_tag));
        assertEquals("Beverage (oz)", text(main, R.id.tv_liquid_tag));
        assertEquals("oz", text(main, R.id.tv_new_home_unit));
    }

    @Test
    public void autoShutdownDialogOpensOnSavedChoiceAndNewChoiceReachesScale() {
        CoffeeMainActivity main = openSettings(AppRun.startMain());
        Dialog dialog = openShutdownDialog(main);
        // The wheel opens on the saved index, which is 0 before any choice is made.
        assertEquals(0, wheel(dialog).getCurValue());

        // tap the row two below the centre ("5 min"), then confirm
        tapRowsBelowCentre(wheel(dialog), 2);
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle(500);
        // Index 2 is saved as the choice and sent to the scale as 300 seconds.
        assertFalse(dialog.isShowing());
        assertEquals(2, SPCoffee.getAutoShutdown());
        assertEquals(300, SimScale.get().getAutoShutdown());
        assertTrue(SimScale.get().getCommands().contains("setAutoShutdown(300)"));

        // A newly opened dialog starts on index 2.
        assertEquals(2, wheel(openShutdownDialog(main)).getCurValue());
    }

    @Test
    public void pickingChineseSavesItAndReopensMainOnSettingsInChinese() throws Exception {
        CoffeeMainActivity main = openSettings(AppRun.startMain());
        assertEquals("English", text(main, R.id.tv_language));

        main.findViewById(R.id.cons_language).performClick();
        // Two languages are listed. The current one is marked by a visible check, and the other's
        // check is INVISIBLE.
        CoffeeLanguageActivity language = AppRun.next(main, CoffeeLanguageActivity.class);
        idle(100);
        RecyclerView list = language.findViewById(R.id.rv_language);
        assertEquals(2, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_choose).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.iv_choose).getVisibility());
        assertEquals("中文", ((TextView) list.getChildAt(1).findViewById(R.id.tv_language)).getText().toString());

        // Choosing the other language saves id 1, finishes the list screen and starts the main
        // screen with action INTENT_SET_LANGUAGE. peekNextStartedActivity leaves that intent in
        // place for AppRun.next to follow.
        list.getChildAt(1).performClick();
        assertEquals(1, SPCoffee.getLanguageId());
        assertTrue(language.isFinishing());
        Intent restart = shadowOf(language).peekNextStartedActivity();
        assertEquals("INTENT_SET_LANGUAGE", restart.getAction());

        CoffeeMainActivity chinese = AppRun.next(language, CoffeeMainActivity.class);
        idle(1000);
        TabLayout tabs = chinese.findViewById(R.id.tab_layout);
        // The restarted main screen must land on tab 3, with the settings views shown and their
        // texts in Chinese.
        assertEquals(3, tabs.getSelectedTabPosition());
        View settings = chinese.findViewById(R.id.cons_language);
        assertNotNull(settings);
        assertTrue(settings.isShown());
        assertEquals("中文", text(chinese, R.id.tv_language));
        View page = settingsPage(chinese);
        assertEquals("设置", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("设置", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        // the word art on the tabs follows the language too
        for (Field word : R.drawable.class.getFields()) {
            if (word.getName().startsWith("word_")) {
                TypedValue value = new TypedValue();
                // With resolveRefs true, value.string holds the resolved file path, and every
                // word_ drawable must come from the zh xhdpi folder.
                chinese.getResources().getValue(word.getInt(null), value, true);
                assertTrue(value.string.toString(), value.string.toString().contains("drawable-zh-xhdpi"));
            }
        }
    }

    @Test
    public void aboutShowsVersionAndAppNameAndOpensLinks() {
        CoffeeMainActivity main = openSettings(AppRun.startMain());
        main.findViewById(R.id.cons_about_us).performClick();
        CoffeeAboutUsActivity about = AppRun.next(main, CoffeeAboutUsActivity.class);

        assertEquals("Version 1.0.0", text(about, R.id.tv_version));
        assertEquals("Scan the QR code to get Coffee Scale", text(about, R.id.tv_scan));

        TextView policy = about.findViewById(R.id.tv_policy);
        Spanned spanned = (Spanned) policy.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // There must be exactly two clickable spans. Each click must start WebActivity, and its
        // url extra is filed by the span's label: Service Agreement goes into slot 0 and any other
        // label into slot 1.
        assertEquals(2, links.length);
        String[] urls = new String[2];
        for (ClickableSpan link : links) {
            String label = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
            link.onClick(policy);
            Intent web = shadowOf(about).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            urls["Service Agreement".equals(label) ? 0 : 1] = web.getStringExtra("url");
        }
        assertEquals("https://docs.example/agreement/app/Agreement.html", urls[0]);
        assertEquals("https://res.app.example/agreement/PrivacyPolicy.html", urls[1]);

        // tv_app_icp opens a browser intent with ACTION_VIEW instead of WebActivity.
        about.findViewById(R.id.tv_app_icp).performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://beian.miit.gov.cn/", browser.getDataString());

        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void withoutKnownScaleUnitsTheFixedDefaultsAreOffered() {
        // no scale in range: the supported lists stay unknown
        AppRun.host();
        SimScale.get().setInRange(false);
        CoffeeMainActivity main = openSettings(newMain(null));
        // The list is null, not empty, while no scale has reported its units.
        assertNull(SPCoffee.getSupportWeightUnit());
        // defaults oz, g, ml: the third is ml; C, F: the second is F
        touchSegment(main.findViewById(R.id.unit_weight), 2, 3);
        touchSegment(main.findViewById(R.id.unit_temp), 1, 2);
        idle(500);
        assertEquals(16, SPCoffee.getWeightUnit());
        assertEquals(1, SPCoffee.getTempUnit());
    }

    @Test
    public void repeatedOrCancelledChoicesAnnounceNothing() {
        CoffeeMainActivity main = openSettings(AppRun.startMain());
        // Only commands after this index are checked, so commands sent during the connection don't
        // count.
        int before = SimScale.get().getCommands().size();

        // the selected segment again, the app sound switch, and a cancelled shutdown dialog
        touchSegment(main.findViewById(R.id.unit_weight), 0, 3);
        main.findViewById(R.id.sw_sound_app).performClick();
        Dialog dialog = openShutdownDialog(main);
        tapRowsBelowCentre(wheel(dialog), 1);
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle(500);

        assertFalse(dialog.isShowing());
        // The cancel left the saved shutdown at 0, and the tap on the already selected segment
        // kept weight unit 5.
        assertEquals(0, SPCoffee.getAutoShutdown());
        assertEquals(5, SPCoffee.getWeightUnit());
        List<String> after = SimScale.get().getCommands().subList(before, SimScale.get().getCommands().size());
        // None of the newer commands may set the weight unit, the alert or the shutdown; other
        // commands may appear.
        for (String command : after) {
            assertFalse(command, command.startsWith("setWeightUnit") || command.startsWith("setAlert")
                    || command.startsWith("setAutoShutdown"));
        }
    }

    @Test
    public void pickingTheCurrentLanguageKeepsTheScreen() {
        CoffeeMainActivity main = openSettings(AppRun.startMain());
        main.findViewById(R.id.cons_language).performClick();
        CoffeeLanguageActivity language = AppRun.next(main, CoffeeLanguageActivity.class);
        idle(100);
        RecyclerView list = language.findViewById(R.id.rv_language);
        // Child 0 is the current language. Tapping it must neither finish the screen nor start
        // anything, and the id stays 0.
        list.getChildAt(0).performClick();
        assertFalse(language.isFinishing());
        assertNull(shadowOf(language).getNextStartedActivity());
        assertEquals(0, SPCoffee.getLanguageId());

        language.findViewById(R.id.iv_back).performClick();
        assertTrue(language.isFinishing());
    }

    // ---- helpers ----

    private static CoffeeMainActivity newMain(String action) {
        // action may be null, as it is in these tests, which gives a plain launch intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoffeeMainActivity.class).setAction(action);
        AppRun.reportTop(CoffeeMainActivity.class);
        // setup drives the activity from create through to visible, so its views have sizes for
        // the touch helpers, and the two-second idle lets the scale search run.
        CoffeeMainActivity main = Robolectric.buildActivity(CoffeeMainActivity.class, intent).setup().get();
        idle(2000);
        return main;
    }

    private static CoffeeMainActivity openSettings(CoffeeMainActivity main) {
        selectTab(main, 3);
        return main;
    }

    private static void selectTab(CoffeeMainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle(500);
    }

    /**
     * Returns the root view of the attached CoffeeSettingFragment, and fails the test if no such
     * fragment exists.
     */
    private static View settingsPage(CoffeeMainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CoffeeSettingFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no settings tab");
    }

    private static Dialog openShutdownDialog(CoffeeMainActivity main) {
        main.findViewById(R.id.cons_shutdown).performClick();
        idle(200);
        // getLatestDialog returns the most recently created dialog, which must be the one showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static com.solretro.ailink.modulecoffeescale.view.TextScrollView wheel(Dialog dialog) {
        return dialog.findViewById(R.id.text_scroll_view);
    }

    /** A tap on the row n rows below the centred one. */
    private static void tapRowsBelowCentre(View wheel, int rows) {
        // The height is taken as three rows; on a 300 px wheel, one row below the centre taps at y
        // = 150 + 1 × 100 = 250.
        float itemH = wheel.getHeight() / 3f;
        tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f + rows * itemH);
    }

    /** A finger tap on segment index of a switch with count segments. */
    private static void touchSegment(UnitSwitchView view, int index, int count) {
        assertTrue(view.getWidth() > 0);
        // x is the segment's centre; with a width of 300, index 2 of 3 gives 300 × 2.5 / 3 = 250.
        tap(view, view.getWidth() * (index + 0.5f) / count, view.getHeight() / 2f);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event is stamped 50 ms after the down, so the pair reads as one short tap at the
        // same point.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
