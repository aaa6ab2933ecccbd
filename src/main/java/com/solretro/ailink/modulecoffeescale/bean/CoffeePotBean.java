package com.solretro.ailink.modulecoffeescale.bean;

/**
 * One brewer ("pot"): id, name, picture, short tip and its per-cup defaults. Weights are grams,
 * temperature is Celsius, water = coffee * prop.
 */
public class CoffeePotBean {
    private int potId;
    private String potName;
    private int img;//drawable res id
    private String tips;
    private int coffee;
    private int prop;
    private int temp;
    private int grind;

    public CoffeePotBean(int potId, String potName, int img, String tips, int coffee, int prop, int temp, int grind) {
        this.potId = potId;
        this.potName = potName;
        this.img = img;
        this.tips = tips;
        this.coffee = coffee;
        this.prop = prop;
        this.temp = temp;
        this.grind = grind;
    }

    public int getPotId() {
        return potId;
    }

    public String getPotName() {
        return potName;
    }

    public int getImg() {
        return img;
    }

    public String getTips() {
        return tips;
    }

    public int getCoffee() {
        return coffee;
    }

    public int getWater() {
        return coffee * prop;
    }

    public int getProp() {
        return prop;
    }

    public int getTemp() {
        return temp;
    }

    public int getGrind() {
        return grind;
    }
}
