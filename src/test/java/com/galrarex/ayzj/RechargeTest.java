/*
 * Tests gameRechargeGoods after the script has logged in and entered a server. Each purchase asks
 * the game server's create_order for its own order, logs a pay line, and the billing reports the
 * order unpaid. Before login a toast asks the player to sign in, and no order is made. When the
 * order server gives no answer, or an answer without an order id, the order-error toast shows, no
 * pay line is logged and the loading dialog is closed.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zalrilin.qile.sdk.AsPlatformSDK;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends Launched {
    /**
     * The %s holds STORE_PRICE, which recharge fills in; all other fields stay fixed.
     */
    private static final String GEMS = "{\"CHANNEL_KEY\":\"c1\",\"SERVER_ID\":3,\"STORE_ID\":\"gem60\",\"STORE_PRICE\":\"%s\","
            + "\"STORE_NAME\":\"60 gems\",\"STORE_GIFT\":\"0\",\"ZHE\":false}";

    private void loginAndEnterServer() {
        login();
        JsPlatform.gameEnterServer("{\"ROLE_ID\":\"r1\",\"ROLE_NAME\":\"Ann\",\"SERVER_ID\":3,\"SERVER_NAME\":\"S3\"}");
        GameRun.settle();
    }

    private static void recharge(String price) {
        JsPlatform.gameRechargeGoods(String.format(GEMS, price));
        GameRun.settle();
    }

    @Test
    public void eachRechargeGetsItsOwnOrderAndTheBillingAnswersUnpaid() {
        loginAndEnterServer();
        recharge("600");
        recharge("1200");

        List<String> orders = GameRun.logLines("pay: orderId = ");
        assertEquals(2, orders.size());
        assertTrue(orders.get(0).endsWith(" ,orderName = 60 gems ,price = 600 ,cpExt = " + AsPlatformSDK.sdk_openID + " ,goodId = ayzj_gem"));
        assertTrue(orders.get(1).contains(" ,price = 1200 "));
        // Split on spaces, "pay: orderId = X ..." gives "pay:", "orderId", "=", X, so index 3 is
        // the order id, and the two ids must differ.
        assertNotEquals(orders.get(0).split(" ")[3], orders.get(1).split(" ")[3]);
        assertTrue(GameRun.logged("\"status\":\"unpaid\""));
        // The create_order query carries channel c1, server 3 and "bravitor_" followed by the
        // player's openID as utoken.
        assertTrue(GameRun.logged("create_order?channel_key=c1&utoken=bravitor_" + AsPlatformSDK.sdk_openID + "&server_id=3&pid="));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rechargeBeforeLoginAsksForLoginAndOrdersNothing() {
        JsPlatform.gameInitSuccess();
        GameRun.settle();
        // Init succeeds but the account is changed, so the recharge below runs with no one signed
        // in.
        JsPlatform.gameChangeAccount();
        GameRun.settle();
        recharge("600");
        assertEquals("请先登录游戏再充值", ShadowToast.getTextOfLatestToast());
        assertFalse(GameRun.logged("创建cp支付订单结果"));
    }

    @Test
    public void anOrderServerThatAnswersNothingGivesTheOrderErrorAndTheGameGoesOn() {
        loginAndEnterServer();
        run.gameServer.stop();
        recharge("600");
        assertEquals("创建订单失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(GameRun.logged("pay: orderId"));
        // The script can still call into Java afterwards: gameName answers as usual.
        assertEquals("Ayzj", JsPlatform.gameName());
    }

    @Test
    public void anOrderAnswerWithoutAnOrderIdGivesTheOrderErrorNotTheLastOrder() {
        loginAndEnterServer();
        recharge("600");
        recharge("0");
        // The price-0 order's answer has no order id, yet the count stays at 1, so the earlier
        // order is not reused.
        assertEquals(1, GameRun.logLines("pay: orderId = ").size());
        assertEquals("创建订单失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
