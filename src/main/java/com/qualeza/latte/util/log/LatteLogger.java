package com.qualeza.latte.util.log;

import com.orhanobut.logger.Logger;

/**
 * 日志输出，Configurator.configure 之后才有输出
 */
public final class LatteLogger {

    /**
     * The message is passed as an object, not as a format, so a '%' in a URL prints as it is.
     */
    public static void d(String tag, Object message) {
        Logger.t(tag).d(message);
    }

    public static void d(Object message) {
        Logger.d(message);
    }
}
