package ringtone;

/**
 * The set-as-ringtone dialog that ActionClickListener's action 1 names; no screen opens it.
 */
public class RingtoneDialog {

    public void setRingtone() {
    }
}
