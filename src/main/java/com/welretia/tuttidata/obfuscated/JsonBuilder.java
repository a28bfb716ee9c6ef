package com.welretia.tuttidata.obfuscated;

public class JsonBuilder {
    public static StringBuilder begin(String effect){
        StringBuilder retVal = new StringBuilder();
        retVal.append(effect);
        return retVal;
    }


    public static StringBuilder appendField(
            StringBuilder builder, String keyValue, char strapostroph, String suffix){
        builder.append(keyValue);
        builder.append(strapostroph);
        builder.append(suffix);
        return builder;
    }
}
