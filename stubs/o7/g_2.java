// Plain stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider (private in the served exoplayer-core), under the recovered names o7.g_2 and o7.g_2.f_2.
package o7;

public final class g_2 {
    public interface f_2 {
        int getScore(Object o);
    }
}
