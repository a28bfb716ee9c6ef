/*
 * Payload for a batch of ad events: a creation time, a post time, a list of AdEventInfo and the
 * shared ReportInfo context, turned into JSON by toString. toString nests each list element's own
 * toString into an array and appends relevantInfo's toString as a nested value. equals and
 * hashCode cover all four fields, including the mutable postTime, so assigning postTime changes
 * both results.
 */
package com.welretia.tuttidata.obfuscated;

import java.util.List;

/**
 * 广告事件上报数据
 * */
public class AdEventReport {

    public final String createTime;

    /**
     * The constructor does not set it, so it starts null and prints as "null" in quotes until
     * assigned; it is the only non-final field.
     */
    public String postTime;

    /**
     * Stored as passed to the constructor; toString calls size() on it, so it must not be null.
     */
    public final List<AdEventInfo> adEventInfoList;

    public final ReportInfo relevantInfo;

    public String toString(){

        StringBuilder builder = JsonBuilder.begin("{\"createTime\":\"");
        builder = JsonBuilder.appendField(builder,createTime,'"',",\"postTime\":\"");
        builder =JsonBuilder.appendField(builder,postTime,'"',",\"adEventInfoList\":");

        // size counts down so that a comma follows every element except the last; an empty list
        // gives [] and one element gives [e].
        int size = adEventInfoList.size();
        StringBuilder retVal = new StringBuilder();
        retVal.append('[');
        for (Object elem : adEventInfoList) {
            size--;
            retVal.append(elem.toString());
            if (size>0){
               retVal.append(',');
            }
        }

        retVal.append(']');
        builder.append(retVal.toString());

        builder.append(",\"relevantInfo\":");
        // A null relevantInfo appends the bare text null, which reads as JSON null.
        builder.append(relevantInfo);
        builder.append("}");

        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdEventReport)) return false;
        final AdEventReport other = (AdEventReport) o;
        if (!other.canEqual(this)) return false;
        final Object this$createTime = this.createTime;
        final Object other$createTime = other.createTime;
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        final Object this$postTime = this.postTime;
        final Object other$postTime = other.postTime;
        if (this$postTime == null ? other$postTime != null : !this$postTime.equals(other$postTime)) return false;
        final Object this$adEventInfoList = this.adEventInfoList;
        final Object other$adEventInfoList = other.adEventInfoList;
        if (this$adEventInfoList == null ? other$adEventInfoList != null : !this$adEventInfoList.equals(other$adEventInfoList)) return false;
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
        final Object $adEventInfoList = this.adEventInfoList;
        result = result * PRIME + ($adEventInfoList == null ? 43 : $adEventInfoList.hashCode());
        final Object $relevantInfo = this.relevantInfo;
        result = result * PRIME + ($relevantInfo == null ? 43 : $relevantInfo.hashCode());
        return result;
    }

    public AdEventReport(String createTime, List<AdEventInfo> adEventInfoList, ReportInfo relevantInfo) {
        this.createTime = createTime;
        this.adEventInfoList = adEventInfoList;
        this.relevantInfo = relevantInfo;
    }

    public boolean canEqual(Object other) {
        return other instanceof AdEventReport;
    }
}
