/*
 * Describes one purchase order and writes it as a flat JSON object whose four values are all
 * quoted strings.
 */
package com.welretia.tuttidata.obfuscated;

import org.json.JSONObject;

import lombok.Value;

@Value
public class OrderInfo {
    public String orderId;
    public String productId;
    public String payChannel;
    public String amount;

    // Serialized by hand as a JSON object
    @Override
    public String toString() {
        // A null orderId, productId or payChannel is written as the quoted text null, via
        // String.valueOf.
        return "{\"orderId\":" + JSONObject.quote(String.valueOf(orderId)) +
                ",\"productId\":" + JSONObject.quote(String.valueOf(productId)) +
                ",\"payChannel\":" + JSONObject.quote(String.valueOf(payChannel)) +
                ",\"amount\":" + JSONObject.quote(amount) +
                '}';
    }
}
