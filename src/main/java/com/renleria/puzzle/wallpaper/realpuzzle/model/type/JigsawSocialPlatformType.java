/*
 * Sharing targets, each with a uniform type identifier string; EMAIL uses the generic public.image
 * type rather than a platform-specific one.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawSocialPlatformType {
    FACEBOOK ("com.facebook.photo"),
    TWITTER ("com.twitter.photo"),
    WHATSAPP ("net.whatsapp.image"),
    LINE ("me.line.image"),
    EMAIL ("public.image");

    public final String utiString;

    private JigsawSocialPlatformType (String utiString) {
        this.utiString = utiString;
    }
}
