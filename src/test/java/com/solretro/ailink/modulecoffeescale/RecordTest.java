/*
 * Tests, under Robolectric, the saved-brew records tab of the main screen and the result screen it
 * opens. They cover listing, opening, editing, the cover photo, sharing, deleting and "one more
 * cup". Each test seeds rows through record(), which writes straight to the database. It then
 * opens the records tab with openRecords() or openRow() and drives the views. It checks what was
 * stored with DBHelper and what is shown with rows(). The main activity is started once per test
 * and kept in mMain, which every view helper reads. Work off the main thread, such as Glide loads
 * and cover saving, is awaited with waitFor().
 */
package com.solretro.ailink.modulecoffeescale;

import static com.solretro.aicoffee.AppRun.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.normevik.bluetoothlib.sim.SimScale;
import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.db.DBHelper;
import com.solretro.aicoffee.AppRun;
import com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity;
import com.solretro.ailink.modulecoffeescale.activity.CoffeePotActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeDoneActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeNewBrewActivity;
import com.solretro.ailink.modulecoffeescale.activity.GocofeParamActivity;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeNewHomeFragment;
import com.solretro.ailink.modulecoffeescale.fragment.GocofeRecordFragment;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DateUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Records and the result screen: the records tab, opening, editing, cover photo,
 * sharing and deleting a record, and "one more cup" from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h846dp-xhdpi")
public class RecordTest {

    /**
     * Pot ids handed to record(). record() gives pots above 20 the measured TDS and extraction
     * values, and the list shows the novice badge only on pots up to 20. DRIP, SOAK and ESPRESSO
     * (21 to 23) therefore get the measured block, and NOVICE (3) gets the badge.
     */
    private static final int DRIP = 21;
    private static final int SOAK = 22;
    private static final int ESPRESSO = 23;
    private static final int NOVICE = 3;

    /**
     * Started lazily by openRecords() and then reused by the tests and helpers. It stays null
     * until the first call, so view(), list() and row() need openRecords() or openRow() to have
     * run first.
     */
    private CoffeeMainActivity mMain;

    @Before
    public void freshFileRoots() {
        // FileProvider caches its roots statically, but every test here has its own folders
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    // ---- jobs ----

    @Test
    public void seeSavedBrews() {
        // With nothing stored, the empty-state block is shown and the adapter holds no items at
        // all, not even a month header.
        openRecords();
        assertEquals(View.VISIBLE, view(R.id.cons_record_no_data).getVisibility());
        assertEquals(0, rows().size());

        long now = at(2024, Calendar.MARCH, 15);
        long lastMonth = at(2024, Calendar.FEBRUARY, 10);
        // record() adds each row to the database before the main screen has loaded it. That is why
        // the tab only sees them after the broadcast below.
        record(NOVICE, lastMonth, "");
        record(DRIP, now - 60_000, "Morning");
        CoffeeData newest = record(SOAK, now, "Evening");
        newest.setCover(png(30, 30));
        // add() runs again after setCover so the stored row carries the cover bytes. The expected
        // list still has a single Evening row.
        DBHelper.getCoffeeHelper().add(newest);
        CoffeeData other = record(DRIP, now, "Other scale");
        // Another device id: "Other scale" is missing from the expected rows, so the tab lists
        // only records of the current device.
        other.setDeviceId(SPCoffee.getDeviceId() + 1);
        DBHelper.getCoffeeHelper().add(other);
        // saved elsewhere: the tab reloads on the broadcast
        LocalBroadcastManager.getInstance(mMain).sendBroadcast(new Intent("BROADCAST_ACTION_ADD_RECORD"));
        idle(300);

        // Expected layout: index 0 is the March header, 1 is Evening (newest), 2 is Morning (a
        // minute older), 3 is the February header and 4 is the unnamed novice record. Rows go
        // newest first and are grouped by month.
        assertEquals(View.GONE, view(R.id.cons_record_no_data).getVisibility());
        assertEquals(Arrays.asList(
                "# " + DateUtil.long2YMStr(mMain, now),
                "Evening|" + potName(SOAK) + "|" + DateUtil.long2YMDHMS(now),
                "Morning|" + potName(DRIP) + "|" + DateUtil.long2YMDHMS(now - 60_000),
                "# " + DateUtil.long2YMStr(mMain, lastMonth),
                // no name: the creation time stands in
                DateUtil.long2YMDHM(lastMonth) + "|" + potName(NOVICE) + "|" + DateUtil.long2YMDHMS(lastMonth)),
                rows());
        // novice badge only on pots up to 20; the cover is loaded by Glide
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.iv_item_record_novice).getVisibility());
        // Index 4 is the NOVICE record (pot 3). Index 1 above is SOAK (pot 22), so its badge is
        // only hidden, not gone.
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.iv_item_record_novice).getVisibility());
        ImageView cover = row(1).findViewById(R.id.iv_item_cover);
        // Glide decodes off the main thread, so the 30 px cover bitmap only shows after looping
        // and real waiting.
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 30);

        // Scrolled: the cover's row is bound again, then to a record without cover before the
        // cover has landed; Glide's coffee icon replaces the placeholder (96 px), no cover follows.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(1);
        // Rebinding the same holder to index 1 and then index 2 (Morning, no cover) reuses the
        // ImageView that cover still points to.
        list().getAdapter().bindViewHolder(holder, 1);
        list().getAdapter().bindViewHolder(holder, 2);
        // First wait for the placeholder (96 px wide) to be replaced. Then let any late load of
        // the old cover land before checking that it did not.
        waitFor(() -> ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() != 96);
        idle(300);
        assertNotEquals(30, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void openRecord() {
        long time = System.currentTimeMillis();
        record(DRIP, time, "Kenya V60");
        // Index 1, because index 0 is the month header.
        GocofeDoneActivity done = openRow(1);

        assertEquals("Kenya V60", text(done, R.id.et_done_record_name));
        assertEquals(potName(DRIP), text(done, R.id.tv_done_type_name));
        assertEquals(DateUtil.long2YMDHMS(time), text(done, R.id.tv_done_create_time_detail));
        // brewTime 95 s is shown as 01:35 (1 minute, 35 seconds).
        assertEquals("01:35", text(done, R.id.et_done_brew_time));
        assertEquals("Kenya", text(done, R.id.et_done_bean_name));
        // record() stores cbrStr "1:16.7", and 250 g water over 15 g coffee is 16.67.
        assertEquals("1:16.7", text(done, R.id.et_done_cbr));
        // measured block of a pot above 20
        assertEquals(View.VISIBLE, done.findViewById(R.id.line_done_mid).getVisibility());
        // The measured block shows the values record() sets for pots above 20. TDS 1.35 and ext
        // 20.5 appear with two decimals, and 220 matches the liquid weight.
        assertEquals("1.35", text(done, R.id.tv_done_tds_value));
        assertEquals("20.50", text(done, R.id.tv_done_ext_value));
        assertEquals("220", text(done, R.id.tv_done_bev_value));
        assertEquals("1:16.7", text(done, R.id.tv_done_cbr_value));
        // the stored curve: drawn, and its last point is the total shown
        List<CoffeeBrewLineBean> curve = ReflectionHelpers.getField(done.findViewById(R.id.graph_done), "mRightList");
        // The four brew points from record(), ending at second 95 with 250.
        assertEquals(4, curve.size());
        assertEquals(250f, curve.get(3).getValue(), 0f);
        assertEquals("250.0g", text(done, R.id.et_done_water_all));
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_done_camera).getVisibility());
        // opening saves no new row
        assertEquals(1, DBHelper.getCoffeeHelper().getAllByDesc(SPCoffee.getDeviceId()).size());
    }

    @Test
    public void ounceRecordFlowAxisStepsByTenths() {
        CoffeeData data = record(DRIP, System.currentTimeMillis(), "In ounces");
        data.setWeightUnit(3);
        // Only two speed points, peaking at 0.93.
        data.setSpeedList(new Gson().toJson(Arrays.asList(new CoffeeBrewLineBean(0, 0), new CoffeeBrewLineBean(30, 0.93f))));
        DBHelper.getCoffeeHelper().add(data);
        GocofeDoneActivity done = openRow(1);
        // 0.93 oz/s: the flow axis rises from 0.8 to 1.6, still in steps of 0.2.
        assertEquals(1.6f, (float) ReflectionHelpers.getField(done.findViewById(R.id.graph_done), "mLMaxValue"), 1e-6);
    }

    @Test
    public void editAndSaveRecord() {
        CoffeeData data = record(DRIP, System.currentTimeMillis(), "Kenya V60");
        GocofeDoneActivity done = openRow(1);

        // Each field's index i must line up with the getter at the same index in saved below.
        // Adding or reordering a field means changing both arrays.
        int[] fields = {R.id.et_done_record_name, R.id.et_done_water_temp, R.id.et_done_cbr, R.id.et_done_extra,
                R.id.et_done_ebf, R.id.et_done_bloom_time, R.id.et_done_brew_time, R.id.et_done_model,
                R.id.et_done_filter_pager, R.id.et_done_bean_name, R.id.et_done_powder, R.id.et_done_bake_date,
                R.id.et_done_bake_level, R.id.et_done_grind_name, R.id.et_done_scale, R.id.et_done_thickness,
                R.id.et_done_water_desc, R.id.et_done_best_temp, R.id.et_done_ideas, R.id.et_done_water_all};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) done.findViewById(fields[i])).setText("v" + i);
        }
        // Saving writes the fields back and then closes the screen; idle lets the save and the
        // toast happen.
        done.findViewById(R.id.tv_done_save).performClick();
        idle(300);

        assertTrue(done.isFinishing());
        assertEquals(str(R.string.coffee_save_success), ShadowToast.getTextOfLatestToast());
        List<CoffeeData> all = DBHelper.getCoffeeHelper().getAllByDesc(SPCoffee.getDeviceId());
        assertEquals(1, all.size());
        CoffeeData s = all.get(0);
        // Same id and one row in total: saving updates the opened record instead of inserting a
        // new one.
        assertEquals(data.getId(), s.getId());
        String[] saved = {s.getRecordName(), s.getTempStr(), s.getCbrStr(), s.getExtraStr(), s.getEbfStr(),
                s.getBloomTimeStr(), s.getBrewTimeStr(), s.getModelStr(), s.getFilterPagerStr(), s.getBeanName(),
                s.getPowderWeightStr(), s.getBakeDateStr(), s.getBakeLevelStr(), s.getGrindName(), s.getScaleStr(),
                s.getThickNessStr(), s.getWaterDesc(), s.getBestTempStr(), s.getIdeasStr(), s.getWaterWeightStr()};
        for (int i = 0; i < saved.length; i++) {
            assertEquals("field " + i, "v" + i, saved[i]);
        }
        // Index 1 is the first record row under its header. The first "|" part is the name, so the
        // list reflects the edit.
        assertEquals("v0", rows().get(1).split("\\|")[0]);
    }

    @Test
    public void coverPhotoFromGallery() throws Exception {
        CoffeeData data = record(DRIP, System.currentTimeMillis(), "Kenya V60");
        GocofeDoneActivity done = openRow(1);
        // A real 60×40 PNG in the app's files dir stands as the picked image, so decoding it has
        // something to read.
        File picture = new File(done.getFilesDir(), "picked.png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);

        done.findViewById(R.id.iv_done_camera).performClick();
        Dialog camera = ShadowDialog.getLatestDialog();
        assertTrue(camera.isShowing());
        camera.findViewById(R.id.tv_gallery).performClick();
        idle(100);
        // Choosing the gallery dismisses the sheet and starts a picker for a result.
        assertFalse(camera.isShowing());

        ShadowActivity.IntentForResult pick = shadowOf(done).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Delivers the file URI back to the screen as a picker would.
        shadowOf(done).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The cover is stored asynchronously, so poll the database until it appears.
        waitFor(() -> DBHelper.getCoffeeHelper().getDataById(data.getId()).getCover() != null);
        // Once a cover exists the camera icon is hidden. The record count stays at one, so the
        // cover went onto the opened row.
        assertEquals(View.INVISIBLE, done.findViewById(R.id.iv_done_camera).getVisibility());
        assertEquals(1, DBHelper.getCoffeeHelper().getAllByDesc(SPCoffee.getDeviceId()).size());
    }

    @Test
    public void share() {
        record(DRIP, System.currentTimeMillis(), "Kenya V60");
        GocofeDoneActivity done = openRow(1);

        done.findViewById(R.id.iv_share).performClick();
        // the IO job restores the icon's alpha last
        View icon = done.findViewById(R.id.iv_share);
        waitFor(() -> shadowOf(done).peekNextStartedActivity() != null && icon.getAlpha() == 1f);
        idle(100);

        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The shared image is written under the external files "pictures" folder. Exactly one
        // non-empty file is expected there.
        File[] files = new File(done.getExternalFilesDir(null), "pictures").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        // The content URI ends with that file's name, so the share points at the file just
        // written.
        assertEquals(files[0].getName(), uri.getLastPathSegment());
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void deleteRecord() {
        long now = System.currentTimeMillis();
        CoffeeData keep = record(DRIP, now - 60_000, "Keep");
        CoffeeData gone = record(DRIP, now, "Gone");
        openRecords();
        // One month header plus the two rows. Row 1 is "Gone", the newer one.
        assertEquals(3, rows().size());

        // cancel keeps the row
        swipeOpen(row(1));
        row(1).findViewById(R.id.iv_item_delete).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_data_cancel).performClick();
        idle(300);
        assertEquals(3, rows().size());
        assertNotNull(DBHelper.getCoffeeHelper().getDataById(gone.getId()));

        swipeOpen(row(1));
        row(1).findViewById(R.id.iv_item_delete).performClick();
        idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.coffee_record_confirm_delete_tips), text(confirm, R.id.tv_hint_data_context));
        // A brew saved meanwhile takes the first row; the chosen record is still the one deleted.
        CoffeeData newer = record(DRIP, now + 60_000, "Newer");
        LocalBroadcastManager.getInstance(mMain).sendBroadcast(new Intent("BROADCAST_ACTION_ADD_RECORD"));
        idle(300);
        confirm.findViewById(R.id.tv_hint_data_ok).performClick();
        idle(300);
        assertFalse(confirm.isShowing());
        assertNull(DBHelper.getCoffeeHelper().getDataById(gone.getId()));
        assertNotNull(DBHelper.getCoffeeHelper().getDataById(newer.getId()));
        // Header, Newer and Keep remain, with Keep at index 2.
        assertEquals(3, rows().size());
        assertTrue(rows().get(2).startsWith("Keep|"));
        assertNotNull(DBHelper.getCoffeeHelper().getDataById(keep.getId()));
    }

    @Test
    public void oneMoreCupDripOrSoakGoesHome() {
        CoffeeData data = record(SOAK, System.currentTimeMillis(), "Soak");
        GocofeDoneActivity done = openRow(1);
        ((EditText) done.findViewById(R.id.et_done_ideas)).setText("finer next time");

        done.findViewById(R.id.tv_done_more).performClick();
        // Idles, checks the result screen is finishing, and hands its result to the main screen.
        returnToMain(done);

        // The ideas text typed before "one more cup" was saved on the way out.
        assertEquals("finer next time", DBHelper.getCoffeeHelper().getDataById(data.getId()).getIdeasStr());
        TabLayout tabs = mMain.findViewById(R.id.tab_layout);
        assertEquals(0, tabs.getSelectedTabPosition());
        CoffeeNewHomeFragment home = fragment(CoffeeNewHomeFragment.class);
        assertTrue(home.isVisible());
        // For a soak pot the main screen just switches to the home tab and starts nothing.
        assertNull(shadowOf(mMain).getNextStartedActivity());
        // the next brew started on the scale goes on from that record
        SimScale.get().pressBrewButton();
        idle(300);
        GocofeNewBrewActivity brew = AppRun.next(mMain, GocofeNewBrewActivity.class);
        assertEquals(data.getId().longValue(), brew.getIntent().getLongExtra("id", -1));
    }

    // ---- branches ----

    @Test
    public void oneMoreCupEspressoOpensParameters() {
        CoffeeData data = record(ESPRESSO, System.currentTimeMillis(), "Shot");
        GocofeDoneActivity done = openRow(1);
        done.findViewById(R.id.tv_done_more).performClick();
        returnToMain(done);

        // For espresso the main screen opens the parameter screen with the record's id instead of
        // going home.
        GocofeParamActivity param = AppRun.next(mMain, GocofeParamActivity.class);
        assertEquals(data.getId().longValue(), param.getIntent().getLongExtra("id", -1));
    }

    @Test
    public void oneMoreCupNoviceOpensPot() {
        // Starting from a different current pot makes the switch to NOVICE visible.
        SPCoffee.setCurPotId(DRIP);
        record(NOVICE, System.currentTimeMillis(), "Pour over");
        GocofeDoneActivity done = openRow(1);
        done.findViewById(R.id.tv_done_more).performClick();
        returnToMain(done);

        AppRun.next(mMain, CoffeePotActivity.class);
        assertEquals(NOVICE, SPCoffee.getCurPotId());
        // The record's pot also becomes the first entry of the pot history.
        assertEquals(NOVICE, SPCoffee.getHistoryPot().get(0).getPotId());
    }

    @Test
    public void coverPhotoFromCamera() throws Exception {
        // Camera permission is granted beforehand, so choosing to take a photo goes straight to
        // the capture intent, as the next assertions expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CoffeeData data = record(DRIP, System.currentTimeMillis(), "Kenya V60");
        GocofeDoneActivity done = openRow(1);
        done.findViewById(R.id.iv_done_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_phone).performClick();
        idle(100);

        ShadowActivity.IntentForResult take = shadowOf(done).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        Uri out = take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo where it was told
        File photo = new File(done.getExternalFilesDir("pictures"), out.getLastPathSegment());
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Null data: the capture result is read from the output file, not from the returned
        // intent.
        shadowOf(done).receiveResult(take.intent, Activity.RESULT_OK, null);

        waitFor(() -> DBHelper.getCoffeeHelper().getDataById(data.getId()).getCover() != null);
        // The temporary photo file is deleted once it has been stored as the cover.
        assertFalse(photo.exists());
    }

    @Test
    public void backKeySavesEdits() {
        CoffeeData data = record(DRIP, System.currentTimeMillis(), "Kenya V60");
        GocofeDoneActivity done = openRow(1);
        ((EditText) done.findViewById(R.id.et_done_record_name)).setText("Renamed");
        // Key down alone does not close the screen; the save and finish come on key up.
        done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(done.isFinishing());
        done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(300);
        assertTrue(done.isFinishing());
        assertEquals("Renamed", DBHelper.getCoffeeHelper().getDataById(data.getId()).getRecordName());
        // The edited name reaches both the database and the list row.
        assertEquals("Renamed", rows().get(1).split("\\|")[0]);
    }

    // ---- helpers ----

    /** A record as GocofeDoneActivity saves one, with the texts a user typed. */
    private static CoffeeData record(int potId, long time, String name) {
        CoffeeData d = new CoffeeData();
        d.setAppUserId(1L);
        d.setSubUserId(1L);
        d.setDeviceId(SPCoffee.getDeviceId());
        d.setCreateTime(time);
        d.setBrewTime(95);
        d.setProp(15);
        d.setPotId(potId);
        d.setCoffeeWeight(15f);
        d.setWaterWeight(250f);
        d.setWeightUnit(5);
        d.setTemp(92f);
        d.setTempUnit(0);
        d.setGrind(5);
        d.setCurCup(0);
        // Cumulative weight per second (0, 60, 180, 250). The last value is the water total the
        // result screen shows.
        List<CoffeeBrewLineBean> brew = Arrays.asList(new CoffeeBrewLineBean(0, 0), new CoffeeBrewLineBean(30, 60),
                new CoffeeBrewLineBean(60, 180), new CoffeeBrewLineBean(95, 250));
        List<CoffeeBrewLineBean> speed = Arrays.asList(new CoffeeBrewLineBean(0, 0), new CoffeeBrewLineBean(30, 2),
                new CoffeeBrewLineBean(60, 4), new CoffeeBrewLineBean(95, 2));
        d.setBrewList(new Gson().toJson(brew));
        d.setSpeedList(new Gson().toJson(speed));
        if (potId > 20) {
            d.setTds(1.35f);
            d.setPowderWeight(15f);
            d.setMoist(0f);
            d.setCo2(0f);
            d.setLrr(2f);
            d.setCbr(16.7f);
            d.setEbf(6.8f);
            d.setExt(20.5f);
            d.setWater(250f);
            d.setLiquid(220f);
        }
        d.setRecordName(name);
        d.setCbrStr("1:16.7");
        d.setBeanName("Kenya");
        DBHelper.getCoffeeHelper().add(d);
        return d;
    }

    private void openRecords() {
        if (mMain == null) {
            mMain = AppRun.startMain();
        }
        ((TabLayout) mMain.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle(300);
    }

    /** Opens the records tab and taps the row at adapter position pos. */
    private GocofeDoneActivity openRow(int pos) {
        openRecords();
        // The click lands on the row's front layer. The delete menu sits behind it.
        row(pos).findViewById(R.id.cons_item_front).performClick();
        // AppRun.next supplies the GocofeDoneActivity that the click started.
        return AppRun.next(mMain, GocofeDoneActivity.class);
    }

    /** The result screen closes and hands its result to the records tab, as Android would. */
    private void returnToMain(GocofeDoneActivity done) {
        idle(300);
        assertTrue(done.isFinishing());
        ShadowActivity shadow = shadowOf(done);
        // Main is reported as the top screen before the result arrives, so it reacts as the
        // visible screen would.
        AppRun.reportTop(CoffeeMainActivity.class);
        // The result screen's own intent, result code and result intent go to the main screen.
        shadowOf(mMain).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle(300);
    }

    /** Drags the row to the left past half its menu and lets it snap open. */
    private static void swipeOpen(View row) {
        // Starts 20 px in from the right edge at half height. It moves 40 px left every 16 ms for
        // five steps (200 px), then lifts at x - 200 after 100 ms. That is far enough and slow
        // enough for the menu to snap open, which the scroll check confirms.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 20;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
        idle(400);
        assertTrue(row.getScrollX() > 0);
    }

    private RecyclerView list() {
        return mMain.findViewById(R.id.rv_new_record);
    }

    private View row(int pos) {
        // Only holders already laid out are found. Positions off screen would return null here.
        return list().findViewHolderForAdapterPosition(pos).itemView;
    }

    /** "# header" or "name|pot|time" for every list item, in order. */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View v = row(i);
            TextView title = v.findViewById(R.id.tv_item_group_title);
            // Only month header items have a group title view, which tells headers from record
            // rows.
            if (title != null) {
                out.add("# " + title.getText());
            } else {
                out.add(text(v, R.id.tv_item_record_name) + "|" + text(v, R.id.tv_item_record_type) + "|"
                        + text(v, R.id.tv_item_record_time));
            }
        }
        return out;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test when the fragment is missing, so callers never get null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View view(int id) {
        return mMain.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String potName(int potId) {
        return CoffeeUtil.getCoffeePotBeanById(potId).getPotName();
    }

    /** Local noon of the given day. */
    private static long at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() also zeroes seconds and milliseconds, so the result is exactly 12:00:00.000.
        // Months are 0-based, which the Calendar constants the callers pass already account for.
        c.clear();
        c.set(year, month, day, 12, 0);
        return c.getTimeInMillis();
    }

    /** PNG bytes of a small image, as a stored cover. */
    private static byte[] png(int w, int h) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            // Writing to a byte array should not fail; if it does, the test fails with the cause.
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and background threads run until the condition holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) {
        // Each round runs 50 ms of looper work with idle(50) and then sleeps 50 ms of real time,
        // so threads such as Glide's can finish. With 200 rounds that gives at most 10 s.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the limit.
                Thread.currentThread().interrupt();
            }
        }
        // Checks once more, so the last condition after the loop decides the outcome.
        assertTrue("timed out", done.getAsBoolean());
    }
}
