/*
 * Runs the launch sequence under Robolectric: splash, consent dialog, init and main screen. Each
 * test builds the splash through AppRun and advances the looper clock with idle. It then reads the
 * latest dialog and the next started activity from Robolectric's shadows. Init is judged by the
 * SDK's context and a folder on disk, and consent by SPCoffee's agree flag. Because these are
 * shared state, setUp fetches the host application and tearDown dismisses dialogs and resets the
 * simulated scale. The tab test builds CoffeeMainActivity directly and checks its four tabs, the
 * fragment each shows, and what Back does.
 */
package com.solretro.aicoffee;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.AILinkSDK;
import com.normevik.bluetoothlib.sim.SimScale;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.activity.WebActivity;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeHomeFragment;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeNewHomeFragment;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeSettingFragment;
import com.solretro.ailink.modulecoffeescale.fragment.GocofeRecordFragment;
import com.solretro.ailink.modulecoffeescale.util.DialogUtil;
import com.solretro.ailink.modulecoffeescale.util.L;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** First and later launch, the consent links, the main screen's tabs and Back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Application for the current test, fetched in setUp; initRan compares the SDK's context to it
     * by reference, not by equality.
     */
    private Application mApp;

    @Before
    public void setUp() {
        // Fetched before every test so initRan always compares against the application of the test
        // that is running.
        mApp = AppRun.host();
    }

    @After
    public void tearDown() {
        // The link and the dialog end with this test, so neither acts in the next one. No idle
        // here: the old screens must not react (a rotating status icon would run on into the
        // next test and move its clock).
        DialogUtil.dismissAllDialog();
        // Runs after the dialogs are closed, so the simulated scale starts the next test from its
        // reset state.
        SimScale.reset();
    }

    /** The consent dialog after the one-second splash (null if none shows). */
    private static Dialog consentAfterSplash() {
        // 1100 ms passes the one-second splash with 100 ms to spare, so a dialog shown when the
        // splash ends is already up.
        idle(1100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that exists but was dismissed counts as none, so callers can assertNull when no
        // consent dialog should appear.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** init() ran for this process: the SDK holds the app, and the log folder exists. */
    private boolean initRan() {
        // Both checks must hold; the context is compared by identity, so a different Application
        // instance does not count as this one.
        return AILinkSDK.getInstance().getContext() == mApp && new File(L.getDefaultLogPath(mApp)).isDirectory();
    }

    /**
     * Finds the span over a label written as 《label》 in the text view. It fails if the bracketed
     * label is absent, then asks for spans covering only the label's first character. Example: if
     * 《 sits at index 10, the range is 11 to 12, which skips the bracket itself. Exactly one span
     * must cover that character.
     */
    private ClickableSpan span(TextView text, String label) {
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf("《" + label + "》");
        assertTrue(label + " in " + spanned, at >= 0);
        ClickableSpan[] spans = spanned.getSpans(at + 1, at + 2, ClickableSpan.class);
        assertEquals(1, spans.length);
        return spans[0];
    }

    @Test
    public void firstLaunch_splashThenConsent_agreeSavesInitsAndOpensMain() {
        ActivityController<MainActivity> splash = AppRun.launch();
        // At 900 ms the one-second splash has not ended, so neither a dialog nor a started
        // activity may exist yet.
        idle(900);
        assertNull("no dialog during the splash", ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());

        // A further 1100 ms passes here, two seconds in total, well past the splash.
        Dialog dialog = consentAfterSplash();
        assertNotNull(dialog);
        MainActivity a = splash.get();
        assertEquals(a.getString(R.string.coffee_warm_remind), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString();
        // The title resource carries a %@ placeholder filled with the app name; the assertion also
        // checks that no placeholder is left in the shown text.
        String title = a.getString(R.string.coffee_thank_use_title).replace("%@", a.getString(R.string.app_name));
        assertTrue(text, text.startsWith(title + "\n") && !text.contains("%@"));
        assertTrue(text, text.contains("《" + a.getString(R.string.coffee_privacy_policy) + "》")
                && text.contains("《" + a.getString(R.string.coffee_service_agreement) + "》"));
        assertEquals(a.getString(R.string.coffee_agree), ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        assertEquals(a.getString(R.string.coffee_disagree), ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        // Nothing is initialised before agreeing, which is what makes the checks after the click
        // meaningful.
        assertFalse(initRan());

        // One confirm click must do four things: save consent, initialise, close the dialog, and
        // finish the splash as it starts the main screen.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(SPCoffee.isAgree());
        assertTrue(initRan());
        assertFalse(dialog.isShowing());
        assertTrue("the splash leaves the back stack", splash.get().isFinishing());
        assertNotNull(AppRun.next(splash.get(), CoffeeMainActivity.class));
    }

    @Test
    public void firstLaunch_disagreeClosesSplashAndInitsNothing() {
        ActivityController<MainActivity> splash = AppRun.launch();
        Dialog dialog = consentAfterSplash();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.get().isFinishing());
        // getNextStartedActivity consumes the queued intent, unlike peek; here there must be none
        // at all.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(SPCoffee.isAgree());
        assertFalse(initRan());
    }

    @Test
    public void laterLaunch_consentSavedInitsAtStartAndSkipsDialog() throws Exception {
        // The first run agreed; this run's MyApplication was made before that, so start the
        // process again as Android does: a new Application of the manifest's class on the same data.
        SPCoffee.setIsAgree(true);
        // Saving consent does not initialise the running process; only a fresh application's
        // onCreate does.
        assertFalse(initRan());
        // The new instance is attached to the same base context, so its onCreate reads the consent
        // just saved.
        MyApplication app = (MyApplication) Instrumentation.newApplication(MyApplication.class, mApp.getBaseContext());
        new Instrumentation().callApplicationOnCreate(app);
        // After onCreate the new instance must be the one getInstance returns.
        assertSame(app, MyApplication.getInstance());
        assertTrue(initRan());

        ActivityController<MainActivity> splash = AppRun.launch();
        // With consent saved the splash still waits its second: nothing has started at 900 ms, and
        // no dialog appears afterwards.
        idle(900);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        assertNull("no consent dialog", consentAfterSplash());
        assertTrue(splash.get().isFinishing());
        assertNotNull(AppRun.next(splash.get(), CoffeeMainActivity.class));
    }

    @Test
    public void consentLinks_openWebActivityWithUrl_backClosesIt() {
        ActivityController<MainActivity> splash = AppRun.launch();
        Dialog dialog = consentAfterSplash();
        TextView text = dialog.findViewById(R.id.tv_text);
        // Each pair holds a link's label, read from resources, and the address the web screen must
        // get as its url extra and then load.
        String[][] links = {{splash.get().getString(R.string.coffee_privacy_policy), "https://docs.example/agreement/PrivacyPolicy.html"},
                {splash.get().getString(R.string.coffee_service_agreement), "https://docs.example/agreement/Agreement.html"}};
        for (String[] link : links) {
            // The span's onClick is called directly with the text view, as a tap on the label
            // would call it.
            span(text, link[0]).onClick(text);
            WebActivity web = AppRun.next(splash.get(), WebActivity.class);
            assertEquals(link[1], web.getIntent().getStringExtra("url"));
            // The WebView shadow records the last URL loaded, so this shows the page was loaded,
            // not only passed in the intent.
            assertEquals(link[1], shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            // Back closes only the web screen; the consent dialog stays open for the next link.
            web.findViewById(R.id.iv_back).performClick();
            assertTrue(web.isFinishing());
        }
        // Reading the links neither agrees nor leaves the dialog
        assertTrue(dialog.isShowing());
        assertFalse(SPCoffee.isAgree());
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void mainTabs_showTheirFragmentHidePreviousAndBackMovesTaskToBack() {
        CoffeeMainActivity main = AppRun.startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The three arrays line up with tab positions. Tab i must show titles[i] and icons[i], and
        // once selected it must show a fragment of types[i]. The novice tab at index 2 uses
        // CoffeeHomeFragment.
        int[] icons = {R.drawable.coffee_main_tab_layout_home_ic, R.drawable.coffee_main_tab_layout_record_ic,
                R.drawable.gocofe_home_tab_new_novice_ic, R.drawable.coffee_main_tab_layout_setting_ic};
        int[] titles = {R.string.coffee_home, R.string.coffee_record, R.string.coffee_tabbar_novice, R.string.coffee_setting};
        Class<?>[] types = {CoffeeNewHomeFragment.class, GocofeRecordFragment.class, CoffeeHomeFragment.class,
                CoffeeSettingFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            View view = tabs.getTabAt(i).getCustomView();
            assertEquals(main.getString(titles[i]), ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
            // getCreatedFromResId checks that the image came from that exact drawable resource.
            assertEquals(icons[i], shadowOf(((ImageView) view.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId());
        }
        assertShown(main, CoffeeNewHomeFragment.class);
        // The order 1, 2, 3, 0, 2 visits every tab and returns to two already seen. If fragments
        // were not reused, there would be six afterwards instead of four.
        for (int i : new int[]{1, 2, 3, 0, 2}) {
            tabs.getTabAt(i).select();
            // 200 ms of looper time runs the posted tab-change work before the check.
            idle(200);
            assertShown(main, types[i]);
        }
        // one fragment of each kind, reused when its tab comes back
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());

        // Only the key-up of Back moves the task to the back. The key-down alone does nothing, and
        // the activity is kept rather than finished.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    /** Exactly one fragment is visible in frame_layout, of the given type. */
    private static void assertShown(CoffeeMainActivity main, Class<?> type) {
        // Every fragment must sit in frame_layout and hidden ones are skipped. Exactly one may
        // remain, its class must be exactly the type given (a subclass fails assertSame), and its
        // view must be on screen.
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(R.id.frame_layout, f.getId());
            if (!f.isHidden()) {
                shown.add(f);
            }
        }
        assertEquals(1, shown.size());
        assertSame(type, shown.get(0).getClass());
        assertTrue(shown.get(0).getView().isShown());
    }

    @Test
    public void consentDialogDismissedByBack_declinesLikeDisagree() {
        ActivityController<MainActivity> splash = AppRun.launch();
        Dialog dialog = consentAfterSplash();
        // Back on the dialog itself must act like Disagree: close the dialog, finish the splash,
        // start nothing and save no consent.
        dialog.onBackPressed();
        // The 100 ms idle runs anything the dismissal posts before the checks.
        idle(100);
        assertFalse(dialog.isShowing());
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(SPCoffee.isAgree());
    }

    @Test
    public void consentAgreeIsNotAlsoADecline() {
        ActivityController<MainActivity> splash = AppRun.launch();
        List<String> calls = new ArrayList<>();
        // Shown directly with a recording listener, so the check covers DialogUtil alone. A
        // confirm must record one onConfirm and no onCancel, even as the dialog closes.
        DialogUtil.showAgreePrivacyDialog(splash.get(), new DialogUtil.DialogListener() {
            @Override
            public void onConfirm() {
                calls.add("agree");
            }

            @Override
            public void onCancel() {
                calls.add("decline");
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle(100);
        assertEquals(Collections.singletonList("agree"), calls);
    }

    @Test
    public void splashLeftWithinTheSecond_opensNothing() {
        ActivityController<MainActivity> splash = AppRun.launch();
        idle(500);
        // Destroyed at 500 ms, halfway through the splash. The next 1000 ms runs past where the
        // second would end, and no dialog or started activity may appear.
        splash.pause().stop().destroy();
        idle(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // nor with consent saved
        SPCoffee.setIsAgree(true);
        ActivityController<MainActivity> again = AppRun.launch();
        // With consent saved the dialog is skipped, so finishing the splash before its second must
        // still keep the main screen from starting.
        again.get().finish();
        idle(1100);
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }
}
