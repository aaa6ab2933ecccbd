/*
 * Holds only compile-time constants for the coffee-scale module and has no state or methods. The
 * String constants are compared by value, so two constants meant to differ must not share a
 * string. The int constants form separate code groups: Bluetooth status, temperature and weight
 * units, brew steps, and pot types. Their values overlap across groups, so a code only has meaning
 * within the group it is read as.
 */
package com.solretro.ailink.modulecoffeescale.config;

public class CoffeeConfig {
    public final static String BROADCAST_ACTION_RESULT = "BROADCAST_ACTION_RESULT";
    public final static String BROADCAST_ACTION_CLICK_CONNECT = "BROADCAST_ACTION_CLICK_CONNECT";
    public final static String BROADCAST_ACTION_REQUEST_BLE_STATUS = "BROADCAST_ACTION_REQUEST_BLE_STATUS";
    public final static String BROADCAST_ACTION_BLE_STATUS = "BROADCAST_ACTION_BLE_STATUS";
    public final static String BROADCAST_ACTION_CHECK_PERMISSION = "BROADCAST_ACTION_CHECK_PERMISSION";
    /**
     * The value is BROADCAST_SET_ALERT, not the constant name, and matching is done on the value.
     */
    public final static String BROADCAST_ACTION_SET_SOUND = "BROADCAST_SET_ALERT";//声音
    /**
     * The value reads ADD_RECORD while the name says REFRESH_RECORD; only the string value is
     * compared.
     */
    public final static String BROADCAST_ACTION_REFRESH_RECORD = "BROADCAST_ACTION_ADD_RECORD";
    public final static String BROADCAST_ACTION_MCU_TIMING = "BROADCAST_ACTION_MCU_TIMING";
    public final static String BROADCAST_ACTION_SET_TIMING = "BROADCAST_ACTION_SET_TIMING";
    public final static String BROADCAST_ACTION_SET_TEMP_UNIT = "BROADCAST_ACTION_SET_TEMP_UNIT";
    public final static String BROADCAST_ACTION_SET_WEIGHT_UNIT = "BROADCAST_ACTION_SET_WEIGHT_UNIT";
    public final static String BROADCAST_ACTION_SET_AUTO_SHUTDOWN = "BROADCAST_ACTION_SET_AUTO_SHUTDOWN";
    public final static String BROADCAST_ACTION_REFRESH_WEIGHT_UNIT = "BROADCAST_ACTION_REFRESH_WEIGHT_UNIT";
    public final static String BROADCAST_ACTION_SET_ZERO = "BROADCAST_ACTION_SET_ZERO";
    public final static String BROADCAST_ACTION_SET_BREW_MODE = "BROADCAST_ACTION_SET_BREW_MODE";
    public final static String BROADCAST_ACTION_SET_POT = "BROADCAST_ACTION_SET_POT";

    /**
     * Each value in this group differs from every action value above, even where names are close,
     * e.g. BROADCAST_BLE_STATUS versus BROADCAST_ACTION_BLE_STATUS.
     */
    public final static String BROADCAST_TIMING_TYPE = "BROADCAST_TIMING_TYPE";
    public final static String BROADCAST_TIMING_OP = "BROADCAST_TIMING_OP";
    public final static String BROADCAST_TIMING_SECOND = "BROADCAST_TIMING_SECOND";
    public final static String BROADCAST_BREW_BREAK = "BROADCAST_BREW_BREAK";
    public final static String BROADCAST_BREW_DONE = "BROADCAST_BREW_DONE";
    public final static String BROADCAST_BREW_MODE = "BROADCAST_BREW_MODE";
    public final static String BROADCAST_ONE_MORE_CUP = "BROADCAST_ONE_MORE_CUP";
    public final static String BROADCAST_CAN_TOUCH = "BROADCAST_CAN_TOUCH";
    public final static String BROADCAST_SWITCH_CURRENT_MODE = "BROADCAST_SWITCH_CURRENT_MODE";
    public final static String BROADCAST_GO_WEIGHING = "BROADCAST_GO_WEIGHING";
    public final static String BROADCAST_EXIT_WEIGH = "BROADCAST_EXIT_WEIGH";

    public final static String BROADCAST_RESULT = "BROADCAST_RESULT";
    public final static String BROADCAST_BLE_STATUS = "BROADCAST_BLE_STATUS";


    public final static String INTENT_SET_LANGUAGE = "INTENT_SET_LANGUAGE";


    /**
     * Six status codes, 0 through 5, with no gaps and no repeats.
     */
    public final static int BLE_STATUS_BLE_NOT_OPEN = 0;
    public final static int BLE_STATUS_LOCAL_PERMISSION_NOT_OPEN = 1;
    public final static int BLE_STATUS_LOCAL_SERVICE_NOT_OPEN = 2;
    public final static int BLE_STATUS_CONNECTING = 3;
    public final static int BLE_STATUS_CONNECT_FAIL = 4;
    public final static int BLE_STATUS_CONNECT_SUCCESS = 5;

    /**
     * Temperature and weight codes share one number space: UNIT_C and UNIT_KG are both 0, so a 0
     * means Celsius or kilograms depending on which setting it was read from. The weight codes
     * here are 0, 2, 3, 5 and 0x10 (16); none uses 1 or 4.
     */
    public final static int UNIT_C = 0;
    public final static int UNIT_F = 1;
    public final static int UNIT_KG = 0;
    public final static int UNIT_LB_OZ = 2;
    public final static int UNIT_OZ = 3;
    public final static int UNIT_ML = 0x10;
    public final static int UNIT_G = 5;
    /**
     * Brew step codes run 0 through 8, with no gaps and one value per step.
     */
    public final static int BREW_ADD_WATER = 0;
    public final static int BREW_STIR = 1;
    public final static int BREW_WAIT = 2;
    public final static int BREW_ADD_ALL_WATER = 3;
    public final static int BREW_AERO_COVER = 4;
    public final static int BREW_AERO_PUSH = 5;
    public final static int BREW_SCALE = 6;
    public final static int BREW_SIPHONE_COFFEE = 7;
    public final static int BREW_SIPHONE_FIRE = 8;


    /**
     * Pot codes are 0 through 9 and then 20 through 23, and no constant here takes 10 to 19.
     * POT_EXPERT (20) is declared after 21 to 23, so listing order is not numeric order.
     */
    public final static int POT_WEIGHTING = 0;
    public final static int POT_FRENCH_PRESS = 1;
    public final static int POT_BEE_HOUSE = 2;
    public final static int POT_V60 = 3;
    public final static int POT_AERO_PRESS = 4;
    public final static int POT_BONMAC = 5;
    public final static int POT_KALITA = 6;
    public final static int POT_MOKA = 7;
    public final static int POT_SIPHONE = 8;

    public final static int POT_CHEMEX = 9;
    public final static int POT_DRIP = 21;

    public final static int POT_SOAK = 22;
    public final static int POT_ESPRESSO = 23;
    public final static int POT_EXPERT = 20;

    /**
     * A plain limit value of 5; nothing in this class checks against it.
     */
    public final static int MAX_CUP = 5;
}
