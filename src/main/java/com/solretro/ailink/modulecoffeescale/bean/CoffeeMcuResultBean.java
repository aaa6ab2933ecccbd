/*
 * Holds one scale weight frame for passing between screens. It is filled either from the
 * ten-argument constructor or field by field through the setters, and Gson writes and reads it by
 * field name. Only weight unit, decimals, weight and err have getters, so the other fields are
 * read only through their JSON form.
 */
package com.solretro.ailink.modulecoffeescale.bean;

/**
 * One weight frame of the scale. Sent between screens as Gson JSON, so the field names are the
 * JSON keys.
 */
public class CoffeeMcuResultBean {

    private int weightType;
    private int weightUnit;
    private int weightDecimal;
    private int weightSource;
    /**
     * When built from mcuResult values, this is already divided by 10^decimals.
     */
    private float weight;
    private int tempUnit;
    private int tempDecimal;
    private int tempSource;
    private float temp;
    /**
     * 1 = error (overload)
     */
    private int err;

    /**
     * Used by Gson, which then fills the fields by name.
     */
    public CoffeeMcuResultBean() {
    }

    /**
     * The ten values of CoffeeScaleCallback.mcuResult, by position.
     */
    public CoffeeMcuResultBean(int scaleMode, int weightUnit, int decimalPlaces, int minus, float weightData, int timingData, int timerCountOp, int brewStatus, float powder, int err) {
        this.weightType = scaleMode;
        this.weightUnit = weightUnit;
        this.weightDecimal = decimalPlaces;
        this.weightSource = minus;
        this.weight = weightData;
        this.tempUnit = timingData;
        this.tempDecimal = timerCountOp;
        this.tempSource = brewStatus;
        this.temp = powder;
        this.err = err;
    }

    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getWeightDecimal() {
        return weightDecimal;
    }

    public void setWeightDecimal(int weightDecimal) {
        this.weightDecimal = weightDecimal;
    }

    public void setWeightSource(int weightSource) {
        this.weightSource = weightSource;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTempDecimal(int tempDecimal) {
        this.tempDecimal = tempDecimal;
    }

    public void setTempSource(int tempSource) {
        this.tempSource = tempSource;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }
}
