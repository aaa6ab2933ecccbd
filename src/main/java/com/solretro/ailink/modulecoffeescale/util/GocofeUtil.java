package com.solretro.ailink.modulecoffeescale.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.config.GocofeConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Brew maths and number formatting for the expert screens. Weights are grams, TDS, extraction,
 * moisture and CO2 are percent, LRR is grams of liquid kept per gram of dose.
 * Every calculator returns 0 when a weight or TDS it needs is not positive (unset values are -1).
 * The results agree with the gold cup line TDS = powder / coffee * EXT.
 */
public class GocofeUtil {

    /**
     * Lowest value the input dialog accepts for a GocofeConfig INPUT_TYPE_*.
     */
    public static float getRangeMin(int type) {
        if (type == GocofeConfig.INPUT_TYPE_CBR) {
            return 1;
        }
        return 0;
    }

    /**
     * Highest value the input dialog accepts; matches the seekbar maxima of the param screen.
     */
    public static float getRangeMax(int type) {
        switch (type) {
            case GocofeConfig.INPUT_TYPE_POWDER:
                return 99.9f;
            case GocofeConfig.INPUT_TYPE_WATER:
            case GocofeConfig.INPUT_TYPE_LIQUID:
                return 1000;
            case GocofeConfig.INPUT_TYPE_TIME:
                return 1800;
            case GocofeConfig.INPUT_TYPE_MOIST:
            case GocofeConfig.INPUT_TYPE_CO2:
                return 10;
            case GocofeConfig.INPUT_TYPE_LRR:
                return 4;
            case GocofeConfig.INPUT_TYPE_CBR:
                return 50;
            default:
                return 1000;
        }
    }

    /**
     * TDS range by home mode: 0 drip / 1 soak 0-1.70 %, 2 espresso 3-21 %.
     */
    public static float getTdsRangeMin(int mode) {
        return mode == 2 ? 3f : 0f;
    }

    public static float getTdsRangeMax(int mode) {
        return mode == 2 ? 21f : 1.7f;
    }

    /**
     * Exactly places decimals, "." as decimal point, half-up: (1.35f, 2) gives "1.35".
     */
    public static String getDecPlacesStr(float value, int places) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "--";
        }
        return new BigDecimal(Float.toString(value)).setScale(Math.max(places, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Number without unit, at most two decimals and no trailing zeros: 18 -> "18", 18.5 -> "18.5".
     */
    public static String getOnlyNumStr(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "--";
        }
        BigDecimal b = new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (b.signum() == 0) {
            return "0";
        }
        return b.toPlainString();
    }

    /**
     * Ratio text "1:16.7"; "1:--" when not known.
     */
    public static String getCbrStr(float cbr) {
        if (cbr <= 0 || Float.isNaN(cbr) || Float.isInfinite(cbr)) {
            return "1:--";
        }
        return "1:" + getDecPlacesStr(cbr, 1);
    }

    /**
     * Seconds as "mm:ss": 95 -> "01:35".
     */
    public static String getTime2MS(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Text for the brew time parameter, same "mm:ss" form.
     */
    public static String getBrewTimeStr(int seconds) {
        return getTime2MS(seconds);
    }

    /**
     * Home mode to the pot id stored for the brew: 0 drip 21, 1 soak 22, 2 espresso 23.
     */
    public static int getNewMode(int homeMode) {
        switch (homeMode) {
            case 1:
                return CoffeeConfig.POT_SOAK;
            case 2:
                return CoffeeConfig.POT_ESPRESSO;
            default:
                return CoffeeConfig.POT_DRIP;
        }
    }

    /**
     * byte[] to Bitmap, null on failure.
     */
    public static Bitmap bytesToBitmap(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Dry, degassed dose: powder * (1 - (moist + co2) / 100).
     */
    public static float getRealPowderWeight(float powder, float moist, float co2) {
        if (powder <= 0) {
            return 0;
        }
        float real = powder * (1 - (positive(moist) + positive(co2)) / 100f);
        return real > 0 ? real : 0;
    }

    /**
     * Percolation beverage: brew water minus what the grounds keep (lrr * dose, in whole grams).
     * 250 g water, 18 g dose, LRR 2.1 (37.8, kept as 38 g) gives 212 g.
     */
    public static float getLiquidWeightByWater(float water, float powder, float moist, float co2, float lrr, float tds) {
        if (water <= 0 || powder <= 0) {
            return 0;
        }
        float liquid = water - getRetained(powder, lrr);
        return liquid > 0 ? liquid : 0;
    }

    /**
     * Exact inverse of getLiquidWeightByWater: water = beverage + lrr * dose (whole grams).
     */
    public static float getWaterWeightByLiquid(float liquid, float powder, float moist, float co2, float lrr, float tds) {
        if (liquid <= 0 || powder <= 0) {
            return 0;
        }
        return liquid + getRetained(powder, lrr);
    }

    /**
     * Liquid the grounds keep, rounded to whole grams, as the param screen's water and beverage
     * bars count whole grams.
     */
    private static float getRetained(float powder, float lrr) {
        return Math.round(positive(lrr) * powder);
    }

    /**
     * Immersion: all the water plus the dose's own moisture, plus the solids dissolved in it.
     */
    public static float getCoffeeWeightBySteep(float water, float powder, float moist, float tds) {
        if (water <= 0 || powder <= 0) {
            return 0;
        }
        float t = positive(tds);
        if (t >= 100) {
            return 0;
        }
        return (water + powder * positive(moist) / 100f) / (1 - t / 100f);
    }

    /**
     * Drip extraction %: tds * beverage / dry dose.
     */
    public static float getDropExt(float water, float powder, float moist, float co2, float lrr, float tds) {
        float liquid = getLiquidWeightByWater(water, powder, moist, co2, lrr, tds);
        return getExt(tds, liquid, getRealPowderWeight(powder, moist, co2));
    }

    /**
     * Immersion extraction %: tds * steep coffee weight / dry dose.
     */
    public static float getSteepExt(float water, float powder, float moist, float co2, float tds) {
        float coffee = getCoffeeWeightBySteep(water, powder, moist, tds);
        return getExt(tds, coffee, getRealPowderWeight(powder, moist, co2));
    }

    /**
     * Espresso extraction %: tds * beverage / dry dose.
     */
    public static float getEspressoExt(float liquid, float powder, float moist, float co2, float tds) {
        return getExt(tds, liquid, getRealPowderWeight(powder, moist, co2));
    }

    /**
     * Live beverage estimate from the water poured so far (grams).
     */
    public static float getBrewLiquidWeight(float weightG, float powder, float moist, float co2, float lrr, float tds) {
        return getLiquidWeightByWater(weightG, powder, moist, co2, lrr, tds);
    }

    private static float getExt(float tds, float coffee, float realPowder) {
        if (tds <= 0 || coffee <= 0 || realPowder <= 0) {
            return 0;
        }
        return tds * coffee / realPowder;
    }

    private static float positive(float value) {
        return value > 0 ? value : 0;
    }
}
