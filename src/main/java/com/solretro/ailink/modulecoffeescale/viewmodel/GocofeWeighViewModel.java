/*
 * Keeps one Boolean LiveData in a ViewModel so its value outlives configuration changes.
 */
package com.solretro.ailink.modulecoffeescale.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GocofeWeighViewModel extends ViewModel {


    /**
     * 设备连接状态
     */
    public MutableLiveData<Boolean> bleStateData = new MutableLiveData<>();

}
