/*
 * Checks small helpers. HttpManager returns the body of a 200 answer and an empty string
 * otherwise, including when the server is down, and getHttpParams joins its map in iteration
 * order. Lookups of missing config params, resources, files and directories answer with an empty
 * string, 0 or false instead of throwing. PackageBean reports the manifest's package, version code
 * and version name.
 */
package com.galrarex.ayzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.zalrilin.qile.bean.PackageBean;
import com.zalrilin.qile.controller.ConfigPublic;
import com.zalrilin.qile.http.HttpManager;
import com.zalrilin.qile.util.GetResource;
import com.zalrilin.qile.util.IOUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void httpCallsAnswerTheBodyOfA200AndEmptyTextOtherwise() throws Exception {
        GameRun run = GameRun.start();
        try {
            HttpManager http = new HttpManager(RuntimeEnvironment.getApplication());
            assertEquals("ok", http.httpGET("http://py.game-server.example/"));
            assertEquals("", http.httpGET("http://py.game-server.example/nothing-here"));
            // LinkedHashMap keeps insertion order, which fixes the joined form as
            // appID=20481&channel=bravitor.
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("appID", 20481);
            params.put("channel", "bravitor");
            assertEquals("appID=20481&channel=bravitor", HttpManager.getHttpParams(params));
            assertEquals("{\"code\":0,\"data\":{\"status\":1}}",
                    http.httpPost("http://py.game-server.example/thirdpay/web/bravitor_control", HttpManager.getHttpParams(params), ""));
            // Once the server is stopped, a GET to a path that answered "ok" now gives an empty
            // string.
            run.gameServer.stop();
            assertEquals("", http.httpGET("http://py.game-server.example/"));
        } finally {
            run.stop();
        }
    }

    @Test
    public void lookupsOfWhatIsMissingAnswerEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigPublic.getInstance(app).getSDKconfig("qile_public.properties");
        // A missing file shows the read-failure toast, but the params already loaded from
        // qile_public.properties stay, so app_id still reads 20481.
        ConfigPublic.getInstance(app).getSDKconfig("no_such.properties");
        assertEquals("读取配置文件失败，请检查", ShadowToast.getTextOfLatestToast());
        assertEquals("20481", ConfigPublic.getParam("app_id"));
        assertEquals("", ConfigPublic.getParam("no_such_param"));
        assertEquals(0, GetResource.getResourceLayoutID(app, "no_such_layout"));
        assertEquals("", GetResource.getResourceString(app, "no_such_string"));
        assertEquals("", new IOUtil().readFile(new File(app.getFilesDir(), "no_such_file")));
        // The parent directory does not exist, so the write reports false.
        assertFalse(new IOUtil().writeFile(new ByteArrayInputStream(new byte[1]), app.getFilesDir() + "/no_such_dir/file"));
    }

    @Test
    public void thePackageIsTheManifests() {
        PackageBean bean = PackageBean.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("com.galrarex.ayzj", bean.getPackageName());
        assertEquals(9, bean.getVersionCode());
        assertEquals("1.2.52.17", bean.getVersionName());
    }
}
