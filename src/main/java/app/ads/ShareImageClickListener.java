/*
 * Handles a click according to an action code. Code 0 forwards to the shared ad button handler,
 * code 1 dismisses the Dialog given as target, and any other code shares the app's banner image
 * with a store link from a StartActivity.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.intro.StartActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.lang.StringBuilder;

public final class ShareImageClickListener implements View.OnClickListener {


    public final int action;   // which case
    public final Object target;   // context / activity / listener argument

    public ShareImageClickListener(int action, Object target) {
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
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;

            default:
                StartActivity
                        context2  = (StartActivity) target;
                // The share is skipped whenever isWithinOneSecondOfBoot returns true.
                if (!context2.isWithinOneSecondOfBoot()) {

                    Bitmap bitmap = BitmapFactory.decodeResource(context2.getResources(), R.mipmap.banner);

                    // The file name in the external cache is fixed, so each share overwrites the
                    // previous file.
                    File f = new File(context2.getExternalCacheDir() + "/image.png");

                    try (FileOutputStream ostream = new FileOutputStream(f)) {

                        // PNG is lossless, so the quality argument of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);

                        ostream.flush();

                        ostream.close();

                    } catch (Exception e) {

                        // A failed write is rethrown unchecked out of onClick, so no share intent
                        // is sent.
                        throw new RuntimeException(e);

                    }

                    Intent shareIntent2 = new Intent(Intent.ACTION_SEND);

                    shareIntent2.setType("image/*");

                    shareIntent2.putExtra(Intent.EXTRA_TEXT, new StringBuilder("https://play.google.com/store/apps/details?id=").append(context2.getPackageName()).toString());

                    // Below API 23 a plain file URI is attached. From 23 on, FileProvider builds a
                    // content URI, whose authority packageName + ".provider" must match a provider
                    // the app declares, or getUriForFile throws.
                    shareIntent2.putExtra(Intent.EXTRA_STREAM, (Build.VERSION.SDK_INT < 23 ? Uri.fromFile(f) : FileProvider.getUriForFile(context2, context2.getPackageName() + ".provider", f)));

                    context2.startActivity(Intent.createChooser(shareIntent2, "Share Image using"));

                }

                break;
        }
    }
}
