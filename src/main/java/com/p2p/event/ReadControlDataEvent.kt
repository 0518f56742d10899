/*
 * Pairs an integer device id with a byte array, which is stored by reference.
 */
package com.p2p.event

class ReadControlDataEvent(val deviceId: Int, val data: ByteArray) {
}
