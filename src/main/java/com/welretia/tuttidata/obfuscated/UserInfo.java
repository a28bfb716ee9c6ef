/*
 * Holds the user part of a report and writes it as JSON, with gender and age as bare numbers and
 * the two text fields quoted.
 */
package com.welretia.tuttidata.obfuscated;

import org.json.JSONObject;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class UserInfo {

    public String userId;
    public String accountType;
    public int gender;
    public int age;

    /**
     * Fallback instance with empty text fields, gender 3 and age 0.
     */
    public static final UserInfo Default = UserInfo.builder().userId("").accountType("").gender(3).age(0).build();

    // Serialized by hand as a JSON object
    @Override
    public String toString() {
        return "{\"userId\":" + JSONObject.quote(String.valueOf(userId)) +
                ",\"accountType\":" + JSONObject.quote(String.valueOf(accountType)) +
                ",\"gender\":" + gender +
                ",\"age\":" + age +
                '}';
    }
}
