// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the answer of a request on the mobile channel.
package com.aliyun.alink.linksdk.channel.mobile.api;

import com.aliyun.alink.linksdk.channel.core.base.AError;

public interface IMobileRequestListener {
    void onSuccess(String jsonData);

    void onFailure(AError error);
}
