/*
 * Stands in for the TuttiData analytics server behind https://api.analytics.example
 * (POST /sdk/v1/{match,login,ads,datalog,session}/<sign>), written from TuttiDataImpl and NetUtil.
 * Usage: AnalyticsServer s = AnalyticsServer.start(); NetUtil.serverUrl = s.url(); ... s.take("datalog", 5000); s.stop();
 */
package com.welretia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AnalyticsServer {
    /** The apps this server knows: the example game's app id and its secret. */
    public static final String APP_ID = "10001";
    public static final String APP_SECRET = "welretia_secret_10001";
    private static final Map<String, String> SECRETS = Collections.singletonMap(APP_ID, APP_SECRET);
    private static final List<String> ROUTES = Arrays.asList("match", "login", "ads", "datalog", "session");

    /** One request as received: route, sign, JSON body and the answer given (code 0 = accepted). */
    public static class Report {
        public final String route;
        public final String sign;
        public final String body;
        public final int code;
        public final String message;
        private boolean taken;

        Report(String route, String sign, String body, int code, String message) {
            this.route = route;
            this.sign = sign;
            this.body = body;
            this.code = code;
            this.message = message;
        }

        public boolean accepted() {
            return code == 0;
        }

        public JSONObject json() throws Exception {
            return new JSONObject(body);
        }

        @Override
        public String toString() {
            return route + "/" + sign + " -> " + code + " " + message + " " + body;
        }
    }

    private final HttpServer server;
    private final List<Report> received = new ArrayList<>();

    private AnalyticsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 at a free port. */
    public static AnalyticsServer start() {
        try {
            AnalyticsServer s = new AnalyticsServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Everything received so far, in order. */
    public synchronized List<Report> received() {
        return new ArrayList<>(received);
    }

    /** Waits for the next report on {@code route} not taken before; null if none came in time. */
    public synchronized Report take(String route, long timeoutMillis) throws InterruptedException {
        // counts real waits: under Robolectric the clock may stand still
        for (long waited = 0; ; waited += 20) {
            for (Report r : received) {
                if (r.route.equals(route) && !r.taken) {
                    r.taken = true;
                    return r;
                }
            }
            if (waited >= timeoutMillis) {
                return null;
            }
            wait(20);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String route = path.length > 3 ? path[3] : "";
        String sign = path.length > 4 ? path[4] : "";
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code;
        String message;
        try {
            message = check(route, sign, new JSONObject(body));
            code = message == null ? 0 : 1;
        } catch (Exception e) {
            message = "bad report: " + e.getMessage();
            code = 2;
        }
        if (code == 0) {
            message = "ok";
        }
        Report report = new Report(route, sign, body, code, message);
        System.out.println("[AnalyticsServer] " + report);
        synchronized (this) {
            received.add(report);
            notifyAll();
        }
        byte[] answer;
        try {
            answer = new JSONObject().put("code", code).put("message", message).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** @return null when the report is accepted, else the reason it is refused */
    private static String check(String route, String sign, JSONObject report) throws Exception {
        if (!ROUTES.contains(route)) {
            return "unknown route " + route;
        }
        boolean match = route.equals("match");
        JSONObject app = match ? report.getJSONObject("appInfo")
                : report.getJSONObject("relevantInfo").getJSONObject("appInfo");
        String appId = String.valueOf(app.opt("appId"));
        String secret = SECRETS.get(appId);
        if (secret == null) {
            return "unknown appId " + appId;
        }
        String postTime = report.getString("postTime");
        String signed = "appId=" + appId + "&channelId=" + app.opt("channelId");
        if (!match) {
            JSONObject user = report.getJSONObject("relevantInfo").getJSONObject("userInfo");
            signed += "&userId=" + user.opt("userId") + "&accountType=" + user.opt("accountType");
        }
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((signed + "&postTime=" + postTime + "&appSecret=" + secret).getBytes(StandardCharsets.UTF_8))));
        if (!sign.equals(md5.substring(0, 4) + md5.substring(28))) {
            return "sign mismatch";
        }
        if (Long.parseLong(postTime) < System.currentTimeMillis() / 1000) {
            return "postTime has passed";
        }
        return null;
    }
}
