/*
 * Pairs a string device id with an integer status, both read-only.
 */
package com.p2p.event

class RefreshCameraNetworkEvent(val deviceId: String, val status: Int) {
}
