// Stand-in for the PPCS P2P SDK's session record (com.p2p.pppp_api.st_PPCS_Session, part of a
// native device-link library that no registry serves): what PPCS_Check fills in for a session.
package com.p2p.pppp_api;

import java.io.Serializable;

public class st_PPCS_Session implements Serializable {
    int skt = -1;
    String did = "";
    /**
     * Never set by this stub's PPCS_Check, so always 0.
     */
    int connectTime;
    byte mode;

    public int getSkt() {
        return skt;
    }

    public String getDID() {
        return did;
    }

    public int getConnectTime() {
        return connectTime;
    }

    public byte getMode() {
        return mode;
    }
}
