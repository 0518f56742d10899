package com.jalvotec.systemtrailcamera.ble

import com.clj.fastble.utils.HexUtil
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.ApDeviceBean
import timber.log.Timber

object BleCmd {
    const val CMD_WIFI_CFG: Byte = 0x31 //wifi cfg command
    const val CMD_BIND_INFO: Byte = 0x32 //binding information
    const val CMD_WIFI_MAC: Byte = 0x33 //wifi mac
    const val CMD_WIFI_RESP: Byte = 0x34 //response cmd
    const val CMD_MAX: Byte = 0x35
    // Packet: header, 2B length, fixed fields, 2B length, entry count,
    // then all 5G entries, then all 2.4G entries, then a 2-byte trailer.
    // Each entry: 2B running offset, SSID length, SSID, password length, password.
    fun buildCommand(devices: List<ApDeviceBean>): ByteArray {
        var pos = 0
        var pos24g = 0
        val cmdArrL = ArrayList<Byte>()
        cmdArrL.add(0x55.toByte())
        cmdArrL.add(0xAA.toByte())
        //2B length
        cmdArrL.add(0x00)
        cmdArrL.add(0x00)
        cmdArrL.add(0x00)
        cmdArrL.add(0x60)
        cmdArrL.add(0x00)
        cmdArrL.add(0x00)
        //2B length
        cmdArrL.add(0x00)
        cmdArrL.add(0x00)
        //entry count (5G and 2.4G per device)
        cmdArrL.add((devices.size * 2).toByte())
        for (bean in devices) {
            // Each offset is cumulative. It adds the SSID, the password and 4 bytes of overhead
            // (2-byte offset, 2 length bytes), so it marks the end of this entry within the 5G
            // block.
            val ssid5gBytes = bean.ssid5g.toByteArray()
            val password5gBytes = bean.ssidPassword5g.toByteArray()
            pos += ssid5gBytes.size + 4 + password5gBytes.size
            //5G
            //16bit
            cmdArrL.add(((pos shr 8) and 0xFF).toByte())
            cmdArrL.add(pos.toByte())
            cmdArrL.add(ssid5gBytes.size.toByte())
            for (s in bean.ssid5g.toByteArray()) {
                cmdArrL.add(s)
            }
            cmdArrL.add(password5gBytes.size.toByte())
            for (s in bean.ssidPassword5g.toByteArray()) {
                cmdArrL.add(s)
            }
        }
        for (bean in devices) {
            // The 2.4G offsets restart from zero rather than continuing after the 5G block.
            val ssid24gBytes = bean.ssid24g.toByteArray()
            val password24gBytes = bean.ssidPassword24g.toByteArray()
            pos24g += ssid24gBytes.size + 4 + password24gBytes.size
            //2.4 G
            //16bit
            cmdArrL.add(((pos24g shr 8) and 0xFF).toByte())
            cmdArrL.add(pos24g.toByte())
            cmdArrL.add(ssid24gBytes.size.toByte())
            for (s in bean.ssid24g.toByteArray()) {
                cmdArrL.add(s)
            }
            cmdArrL.add(password24gBytes.size.toByte())
            for (s in bean.ssidPassword24g.toByteArray()) {
                cmdArrL.add(s)
            }
        }

        // The header length counts both entry blocks plus 9 fixed bytes. For one device with every
        // SSID "abc" and every password "12345678", pos = pos24g = 15, so this is 39 (0x0027).
        var len = pos + pos24g + 9
        // Both lengths are written big-endian into the placeholder slots at indices 2-3 and 8-9,
        // so those slots must stay at these positions.
        cmdArrL[2] = ((len shr 8) and 0xFF).toByte()
        cmdArrL[3] = (len and 0xFF).toByte()
        // The inner length is the outer one minus 4, the two bytes at indices 4 and 5 and the two
        // bytes of this length field itself.
        len = pos + pos24g + 5
        //length
        cmdArrL[8] = ((len shr 8) and 0xFF).toByte()
        cmdArrL[9] = (len and 0xFF).toByte()

        //trailer
        cmdArrL.add(0xFF.toByte())
        cmdArrL.add(0xEE.toByte())
        val cmdArr = ByteArray(cmdArrL.size)

        for (i in cmdArrL.indices) {
            cmdArr[i] = cmdArrL[i]
        }
        Timber.d("buildCommand "+HexUtil.encodeHexStr(cmdArr))
        return cmdArr
    }
}
