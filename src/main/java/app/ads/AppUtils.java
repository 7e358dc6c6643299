/*
 * Gathers unrelated helpers: a lock-free walk over linked segments, a read loop over an
 * extractor's peek buffer, JSON point parsing, card elevation and padding updates, choice of an
 * output music folder, script array filter and reduce, and hashing helpers for word shingles
 * (modular power, a mixing step, a rolling hash and a bounded priority queue). AppUtils has no
 * instance fields, so its three static instances behave alike.
 */
package app.ads;

import android.database.Cursor;
import android.graphics.PointF;
import android.os.Environment;

import androidx.cardview.widget.CardView$a;

import storage.AudioPath;

import cache.MapFactory;

import card.CardDelegate;
import card.RoundedDrawable;
import card.ShadowDrawable;

import core.HashEntry;
import core.Interpreter;
import core.Payload;
import core.SharedValue;
import core.StringHasher;
import core.ValueSupplier;

import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.MusicEditorApplication;
import com.quaroria.mp3cutter.ringtonemaker.videotomp3converter.audiomixers.R;

import extractor.ExtractorInput;

import functions.Function2;

import json.JsonReadException;
import json.JsonReader;

import logging.AdLog;

import parser.JsonHelper;
import parser.ValueParser;

import kotlin.jvm.internal.Intrinsics;

import script.ArgChecks;
import script.ArrayValue;
import script.FunctionValue;
import script.InvalidValue;
import script.Marker;
import script.NumberValue;
import script.ScriptCallable;
import script.Value;
import script.ValueConsumer;

import segments.ListNode;
import segments.Segment;

import sqlite.Database;
import sqlite.Query;

import text.Strings;

import tokens.TokenNames;

import upstream.DataReader;

import java.io.EOFException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AppUtils implements ValueSupplier, MapFactory, ValueConsumer, ValueParser {

    public static final int[] GNT_TEMPLATE_ATTRS = new int[]{R.attr.gnt_template_min_height, R.attr.gnt_template_type};

    public static final SharedValue SHARED_HOLDER = new SharedValue(1);
    public static final int[] KEYLINE_ATTRS = new int[]{R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] CHILD_LAYOUT_ATTRS = new int[]{android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    public static final AppUtils FIRST_INSTANCE = new AppUtils();
    public static final AppUtils SECOND_INSTANCE = new AppUtils();
    public static final int[] RECYCLER_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
    /**
     * Sentinel stored in a segment's next field to mark the chain closed; findSegment returns it
     * instead of a segment.
     */
    public static final Marker CLOSED_STATE = new Marker(2, "CLOSED");
    public static final AppUtils THIRD_INSTANCE = new AppUtils();

    // Walks the linked segments until one with at least the target id is reached, appending new segments as needed.
    public static final Object findSegment(Segment start, long targetId, Function2 createSegment) {
        Segment segment1 = start;
        // Removed segments are passed over even when their id already reaches targetId.
        while (segment1.id < targetId || segment1.isRemoved()) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ListNode.NEXT;
            Object next = atomicReferenceFieldUpdater.get(segment1);
            // A closed chain ends the walk at once, which is why the return type is Object.
            if (next == CLOSED_STATE) {
                return CLOSED_STATE;
            }
            Segment segment2 = (Segment) ((ListNode) next);
            if (segment2 == null) {
                segment2 = (Segment) createSegment.invoke(segment1.id + 1L, segment1);
                int linked;
                while (true) {
                    // The loop ends only once the slot is filled, either by this segment (linked)
                    // or by a racing thread (not linked); in the second case the fresh segment is
                    // dropped.
                    if (atomicReferenceFieldUpdater.compareAndSet(segment1, null, segment2)) {
                        linked = 1;
                        break;
                    }
                    if (atomicReferenceFieldUpdater.get(segment1) != null) {
                        linked = 0;
                        break;
                    }
                }
                // another segment was linked first; read it again
                if (linked == 0) {
                    continue;
                } else {
                    // A current segment already marked removed gets remove() called now that the
                    // new segment follows it.
                    if (segment1.isRemoved()) {
                        segment1.remove();
                    }
                }
            }
            segment1 = segment2;
        }
        return segment1;
    }

    // Copies up to length bytes, serving the peek buffer first and reading from the source when it is empty.
    public static int readFully(ExtractorInput input, byte[] buffer, int offset, int length) throws DataReader.ReadException, EOFException, InterruptedException {
        ExtractorInput source = input;
        int start = offset;
        int size = length;
        int total = 0;
        while (total < size) {
            int target = start + total;
            int remaining = size - total;
            // Room for the remaining count is ensured before the source may write into peekBuffer
            // at peekPosition.
            source.ensureSpace(remaining);
            int limit = source.peekLength;
            int position = source.peekPosition;
            int count = limit - position;
            // For example, with length 10 and 4 peeked bytes unread, the first pass copies 4 and
            // the second reads up to 6 from the source into the peek buffer, then copies them out.
            if (count == 0) {
                count = source.readFromSource(source.peekBuffer, position, remaining, 0, true);
                // End of input stops the loop, so the result can be less than length, including 0.
                if (count == -1) {
                    break;
                }
                source.peekLength = source.peekLength + count;
                System.arraycopy(source.peekBuffer, source.peekPosition, buffer, target, count);
                source.peekPosition = source.peekPosition + count;
            } else {
                count = Math.min(remaining, count);
                System.arraycopy(source.peekBuffer, source.peekPosition, buffer, target, count);
                source.peekPosition = source.peekPosition + count;
            }
            if (count == -1) {
                break;
            }
            total += count;
        }
        return total;
    }

    @Override
    public Object readPoint(JsonReader reader, float scale) throws JsonReadException {
        int token = reader.peek();
        PointF point;
        // Token codes 1 and 3 go to JsonHelper.parsePoint; code 7 reads two doubles in place, and
        // any other token is rejected with its name in the message.
        if (token == 1 || token == 3) {
            point = JsonHelper.parsePoint(reader, scale);
        } else {
            if (token != 7) {
                throw new IllegalArgumentException(Strings.builderOf("Cannot convert json to point. Next token is ").append(TokenNames.nameOf(token)).toString());
            }
            // Both coordinates are multiplied by scale, so [3.5, 4] with scale 2 gives (7, 8);
            // values after the first two are skipped.
            point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        }
        return point;
    }

    public void updateRadius(CardDelegate delegate, float elevation) {
        // The elevation argument becomes the background's maximum elevation; the two padding flags
        // are read from the card.
        RoundedDrawable background = (RoundedDrawable) ((CardView$a) delegate).a;
        boolean useCompatPadding = ((CardView$a) delegate).this$0.getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView$a) delegate).this$0.getPreventCornerOverlap();
        // Bounds are recomputed and the drawable redrawn only when one of the three values differs
        // from what the background holds.
        if (elevation != background.maxElevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.maxElevation = elevation;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        CardView$a view = (CardView$a) delegate;
        if (!view.this$0.getUseCompatPadding()) {
            view.a(0, 0, 0, 0);
        } else {
            float padding = ((RoundedDrawable) (view.a)).maxElevation;
            float radius = ((RoundedDrawable) (view).a).cornerRadius;
            float horizontal;
            if (view.this$0.getPreventCornerOverlap()) {
                // With overlap prevention the corner radius, scaled by 1 minus
                // ShadowDrawable.cornerFactor, adds to the elevation; otherwise the elevation
                // alone is used.
                horizontal = (float) ((1.0 - ShadowDrawable.cornerFactor) * radius + padding);
            } else {
                int defaultInset = ShadowDrawable.defaultInset;
                horizontal = padding;
            }
            // Both values are rounded up, so an elevation of 4.2 without overlap prevention gives
            // a horizontal value of 5; they go to view.a in the order horizontal, vertical,
            // horizontal, vertical.
            int ceil = (int) Math.ceil(horizontal);
            int vertical = (int) Math.ceil(ShadowDrawable.verticalPadding(padding, radius, view.this$0.getPreventCornerOverlap()));
            view.a(ceil, vertical, ceil, vertical);
        }
    }

    public static String getOutputDirectory(int folderType) {
        // The public Music folder is tried first, then the app's external Music folder, then its
        // internal files folder; when none exists the result is an empty string.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        if (file == null || !file.exists()) {
            file = MusicEditorApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            if (file == null || !file.exists()) {
                file = MusicEditorApplication.getAppContext().getFilesDir();
                if (file == null || !file.exists()) {
                    file.mkdir();
                    return "";
                }
            }
        }
        // Under the chosen base a folder named after the app name string is created, then a
        // subfolder from AudioPath.folderName(folderType); an empty string means a folder could
        // not be created.
        File file2 = new File(file, MusicEditorApplication.getAppContext().getString( R.string.app_name));
        if (!file2.exists()) {
            file2.mkdirs();
        }
        if (!file2.exists()) {
            return "";
        }
        File file3 = new File(file2, AudioPath.folderName(folderType));
        if (!file3.exists()) {
            file3.mkdirs();
        }
        if (!file3.exists()) {
            return "";
        }
        return file3.getAbsolutePath();
    }

    @Override
    public Object newPlaceholder() {
        // Always throws IllegalStateException, so callers through this interface cannot get a
        // placeholder from AppUtils.
        throw new IllegalStateException();
    }

    public static final Cursor query(Database db, Query sqlQuery) {
        Intrinsics.checkNotNullParameter(db, "db");
        return db.query(sqlQuery, null);
    }

    /**
     * Returns ordinal + 1 for ordinals 0 through 5, so ordinal 3 gives 4; any other ordinal falls
     * back to 1.
     */
    public static int findMatchingIndex(int ordinal) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int value = values[index];
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    @Override
    public void consume(Object obj) {
        // The object is cast and then ignored; a non-Payload argument makes the cast throw
        // ClassCastException.
        Payload payload = (Payload) obj;
    }

    @Override
    public Object createCache() {
        return new ConcurrentHashMap();
    }

    // base^exponent modulo 1073807359, by repeated squaring
    public static long modPow(int exponent, long base) {
        // exponent must be at least 1, since the recursion only stops there; for example modPow(5,
        // 3) squares to 9, recurses to modPow(2, 9) which gives 81, and multiplies by 3 for 243.
        if (exponent == 1) {
            return base;
        }
        long half = exponent >> 1;
        // base should stay below the modulus so that base * base, under 2^60, fits in a long.
        long squared = base * base % 1073807359;
        if ((exponent & 1) == 0) {
            return modPow((int) half, squared) % 1073807359;
        }
        return modPow((int) half, squared) % 1073807359 * base % 1073807359;
    }

    public static int scrambleHash(int value) {
        // Applies the single-block mixing of MurmurHash3 (multiply, rotate left by 15, multiply);
        // the long casts keep only the low 32 bits of each product.
        return (int) (((long) (Integer.rotateLeft((int) (((long) value) * -862048943), 15)) * 461845907));
    }

    public static int hashOf(Object obj) {
        int hash;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }
        return scrambleHash(hash);
    }

    /**
     * Calls the callback with the element, the index and the array for each present index. An
     * outcome whose boolean equals stopValue ends the scan with what was collected so far.
     * Otherwise the outcome is stored at the same index when keepValue is null, and the element
     * when the outcome matches keepValue. A null stopValue never stops the scan.
     */
    public static ArrayValue filterArray(ArrayValue array, Interpreter interpreter, ScriptCallable callback, Boolean stopValue, Boolean keepValue) {
        ArrayValue result = new ArrayValue();
        Iterator indices = array.indices();
        while (indices.hasNext()) {
            int index = (Integer) indices.next();
            // Indices without a value are skipped, and results keep their source index, so the
            // returned array can have holes.
            if (array.hasIndex(index)) {
                Value[] args = new Value[3];
                args[0] = array.get(index);
                Double position = (double) index;
                args[1] = new NumberValue(position);
                args[2] = array;
                Value outcome = callback.call(interpreter, Arrays.asList(args));
                if (!outcome.asBoolean().equals(stopValue)) {
                    // For example, with stopValue null, keepValue true and outcomes true, false,
                    // true at indices 0 to 2, the result holds the elements at 0 and 2.
                    if (keepValue == null || outcome.asBoolean().equals(keepValue)) {
                        result.set(index, keepValue == null ? outcome : args[0]);
                    }
                } else {
                    return result;
                }
            }
        }
        return result;
    }

    public static String shingle(String[] words, int start, int count) {
        int end = start + count;
        // start + count must not exceed the word count; otherwise an error is logged and an empty
        // string returned.
        if (words.length < end) {
            AdLog.error("Unable to construct shingle");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        while (true) {
            // Words are joined by single spaces with none after the last; words a, b, c, d with
            // start 1 and count 2 give "b c".
            int last = end - 1;
            if (start >= last) {
                return sb.append(words[last]).toString();
            }
            sb.append(words[start]);
            sb.append(' ');
            start++;
        }
    }

    public static Value reduceArray(ArrayValue array, Interpreter interpreter, ArrayList arrayList, boolean fromStart) {
        // One or two arguments are accepted: a callback that must evaluate to a FunctionValue, and
        // an optional initial value.
        ArgChecks.requireMin("reduce", 1, arrayList);
        ArgChecks.requireMax("reduce", 2, arrayList);
        Value callback = interpreter.evaluate((Value) arrayList.get(0));
        if (callback instanceof FunctionValue) {
            Value accumulator = null;
            if (arrayList.size() == 2) {
                accumulator = interpreter.evaluate((Value) arrayList.get(1));
                if (accumulator instanceof InvalidValue) {
                    throw new IllegalArgumentException("Failed to parse initial value");
                }
            } else if (array.length() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            FunctionValue function = (FunctionValue) callback;
            int size = array.length();
            int i = fromStart ? 0 : size - 1;
            int end = fromStart ? size - 1 : 0;
            int step = true == fromStart ? 1 : -1;
            if (accumulator == null) {
                accumulator = array.get(i);
                i += step;
            }
            // The product stays non-negative until i passes end in the walking direction; for size
            // 3 walking backward with no initial value, element 2 seeds the accumulator and the
            // loop visits 1 and 0.
            while ((end - i) * step >= 0) {
                if (array.hasIndex(i)) {
                    // The callback receives the accumulator, the element, its index and the array;
                    // a result that is an InvalidValue aborts the reduce.
                    Value reduced = function.call(interpreter, Arrays.asList(new Value[]{accumulator, array.get(i), new NumberValue((double) i), array}));
                    if (reduced instanceof InvalidValue) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                    accumulator = reduced;
                }
                i += step;
            }
            return accumulator;
        }
        throw new IllegalArgumentException("Callback should be a method");
    }

    // Keeps at most capacity entries, evicting the head once the queue overflows.
    public static void offerTopK(int capacity, long hash, String text, int weight, PriorityQueue priorityQueue) {
        HashEntry entry = new HashEntry(weight, hash, text);
        // When the queue holds exactly capacity entries, a new entry is considered only if both
        // its weight and hash are at least those of the head.
        if (priorityQueue.size() != capacity || (((HashEntry) priorityQueue.peek()).weight <= weight && ((HashEntry) priorityQueue.peek()).hash <= hash)) {
            // contains relies on HashEntry equality, so an equal entry is not added twice.
            if (!priorityQueue.contains(entry)) {
                priorityQueue.add(entry);
                // Going over capacity drops the head, the least entry by the queue's ordering;
                // with capacity 2 and a full queue, adding a third still leaves two.
                if (priorityQueue.size() > capacity) {
                    priorityQueue.poll();
                }
            }
        }
    }

    // Polynomial hash of the first count tokens modulo 1073807359.
    public static long rollingHash(String[] tokens, int count) {
        // Each token hash is offset by Integer.MAX_VALUE as a long and reduced modulo 1073807359
        // before use; tokens[0] is read even when count is 0.
        long result = (((long) StringHasher.hash(tokens[0])) + 2147483647) % 1073807359;
        for (int index = 1; index < count; index++) {
            // Each step multiplies by 16785407, so count 2 gives (h0 * 16785407 + h1) mod
            // 1073807359 with h the offset token hashes; the running value stays below 2^30, so
            // the products fit in a long.
            long shifted = (result * 16785407) % 1073807359;
            result = ((((long) StringHasher.hash(tokens[index])) + 2147483647) % 1073807359 + shifted) % 1073807359;
        }
        return result;
    }
}
