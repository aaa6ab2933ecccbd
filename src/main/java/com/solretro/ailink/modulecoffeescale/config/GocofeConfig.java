/*
 * Integer input-type codes 0 through 8, each unique; TDS is 0 even though it is declared after
 * POWDER, so declaration order differs from numeric order.
 */
package com.solretro.ailink.modulecoffeescale.config;

public class GocofeConfig {

    public final static int INPUT_TYPE_POWDER = 1;
    public final static int INPUT_TYPE_TDS = 0;
    public final static int INPUT_TYPE_WATER = 2;
    public final static int INPUT_TYPE_LIQUID = 3;
    public final static int INPUT_TYPE_TIME = 4;
    public final static int INPUT_TYPE_MOIST = 5;
    public final static int INPUT_TYPE_CO2 = 6;

    public final static int INPUT_TYPE_LRR = 7;
    public final static int INPUT_TYPE_CBR = 8;


}
