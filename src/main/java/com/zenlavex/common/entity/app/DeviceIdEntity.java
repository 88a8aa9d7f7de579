package com.zenlavex.common.entity.app;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * The device id the server keeps for the device's advertising ids.
 */
public class DeviceIdEntity extends AppEntity {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
