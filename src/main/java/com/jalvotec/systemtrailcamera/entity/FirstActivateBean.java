/*
 * A read-only reply holder extending BaseBean; content and its two strings have no setters.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.io.Serializable;

/**
 * The answer of TransactionConsumer/simCard/firstActivateSIMCard: the cost of activating the
 * card with the chosen combo, as a text to confirm (info); a card in arrears also gets the page
 * that explains them (url).
 */
public class FirstActivateBean extends BaseBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Only the inner bean declares Serializable here, so it can be passed on its own; both of its
     * fields are Strings.
     */
    public static class ContentBean implements Serializable {
        private String info;
        private String url;

        public String getInfo() {
            return info;
        }

        public String getUrl() {
            return url;
        }
    }
}
