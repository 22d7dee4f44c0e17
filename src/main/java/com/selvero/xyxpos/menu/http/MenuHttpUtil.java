package com.selvero.xyxpos.menu.http;

/**
 * @Description: 菜单http
 */
public class MenuHttpUtil {
}
