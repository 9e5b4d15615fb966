// Stand-in for the consent SDK's io.didomi.sdk.UserStatus (not served by the Maven repository here): the user's
// vendor and purpose choices, read by the app as userStatus.vendors.consent.enabled and
// userStatus.purposes.global.disabled. The sets are the state the stand-in keeps.
package io.didomi.sdk

class UserStatus {
    val vendors = Vendors()
    val purposes = Purposes()

    class Vendors {
        val consent = Ids()
    }

    class Purposes {
        val global = Ids()
    }

    class Ids {
        val enabled: MutableSet<String> = linkedSetOf()
        val disabled: MutableSet<String> = linkedSetOf()
    }
}
