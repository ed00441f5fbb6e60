/*
 * Tests how the game's role and analytics calls through JsPlatform reach two places. Channel
 * reports are logged as JSON after "onEventCreateRole: ". Analytics records are collected in
 * run.analytics.records. Text that is not JSON is logged as an error and reaches neither.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.JsPlatform;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoleTest extends Launched {
    /**
     * A new role, marked by ROLE_NEW, at level 1 and VIP 2, with its creation time in seconds.
     */
    private static final String ANN = "{\"ROLE_ID\":\"r1\",\"ROLE_NAME\":\"Ann\",\"ROLE_NEW\":true,\"SERVER_ID\":3,"
            + "\"SERVER_NAME\":\"S3\",\"ROLE_LV\":1,\"ROLE_VIP_LV\":2,\"ROLE_CREATE_TIME\":1700000000}";

    @Test
    public void theRoleReachesTheChannelAndTheAnalytics() throws Exception {
        JsPlatform.gameEnterServer(ANN);
        GameRun.settle();
        JsPlatform.gameLevelUp(5);
        JsPlatform.gameTATrackEvent("role_login", "{\"x\":1}");
        GameRun.settle();

        List<String> reports = GameRun.logLines("onEventCreateRole: ");
        // Entering the server with a new role gives two reports, createRole then enterServer, and
        // gameLevelUp adds a third.
        assertEquals(3, reports.size());
        String[] types = {"createRole", "enterServer", "levelUp"};
        for (int i = 0; i < 3; i++) {
            JSONObject report = new JSONObject(reports.get(i).substring("onEventCreateRole: ".length()));
            assertEquals(types[i], report.getString("type"));
            assertEquals("r1", report.getString("roleid"));
            assertEquals("Ann", report.getString("rolename"));
            assertEquals(3, report.getInt("zoneid"));
            assertEquals(2, report.getInt("vip"));
            assertEquals(1700000000L, report.getLong("rolecreatetime"));
            // The first two reports carry ROLE_LV 1; the level-up report carries the new level, 5.
            assertEquals(i < 2 ? 1 : 5, report.getInt("rolelevel"));
        }
        JSONObject event = run.analytics.records.get(0);
        assertEquals("role_login", event.getString("#event_name"));
        // The analytics account id is the role id that entered the server.
        assertEquals("r1", event.getString("#account_id"));
        assertEquals(1, event.getJSONObject("properties").getInt("x"));
    }

    @Test
    public void firstEventsGoOnceAndSuperPropertiesJoinLaterEvents() throws Exception {
        JsPlatform.gameLogin("{\"TYPE\":1,\"USER_NAME\":\"amy\"}");
        JsPlatform.gameTATrackEvent("ta_app_splash", "{}");
        JsPlatform.gameTATrackEvent("ta_app_splash", "{}");
        JsPlatform.gameTASuperProperties("{\"account_id\":\"\",\"v\":1}");
        JsPlatform.gameTATrackEvent("battle", "{\"win\":true}");
        JsPlatform.gameTAUserProperties("{\"vip\":2}", "set");
        GameRun.settle();

        List<JSONObject> records = run.analytics.records;
        // Three records: a single ta_app_splash, because the repeat is dropped, plus battle and
        // user_set.
        assertEquals(3, records.size());
        assertEquals(1, recordsWith("#event_name", "ta_app_splash").size());
        JSONObject battle = recordsWith("#event_name", "battle").get(0).getJSONObject("properties");
        assertEquals(1, battle.getInt("v"));
        // The empty account_id in the super properties is filled with the login name amy, and v
        // joins the event's own win.
        assertEquals("amy", battle.getString("account_id"));
        assertTrue(battle.getBoolean("win"));
        JSONObject user = recordsWith("#type", "user_set").get(0);
        assertEquals(2, user.getJSONObject("properties").getInt("vip"));
        assertEquals("ayzj-ta", user.getString("#app_id"));
    }

    /** The records sent so far whose key holds the value; they may arrive in any order. */
    private List<JSONObject> recordsWith(String key, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : run.analytics.records) {
            // optString gives an empty string for a missing key, so records without the key never
            // match a non-empty value.
            if (value.equals(record.optString(key))) {
                found.add(record);
            }
        }
        return found;
    }

    @Test
    public void roleTextThatIsNotJsonIsLoggedAndReportsNothing() {
        JsPlatform.gameEnterServer("r1 Ann");
        GameRun.settle();
        // The parse failure is only logged, so the test checks that no channel report and no
        // analytics record came of it.
        assertTrue(GameRun.logged("进入服务器异常gameEnterServer error"));
        assertTrue(GameRun.logLines("onEventCreateRole").isEmpty());
        assertTrue(run.analytics.records.isEmpty());
    }
}
