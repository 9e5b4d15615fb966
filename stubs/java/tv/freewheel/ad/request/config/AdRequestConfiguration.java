/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.ad.request.config.AdRequestConfiguration: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad.request.config;

import java.util.ArrayList;

import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.request.config.utils.Size;

/**
 * Holds ad request settings as plain fields: slot and capability configurations are appended to
 * lists in call order, and the getters hand back those same lists, so a caller's changes show up
 * here.
 */
public class AdRequestConfiguration {

    public final String serverUrl;
    public final String profile;
    public final Size playerDimensions;
    private final ArrayList<TemporalSlotConfiguration> temporalSlotConfigurations = new ArrayList<>();
    private final ArrayList<KeyValueConfiguration> keyValueConfigurations = new ArrayList<>();
    private final ArrayList<CapabilityConfiguration> capabilityConfigurations = new ArrayList<>();
    private SiteSectionConfiguration siteSectionConfiguration;
    private VideoAssetConfiguration videoAssetConfiguration;
    private IConstants.RequestMode adRequestMode;

    public AdRequestConfiguration(String serverUrl, String profile, Size playerDimensions) {
        this.serverUrl = serverUrl;
        this.profile = profile;
        this.playerDimensions = playerDimensions;
    }

    public void addSlotConfiguration(TemporalSlotConfiguration configuration) {
        temporalSlotConfigurations.add(configuration);
    }

    public void addCapabilityConfiguration(CapabilityConfiguration configuration) {
        capabilityConfigurations.add(configuration);
    }

    public ArrayList<TemporalSlotConfiguration> getTemporalSlotConfigurations() {
        return temporalSlotConfigurations;
    }

    public ArrayList<KeyValueConfiguration> getKeyValueConfigurations() {
        return keyValueConfigurations;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration configuration) {
        this.siteSectionConfiguration = configuration;
    }

    public VideoAssetConfiguration getVideoAssetConfiguration() {
        return videoAssetConfiguration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration configuration) {
        this.videoAssetConfiguration = configuration;
    }

    public IConstants.RequestMode getAdRequestMode() {
        return adRequestMode;
    }

    public void setAdRequestMode(IConstants.RequestMode mode) {
        this.adRequestMode = mode;
    }
}
