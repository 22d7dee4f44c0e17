/*
 * Stand-in for tv.danmaku.ijk.media.exo2.Exo2PlayerManager (not served here): names the ExoPlayer engine that
 * the app selects with PlayerFactory.setPlayManager. The video-view stand-in decodes nothing, so the class
 * carries no behaviour.
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
