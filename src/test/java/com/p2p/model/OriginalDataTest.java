/*
 * Builds a control frame for command 0x10 with CameraCmdUtils and checks that NidcamCmdUtils
 * builds the same bytes. It then parses the frame with OriginalData to get the command and the
 * body back.
 */
package com.p2p.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.jalvotec.systemtrailcamera.util.NidcamCmdUtils;
import com.p2p.util.CameraCmdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The control-channel frame: what the app sends is what OriginalData reads back. */
@RunWith(RobolectricTestRunner.class)
public class OriginalDataTest {

    @Test
    public void aCommandFrameReadsBackAsItsCommandAndData() {
        // 0x7F and 0x80 sit on either side of Java's signed byte limit (0x80 is -128), so the body
        // must come back unchanged by sign handling.
        byte[] data = {0x01, 0x7F, (byte) 0x80};
        byte[] frame = CameraCmdUtils.getBufferHaveByte((byte) 0x10, data);

        assertArrayEquals(NidcamCmdUtils.getBufferHaveByte((byte) 0x10, data), frame);
        OriginalData parsed = new OriginalData(frame);
        assertEquals(0x10, parsed.getCmdByte());
        // 9 bytes for a 3-byte body, so the frame adds 6 bytes around the data.
        assertEquals(9, parsed.length);
        assertArrayEquals(data, parsed.getBodyBytes());
    }
}
