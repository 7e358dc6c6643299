// Plain stand-in for the push SDK's com.onesignal.debug.LogLevel, under its recovered name logging.LogLevel.
package logging;

public enum LogLevel {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}
