/*
 * Stand-in for the NPAW (Youbora) video analytics SDK, class com.npaw.youbora.lib6.adapter.AdAdapter: not served by any registry.
 * Only the members the player calls; it records state locally and sends nothing.
 */
package com.npaw.youbora.lib6.adapter;

public class AdAdapter<T> extends BaseAdapter<T> {

    public AdAdapter(T player) {
        super(player);
    }
}
