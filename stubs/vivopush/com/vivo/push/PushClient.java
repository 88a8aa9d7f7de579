/*
 * Stands in for the vivo push SDK, the vendor channel behind PmPush (no push service can be had
 * here): only the members the app's push client calls. It receives no pushes; it keeps, for this
 * process, whether push is on and the alias and topics the app set, and answers each call with
 * state 0 (done), or 101 when push was never initialised.
 */
package com.vivo.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushClient {
    private static PushClient instance;

    private boolean initialized;
    private boolean pushOn;
    private String alias;
    private final List<String> topics = new ArrayList<>();

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isSupport() {
        return true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (answer(listener)) pushOn = true;
    }

    public void turnOffPush(IPushActionListener listener) {
        if (answer(listener)) pushOn = false;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        if (answer(listener)) this.alias = alias;
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        if (answer(listener) && alias != null && alias.equals(this.alias)) this.alias = null;
    }

    public void setTopic(String topic, IPushActionListener listener) {
        if (answer(listener) && !topics.contains(topic)) topics.add(topic);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        if (answer(listener)) topics.remove(topic);
    }

    public String getAlias() {
        return alias;
    }

    public List<String> getTopics() {
        return new ArrayList<>(topics);
    }

    public String getRegId() {
        return initialized ? "stand-in-vivo-regid" : null;
    }

    private boolean answer(IPushActionListener listener) {
        int state = initialized ? 0 : 101;
        if (listener != null) listener.onStateChanged(state);
        return state == 0;
    }
}
