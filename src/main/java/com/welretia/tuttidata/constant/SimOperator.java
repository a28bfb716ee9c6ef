package com.welretia.tuttidata.constant;

import java.util.Arrays;

/**
 * SIM卡运营商：按MCC+MNC编号识别
 */
public enum SimOperator {
    CHINA_MOBILE("China Mobile", "46000", "46002", "46004", "46007", "46008"),
    CHINA_UNICOM("China Unicom", "46001", "46006", "46009"),
    CHINA_TELECOM("China Telecom", "46003", "46005", "46011"),
    UNKNOWN("Unknown");

    private final String operatorName;
    private final String[] codes;

    SimOperator(String operatorName, String... codes) {
        this.operatorName = operatorName;
        this.codes = codes;
    }

    public static SimOperator fromCode(String operatorCode) {
        for (SimOperator operator : values()) {
            if (Arrays.asList(operator.codes).contains(operatorCode)) {
                return operator;
            }
        }
        return UNKNOWN;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
