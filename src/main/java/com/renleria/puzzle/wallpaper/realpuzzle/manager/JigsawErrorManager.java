/*
 * Builds log lines for handled errors and debug messages, then writes them with the result of
 * JigsawUtil.getCallerMethodName appended. Each public overload only formats its parts into one
 * string and passes it to writeLogMessage, which picks the libGDX log or standard output.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.badlogic.gdx.Gdx;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawErrorManager {

    /**
     * Private so the class cannot be instantiated; all members are static.
     */
    private JigsawErrorManager() {

    }

    public static void logHandledException(String errorCode) {
        writeLogMessage(JigsawErrorManager.class.getName(), "Error - Code: " + errorCode);
    }

    public static void logHandledException(String errorCode, String errorInfo) {
        writeLogMessage(JigsawErrorManager.class.getName(), "Error - Code: " + errorCode +
                "  ///  Info:  " + errorInfo);
    }

    public static void logHandledException(String errorCode, Throwable e) {
        String exceptClass;
        String exceptMessage;
        // A null throwable is written as "(NULL)" for both class and message, so the getClass call
        // below cannot fail on it.
        if(e == null) {
            exceptClass = "(NULL)";
            exceptMessage = "(NULL)";
        } else {
            exceptClass = e.getClass().getName();
            exceptMessage = e.getMessage();
        }

        writeLogMessage(JigsawErrorManager.class.getName(), "Error - Code: " + errorCode +
                "  ///  Except: " + exceptClass + " / " +
                exceptMessage);
    }

    public static void logHandledException(String errorCode, String errorInfo, Throwable e) {
        String exceptClass;
        String exceptMessage;
        if(e == null) {
            exceptClass = "(NULL)";
            exceptMessage = "(NULL)";
        } else {
            exceptClass = e.getClass().getName();
            exceptMessage = e.getMessage();
        }

        writeLogMessage(JigsawErrorManager.class.getName(), "Error - Code: " + errorCode +
                "  ///  Info:  " + errorInfo + "  ///  Except: " + exceptClass + " / " +
                exceptMessage);
    }

    public static void logDebugMessage(String debugMessage) {
        writeLogMessage(JigsawErrorManager.class.getName(), debugMessage);
    }


    private static void writeLogMessage(String tag, String text) {
        String callerMethod = "";

        // If the caller lookup throws, the stack trace is printed and the message is still logged
        // with an empty caller suffix.
        try {
            callerMethod = JigsawUtil.getCallerMethodName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gdx.app is null when no libGDX application is running, so output goes to standard output
        // instead.
        if(Gdx.app != null) {
            Gdx.app.log(tag, text + callerMethod);
        } else {
            System.out.println(tag + " : " + text + callerMethod); // No Gdx application running
        }
    }

}
