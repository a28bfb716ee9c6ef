/*
 * Report that wraps an AppInfo together with a creation time, a post time and an SDK version,
 * turned into JSON by toString with appInfo nested through its own toString. equals and hashCode
 * include postTime, which is the only field the constructor leaves out and which may be set
 * afterwards.
 */
package com.welretia.tuttidata.obfuscated;

public class AppInfoReport {

    public final String createTime;
    /**
     * Null until assigned after construction; toString then writes it as "null" in quotes.
     */
    public String postTime;
    public final String sdkVersion;
    public final AppInfo appInfo;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppInfoReport)) return false;
        final AppInfoReport other = (AppInfoReport) o;
        // The nested appInfo is compared through AppInfo.equals, so two reports match only if all
        // their app fields match too.
        if (!other.canEqual(this)) return false;
        final Object this$createTime = this.createTime;
        final Object other$createTime = other.createTime;
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
        final Object this$postTime = this.postTime;
        final Object other$postTime = other.postTime;
        if (this$postTime == null ? other$postTime != null : !this$postTime.equals(other$postTime)) return false;
        final Object this$sdkVersion = this.sdkVersion;
        final Object other$sdkVersion = other.sdkVersion;
        if (this$sdkVersion == null ? other$sdkVersion != null : !this$sdkVersion.equals(other$sdkVersion)) return false;
        final Object this$appInfo = this.appInfo;
        final Object other$appInfo = other.appInfo;
        if (this$appInfo == null ? other$appInfo != null : !this$appInfo.equals(other$appInfo)) return false;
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
        final Object $sdkVersion = this.sdkVersion;
        result = result * PRIME + ($sdkVersion == null ? 43 : $sdkVersion.hashCode());
        final Object $appInfo = this.appInfo;
        result = result * PRIME + ($appInfo == null ? 43 : $appInfo.hashCode());
        return result;
    }

    public AppInfoReport(String createTime, String sdkVersion, AppInfo appInfo) {
        this.createTime = createTime;
        this.sdkVersion = sdkVersion;
        this.appInfo = appInfo;
    }

    public boolean canEqual(Object other) {
        return other instanceof AppInfoReport;
    }

    @Override
    public String toString() {
        StringBuilder builder = JsonBuilder.begin("{\"createTime\":\"");
        builder = JsonBuilder.appendField(builder,createTime,'"',",\"postTime\":\"");
        builder =JsonBuilder.appendField(builder,postTime,'"',",\"sdkVersion\":\"");
        builder =JsonBuilder.appendField(builder,sdkVersion,'"',",\"appInfo\":");

        // Appends AppInfo's JSON object without quotes; a null appInfo gives JSON null.
        builder.append(appInfo);
        builder.append("}");
        return builder.toString();
    }

}
