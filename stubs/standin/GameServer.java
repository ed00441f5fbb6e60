/*
 * Stand-in for the game's own server (the hosts in sdk.txt), which can't be reached here. It
 * answers the base-url probe at its root, creates orders for signed order requests (the sign is
 * MD5 of pay_id + pay_gift + exdata) with a positive whole amount, answering an error without an
 * order otherwise, and answers the mini-game switch from its setting.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class GameServer extends StandInServer {

    public int miniGameSwitch = 1;
    private final AtomicLong orderIds = new AtomicLong(System.currentTimeMillis());

    @Override
    protected void serve(HttpExchange exchange, String path, Map<String, String> params, String body) throws Exception {
        switch (path) {
            case "/":
                reply(exchange, 200, "ok");
                break;
            case "/thirdpay/create_order":
                String sign = md5(params.get("pay_id") + params.get("pay_gift") + params.get("exdata"));
                if (!sign.equals(params.get("sign"))) {
                    reply(exchange, 403, "");
                    break;
                }
                if (!params.getOrDefault("post_amount", "").matches("[1-9][0-9]*")) {
                    reply(exchange, 200, new JSONObject().put("code", 1).put("msg", "invalid amount").toString());
                    break;
                }
                reply(exchange, 200, new JSONObject().put("order_id", "O" + orderIds.incrementAndGet())
                        .put("pay_money", Integer.parseInt(params.get("post_amount"))).toString());
                break;
            case "/thirdpay/web/bravitor_control":
                reply(exchange, 200, new JSONObject().put("code", 0)
                        .put("data", new JSONObject().put("status", miniGameSwitch)).toString());
                break;
            default:
                reply(exchange, 404, "");
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
