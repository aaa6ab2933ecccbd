package com.solretro.ailink.modulecoffeescale.bean;

import android.graphics.drawable.Drawable;

/**
 * What a screen shows for one Bluetooth status: banner text (null = no banner), icon, whether the
 * icon spins and whether the scale is connected. Built by CoffeeUtil.getBleBean/getBleNewBean.
 */
public class CoffeeBleBean {
    private String text;
    private Drawable img;
    private boolean rotate;
    private boolean connected;

    public CoffeeBleBean(String text, Drawable img, boolean rotate, boolean connected) {
        this.text = text;
        this.img = img;
        this.rotate = rotate;
        this.connected = connected;
    }

    public String getText() {
        return text;
    }

    public Drawable getImg() {
        return img;
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isConnected() {
        return connected;
    }
}
