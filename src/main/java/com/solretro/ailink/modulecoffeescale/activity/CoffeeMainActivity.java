/*
 * Connects the app to a Bluetooth coffee scale and hosts four tab fragments that show and control
 * it. After the Bluetooth service binds, checkPermission leads to permissionsOk, which starts a
 * 30-second scan. onFilter keeps only matching advertisements, onScanning connects to the first
 * device that passes, and onServicesDiscovered builds a CoffeeScaleData, requests the supported
 * units and sets timing and mode. Fragments send settings as local broadcasts, which mReceiver
 * turns into scale commands. Scale results return as local broadcasts and as direct calls on the
 * home fragment. mCurBleStatus and mCoffeeScaleData are shared by every path, and setBleStatus
 * clears mCoffeeScaleData whenever no device is connected.
 */
package com.solretro.ailink.modulecoffeescale.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeMcuResultBean;
import com.solretro.ailink.modulecoffeescale.bean.MainTabLayoutBean;
import com.solretro.ailink.modulecoffeescale.ble.CoffeeScaleData;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeHomeFragment;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeNewHomeFragment;
import com.solretro.ailink.modulecoffeescale.fragment.CoffeeSettingFragment;
import com.solretro.ailink.modulecoffeescale.fragment.GocofeRecordFragment;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.L;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 咖啡称主页
 * <p>1、扫描设备 使用cid来过滤到想要的设备
 * <p>2、连接设备 扫描到指定设备连接
 * <p>3、获取设备支持的重量单位，温度单位
 * <p>4、使用CoffeeScaleData.init 初始化设备
 */
public class CoffeeMainActivity extends BaseBleActivity implements OnCallback, OnCallbackBle, OnScanFilterListener, CoffeeScaleData.CoffeeScaleCallback, CoffeeScaleData.OnBrewSettingListener {

    /**
     * Set to the activity itself in onCreate, and used for resource lookups and for the
     * LocalBroadcastManager instance.
     */
    private Context mContext;
    /**
     * Set only in onServicesDiscovered and cleared in onDisConnected; setBleStatus uses its
     * connected state to decide whether mCoffeeScaleData survives.
     */
    private BleDevice mBleDevice;
    private TabLayout tab_layout;
    /**
     * Address of the last scanned device that passed the filter; it is used to connect, to look up
     * the BleDevice, and as the key of the per-device timing-support flag.
     */
    private String mMac;
    private static final int REQUEST_SELECT_POT = 100;
    /**
     * List order fixes tab positions, and showFragment relies on it: 0 home, 1 record, 2 novice, 3
     * setting.
     */
    private List<MainTabLayoutBean> mMainTabLayouts;
    /**
     * Non-null only from onServicesDiscovered until the next setBleStatus call made while
     * disconnected; every command helper checks it, so requests arriving before a connection are
     * dropped.
     */
    private CoffeeScaleData mCoffeeScaleData;
    private CoffeeHomeFragment mHomeFragment;
    private GocofeRecordFragment mRecordFragment;
    private CoffeeSettingFragment mSettingFragment;
    /**
     * Fragment currently shown; showFragment hides it before showing the next one.
     */
    private Fragment mCurFragment;
    /**
     * Set whenever the novice tab (position 2) is shown; leaving it for tab 1 or 3 while a scale
     * is attached sends one setMode(1, …) and clears the flag.
     */
    private boolean isClickNovice = false;
    private CoffeeNewHomeFragment mNewHomeFragment;
    /**
     * Starts at -1 until the first setBleStatus call; holds the last broadcast status, which is
     * replayed on request and used to skip re-scanning while connecting or connected.
     */
    private int mCurBleStatus = -1;
    private boolean isClick = true;
    /**
     * Maps each local action to one helper; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switching on a null String would throw a NullPointerException, so actionless intents
            // are dropped first.
            if (intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "BROADCAST_ACTION_CHECK_PERMISSION": //检测定位权限
                    // While already connecting or connected, the current status is only
                    // re-broadcast, so the scan or connection under way is not restarted.
                    if (mCurBleStatus == CoffeeConfig.BLE_STATUS_CONNECTING || mCurBleStatus == CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS) {
                        setBleStatus(mCurBleStatus);
                        return;
                    }
                    checkPermission();
                    break;
                case "BROADCAST_ACTION_SET_ZERO":
                    setZero();
                    break;
                case "BROADCAST_ACTION_REQUEST_BLE_STATUS":
                    setBleStatus(mCurBleStatus);
                    break;
                case "BROADCAST_SET_ALERT":
                    setSound();
                    break;
                case "BROADCAST_ACTION_SET_WEIGHT_UNIT":
                    setWeightUnit();
                    break;
                case "BROADCAST_ACTION_SET_TEMP_UNIT":
                    setTempUnit();
                    break;
                case "BROADCAST_ACTION_SET_AUTO_SHUTDOWN":
                    setAutoShutdown();
                    break;
                case "BROADCAST_ACTION_SET_BREW_MODE": //设置模式
                    // Missing extras default to -1; setBrewMode acts only on modes 0 and 1, so an
                    // intent without a mode does nothing.
                    int mode = intent.getIntExtra("BROADCAST_BREW_MODE", -1);
                    int canTouch = intent.getIntExtra("BROADCAST_CAN_TOUCH", -1);
                    setBrewMode(mode, canTouch);
                    break;
                case "BROADCAST_ACTION_SET_TIMING": //计时
                    // Missing extras default to 0 seconds, type 0 and op 3, which are passed
                    // unchanged to setTiming.
                    int second = intent.getIntExtra("BROADCAST_TIMING_SECOND", 0);
                    int type = intent.getIntExtra("BROADCAST_TIMING_TYPE", 0);
                    int op = intent.getIntExtra("BROADCAST_TIMING_OP", 3);
                    setTiming(second, type, op);
                    break;
                case "BROADCAST_ACTION_CLICK_CONNECT":
                    // Same guard as the permission-check action: a click during connecting or
                    // after connecting only replays the status.
                    isClick = true;
                    if (mCurBleStatus == CoffeeConfig.BLE_STATUS_CONNECTING || mCurBleStatus == CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS) {
                        setBleStatus(mCurBleStatus);
                        return;
                    }
                    checkPermission();
                    break;
                default:
                    break;
            }
        }
    };
    private boolean isResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee_main);
        mContext = this;
        tab_layout = findViewById(R.id.tab_layout);
        // Initialised with this context before the tabs and fragments are built.
        CoffeeUtil.init(mContext);
        // Anonymous ArrayList subclass filled in its instance initializer; each bean carries a tab
        // icon and a localized title.
        mMainTabLayouts = new ArrayList<MainTabLayoutBean>() {
            {
                add(new MainTabLayoutBean(R.drawable.coffee_main_tab_layout_home_ic, mContext.getResources().getString(R.string.coffee_home)));
                add(new MainTabLayoutBean(R.drawable.coffee_main_tab_layout_record_ic, mContext.getResources().getString(R.string.coffee_record)));
                add(new MainTabLayoutBean(R.drawable.gocofe_home_tab_new_novice_ic, mContext.getResources().getString(R.string.coffee_tabbar_novice)));
                add(new MainTabLayoutBean(R.drawable.coffee_main_tab_layout_setting_ic, mContext.getResources().getString(R.string.coffee_setting)));
            }
        };
        for (int i = 0; i < mMainTabLayouts.size(); i++) {
            // Inflated without a parent and used as the tab's custom view, so each tab shows the
            // bean's icon and title.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_tab_layout, null);
            ImageView iv_img = view.findViewById(R.id.iv_img);
            TextView tv_title = view.findViewById(R.id.tv_title);
            iv_img.setImageResource(mMainTabLayouts.get(i).getImg());

            tv_title.setText(mMainTabLayouts.get(i).getTitle());
            tab_layout.addTab(tab_layout.newTab().setCustomView(view));
        }
        // Only a change of selection calls showFragment; reselecting the current tab does nothing.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Only actions sent through LocalBroadcastManager reach this receiver; system-wide
        // broadcasts with the same names are not delivered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_CHECK_PERMISSION");
        intentFilter.addAction("BROADCAST_ACTION_SET_ZERO");
        intentFilter.addAction("BROADCAST_ACTION_REQUEST_BLE_STATUS");
        intentFilter.addAction("BROADCAST_SET_ALERT");
        intentFilter.addAction("BROADCAST_ACTION_SET_WEIGHT_UNIT");
        intentFilter.addAction("BROADCAST_ACTION_SET_TEMP_UNIT");
        intentFilter.addAction("BROADCAST_ACTION_SET_AUTO_SHUTDOWN");
        intentFilter.addAction("BROADCAST_ACTION_SET_BREW_MODE");
        intentFilter.addAction("BROADCAST_ACTION_SET_TIMING");
        intentFilter.addAction("BROADCAST_ACTION_CLICK_CONNECT");
        intentFilter.addAction("BROADCAST_SWITCH_CURRENT_MODE");
        LocalBroadcastManager.getInstance(this.mContext).registerReceiver(mReceiver, intentFilter);
        // With the language action, the settings tab is selected after layout through post, and
        // its selection callback shows it. Otherwise TabLayout already selected the first tab when
        // it was added, before the listener existed, so the home fragment is shown explicitly.
        if (getIntent().getAction() != null && getIntent().getAction().equals("INTENT_SET_LANGUAGE")) {
            tab_layout.post(() -> {
                if (tab_layout.getTabAt(3) != null) {
                    tab_layout.getTabAt(3).select();
                }
            });
        } else {
            showFragment(0);
        }
    }

    //选中fragment
    private void showFragment(int position) {
        //隐藏上一个fragment
        if (mCurFragment != null) {
            // commitAllowingStateLoss keeps transactions from throwing if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().hide(mCurFragment).commitAllowingStateLoss();
        }
        Fragment curFragment = null;
        switch (position) {
            case 0:
                // Commits run asynchronously, so the new fragment gets the status after 50 ms;
                // setMode is posted after 60 ms on every show of tab 0, not only the first.
                if (mNewHomeFragment == null) {
                    mNewHomeFragment = new CoffeeNewHomeFragment();
                    tab_layout.postDelayed(() -> mNewHomeFragment.setBleStatus(mCurBleStatus), 50);
                }
                if (mNewHomeFragment != null) {
                    tab_layout.postDelayed(() -> mNewHomeFragment.setMode(), 60);
                }
                curFragment = mNewHomeFragment;
                break;
            case 1:
                if (mRecordFragment == null) {
                    mRecordFragment = new GocofeRecordFragment();
                }
                curFragment = mRecordFragment;
                // Leaving the novice tab while connected restores the scale mode. For example, a
                // stored home mode of 2 sends setMode(1, 3), and any other stored mode sends
                // setMode(1, 2).
                if (mCoffeeScaleData != null && isClickNovice) {
                    isClickNovice = false;
                    int currentMode = SPCoffee.getCurrentHomeMode() == 2 ? 3 : 2;
                    mCoffeeScaleData.setMode(1, currentMode);
                }
                break;
            case 2:
                if (mHomeFragment == null) {
                    mHomeFragment = new CoffeeHomeFragment();
                    // For a newly created fragment, changeMode runs twice: once directly below and
                    // again after 1 ms, together with the status.
                    tab_layout.postDelayed(() -> {
                        mHomeFragment.setBleStatus(mCurBleStatus);
                        mHomeFragment.changeMode();
                    }, 1);
                }
                if (mHomeFragment != null) {
                    mHomeFragment.changeMode();
                }
                // Set even without a connection; it is consumed only when mCoffeeScaleData is
                // non-null.
                isClickNovice = true;
                curFragment = mHomeFragment;
                break;
            case 3:
                if (mSettingFragment == null) {
                    mSettingFragment = new CoffeeSettingFragment();
                }
                curFragment = mSettingFragment;
                if (mCoffeeScaleData != null && isClickNovice) {
                    isClickNovice = false;
                    int currentMode = SPCoffee.getCurrentHomeMode() == 2 ? 3 : 2;
                    mCoffeeScaleData.setMode(1, currentMode);
                }
                break;
        }
        // Only positions 0–3 produce a fragment; any other position returns here.
        if (curFragment == null) {
            return;
        }
        //如果 fragment 已经添加，显示，没有添加，添加后显示
        if (curFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(curFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, curFragment).commitAllowingStateLoss();
        }
        mCurFragment = curFragment;
    }

    /**
     * Starts the permission and scan path only when the service is not scanning and no connected
     * device is held.
     */
    public void onClickBleStatus() {
        //不在搜索中且未连接
        if (!mBluetoothService.isScanStatus() && (mBleDevice == null || !mBleDevice.isConnectSuccess())) {
            checkPermission();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the device is disconnected, so no broadcast arrives
        // during teardown.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        }
        if (mBleDevice != null) {
            mBleDevice.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callbacks are registered before checkPermission so that the scan started there reports to
     * this activity.
     */
    @Override
    public void onServiceSuccess() {
        super.onServiceSuccess();
        if (mBluetoothService != null) {
            mBluetoothService.setOnCallback(this);
            mBluetoothService.setOnScanFilterListener(this);
            checkPermission();
        }
    }

    @Override
    public void onStartScan() {
        L.i("onStartScan()");
        setBleStatus(CoffeeConfig.BLE_STATUS_CONNECTING);
    }

    /**
     * Scanning stops before connecting, so only the first device that passed onFilter is
     * connected.
     */
    @Override
    public void onScanning(BleValueBean bleValue) {
        L.i("onScanning ：" + bleValue.getMac());
        mMac = bleValue.getMac();
        mBluetoothService.stopScan();
        mBluetoothService.connectDevice(mMac);// 连接设备
    }

    @Override
    public boolean onFilter(BleValueBean bleValueBean) {
        L.i("ble：" + bleValueBean.getCid() + "，" + bleValueBean.getMac());
        // Only advertisements whose cid equals 36 pass; all others never reach onScanning.
        return bleValueBean.getCid() == 36;
    }

    /**
     * Called when the 30000 ms scan from permissionsOk ends without a match.
     */
    @Override
    public void onScanTimeOut() {
        //扫描超时，未连接
        setBleStatus(CoffeeConfig.BLE_STATUS_CONNECT_FAIL);
    }

    @Override
    public void onConnecting(String mac) {
    }

    @Override
    public void onConnectionSuccess(String mac) {
    }

    @Override
    public void onDisConnected(String mac, int errorCode) {
        L.i("onDisConnected()：" + errorCode);
        // Resetting the brew mode lets setBrewMode send mode 1 again on the next connection.
        mCurBrewMode = 0;
        mBleDevice = null;
        // Error code -1 only clears state. Any other code broadcasts CONNECT_FAIL and, if
        // Bluetooth is on, reruns the permission and scan path, which gives an automatic
        // reconnect.
        if (errorCode == -1) {
            return;
        }
        //断开连接 设置未连接
        setBleStatus(CoffeeConfig.BLE_STATUS_CONNECT_FAIL);
        if (hasBluetooth()) {
            checkPermission();
        }
    }

    @Override
    public void onServicesDiscovered(String mac) {
        L.i("onServicesDiscovered：" + mac);
        //连接成功 设置连接成功
        SPCoffee.setCurMac(mMac);
        mCurBrewMode = 0;
        mBleDevice = mBluetoothService.getBleDevice(mMac);
        // The device is connected at this point, so setBleStatus keeps scale data; CONNECT_SUCCESS
        // goes out before CoffeeScaleData is created below.
        setBleStatus(CoffeeConfig.BLE_STATUS_CONNECT_SUCCESS);
        if (mBleDevice != null) {
            mCoffeeScaleData = CoffeeScaleData.init(mBleDevice);
            mCoffeeScaleData.setCoffeeScaleCallback(this);
            mCoffeeScaleData.setOnBrewSettingListener(this);
            mCoffeeScaleData.appRequestSupportUnit();//请求设备支持的重量和温度单位
            // A flag of 0 means this device has not been probed; setTiming(0, 0, 2) is sent, and
            // mcuCallbackSetTiming stores the reply as 2 or 1, so the probe runs once per device.
            int supportPositiveTiming = SPCoffee.getSupportPositiveTiming(mMac);
            if (supportPositiveTiming == 0) {
                mCoffeeScaleData.setTiming(0, 0, 2);
            }
            // Same mapping as in showFragment: stored mode 2 gives op 3, and anything else gives
            // op 2.
            int currentHomeMode = SPCoffee.getCurrentHomeMode() == 2 ? 3 : 2;
            mCoffeeScaleData.setMode(1, currentHomeMode);
        }
    }

    @Override
    public void mcuBrewMode(int mode, int state) {
    }

    @Override
    public void currentMode(int mode) {
        // isResume is passed so the fragment knows whether the activity is between onResume and
        // onStop.
        if (mNewHomeFragment != null) {
            mNewHomeFragment.currentMode(mode, isResume);
        }
    }

    @Override
    public void bleOpen() {
        checkPermission();
    }

    @Override
    public void bleClose() {
        setBleStatus(CoffeeConfig.BLE_STATUS_BLE_NOT_OPEN);
    }

    @Override
    public void mcuResult(int scaleMode, int weightUnit, int decimalPlaces, int minus, float weightData, int timingData, int timerCountOp, int brewStatus, float powder, int err) {
        // The scale's decimal places are stored per address and weight unit before the reading is
        // relayed.
        SPCoffee.setDecimal(SPCoffee.getCurMac(), weightUnit, decimalPlaces); //记录秤的小数位数
        // Each reading goes out twice: as JSON in BROADCAST_ACTION_RESULT for any local listener,
        // and as a direct call on the home fragment.
        CoffeeMcuResultBean bean = new CoffeeMcuResultBean(scaleMode, weightUnit, decimalPlaces, minus, weightData, timingData, timerCountOp, brewStatus, powder, err);
        Intent intent = new Intent("BROADCAST_ACTION_RESULT");
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        intent.putExtra("BROADCAST_RESULT", json);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);


        if (mNewHomeFragment != null) {
            mNewHomeFragment.onWeightResult(scaleMode, weightUnit, decimalPlaces, minus, weightData, timingData, timerCountOp, brewStatus, powder, err);
        }
    }

    @Override
    public void mcuSupportUnit(List<SupportUnitBean> list) {
        // Type "1" replaces the stored weight units and type "3" the temperature units. Type "7"
        // appends UNIT_ML to the stored weight units once for each 0 in its list. For example,
        // stored [UNIT_G] and a type-7 list [0, 1] give [UNIT_G, UNIT_ML].
        for (SupportUnitBean unitBean : list) {
            if (unitBean.getType().equals("1")) {
                SPCoffee.setSupportWeightUnit(unitBean.getSupportUnit());
            } else if (unitBean.getType().equals("3")) {//支持的温度单位
                SPCoffee.setSupportTempUnit(unitBean.getSupportUnit());
            } else if (unitBean.getType().equals("7")) {
                List<Integer> supportWeightUnit = SPCoffee.getSupportWeightUnit();
                for (Integer integer : unitBean.getSupportUnit()) {
                    if (integer == 0) {
                        supportWeightUnit.add(CoffeeConfig.UNIT_ML);
                    }
                }
                SPCoffee.setSupportWeightUnit(supportWeightUnit);
            }
        }
        //当前重量单位秤不支持时重置
        if (SPCoffee.getSupportWeightUnit() != null && !SPCoffee.getSupportWeightUnit().contains(SPCoffee.getWeightUnit())) {
            SPCoffee.setWeightUnit(CoffeeConfig.UNIT_G);
        }
        //当前温度单位秤不支持时重置
        if (SPCoffee.getSupportTempUnit() != null && !SPCoffee.getSupportTempUnit().contains(SPCoffee.getTempUnit())) {
            SPCoffee.setTempUnit(CoffeeConfig.UNIT_C);
        }
        // Sends the possibly reset units to the scale and refreshes the unit labels in the
        // fragments.
        setWeightUnit();//设置单位
        setTempUnit();//设置单位
        if (mSettingFragment != null) {
            mSettingFragment.refreshUnit();
        }
    }

    @Override
    public void mcuPower(int type, int value) {
        setBattery(value);
    }

    private void setBattery(int value) {
    }

    @Override
    public void mcuAlert(int type, int value) {
    }

    @Override
    public void mcuStopAlert() {
    }

    @Override
    public void mcuTiming(int timerCountValue, int type, int timerCountOp) {
        // Uses the same extra keys as BROADCAST_ACTION_SET_TIMING, but the action is not in this
        // activity's filter, so the relay never loops back into setTiming.
        Intent intent = new Intent("BROADCAST_ACTION_MCU_TIMING");
        intent.putExtra("BROADCAST_TIMING_SECOND", timerCountValue);
        intent.putExtra("BROADCAST_TIMING_TYPE", type);
        intent.putExtra("BROADCAST_TIMING_OP", timerCountOp);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    //MARK: - 设置、反馈
    @Override
    public void mcuCallbackSetZero(int op) {
    }

    @Override
    public void mcuCallbackSetTiming(int op) {
        // The probe reply is recorded only while the flag is still 0 and this activity is top of
        // its task; op 2 stores 2 and any other op stores 1. Later replies are ignored.
        if (isActivityTop(CoffeeMainActivity.class, this) && SPCoffee.getSupportPositiveTiming(mMac) == 0) {
            if (op == 2) {
                SPCoffee.setSupportPositiveTiming(mMac, 2);
            } else {
                SPCoffee.setSupportPositiveTiming(mMac, 1);
            }
        }
    }

    @Override
    public void mcuCallbackSetAlert(int op) {
    }

    @Override
    public void mcuCallbackStopAlert(int op) {
    }

    @Override
    public void mcuCallbackSetWeightUnit(int op) {
    }

    @Override
    public void mcuCallbackSetTempUnit(int op) {
    }

    @Override
    public void mcuCallbackSetAutoShutdown(int op) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stays true until onStop, not onPause, so a visible but paused screen still counts as
        // resumed.
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    @Override
    public void onBrewStatus(int mode, int status) {
        // Only a brew started (status 1) in a mode other than 1 is forwarded.
        if (mNewHomeFragment != null && status == 1) {
            if (mode != 1) {
                mNewHomeFragment.onBrewStatus(isResume);
            }

        }
    }

    @Override
    public void onPowderSet(int unit, int decimal, int source, float weight) {
        // Powder settings reported by the scale go straight to the home fragment; it is the only
        // receiver.
        if (mNewHomeFragment != null) {
            mNewHomeFragment.onPowderSet(unit, decimal, source, weight);
        }
    }

//        0未打开蓝牙，1蓝牙已打开 2位置服务未打开 3搜索中 4未连接 5.已连接

    /**
     * 设置蓝牙状态
     *
     * @param bleStatus
     */
    private void setBleStatus(int bleStatus) {
        // The status is broadcast first. Any status received while no connected device is held
        // then releases the scale data, which ends command forwarding. Both fragments are updated
        // directly, and fragments created later get mCurBleStatus from showFragment.
        Intent intent = new Intent("BROADCAST_ACTION_BLE_STATUS");
        intent.putExtra("BROADCAST_BLE_STATUS", bleStatus);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        if (mBleDevice == null || !mBleDevice.isConnectSuccess()) {
            if (mCoffeeScaleData != null)
                mCoffeeScaleData.clear();
            mCoffeeScaleData = null;
        }
        mCurBleStatus = bleStatus;
        if (mHomeFragment != null) {
            mHomeFragment.setBleStatus(bleStatus);
        }
        if (mNewHomeFragment != null) {
            mNewHomeFragment.setBleStatus(mCurBleStatus);
        }
    }

    private void setSound() {
        if (mCoffeeScaleData != null) {
            // The stored sound preference becomes 1 or 0 and is sent as alert type 3.
            int sound = SPCoffee.getSoundCoffee() ? 1 : 0;
            mCoffeeScaleData.setAlert(3, sound);
        }
    }

    private void setWeightUnit() {
        if (mCoffeeScaleData != null) {
            mCoffeeScaleData.setWeightUnit(SPCoffee.getWeightUnit());
        }
        if (mNewHomeFragment != null) {
            mNewHomeFragment.reFreshUnitStr(SPCoffee.getWeightUnit());
        }
    }

    private void setTempUnit() {
        if (mCoffeeScaleData != null) {
            mCoffeeScaleData.setTempUnit(SPCoffee.getTempUnit());
        }
    }

    private void setAutoShutdown() {
        if (mCoffeeScaleData != null) {
            int second = 0;
            // The stored option index becomes seconds: 0→0, 1→180, 2→300, 3→600. Any other index
            // leaves 0, the same as option 0.
            switch (SPCoffee.getAutoShutdown()) {
                case 0:
                    second = 0;
                    break;
                case 1:
                    second = 180;
                    break;
                case 2:
                    second = 300;
                    break;
                case 3:
                    second = 600;
                    break;
            }
            mCoffeeScaleData.setAutoShutdown(second);
        }
    }

    /**
     * Last mode accepted by setBrewMode; it is reset to 0 on every connect and disconnect.
     */
    private int mCurBrewMode = 0;

    /**
     * 设置冲泡模式
     *
     * @param mode      冲泡模式
     * @param canTouch  方式
     */
    private void setBrewMode(int mode, int canTouch) {
        // Only modes 0 and 1 are handled. Example: 1 is sent, a second 1 is ignored, 0 is sent,
        // and 1 is sent again. The mode is recorded even when no scale is attached. For mode 1,
        // setMode(1, 1) is sent before brewMode.
        switch (mode) {
            case 0:
            case 1://防止重复设置模式1
                if (mode == 1) {
                    if (mCurBrewMode == 1) {
                        return;
                    }
                }
                mCurBrewMode = mode;
                if (mCoffeeScaleData != null) {
                    if (mode == 1) {
                        setCurrentMode(1, 1);
                    }
                    mCoffeeScaleData.brewMode(mode, canTouch);
                }
                break;
        }
    }

    /**
     * 设置当前模式
     *
     * @param type 类型
     * @param op   操作
     */
    private void setCurrentMode(int type, int op) {
        if (mCoffeeScaleData != null) {
            mCoffeeScaleData.setMode(type, op);
        }
    }

    /**
     * 设置计时
     *
     * @param second 时间      单位s
     * @param type   计数类型
     * @param op     操作
     */
    private void setTiming(int second, int type, int op) {
        if (mCoffeeScaleData != null) {
            mCoffeeScaleData.setTiming(second, type, op);
        }
    }

    //置零
    private void setZero() {
        if (mCoffeeScaleData != null) {
            mCoffeeScaleData.setZero();
        }
    }

    /**
     * 判断指定activity是否在栈顶
     *
     * @param activity
     * @return true：在栈顶
     */
    private boolean isActivityTop(Class activity, Context context) {
        // Compares the class name of the top activity of the most recent running task with the
        // given class.
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        return manager.getRunningTasks(1).get(0).topActivity.getClassName().equals(activity.getName());
    }

    public void toDrip(long id) {
        // Selecting tab 0 shows the home fragment only if another tab was selected, because
        // reselection triggers nothing.
        tab_layout.post(() -> {
            if (tab_layout.getTabAt(0) != null) {
                tab_layout.getTabAt(0).select();
            }
            // Handed on after the tab's own setMode (60 ms after showFragment), which clears the id.
            tab_layout.postDelayed(() -> {
                if (mNewHomeFragment != null) {
                    mNewHomeFragment.setRecordId(id);
                }
            }, 100);
        });
    }

    /**
     * 检查定位权限
     */
    private void checkPermission() {
        // When permissions are already granted, permissionsOk runs at once and no status is
        // broadcast here.
        if (CheckBluetoothPermissionUtils.checkPermissionIsOk(this)) {
            permissionsOk();
        } else {
            // Status 0 is broadcast first, then 2 if location services are off, otherwise 1. The
            // listener runs only once every permission is granted, and calls permissionsOk.
            setBleStatus(CoffeeConfig.BLE_STATUS_BLE_NOT_OPEN);
            if (!CheckBluetoothPermissionUtils.isLocServiceEnable(this)) {
                setBleStatus(CoffeeConfig.BLE_STATUS_LOCAL_SERVICE_NOT_OPEN);
            } else {
                setBleStatus(CoffeeConfig.BLE_STATUS_LOCAL_PERMISSION_NOT_OPEN);
            }
            new CheckBluetoothPermissionUtils(CoffeeMainActivity.this).checkPermissions(aBoolean -> {
                permissionsOk();
            });
        }
    }

    /**
     * 权限同意 ，去打开蓝牙并扫描设备
     */
    private void permissionsOk() {
        // With Bluetooth off, enabling is requested and NOT_OPEN is broadcast; the bleOpen
        // callback later reruns checkPermission.
        if (!hasBluetooth()) { //手机未打开蓝牙
            CheckBluetoothPermissionUtils.requestBluetooth(this);
            setBleStatus(CoffeeConfig.BLE_STATUS_BLE_NOT_OPEN);
            return;
        }
        UUID uuid = UUID.fromString("0000FFC0-0000-1000-8000-00805F9B34FB");
        // Scans for 30000 ms, limited by the given service UUID and the library's server UUID;
        // results pass through onFilter before reaching onScanning.
        mBluetoothService.scanLeDevice(30000L, uuid, BleConfig.UUID_SERVER_AILINK);
    }

    /**
     * 判断是否打开了蓝牙
     *
     * @return true：打开
     */
    private boolean hasBluetooth() {
        return CheckBluetoothPermissionUtils.hasBluetooth();
    }

    @Override
    public void onBackPressed() {
        // Back moves the task to the background instead of finishing, so the activity and its
        // Bluetooth connection stay alive.
        moveTaskToBack(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed on both down and up, but onBackPressed runs only on ACTION_UP,
        // so each press calls it once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
