/*
 * Stand-in for the SDK maker's server: the pay routes. The goods catalogue ("pay_goods": product
 * id -> goods) is filled with two products on first use; orders ("pay_orders": order id -> order)
 * are created from the request and that catalogue. An order is paid only when the payment side
 * says so: nothing here pays, and an order stays unpaid unless test code sets
 * state().table("pay").put(BILLING_PAID, true) (the channel's billing then answers paid).
 * The encrypted goods route reads the session key the request carries and answers encrypted
 * with it (AES-GCM, the 12-byte IV first, Base64).
 */
package com.bytedance.ttgame.testserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PayRoutes implements Routes {
    /** Set to true in state().table("pay") by test code alone: the billing answers paid. */
    public static final String BILLING_PAID = "billing_paid";
    public static final int PARAM_MISSING = 20001;
    public static final int NO_PRODUCT = 20002;
    public static final int NO_ORDER = 20003;
    public static final int NOT_YOUR_ORDER = 20004;
    public static final int NOT_PAID = 20005;

    private static final Gson GSON = new Gson();

    @Override
    public void register(TestServer server) {
        Map<String, JsonObject> goods = server.state().table("pay_goods");
        Map<String, JsonObject> orders = server.state().table("pay_orders");
        Map<String, Object> pay = server.state().table("pay");
        synchronized (goods) {
            if (goods.isEmpty()) {
                goods.put("gold_60", product("gold_60", "60 gold", 600));
                goods.put("gold_300", product("gold_300", "300 gold", 3000));
            }
        }

        // The goods on sale (plain; and a channel's own path on the pay host).
        RouteHandler plainGoods = request -> TestResponse.ok(goodsData(goods));
        server.route("GET", "/gsdk/pay/goods", plainGoods);
        server.route("GET", "/gsdk/pay/web/goods", plainGoods);

        // The same, asked and answered encrypted with the session key the request carries.
        server.route("POST", "/gsdk/pay/goods/v3", request -> {
            JsonObject body = request.jsonObject();
            byte[] key = Base64.getDecoder().decode(body.get("key").getAsString());
            // the parameters must decrypt with the key (a bad key or text throws: HTTP 500)
            JsonParser.parseString(new String(decrypt(key, body.get("data").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = TestResponse.envelope(0, "success", null);
            answer.addProperty("encrypt_message", encrypt(key, GSON.toJson(goodsData(goods)).getBytes(StandardCharsets.UTF_8)));
            return TestResponse.json(200, answer);
        });

        // A server order for one product of the catalogue; pay_info is what the channel pays.
        server.route("POST", "/gsdk/pay/order/create", request -> {
            String openId = request.param("sdk_open_id");
            String productId = request.param("product_id");
            if (isEmpty(openId) || isEmpty(productId)) {
                return TestResponse.fail(PARAM_MISSING, "sdk_open_id and product_id are required");
            }
            JsonObject product = goods.get(productId);
            if (product == null) {
                return TestResponse.fail(NO_PRODUCT, "no such product: " + productId);
            }
            String orderId = "P" + server.state().nextId("pay_order");
            JsonObject exts = new JsonObject();
            exts.addProperty("sdk_open_id", openId);
            exts.addProperty("device_id", request.param("device_id"));
            JsonObject order = new JsonObject();
            order.addProperty("out_order_no", orderId);
            order.addProperty("product_id", productId);
            order.addProperty("total_amount", product.get("price").getAsLong());
            order.addProperty("currency", "CNY");
            order.addProperty("notify_url", "http://" + request.header("host") + "/gsdk/pay/notice");
            order.addProperty("sign", Integer.toHexString((orderId + product.get("price")).hashCode()));
            order.addProperty("exts", exts.toString());
            JsonObject stored = order.deepCopy();
            stored.addProperty("sdk_open_id", openId);
            stored.addProperty("paid", false);
            orders.put(orderId, stored);
            JsonObject answer = TestResponse.envelope(0, "success", null);
            answer.addProperty("pay_info", Base64.getEncoder().encodeToString(order.toString().getBytes(StandardCharsets.UTF_8)));
            return TestResponse.json(200, answer);
        });

        // Whether the player's order was paid: code 0 when paid.
        server.route("POST", "/gsdk/pay/order/status", request -> {
            JsonObject order = orders.get(String.valueOf(request.param("order_id")));
            if (order == null) {
                return TestResponse.fail(NO_ORDER, "no such order");
            }
            if (!order.get("sdk_open_id").getAsString().equals(request.param("sdk_open_id"))) {
                return TestResponse.fail(NOT_YOUR_ORDER, "order of another player");
            }
            synchronized (order) {
                if (Boolean.TRUE.equals(pay.get(BILLING_PAID))) {
                    order.addProperty("paid", true);
                }
                return order.get("paid").getAsBoolean() ? TestResponse.ok(null) : TestResponse.fail(NOT_PAID, "not paid");
            }
        });

        // A channel's notice that an order was paid; the notice is wanted again while unpaid.
        server.route("POST", "/gsdk/pay/notice", request -> {
            JsonObject order = orders.get(String.valueOf(request.param("order_id")));
            if (order == null) {
                return TestResponse.fail(NO_ORDER, "no such order");
            }
            JsonObject data = new JsonObject();
            data.addProperty("need_re_notify", !order.get("paid").getAsBoolean());
            return TestResponse.ok(data);
        });
    }

    private static JsonObject product(String id, String name, long price) {
        JsonObject product = new JsonObject();
        product.addProperty("product_id", id);
        product.addProperty("name", name);
        product.addProperty("price", price);
        product.addProperty("price_desc", "¥" + price / 100);
        return product;
    }

    private static JsonObject goodsData(Map<String, JsonObject> goods) {
        JsonArray list = new JsonArray();
        goods.values().stream().sorted((a, b) -> Long.compare(a.get("price").getAsLong(), b.get("price").getAsLong()))
                .forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("goods", list);
        data.add("accumulations", new JsonArray());
        return data;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] decrypt(byte[] key, String text) throws Exception {
        byte[] all = Base64.getDecoder().decode(text);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, all, 0, 12));
        return cipher.doFinal(all, 12, all.length - 12);
    }

    private static String encrypt(byte[] key, byte[] plain) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] all = new byte[12 + sealed.length];
        System.arraycopy(iv, 0, all, 0, 12);
        System.arraycopy(sealed, 0, all, 12, sealed.length);
        return Base64.getEncoder().encodeToString(all);
    }
}
