// Plain stand-in for a Firebase Remote Config internal (real name not known; passed to the realtime client), under its recovered name app.config.MergePresenter.
package app.config;

public class MergePresenter {
}
