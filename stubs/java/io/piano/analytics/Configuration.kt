// Stand-in for the analytics SDK's io.piano.analytics.Configuration (not served by the Maven repository here):
// where events go (collect domain, site) and the visitor id, built with Configuration.Builder.
package io.piano.analytics

class Configuration private constructor(val collectDomain: String, val site: Int, val visitorId: String?) {

    class Builder {
        private var collectDomain = ""
        private var site = 0
        private var visitorId: String? = null

        fun withCollectDomain(collectDomain: String) = apply { this.collectDomain = collectDomain }

        fun withSite(site: Int) = apply { this.site = site }

        fun withVisitorID(visitorId: String) = apply { this.visitorId = visitorId }

        fun build() = Configuration(collectDomain, site, visitorId)
    }
}
