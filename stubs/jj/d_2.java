// Plain stand-in for the push SDK's com.onesignal.session.internal.influence.InfluenceType (not served), under its recovered name jj.d_2.
package jj;

public enum d_2 {
    DIRECT, INDIRECT, UNATTRIBUTED, DISABLED
}
