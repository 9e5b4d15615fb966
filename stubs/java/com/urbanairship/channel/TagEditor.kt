// Stand-in for the push SDK's com.urbanairship.channel.TagEditor (not served by the Maven repository here): collects
// tag additions and removals and writes them to the channel on apply().
package com.urbanairship.channel

class TagEditor internal constructor(private val channel: AirshipChannel) {

    private val added = linkedSetOf<String>()
    private val removed = linkedSetOf<String>()

    fun addTag(tag: String) = apply {
        removed.remove(tag)
        added.add(tag)
    }

    fun removeTag(tag: String) = apply {
        added.remove(tag)
        removed.add(tag)
    }

    fun removeTags(tags: Set<String>) = apply { tags.forEach { removeTag(it) } }

    fun apply() {
        channel.applyTags(added.toSet(), removed.toSet())
    }
}
