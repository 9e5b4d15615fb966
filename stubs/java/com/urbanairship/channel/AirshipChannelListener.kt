// Stand-in for the push SDK's com.urbanairship.channel.AirshipChannelListener (not served by the Maven repository
// here): told when the channel has been created.
package com.urbanairship.channel

interface AirshipChannelListener {
    fun onChannelCreated(channelId: String)
}
