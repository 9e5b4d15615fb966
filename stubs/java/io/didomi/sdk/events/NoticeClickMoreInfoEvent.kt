// Stand-in for the consent SDK's io.didomi.sdk.events.NoticeClickMoreInfoEvent (not served by the Maven repository here).
package io.didomi.sdk.events

class NoticeClickMoreInfoEvent
