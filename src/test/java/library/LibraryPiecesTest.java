/*
 * Unit tests of small support pieces: Galois field tables and arithmetic, Galois polynomials,
 * sequence mapping, the multiple-permission contract's synchronous answer, and TypeToken equality.
 * Each test builds its object directly and checks the results against hand-worked values.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import androidx.activity.ComponentActivity;

import activityresult.RequestMultiplePermissions;
import activityresult.ResultContract;
import app.sequence.IteratorSequence;
import app.sequence.SequencesKt;
import app.sequence.TransformSequence;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import math.galois.GaloisField;
import math.galois.GaloisPoly;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import type.TypeToken;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void galoisFieldTablesInvertAndMultiplyAddsLogs() {
        GaloisField field = GaloisField.FIELD_16;
        // expTable starts 1, 2, 4, 8, 3; the checks below rely on these values.
        assertArrayEquals(new int[] {1, 2, 4, 8, 3}, Arrays.copyOf(field.expTable, 5));
        // logTable inverts expTable on all 15 nonzero elements.
        for (int i = 1; i < 16; i++) {
            assertEquals(i, field.expTable[field.logTable[i]]);
        }
        // Zero times anything is zero, since zero has no logarithm.
        assertEquals(0, field.multiply(0, 7));
        // Exponents add modulo 15: 10 + 9 = 19 wraps to 4, and expTable[4] is 3.
        assertEquals(3, field.multiply(field.expTable[10], field.expTable[9]));
        // Without wrapping: 3 + 4 = 7.
        assertEquals(field.expTable[7], field.multiply(field.expTable[3], field.expTable[4]));
    }

    @Test
    public void galoisPolyAddsByXorAndMultipliesByMonomial() {
        GaloisField field = GaloisField.FIELD_16;
        // Coefficients run from the highest degree down, so the shorter polynomial lines up at the
        // low end: {1, 2^5, 3^6} = {1, 7, 5}.
        GaloisPoly sum = new GaloisPoly(field, new int[] {1, 2, 3}).add(new GaloisPoly(field, new int[] {5, 6}));
        assertArrayEquals(new int[] {1, 7, 5}, sum.coefficients);
        // Addition is XOR, so every polynomial is its own negative and p + p is zero.
        assertTrue(new GaloisPoly(field, new int[] {4, 2}).add(new GaloisPoly(field, new int[] {4, 2})).isZero());

        // Each coefficient is multiplied by 3 and two zeros are appended for degree 2, giving {3,
        // 6, 0, 0}.
        GaloisPoly product = new GaloisPoly(field, new int[] {1, 2}).multiplyByMonomial(2, 3);
        assertArrayEquals(new int[] {3, 6, 0, 0}, product.coefficients);
        // A zero coefficient returns the field's shared zero polynomial itself, not a new one.
        assertSame(field.zero, product.multiplyByMonomial(1, 0));
    }

    @Test
    public void sequenceMapsLazilyIntoAList() {
        Function1<Integer, Integer> twice = x -> x * 2;
        TransformSequence<Integer, Integer> doubled =
                new TransformSequence<>(new IteratorSequence(Arrays.asList(1, 2, 3).iterator()), twice);
        // toList pulls each element through the mapping in order.
        List list = SequencesKt.toList(doubled);
        assertEquals(Arrays.asList(2, 4, 6), list);
    }

    @Test
    public void requestMultiplePermissionsAnswersAtOnceOnlyWhenNothingIsToAsk() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).get();
        RequestMultiplePermissions contract = new RequestMultiplePermissions();
        String[] both = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

        // With no permissions to ask, an empty result map comes back at once.
        assertEquals(0, ((Map) contract.getSynchronousResult(activity, new String[0]).value).size());
        // null means the caller must go through the system permission request.
        assertNull(contract.getSynchronousResult(activity, both));

        // Once both are granted, the synchronous answer maps each to true.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(both);
        ResultContract.SynchronousResult granted = contract.getSynchronousResult(activity, both);
        Map<String, Boolean> expected = new LinkedHashMap<>();
        expected.put(Manifest.permission.RECORD_AUDIO, true);
        expected.put(Manifest.permission.CAMERA, true);
        assertEquals(expected, granted.value);
        // Keys keep the order of the request array.
        assertEquals(Arrays.asList(both), Arrays.asList(((Map<String, Boolean>) granted.value).keySet().toArray()));
    }

    @Test
    public void typeTokensOfTheSameTypeAreEqual() throws Exception {
        // The generic types are read by reflection from Holder's fields, since a Type for
        // List<String> cannot be written as a literal.
        java.lang.reflect.Type listOfString = Holder.class.getDeclaredField("strings").getGenericType();
        java.lang.reflect.Type listOfInteger = Holder.class.getDeclaredField("integers").getGenericType();
        // Tokens built from the same Type are equal and hash alike; a different type argument
        // makes them unequal.
        assertEquals(new TypeToken<>(listOfString), new TypeToken<>(listOfString));
        assertEquals(new TypeToken<>(listOfString).hashCode(), new TypeToken<>(listOfString).hashCode());
        assertNotEquals(new TypeToken<>(listOfString), new TypeToken<>(listOfInteger));
        // rawType drops the type argument.
        assertEquals(List.class, new TypeToken<>(listOfString).rawType);
    }

    /**
     * Exists only so its fields' generic types can be read; the fields are never set.
     */
    static final class Holder {
        List<String> strings;
        List<Integer> integers;
    }
}
