/*
 * Receives a GET result: response text and bytes, a communication error, or no connection.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.comm;

public interface ApiGetRequestCallback {
    void onSuccess(String responseStr, byte[] responseBytes);
    void onCommException(Throwable e);
    void onFailedNoInternet();
}
