// Stand-in for the push SDK's com.urbanairship.push.PushMessage (not served by the Maven repository here): a
// received push and its extras (key/value pairs of the payload).
package com.urbanairship.push

class PushMessage(val extras: Map<String, String>)
