package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.dao.CoffeeDataDao;

import java.util.List;

/**
 * Brew records. Queries go through QueryBuilder, so values are bound as parameters.
 */
public class CoffeeHelper {

    private final CoffeeDataDao mDao;

    public CoffeeHelper(CoffeeDataDao dao) {
        mDao = dao;
    }

    /**
     * Inserts a new record (id null) or replaces the one with its id; the row id is written back
     * into data, so the same object can be added again after an edit.
     */
    public void add(CoffeeData data) {
        mDao.insertOrReplace(data);
    }

    /**
     * The record with this id, or null.
     */
    public CoffeeData getDataById(long id) {
        return mDao.load(id);
    }

    /**
     * The newest record (highest id), or null if there is none.
     */
    public CoffeeData getLastData() {
        return mDao.queryBuilder()
                .orderDesc(CoffeeDataDao.Properties.Id)
                .limit(1)
                .unique();
    }

    public void delete(long id) {
        mDao.deleteByKey(id);
    }

    /**
     * All records of one device, newest first.
     */
    public List<CoffeeData> getAllByDesc(long deviceId) {
        return mDao.queryBuilder()
                .where(CoffeeDataDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(CoffeeDataDao.Properties.CreateTime, CoffeeDataDao.Properties.Id)
                .list();
    }
}
