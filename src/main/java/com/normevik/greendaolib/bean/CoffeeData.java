/*
 * Stores one coffee record as a plain mutable object: user, sub-user and device ids, a creation
 * time, numeric settings and measurements, many free-text strings, and one raw byte array. Every
 * field is a boxed number, String or array, so each can be null, and nothing is checked, converted
 * or derived. Values go in through the constructors or setters and come back unchanged from the
 * matching getters. Several numbers have a text twin (temp and tempStr, cbr and cbrStr), but
 * nothing here keeps a pair in step.
 */
package com.normevik.greendaolib.bean;

/**
 * Nothing is synchronized, so an instance shared between threads needs coordination from its
 * callers.
 */
public class CoffeeData {
    /**
     * Stays null until it is set; the one-argument constructor fills only this field and leaves
     * all others null.
     */
    private Long id;
    /**
     * appUserId, subUserId and deviceId are bare Long values; no lookup or check ties them to any
     * other object.
     */
    private Long appUserId;
    private Long subUserId;
    private Long deviceId;
    /**
     * Stored exactly as given; the class attaches no unit or time zone to this value.
     */
    private Long createTime;
    /**
     * Independent of brewTimeStr; setting one leaves the other as it was.
     */
    private Integer brewTime;
    private Integer potId;
    private Integer prop;
    private Float coffeeWeight;
    private Float waterWeight;
    /**
     * An integer code kept apart from coffeeWeight and waterWeight; changing it converts neither
     * weight, so the two must be updated together by the caller.
     */
    private Integer weightUnit;
    private Float temp;
    /**
     * Like weightUnit, changing this code leaves temp as it is; no conversion happens here.
     */
    private Integer tempUnit;
    private Integer curCup;
    private Integer grind;
    /**
     * brewList and speedList are opaque strings; no list structure inside them is parsed or
     * checked by this class.
     */
    private String brewList;
    private String speedList;

    /**
     * The array reference is kept as passed, with no copy, so later changes to the caller's array
     * show through getCover.
     */
    private byte[] cover;

    private String remark;
    private String recordName;
    /**
     * The ...Str fields are stored text only; none is formatted from or parsed into its numeric
     * twin here, so after setTemp a reader of tempStr still sees the old text.
     */
    private String tempStr;
    private String waterWeightStr;
    private String cbrStr;
    private String extraStr;
    private String ebfStr;
    private String setPowderStr;
    private String bloomTimeStr;
    private String brewTimeStr;
    private String modelStr;
    private String filterPagerStr;
    private String beanName;
    private String powderWeightStr;
    private String bakeDateStr;
    private String bakeLevelStr;
    private String grindName;
    private String scaleStr;
    private String thickNessStr;
    private String waterDesc;
    private String bestTempStr;
    private String ideasStr;
    /**
     * These Float fields can be null, which is distinct from 0; unboxing one to a primitive float
     * while it is null throws a NullPointerException.
     */
    private Float tds;
    private Float powderWeight;
    private Float moist;
    private Float co2;
    private Float lrr;
    private Float cbr;
    private Float ebf;
    private Float ext;
    private Float water;
    private Float liquid;
    private Float setPowderWeight;
    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public CoffeeData() {
    }
    public CoffeeData(Long id) {
        this.id = id;
    }
    /**
     * Assigns every parameter to the field of the same name. Many neighbouring parameters share a
     * type (Long, Integer, Float, String), so two swapped arguments still compile and silently
     * land in the wrong fields; callers must follow this exact order.
     */
    public CoffeeData(Long id, Long appUserId, Long subUserId,
            Long deviceId, Long createTime, Integer brewTime, Integer potId,
            Integer prop, Float coffeeWeight, Float waterWeight, Integer weightUnit,
            Float temp, Integer tempUnit, Integer curCup, Integer grind,
            String brewList, String speedList, byte[] cover, String remark,
            String recordName, String tempStr, String waterWeightStr, String cbrStr,
            String extraStr, String ebfStr, String setPowderStr, String bloomTimeStr,
            String brewTimeStr, String modelStr, String filterPagerStr,
            String beanName, String powderWeightStr, String bakeDateStr,
            String bakeLevelStr, String grindName, String scaleStr,
            String thickNessStr, String waterDesc, String bestTempStr,
            String ideasStr, Float tds, Float powderWeight, Float moist, Float co2,
            Float lrr, Float cbr, Float ebf, Float ext, Float water, Float liquid,
            Float setPowderWeight) {
        this.id = id;
        this.appUserId = appUserId;
        this.subUserId = subUserId;
        this.deviceId = deviceId;
        this.createTime = createTime;
        this.brewTime = brewTime;
        this.potId = potId;
        this.prop = prop;
        this.coffeeWeight = coffeeWeight;
        this.waterWeight = waterWeight;
        this.weightUnit = weightUnit;
        this.temp = temp;
        this.tempUnit = tempUnit;
        this.curCup = curCup;
        this.grind = grind;
        this.brewList = brewList;
        this.speedList = speedList;
        // Same reference as the argument; a caller that keeps and edits the array edits this
        // record too.
        this.cover = cover;
        this.remark = remark;
        this.recordName = recordName;
        this.tempStr = tempStr;
        this.waterWeightStr = waterWeightStr;
        this.cbrStr = cbrStr;
        this.extraStr = extraStr;
        this.ebfStr = ebfStr;
        this.setPowderStr = setPowderStr;
        this.bloomTimeStr = bloomTimeStr;
        this.brewTimeStr = brewTimeStr;
        this.modelStr = modelStr;
        this.filterPagerStr = filterPagerStr;
        this.beanName = beanName;
        this.powderWeightStr = powderWeightStr;
        this.bakeDateStr = bakeDateStr;
        this.bakeLevelStr = bakeLevelStr;
        this.grindName = grindName;
        this.scaleStr = scaleStr;
        this.thickNessStr = thickNessStr;
        this.waterDesc = waterDesc;
        this.bestTempStr = bestTempStr;
        this.ideasStr = ideasStr;
        this.tds = tds;
        this.powderWeight = powderWeight;
        this.moist = moist;
        this.co2 = co2;
        this.lrr = lrr;
        this.cbr = cbr;
        this.ebf = ebf;
        this.ext = ext;
        this.water = water;
        this.liquid = liquid;
        this.setPowderWeight = setPowderWeight;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getAppUserId() {
        return this.appUserId;
    }
    public void setAppUserId(Long appUserId) {
        this.appUserId = appUserId;
    }
    public Long getSubUserId() {
        return this.subUserId;
    }
    public void setSubUserId(Long subUserId) {
        this.subUserId = subUserId;
    }
    public Long getDeviceId() {
        return this.deviceId;
    }
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }
    public Long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    public Integer getBrewTime() {
        return this.brewTime;
    }
    public void setBrewTime(Integer brewTime) {
        this.brewTime = brewTime;
    }
    public Integer getPotId() {
        return this.potId;
    }
    public void setPotId(Integer potId) {
        this.potId = potId;
    }
    public Integer getProp() {
        return this.prop;
    }
    public void setProp(Integer prop) {
        this.prop = prop;
    }
    public Float getCoffeeWeight() {
        return this.coffeeWeight;
    }
    public void setCoffeeWeight(Float coffeeWeight) {
        this.coffeeWeight = coffeeWeight;
    }
    public Float getWaterWeight() {
        return this.waterWeight;
    }
    public void setWaterWeight(Float waterWeight) {
        this.waterWeight = waterWeight;
    }
    public Integer getWeightUnit() {
        return this.weightUnit;
    }
    public void setWeightUnit(Integer weightUnit) {
        this.weightUnit = weightUnit;
    }
    public Float getTemp() {
        return this.temp;
    }
    public void setTemp(Float temp) {
        this.temp = temp;
    }
    public Integer getTempUnit() {
        return this.tempUnit;
    }
    public void setTempUnit(Integer tempUnit) {
        this.tempUnit = tempUnit;
    }
    public Integer getCurCup() {
        return this.curCup;
    }
    public void setCurCup(Integer curCup) {
        this.curCup = curCup;
    }
    public Integer getGrind() {
        return this.grind;
    }
    public void setGrind(Integer grind) {
        this.grind = grind;
    }
    public String getBrewList() {
        return this.brewList;
    }
    public void setBrewList(String brewList) {
        this.brewList = brewList;
    }
    public String getSpeedList() {
        return this.speedList;
    }
    public void setSpeedList(String speedList) {
        this.speedList = speedList;
    }
    /**
     * Returns the stored array itself, so writing into the result changes this record.
     */
    public byte[] getCover() {
        return this.cover;
    }
    /**
     * Replaces the reference only; the previous array is left untouched, and null is accepted.
     */
    public void setCover(byte[] cover) {
        this.cover = cover;
    }
    public String getRemark() {
        return this.remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRecordName() {
        return this.recordName;
    }
    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }
    public String getTempStr() {
        return this.tempStr;
    }
    public void setTempStr(String tempStr) {
        this.tempStr = tempStr;
    }
    public String getWaterWeightStr() {
        return this.waterWeightStr;
    }
    public void setWaterWeightStr(String waterWeightStr) {
        this.waterWeightStr = waterWeightStr;
    }
    public String getCbrStr() {
        return this.cbrStr;
    }
    public void setCbrStr(String cbrStr) {
        this.cbrStr = cbrStr;
    }
    public String getExtraStr() {
        return this.extraStr;
    }
    public void setExtraStr(String extraStr) {
        this.extraStr = extraStr;
    }
    public String getEbfStr() {
        return this.ebfStr;
    }
    public void setEbfStr(String ebfStr) {
        this.ebfStr = ebfStr;
    }
    public String getSetPowderStr() {
        return this.setPowderStr;
    }
    /**
     * The doubled "Set" comes from the field name setPowderStr; this is a plain setter for that
     * field.
     */
    public void setSetPowderStr(String setPowderStr) {
        this.setPowderStr = setPowderStr;
    }
    public String getBloomTimeStr() {
        return this.bloomTimeStr;
    }
    public void setBloomTimeStr(String bloomTimeStr) {
        this.bloomTimeStr = bloomTimeStr;
    }
    public String getBrewTimeStr() {
        return this.brewTimeStr;
    }
    public void setBrewTimeStr(String brewTimeStr) {
        this.brewTimeStr = brewTimeStr;
    }
    public String getModelStr() {
        return this.modelStr;
    }
    public void setModelStr(String modelStr) {
        this.modelStr = modelStr;
    }
    public String getFilterPagerStr() {
        return this.filterPagerStr;
    }
    public void setFilterPagerStr(String filterPagerStr) {
        this.filterPagerStr = filterPagerStr;
    }
    public String getBeanName() {
        return this.beanName;
    }
    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }
    public String getPowderWeightStr() {
        return this.powderWeightStr;
    }
    public void setPowderWeightStr(String powderWeightStr) {
        this.powderWeightStr = powderWeightStr;
    }
    public String getBakeDateStr() {
        return this.bakeDateStr;
    }
    public void setBakeDateStr(String bakeDateStr) {
        this.bakeDateStr = bakeDateStr;
    }
    public String getBakeLevelStr() {
        return this.bakeLevelStr;
    }
    public void setBakeLevelStr(String bakeLevelStr) {
        this.bakeLevelStr = bakeLevelStr;
    }
    public String getGrindName() {
        return this.grindName;
    }
    public void setGrindName(String grindName) {
        this.grindName = grindName;
    }
    public String getScaleStr() {
        return this.scaleStr;
    }
    public void setScaleStr(String scaleStr) {
        this.scaleStr = scaleStr;
    }
    public String getThickNessStr() {
        return this.thickNessStr;
    }
    public void setThickNessStr(String thickNessStr) {
        this.thickNessStr = thickNessStr;
    }
    public String getWaterDesc() {
        return this.waterDesc;
    }
    public void setWaterDesc(String waterDesc) {
        this.waterDesc = waterDesc;
    }
    public String getBestTempStr() {
        return this.bestTempStr;
    }
    public void setBestTempStr(String bestTempStr) {
        this.bestTempStr = bestTempStr;
    }
    public String getIdeasStr() {
        return this.ideasStr;
    }
    public void setIdeasStr(String ideasStr) {
        this.ideasStr = ideasStr;
    }
    public Float getTds() {
        return this.tds;
    }
    public void setTds(Float tds) {
        this.tds = tds;
    }
    public Float getPowderWeight() {
        return this.powderWeight;
    }
    public void setPowderWeight(Float powderWeight) {
        this.powderWeight = powderWeight;
    }
    public Float getMoist() {
        return this.moist;
    }
    public void setMoist(Float moist) {
        this.moist = moist;
    }
    public Float getCo2() {
        return this.co2;
    }
    public void setCo2(Float co2) {
        this.co2 = co2;
    }
    public Float getLrr() {
        return this.lrr;
    }
    public void setLrr(Float lrr) {
        this.lrr = lrr;
    }
    public Float getCbr() {
        return this.cbr;
    }
    public void setCbr(Float cbr) {
        this.cbr = cbr;
    }
    public Float getEbf() {
        return this.ebf;
    }
    public void setEbf(Float ebf) {
        this.ebf = ebf;
    }
    public Float getExt() {
        return this.ext;
    }
    public void setExt(Float ext) {
        this.ext = ext;
    }
    public Float getWater() {
        return this.water;
    }
    public void setWater(Float water) {
        this.water = water;
    }
    public Float getLiquid() {
        return this.liquid;
    }
    public void setLiquid(Float liquid) {
        this.liquid = liquid;
    }
    public Float getSetPowderWeight() {
        return this.setPowderWeight;
    }
    /**
     * Writes the field setPowderWeight, which is separate from powderWeight; setting one never
     * changes the other.
     */
    public void setSetPowderWeight(Float setPowderWeight) {
        this.setPowderWeight = setPowderWeight;
    }

}
