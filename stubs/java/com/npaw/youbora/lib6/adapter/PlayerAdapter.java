/*
 * Stand-in for the NPAW (Youbora) video analytics SDK, class com.npaw.youbora.lib6.adapter.PlayerAdapter: not served by any registry.
 * Only the members the player calls; it records state locally and sends nothing.
 */
package com.npaw.youbora.lib6.adapter;

public class PlayerAdapter<T> extends BaseAdapter<T> {

    public PlayerAdapter(T player) {
        super(player);
    }
}
