/*
 * Stand-in for the NPAW (Youbora) video analytics SDK, class com.npaw.youbora.lib6.plugin.Plugin: not served by
 * any registry. Only the members the player calls; it keeps its adapters and options and sends nothing.
 */
package com.npaw.youbora.lib6.plugin;

import android.app.Activity;
import android.content.Context;

import com.npaw.youbora.lib6.adapter.AdAdapter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class Plugin {

    private final Options options;
    private PlayerAdapter<?> adapter;
    private AdAdapter<?> adsAdapter;
    private Activity activity;

    public Plugin(Options options, Context context) {
        this.options = options;
    }

    public Options getOptions() {
        return options;
    }

    public PlayerAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(PlayerAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void removeAdapter() {
        adapter = null;
    }

    public void setAdsAdapter(AdAdapter<?> adsAdapter) {
        this.adsAdapter = adsAdapter;
    }

    public void removeAdsAdapter() {
        adsAdapter = null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isStarted() {
        return adapter != null && adapter.isStarted();
    }

    /**
     * Empty in this stub; the SDK's fireInit reports the start of a view to its service.
     */
    public void fireInit() {
    }

    public void fireStop() {
        if (adapter != null) {
            adapter.fireStop();
        }
    }

    /**
     * Empty in this stub, as are fireFatalError and fireOfflineEvents; the SDK sends these to its
     * service.
     */
    public void fireError(String code, String message, String errorMetadata) {
    }

    public void fireFatalError(String code, String message, String errorMetadata, Exception exception) {
    }

    public void fireOfflineEvents() {
    }

    public long getSeekDuration() {
        return 0;
    }

    public String getPlayerName() {
        return null;
    }

    public String getPlayerVersion() {
        return null;
    }
}
