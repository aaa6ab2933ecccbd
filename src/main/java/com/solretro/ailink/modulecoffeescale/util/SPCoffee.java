/*
 * Keeps the scale app's settings in Android SharedPreferences behind static getters and setters,
 * with one preferences file per device. init stores the context and opens device 1's file, and
 * setDeviceId swaps the shared mSp and mEditor to another device's file, so every later call reads
 * and writes that device's values. init must therefore run before any other method. Each setter
 * commits synchronously. Per-pot brewing parameters and brew times use keys suffixed with the pot
 * id, the pot history is a comma-joined id string with the newest first, and supported-unit lists
 * are stored as Gson JSON.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPCoffee {

    /**
     * Set only by init; setDeviceId needs it to open the device's preferences file.
     */
    private static Context mContext;
    /**
     * Reader and editor for the current device's file; both stay null until init runs and are
     * replaced on every setDeviceId call.
     */
    private static SharedPreferences mSp;
    private static SharedPreferences.Editor mEditor;
    /**
     * Also built into the DECIMAL and SUPPORT_POSITIVE_TIMING keys, even though the file name
     * already carries the device id.
     */
    private static long mDeviceId;
    /**
     * The actual file name is this plus "," and the device id, for example "SP_COFFEE_SCALE,1"
     * right after init.
     */
    private static final String FILE_NAME = "SP_COFFEE_SCALE";

    private static final String DEVICE_ID = "CUR_DEVICE_ID";
    private static final String POT_HISTORY = "POT_HISTORY";
    private static final String CUR_CUP = "CUR_CUP";
    private static final String CUSTOM_PARAM_COFFEE = "CUSTOM_PARAM_COFFEE";
    private static final String CUSTOM_PARAM_WATER = "CUSTOM_PARAM_WATER";
    private static final String CUSTOM_PARAM_PROP = "CUSTOM_PARAM_PROP";
    private static final String CUSTOM_PARAM_TEMP = "CUSTOM_PARAM_TEMP";
    private static final String CUSTOM_PARAM_GRIND = "CUSTOM_PARAM_GRIND";
    private static final String POT_TIME = "POT_TIME";
    private static final String CUR_POT_ID = "CUR_POT_ID";
    private static final String CUR_MAC = "CUR_MAC";
    private static final String SUPPORT_WEIGHT_UNIT = "SUPPORT_WEIGHT_UNIT";
    private static final String LANGUAGE_ID = "LANGUAGE_ID";
    private static final String UNIT_WEIGHT = "UNIT_WEIGHT";
    private static final String UNIT_TEMP = "UNIT_TEMP";
    private static final String SOUND_COFFEE = "SOUND_COFFEE";
    private static final String SOUND_APP = "SOUND_APP";
    private static final String AUTO_SHUTDOWN = "AUTO_SHUTDOWN";
    private static final String CURRENT_TDS = "CURRENT_TDS";
    private static final String CURRENT_POWDER_WEIGHT = "CURRENT_POWDER_WEIGHT";
    private static final String CURRENT_ES_POWDER_WEIGHT = "CURRENT_ES_POWDER_WEIGHT";
    private static final String CURRENT_LIQUID_WEIGHT = "CURRENT_LIQUID_WEIGHT";
    private static final String CURRENT_WATER_WEIGHT = "CURRENT_WATER_WEIGHT";
    private static final String CURRENT_TIME = "CURRENT_TIME";
    private static final String CURRENT_MOIST = "CURRENT_MOIST";
    private static final String CURRENT_CO2 = "CURRENT_CO2";
    private static final String CURRENT_LRR = "CURRENT_LRR";
    private static final String CURRENT_CBR = "CURRENT_CBR";
    private static final String CURRENT_EBF = "CURRENT_EBF";
    private static final String CURRENT_EXT = "CURRENT_EXT";
    private static final String CURRENT_SET_POWDER = "CURRENT_SET_POWDER";
    private static final String SUPPORT_TEMP_UNIT = "SUPPORT_TEMP_UNIT";
    private static final String DECIMAL = "DECIMAL";
    private static final String IS_AGREE = "IS_AGREE";
    private static final String SUPPORT_POSITIVE_TIMING = "SUPPORT_POSITIVE_TIMING";
    private static final String FIRST_HELP = "FIRST_HELP";
    private static final String FIRST_OPEN = "FIRST_OPEN";
    private static final String AUTO_WATER_INJECTION_TIMING="AUTO_WATER_INJECTION_TIMING";//自动下水计时
    private static final String AUTO_STOP_TIMING="AUTO_STOP_TIMING";//自动结束计时
    private static final String CURRENT_HOME_MODE="CURRENT_HOME_MODE";//当前上次所选的模式


    /**
     * Opens (or creates) the file for this device and records the id inside it under DEVICE_ID, so
     * getDeviceId reads it back from the file rather than from the field.
     */
    public static void setDeviceId(long deviceId) {
        mDeviceId = deviceId;
        mSp = mContext.getSharedPreferences(FILE_NAME + "," + mDeviceId, Context.MODE_PRIVATE);
        mEditor = mSp.edit();
        mEditor.apply();
        mEditor.putLong(DEVICE_ID, mDeviceId);
        mEditor.commit();
    }


    /**
     * Must be called before any other method here, because every accessor goes through mSp or
     * mEditor; device 1 is selected until setDeviceId picks another.
     */
    public static void init(Context context) {
        mContext = context;
        setDeviceId(1);
    }

    /**
     * Wipes every key in the current device's file only, DEVICE_ID included, so getDeviceId
     * returns -1 afterwards while mDeviceId keeps its old value; other devices' files are
     * untouched.
     */
    public static void removeDevice() {
        mEditor.clear().commit();
    }


    public static long getDeviceId() {
        return mSp.getLong(DEVICE_ID, -1);
    }

    /**
     * -1 means no pot chosen; getCustomParamProp, getCustomParamTemp and getCustomParamGrind then
     * skip the stored values and return pot defaults.
     */
    public static int getCurPotId() {
        return mSp.getInt(CUR_POT_ID, -1);
    }

    public static void setCurPotId(int id) {
        mEditor.putInt(CUR_POT_ID, id);
        mEditor.commit();
    }

    /**
     * Returns null rather than an empty list when nothing is stored. Each comma-separated id is
     * parsed with Integer.parseInt and mapped through CoffeeUtil.getCoffeePotBeanById, keeping the
     * stored newest-first order.
     */
    public static List<CoffeePotBean> getHistoryPot() {
        String history = mSp.getString(POT_HISTORY, null);
        if (TextUtils.isEmpty(history)) {
            return null;
        }
        String[] split = history.split(",");
        // %d,%d
        return new ArrayList<CoffeePotBean>() {{
            for (String s : split) {
                add(CoffeeUtil.getCoffeePotBeanById(Integer.parseInt(s)));
            }
        }};
    }

    /**
     * 添加咖啡壶id
     *
     * @param id
     */
    public static void addHistoryPot(int id) {
        // When there is no history yet, the id alone becomes the stored value.
        String idStr = id + "";
        String history = mSp.getString(POT_HISTORY, null);
        String s = "";
        if (!TextUtils.isEmpty(history)) {
            String[] split = history.split(",");
            List<String> list = new ArrayList<String>() {{
                addAll(Arrays.asList(split));
            }};
            // Removing the id first means an existing id moves to the front instead of appearing
            // twice: history "3,5,7" plus id 5 gives [3,7], then [5,3,7], stored as "5,3,7". No
            // length limit is applied, so each new id adds one entry.
            list.remove(idStr);
            list.add(0, idStr);
            // Joins with commas and no trailing comma, the format getHistoryPot splits on.
            for (int i = 0; i < list.size(); i++) {
                idStr = list.get(i);
                if (i < list.size() - 1) {
                    s = s + idStr + ",";
                } else {
                    s = s + idStr;
                }
            }
            // idStr is reused so that the single put below writes either the lone id or the
            // rebuilt list.
            idStr = s;
        }

        mEditor.putString(POT_HISTORY, idStr);
        mEditor.commit();
    }

    public static int getCurCup() {
        return mSp.getInt(CUR_CUP, 0);
    }

    public static void setCurCup(int cup) {
        mEditor.putInt(CUR_CUP, cup);
        mEditor.commit();
    }

    /**
     * Unlike prop, temp and grind, coffee and water take the pot id from the caller instead of
     * reading CUR_POT_ID. The default comes from CoffeeUtil for that pot, and the stored key (for
     * example "CUSTOM_PARAM_COFFEE,4") exists only after setCustomParam for the same id.
     */
    public static float getCustomParamCoffee(int id) {
        int defaultParamCoffee = CoffeeUtil.getDefaultParamCoffeeByPotId(id);
        if (id == -1) {
            return defaultParamCoffee;
        } else {
            // The int default is widened to float for the lookup.
            return mSp.getFloat(CUSTOM_PARAM_COFFEE + "," + id, defaultParamCoffee);
        }
    }

    public static float getCustomParamWater(int id) {
        int defaultParamWater = CoffeeUtil.getDefaultParamWaterByPotId(id);
        if (id == -1) {
            return defaultParamWater;
        } else {
            return mSp.getFloat(CUSTOM_PARAM_WATER + "," + id, defaultParamWater);
        }
    }

    /**
     * Reads the pot id from storage, so the result follows setCurPotId, not any id the caller
     * holds.
     */
    public static int getCustomParamProp() {
        int potId = mSp.getInt(CUR_POT_ID, -1);
        int defaultParamProp = CoffeeUtil.getDefaultParamPropByPotId(potId);
        if (potId == -1) {
            return defaultParamProp;
        } else {
            return mSp.getInt(CUSTOM_PARAM_PROP + "," + potId, defaultParamProp);
        }
    }

    /**
     * Stored as a float while the CoffeeUtil default is an int, which is widened here.
     */
    public static float getCustomParamTemp() {
        int potId = mSp.getInt(CUR_POT_ID, -1);
        int defaultParamTemp = CoffeeUtil.getDefaultParamTempByPotId(potId);
        if (potId == -1) {
            return defaultParamTemp;
        } else {
            return mSp.getFloat(CUSTOM_PARAM_TEMP + "," + potId, defaultParamTemp);
        }
    }

    public static int getCustomParamGrind() {
        int potId = mSp.getInt(CUR_POT_ID, -1);
        int defaultParamGrind = CoffeeUtil.getDefaultParamGrindByPotId(potId);
        if (potId == -1) {
            return defaultParamGrind;
        } else {
            return mSp.getInt(CUSTOM_PARAM_GRIND + "," + potId, defaultParamGrind);
        }
    }

    /**
     * Writes all five values in one commit so a pot's parameter set is saved together. Id -1 is
     * ignored, matching the getters, which never look up stored values for -1.
     */
    public static void setCustomParam(int id, float coffee, float water, int prop, float temp, int grind) {
        if (id == -1) {
            return;
        }
        mEditor.putFloat(CUSTOM_PARAM_COFFEE + "," + id, coffee);
        mEditor.putFloat(CUSTOM_PARAM_WATER + "," + id, water);
        mEditor.putInt(CUSTOM_PARAM_PROP + "," + id, prop);
        mEditor.putFloat(CUSTOM_PARAM_TEMP + "," + id, temp);
        mEditor.putInt(CUSTOM_PARAM_GRIND + "," + id, grind);
        mEditor.commit();
    }

    /**
     * Null when nothing was saved or after clearPotTime. Entries come from splitting on commas, so
     * any entry that itself contains a comma comes back as several entries.
     */
    public static List<String> getPotTime(int id) {
        String potTime = mSp.getString(POT_TIME + "," + id, null);
        if (TextUtils.isEmpty(potTime)) {
            return null;
        }
        return new ArrayList<String>() {{
            addAll(Arrays.asList(potTime.split(",")));
        }};
    }


    /**
     * A null or empty list leaves the stored value unchanged, so clearing goes through
     * clearPotTime. The list ["a","b"] is saved as "a,b".
     */
    public static void setPotTime(int id, List<String> potTimes) {
        if (potTimes == null || potTimes.size() == 0) {
            return;
        }
        String joined = "";
        for (int i = 0; i < potTimes.size(); i++) {
            String potTime = potTimes.get(i);
            if (i < potTimes.size() - 1) {
                joined = joined + potTime + ",";
            } else {
                joined = joined + potTime;
            }
        }
        mEditor.putString(POT_TIME + "," + id, joined);
        mEditor.commit();

    }

    /**
     * Putting a null string in SharedPreferences removes the key, so getPotTime returns null
     * afterwards.
     */
    public static void clearPotTime(int id) {
        mEditor.putString(POT_TIME + "," + id, null);
        mEditor.commit();
    }

    /**
     * Falls back to CoffeeConfig.UNIT_G when unset; getDecimal picks its default decimal count
     * from this value.
     */
    public static int getWeightUnit() {
        return mSp.getInt(UNIT_WEIGHT, CoffeeConfig.UNIT_G);
    }

    public static void setWeightUnit(int unit) {
        mEditor.putInt(UNIT_WEIGHT, unit);
        mEditor.commit();
    }

    public static int getTempUnit() {
        return mSp.getInt(UNIT_TEMP, CoffeeConfig.UNIT_C);
    }

    public static void setTempUnit(int unit) {
        mEditor.putInt(UNIT_TEMP, unit);
        mEditor.commit();
    }

    /**
     * The defaults differ: scale sound is off until set, while app sound (below) is on.
     */
    public static boolean getSoundCoffee() {
        return mSp.getBoolean(SOUND_COFFEE, false);
    }

    public static void setSoundCoffee(boolean isOn) {
        mEditor.putBoolean(SOUND_COFFEE, isOn);
        mEditor.commit();
    }

    public static boolean getSoundApp() {
        return mSp.getBoolean(SOUND_APP, true);
    }

    public static void setSoundApp(boolean isOn) {
        mEditor.putBoolean(SOUND_APP, isOn);
        mEditor.commit();
    }

    /**
     * Stores a position index, not a duration; 0 when unset.
     */
    public static int getAutoShutdown() {
        return mSp.getInt(AUTO_SHUTDOWN, 0);
    }

    public static void setAutoShutdown(int index) {
        mEditor.putInt(AUTO_SHUTDOWN, index);
        mEditor.commit();
    }


    public static int getLanguageId() {
        return mSp.getInt(LANGUAGE_ID, 0);
    }

    public static void setLanguageId(int id) {
        mEditor.putInt(LANGUAGE_ID, id);
        mEditor.commit();
    }

    /**
     * Empty string, not null, when no address has been saved.
     */
    public static String getCurMac() {
        return mSp.getString(CUR_MAC, "");
    }

    public static void setCurMac(String mac) {
        mEditor.putString(CUR_MAC, mac);
        mEditor.commit();
    }


    /**
     * Null when never saved; otherwise the JSON array written by setSupportWeightUnit is decoded
     * with Gson as a list of integers.
     */
    public static List<Integer> getSupportWeightUnit() {
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        String s = mSp.getString(SUPPORT_WEIGHT_UNIT, null);
        if (s == null) {
            return null;
        }
        return new Gson().fromJson(s, listType);
    }

    public static void setSupportWeightUnit(List<Integer> units) {
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        mEditor.putString(SUPPORT_WEIGHT_UNIT, new Gson().toJson(units, listType));
        mEditor.commit();
    }


    /**
     * -1 marks "not stored" for this and most CURRENT_ values below, letting callers tell unset
     * from a saved reading.
     */
    public static float getCurrentTds() {
        return mSp.getFloat(CURRENT_TDS, -1);
    }

    public static void setCurrentTds(float tds) {
        mEditor.putFloat(CURRENT_TDS, tds);
        mEditor.commit();
    }


    public static void setCurrentPowderWeight(float powderWeight) {
        mEditor.putFloat(CURRENT_POWDER_WEIGHT, powderWeight);
        mEditor.commit();
    }

    public static float getCurrentPowderWeight() {
        return mSp.getFloat(CURRENT_POWDER_WEIGHT, -1);
    }

    public static void setCurrentEsPowderWeight(float esPowderWeight) {
        mEditor.putFloat(CURRENT_ES_POWDER_WEIGHT, esPowderWeight);
        mEditor.commit();
    }

    public static float getCurrentEsPowderWeight() {
        return mSp.getFloat(CURRENT_ES_POWDER_WEIGHT, -1);
    }

    public static void setCurrentWaterWeight(float waterWeight) {
        mEditor.putFloat(CURRENT_WATER_WEIGHT, waterWeight);
        mEditor.commit();
    }

    public static float getCurrentWaterWeight() {
        return mSp.getFloat(CURRENT_WATER_WEIGHT, -1);
    }

    public static void setCurrentLiquidWeight(float liquidWeight) {
        mEditor.putFloat(CURRENT_LIQUID_WEIGHT, liquidWeight);
        mEditor.commit();
    }

    public static float getCurrentLiquidWeight() {
        return mSp.getFloat(CURRENT_LIQUID_WEIGHT, -1);
    }

    public static void setCurrentTime(int time) {
        mEditor.putInt(CURRENT_TIME, time);
        mEditor.commit();
    }

    public static int getCurrentTime() {
        return mSp.getInt(CURRENT_TIME, -1);
    }

    public static void setCurrentMoist(float moist) {
        mEditor.putFloat(CURRENT_MOIST, moist);
        mEditor.commit();
    }

    /**
     * Unlike the -1 defaults elsewhere, moisture, CO2 and LRR fall back to fixed numbers (3, 1 and
     * 2.1f), so an unset value looks like a saved one to callers.
     */
    public static float getCurrentMoist() {
        return mSp.getFloat(CURRENT_MOIST, 3);
    }

    public static void setCurrentCo2(float co2) {
        mEditor.putFloat(CURRENT_CO2, co2);
        mEditor.commit();
    }

    public static float getCurrentCo2() {
        return mSp.getFloat(CURRENT_CO2, 1);
    }

    public static void setCurrentLrr(float lrr) {
        mEditor.putFloat(CURRENT_LRR, lrr);
        mEditor.commit();
    }

    public static float getCurrentLrr() {
        return mSp.getFloat(CURRENT_LRR, 2.1f);
    }


    public static void setCurrentCbr(float cbr) {
        mEditor.putFloat(CURRENT_CBR, cbr);
        mEditor.commit();
    }

    public static float getCurrentCbr() {
        return mSp.getFloat(CURRENT_CBR, -1);
    }


    public static void setCurrentEbf(float ebf) {
        mEditor.putFloat(CURRENT_EBF, ebf);
        mEditor.commit();
    }

    public static float getCurrentEbf() {
        return mSp.getFloat(CURRENT_EBF, -1);
    }


    public static void setCurrentExt(float ext) {
        mEditor.putFloat(CURRENT_EXT, ext);
        mEditor.commit();
    }

    public static float getCurrentExt() {
        return mSp.getFloat(CURRENT_EXT, -1);
    }


    public static void setCurrentSetPowder(float setPowder) {
        mEditor.putFloat(CURRENT_SET_POWDER, setPowder);
        mEditor.commit();
    }

    public static float getCurrentSetPowder() {
        return mSp.getFloat(CURRENT_SET_POWDER, -1);
    }


    /**
     * Same JSON scheme as the weight-unit list, under its own key.
     */
    public static List<Integer> getSupportTempUnit() {
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        String s = mSp.getString(SUPPORT_TEMP_UNIT, null);
        if (s == null) {
            return null;
        }
        return new Gson().fromJson(s, listType);
    }

    public static void setSupportTempUnit(List<Integer> units) {
        Type listType = new TypeToken<List<Integer>>() {
        }.getType();
        mEditor.putString(SUPPORT_TEMP_UNIT, new Gson().toJson(units, listType));
        mEditor.commit();
    }


    public static int getDecimal(String id, int unit) {
        // Example key: "DECIMAL,1,2,abc" for device 1, unit 2, id "abc". The stored value wins
        // whatever the current unit is. The current unit only picks the default when nothing was
        // saved: 2 for units 2 and 3, 3 for unit 0, and 1 otherwise, including the default unit 5.
        String key = DECIMAL + "," + mDeviceId + "," + unit + "," + id;
        // default number of decimals depends on the current weight unit
        if (getWeightUnit() == CoffeeConfig.UNIT_OZ || getWeightUnit() == CoffeeConfig.UNIT_LB_OZ) {
            return mSp.getInt(key, 2);
        } else if (getWeightUnit() == CoffeeConfig.UNIT_KG) {
            return mSp.getInt(key, 3);
        } else {
            return mSp.getInt(key, 1);
        }

    }

    /**
     * Builds the same key as getDecimal, so a value saved for one unit is read back only when
     * getDecimal is called with that same unit and id.
     */
    public static void setDecimal(String id, int unit, int value) {
        String key = DECIMAL + "," + mDeviceId + "," + unit + "," + id;
        mEditor.putInt(key, value);
        mEditor.commit();
    }


    public static boolean isAgree() {
        return mSp.getBoolean(IS_AGREE, false);
    }

    public static void setIsAgree(boolean isAgree) {
        mEditor.putBoolean(IS_AGREE, isAgree);
        mEditor.commit();
    }


    /**
     * Keyed by device id and the caller's id, so each pairing keeps its own flag;
     * getSupportPositiveTiming returns 0 when none was saved.
     */
    public static void setSupportPositiveTiming(String id, int enable) {
        String key = SUPPORT_POSITIVE_TIMING + "," + mDeviceId + "," + id;
        mEditor.putInt(key, enable);
        mEditor.commit();
    }

    public static int getSupportPositiveTiming(String id) {
        String key = SUPPORT_POSITIVE_TIMING + "," + mDeviceId + "," + id;
        return mSp.getInt(key, 0);
    }


    public static void setFirstHelp(boolean firstHelp) {
        mEditor.putBoolean(FIRST_HELP, firstHelp);
        mEditor.commit();
    }

    /**
     * Defaults to true, so a fresh install counts as the first help view until it is set to false.
     */
    public static boolean getFirstHelp() {
        return mSp.getBoolean(FIRST_HELP, true);
    }


    /**
     * -1 when no first-open value has been recorded.
     */
    public static long getFirstOpen() {
        return mSp.getLong(FIRST_OPEN, -1);
    }

    public static void setFirstOpen(long firstOpen) {
        mEditor.putLong(FIRST_OPEN, firstOpen);
        mEditor.commit();
    }

    /**
     * Both auto timing switches default to off until set.
     */
    public static boolean getAutoWaterInjectionTiming() {
        return mSp.getBoolean(AUTO_WATER_INJECTION_TIMING, false);
    }

    public static void setAutoWaterInjectionTiming(boolean autoTiming) {
        mEditor.putBoolean(AUTO_WATER_INJECTION_TIMING, autoTiming);
        mEditor.commit();
    }

    public static boolean getAutoStopTiming() {
        return mSp.getBoolean(AUTO_STOP_TIMING, false);
    }

    public static void setAutoStopTiming(boolean autoStopTiming) {
        mEditor.putBoolean(AUTO_STOP_TIMING, autoStopTiming);
        mEditor.commit();
    }

    public static void setCurrentHomeMode(int mode){
        mEditor.putInt(CURRENT_HOME_MODE, mode);
        mEditor.commit();
    }

    /**
     * 0 when no mode has been saved.
     */
    public static int getCurrentHomeMode() {
        return mSp.getInt(CURRENT_HOME_MODE, 0);
    }

}
