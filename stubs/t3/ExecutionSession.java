package t3;

/** Plain stand-in for ffmpeg-kit's session (recovered name): the arguments and the exit code, null when ffmpeg did not run. */
public final class ExecutionSession {
    public final String[] arguments;
    public final ExitCode exitCode;

    public ExecutionSession(String[] arguments, ExitCode exitCode) {
        this.arguments = arguments;
        this.exitCode = exitCode;
    }
}
