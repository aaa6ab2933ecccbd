package com.solretro.ailink.modulecoffeescale.util;

import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Log of the current brew: weight and flow per second, brew time and the water and coffee
 * targets. Order of use: init, setIsReceiveData(true), add(0, 0, 0) for the origin.
 */
public class CoffeeBrewUtil {

    private static final List<CoffeeBrewLineBean> mBrewList = new ArrayList<>();
    private static final List<CoffeeBrewLineBean> mSpeedList = new ArrayList<>();
    private static boolean mIsReceiveData;
    private static int mBrewTime;
    private static float mWaterWeight;
    private static float mCoffeeWeight;

    /**
     * Clears the log, the brew time and both weights.
     */
    public static synchronized void init() {
        mBrewList.clear();
        mSpeedList.clear();
        mBrewTime = 0;
        mWaterWeight = 0;
        mCoffeeWeight = 0;
    }

    /**
     * add is ignored while false.
     */
    public static synchronized void setIsReceiveData(boolean isReceiveData) {
        mIsReceiveData = isReceiveData;
    }

    /**
     * One point per second: a repeat of the last second replaces that point.
     */
    public static synchronized void add(int second, float weight, float speed) {
        if (!mIsReceiveData) {
            return;
        }
        int last = mBrewList.size() - 1;
        if (last >= 0 && mBrewList.get(last).getSecond() == second) {
            mBrewList.set(last, new CoffeeBrewLineBean(second, weight));
            mSpeedList.set(last, new CoffeeBrewLineBean(second, speed));
        } else {
            mBrewList.add(new CoffeeBrewLineBean(second, weight));
            mSpeedList.add(new CoffeeBrewLineBean(second, speed));
        }
    }

    /**
     * A copy of the weight points.
     */
    public static synchronized List<CoffeeBrewLineBean> getBrewList() {
        return new ArrayList<>(mBrewList);
    }

    /**
     * A copy of the flow points.
     */
    public static synchronized List<CoffeeBrewLineBean> getSpeedList() {
        return new ArrayList<>(mSpeedList);
    }

    public static synchronized void setBrewTime(int brewTime) {
        mBrewTime = brewTime;
    }

    public static synchronized int getBrewTime() {
        return mBrewTime;
    }

    public static synchronized void setWaterWeight(float waterWeight) {
        mWaterWeight = waterWeight;
    }

    public static synchronized float getWaterWeight() {
        return mWaterWeight;
    }

    public static synchronized void setCoffeeWeight(float coffeeWeight) {
        mCoffeeWeight = coffeeWeight;
    }

    public static synchronized float getCoffeeWeight() {
        return mCoffeeWeight;
    }
}
