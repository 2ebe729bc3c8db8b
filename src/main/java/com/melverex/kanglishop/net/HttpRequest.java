/*
 * Sends every server call as a form POST and returns the answer through HttpCallBack. Each public
 * method only fixes the path segment and forwards to post. post runs send on the AsyncTask thread
 * pool and delivers the result in onPostExecute. send returns the UTF-8 body of a 200 reply; any
 * other status or an IOException becomes an empty string, which callers test for.
 */
package com.melverex.kanglishop.net;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * One method per server call. Each posts its params as a form to BaseUrl.BASE_URL + the method's
 * name off the main thread, then calls back dataBack(body, order) and finishBack() on the main
 * thread; a failed call gives an empty body.
 */
public class HttpRequest {
    /**
     * Created lazily and shared by all callers; it holds no other state.
     */
    private static HttpRequest instance;

    /**
     * The context is unused. synchronized stops two racing first calls from creating two
     * instances.
     */
    public static synchronized HttpRequest getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequest();
        }
        return instance;
    }

    public void login(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("login", callBack, params, order);
    }

    public void initMsg(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("initMsg", callBack, params, order);
    }

    public void homeData(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("homeData", callBack, params, order);
    }

    public void homeClassByType(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("homeClassByType", callBack, params, order);
    }

    public void searchGoodsByType(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("searchGoodsByType", callBack, params, order);
    }

    public void productTypeList(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("productTypeList", callBack, params, order);
    }

    public void goodsDetail(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("goodsDetail", callBack, params, order);
    }

    public void addShopCar(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("addShopCar", callBack, params, order);
    }

    public void shopCarList(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("shopCarList", callBack, params, order);
    }

    public void deleteShopCar(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("deleteShopCar", callBack, params, order);
    }

    public void addOrReduce(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("addOrReduce", callBack, params, order);
    }

    public void generateOrder(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("generateOrder", callBack, params, order);
    }

    public void orderList(HttpCallBack callBack, HashMap<String, String> params, int order) {
        post("orderList", callBack, params, order);
    }

    private void post(final String method, final HttpCallBack callBack, final HashMap<String, String> params, final int order) {
        // On the thread pool, calls started together can finish in any order, so each one carries
        // its order value back to dataBack.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    return send(method, params);
                } catch (IOException e) {
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String body) {
                // dataBack always runs before finishBack, even for an empty body.
                callBack.dataBack(body, order);
                callBack.finishBack();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static String send(String method, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are URL-encoded and joined with &, in HashMap order. For example,
            // loginName 138 and password a b give loginName=138&password=a+b; a null value is sent
            // empty.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        // The method name is appended as is, so BASE_URL must end with a slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(BaseUrl.BASE_URL + method).openConnection();
        // Connecting and reading get ten seconds each; a timeout is an IOException and so ends as
        // an empty body.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // With output enabled, HttpURLConnection sends a POST once the output stream is opened.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // A non-200 status is reported just like a network failure.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return "";
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; each chunk is copied up to
            // its length n.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }
}
