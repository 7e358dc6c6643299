/*
 * Static helpers plus four interface callbacks, none of which holds state. They cover an ad-delay
 * parser used to schedule cooldowns, string joining, Parcel binder reading, code-to-name and
 * name-to-code tables, a frame-id predicate and three one-call delegations. The methods don't call
 * one another; each stands alone.
 */
package app.ads;

import android.content.Context;
import android.os.Parcel;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;

public final class AdUtils implements  w5.l_2.a_2, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate  , xd.f_2.a_2  , yc.a_2.a_3 {



    /**
     * Parsing the string form lets any numeric return type through. A delay of 5 gives 5L, which
     * callers multiply by 1000 to get 5000 ms; a form such as "2.5" throws NumberFormatException.
     */
    public  static long toLong( AdConfig  adConfig){

       return  Long.parseLong ( String.valueOf (  adConfig . getAdDelaySeconds()));
    }







    public static StringBuilder concatAll(String operand1, String operand2, String operand3, String operand4, String operand5) {
        return new StringBuilder().append(  operand1 ).append(operand2).append(operand3).append(operand4).append(operand5);
    }


     /**
      * Reads one strong binder and wraps it through z9.a_2.a_3.N0, then recycles the parcel, so
      * the caller must not use the parcel afterwards.
      */
     public static z9.a_2 readInterface(Parcel parcel) {
        z9.a_2 result = z9.a_2.a_3.N0(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }


    /**
     * Nothing happens unless the flag is true. The work runs only when b6.a_2.b returns false for
     * i5.n_2, and any Throwable from it goes to b6.a_2.a instead of propagating.
     */
    @Override
    public void f(boolean isGdpr) {
        if (isGdpr) {
            int ignored = i5.n_2 . a;
            if (!b6.a_2.b(i5.n_2.class)) {
                try {
                    i5.m_2 callback = new i5.m_2();
                    w5.r_2.f.add(callback);
                    w5.r_2.c();
                } catch (Throwable th) {
                    b6.a_2.a(i5.n_2.class, th);
                }
            }
        }

    }



     /**
      * Codes 1 through 14 map to names; any other code reaches throw null, which raises a
      * NullPointerException.
      */
     public static String eventName(int eventCode) {
        if (eventCode == 1) {
            return "api-call";
        }
        if (eventCode == 2) {
            return "dynamite-enter";
        }
        if (eventCode == 3) {
            return "client-signals-start";
        }
        if (eventCode == 4) {
            return "client-signals-end";
        }
        if (eventCode == 5) {
            return "service-connected";
        }
        if (eventCode == 6) {
            return "gms-signals-start";
        }
        if (eventCode == 7) {
            return "gms-signals-end";
        }
        if (eventCode == 8) {
            return "get-signals-sdkcore-start";
        }
        if (eventCode == 9) {
            return "get-signals-sdkcore-end";
        }
        if (eventCode == 10) {
            return "get-ad-dictionary-sdkcore-start";
        }
        if (eventCode == 11) {
            return "get-ad-dictionary-sdkcore-end";
        }
        if (eventCode == 12) {
            return "http-response-ready";
        }
        if (eventCode == 13) {
            return "server-response-parse-start";
        }
        if (eventCode == 14) {
            return "public-api-callback";
        }
        throw null;
    }


    @Override
    public String a(Context context ) {
        return FirebaseCommonRegistrar.a(context);
    }


    @Override
    public Object b(JsonReader jsonReader  ) throws IOException {
        return   yc.a_2.e(jsonReader);
    }



    /**
     * Matching is exact and case-sensitive: "TEXT" gives 2, "text" throws
     * IllegalArgumentException, and null throws NullPointerException before any comparison.
     */
    public static int parseCompaction(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        if (name.equals("NUMERIC")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
    }

    /**
     * Unknown modes, such as 0 or 6, return the literal text "null" rather than a null reference.
     */
    public static String mergeModeName(int mode) {
        if (mode == 1) {
            return "MERGE";
        }
        if (mode == 2) {
            return "ADD";
        }
        if (mode == 3) {
            return "SUBTRACT";
        }
        if (mode == 4) {
            return "INTERSECT";
        }
        if (mode == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }


    // Accepts the "COMM" and "MLLT" frame ids
    @Override
    public boolean evaluate(int linkType , int  f0  , int f1 , int f2 ,int f3   ) {  
        // A linkType of 2 waives the fourth character, so with it any id whose first three
        // characters match either frame passes.
        if (f0 == 67 && f1 == 79 && f2 == 77 && ( f3 == 77 || linkType == 2)) {
            return true;
        }
        return f0 == 77 && f1 == 76 && f2 == 76 && (f3 == 84 || linkType == 2);
    }




}
