/*
 * Holds the heartbeat fields. type and sn are fixed by the constructor, shopId and availableMemory
 * stay 0 until they are set, and the getters expose every field for JSON serialization.
 */
package com.selvero.xyxpos.library.websocket.request;

/**
 * Heartbeat sent over the websocket as JSON: {"type":"kAlive","sn":...,"shopId":...,
 * "availableMemory":...}.
 */
public class WsKAliveRequest {

    private final String type;
    private final String sn;
    private long shopId;
    private long availableMemory;

    public WsKAliveRequest(String type, String sn) {
        this.type = type;
        this.sn = sn;
    }

    public String getType() {
        return type;
    }

    public String getSn() {
        return sn;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getAvailableMemory() {
        return availableMemory;
    }

    public void setAvailableMemory(long availableMemory) {
        this.availableMemory = availableMemory;
    }
}
