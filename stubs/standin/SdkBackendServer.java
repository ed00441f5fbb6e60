/*
 * Stand-in for the channel's SDK backend (user.gamesdk.example, api.gamesdk.example,
 * user.sdk-platform.example), which can't be reached here. It answers from the settings below and
 * the request: the word check against its banned words, the agreement and notice switches of
 * /api/v3/init/data, the click report, the app version (offering the update only to an older
 * version), and the update package it serves.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkBackendServer extends StandInServer {

    public List<String> bannedWords = new ArrayList<>(Arrays.asList("外挂", "赌博", "代充"));
    public int privacySwitch = 1;       // agreeInfos type 1
    public int privacyCheckSwitch = 0;  // agreeInfos type 2
    public int noticeSwitch = 1;        // agreeInfos type 12
    public String noticeUrl = "https://user.gamesdk.example/notice/index.html";
    public int latestVersion = 10;
    public int updateSwitch = 1;
    public String versionDesc = "1. 新增跨服玩法\n2. 修复已知问题";
    public String packageUrl = "https://user.sdk-platform.example/download/ayzj-10.apk";
    /** The click reports received, in order, each with the scheme it came over. */
    public final List<Map<String, String>> clicks = new CopyOnWriteArrayList<>();
    /** The version checks received, in order. */
    public final List<Map<String, String>> versionChecks = new CopyOnWriteArrayList<>();

    @Override
    protected void serve(HttpExchange exchange, String path, Map<String, String> params, String body) throws Exception {
        switch (path) {
            case "/api/v3/app/word/check":
                reply(exchange, 200, new JSONObject().put("result", isBanned(params.get("content")) ? 1 : 0).toString());
                break;
            case "/api/v3/init/data":
                JSONArray agreeInfos = agreeInfos(params.get("type"));
                reply(exchange, 200, new JSONObject().put("statusCode", 200)
                        .put("content", new JSONObject().put("agreeInfos", agreeInfos))
                        .put("agreeInfos", agreeInfos).toString());
                break;
            case "/track/click/twzw2":
                params.put("scheme", exchange.getRequestHeaders().getFirst("X-Forwarded-Proto"));
                clicks.add(params);
                boolean known = params.get("openId") != null && !params.get("openId").isEmpty();
                reply(exchange, 200, new JSONObject().put("ret", known ? 0 : 1)
                        .put("msg", known ? "success" : "openId is empty").toString());
                break;
            case "/api/v3/app/version":
                versionChecks.add(params);
                JSONObject answer = new JSONObject().put("version", latestVersion);
                if (Integer.parseInt(params.getOrDefault("version", "0")) < latestVersion) {
                    answer.put("updateUrl", packageUrl).put("updateSwitch", updateSwitch).put("versionDesc", versionDesc);
                }
                reply(exchange, 200, answer.toString());
                break;
            default:
                if (packageUrl.endsWith(path) && path.startsWith("/download/")) {
                    reply(exchange, 200, new byte[64 * 1024], "application/vnd.android.package-archive");
                } else {
                    reply(exchange, 404, "");
                }
        }
    }

    private boolean isBanned(String content) {
        for (String word : bannedWords) {
            if (content != null && content.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private JSONArray agreeInfos(String type) throws Exception {
        JSONArray infos = new JSONArray();
        if ("1".equals(type)) {
            infos.put(new JSONObject().put("type", 1).put("status", privacySwitch));
        } else if ("2".equals(type)) {
            infos.put(new JSONObject().put("type", 2).put("status", privacyCheckSwitch));
        } else if ("12".equals(type)) {
            infos.put(new JSONObject().put("type", 12).put("status", noticeSwitch).put("url", noticeUrl));
        }
        return infos;
    }
}
