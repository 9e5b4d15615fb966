// Stand-in for the consent SDK's io.didomi.sdk.events.EventListener (not served by the Maven repository here):
// the callbacks the app overrides, each doing nothing unless overridden.
package io.didomi.sdk.events

open class EventListener {
    open fun consentChanged(event: ConsentChangedEvent) {}
    open fun hideNotice(event: HideNoticeEvent) {}
    open fun ready(event: ReadyEvent) {}
    open fun showNotice(event: ShowNoticeEvent) {}
    open fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    open fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    open fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}
    open fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}
    open fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}
    open fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}
    open fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {}
    open fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {}
    open fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}
    open fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
    open fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}
    open fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}
    open fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
    open fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {}
    open fun error(event: ErrorEvent) {}
    open fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {}
    open fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {}
    open fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}
    open fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}
}
