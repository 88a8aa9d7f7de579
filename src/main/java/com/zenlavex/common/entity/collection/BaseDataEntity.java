/*
 * Describes one collected event: the app source and versions, the event type with its start and
 * end times, the user id, the previous and current location, the target object, a DeviceInfoBean
 * and a free-form Gson JsonObject of event details. It is a plain holder whose getters and setters
 * only read and write fields. Nothing here validates values or relates the start and end times.
 * Several strings default to empty, so they stay non-null unless a setter passes null. event_type,
 * event_location, event_object, device_info and event_info start out null.
 */
package com.zenlavex.common.entity.collection;

import com.google.gson.JsonObject;

public class BaseDataEntity {

    /**
     * Starts with a fixed non-empty default, so an event records a source even if setApp_source is
     * never called.
     */
    private String app_source = "qidian-app";// 客户端来源
    private String et_version="";// 版本号
    private String event_type;// 事件类型
    /**
     * Both times are plain longs defaulting to 0; no code here requires the end to follow the
     * start.
     */
    private long event_start_time;// 事件开始时间
    private long event_end_time; // 事件结束时间
    /**
     * User id as a long, 0 when not set.
     */
    private long uid;// 用户id
    /**
     * Defaults to empty, unlike event_location, which starts null.
     */
    private String event_location_pre = ""; // 事件发生的上一个位置
    private String event_location; // 事件发生的当前位置
    private String event_object; // 事件的对象
    private String app_version = "";// app版本号
    /**
     * Null until setDevice_info is called; the empty-string defaults of DeviceInfoBean apply only
     * once an instance is created.
     */
    private DeviceInfoBean device_info;//设备信息
    /**
     * A Gson JsonObject, so the set of detail keys can differ per event without new fields; the
     * setter stores the given reference as is.
     */
    private JsonObject event_info;// 事件信息


    public String getApp_source() {
        return app_source;
    }

    public void setApp_source(String app_source) {
        this.app_source = app_source;
    }

    public String getEt_version() {
        return et_version;
    }

    public void setEt_version(String et_version) {
        this.et_version = et_version;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public long getEvent_start_time() {
        return event_start_time;
    }

    public void setEvent_start_time(long event_start_time) {
        this.event_start_time = event_start_time;
    }

    public long getEvent_end_time() {
        return event_end_time;
    }

    public void setEvent_end_time(long event_end_time) {
        this.event_end_time = event_end_time;
    }


    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getEvent_location_pre() {
        return event_location_pre;
    }

    public void setEvent_location_pre(String event_location_pre) {
        this.event_location_pre = event_location_pre;
    }

    public String getEvent_location() {
        return event_location;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public String getEvent_object() {
        return event_object;
    }

    public void setEvent_object(String event_object) {
        this.event_object = event_object;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }


    public DeviceInfoBean getDevice_info() {
        return device_info;
    }

    public void setDevice_info(DeviceInfoBean device_info) {
        this.device_info = device_info;
    }

    public JsonObject getEvent_info() {
        return event_info;
    }

    public void setEvent_info(JsonObject event_info) {
        this.event_info = event_info;
    }

    /**
     * Device and client details. Every field starts as an empty string, so getters return non-null
     * text unless a setter was given null.
     */
    public static class DeviceInfoBean {

        private String device_id = "";// 设备ID
        private String device_brand = "";//设备品牌
        private String device_model = "";//设备型号
        private String client_type = "";// 客户端类型
        private String os_type = "";// 操作系统类型
        private String os_version = "";// 操作系统版本
        private String network_type = "";//网络类型
        private String browser_type = "";// 浏览器类型
        private String browser_version = "";//浏览器版本

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_brand() {
            return device_brand;
        }

        public void setDevice_brand(String device_brand) {
            this.device_brand = device_brand;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }

        public String getClient_type() {
            return client_type;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public String getOs_type() {
            return os_type;
        }

        public void setOs_type(String os_type) {
            this.os_type = os_type;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }

        public String getNetwork_type() {
            return network_type;
        }

        public void setNetwork_type(String network_type) {
            this.network_type = network_type;
        }

        public String getBrowser_type() {
            return browser_type;
        }

        public void setBrowser_type(String browser_type) {
            this.browser_type = browser_type;
        }

        public String getBrowser_version() {
            return browser_version;
        }

        public void setBrowser_version(String browser_version) {
            this.browser_version = browser_version;
        }
    }


}
