package com.vivo.mobilead.model;

/*
 * Stand-in for Vivo's ad SDK: VLocation (com.vivo.mobilead.model.VLocation),
 * written from its callers in com.welretia.sdk.channel.vivo.ad only.
 */

public class VLocation {
}
