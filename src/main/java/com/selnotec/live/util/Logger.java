/*
 * Thin static front for Timber's debug and error logs with format arguments; init plants no tree.
 */
package com.selnotec.live.util;

public class Logger {

    public static void init() {
    }

    public static void debug(String message, Object... args) {
        timber.log.Timber.d(message, args);
    }

    public static void error(String message, Object... args) {
        timber.log.Timber.e(message, args);
    }
}
