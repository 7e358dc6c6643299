// Plain stand-in for the push SDK's com.onesignal.core.internal.properties.PropertiesModel (not served), under its recovered name app.properties.Properties.
package app.properties;

import model.Model;

public class Properties extends Model {
}
