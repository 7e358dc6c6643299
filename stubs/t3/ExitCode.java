package t3;

/** Plain stand-in for ffmpeg-kit's return code (recovered name): 0 is success. */
public final class ExitCode {
    public final int value;

    public ExitCode(int value) {
        this.value = value;
    }
}
