package com.welretia.tuttidata.obfuscated;

import java.util.Map;
import java.util.Set;

import lombok.Value;

@Value
public class EventInfo {
    public String eventId;
    public Map<String, String> params;

    // Serialized by hand as a JSON object
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> set = params.entrySet();
        int count = set.size();
        for (Map.Entry<String, String> entry : set) {
            sb.append('\"').append(entry.getKey()).append('\"').append(':');
            sb.append('"').append(entry.getValue()).append('"');
            if (--count > 0) sb.append(',');
        }
        return "{" +
                "\"eventId\":" + '\"' + eventId + '\"' + "," +
                "\"params\":" + "{" + sb.toString() + "}" +
                '}';
    }
}
