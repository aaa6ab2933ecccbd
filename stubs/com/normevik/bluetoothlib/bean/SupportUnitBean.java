// Stand-in for the scale maker's Bluetooth SDK unit-list bean (SupportUnitBean), which can't be had.
package com.normevik.bluetoothlib.bean;

import java.util.List;

/**
 * Units a scale supports for one kind of value: type "1" weight, "3" temperature, "7" extra
 * (0 = ml).
 */
public class SupportUnitBean {

    private final String mType;
    private final List<Integer> mSupportUnit;

    public SupportUnitBean(String type, List<Integer> supportUnit) {
        mType = type;
        mSupportUnit = supportUnit;
    }

    public String getType() {
        return mType;
    }

    public List<Integer> getSupportUnit() {
        return mSupportUnit;
    }
}
