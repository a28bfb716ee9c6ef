/*
 * Static helpers that build JSON text by plain string concatenation, each returning the same
 * StringBuilder so calls can be chained.
 */
package com.welretia.tuttidata.obfuscated;

public class JsonBuilder {
    public static StringBuilder begin(String prefix){
        StringBuilder retVal = new StringBuilder();
        retVal.append(prefix);
        return retVal;
    }


    /**
     * Writes keyValue, then quote, then suffix, so the value's opening quote must already be in
     * the builder, placed by the previous prefix or suffix.
     */
    public static StringBuilder appendField(
            StringBuilder builder, String keyValue, char quote, String suffix){
        builder.append(keyValue);
        builder.append(quote);
        builder.append(suffix);
        return builder;
    }
}
