/*
 * One click listener that chooses its action from actionType and casts target to match. With 0 it
 * expects a NativeAdLoader2 and passes its context to AdConstants.onButtonClick; with any other
 * value it expects a Z_ExitActivity and opens the stored privacy policy. A target of the wrong
 * type fails with ClassCastException only when clicked.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.Z_Folders.Z_ExitActivity;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.SplashActivity;

public final class ClickHandler implements View.OnClickListener {

    public final int actionType;

    public final Object target;



    public ClickHandler(int actionIndex , Object targetObj  ) {
        this.actionType = actionIndex;
        this.target = targetObj;

    }


    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0 : {

                NativeAdLoader2 nativeAdLoader = (NativeAdLoader2)   this.target;
                    Intrinsics.checkNotNullParameter(nativeAdLoader , "this$0");


                AdConstants. onButtonClick(nativeAdLoader.context );
                break;
            }
            default:{


                Z_ExitActivity exitActivity = (Z_ExitActivity)   this.target;

                // Nothing happens while isElapsedUnderSecond returns true.
                if ( ! exitActivity .isElapsedUnderSecond()){
                    try {
                        if (!SplashActivity.prefs.getPrivacyPolicyUrl().isEmpty()) {
                            if (SplashActivity.prefs.getPrivacyPolicyUrl().contains("http")) {
                                Z_ExitActivity. openUrlInCustomTab(exitActivity, SplashActivity.prefs.getPrivacyPolicyUrl() );
                            } else {
                                exitActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" +  SplashActivity.prefs.getPrivacyPolicyUrl())));
                            }
                        } else {
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText( exitActivity, "Privacy policy not found..!!", 0).show();
                        }
                    } catch (Exception e) {
                        // Any failure here, such as no app handling the market intent, shows a toast.
                        Toast.makeText( exitActivity, "Privacy policy not found..!!", 0).show();
                    }
                }
                break;
            }
        }
    }

}
