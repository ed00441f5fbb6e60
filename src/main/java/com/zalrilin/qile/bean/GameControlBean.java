/*
 * The game's channel, version and server, set by gameControl.
 */
package com.zalrilin.qile.bean;

public class GameControlBean {

    private static GameControlBean gameControlBean;

    public String gameChannel;
    public String gameVersion;
    public String gameServer;

    private GameControlBean() {
    }

    /**
     * Creates one shared instance on the first call; synchronized, so concurrent first calls get
     * the same object. Its three fields stay null until assigned.
     */
    public static synchronized GameControlBean getInstance() {
        if (gameControlBean == null) {
            gameControlBean = new GameControlBean();
        }
        return gameControlBean;
    }
}
