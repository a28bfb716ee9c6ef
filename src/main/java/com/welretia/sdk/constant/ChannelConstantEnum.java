package com.welretia.sdk.constant;

/**
 * SDK已知的渠道：渠道ID与渠道名（统计和广告策略请求用的key）
 */
public enum ChannelConstantEnum {
    // 渠道ID不匹配任何渠道时使用的渠道名
    EMPTY(new ChannelData(0, "empty")),
    // vivo渠道（本SDK附带的vivo广告插件）
    VIVO(new ChannelData(3, "vivo"));

    private final ChannelData data;

    ChannelConstantEnum(ChannelData data) {
        this.data = data;
    }

    public ChannelData getData() {
        return data;
    }

    public static class ChannelData {
        private final int channelId;
        private final String analyticKey;

        public ChannelData(int channelId, String analyticKey) {
            this.channelId = channelId;
            this.analyticKey = analyticKey;
        }

        public int getChannelId() {
            return channelId;
        }

        public String getAnalyticKey() {
            return analyticKey;
        }
    }
}
