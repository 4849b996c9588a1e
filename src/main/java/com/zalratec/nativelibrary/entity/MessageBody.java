/*
 * Envelope for a message: wid, a baseOrApp marker, msgId, an Object payload, a result code and a
 * connect type. The five-argument constructor fills all fields but connectType. The three-argument
 * one leaves baseOrApp and msgId null as well. Every field is boxed, so anything never assigned
 * stays null.
 */
package com.zalratec.nativelibrary.entity;

/**
 * 消息对象
 */
public class MessageBody {
    /**
     * 消息id
     */
    private Integer wid;
    /**
     * 基座或者app
     */
    private Integer baseOrApp;
    /**
     * 消息id
     */
    private Integer msgId;
    /**
     * 返回数据
     */
    private Object data;
    /**
     * 返回结果
     */
    private Integer result;

    /**
     * 内置blt or out blt
     */
    private Integer connectType;

    /**
     * All six fields start null.
     */
    public MessageBody() {
    }

    public MessageBody(Integer wid, Integer baseOrApp, Integer msgId, Object data, Integer result) {
        this.wid = wid;
        this.baseOrApp = baseOrApp;
        this.msgId = msgId;
        this.data = data;
        this.result = result;
    }

    /**
     * baseOrApp, msgId and connectType stay null unless set afterwards.
     */
    public MessageBody(Integer wid, Object data, Integer result) {
        this.wid = wid;
        this.data = data;
        this.result = result;
    }

    public Integer getWid() {
        return wid;
    }

    public void setWid(Integer wid) {
        this.wid = wid;
    }

    public Integer getBaseOrApp() {
        return baseOrApp;
    }

    public void setBaseOrApp(Integer baseOrApp) {
        this.baseOrApp = baseOrApp;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
    }

    /**
     * The payload is held as a plain Object, so callers must cast it to the expected entity type
     * themselves.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Integer getConnectType() {
        return connectType;
    }

    public void setConnectType(Integer connectType) {
        this.connectType = connectType;
    }

    @Override
    public String toString() {
        // Prints five fields; connectType does not appear. data is printed through its own
        // toString, so an EpcInfo payload shows as a nested EpcInfo{...}.
        return "MessageBody{" +
                "wid=" + wid +
                ", baseOrApp=" + baseOrApp +
                ", msgId=" + msgId +
                ", data=" + data +
                ", result=" + result +
                '}';
    }

}
