/*
 * Stand-in for the shop's server (not part of the app; compiled with the tests and the run
 * command). It serves one endpoint per HttpRequest method under /shop/, takes the form params the
 * app sends and answers JSON computed from seed.json; carts and orders live in memory while it
 * runs. Images under /image/ are not served.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ShopServer {
    private final HttpServer server;
    private final JSONObject data;
    private final JSONArray cars = new JSONArray();
    /** The methods called, in order. */
    public final List<String> calls = new ArrayList<>();
    private int nextCarId = 1;

    /** Starts on a free port of 127.0.0.1 with a fresh copy of the seed data. */
    public ShopServer() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/seed.json")) {
            data = JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/shop/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/shop/";
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/image/";
    }

    /** The live data: customers, banner, homeClass, activitys, types, goods, orders. */
    public JSONObject data() {
        return data;
    }

    public JSONArray cars() {
        return cars;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String method = exchange.getRequestURI().getPath().substring("/shop/".length());
        Object answer;
        synchronized (this) {
            calls.add(method);
            answer = answer(method, p);
        }
        byte[] body = answer == null ? new byte[0] : JSONObject.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String method, Map<String, String> p) {
        switch (method) {
            case "login": {
                JSONObject customer = find("customers", c -> c.getString("phone").equals(p.get("loginName")));
                if (customer == null) {
                    return fail("用户不存在");
                }
                if (!customer.getString("password").equals(p.get("password"))) {
                    return fail("密码错误");
                }
                JSONObject shown = (JSONObject) customer.clone();
                shown.remove("password");
                return ok(new JSONObject().fluentPut("customer", shown).fluentPut("collecCount", customer.get("collecCount")));
            }
            case "initMsg": {
                JSONObject customer = find("customers", c -> c.getString("id").equals(p.get("customerId")));
                return ok(new JSONObject().fluentPut("vip_status", customer.get("vip_status")).fluentPut("sales_man", customer.get("sales_man")));
            }
            case "homeData": {
                List<JSONObject> goods = sorted(filter("goods", g -> g.getString("shop_id").equals(p.get("shopId"))), p);
                return ok(new JSONObject().fluentPut("banner", data.get("banner")).fluentPut("homeClass", data.get("homeClass"))
                        .fluentPut("newGoods", filter("goods", g -> g.getBooleanValue("isNew") && g.getString("shop_id").equals(p.get("shopId"))))
                        .fluentPut("goods", goods));
            }
            case "homeClassByType": {
                String shop = find("customers", c -> c.getString("id").equals(p.get("customerId"))).getString("shop_id");
                List<JSONObject> goods = sorted(filter("goods", g -> g.getString("code").equals(p.get("code"))
                        && g.getString("shop_id").equals(shop)), p);
                int size = Integer.parseInt(p.get("pageSize"));
                int page = Integer.parseInt(p.get("pageNumber"));
                int from = Math.min((page - 1) * size, goods.size());
                return ok(new JSONObject().fluentPut("list", goods.subList(from, Math.min(from + size, goods.size())))
                        .fluentPut("firstPage", page <= 1).fluentPut("lastPage", page * size >= goods.size()));
            }
            case "searchGoodsByType":
                return ok(new JSONObject().fluentPut("goodsList", sorted(filter("goods", g -> g.getString("shop_id").equals(p.get("shopId"))
                        && g.getString("type_id").equals(p.get("typeId"))), p)));
            case "productTypeList":
                return ok(filter("types", t -> t.getString("shop_id").equals(p.get("shopId"))));
            case "goodsDetail": {
                JSONObject goods = find("goods", g -> g.getString("id").equals(p.get("id")));
                return goods == null ? fail("商品不存在") : ok(((JSONObject) goods.clone()).fluentPut("activitys", data.get("activitys")));
            }
            case "addShopCar": {
                String norms = p.getOrDefault("cp_norms", "");
                JSONObject car = find(cars, c -> c.getString("customerId").equals(p.get("customerId"))
                        && c.getString("goodsId").equals(p.get("goodsId")) && c.getString("cp_norms").equals(norms));
                if (car == null) {
                    car = new JSONObject().fluentPut("carId", "" + nextCarId++).fluentPut("customerId", p.get("customerId"))
                            .fluentPut("goodsId", p.get("goodsId")).fluentPut("cp_norms", norms).fluentPut("count", 0);
                    cars.add(car);
                }
                car.put("count", car.getIntValue("count") + Integer.parseInt(p.get("count")));
                return ok(null);
            }
            case "shopCarList": {
                JSONArray list = new JSONArray();
                for (JSONObject car : filter(cars, c -> c.getString("customerId").equals(p.get("customerId")))) {
                    JSONObject goods = find("goods", g -> g.getString("id").equals(car.getString("goodsId")));
                    list.add(((JSONObject) goods.clone()).fluentPut("id", car.getString("goodsId")).fluentPut("carId", car.get("carId"))
                            .fluentPut("count", car.getString("count")).fluentPut("cp_norms", car.get("cp_norms")));
                }
                return ok(list);
            }
            case "deleteShopCar":
                return cars.removeIf(c -> ((JSONObject) c).getString("carId").equals(p.get("id"))) ? ok(null) : fail("购物车中没有该商品");
            case "addOrReduce": {
                JSONObject car = find(cars, c -> c.getString("carId").equals(p.get("carId")));
                if (car == null) {
                    return fail("购物车中没有该商品");
                }
                car.put("count", Math.max(1, car.getIntValue("count") + ("add".equals(p.get("type")) ? 1 : -1)));
                return ok(car);
            }
            case "generateOrder": {
                JSONArray orders = data.getJSONArray("orders");
                JSONObject order = new JSONObject().fluentPut("customerId", Integer.parseInt(p.get("customerId")))
                        .fluentPut("number", String.format("KL%08d", 20261000 + orders.size() + 1)).fluentPut("status", 1)
                        .fluentPut("totalMoney", p.get("totalMoney")).fluentPut("jsonStr", p.get("jsonStr"));
                orders.add(order);
                return ok(order);
            }
            case "orderList":
                return ok(filter("orders", o -> o.getString("customerId").equals(p.get("customerId"))
                        && o.getString("number").contains(p.getOrDefault("number", ""))));
            default:
                return null;
        }
    }

    /** 综合 (ZH) puts the cheapest first, 销量 (XL) the best-selling; otherwise the seed order. */
    private static List<JSONObject> sorted(List<JSONObject> goods, Map<String, String> p) {
        if ("true".equals(p.get("ZH"))) {
            goods.sort(Comparator.comparingDouble(g -> g.getDoubleValue("smallPrice")));
        } else if ("true".equals(p.get("XL"))) {
            goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sale_count")).reversed());
        }
        return goods;
    }

    private List<JSONObject> filter(String table, Predicate<JSONObject> test) {
        return filter(data.getJSONArray(table), test);
    }

    private static List<JSONObject> filter(JSONArray table, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table.size(); i++) {
            if (test.test(table.getJSONObject(i))) {
                rows.add(table.getJSONObject(i));
            }
        }
        return rows;
    }

    private JSONObject find(String table, Predicate<JSONObject> test) {
        return find(data.getJSONArray(table), test);
    }

    private static JSONObject find(JSONArray table, Predicate<JSONObject> test) {
        List<JSONObject> rows = filter(table, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject ok(Object data) {
        return new JSONObject().fluentPut("success", true).fluentPut("msg", "成功").fluentPut("data", data);
    }

    private static JSONObject fail(String msg) {
        return new JSONObject().fluentPut("success", false).fluentPut("msg", msg);
    }
}
