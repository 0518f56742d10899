// Stand-in for the PPCS P2P SDK (com.p2p.pppp_api.PPCS_APIs, a native device-link library that no
// registry serves). It stands in for the link and for the camera at its end: connecting opens a
// session; a command written on channel 0 (frame 55 AA, length, command at offset 5) is answered on
// channel 0 with the same command and status byte 0 (frame 55 AA 00 07 00 cmd 00 00 00 FF EE); channel 1 carries video and channel 2 audio
// as a 4-byte big-endian length followed by that many bytes plus 8 (video: an H.265 start code and
// NAL type, VPS, IDR and P slices in turn; audio: a frame counter; the rest zero-filled); a read with nothing to give waits for the timeout and returns
// ERROR_PPCS_TIME_OUT (-3).
package com.p2p.pppp_api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PPCS_APIs {
    public static final int ERROR_PPCS_SUCCESSFUL = 0;
    public static final int ERROR_PPCS_TIME_OUT = -3;
    public static final int ERROR_PPCS_INVALID_SESSION_HANDLE = -11;
    public static final int ERROR_PPCS_SESSION_CLOSED_CALLED = -14;

    /** API version 4.5.0.0 in the SDK's byte layout. */
    public static int ms_verAPI = 0x04050000;

    /** Payload bytes of one stand-in media frame (after the 8 bytes every frame carries). */
    private static final int FRAME_PAYLOAD = 64;

    private static final AtomicInteger nextSession = new AtomicInteger(1);
    private static final Map<Integer, Session> sessions = new ConcurrentHashMap<>();

    private static final class Session {
        final String did;
        final LinkedBlockingQueue<byte[]> control = new LinkedBlockingQueue<>();
        final int[] frames = new int[3];
        final boolean[] headerSent = new boolean[3];

        Session(String did) {
            this.did = did;
        }
    }

    /**
     * The parameter is not read and every call succeeds, while the SDK parses it to find its
     * servers.
     */
    public static int PPCS_Initialize(byte[] parameter) {
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static int PPCS_DeInitialize() {
        sessions.clear();
        return ERROR_PPCS_SUCCESSFUL;
    }

    /** Opens a session with the camera; mode 127 (the wake-up probe) only reports it reachable. */
    public static int PPCS_ConnectByServer(String did, byte enableLanSearch, int udpPort, String serverString) {
        if (did == null || did.isEmpty()) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (enableLanSearch == 127) {
            return ERROR_PPCS_SUCCESSFUL;
        }
        int handle = nextSession.getAndIncrement();
        sessions.put(handle, new Session(did));
        return handle;
    }

    public static int PPCS_Check(int session, st_PPCS_Session info) {
        Session s = sessions.get(session);
        if (s == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (info != null) {
            info.skt = session;
            info.did = s.did;
            info.mode = 0;
        }
        return ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * Does nothing, since connecting never blocks here.
     */
    public static int PPCS_Connect_Break() {
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static int PPCS_ForceClose(int session) {
        return sessions.remove(session) == null ? ERROR_PPCS_INVALID_SESSION_HANDLE : ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * Same as ForceClose here, while the SDK's Close first lets written data go out.
     */
    public static int PPCS_Close(int session) {
        return PPCS_ForceClose(session);
    }

    public static int PPCS_Write(int session, byte channel, byte[] data, int size) {
        Session s = sessions.get(session);
        if (s == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (channel == 0 && data != null && size > 5 && (data[0] & 0xFF) == 0x55 && (data[1] & 0xFF) == 0xAA) {
            // the camera's reply: same command, one status byte 0 (done)
            s.control.add(new byte[]{0x55, (byte) 0xAA, 0x00, 0x07, 0x00, data[5], 0x00, 0x00, 0x00, (byte) 0xFF, (byte) 0xEE});
        }
        // Writes on other channels are dropped, and size is always reported as sent.
        return size;
    }

    public static int PPCS_Read(int session, byte channel, byte[] buffer, int[] size, int timeoutMs) {
        Session s = sessions.get(session);
        if (s == null) {
            size[0] = 0;
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (channel == 0) {
            byte[] reply;
            try {
                reply = s.control.poll(timeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                size[0] = 0;
                return ERROR_PPCS_TIME_OUT;
            }
            if (reply == null) {
                size[0] = 0;
                return ERROR_PPCS_TIME_OUT;
            }
            int n = Math.min(reply.length, Math.min(size[0], buffer.length));
            System.arraycopy(reply, 0, buffer, 0, n);
            size[0] = n;
            return ERROR_PPCS_SUCCESSFUL;
        }
        if (channel == 1 || channel == 2) {
            if (!s.headerSent[channel]) {
                if (size[0] < 4) {
                    size[0] = 0;
                    return ERROR_PPCS_TIME_OUT;
                }
                buffer[0] = 0;
                buffer[1] = 0;
                buffer[2] = (byte) (FRAME_PAYLOAD >> 8);
                buffer[3] = (byte) FRAME_PAYLOAD;
                size[0] = 4;
                s.headerSent[channel] = true;
            } else {
                // A read shorter than 72 bytes loses the rest of the frame, because the next read
                // starts a new length header; the SDK's stream would give the remainder on later
                // reads.
                int n = Math.min(FRAME_PAYLOAD + 8, Math.min(size[0], buffer.length));
                java.util.Arrays.fill(buffer, 0, n, (byte) 0);
                int frame = s.frames[channel]++;
                if (channel == 1 && n > 4) {
                    // an H.265 access unit: start code, then the NAL type (VPS every 25th frame, an IDR after it, else a P slice)
                    buffer[3] = 1;
                    buffer[4] = (byte) (frame % 25 == 0 ? 0x40 : frame % 25 == 1 ? 0x26 : 0x02);
                } else if (n >= 4) {
                    buffer[0] = (byte) (frame >> 24);
                    buffer[1] = (byte) (frame >> 16);
                    buffer[2] = (byte) (frame >> 8);
                    buffer[3] = (byte) frame;
                }
                size[0] = n;
                s.headerSent[channel] = false;
                // about 25 frames a second
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return ERROR_PPCS_SUCCESSFUL;
        }
        // Returns at once rather than after timeoutMs.
        size[0] = 0;
        return ERROR_PPCS_TIME_OUT;
    }
}
