/*
 * Serves several framework callback interfaces from one class, and the kind field picks the branch
 * wherever a method has more than one. create builds a Firebase component, apply either reads a
 * long from a cursor or encodes a message to UTF-8 bytes, and createExtractors offers an Ogg
 * extractor. f, when passed true, turns on crash-handling features. The helper keeps no state
 * besides kind, but f changes static fields and the process-wide default uncaught exception
 * handler.
 */
package app.startup;

import android.database.Cursor;
import android.util.Log;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import f5.c0_2;
import f5.d0_2;
import f5.q0_2;
import f5.u_2;
import f5.y_2;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import l6.b_2;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import v6.v;

import w5.g0_2;
import w5.h0;
import w5.l_2;

import xc.b0_2;

import z6.d_2;

public final class StartupHelper implements 
    ComponentFactory, l_2.a_2,
    v.a_2,
    ExtractorsFactory,
    l6.e_2, 
    d_2.b_2 {

    // Selects which behaviour the shared interface methods run.
    public final int kind;

    @Override
    public Object apply(Object obj) {
        b0_2 aDMMessage;
        Cursor cursor;
        // Only kind 2 takes the cursor branch; every other value treats obj as a b0_2 message.
        switch (this.kind) {
            case 2:
                cursor = (Cursor) obj;
                b_2 storeConstant = v.n;
                // Reads column 0 of the next row. An exhausted or empty cursor yields null
                // instead.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            default:
                aDMMessage = (b0_2) obj;
                kd.d_2 encoder = yc.a_2.a;
                StringWriter writer = new StringWriter();
                // An IOException from the encoder is swallowed, so whatever already reached the
                // writer is still returned as bytes.
                try {
                    encoder.a(aDMMessage, writer);
                } catch (IOException ignored) {
                }
                return writer.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public void f(boolean z) {
        if (z) {
            Object obj = a6.a_2.b;
            // The check of a6.a_2.d and its assignment happen under one lock, so two concurrent
            // calls of f install at most one handler.
            synchronized (obj) {
                u_2 appContextProvider = u_2.a;
                if (q0_2.b()) {
                    a6.a_2.a_3.a();
                }
                if (a6.a_2.d != null) {
                    Log.w(a6.a_2.c, "Already enabled!");
                } else {
                    // The previous default handler is passed to the new a6.a_2, which then takes
                    // its place; a repeat call only logs a warning.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    a6.a_2.d = new a6.a_2(defaultUncaughtExceptionHandler);
                    Thread.setDefaultUncaughtExceptionHandler(a6.a_2.d);
                }
            }
            l_2 crashShieldManager = l_2.a;
            if (l_2.c(l_2.b_2.CrashShield)) {
                f6.b_2.D = true;
                if (q0_2.b() && !g0_2.x()) {
                    File reportDir = y9.a_2.m();
                    // listFiles gives null for a missing directory or a listing error. That null
                    // becomes an empty array, so the loop runs zero times.
                    File[] listFiles = reportDir == null ? null : reportDir.listFiles(new y5.e_2());
                    if (listFiles == null) {
                        listFiles = new File[0];
                    }
                    ArrayList arrayList = new ArrayList();
                    for (File crashFile : listFiles) {
                        Intrinsics.checkNotNullParameter(crashFile, "file");
                        y5.b_2 instrumentData = new y5.b_2(crashFile);
                        // Files whose wrapper fails b() are skipped, and a JSONException drops
                        // only that file, not the whole batch.
                        if (instrumentData.b()) {
                            JSONObject jSONObject = new JSONObject();

                            try {
                                jSONObject.put("crash_shield", instrumentData.toString());
                                String requestTag = y_2.j_2;
                                // The endpoint is u_2.b() followed by /instruments; for example,
                                // "123" gives "123/instruments".
                                String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{u_2.b()}, 1));
                                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                arrayList.add(y_2.c_2.h(null, format, jSONObject, new y5.a_2(0, instrumentData)));
                            } catch (JSONException unused) {

                            }
                        }

                    }
                    if (!arrayList.isEmpty()) {
                        d0_2 batch = new d0_2(arrayList);
                        String requestTag = y_2.j_2;
                        h0.c(batch);
                        // The batch goes to h0.c first and is then run through executeOnExecutor
                        // on the executor from u_2.c().
                        new c0_2(batch).executeOnExecutor(u_2.c(), new Void[0]);
                    }

                }

                // Set whenever CrashShield is on, even when the upload step did not run.
                b6.a_2.b = true;

            }
            l_2 threadCheckManager = l_2.a;
            if (l_2.c(l_2.b_2.ThreadCheck)) {
                int threadCheckValue = d6.a_2.a;
            }
        }

    }

    @Override
    public void a(z6.d0_2.a_2 target) {
        target.y(this.kind);
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new com.google.android.exoplayer2.extractor.ogg.OggExtractor()};
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 0 gives the transport component; any other kind, not just 1, gives the
        // installations component.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.a(container);
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    public StartupHelper(int kind) {
        this.kind = kind;
    }
}
