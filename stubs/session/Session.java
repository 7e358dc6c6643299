// Plain stand-in for the push SDK's com.onesignal.session.internal.session.SessionModel (not served), under its recovered name session.Session.
package session;

import model.Model;

public class Session extends Model {
}
