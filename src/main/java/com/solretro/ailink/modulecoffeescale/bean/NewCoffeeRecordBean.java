/*
 * Plain mutable holder for one coffee brew record: pot, ratio, amounts, weight unit, times and a
 * remark. It has one getter and setter per field and does no checks on any value.
 */
package com.solretro.ailink.modulecoffeescale.bean;

public class NewCoffeeRecordBean{
    private int type;
    private long id;
    private int prop;

    private String coffee;
    private String water;

    private long createTime;//创建时间
    private int brewTime;//冲煮时间
    /**
     * These numeric amounts are kept apart from the coffee and water strings, and nothing here
     * keeps the two in step.
     */
    private float coffeeValue;
    private float waterValue;
    private int weightUnit;
    /**
     * The constructor and the setter store the given pot object itself.
     */
    private CoffeePotBean potBean;
    /**
     * This field is exposed through getRemark and setRemark, without the m prefix.
     */
    private String mRemark;

    /**
     * Leaves numbers at 0 and references, including potBean and mRemark, at null until setters
     * run.
     */
    public NewCoffeeRecordBean() {
    }

    /**
     * Parameter order differs from field order: potBean comes third, before prop, so positional
     * calls must follow this signature. The remark argument is stored in mRemark.
     */
    public NewCoffeeRecordBean(int type, long id, CoffeePotBean potBean, int prop, String coffee, String water, long createTime, int brewTime, float coffeeValue, float waterValue, int weightUnit, String remark) {
        this.type = type;
        this.id = id;
        this.potBean = potBean;
        this.prop = prop;
        this.coffee = coffee;
        this.water = water;
        this.createTime = createTime;
        this.brewTime = brewTime;
        this.coffeeValue = coffeeValue;
        this.waterValue = waterValue;
        this.weightUnit = weightUnit;
        this.mRemark = remark;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CoffeePotBean getPotBean() {
        return potBean;
    }

    public void setPotBean(CoffeePotBean potBean) {
        this.potBean = potBean;
    }

    public int getProp() {
        return prop;
    }

    public void setProp(int prop) {
        this.prop = prop;
    }

    public String getCoffee() {
        return coffee;
    }

    public void setCoffee(String coffee) {
        this.coffee = coffee;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getBrewTime() {
        return brewTime;
    }

    public void setBrewTime(int brewTime) {
        this.brewTime = brewTime;
    }

    public float getCoffeeValue() {
        return coffeeValue;
    }

    public void setCoffeeValue(float coffeeValue) {
        this.coffeeValue = coffeeValue;
    }

    public float getWaterValue() {
        return waterValue;
    }

    public void setWaterValue(float waterValue) {
        this.waterValue = waterValue;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        this.mRemark = remark;
    }
}
