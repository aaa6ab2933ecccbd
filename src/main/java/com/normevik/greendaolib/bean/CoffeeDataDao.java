/*
 * Maps CoffeeData entities to rows of the COFFEE_DATA SQLite table for greenDAO's AbstractDao,
 * which runs inserts, updates, loads and refreshes by calling back into the methods here.
 * createTable and dropTable manage the schema. bindValues writes an entity's 51 fields into a
 * prepared statement as parameters 1 to 51, and readEntity reads them back from cursor positions
 * offset+0 to offset+50. The CREATE TABLE column order, the ordinals in Properties, the bind
 * indexes and the cursor offsets are one shared layout, so a column added or moved in one place
 * must be added or moved in all of them. The _id column is the key: readKey, getKey and hasKey
 * read it, and updateKeyAfterInsert writes the row id SQLite assigns back into the entity.
 */
package com.normevik.greendaolib.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import com.normevik.greendaolib.dao.DaoSession;

/**
 * DAO for table "COFFEE_DATA".
*/
public class CoffeeDataDao extends AbstractDao<CoffeeData, Long> {

    /**
     * The base class uses this name when it builds its SQL. createTable and dropTable spell the
     * same name out literally, so a rename must change all three places.
     */
    public static final String TABLENAME = "COFFEE_DATA";

    /**
     * Properties of entity CoffeeData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds an ordinal, the Java type, the entity field name, a primary-key flag
         * and the column name. The ordinal is the column's position in the table and in
         * readEntity's cursor offsets. Its bind index is the ordinal plus one. Id at ordinal 0 is
         * the only property flagged as key, and it maps to _id rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three Long ids and createTime at ordinals 1 to 4 are INTEGER columns. They are bound
         * with bindLong and read with getLong, so they keep their full 64-bit range.
         */
        public final static Property AppUserId = new Property(1, Long.class, "appUserId", false, "APP_USER_ID");
        public final static Property SubUserId = new Property(2, Long.class, "subUserId", false, "SUB_USER_ID");
        public final static Property DeviceId = new Property(3, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * Integer properties also use INTEGER columns. They are widened to long when bound and
         * read back with getInt.
         */
        public final static Property BrewTime = new Property(5, Integer.class, "brewTime", false, "BREW_TIME");
        public final static Property PotId = new Property(6, Integer.class, "potId", false, "POT_ID");
        public final static Property Prop = new Property(7, Integer.class, "prop", false, "PROP");
        /**
         * Float properties use REAL columns. SQLite stores them as doubles, so they pass through a
         * float-to-double widening on the way in.
         */
        public final static Property CoffeeWeight = new Property(8, Float.class, "coffeeWeight", false, "COFFEE_WEIGHT");
        public final static Property WaterWeight = new Property(9, Float.class, "waterWeight", false, "WATER_WEIGHT");
        public final static Property WeightUnit = new Property(10, Integer.class, "weightUnit", false, "WEIGHT_UNIT");
        public final static Property Temp = new Property(11, Float.class, "temp", false, "TEMP");
        public final static Property TempUnit = new Property(12, Integer.class, "tempUnit", false, "TEMP_UNIT");
        public final static Property CurCup = new Property(13, Integer.class, "curCup", false, "CUR_CUP");
        public final static Property Grind = new Property(14, Integer.class, "grind", false, "GRIND");
        /**
         * String properties use TEXT columns. The base class reads no structure from them, so any
         * format inside them, such as a list, is the caller's concern.
         */
        public final static Property BrewList = new Property(15, String.class, "brewList", false, "BREW_LIST");
        public final static Property SpeedList = new Property(16, String.class, "speedList", false, "SPEED_LIST");
        /**
         * Cover is the only byte[] property and the only BLOB column. It is bound with bindBlob
         * and read with getBlob.
         */
        public final static Property Cover = new Property(17, byte[].class, "cover", false, "COVER");
        public final static Property Remark = new Property(18, String.class, "remark", false, "REMARK");
        public final static Property RecordName = new Property(19, String.class, "recordName", false, "RECORD_NAME");
        public final static Property TempStr = new Property(20, String.class, "tempStr", false, "TEMP_STR");
        public final static Property WaterWeightStr = new Property(21, String.class, "waterWeightStr", false, "WATER_WEIGHT_STR");
        public final static Property CbrStr = new Property(22, String.class, "cbrStr", false, "CBR_STR");
        public final static Property ExtraStr = new Property(23, String.class, "extraStr", false, "EXTRA_STR");
        public final static Property EbfStr = new Property(24, String.class, "ebfStr", false, "EBF_STR");
        public final static Property SetPowderStr = new Property(25, String.class, "setPowderStr", false, "SET_POWDER_STR");
        public final static Property BloomTimeStr = new Property(26, String.class, "bloomTimeStr", false, "BLOOM_TIME_STR");
        public final static Property BrewTimeStr = new Property(27, String.class, "brewTimeStr", false, "BREW_TIME_STR");
        public final static Property ModelStr = new Property(28, String.class, "modelStr", false, "MODEL_STR");
        public final static Property FilterPagerStr = new Property(29, String.class, "filterPagerStr", false, "FILTER_PAGER_STR");
        public final static Property BeanName = new Property(30, String.class, "beanName", false, "BEAN_NAME");
        public final static Property PowderWeightStr = new Property(31, String.class, "powderWeightStr", false, "POWDER_WEIGHT_STR");
        public final static Property BakeDateStr = new Property(32, String.class, "bakeDateStr", false, "BAKE_DATE_STR");
        public final static Property BakeLevelStr = new Property(33, String.class, "bakeLevelStr", false, "BAKE_LEVEL_STR");
        public final static Property GrindName = new Property(34, String.class, "grindName", false, "GRIND_NAME");
        public final static Property ScaleStr = new Property(35, String.class, "scaleStr", false, "SCALE_STR");
        public final static Property ThickNessStr = new Property(36, String.class, "thickNessStr", false, "THICK_NESS_STR");
        public final static Property WaterDesc = new Property(37, String.class, "waterDesc", false, "WATER_DESC");
        public final static Property BestTempStr = new Property(38, String.class, "bestTempStr", false, "BEST_TEMP_STR");
        public final static Property IdeasStr = new Property(39, String.class, "ideasStr", false, "IDEAS_STR");
        /**
         * Ordinals 40 to 50 return to Float after the run of String properties. Keep this in mind
         * when counting positions, because the types do not follow one block per type.
         */
        public final static Property Tds = new Property(40, Float.class, "tds", false, "TDS");
        public final static Property PowderWeight = new Property(41, Float.class, "powderWeight", false, "POWDER_WEIGHT");
        public final static Property Moist = new Property(42, Float.class, "moist", false, "MOIST");
        public final static Property Co2 = new Property(43, Float.class, "co2", false, "CO2");
        public final static Property Lrr = new Property(44, Float.class, "lrr", false, "LRR");
        public final static Property Cbr = new Property(45, Float.class, "cbr", false, "CBR");
        public final static Property Ebf = new Property(46, Float.class, "ebf", false, "EBF");
        public final static Property Ext = new Property(47, Float.class, "ext", false, "EXT");
        public final static Property Water = new Property(48, Float.class, "water", false, "WATER");
        public final static Property Liquid = new Property(49, Float.class, "liquid", false, "LIQUID");
        /**
         * Ordinal 50 is the last one, so a row has 51 columns. The last bind parameter is 51, and
         * the last cursor read is offset+50.
         */
        public final static Property SetPowderWeight = new Property(50, Float.class, "setPowderWeight", false, "SET_POWDER_WEIGHT");
    }


    /**
     * Builds the DAO from a config alone. The base class takes the table and column metadata for
     * its statements from this config.
     */
    public CoffeeDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands a DaoSession to the base class together with
     * the config.
     */
    public CoffeeDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the added clause makes a call on an existing table do nothing
        // instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats an _id declared INTEGER PRIMARY KEY as the row id, so an insert with _id
        // left NULL gets a fresh row id, which updateKeyAfterInsert copies into the entity. No
        // column is NOT NULL, which matches bindValues leaving any null field unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"COFFEE_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_USER_ID\" INTEGER," + // 1: appUserId
                "\"SUB_USER_ID\" INTEGER," + // 2: subUserId
                "\"DEVICE_ID\" INTEGER," + // 3: deviceId
                "\"CREATE_TIME\" INTEGER," + // 4: createTime
                "\"BREW_TIME\" INTEGER," + // 5: brewTime
                "\"POT_ID\" INTEGER," + // 6: potId
                "\"PROP\" INTEGER," + // 7: prop
                "\"COFFEE_WEIGHT\" REAL," + // 8: coffeeWeight
                "\"WATER_WEIGHT\" REAL," + // 9: waterWeight
                "\"WEIGHT_UNIT\" INTEGER," + // 10: weightUnit
                "\"TEMP\" REAL," + // 11: temp
                "\"TEMP_UNIT\" INTEGER," + // 12: tempUnit
                "\"CUR_CUP\" INTEGER," + // 13: curCup
                "\"GRIND\" INTEGER," + // 14: grind
                "\"BREW_LIST\" TEXT," + // 15: brewList
                "\"SPEED_LIST\" TEXT," + // 16: speedList
                "\"COVER\" BLOB," + // 17: cover
                "\"REMARK\" TEXT," + // 18: remark
                "\"RECORD_NAME\" TEXT," + // 19: recordName
                "\"TEMP_STR\" TEXT," + // 20: tempStr
                "\"WATER_WEIGHT_STR\" TEXT," + // 21: waterWeightStr
                "\"CBR_STR\" TEXT," + // 22: cbrStr
                "\"EXTRA_STR\" TEXT," + // 23: extraStr
                "\"EBF_STR\" TEXT," + // 24: ebfStr
                "\"SET_POWDER_STR\" TEXT," + // 25: setPowderStr
                "\"BLOOM_TIME_STR\" TEXT," + // 26: bloomTimeStr
                "\"BREW_TIME_STR\" TEXT," + // 27: brewTimeStr
                "\"MODEL_STR\" TEXT," + // 28: modelStr
                "\"FILTER_PAGER_STR\" TEXT," + // 29: filterPagerStr
                "\"BEAN_NAME\" TEXT," + // 30: beanName
                "\"POWDER_WEIGHT_STR\" TEXT," + // 31: powderWeightStr
                "\"BAKE_DATE_STR\" TEXT," + // 32: bakeDateStr
                "\"BAKE_LEVEL_STR\" TEXT," + // 33: bakeLevelStr
                "\"GRIND_NAME\" TEXT," + // 34: grindName
                "\"SCALE_STR\" TEXT," + // 35: scaleStr
                "\"THICK_NESS_STR\" TEXT," + // 36: thickNessStr
                "\"WATER_DESC\" TEXT," + // 37: waterDesc
                "\"BEST_TEMP_STR\" TEXT," + // 38: bestTempStr
                "\"IDEAS_STR\" TEXT," + // 39: ideasStr
                "\"TDS\" REAL," + // 40: tds
                "\"POWDER_WEIGHT\" REAL," + // 41: powderWeight
                "\"MOIST\" REAL," + // 42: moist
                "\"CO2\" REAL," + // 43: co2
                "\"LRR\" REAL," + // 44: lrr
                "\"CBR\" REAL," + // 45: cbr
                "\"EBF\" REAL," + // 46: ebf
                "\"EXT\" REAL," + // 47: ext
                "\"WATER\" REAL," + // 48: water
                "\"LIQUID\" REAL," + // 49: liquid
                "\"SET_POWDER_WEIGHT\" REAL);"); // 50: setPowderWeight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail. When it
        // is true, that case is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COFFEE_DATA\"";
        // This drops the table and all of its rows. Nothing here saves the data first.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoffeeData entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound. Without this reset, a null field would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // Parameter numbers are the ordinal plus one because SQLite counts parameters from 1. The
        // id at ordinal 0 goes to parameter 1.
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so _id stays NULL. On insert, SQLite then picks the next
            // row id.
            stmt.bindLong(1, id);
        }
 
        Long appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindLong(2, appUserId);
        }
 
        Long subUserId = entity.getSubUserId();
        if (subUserId != null) {
            stmt.bindLong(3, subUserId);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(4, deviceId);
        }
 
        // createTime is stored as a raw long. This code neither checks nor converts its unit.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
 
        Integer brewTime = entity.getBrewTime();
        if (brewTime != null) {
            // The Integer is widened to long for bindLong. Every int value fits, so no precision
            // is lost here.
            stmt.bindLong(6, brewTime);
        }
 
        Integer potId = entity.getPotId();
        if (potId != null) {
            stmt.bindLong(7, potId);
        }
 
        Integer prop = entity.getProp();
        if (prop != null) {
            stmt.bindLong(8, prop);
        }
 
        Float coffeeWeight = entity.getCoffeeWeight();
        if (coffeeWeight != null) {
            // The Float is widened to double for bindDouble, so 0.1f is stored as
            // 0.10000000149011612. getFloat in readEntity narrows it back to 0.1f, so a
            // save-and-load round trip returns the same float.
            stmt.bindDouble(9, coffeeWeight);
        }
 
        Float waterWeight = entity.getWaterWeight();
        if (waterWeight != null) {
            stmt.bindDouble(10, waterWeight);
        }
 
        Integer weightUnit = entity.getWeightUnit();
        if (weightUnit != null) {
            stmt.bindLong(11, weightUnit);
        }
 
        Float temp = entity.getTemp();
        if (temp != null) {
            stmt.bindDouble(12, temp);
        }
 
        Integer tempUnit = entity.getTempUnit();
        if (tempUnit != null) {
            stmt.bindLong(13, tempUnit);
        }
 
        Integer curCup = entity.getCurCup();
        if (curCup != null) {
            stmt.bindLong(14, curCup);
        }
 
        Integer grind = entity.getGrind();
        if (grind != null) {
            stmt.bindLong(15, grind);
        }
 
        String brewList = entity.getBrewList();
        if (brewList != null) {
            // Strings are bound as TEXT exactly as given. An empty string is bound and stored as
            // an empty string, unlike null, which leaves the parameter NULL.
            stmt.bindString(16, brewList);
        }
 
        String speedList = entity.getSpeedList();
        if (speedList != null) {
            stmt.bindString(17, speedList);
        }
 
        byte[] cover = entity.getCover();
        if (cover != null) {
            // Bytes go to the BLOB column at parameter 18, which is ordinal 17. An empty array is
            // still bound, and only null is skipped.
            stmt.bindBlob(18, cover);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
 
        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(20, recordName);
        }
 
        String tempStr = entity.getTempStr();
        if (tempStr != null) {
            stmt.bindString(21, tempStr);
        }
 
        String waterWeightStr = entity.getWaterWeightStr();
        if (waterWeightStr != null) {
            stmt.bindString(22, waterWeightStr);
        }
 
        String cbrStr = entity.getCbrStr();
        if (cbrStr != null) {
            stmt.bindString(23, cbrStr);
        }
 
        String extraStr = entity.getExtraStr();
        if (extraStr != null) {
            stmt.bindString(24, extraStr);
        }
 
        String ebfStr = entity.getEbfStr();
        if (ebfStr != null) {
            stmt.bindString(25, ebfStr);
        }
 
        String setPowderStr = entity.getSetPowderStr();
        if (setPowderStr != null) {
            stmt.bindString(26, setPowderStr);
        }
 
        String bloomTimeStr = entity.getBloomTimeStr();
        if (bloomTimeStr != null) {
            stmt.bindString(27, bloomTimeStr);
        }
 
        String brewTimeStr = entity.getBrewTimeStr();
        if (brewTimeStr != null) {
            stmt.bindString(28, brewTimeStr);
        }
 
        String modelStr = entity.getModelStr();
        if (modelStr != null) {
            stmt.bindString(29, modelStr);
        }
 
        String filterPagerStr = entity.getFilterPagerStr();
        if (filterPagerStr != null) {
            stmt.bindString(30, filterPagerStr);
        }
 
        String beanName = entity.getBeanName();
        if (beanName != null) {
            // Parameter 31 is beanName at ordinal 30. The String block runs from parameter 16 to
            // parameter 40 with one gap at 18 for the cover blob.
            stmt.bindString(31, beanName);
        }
 
        String powderWeightStr = entity.getPowderWeightStr();
        if (powderWeightStr != null) {
            stmt.bindString(32, powderWeightStr);
        }
 
        String bakeDateStr = entity.getBakeDateStr();
        if (bakeDateStr != null) {
            stmt.bindString(33, bakeDateStr);
        }
 
        String bakeLevelStr = entity.getBakeLevelStr();
        if (bakeLevelStr != null) {
            stmt.bindString(34, bakeLevelStr);
        }
 
        String grindName = entity.getGrindName();
        if (grindName != null) {
            stmt.bindString(35, grindName);
        }
 
        String scaleStr = entity.getScaleStr();
        if (scaleStr != null) {
            stmt.bindString(36, scaleStr);
        }
 
        String thickNessStr = entity.getThickNessStr();
        if (thickNessStr != null) {
            stmt.bindString(37, thickNessStr);
        }
 
        String waterDesc = entity.getWaterDesc();
        if (waterDesc != null) {
            stmt.bindString(38, waterDesc);
        }
 
        String bestTempStr = entity.getBestTempStr();
        if (bestTempStr != null) {
            stmt.bindString(39, bestTempStr);
        }
 
        String ideasStr = entity.getIdeasStr();
        if (ideasStr != null) {
            stmt.bindString(40, ideasStr);
        }
 
        Float tds = entity.getTds();
        if (tds != null) {
            // From parameter 41 on, the fields are Floats again, matching the REAL columns TDS to
            // SET_POWDER_WEIGHT in createTable.
            stmt.bindDouble(41, tds);
        }
 
        Float powderWeight = entity.getPowderWeight();
        if (powderWeight != null) {
            stmt.bindDouble(42, powderWeight);
        }
 
        Float moist = entity.getMoist();
        if (moist != null) {
            stmt.bindDouble(43, moist);
        }
 
        Float co2 = entity.getCo2();
        if (co2 != null) {
            stmt.bindDouble(44, co2);
        }
 
        Float lrr = entity.getLrr();
        if (lrr != null) {
            stmt.bindDouble(45, lrr);
        }
 
        Float cbr = entity.getCbr();
        if (cbr != null) {
            stmt.bindDouble(46, cbr);
        }
 
        Float ebf = entity.getEbf();
        if (ebf != null) {
            stmt.bindDouble(47, ebf);
        }
 
        Float ext = entity.getExt();
        if (ext != null) {
            stmt.bindDouble(48, ext);
        }
 
        Float water = entity.getWater();
        if (water != null) {
            stmt.bindDouble(49, water);
        }
 
        Float liquid = entity.getLiquid();
        if (liquid != null) {
            stmt.bindDouble(50, liquid);
        }
 
        Float setPowderWeight = entity.getSetPowderWeight();
        if (setPowderWeight != null) {
            // The last parameter is 51, for ordinal 50. The statement it fills must list the 51
            // columns in createTable's order, or values land in the wrong columns.
            stmt.bindDouble(51, setPowderWeight);
        }
    }

    /**
     * This overload makes the same bindings for Android's SQLiteStatement. The base class calls
     * whichever one matches the statement type it holds, so both must stay identical in order,
     * index and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CoffeeData entity) {
        // The reset is needed for the same reason as in the other overload, because nulls below
        // are skipped rather than bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound lets SQLite assign the row id on insert, as in the
            // DatabaseStatement overload.
            stmt.bindLong(1, id);
        }
 
        Long appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindLong(2, appUserId);
        }
 
        Long subUserId = entity.getSubUserId();
        if (subUserId != null) {
            stmt.bindLong(3, subUserId);
        }
 
        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(4, deviceId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
 
        Integer brewTime = entity.getBrewTime();
        if (brewTime != null) {
            // Integer widened to long, matching the INTEGER column at parameter 6.
            stmt.bindLong(6, brewTime);
        }
 
        Integer potId = entity.getPotId();
        if (potId != null) {
            stmt.bindLong(7, potId);
        }
 
        Integer prop = entity.getProp();
        if (prop != null) {
            stmt.bindLong(8, prop);
        }
 
        Float coffeeWeight = entity.getCoffeeWeight();
        if (coffeeWeight != null) {
            // Float widened to double for the REAL column at parameter 9.
            stmt.bindDouble(9, coffeeWeight);
        }
 
        Float waterWeight = entity.getWaterWeight();
        if (waterWeight != null) {
            stmt.bindDouble(10, waterWeight);
        }
 
        Integer weightUnit = entity.getWeightUnit();
        if (weightUnit != null) {
            stmt.bindLong(11, weightUnit);
        }
 
        Float temp = entity.getTemp();
        if (temp != null) {
            stmt.bindDouble(12, temp);
        }
 
        Integer tempUnit = entity.getTempUnit();
        if (tempUnit != null) {
            stmt.bindLong(13, tempUnit);
        }
 
        Integer curCup = entity.getCurCup();
        if (curCup != null) {
            stmt.bindLong(14, curCup);
        }
 
        Integer grind = entity.getGrind();
        if (grind != null) {
            stmt.bindLong(15, grind);
        }
 
        String brewList = entity.getBrewList();
        if (brewList != null) {
            stmt.bindString(16, brewList);
        }
 
        String speedList = entity.getSpeedList();
        if (speedList != null) {
            stmt.bindString(17, speedList);
        }
 
        byte[] cover = entity.getCover();
        if (cover != null) {
            // Same BLOB binding as the other overload, at parameter 18.
            stmt.bindBlob(18, cover);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
 
        String recordName = entity.getRecordName();
        if (recordName != null) {
            stmt.bindString(20, recordName);
        }
 
        String tempStr = entity.getTempStr();
        if (tempStr != null) {
            stmt.bindString(21, tempStr);
        }
 
        String waterWeightStr = entity.getWaterWeightStr();
        if (waterWeightStr != null) {
            stmt.bindString(22, waterWeightStr);
        }
 
        String cbrStr = entity.getCbrStr();
        if (cbrStr != null) {
            stmt.bindString(23, cbrStr);
        }
 
        String extraStr = entity.getExtraStr();
        if (extraStr != null) {
            stmt.bindString(24, extraStr);
        }
 
        String ebfStr = entity.getEbfStr();
        if (ebfStr != null) {
            stmt.bindString(25, ebfStr);
        }
 
        String setPowderStr = entity.getSetPowderStr();
        if (setPowderStr != null) {
            stmt.bindString(26, setPowderStr);
        }
 
        String bloomTimeStr = entity.getBloomTimeStr();
        if (bloomTimeStr != null) {
            stmt.bindString(27, bloomTimeStr);
        }
 
        String brewTimeStr = entity.getBrewTimeStr();
        if (brewTimeStr != null) {
            stmt.bindString(28, brewTimeStr);
        }
 
        String modelStr = entity.getModelStr();
        if (modelStr != null) {
            stmt.bindString(29, modelStr);
        }
 
        String filterPagerStr = entity.getFilterPagerStr();
        if (filterPagerStr != null) {
            stmt.bindString(30, filterPagerStr);
        }
 
        String beanName = entity.getBeanName();
        if (beanName != null) {
            // beanName again goes to parameter 31. The indexes in both overloads must match one
            // for one.
            stmt.bindString(31, beanName);
        }
 
        String powderWeightStr = entity.getPowderWeightStr();
        if (powderWeightStr != null) {
            stmt.bindString(32, powderWeightStr);
        }
 
        String bakeDateStr = entity.getBakeDateStr();
        if (bakeDateStr != null) {
            stmt.bindString(33, bakeDateStr);
        }
 
        String bakeLevelStr = entity.getBakeLevelStr();
        if (bakeLevelStr != null) {
            stmt.bindString(34, bakeLevelStr);
        }
 
        String grindName = entity.getGrindName();
        if (grindName != null) {
            stmt.bindString(35, grindName);
        }
 
        String scaleStr = entity.getScaleStr();
        if (scaleStr != null) {
            stmt.bindString(36, scaleStr);
        }
 
        String thickNessStr = entity.getThickNessStr();
        if (thickNessStr != null) {
            stmt.bindString(37, thickNessStr);
        }
 
        String waterDesc = entity.getWaterDesc();
        if (waterDesc != null) {
            stmt.bindString(38, waterDesc);
        }
 
        String bestTempStr = entity.getBestTempStr();
        if (bestTempStr != null) {
            stmt.bindString(39, bestTempStr);
        }
 
        String ideasStr = entity.getIdeasStr();
        if (ideasStr != null) {
            stmt.bindString(40, ideasStr);
        }
 
        Float tds = entity.getTds();
        if (tds != null) {
            stmt.bindDouble(41, tds);
        }
 
        Float powderWeight = entity.getPowderWeight();
        if (powderWeight != null) {
            stmt.bindDouble(42, powderWeight);
        }
 
        Float moist = entity.getMoist();
        if (moist != null) {
            stmt.bindDouble(43, moist);
        }
 
        Float co2 = entity.getCo2();
        if (co2 != null) {
            stmt.bindDouble(44, co2);
        }
 
        Float lrr = entity.getLrr();
        if (lrr != null) {
            stmt.bindDouble(45, lrr);
        }
 
        Float cbr = entity.getCbr();
        if (cbr != null) {
            stmt.bindDouble(46, cbr);
        }
 
        Float ebf = entity.getEbf();
        if (ebf != null) {
            stmt.bindDouble(47, ebf);
        }
 
        Float ext = entity.getExt();
        if (ext != null) {
            stmt.bindDouble(48, ext);
        }
 
        Float water = entity.getWater();
        if (water != null) {
            stmt.bindDouble(49, water);
        }
 
        Float liquid = entity.getLiquid();
        if (liquid != null) {
            stmt.bindDouble(50, liquid);
        }
 
        Float setPowderWeight = entity.getSetPowderWeight();
        if (setPowderWeight != null) {
            // The final parameter 51 matches the other overload and the 51st column of the table.
            stmt.bindDouble(51, setPowderWeight);
        }
    }

    /**
     * Reads only the key column, at offset+0. The base class can get a row's key without building
     * the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first turns a NULL _id into a Java null, instead of whatever getLong
        // returns for a NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public CoffeeData readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order from offset+0 to offset+50, so the CoffeeData
        // constructor's parameters must keep that same order. offset lets the entity's columns
        // start later in the row: with offset 3, the id comes from position 3 and setPowderWeight
        // from position 53. Each column is tested with isNull first, so SQL NULL becomes Java null
        // rather than 0 or an empty value.
        CoffeeData entity = new CoffeeData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // appUserId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // subUserId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // deviceId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // brewTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // potId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // prop
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // coffeeWeight
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // waterWeight
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // weightUnit
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // temp
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // tempUnit
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // curCup
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // grind
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // brewList
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // speedList
            cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17), // cover
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remark
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // recordName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tempStr
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // waterWeightStr
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // cbrStr
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // extraStr
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ebfStr
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // setPowderStr
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // bloomTimeStr
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // brewTimeStr
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // modelStr
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // filterPagerStr
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // beanName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // powderWeightStr
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // bakeDateStr
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // bakeLevelStr
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // grindName
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // scaleStr
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // thickNessStr
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // waterDesc
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // bestTempStr
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // ideasStr
            cursor.isNull(offset + 40) ? null : cursor.getFloat(offset + 40), // tds
            cursor.isNull(offset + 41) ? null : cursor.getFloat(offset + 41), // powderWeight
            cursor.isNull(offset + 42) ? null : cursor.getFloat(offset + 42), // moist
            cursor.isNull(offset + 43) ? null : cursor.getFloat(offset + 43), // co2
            cursor.isNull(offset + 44) ? null : cursor.getFloat(offset + 44), // lrr
            cursor.isNull(offset + 45) ? null : cursor.getFloat(offset + 45), // cbr
            cursor.isNull(offset + 46) ? null : cursor.getFloat(offset + 46), // ebf
            cursor.isNull(offset + 47) ? null : cursor.getFloat(offset + 47), // ext
            cursor.isNull(offset + 48) ? null : cursor.getFloat(offset + 48), // water
            cursor.isNull(offset + 49) ? null : cursor.getFloat(offset + 49), // liquid
            cursor.isNull(offset + 50) ? null : cursor.getFloat(offset + 50) // setPowderWeight
        );
        // The returned entity already carries the key read from offset+0, so getKey works on it at
        // once.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoffeeData entity, int offset) {
        // Refreshes an existing entity in place from one row, overwriting every field including
        // the id. A NULL column sets its field to null, so no value held in the entity before the
        // call survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSubUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        // Integer fields are narrowed back with getInt from the long values that bindLong stored.
        entity.setBrewTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPotId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setProp(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // getFloat narrows the stored double back to a float, undoing the widening done by
        // bindDouble.
        entity.setCoffeeWeight(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setWaterWeight(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setWeightUnit(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTemp(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setTempUnit(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCurCup(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setGrind(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setBrewList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSpeedList(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // The cover field receives the bytes read by getBlob, or null when the column is NULL.
        entity.setCover(cursor.isNull(offset + 17) ? null : cursor.getBlob(offset + 17));
        entity.setRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRecordName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTempStr(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWaterWeightStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCbrStr(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExtraStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEbfStr(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSetPowderStr(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBloomTimeStr(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBrewTimeStr(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setModelStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setFilterPagerStr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBeanName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPowderWeightStr(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBakeDateStr(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setBakeLevelStr(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setGrindName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setScaleStr(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setThickNessStr(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setWaterDesc(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setBestTempStr(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setIdeasStr(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // From offset+40 onward every read is getFloat again, in step with the Float block in
        // Properties.
        entity.setTds(cursor.isNull(offset + 40) ? null : cursor.getFloat(offset + 40));
        entity.setPowderWeight(cursor.isNull(offset + 41) ? null : cursor.getFloat(offset + 41));
        entity.setMoist(cursor.isNull(offset + 42) ? null : cursor.getFloat(offset + 42));
        entity.setCo2(cursor.isNull(offset + 43) ? null : cursor.getFloat(offset + 43));
        entity.setLrr(cursor.isNull(offset + 44) ? null : cursor.getFloat(offset + 44));
        entity.setCbr(cursor.isNull(offset + 45) ? null : cursor.getFloat(offset + 45));
        entity.setEbf(cursor.isNull(offset + 46) ? null : cursor.getFloat(offset + 46));
        entity.setExt(cursor.isNull(offset + 47) ? null : cursor.getFloat(offset + 47));
        entity.setWater(cursor.isNull(offset + 48) ? null : cursor.getFloat(offset + 48));
        entity.setLiquid(cursor.isNull(offset + 49) ? null : cursor.getFloat(offset + 49));
        // The last read is offset+50, for setPowderWeight. A new column would be read at offset+51
        // here and in the other readEntity.
        entity.setSetPowderWeight(cursor.isNull(offset + 50) ? null : cursor.getFloat(offset + 50));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CoffeeData entity, long rowId) {
        // rowId is the SQLite row id of the new row. Because _id is INTEGER PRIMARY KEY, it equals
        // the stored _id, so writing it back makes the entity match its row even when the id was
        // null before the insert.
        entity.setId(rowId);
        // The same value goes back to the base class boxed as the entity's Long key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CoffeeData entity) {
        // A null entity yields a null key rather than a call on null.
        if(entity != null) {
            return entity.getId();
        } else {
            // A null result here means either no entity was given or the entity has no id yet.
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CoffeeData entity) {
        // A null id means the entity has no row key yet. Unlike getKey, this calls getId directly,
        // so the entity passed in must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh operations on CoffeeData
        // entities.
        return true;
    }
    
}
