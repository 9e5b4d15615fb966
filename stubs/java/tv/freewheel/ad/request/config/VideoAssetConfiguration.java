/*
 * Stand-in for the FreeWheel ad SDK (AdManager), class tv.freewheel.ad.request.config.VideoAssetConfiguration: not served by any registry.
 * Only the members the player calls. No ad is served: requests complete with no slots.
 */
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

/**
 * Holds video asset settings as plain fields: the duration and its type can be replaced after
 * construction, while the id, id type and autoplay type stay fixed.
 */
public class VideoAssetConfiguration {

    public final String id;
    public final IConstants.IdType idType;
    public final IConstants.VideoAssetAutoPlayType autoPlayType;
    private double duration;
    private IConstants.VideoAssetDurationType videoAssetDurationType;
    private String fallbackId;

    public VideoAssetConfiguration(String id, IConstants.IdType idType, double duration,
                                   IConstants.VideoAssetDurationType durationType,
                                   IConstants.VideoAssetAutoPlayType autoPlayType) {
        this.id = id;
        this.idType = idType;
        this.duration = duration;
        this.videoAssetDurationType = durationType;
        this.autoPlayType = autoPlayType;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public IConstants.VideoAssetDurationType getVideoAssetDurationType() {
        return videoAssetDurationType;
    }

    public void setVideoAssetDurationType(IConstants.VideoAssetDurationType type) {
        this.videoAssetDurationType = type;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public void setFallbackId(String fallbackId) {
        this.fallbackId = fallbackId;
    }
}
