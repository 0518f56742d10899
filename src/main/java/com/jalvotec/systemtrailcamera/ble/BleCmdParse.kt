/*
 * Reassembles a BLE message that may arrive over several chunks, keeping the partial hex text and
 * expected length in this singleton's state between calls. The first chunk supplies a length byte,
 * later chunks are appended, and once enough bytes have arrived the first byte is split off from
 * the rest and the state is cleared.
 */
package com.jalvotec.systemtrailcamera.ble

import com.clj.fastble.utils.HexUtil
import timber.log.Timber

object BleCmdParse {

    private var bleDataString :String  = ""
    private var bleDataLength :Int = 0

    fun parseBleData(dataArray: ByteArray?) {

        if (dataArray == null) {
            Timber.e("dataArray() is null")
            return
        }

        // An empty buffer means this chunk starts a new message.
        if(bleDataString.isEmpty()) {

            if(dataArray.size<2)
            {
                Timber.e("dataArray() not length cmd or opt cmd" )
                return
            }

             // The mask reads the byte as 0..255; for example, 0x03 means three more bytes (six
             // hex characters) are expected after it.
             bleDataLength = dataArray[0].toInt() and 0xFF //总消息内容的长度

             bleDataString = HexUtil.encodeHexStr(dataArray.copyOfRange(1, dataArray.size))
        }
        else {

              bleDataString += HexUtil.encodeHexStr(dataArray)
        }

        Timber.e("bleDataString() is "+ bleDataString)

        // Each byte becomes two hex characters. The message is complete once the buffer
        // length reaches the declared length.
        if(bleDataString.length >= bleDataLength*2){
            Timber.d("BLE parseBleData() success--> bleDataString  is " + bleDataString)

            val optCmd =    bleDataString.substring(0, 2)

            val optData =   bleDataString.substring(2, bleDataString.length)

            reset()

        }
    }

    /**
     * Called after a complete message so the next chunk is read as a new start.
     */
    fun reset(){
        bleDataString = ""
        bleDataLength = 0
    }
}
