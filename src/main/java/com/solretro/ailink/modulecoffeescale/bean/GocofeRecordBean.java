package com.solretro.ailink.modulecoffeescale.bean;

import com.normevik.greendaolib.bean.CoffeeData;

import java.util.List;

/**
 * One group of the record list: title is the header text and datas holds the rows shown under it.
 */
public class GocofeRecordBean {
    private String title;//分组标题
    /**
     * Must not be null when used by the adapter, which reads its size.
     */
    private List<CoffeeData> datas;//集合数据
    private boolean checkBox;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CoffeeData> getDatas() {
        return datas;
    }

    public void setDatas(List<CoffeeData> datas) {
        this.datas = datas;
    }

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }
}
