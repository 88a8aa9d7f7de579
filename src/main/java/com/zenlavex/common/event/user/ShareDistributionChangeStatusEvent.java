package com.zenlavex.common.event.user;

/**
 * 分销状态改变: a share, call or group state changed; course pages reload their state.
 */
public class ShareDistributionChangeStatusEvent {
}
