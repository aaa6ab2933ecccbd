package com.solretro.ailink.modulecoffeescale.bean;

/**
 * One chart point: the brew second and its value (weight or flow). x and y are the drawing
 * position the chart views fill in. Stored as JSON with Gson, so the field names are the keys.
 */
public class CoffeeBrewLineBean {
    private int second;
    private float value;
    private float x;
    private float y;

    public CoffeeBrewLineBean() {
    }

    public CoffeeBrewLineBean(int second, float value) {
        this.second = second;
        this.value = value;
    }

    public int getSecond() {
        return second;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
