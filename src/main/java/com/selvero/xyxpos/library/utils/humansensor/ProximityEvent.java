package com.selvero.xyxpos.library.utils.humansensor;

/**
 * 描述: 接近传感器事件（即有人近）
 */
public class ProximityEvent {
}
