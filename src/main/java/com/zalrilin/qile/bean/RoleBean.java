/*
 * The role the game reported through gameEnterServer and gameLevelUp.
 */
package com.zalrilin.qile.bean;

public class RoleBean {

    private static RoleBean roleBean;

    public String channel_key;
    public String open_id;
    public String role_id;
    public String role_name;
    public long role_create_time;
    public boolean role_new;
    public int role_lv;
    public int role_vip_lv;
    public int server_id;
    public String server_name;
    public String army_group_name;
    public int own_gem;

    /**
     * The private constructor leaves getInstance as the only way to obtain a RoleBean.
     */
    private RoleBean() {
    }

    /**
     * Creates one shared record on first use; synchronized, so concurrent first callers all
     * receive the same object.
     */
    public static synchronized RoleBean getInstance() {
        if (roleBean == null) {
            roleBean = new RoleBean();
        }
        return roleBean;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order. Unset strings show as null, numbers as 0
        // and role_new as false.
        return "RoleBean : channel_key = " + channel_key + " ,open_id = " + open_id + " ,role_id = " + role_id
                + " ,role_name = " + role_name + " ,role_create_time = " + role_create_time + " ,role_new = " + role_new
                + " ,role_lv = " + role_lv + " ,role_vip_lv = " + role_vip_lv + " ,server_id = " + server_id
                + " ,server_name = " + server_name + " ,army_group_name = " + army_group_name + " ,own_gem = " + own_gem;
    }
}
