/*
 * Groups unrelated static lookups with several listener and factory implementations. The static
 * methods turn small integer codes or letters into names or other codes. The instance methods
 * parse a JSON object into a builder, store a loaded native ad in ResultHolder.value, supply an
 * MP3 extractor, score media codecs and hand out an executor.
 */
package app.ads;

import android.util.JsonReader;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

public final class MiscUtils implements NativeAd.OnNativeAdLoadedListener, com.google.android.exoplayer2.extractor.ExtractorsFactory, o7.g_2.f_2, yc.a_2.a_3, com.google.firebase.components.ComponentFactory {
    /**
     * Joins the five strings in order; under Java string concatenation a null argument appears as
     * the text "null".
     */
    public static String joinParts(String first, String second, String third,  String fourth, String fifth)
    {
        return first+second+third+fourth+fifth;
    }

    public static int mapCode(int code)
    {
        // throw null raises a NullPointerException, so codes outside 1 to 4 fail. Inside the
        // range, 1 and 3 map to themselves, 2 becomes 0 and 4 becomes 2.
        if(code<1||code>4)throw null;
        return code==1?1:code==2?0:code==3?3:2;
    }

    public static String getSystemPropertyName(int code)
    {
        // Codes 1 to 28 select standard Java system property keys in a fixed order; for example,
        // 20 gives "os.name". 28 is the fall-through that yields "user.dir", and any code outside
        // the range throws a NullPointerException.
        if(code<1||code>28)throw null;
        return code==1?"java.version":code==2?"java.vendor":code==3?"java.vendor.url":code==4?"java.home":code==5?"java.vm.specification.version":code==6?"java.vm.specification.vendor":code==7?"java.vm.specification.name":code==8?"java.vm.version":code==9?"java.vm.vendor":code==10?"java.vm.name":code==11?"java.specification.version":code==12?"java.specification.vendor":code==13?"java.specification.name":code==14?"java.class.version":code==15?"java.class.path":code==16?"java.library.path":code==17?"java.io.tmpdir":code==18?"java.compiler":code==19?"java.ext.dirs":code==20?"os.name":code==21?"os.arch":code==22?"os.version":code==23?"file.separator":code==24?"path.separator":code==25?"line.separator":code==26?"user.name":code==27?"user.home":"user.dir";
    }

    public static String getNetworkTypeName(int code)
    {
      // Codes 1 to 6 give names; every other code, including 0 and negatives, returns the
      // four-letter string "null", not a null reference.
      return code==1?"NOT_REQUIRED":code==2?"CONNECTED":code==3?"UNMETERED":code==4?"NOT_ROAMING":code==5?"METERED":code!=6?"null":"TEMPORARILY_UNMETERED";
    }

    public static int parseErrorLevel(String name)
    {
		// The letters L, M, Q and H map to 1 to 4 in that order. Matching is case sensitive, so
		// "l" reaches the IllegalArgumentException.
		if(name==null)throw new NullPointerException("Name is null");
		if(name.equals("L"))return 1;
		if(name.equals("M"))return 2;
		if(name.equals("Q"))return 3;
		if(name.equals("H"))return 4;
		throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel."+name);
	}

    @Override
    public Object b(JsonReader reader) throws IOException {
        kd.d_2 ignored = yc.a_2.a;
        xc.d_2.a_2 builder = new xc.d_2.a_2();
        // Reads one JSON object. The three known keys fill builder fields b, a and c, the value of
        // any other key is skipped, and builder.a() produces the result after endObject.
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "libraryName":
                    {
                        String value = reader.nextString();
                        if (value == null) {
                            throw new NullPointerException("Null libraryName");
                        }
                        builder.b = value;
                        continue;
                    }
                case "arch":
                    {
                        String value = reader.nextString();
                        if (value == null) {
                            throw new NullPointerException("Null arch");
                        }
                        builder.a = value;
                        continue;
                    }
                case "buildId":
                    {
                        String value = reader.nextString();
                        if (value == null) {
                            throw new NullPointerException("Null buildId");
                        }
                        builder.c = value;
                        continue;
                    }
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        return builder.a();
    }

    @Override
    public void onNativeAdLoaded(NativeAd result) {
        ResultHolder.value = result;
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.mp3.Mp3Extractor()};
    }

    @Override
    public int getScore(Object o) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codec = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) o;
        String name = codec.name;
        // Decoders whose names start with OMX.google or c2.android score 1 and every other codec
        // scores 0. The exception is the raw MTK audio decoder, which scores -1 below SDK 26 and 0
        // from 26 on.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? com.google.android.exoplayer2.util.Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }
}
