/*
 * Routes a click to one of several app actions, chosen by the integer code given at construction,
 * and casts the stored target to the type that case needs. Codes 0, 1, 3, 4 and 5 have their own
 * cases. Every other code, including 2, falls to the default, which expects a
 * Prefix_Name_Activity. A code paired with the wrong target type therefore fails with a
 * ClassCastException, and only when the view is clicked. Several cases read settings through the
 * static SplashActivity.prefs, which must be initialised before a click reaches them.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.Z_Folders.Z_ExitActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.Prefix_Name_Activity;

import app.audiolist.AudioListActivity;
import app.audiolist.DeleteAllClickListener;
import app.audiolist.adapter.AudioListAdapter;
import ringtone.RingtoneDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;   // which case
    public final Object target;   // context / activity / listener argument

    /**
     * Nothing here checks the code against the target type, so callers must keep them paired.
     */
    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                NativeAdLoader2 nativeAdLoader2 = (NativeAdLoader2) target;
                AdConstants.onButtonClick(nativeAdLoader2.context);

                break;

            case 1:
                RingtoneDialog ringtoneDialog = (RingtoneDialog) target;
                ringtoneDialog.setRingtone();

                break;

            case 3:
                Z_ExitActivity context = (Z_ExitActivity) target;
                // An empty stored more-apps link shows a toast instead of starting a VIEW intent,
                // and so does a missing key, because the default is an empty string.
                if (SplashActivity.prefs.preferences.getString(SplashActivity.prefs.moreAppsKey, "").isEmpty()) {
                    Toast.makeText(context, "No More Apps Found", Toast.LENGTH_SHORT).show();
                } else {
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse(SplashActivity.prefs.preferences.getString(SplashActivity.prefs.moreAppsKey, "")));
                    context.startActivity(browserIntent);
                }
                break;

            case 4:
                AudioListActivity activity = (AudioListActivity) target;
                // When items are listed, the activity runs its own confirmation; when the list is
                // empty, this branch builds the delete dialog directly.
                if (AudioListAdapter.items.size() != 0) {
                    activity.handleDeleteConfirmation(view);
                } else {
                    final Dialog dialog = new Dialog(activity);

                    // ColorDrawable(0) is fully transparent, so only the dialog_bg drawable set on
                    // the decor view is drawn behind the content.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setContentView(R.layout.dialog_delete);
                    dialog.getWindow().getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                    dialog.show();
                    // The cancel button reuses ShareImageClickListener code 1, which only
                    // dismisses this dialog.
                    dialog.findViewById(R.id.ok_view_delete).setOnClickListener(new DeleteAllClickListener(activity, dialog));
                    dialog.findViewById(R.id.cancel_view_delete).setOnClickListener(new ShareImageClickListener(1, dialog));


                }
                break;

            case 5:
                com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity context2 = (com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity) target;
                // Clicks are ignored whenever isWithinOneSecondOfBoot returns true.
                if (!context2.isWithinOneSecondOfBoot()) {
                    try {
                        if (!SplashActivity.prefs.getPrivacyPolicyUrl().isEmpty()) {
                            if (SplashActivity.prefs.getPrivacyPolicyUrl().contains("http")) {
                                StartActivity.openUrlInCustomTab(context2, SplashActivity.prefs.getPrivacyPolicyUrl());
                            } else {
                                context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(("market://details?id=" + SplashActivity.prefs.getPrivacyPolicyUrl()))));
                            }
                        } else {
                            Toast.makeText(context2, "Privacy policy not found..!!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {

                        // Any failure, including no handler for the market URI, shows a toast.
                        Toast.makeText(context2, "Privacy policy not found..!!", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            default:

                Prefix_Name_Activity prefixNameActivity = (Prefix_Name_Activity) target;

                if (prefixNameActivity.nameEditText.getText().toString().isEmpty()) {
                    Toast.makeText(prefixNameActivity, "Please Enter Name......!!!", Toast.LENGTH_SHORT).show();
                } else {
                    String editableName;
                    // matches needs the whole string to equal None. The field itself is
                    // overwritten, so the activity keeps the blank prefix afterwards.
                    if (prefixNameActivity.selectedPrefix.matches("None")) {
                        prefixNameActivity.selectedPrefix = " ";
                    }
                    // With prefix Mr and name Tone this gives "Mr Tone"; with None it gives "Tone"
                    // preceded by two spaces.
                    editableName = prefixNameActivity.selectedPrefix + " " + prefixNameActivity.nameEditText.getText().toString();


                    // Ab ad show karke callback mein next screen khol rahe hain
                    InterstitialAds.showForwardInterstitial(
                            prefixNameActivity,
                            new com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.nameRingtone.OpenPostfixAfterAd(prefixNameActivity, editableName)
                    );

                }

                break;
        }

    }
}
