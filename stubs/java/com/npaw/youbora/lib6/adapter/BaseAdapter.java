/*
 * Stand-in for the NPAW (Youbora) video analytics SDK, class com.npaw.youbora.lib6.adapter.BaseAdapter: not served by any registry.
 * Only the members the player calls; it records state locally and sends nothing.
 */
package com.npaw.youbora.lib6.adapter;

import java.util.Map;

public class BaseAdapter<T> {

    private final T player;
    private boolean started;

    public BaseAdapter(T player) {
        this.player = player;
    }

    public T getPlayer() {
        return player;
    }

    public boolean isStarted() {
        return started;
    }

    public void fireStart() {
        started = true;
    }

    public void fireStop() {
        started = false;
    }

    public void fireEvent(String eventName, Map<String, ?> dimensions, Map<String, ?> values) {
    }
}
