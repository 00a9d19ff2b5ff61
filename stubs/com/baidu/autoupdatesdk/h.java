package com.baidu.autoupdatesdk;

/**
 * Stand-in for the Baidu auto-update SDK (not served by any registry): the listener the app hands
 * to the update check. Only the member the app implements.
 */
public interface h {

    void a();
}
