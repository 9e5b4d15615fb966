/*
 * Stand-in for the NPAW (Youbora) video analytics SDK, class com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter: not served by any registry.
 * Only the members the player calls; it records state locally and sends nothing.
 */
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

/**
 * Listens to the player it is given.
 */
public class Exoplayer2Adapter extends PlayerAdapter<ExoPlayer> implements Player.Listener {

    private BandwidthMeter bandwidthMeter;

    public Exoplayer2Adapter(ExoPlayer player) {
        super(player);
        player.addListener(this);
    }

    public void setBandwidthMeter(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    public String getPlayerName() {
        return "ExoPlayer2";
    }

    public String getPlayerVersion() {
        return "";
    }
}
