package com.welretia.tuttidata.obfuscated;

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
        return "{\"orderId\":\"" + orderId + '"' +
                ",\"productId\":\"" + productId + '"' +
                ",\"payChannel\":\"" + payChannel + '"' +
                ",\"amount\":\"" + amount + '"' +
                '}';
    }
}
