/*
 * Collects Android device identifiers and build properties for reporting. Each getter recomputes
 * its value from Build, system settings or the network interfaces, then stores it in the matching
 * field, so a field holds a value only after its getter has run. The constructor must run first,
 * because it stores the context statically and getDevice_id, getWifiInfo and getTelephonyManager
 * read that context. createOnlyBuild joins the imei, MAC and device id into one MD5.getMD5 value,
 * and toString calls every getter, which refreshes all fields.
 */
package com.zalrilin.qile.bean;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zalrilin.qile.util.MD5;

import java.io.Serializable;
import java.net.NetworkInterface;

/**
 * 设备信息的获取类
 */

public class DeviceBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static, so the context from the most recent constructor is shared by every instance and by
     * the static getTelephonyManager.
     */
    private static Context mContext;
    private String brand;   //品牌
    private String device_id;   //设备id
    private String imei;   //设备序列号
    private String mac;   //mac地址   wifi
    private String only_build;   //设备唯一值
    private String device;   //驱动
    private String device_version;   //设备版本
    private String sdk_version;    //sdk版本
    private String phone_model;   //设备型号
    private String tel;    //电话号码
    private String imsi;    //sim卡
    private String cpu;    //cpu帧构
    private String phone_prodect;    //设备表型
    private String display;

    /**
     * Set by the constructor through getWifiInfo and replaced each time a new DeviceBean is built.
     */
    public static WifiInfo wi;
   public static TelephonyManager tm;

    public DeviceBean(Context context) {
        mContext = context;
         wi = getWifiInfo();

    }
    /**
     * Reads the static context, so calling this before any DeviceBean exists dereferences null.
     */
    public  static TelephonyManager getTelephonyManager(){
        return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String createOnlyBuild() {
        // The parts are joined without separators. When no MAC is readable, getMac's fallback
        // already contains the Android id, so the id appears twice: "unkown" +
        // "02:00:00:00:00:02_abc" + "abc".
        return MD5.getMD5(getImei() +getMac() +  getDevice_id());
    }

    public String getBrand() {
        return brand = Build.BRAND;
    }

    public String getDevice_id() {
        return device_id = Settings.System.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public String getImei() {
        // The value is always the fixed text "unkown", and the telephony service is never queried.
        imei = "unkown";
        return imei;
    }

    public WifiInfo getWifiInfo(){
        return ((WifiManager) mContext
                .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();

    }


    public String getMac() {
        // The fallback is returned unchanged when neither eth1 nor wlan0 exists, the hardware
        // address is empty, the formatted address equals the placeholder, or any exception is
        // thrown.
        String defmac = "02:00:00:00:00:02" + "_"+ getDevice_id();
        mac = defmac ;

        try {
            StringBuffer buf = new StringBuffer();
            //默认取eth1 如果不存在 取 wlan0
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return mac;
            }
            byte[] addr = networkInterface.getHardwareAddress();
            if (addr.length == 0) {
                return mac;
            }

            for (byte b : addr) {
                // Each byte becomes two uppercase hex digits and a colon. Formatting a Byte with
                // %X treats it as unsigned, so bytes 0x0A, 0xFF give "0A:FF:".
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                // Removes the trailing colon, so "0A:FF:" becomes "0A:FF".
                buf.deleteCharAt(buf.length() - 1);
            }

            String macStr = buf.toString();
            // 02:00:00:00:00:02 是系统屏蔽真实地址时返回的占位值
            if (!"02:00:00:00:00:02".equals(macStr)) {
                mac = macStr;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return mac;
    }

    public String getOnly_build() {
        // Recomputed on every call, so it reflects the current MAC and Android id.
        return only_build = createOnlyBuild();
    }

    public String getDevice() {
        return device = Build.DEVICE;
    }

    public String getDevice_version() {
        return device_version = Build.VERSION.RELEASE;
    }

    public String getSdk_version() {
        return sdk_version = String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getPhone_model() {
        return phone_model = Build.MODEL;
    }

    public String getTel() {
        tel = "unkown";
        return tel;
    }

    public String getImsi() {
        imsi = "unkown";
        return imsi;
    }

    public String getCpu() {
        return cpu = Build.CPU_ABI;
    }

    public String getPhone_prodect() {
        return phone_prodect = Build.PRODUCT;
    }

    public String getDisplay() {
        return  display = Build.DISPLAY;
    }

    @Override
    public String toString() {
        String ss = "DeviceBean : ";

        // Each getter stores into its field, so building this string also refreshes every field
        // and reads the network interfaces.
        ss += "brand = " + getBrand() + " ,device_id = " + getDevice_id() + " ,imei = " + getImei() + " ,mac = " + getMac()
                + " ,only_build = " + getOnly_build() + " ,device = " + getDevice() + " ,device_version = " + getDevice_version()
                + " ,sdk_version = " + getSdk_version() + " ,phone_model = " + getPhone_model() + " ,tel = " + getTel()
                + " ,imsi = " + getImsi() + " ,cpu = " + getCpu() + " ,phone_prodect = " + getPhone_prodect() + " ,display = "+ getDisplay();

        return ss;
    }
}
