/*
 * Immutable value record for one ad event: a position id, an ad type, an event type and a count.
 * equals compares all four fields, treating two nulls as equal, and hashCode combines the same
 * fields so that equal objects hash alike. toString quotes the three strings and writes number
 * bare, e.g. {"adPosId":"p1","adType":"banner","adEventType":"show","number":2}.
 */
package com.welretia.tuttidata.obfuscated;

public class AdEventInfo {
    public final String adPosId;
    public final String adType;
    public final String adEventType;
    public final int number;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdEventInfo)) return false;
        final AdEventInfo other = (AdEventInfo) o;
        // Calling canEqual on the other object lets a subclass that overrides it refuse equality,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$adPosId = this.adPosId;
        final Object other$adPosId = other.adPosId;
        if (this$adPosId == null ? other$adPosId != null : !this$adPosId.equals(other$adPosId)) return false;
        final Object this$adType = this.adType;
        final Object other$adType = other.adType;
        if (this$adType == null ? other$adType != null : !this$adType.equals(other$adType)) return false;
        final Object this$adEventType = this.adEventType;
        final Object other$adEventType = other.adEventType;
        if (this$adEventType == null ? other$adEventType != null : !this$adEventType.equals(other$adEventType)) return false;
        if (this.number != other.number) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, using 43 for null; with all strings null
        // and number 0 the steps are 1, 102, 6061, 357642 and 21100878.
        final int PRIME = 59;
        int result = 1;
        final Object $adPosId = this.adPosId;
        result = result * PRIME + ($adPosId == null ? 43 : $adPosId.hashCode());
        final Object $adType = this.adType;
        result = result * PRIME + ($adType == null ? 43 : $adType.hashCode());
        final Object $adEventType = this.adEventType;
        result = result * PRIME + ($adEventType == null ? 43 : $adEventType.hashCode());
        result = result * PRIME + this.number;
        return result;
    }

    public AdEventInfo(String adPosId, String adType, String adEventType, int number) {
        this.adPosId = adPosId;
        this.adType = adType;
        this.adEventType = adEventType;
        this.number = number;
    }

    public boolean canEqual(Object other) {
        return other instanceof AdEventInfo;
    }
    public String toString(){
        // The prefix opens the first value's quote; each appendField call closes that quote and
        // opens the next key's, so a null string field prints as "null" inside quotes.
        StringBuilder builder = JsonBuilder.begin("{\"adPosId\":\"");
        builder = JsonBuilder.appendField(builder,adPosId,'"',",\"adType\":\"");
        builder =JsonBuilder.appendField(builder,adType,'"',",\"adEventType\":\"");
        builder =JsonBuilder.appendField(builder,adEventType,'"',",\"number\":");

        builder.append(number);
        builder.append("}");
        return builder.toString();
    }

}
