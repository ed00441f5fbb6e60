/*
 * The open server config read from the asset sdk.txt by HttpURL.initSdkTxt.
 */
package com.zalrilin.qile.bean;

import java.util.ArrayList;

public class SdkTxtBean {

    private static SdkTxtBean sdkTxtBean;

    public int servers_type;    //服务器类型，10：创建订单返回JSON
    public String servers_name;
    public boolean open;
    public ArrayList<String> servers_php;
    public ArrayList<String> servers_python;

    private SdkTxtBean() {
    }

    public static synchronized SdkTxtBean getInstance() {
        if (sdkTxtBean == null) {
            sdkTxtBean = new SdkTxtBean();
        }
        return sdkTxtBean;
    }
}
