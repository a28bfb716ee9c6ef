/*
 * Carries one named event with string parameters and writes it as JSON, with eventId and a nested
 * params object.
 */
package com.welretia.tuttidata.obfuscated;

import org.json.JSONObject;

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
            sb.append(JSONObject.quote(String.valueOf(entry.getKey()))).append(':');
            sb.append(JSONObject.quote(String.valueOf(entry.getValue())));
            // count reaches zero on the last entry, so commas go only between entries: with two
            // entries, count goes to 1, then to 0.
            if (--count > 0) sb.append(',');
        }
        return "{" +
                "\"eventId\":" + JSONObject.quote(eventId) + "," +
                "\"params\":" + "{" + sb.toString() + "}" +
                '}';
    }
}
