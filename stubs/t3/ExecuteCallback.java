package t3;

/** Plain stand-in for ffmpeg-kit's session callback (recovered name). */
public interface ExecuteCallback {
    void apply(ExecutionSession session);
}
