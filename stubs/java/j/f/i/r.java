// Stand-in for RxHttp's shrunk request base (j.f.i.r): a form POST over HttpURLConnection, the answer parsed by Gson; only the called members.
package j.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class r {
    private static String baseUrl = "";
    private final String path;
    final Map<String, Object> form = new LinkedHashMap<>();

    r(String path) {
        this.path = path;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> post(type));
    }

    private <T> T post(Class<T> type) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> e : form.entrySet()) {
            body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (con.getResponseCode() != 200) {
                throw new IOException("HTTP " + con.getResponseCode());
            }
            try (Reader in = new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)) {
                T t = new Gson().fromJson(in, type);
                if (t == null) {
                    throw new IOException("empty answer");
                }
                return t;
            }
        } finally {
            con.disconnect();
        }
    }
}
