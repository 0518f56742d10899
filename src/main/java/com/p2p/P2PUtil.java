/*
 * Static helpers for the native PPCS library. They cover a reversible text cipher keyed by 16 key
 * bytes, device ID normalization, IPv4 checks, and error-code names. They also pack init and
 * server strings into JSON when the loaded library version supports it. The version is read from
 * PPCS_APIs.ms_verAPI once, when the class loads, and fixes the AVAILABLE_ flags. Loading the
 * class also loads ppcs-api, which getSocketType needs.
 */
package com.p2p;

import android.util.Log;

import com.p2p.pppp_api.PPCS_APIs;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PUtil {

    static {
        System.loadLibrary("ppcs-api");
    }

    static final int SESSION_ALIVE_SEC = 12;
    static final int MAX_SESSION = 128;
    public static int mSleepCount = 0;
    public static int mSleepWrongCount = 0;
    public static int mSleepErrorCount = 0;

    /**
     * Writes two characters for a random seed, then two per source byte: the high nibble becomes
     * 'A'+n and the low nibble 'a'+n. Every array byte is encoded, including zeros after the text,
     * and the first 16 DSK bytes are the key. It returns -1 without touching the destination if
     * WFPPCS_MAXSIZE is too small.
     */
    public static int iPN_StringEnc(byte[] WFPPCS_DSK, byte[] WFPPCS_EncSrc, byte[] WFPPCS_EncDest, int WFPPCS_MAXSIZE) {
        String src = new String(WFPPCS_EncSrc, 0, getValidLength(WFPPCS_EncSrc));
        Log.d("P2PUtil", "WFPPCS_EncSrc=" + src + ", length=" + src.length() + ", valid length=" + getValidLength(WFPPCS_EncSrc));
        int WFPPCS_EncKey[] = new int[17];
        int iSeed, iNum, nLen;
        // Counts the seed pair, two characters per byte and one zero terminator, so a 10-byte
        // source needs WFPPCS_MAXSIZE of at least 23.
        if (WFPPCS_MAXSIZE < (2 + 1 + 2 * WFPPCS_EncSrc.length)) {
            return -1;
        }
        for (int i = 0; i < 16; i++) {
            WFPPCS_EncKey[i] = WFPPCS_DSK[i];
        }
        // The seed lands in 0..255 and is sent in clear, so the same input encodes differently on
        // each call.
        Random random = new Random();
        random.setSeed(System.currentTimeMillis());
        iSeed = random.nextInt();
        iSeed &= 0x7FFFFFFF;
        iSeed = iSeed % 256;
        iNum = iSeed;
        Arrays.fill(WFPPCS_EncDest, (byte) 0);
        // Example: seed 0x5A gives 'A'+5 = 'F' and 'a'+10 = 'k'. The zero fill above leaves the
        // terminator the decoder stops at.
        WFPPCS_EncDest[0] = (byte) (((iNum & 0xF0) >> 4) + 'A');
        WFPPCS_EncDest[1] = (byte) ((iNum & 0x0F) + 'a');
        nLen = WFPPCS_EncSrc.length;
        for (int i = 0; i < nLen; i++) {
            // Each round picks a key entry at index (seed * (seed % 23) + i) % 16 and XORs it with
            // the seed to form a mask. The mask is XORed with the source byte, and that output
            // seeds the next round, so each pair depends on all earlier ones.
            iSeed = iNum;
            WFPPCS_EncKey[16] = iSeed % 23;
            iNum = (iSeed * WFPPCS_EncKey[16] + i) % 16;
            WFPPCS_EncKey[16] = iSeed ^ WFPPCS_EncKey[iNum];
            iSeed = WFPPCS_EncKey[16] ^ WFPPCS_EncSrc[i];
            iNum = iSeed;
            WFPPCS_EncDest[2 + 2 * i] = (byte) (((iSeed & 0xF0) >> 4) + 'A');
            WFPPCS_EncDest[2 + 2 * i + 1] = (byte) ((iSeed & 0x0F) + 'a');
        }
        String dest = new String(WFPPCS_EncDest, 0, getValidLength(WFPPCS_EncDest));
        Log.d("P2PUtil", "WFPPCS_EncDest=" + dest + ", length=" + dest.length() + ", valid length=" + getValidLength(WFPPCS_EncDest));
        return 0;
    }

    /**
     * Reverses iPN_StringEnc over the characters up to the first zero byte. It returns -1 for an
     * odd count, a small WFPPCS_MAXSIZE or a decoded byte below 0x20, and in that last case the
     * bytes decoded so far stay in the destination.
     */
    public static int iPN_StringDnc(byte[] WFPPCS_DSK, byte[] WFPPCS_EncSrc, byte[] WFPPCS_EncDest, int WFPPCS_MAXSIZE) {
        String src = new String(WFPPCS_EncSrc, 0, getValidLength(WFPPCS_EncSrc));
        int Seed, iNum, Temp, i, WFPPCS_EncKey[] = new int[17], WFPPCS_SizeofBuffer = 0;
        for (i = 0; i < WFPPCS_EncSrc.length; i++) {
            if (WFPPCS_EncSrc[i] == 0) {
                break;
            }
            WFPPCS_SizeofBuffer++;
        }
        Log.d("P2PUtil", "WFPPCS_DncSrc=" + src + ", count=" + WFPPCS_SizeofBuffer + ", valid length=" + getValidLength(WFPPCS_EncSrc));
        // nLen includes the seed pair, so 22 characters decode to 10 bytes.
        int nLen = WFPPCS_SizeofBuffer / 2;
        if (WFPPCS_MAXSIZE < nLen || WFPPCS_SizeofBuffer % 2 == 1) {
            return -1;
        }
        for (i = 0; i < 16; i++) {
            WFPPCS_EncKey[i] = WFPPCS_DSK[i];
        }
        Arrays.fill(WFPPCS_EncDest, (byte) 0);
        // Inverts the nibble encoding: 'F','k' gives (5 << 4) + 10 = 0x5A.
        iNum = ((WFPPCS_EncSrc[0] - 'A') << 4) + (WFPPCS_EncSrc[0 + 1] - 'a');
        for (i = 0; i < nLen - 1; i++) {
            Seed = iNum;
            WFPPCS_EncKey[16] = Seed % 23;
            iNum = (Seed * WFPPCS_EncKey[16] + i) % 16;
            WFPPCS_EncKey[16] = Seed ^ WFPPCS_EncKey[iNum];
            Temp = ((WFPPCS_EncSrc[2 + 2 * i] - 'A') << 4) + (WFPPCS_EncSrc[2 + 2 * i + 1] - 'a');
            WFPPCS_EncDest[i] = (byte) (WFPPCS_EncKey[16] ^ Temp);
            // Bytes are signed, so this also rejects any value of 0x80 or above.
            if (WFPPCS_EncDest[i] < 0x20) {
                return -1;
            }
            // The next seed is the encoded value, as in the encoder, not the decoded byte.
            iNum = Temp;
        }
        String dest = new String(WFPPCS_EncDest, 0, getValidLength(WFPPCS_EncDest));
        Log.d("P2PUtil", "WFPPCS_DncDest=" + dest + ", count=" + WFPPCS_SizeofBuffer + ", valid length=" + getValidLength(WFPPCS_EncDest));
        return 0;
    }

    /**
     * Returns the index of the first zero byte, the full length if there is none, and 0 for null
     * or empty; {65, 66, 0, 67} gives 2.
     */
    public static int getValidLength(byte[] p2pBytes) {
        int count;
        for (count = 0; p2pBytes != null && 0 != p2pBytes.length && count < p2pBytes.length; count++) {
            if (p2pBytes[count] == 0) {
                break;
            }
        }
        return count;
    }

    /**
     * Ignores negative durations and swallows interrupts; Thread.sleep clears the interrupt flag
     * when it throws.
     */
    public static void mSleep(long millis) {
        if (millis < 0) {
            return;
        }
        long time1 = System.currentTimeMillis();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
        long time2 = System.currentTimeMillis();
        long span = (time2 - time1);
        // Only 1 ms requests are measured: a span over 11 ms counts as an error and one over 3 ms
        // as wrong, so 5 ms raises mSleepWrongCount.
        if (millis == 1) {
            if (span > (millis + 10)) {
                mSleepErrorCount++;
            } else if (span > (millis + 2)) {
                mSleepWrongCount++;
            }
            mSleepCount++;
        }
    }

    public static String getTimeString() {
        // Uses a new formatter per call, so no instance is shared between threads; the pattern has
        // no year.
        SimpleDateFormat tTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        return tTimeFormat.format(System.currentTimeMillis());
    }

    /**
     * Little-endian: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] intToByteArray(int i) {
        byte[] result = new byte[4];
        result[0] = (byte) (i & 0xFF);
        result[1] = (byte) ((i >> 8) & 0xFF);
        result[2] = (byte) ((i >> 16) & 0xFF);
        result[3] = (byte) ((i >> 24) & 0xFF);
        return result;
    }

    public static byte[] intToByte(int value) {
        byte[] byteResult = new byte[1];
        int byteSize = byteResult.length - 1;
        for (int i = byteSize; i >= 0; i--) {
            // 0xff is 255, so 300 gives 45 and 255 gives 0.
            byteResult[i] = (byte) (value % 0xff);
            value = value / 0xff;
        }
        return byteResult;
    }

    public static native int getSocketType(int type);

    public static boolean ipCheck(String ipAddress) {
        if (ipAddress == null || ipAddress.isEmpty()) {
            return false;
        }
        String ip = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\." +
                "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." +
                "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\." +
                "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
        return ipAddress.matches(ip);
    }

    /**
     * One version component per byte from the top, so 0x04050300 gives 4 + 0.5 + 0.03 = 4.53. It
     * sits above the AVAILABLE_ flags because static initializers run in textual order and the
     * flags read it.
     */
    static final double P2P_API_VERSION = (PPCS_APIs.ms_verAPI >> 24 & 0xFF)
            + (PPCS_APIs.ms_verAPI >> 16 & 0xFF) * 0.1d
            + (PPCS_APIs.ms_verAPI >> 8 & 0xFF) * 0.01d;
    public static final boolean AVAILABLE_0x7X_Timeout = isAvailable_0x7X_Timeout();
    public static final boolean AVAILABLE_SET_INIT = isAvailable_SET_INIT();

    private static boolean isAvailable_0x7X_Timeout() {
        return P2P_API_VERSION >= 4.53;
    }

    private static boolean isAvailable_SET_INIT() {
        return P2P_API_VERSION >= 4.2;
    }

    /**
     * From library 4.2 the string is wrapped as JSON with the session limits. On older versions or
     * a JSON failure it returns initString trimmed.
     */
    public static String getP2PInitString(String initString) {
        if (AVAILABLE_SET_INIT) {
            JSONObject json = new JSONObject();
            try {
                json.put("InitString", initString);
                json.put("SessAliveSec", SESSION_ALIVE_SEC);
                json.put("MaxNumSess", MAX_SESSION);
                return json.toString().trim();
            } catch (JSONException e) {
                Log.e("P2PUtil", "WFPPCS_getInitString error: " + e.getMessage());
                return initString.trim();
            }
        } else {
            return initString.trim();
        }
    }

    /**
     * From library 4.53 it returns JSON, adding WakeupInfo only when non-empty, and returns "" on
     * a JSON failure. Older versions get initString unchanged.
     */
    public static String getServerString(String initString, int timeOut, String wakeUpString) {
        if (AVAILABLE_0x7X_Timeout) {
            JSONObject json = new JSONObject();
            try {
                json.put("InitString", initString);
                json.put("0x7X_Timeout", timeOut);
                if (!"".equals(wakeUpString)) {
                    json.put("WakeupInfo", wakeUpString);
                }
                return json.toString().trim();
            } catch (JSONException e) {
                Log.e("P2PUtil", "WFPPCS_getInitString error: " + e.getMessage());
                return "";
            }
        }
        return initString;
    }

    /**
     * Strips dashes and then requires 3..7 letters, 6 digits and 5 letters, optionally followed by
     * ':' and 8..23 letters or digits. Returns null on a mismatch; did must not be null.
     */
    public static String checkDID(String did) {
        String need;
        need = did.replace("-", "");
        if (!need.matches("^([a-zA-Z]{3,7})([0-9]{6})([a-zA-Z]{5})(:.*)?")) {
            Log.e("P2PUtil", "WFPPCS_DID length error!");
            return null;
        }
        if (need.contains(":")) {
            if (!need.matches(".*:[a-zA-Z0-9]{8,23}$")) {
                Log.d("P2PUtil", "WFPPCS_dsk must be 8~23 character of [a~z, A~Z, 0~9].");
                return null;
            }
            String[] str = need.split(":");
            StringBuilder stringBuilder = new StringBuilder(str[0]);
            // Example: abc123456defgh has 14 characters, so dashes go at 3 and then 10, giving
            // ABC-123456-DEFGH. The part after ':' keeps its case.
            stringBuilder.insert(stringBuilder.length() - 11, "-");
            stringBuilder.insert(stringBuilder.length() - 5, "-");
            need = new String(stringBuilder).toUpperCase() + ':' + str[1];
            Log.d("P2PUtil", "WFPPCS_did: " + need);
            return need;
        }

        StringBuilder stringBuilder = new StringBuilder(need);
        stringBuilder.insert(stringBuilder.length() - 11, "-");
        stringBuilder.insert(stringBuilder.length() - 5, "-");
        need = String.valueOf(stringBuilder).toUpperCase();
        Log.d("P2PUtil", "WFPPCS_did: " + need);
        return need;
    }

    /**
     * Maps PPCS codes -25..0 to constant names for logs; any other code gets a generic message.
     */
    public static String getP2PErrorMessage(int errorCode) {
        switch (errorCode) {

            case -25:
                return "ERROR_PPCS_FAIL_TO_ALLOCATE_MEMORY";

            case -24: // Tcp link fail to connect R server
                return "ERROR_PPCS_FAILED_TO_CONNECT_TCP_RELAY";

            case -23:
                return "ERROR_PPCS_INVALID_DSK";

            case -22:
                return "ERROR_PPCS_FAIL_TO_CREATE_THREAD";

            case -21:
                return "ERROR_PPCS_INVALID_APILICENSE";

            case -20: // memory not enough
                return "ERROR_PPCS_SESSION_CLOSED_INSUFFICIENT_MEMORY";

            case -19:
                return "ERROR_PPCS_USER_CONNECT_BREAK";

            case -18:
                return "ERROR_PPCS_UDP_PORT_BIND_FAILED";

            case -17:
                return "ERROR_PPCS_MAX_SESSION";

            case -16:
                return "ERROR_PPCS_USER_LISTEN_BREAK";

            case -15:
                return "ERROR_PPCS_REMOTE_SITE_BUFFER_FULL";

            case -14:
                return "ERROR_PPCS_SESSION_CLOSED_CALLED";

            case -13:
                return "ERROR_PPCS_SESSION_CLOSED_TIMEOUT";

            case -12:
                return "ERROR_PPCS_SESSION_CLOSED_REMOTE";

            case -11:
                return "ERROR_PPCS_INVALID_SESSION_HANDLE";

            case -10:
                return "ERROR_PPCS_NO_RELAY_SERVER_AVAILABLE";

            case -9:
                return "ERROR_PPCS_ID_OUT_OF_DATE";

            case -8:
                return "ERROR_PPCS_INVALID_PREFIX";

            case -7:
                return "ERROR_PPCS_FAIL_TO_RESOLVE_NAME";

            case -6:
                return "ERROR_PPCS_DEVICE_NOT_ONLINE";

            case -5:
                return "ERROR_PPCS_INVALID_PARAMETER";

            case -4:
                return "ERROR_PPCS_INVALID_ID";

            case -3:
                return "ERROR_PPCS_TIME_OUT";

            case -2:
                return "ERROR_PPCS_ALREADY_INITIALIZED";

            case -1:
                return "ERROR_PPCS_NOT_INITIALIZED";

            case 0:
                return "ERROR_PPCS_SUCCESSFUL";

            default:
                return "Unknown error, something is wrong!";
        }
    }
}
