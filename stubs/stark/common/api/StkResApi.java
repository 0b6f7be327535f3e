package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.a;
import stark.common.bean.StkResBean;

/**
 * Stand-in for the maker's resource-API client. The request is a real HTTP GET off the main thread;
 * the body is a JSON array of {@link StkResBean}. The system property {@code stk.api} (e.g.
 * "http://127.0.0.1:41234", see {@link ResApiServer}) replaces the "http://api.example" of the url.
 */
public class StkResApi {

    private static final String HOST = "http://api.example";

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /** Answers on the main thread, unless the owner has been destroyed by then. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, a callback) {
        String api = System.getProperty("stk.api");
        StringBuilder sb = new StringBuilder(api != null && url.startsWith(HOST) ? api + url.substring(HOST.length()) : url);
        char sep = '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue()));
            sep = '&';
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            String msg;
            List<StkResBean> list = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    String body = ConvertUtils.inputStream2String(conn.getInputStream(), "UTF-8");
                    list = new Gson().fromJson(body, new TypeToken<List<StkResBean>>() {}.getType());
                    ok = true;
                    msg = "success";
                } else {
                    msg = "HTTP " + code;
                }
                conn.disconnect();
            } catch (Exception e) {
                msg = e.toString();
            }
            boolean success = ok;
            String reason = msg;
            List<StkResBean> data = list;
            main.post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(success, reason, data);
                }
            });
        }).start();
    }
}
