// Stand-in for GSYVideoPlayer's ExoPlayer engine (tv.danmaku.ijk.media.exo2.Exo2PlayerManager,
// not served by a registry): only the class the app passes to PlayerFactory.setPlayManager.
package tv.danmaku.ijk.media.exo2;

/**
 * No members here, where GSYVideoPlayer's class extends its BasePlayerManager and plays through
 * ExoPlayer.
 */
public class Exo2PlayerManager {
}
