package com.normevik.greendaolib.db;

import android.content.Context;

import com.normevik.greendaolib.dao.DaoMaster;
import com.normevik.greendaolib.dao.DaoSession;

/**
 * Opens the app database once (MyApplication.onCreate) and hands out the table helpers.
 */
public class DBHelper {

    private static final String DB_NAME = "coffee_scale.db";

    private static DaoSession mDaoSession;
    private static CoffeeHelper mCoffeeHelper;

    public static void init(Context context) {
        // DevOpenHelper recreates the tables when SCHEMA_VERSION (rundao.MyDao) is raised
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        mCoffeeHelper = new CoffeeHelper(mDaoSession.getCoffeeDataDao());
    }

    /**
     * Brew records (table COFFEE_DATA). init must have run first.
     */
    public static CoffeeHelper getCoffeeHelper() {
        return mCoffeeHelper;
    }
}
