/*
 * Billing report that holds order and event lists plus the shared ReportInfo context, with
 * creation and post times that are set after construction; toString turns it into JSON.
 * toJsonArray converts each list into a JSON array built from its elements' toString output, and
 * toString joins both arrays and relevantInfo into one object. equals and hashCode cover all five
 * fields, including both mutable time fields.
 */
package com.welretia.tuttidata.obfuscated;

import java.util.List;

/*
*计费数据上报
* */
public class PaymentReport {
     /**
      * Unlike the other reports, createTime is not a constructor argument here and is mutable;
      * both times are null until assigned.
      */
     public String createTime ;
     public String postTime ;
    public final List<OrderInfo> paymentInfoList;
    public final List<EventInfo> eventInfoList;
    public final ReportInfo relevantInfo;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentReport)) return false;
        final PaymentReport other = (PaymentReport) o;
        if (!other.canEqual(this)) return false;
        final Object this$createTime = this.createTime;
        final Object other$createTime = other.createTime;
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        final Object this$postTime = this.postTime;
        final Object other$postTime = other.postTime;
        if (this$postTime == null ? other$postTime != null : !this$postTime.equals(other$postTime)) return false;
        final Object this$paymentInfoList = this.paymentInfoList;
        final Object other$paymentInfoList = other.paymentInfoList;
        if (this$paymentInfoList == null ? other$paymentInfoList != null : !this$paymentInfoList.equals(other$paymentInfoList)) return false;
        final Object this$eventInfoList = this.eventInfoList;
        final Object other$eventInfoList = other.eventInfoList;
        if (this$eventInfoList == null ? other$eventInfoList != null : !this$eventInfoList.equals(other$eventInfoList)) return false;
        final Object this$relevantInfo = this.relevantInfo;
        final Object other$relevantInfo = other.relevantInfo;
        if (this$relevantInfo == null ? other$relevantInfo != null : !this$relevantInfo.equals(other$relevantInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $createTime = this.createTime;
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $postTime = this.postTime;
        result = result * PRIME + ($postTime == null ? 43 : $postTime.hashCode());
        final Object $paymentInfoList = this.paymentInfoList;
        result = result * PRIME + ($paymentInfoList == null ? 43 : $paymentInfoList.hashCode());
        final Object $eventInfoList = this.eventInfoList;
        result = result * PRIME + ($eventInfoList == null ? 43 : $eventInfoList.hashCode());
        final Object $relevantInfo = this.relevantInfo;
        result = result * PRIME + ($relevantInfo == null ? 43 : $relevantInfo.hashCode());
        return result;
    }

    public PaymentReport(List<OrderInfo> paymentInfoList, List<EventInfo> eventInfoList, ReportInfo relevantInfo) {
        this.paymentInfoList = paymentInfoList;
        this.eventInfoList = eventInfoList;
        this.relevantInfo = relevantInfo;
    }

    public boolean canEqual(Object other) {
        return other instanceof PaymentReport;
    }

    /**
     * Takes a raw List so it serves both the OrderInfo and the EventInfo lists. size counts down
     * so commas fall only between elements: three elements give [a,b,c] and none gives []. A null
     * list or element throws NullPointerException.
     */
    public final String toJsonArray(List list) {
        int size = list.size();
        StringBuilder retVal = new StringBuilder();
        retVal.append('[');
        for (Object elem : list) {
            size--;
            retVal.append(elem.toString());
            if (size > 0) {
                retVal.append(',');
            }
        }
        retVal.append(']');
        return retVal.toString();
    }

    public String toString(){
        StringBuilder builder = JsonBuilder.begin("{\"createTime\":\"");
        builder = JsonBuilder.appendField(builder,createTime,'"',",\"postTime\":\"");
        // The suffix ends without a quote so that the array from toJsonArray follows directly.
        builder =JsonBuilder.appendField(builder,postTime,'"',",\"paymentInfoList\":");
        builder.append(toJsonArray(paymentInfoList));
        builder.append(",\"eventInfoList\":");
        builder.append(toJsonArray(eventInfoList));
        builder.append(",\"relevantInfo\":");
        // A null relevantInfo is written as JSON null.
        builder.append(relevantInfo);
        builder.append("}");
        return builder.toString();
    }



}
