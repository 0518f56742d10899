/*
 * Sends requests through the IoT API client for a device given by iotId and reports back only
 * through the callback. checkDeviceStatu reads the device status, and aliveDevice invokes the
 * P2PSignalDownstream service. findSoftware looks up a firmware string in a fixed ordered list.
 */
package com.jalvotec.systemtrailcamera.util

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.Date

object IPCDeviceUtil {
    /**
     * The callback receives 1 only when the HTTP code is 200 and the status field is 1, and
     * receives -1 for a request failure, any other code or any other status.
     */
    fun checkDeviceStatu(iotId:String,onAction:(status:Int)->Unit={}) {
        val request: IoTRequest = IoTRequestBuilder()
            .setPath("/thing/status/get")
            .setApiVersion("1.0.5")
            .setAuthType("iotAuth")
            .addParam("iotId", iotId)
            .build()

        val iotApiClient: IoTAPIClient = IoTAPIClientFactory().getClient()
        iotApiClient.send(request, object : IoTCallback {
            override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
                Timber.e("阿里直播--检查设备状态0---异常--->$e")
                onAction.invoke(-1)
            }

            override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
                val code = ioTResponse.code
                if (HttpURLConnection.HTTP_OK != code)//200
                {
                    onAction.invoke(-1)
                    Timber.e("阿里直播--检查设备状态---->发生异常")
                } else {
                    val data = ioTResponse.data
                    // The payload is cast to JSONObject, so a payload of another type throws here
                    // instead of reaching the callback.
                    data as JSONObject
                    Timber.e("阿里直播--检查设备状态---->" + DateUtil.dateToStrLong(Date()) + "---" + System.currentTimeMillis() + "----" + data)

                    if (data.getInt("status") == 1) {
                        onAction.invoke(data.getInt("status"))
                    }else{
                        onAction.invoke(-1)
                    }


                }
            }
        })
    }
    /**
     * 唤醒mqtt
     */

    fun aliveDevice(iotId: String,  onAction: ()->Unit={}){
        // Both service arguments are sent as the string "1".
        val request_data:MutableMap<String,String> = HashMap()
        request_data["Data"] = "1"
        request_data["jalvotec_p2p"] = "1"
        val request: IoTRequest = IoTRequestBuilder()
            .setPath("/thing/service/invoke")
            .setApiVersion("1.0.5")
            .setAuthType("iotAuth")
            .addParam("iotId", iotId)
            .addParam("identifier", "P2PSignalDownstream")
            .addParam("args", request_data)
            .build()

        val iotApiClient: IoTAPIClient = IoTAPIClientFactory().getClient()
        // onAction runs on both failure and response, and the response code is not checked, so the
        // caller continues without learning whether the wake-up succeeded.
        iotApiClient.send(request, object : IoTCallback {
            override fun onFailure(ioTRequest: IoTRequest, e: Exception) {
                Timber.e("阿里直播--MQTT唤醒---->" + e.message)
                onAction.invoke()
            }

            override fun onResponse(ioTRequest: IoTRequest, ioTResponse: IoTResponse) {
                Timber.e("阿里直播--MQTT唤醒--onResponse-->" + Gson().toJson(ioTResponse))
                onAction.invoke()
            }
        })
    }
    /**
     * Returns the position of software in the list, or -1 when absent; for example, "R7R1CArCC01"
     * gives 0 and "R7D1CArC801" gives 10, so reordering the list changes the results.
     */
    fun findSoftware(software:String):Int{
        val dataCard = listOf(
            "R7R1CArCC01",
            "R7R1CArCB02",
            "R7R1MKrCB01",
            "R7R1CArCB01",
            "R7R1CArCA03",
            "R7R1CArCA02",
            "R7R1CArCA01",

            "R7D1CArC903",
            "R7D1CArC902",
            "R7D1CArC901",
            "R7D1CArC801",
        )
        return dataCard.indexOf(software)

    }
}
