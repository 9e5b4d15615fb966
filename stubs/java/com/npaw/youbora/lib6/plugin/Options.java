/*
 * Stand-in for the NPAW (Youbora) video analytics SDK, class com.npaw.youbora.lib6.plugin.Options: not served by
 * any registry. Only the options the player sets.
 */
package com.npaw.youbora.lib6.plugin;

import android.os.Bundle;

public class Options {

    private String accountCode;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String contentId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    private String contentTitle;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    private String contentEpisodeTitle;

    public String getContentEpisodeTitle() {
        return contentEpisodeTitle;
    }

    public void setContentEpisodeTitle(String contentEpisodeTitle) {
        this.contentEpisodeTitle = contentEpisodeTitle;
    }

    private String contentSeason;

    public String getContentSeason() {
        return contentSeason;
    }

    public void setContentSeason(String contentSeason) {
        this.contentSeason = contentSeason;
    }

    private String contentChannel;

    public String getContentChannel() {
        return contentChannel;
    }

    public void setContentChannel(String contentChannel) {
        this.contentChannel = contentChannel;
    }

    private String contentGenre;

    public String getContentGenre() {
        return contentGenre;
    }

    public void setContentGenre(String contentGenre) {
        this.contentGenre = contentGenre;
    }

    private String contentType;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    private String contentDrm;

    public String getContentDrm() {
        return contentDrm;
    }

    public void setContentDrm(String contentDrm) {
        this.contentDrm = contentDrm;
    }

    private String contentResource;

    public String getContentResource() {
        return contentResource;
    }

    public void setContentResource(String contentResource) {
        this.contentResource = contentResource;
    }

    private String contentCustomDimension1;

    public String getContentCustomDimension1() {
        return contentCustomDimension1;
    }

    public void setContentCustomDimension1(String contentCustomDimension1) {
        this.contentCustomDimension1 = contentCustomDimension1;
    }

    private String contentCustomDimension2;

    public String getContentCustomDimension2() {
        return contentCustomDimension2;
    }

    public void setContentCustomDimension2(String contentCustomDimension2) {
        this.contentCustomDimension2 = contentCustomDimension2;
    }

    private String contentCustomDimension3;

    public String getContentCustomDimension3() {
        return contentCustomDimension3;
    }

    public void setContentCustomDimension3(String contentCustomDimension3) {
        this.contentCustomDimension3 = contentCustomDimension3;
    }

    private String contentCustomDimension4;

    public String getContentCustomDimension4() {
        return contentCustomDimension4;
    }

    public void setContentCustomDimension4(String contentCustomDimension4) {
        this.contentCustomDimension4 = contentCustomDimension4;
    }

    private String contentCustomDimension5;

    public String getContentCustomDimension5() {
        return contentCustomDimension5;
    }

    public void setContentCustomDimension5(String contentCustomDimension5) {
        this.contentCustomDimension5 = contentCustomDimension5;
    }

    private String contentCustomDimension6;

    public String getContentCustomDimension6() {
        return contentCustomDimension6;
    }

    public void setContentCustomDimension6(String contentCustomDimension6) {
        this.contentCustomDimension6 = contentCustomDimension6;
    }

    private String contentCustomDimension7;

    public String getContentCustomDimension7() {
        return contentCustomDimension7;
    }

    public void setContentCustomDimension7(String contentCustomDimension7) {
        this.contentCustomDimension7 = contentCustomDimension7;
    }

    private String contentCustomDimension8;

    public String getContentCustomDimension8() {
        return contentCustomDimension8;
    }

    public void setContentCustomDimension8(String contentCustomDimension8) {
        this.contentCustomDimension8 = contentCustomDimension8;
    }

    private String contentCustomDimension9;

    public String getContentCustomDimension9() {
        return contentCustomDimension9;
    }

    public void setContentCustomDimension9(String contentCustomDimension9) {
        this.contentCustomDimension9 = contentCustomDimension9;
    }

    private String program;

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    private String appReleaseVersion;

    public String getAppReleaseVersion() {
        return appReleaseVersion;
    }

    public void setAppReleaseVersion(String appReleaseVersion) {
        this.appReleaseVersion = appReleaseVersion;
    }

    private String userPrivacyProtocol;

    public String getUserPrivacyProtocol() {
        return userPrivacyProtocol;
    }

    public void setUserPrivacyProtocol(String userPrivacyProtocol) {
        this.userPrivacyProtocol = userPrivacyProtocol;
    }

    private Boolean contentIsLive;

    public Boolean getContentIsLive() {
        return contentIsLive;
    }

    public void setContentIsLive(Boolean contentIsLive) {
        this.contentIsLive = contentIsLive;
    }

    private Double contentDuration;

    public Double getContentDuration() {
        return contentDuration;
    }

    public void setContentDuration(Double contentDuration) {
        this.contentDuration = contentDuration;
    }

    private Bundle contentMetadata;

    public Bundle getContentMetadata() {
        return contentMetadata;
    }

    public void setContentMetadata(Bundle contentMetadata) {
        this.contentMetadata = contentMetadata;
    }

    private boolean autoDetectBackground;

    public boolean getAutoDetectBackground() {
        return autoDetectBackground;
    }

    public void setAutoDetectBackground(boolean autoDetectBackground) {
        this.autoDetectBackground = autoDetectBackground;
    }

    private boolean deviceIsAnonymous;

    public boolean getDeviceIsAnonymous() {
        return deviceIsAnonymous;
    }

    public void setDeviceIsAnonymous(boolean deviceIsAnonymous) {
        this.deviceIsAnonymous = deviceIsAnonymous;
    }

    private boolean userObfuscateIp;

    public boolean getUserObfuscateIp() {
        return userObfuscateIp;
    }

    public void setUserObfuscateIp(boolean userObfuscateIp) {
        this.userObfuscateIp = userObfuscateIp;
    }

    private boolean httpSecure;

    public boolean isHttpSecure() {
        return httpSecure;
    }

    public void setHttpSecure(boolean httpSecure) {
        // This stub starts with HTTPS off (false); the SDK's own Options defaults httpSecure to
        // true, so its reports go over HTTPS unless an app turns it off.
        this.httpSecure = httpSecure;
    }

    private boolean offline;

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
