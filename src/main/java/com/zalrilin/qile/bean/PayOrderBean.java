/*
 * One order handed to the payment SDK: a copy of RolePayBean taken by getPayOrderBean.
 */
package com.zalrilin.qile.bean;

import com.zalrilin.qile.listener.PaySDKListener;

/**
 * A plain holder with public fields and no checks; whatever fills it sets each field itself.
 */
public class PayOrderBean {

    public String channel_key;
    public String open_id;
    public String role_id;
    public String role_name;
    public int server_id;
    public String server_name;
    public String store_price;
    public String store_unit;
    public String store_name;
    public String store_id;
    public String store_gift;
    public String get_goods;
    public String extra_goods;
    public String pay_order;
    public String pay_extra;
    public int zhe;
    public String pay_money;
    /**
     * The listener travels with the order, so whoever handles the order can report the payment SDK
     * opening, succeeding or failing.
     */
    public PaySDKListener paySDKListener;

    @Override
    public String toString() {
        // Lists every field except paySDKListener, in declaration order. Unset strings print as
        // null and unset ints as 0.
        return "PayOrderBean : channel_key = " + channel_key + " ,open_id = " + open_id + " ,role_id = " + role_id
                + " ,role_name = " + role_name + " ,server_id = " + server_id + " ,server_name = " + server_name
                + " ,store_price = " + store_price + " ,store_unit = " + store_unit + " ,store_name = " + store_name
                + " ,store_id = " + store_id + " ,store_gift = " + store_gift + " ,get_goods = " + get_goods
                + " ,extra_goods = " + extra_goods + " ,pay_order = " + pay_order + " ,pay_extra = " + pay_extra
                + " ,zhe = " + zhe + " ,pay_money = " + pay_money;
    }
}
