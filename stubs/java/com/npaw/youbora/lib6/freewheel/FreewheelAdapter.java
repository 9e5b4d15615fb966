/*
 * Stand-in for the NPAW (Youbora) video analytics SDK, class com.npaw.youbora.lib6.freewheel.FreewheelAdapter: not served by any registry.
 * Only the members the player calls; it records state locally and sends nothing.
 */
package com.npaw.youbora.lib6.freewheel;

import com.npaw.youbora.lib6.adapter.AdAdapter;

import tv.freewheel.ad.interfaces.IAdContext;

public class FreewheelAdapter extends AdAdapter<IAdContext> {

    public FreewheelAdapter(IAdContext adContext) {
        super(adContext);
    }
}
