/*
 * The goods of the recharge in progress, filled by gameRechargeGoods, and the order the game
 * server created for them.
 */
package com.zalrilin.qile.bean;

public class RolePayBean {

    private static RolePayBean rolePayBean;

    public String channel_key;
    public String open_id;
    public String role_id;
    public String role_name;
    public int role_lv;
    public int role_vip_lv;
    public int server_id;
    public String server_name;
    public int own_gem;
    public String store_price;
    public String store_unit;
    public String store_name;
    public String store_id;
    public String store_gift;
    public String get_goods;
    public String extra_goods;
    public int zhe;             //是否折扣 1是 0否
    public String pay_extra;    //透传参数
    public String pay_order;    //订单号
    public String pay_money;    //支付金额

    private RolePayBean() {
    }

    public static synchronized RolePayBean getInstance() {
        if (rolePayBean == null) {
            rolePayBean = new RolePayBean();
        }
        return rolePayBean;
    }
}
