package com.welretia.stubs;

/*
 * Stand-in for the ad-tactics server behind https://www.ads-config.example
 * (GET /cbc/API/get_game_ad_tactics.php?action=ad_tactics&app_udid=..&channel_id=..&review_version=..),
 * written from its caller com.welretia.sdk.utils.operation.AdsFilling only.
 * A small working server on 127.0.0.1 answering from its own data; point AdsFilling.serverUrl at url().
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdTacticsServer {
    public static final String PATH = "/cbc/API/get_game_ad_tactics.php";

    /** app_udid + "/" + channel_id -> data: new_status, banner_type, interstitial_type, high_frequency, frequency, first_open */
    private static final Map<String, int[]> TACTICS = new HashMap<>();

    static {
        TACTICS.put("10001/vivo", new int[]{1, 2, 1, 1, 3, 1});
        TACTICS.put("10002/vivo", new int[]{0, 1, 2, 0, 5, 0});
    }

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private AdTacticsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 with a free port. */
    public static AdTacticsServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AdTacticsServer stub = new AdTacticsServer(http);
        http.createContext(PATH, exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            stub.requests.add(query);
            String body = answer(query);
            System.out.println("[AdTacticsServer] GET " + PATH + "?" + query + " -> " + body);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return stub;
    }

    /** Base address to put in AdsFilling.serverUrl, e.g. http://127.0.0.1:34567 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Raw query strings received, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private static String answer(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        if (!"ad_tactics".equals(params.get("action"))) {
            return "{\"message\":\"unknown action\",\"status\":0}";
        }
        for (String key : new String[]{"app_udid", "channel_id", "review_version"}) {
            String value = params.get(key);
            if (value == null || value.isEmpty()) {
                return "{\"message\":\"missing " + key + "\",\"status\":0}";
            }
        }
        int[] t = TACTICS.get(params.get("app_udid") + "/" + params.get("channel_id"));
        if (t == null) {
            return "{\"message\":\"ok\",\"status\":0,\"data\":{}}";
        }
        return "{\"message\":\"ok\",\"status\":1,\"data\":{\"new_status\":" + t[0] + ",\"banner_type\":" + t[1]
                + ",\"interstitial_type\":" + t[2] + ",\"high_frequency\":" + t[3] + ",\"frequency\":" + t[4]
                + ",\"first_open\":" + t[5] + "}}";
    }
}
