/*
 * Fills lastLoginMap with the not-answering code for each server given and returns that code,
 * whatever the camera id and key.
 */
package com.p2p.model

/**
 * Asks the camera maker's wake-up servers when a sleeping camera last logged in (seconds ago).
 * Their protocol belongs to the P2P vendor's SDK and is not part of this app, so every listed
 * server counts as not answering: lastLoginMap holds -99 for it and query returns -99
 * ("NoRespFromServer"), which SFP2PSDK.checkStatus answers by probing the camera directly.
 */
class WakeupQuery {
    /** The last answer of each server, by server address. */
    val lastLoginMap: MutableMap<String, Int> = HashMap()

    fun query(did: String, wakeupKey: String, servers: List<String>): Int {
        // Cleared first so servers from an earlier call do not stay in the map; an empty list
        // leaves it empty.
        lastLoginMap.clear()
        for (server in servers) {
            lastLoginMap[server] = NO_RESPONSE
        }
        return NO_RESPONSE
    }

    companion object {
        const val NO_RESPONSE = -99
    }
}
