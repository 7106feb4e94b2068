package com.aw.musicvideo.events;

import java.io.Serializable;

/**
 * 消息基类
 * EventBus基于发送消息的方式，这里统一抽象了一层
 */
public interface BusMessage extends Serializable {

}
