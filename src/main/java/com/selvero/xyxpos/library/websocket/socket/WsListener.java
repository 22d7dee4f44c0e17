/*
 * Generic callback that receives one value of its type parameter through handleData.
 */
package com.selvero.xyxpos.library.websocket.socket;

public interface WsListener<Data> {
    void handleData(Data data);
}
