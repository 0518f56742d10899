package com.p2p.model

import com.p2p.pppp_api.st_PPCS_Session
import java.io.Serializable

/**
 * A live P2P session with a camera: the handle PPCS_Connect returned and what PPCS_Check reported
 * about it. SFP2PSDK keeps one in the camera's PPCSModel while the link is up.
 */
data class SessionModel(
    @JvmField val session: Int,
    val sessionInfo: st_PPCS_Session,
) : Serializable
