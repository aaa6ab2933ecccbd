// Stand-in for the scale maker's Bluetooth SDK constants (BleConfig), which can't be had.
package com.normevik.bluetoothlib.config;

import java.util.UUID;

public class BleConfig {

    /**
     * Service the scales advertise (the real value is not known; this one is the stand-in's).
     */
    public static final UUID UUID_SERVER_AILINK = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB");
}
