// Plain stand-in for the push SDK's com.onesignal.user.internal.subscriptions.SubscriptionModel (not served), under its recovered name subscription.PushSubscriptionModel.
package subscription;

import model.Model;

public class PushSubscriptionModel extends Model {

    public SubscriptionType getType() {
        String type = getString("type");
        return type == null ? SubscriptionType.PUSH : SubscriptionType.valueOf(type);
    }

    public void setType(SubscriptionType type) {
        setString("type", type.name());
    }

    public String getSdk() {
        return getString("sdk");
    }

    public void setSdk(String value) {
        setString("sdk", value);
    }

    public String getDeviceOS() {
        return getString("deviceOS");
    }

    public void setDeviceOS(String value) {
        setString("deviceOS", value);
    }

    public String getCarrier() {
        return getString("carrier");
    }

    public void setCarrier(String value) {
        setString("carrier", value);
    }

    public String getAppVersion() {
        return getString("appVersion");
    }

    public void setAppVersion(String value) {
        setString("appVersion", value);
    }

    public PushToken getStatus() {
        String status = getString("status");
        return status == null ? PushToken.NO_PERMISSION : PushToken.valueOf(status);
    }

    public void setStatus(PushToken status) {
        setString("status", status == null ? null : status.name());
    }
}
