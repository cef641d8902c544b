package com.renleria.puzzle.wallpaper.realpuzzle.comm;

/**
 * communication callback
 */
public interface ApiPostRequestCallback {
    /**
     * called when response is ok ( game logic )
     * @param extRawResp
     */
    void onResponseOK(GameRawResponse extRawResp);

    /**
     * called when response is not ok ( game logic )
     * @param issue
     * @param extRawResp
     */
    void onResponseNOK(String issue,
                       GameRawResponse extRawResp);

    /**
     * triggered in case the cmd fails ( http/network layer )
     * @param e
     */
    void onCommException(Throwable e);

    /**
     * triggered in case the cmd is unable to connect to server because no internet conn
     */
    void onFailedNoInternet();
}
