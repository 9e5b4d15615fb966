// Stand-in for the consent SDK's io.didomi.sdk.events.NoticeClickAgreeEvent (not served by the Maven repository here).
package io.didomi.sdk.events

class NoticeClickAgreeEvent
