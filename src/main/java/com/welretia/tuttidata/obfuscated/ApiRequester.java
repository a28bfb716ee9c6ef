package com.welretia.tuttidata.obfuscated;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Posts run one at a time on this single thread, in the order they are submitted, so a login post
 * is sent before any datalog post queued after it.
 */
public class ApiRequester {
    public static final ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * The body is data.toString(), taken on the calling thread before the task is queued, so
     * changes made to data after post returns are not sent. Callbacks run on the executor thread.
     */
    public final void post(final String route, final ResponseCallback callback, Object data) {
        final String dataJson = data.toString();
        Log.d("TuttiDataLog", String.format("Posting ...\nRoute: %s\nData: %s\n", route, dataJson));
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure goes to onError with the exception message, whether it is the
                    // network call or a reply without an int "code" or a string "message".
                    callback.onResponse(response(NetUtil.post(route, dataJson)));
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }
            }

            private TuttiResponse response(String dataString) throws Exception {
                JSONObject json = new JSONObject(dataString);
                int code = json.getInt("code");
                String message = json.getString("message");
                return new TuttiResponse(code, message);
            }
        });
    }

    /**
     * The post time sent with a request: five seconds from now.
     *
     * @return expiry time(unit: second, in unsigned-integer-string format)
     */
    public final String expiryTime() {
        // Truncating division, e.g. 1,700,000,000,123 ms + 5000 gives "1700000005".
        return Long.toString((System.currentTimeMillis() + 5000L) / 1000);
    }
}
