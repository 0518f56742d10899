/*
 * Pairs a PPCSModel with an integer state, both read-only.
 */
package com.p2p.event

import com.p2p.model.PPCSModel

class RefreshCameraConnectEvent(val model: PPCSModel, val state: Int) {
}
