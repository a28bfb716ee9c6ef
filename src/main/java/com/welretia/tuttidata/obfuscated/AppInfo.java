/*
 * Mutable description of the host app, holding ids, package name, platform and version as strings,
 * with value equality and a JSON object string from toString. All five fields are public and
 * non-final, and equals and hashCode read them at call time. Changing a field on an instance
 * already used as a hash key therefore changes its hash. toString quotes every field, version
 * included.
 */
package com.welretia.tuttidata.obfuscated;

public class AppInfo {
    /**
     * 应用id
     */
    public String appId ;
    /**
     * 渠道id
     */
    public String channelId ;
    /**
     * 应用包名
     */
    public String packageName ;
    /**
     * 平台
     */
    public String platform ;
    /**
     * 版本号
     */
    public String version ;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppInfo)) return false;
        final AppInfo other = (AppInfo) o;
        // Fields are compared in declaration order, null matches only null, and the first mismatch
        // returns false.
        if (!other.canEqual(this)) return false;
        final Object this$appId = this.appId;
        final Object other$appId = other.appId;
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) return false;
        final Object this$channelId = this.channelId;
        final Object other$channelId = other.channelId;
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        final Object this$packageName = this.packageName;
        final Object other$packageName = other.packageName;
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName)) return false;
        final Object this$platform = this.platform;
        final Object other$platform = other.platform;
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
        final Object this$version = this.version;
        final Object other$version = other.version;
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $appId = this.appId;
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        final Object $channelId = this.channelId;
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        final Object $packageName = this.packageName;
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        final Object $platform = this.platform;
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final Object $version = this.version;
        // With all five fields null the running result goes 1, 102, 6061, 357642, 21100878,
        // 1244951845, which still fits in an int.
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        return result;
    }

    public AppInfo(String appId, String channelId, String packageName, String platform, String version) {
        this.appId = appId;
        this.channelId = channelId;
        this.packageName = packageName;
        this.platform = platform;
        this.version = version;
    }

    public boolean canEqual(Object other) {
        return other instanceof AppInfo;
    }

    public String toString() {
        StringBuilder builder = JsonBuilder.begin("{\"appId\":\"");
        builder = JsonBuilder.appendField(builder,appId,'"',",\"channelId\":\"");
        builder =JsonBuilder.appendField(builder,channelId,'"',",\"packageName\":\"");
        builder =JsonBuilder.appendField(builder,packageName,'"',",\"platform\":\"");
        builder =JsonBuilder.appendField(builder,platform,'"',",\"version\":\"");
        // version is the last field and has no suffix to close its quote, so the quote is appended
        // here, just before the closing brace.
        builder.append(version).append('"');
        builder.append('}');
        return builder.toString();
    }
}
