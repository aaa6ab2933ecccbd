/*
 * Converts scale weights and temperatures between unit codes, formats them as display text, and
 * builds pot and Bluetooth-status beans from string and drawable resources. Every weight
 * conversion goes through grams via gramPerUnit. Every weight text goes through numStr, which
 * sends lb:oz to the pound-ounce splitter and other units to GocofeUtil.getDecPlacesStr. Pot
 * parameters come from one table indexed by pot id, with a neutral row for ids outside it.
 * Resource lookups read the context stored by init, and yield empty text or null drawables until
 * init has been called.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBleBean;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Units, number texts, pots and Bluetooth status for the coffee screens.
 * Weight units: g 5, oz 3, lb:oz 2 (numerically total ounces), ml 16 (1 ml = 1 g), kg 0.
 * Temperature units: ℃ 0, ℉ 1. The conversions work without init; resources need init.
 */
public class CoffeeUtil {

    /**
     * Grams in one ounce. It is shared by oz and lb:oz because lb:oz values are held as total
     * ounces.
     */
    private static final double GRAM_PER_OZ = 28.3495;

    /**
     * Per pot id 0-9: coffee g per cup, prop (water = coffee * prop), temp ℃, grind 1-10.
     */
    private static final int[][] POT_PARAMS = {
            {15, 15, 92, 5},//0 weighing
            {15, 15, 94, 8},//1 French press
            {15, 15, 92, 5},//2 Bee House
            {15, 15, 92, 4},//3 V60
            {15, 15, 85, 3},//4 AeroPress (water at most 240)
            {15, 15, 92, 5},//5 Bonmac
            {15, 16, 92, 5},//6 Kalita
            {15, 10, 95, 2},//7 moka
            {15, 15, 92, 5},//8 siphon
            {20, 15, 94, 6},//9 Chemex
    };
    /**
     * Row that getPotParams returns for any id below 0 or at or past the table length; its values
     * equal the weighing row.
     */
    private static final int[] DEFAULT_PARAMS = {15, 15, 92, 5};

    /**
     * Null until init, which makes getString return "" and getDrawable return null.
     */
    private static Context mContext;

    /**
     * Keeps the (language-wrapped) context for pot names, status texts and drawables.
     */
    public static void init(Context context) {
        // Each call replaces the stored context. Strings and drawables are looked up on every
        // call, so a new context takes effect at once.
        mContext = context;
    }

    // ---------------------------------------------------------------- units

    public static String getWeightUnitStr(int unit) {
        // Unknown codes fall to "g", matching gramPerUnit's default factor of 1.
        switch (unit) {
            case CoffeeConfig.UNIT_OZ:
                return "oz";
            case CoffeeConfig.UNIT_LB_OZ:
                return "lb:oz";
            case CoffeeConfig.UNIT_ML:
                return "ml";
            case CoffeeConfig.UNIT_KG:
                return "kg";
            default:
                return "g";
        }
    }

    public static String getTempUnitStr(int unit) {
        // Any code other than UNIT_F is shown as Celsius.
        return unit == CoffeeConfig.UNIT_F ? "℉" : "℃";
    }

    /**
     * Converts a weight between unit codes; the caller rounds.
     */
    public static float getWeightValue(float value, int fromUnit, int toUnit) {
        // The same-unit shortcut returns the value untouched, with no float round trip through
        // grams.
        if (fromUnit == toUnit) {
            return value;
        }
        // Computed in double. For example, 10 oz to g is 10 * 28.3495 = 283.495, and 250 g to kg
        // is 250 / 1000 = 0.25. Converting oz to lb:oz leaves the number unchanged, since both use
        // the ounce factor.
        double gram = value * gramPerUnit(fromUnit);
        return (float) (gram / gramPerUnit(toUnit));
    }

    /**
     * ℃ <-> ℉: F = C * 9 / 5 + 32.
     */
    public static float getTempValue(float value, int fromUnit, int toUnit) {
        if (fromUnit == toUnit) {
            return value;
        }
        // Any target that is not UNIT_F is treated as Celsius. 100 to ℉ gives 100 * 9 / 5 + 32 =
        // 212, and 212 back gives (212 - 32) * 5 / 9 = 100.
        if (toUnit == CoffeeConfig.UNIT_F) {
            return value * 9f / 5f + 32f;
        }
        return (value - 32f) * 5f / 9f;
    }

    /**
     * Grams per one unit of the code. ml and any unknown code share the default of 1.
     */
    private static double gramPerUnit(int unit) {
        switch (unit) {
            case CoffeeConfig.UNIT_OZ:
            case CoffeeConfig.UNIT_LB_OZ:
                return GRAM_PER_OZ;
            case CoffeeConfig.UNIT_KG:
                return 1000;
            default:
                return 1;//g and ml
        }
    }

    // ---------------------------------------------------------------- weight texts

    /**
     * Live reading without unit, with the decimals the scale reported for the target unit.
     */
    public static String getWeightValueStr(float value, int from, int to) {
        // The decimal count is the stored setting of the current scale for the target unit, so the
        // text follows what that scale reports.
        return numStr(getWeightValue(value, from, to), to, getScaleDecimal(to));
    }

    /**
     * Live reading plus unit, e.g. "0.0g".
     */
    public static String getWeightStr(float value, int from, int to) {
        return getWeightValueStr(value, from, to) + getWeightUnitStr(to);
    }

    /**
     * Number only, with the usual decimals of the unit (oz, lb:oz 2, kg 3, others 1).
     */
    public static String getWeightStrNoUnit(float value, int from, int to) {
        // For example, 10 oz shown in g with one decimal: 283.495 becomes "283.5".
        return numStr(getWeightValue(value, from, to), to, getDefaultDecimal(to));
    }

    /**
     * Whole number without unit, rounded half-up ("lb:oz" with whole ounces for unit 2).
     */
    public static String getIntWeightValueStr(float value, int from, int to) {
        // Rounds to zero places. 249.6 g gives "250", and 18.5 oz as lb:oz rounds to 19 oz, giving
        // "1:3".
        return numStr(getWeightValue(value, from, to), to, 0);
    }

    /**
     * Whole number plus unit, e.g. "250g".
     */
    public static String getIntWeightStr(float value, int from, int to) {
        return getIntWeightValueStr(value, from, to) + getWeightUnitStr(to);
    }

    /**
     * Alias of getIntWeightStr; the text includes the unit.
     */
    public static String getWeightStrNoDecimal(float value, int from, int to) {
        return getIntWeightStr(value, from, to);
    }

    /**
     * Whole number without unit; parseable by Float.parseFloat, or "lb:oz" split on ":".
     */
    public static String getWeightValueStrNoDecimal(float value, int from, int to) {
        // Alias of getIntWeightValueStr; the text has no unit.
        return getIntWeightValueStr(value, from, to);
    }

    /**
     * Single branch point for all weight texts; places is passed unchanged to either formatter.
     */
    private static String numStr(float value, int unit, int places) {
        if (unit == CoffeeConfig.UNIT_LB_OZ) {
            return getLbOzStr(value, places);
        }
        return GocofeUtil.getDecPlacesStr(value, places);
    }

    /**
     * Total ounces as "lb:oz", e.g. 18.5 -> "1:2.50" with 2 places.
     */
    private static String getLbOzStr(float totalOz, int places) {
        // NaN or infinity gives the same "--" placeholder as getDecPlacesStr.
        if (Float.isNaN(totalOz) || Float.isInfinite(totalOz)) {
            return "--";
        }
        // Float.toString gives the short decimal form, so 18.5f is rounded as 18.5 and not as its
        // binary expansion. The absolute value is rounded first and the sign is added back
        // afterwards.
        BigDecimal oz = new BigDecimal(Float.toString(Math.abs(totalOz))).setScale(places, RoundingMode.HALF_UP);
        // The quotient is whole pounds and the remainder is the leftover ounces: 18.50 gives 1 and
        // 2.50.
        BigDecimal[] lbOz = oz.divideAndRemainder(BigDecimal.valueOf(16));
        // A minus sign is added only when the rounded value is non-zero, so -0.001 with 2 places
        // shows "0:0.00" rather than "-0:0.00".
        String sign = totalOz < 0 && oz.signum() != 0 ? "-" : "";
        return sign + lbOz[0].intValue() + ":" + lbOz[1].setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Fixed decimals per unit, used for the no-unit texts and as the fallback when the scale
     * setting can't be read.
     */
    private static int getDefaultDecimal(int unit) {
        if (unit == CoffeeConfig.UNIT_OZ || unit == CoffeeConfig.UNIT_LB_OZ) {
            return 2;
        } else if (unit == CoffeeConfig.UNIT_KG) {
            return 3;
        }
        return 1;
    }

    private static int getScaleDecimal(int unit) {
        try {
            // Looks up the decimals for the current scale address and the target unit.
            return SPCoffee.getDecimal(SPCoffee.getCurMac(), unit);
        } catch (RuntimeException e) {
            // SPCoffee not initialised yet
            return getDefaultDecimal(unit);
        }
    }

    // ---------------------------------------------------------------- pots

    /**
     * The classic pots 0-9 for the selection lists; 0 (weighing) first.
     */
    public static List<CoffeePotBean> getPotList() {
        // Builds a new list on each call, holding fresh beans in ascending id order.
        List<CoffeePotBean> list = new ArrayList<>();
        // Includes every integer id from POT_WEIGHTING through POT_CHEMEX inclusive.
        for (int id = CoffeeConfig.POT_WEIGHTING; id <= CoffeeConfig.POT_CHEMEX; id++) {
            list.add(getCoffeePotBeanById(id));
        }
        return list;
    }

    /**
     * Never null; unknown ids (e.g. -1) get a neutral pot.
     */
    public static CoffeePotBean getCoffeePotBeanById(int potId) {
        // Name and tips come from getString, so before init they are empty strings. The four
        // numbers come from the table row, or the neutral row for unknown ids.
        int[] p = getPotParams(potId);
        return new CoffeePotBean(potId, getString(getPotNameRes(potId)), getPotImgRes(potId),
                getString(getPotTipsRes(potId)), p[0], p[1], p[2], p[3]);
    }

    /**
     * Coffee dose in grams per cup (column 0).
     */
    public static int getDefaultParamCoffeeByPotId(int potId) {
        return getPotParams(potId)[0];
    }

    /**
     * Water is dose times ratio: Chemex gives 20 * 15 = 300, and Kalita gives 15 * 16 = 240.
     */
    public static int getDefaultParamWaterByPotId(int potId) {
        int[] p = getPotParams(potId);
        return p[0] * p[1];
    }

    /**
     * Water-to-coffee ratio (column 1).
     */
    public static int getDefaultParamPropByPotId(int potId) {
        return getPotParams(potId)[1];
    }

    /**
     * Water temperature in ℃ (column 2).
     */
    public static int getDefaultParamTempByPotId(int potId) {
        return getPotParams(potId)[2];
    }

    /**
     * Grind setting (column 3).
     */
    public static int getDefaultParamGrindByPotId(int potId) {
        return getPotParams(potId)[3];
    }

    /**
     * The bounds check is against the table length, not the CoffeeConfig constants. The returned
     * array is the shared row itself, and every shown caller only reads from it.
     */
    private static int[] getPotParams(int potId) {
        if (potId >= 0 && potId < POT_PARAMS.length) {
            return POT_PARAMS[potId];
        }
        return DEFAULT_PARAMS;
    }

    /**
     * The name, tips and image switches list the same ids. A pot added to one switch needs a case
     * in all three, or it gets unknown resources in the others.
     */
    private static int getPotNameRes(int potId) {
        switch (potId) {
            case CoffeeConfig.POT_WEIGHTING: return R.string.pot_name_weighing;
            case CoffeeConfig.POT_FRENCH_PRESS: return R.string.pot_name_french_press;
            case CoffeeConfig.POT_BEE_HOUSE: return R.string.pot_name_bee_house;
            case CoffeeConfig.POT_V60: return R.string.pot_name_v60;
            case CoffeeConfig.POT_AERO_PRESS: return R.string.pot_name_aero_press;
            case CoffeeConfig.POT_BONMAC: return R.string.pot_name_bonmac;
            case CoffeeConfig.POT_KALITA: return R.string.pot_name_kalita;
            case CoffeeConfig.POT_MOKA: return R.string.pot_name_moka;
            case CoffeeConfig.POT_SIPHONE: return R.string.pot_name_siphon;
            case CoffeeConfig.POT_CHEMEX: return R.string.pot_name_chemex;
            case CoffeeConfig.POT_EXPERT: return R.string.pot_name_expert;
            case CoffeeConfig.POT_DRIP: return R.string.pot_name_drip;
            case CoffeeConfig.POT_SOAK: return R.string.pot_name_soak;
            case CoffeeConfig.POT_ESPRESSO: return R.string.pot_name_espresso;
            // Any id without a case, including negative ones, gets the unknown name.
            default: return R.string.pot_name_unknown;
        }
    }

    private static int getPotTipsRes(int potId) {
        switch (potId) {
            case CoffeeConfig.POT_WEIGHTING: return R.string.pot_tips_weighing;
            case CoffeeConfig.POT_FRENCH_PRESS: return R.string.pot_tips_french_press;
            case CoffeeConfig.POT_BEE_HOUSE: return R.string.pot_tips_bee_house;
            case CoffeeConfig.POT_V60: return R.string.pot_tips_v60;
            case CoffeeConfig.POT_AERO_PRESS: return R.string.pot_tips_aero_press;
            case CoffeeConfig.POT_BONMAC: return R.string.pot_tips_bonmac;
            case CoffeeConfig.POT_KALITA: return R.string.pot_tips_kalita;
            case CoffeeConfig.POT_MOKA: return R.string.pot_tips_moka;
            case CoffeeConfig.POT_SIPHONE: return R.string.pot_tips_siphon;
            case CoffeeConfig.POT_CHEMEX: return R.string.pot_tips_chemex;
            case CoffeeConfig.POT_EXPERT: return R.string.pot_tips_expert;
            case CoffeeConfig.POT_DRIP: return R.string.pot_tips_drip;
            case CoffeeConfig.POT_SOAK: return R.string.pot_tips_soak;
            case CoffeeConfig.POT_ESPRESSO: return R.string.pot_tips_espresso;
            default: return R.string.pot_tips_unknown;
        }
    }

    private static int getPotImgRes(int potId) {
        switch (potId) {
            case CoffeeConfig.POT_WEIGHTING: return R.drawable.pot_weighing;
            case CoffeeConfig.POT_FRENCH_PRESS: return R.drawable.pot_french_press;
            case CoffeeConfig.POT_BEE_HOUSE: return R.drawable.pot_bee_house;
            case CoffeeConfig.POT_V60: return R.drawable.pot_v60;
            case CoffeeConfig.POT_AERO_PRESS: return R.drawable.pot_aero_press;
            case CoffeeConfig.POT_BONMAC: return R.drawable.pot_bonmac;
            case CoffeeConfig.POT_KALITA: return R.drawable.pot_kalita;
            case CoffeeConfig.POT_MOKA: return R.drawable.pot_moka;
            case CoffeeConfig.POT_SIPHONE: return R.drawable.pot_siphon;
            case CoffeeConfig.POT_CHEMEX: return R.drawable.pot_chemex;
            case CoffeeConfig.POT_EXPERT: return R.drawable.pot_expert;
            case CoffeeConfig.POT_DRIP: return R.drawable.pot_drip;
            case CoffeeConfig.POT_SOAK: return R.drawable.pot_soak;
            case CoffeeConfig.POT_ESPRESSO: return R.drawable.pot_espresso;
            default: return R.drawable.pot_unknown;
        }
    }

    // ---------------------------------------------------------------- modes and states

    /**
     * Scale brew mode to home mode: 3 -> 2 (espresso); 2 -> 0 (drip), or 1 if soak is the
     * current home mode, since the scale uses 2 for both.
     */
    public static int getAppParamMode(int scaleMode) {
        // Mode 3 maps straight to espresso without reading stored settings.
        if (scaleMode == 3) {
            return 2;
        }
        try {
            // Every scale mode other than 3 becomes soak when the stored home mode is 1. Otherwise
            // it becomes drip (0), which is also the result when the stored value can't be read.
            if (SPCoffee.getCurrentHomeMode() == 1) {
                return 1;
            }
        } catch (RuntimeException e) {
            // SPCoffee not initialised yet
        }
        return 0;
    }

    /**
     * Icon for the start/pause button: running shows pause, stopped shows start.
     */
    public static Drawable getCountTimeState(boolean isStart) {
        // Null before init, like every drawable here.
        return getDrawable(isStart ? R.drawable.count_time_pause : R.drawable.count_time_start);
    }

    /**
     * Banner for BLE status 0-5 (CoffeeConfig.BLE_STATUS_*); no text when connected.
     */
    public static CoffeeBleBean getBleBean(int bleStatus) {
        // The last two arguments are the rotate and connected flags, as getBleNewBean reads them
        // back. Only the connecting state spins, and only the connected state reports connected.
        switch (bleStatus) {
            case CoffeeConfig.BLE_STATUS_BLE_NOT_OPEN:
                return new CoffeeBleBean(getString(R.string.ble_status_off_text), getDrawable(R.drawable.ble_status_off), false, false);
            case CoffeeConfig.BLE_STATUS_LOCAL_PERMISSION_NOT_OPEN:
                return new CoffeeBleBean(getString(R.string.ble_status_no_permission_text), getDrawable(R.drawable.ble_status_warning), false, false);
            case CoffeeConfig.BLE_STATUS_LOCAL_SERVICE_NOT_OPEN:
                return new CoffeeBleBean(getString(R.string.ble_status_location_off_text), getDrawable(R.drawable.ble_status_warning), false, false);
            case CoffeeConfig.BLE_STATUS_CONNECTING:
                return new CoffeeBleBean(getString(R.string.ble_status_searching_text), getDrawable(R.drawable.ble_status_searching), true, false);
            case CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS:
                return new CoffeeBleBean(null, getDrawable(R.drawable.ble_status_connected), false, true);
            // Any status not listed, including unknown codes, shows the disconnected text with the
            // off icon.
            default:
                return new CoffeeBleBean(getString(R.string.ble_status_disconnected_text), getDrawable(R.drawable.ble_status_off), false, false);
        }
    }

    /**
     * Same statuses for the home page scale icon.
     */
    public static CoffeeBleBean getBleNewBean(int bleStatus) {
        // Takes the text and flags from getBleBean and replaces only the icon; the banner drawable
        // loaded there is discarded.
        CoffeeBleBean bean = getBleBean(bleStatus);
        int img;
        if (bleStatus == CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS) {
            img = R.drawable.ble_status_scale_connected;
        } else if (bleStatus == CoffeeConfig.BLE_STATUS_CONNECTING) {
            img = R.drawable.ble_status_scale_searching;
        } else {
            // Every status other than connected and connecting, including the permission and
            // location warnings, shows the off scale icon.
            img = R.drawable.ble_status_scale_off;
        }
        return new CoffeeBleBean(bean.getText(), getDrawable(img), bean.isRotate(), bean.isConnected());
    }

    private static String getString(int resId) {
        // Returns empty text before init, so callers can concatenate without null checks.
        return mContext == null ? "" : mContext.getString(resId);
    }

    private static Drawable getDrawable(int resId) {
        // AppCompatResources loads vector drawables on older platform versions as well.
        return mContext == null ? null : AppCompatResources.getDrawable(mContext, resId);
    }
}
