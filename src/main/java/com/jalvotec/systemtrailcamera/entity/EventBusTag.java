/*
 * An immutable message: tag and object are set only through the constructors and have no setters.
 */
package com.jalvotec.systemtrailcamera.entity;

/**
 * An EventBus message: subscribers tell messages apart by tag; object carries the payload, if any.
 */
public class EventBusTag {
    private String tag;
    private Object object;

    /**
     * This constructor leaves object null, so subscribers must handle a message with no payload.
     */
    public EventBusTag(String tag) {
        this.tag = tag;
    }

    public EventBusTag(String tag, Object object) {
        this.tag = tag;
        this.object = object;
    }

    public String getTag() {
        return tag;
    }

    public Object getObject() {
        return object;
    }
}
