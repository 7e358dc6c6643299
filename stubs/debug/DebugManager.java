// Plain stand-in for the push SDK's com.onesignal.debug.IDebugManager, under its recovered name debug.DebugManager.
package debug;

import logging.LogLevel;

public interface DebugManager {
    LogLevel getLogLevel();

    void setLogLevel(LogLevel level);
}
