/*
 * Stand-in for the analytics receiver that qile_public.properties names, which can't be reached
 * here: it keeps each JSON record posted to it, in order, where a run can read them.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AnalyticsReceiver extends StandInServer {

    public final List<JSONObject> records = new CopyOnWriteArrayList<>();

    @Override
    protected void serve(HttpExchange exchange, String path, Map<String, String> params, String body) throws Exception {
        records.add(new JSONObject(body));
        reply(exchange, 200, "{\"code\":0}");
    }
}
