/*
 * Implements the multiple-permission request contract: createIntent packs the permission array
 * into a request intent, getSynchronousResult answers at once when nothing needs asking, and
 * parseResult turns the returned grant codes into a map from permission name to a granted flag.
 * The PERMISSIONS extra key that createIntent writes is the one parseResult reads back, so the two
 * must stay in step.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissions extends ResultContract {

    public RequestMultiplePermissions() {
    }

    @Override
    public final Intent createIntent(ComponentActivity context, Object o) {
        // The Object parameter must be a String array; any other type fails with
        // ClassCastException, and a null array fails the check below.
        String[] input = (String[]) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final ResultContract.SynchronousResult getSynchronousResult(ComponentActivity context, Object o) {
        String[] input = (String[]) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty request needs no dialog, so it completes immediately with an empty map instead
        // of null.
        if (input.length == 0) {
            return new ResultContract.SynchronousResult<>(MapsKt.emptyMap());
        }
        // Only answer synchronously when every permission is already granted
        boolean allGranted = true;
        for (String permission : input) {
            // Zero is the platform's granted code; the loop stops at the first permission that is
            // not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            int capacity = MapsKt.mapCapacity(input.length);
            // Sized from the Kotlin map-capacity helper but never below 16; duplicate names
            // collapse into one entry, and every entry maps to true.
            Map grantedMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

            for (int index = 0; index < input.length; ++index) {
                grantedMap.put(input[index], Boolean.TRUE);
            }

            return new ResultContract.SynchronousResult<>(grantedMap);
        }
        // Null tells the caller there is no immediate result, so the request intent has to be
        // launched.
        return null;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Minus one is the platform's OK result code; a cancelled result or a missing intent
        // yields an empty map.
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList resultList = new ArrayList<>(grantResults.length);

                for (int grantResult : grantResults) {
                    resultList.add(Boolean.valueOf(grantResult == 0));
                }

                ArrayList permissionList = new ArrayList<>();
                for (String permission : permissions) {
                    if (permission != null) {
                        permissionList.add(permission);
                    }
                }

                // Pair each non-null permission with its grant flag
                Iterator permissionIterator = permissionList.iterator();
                Iterator resultIterator = resultList.iterator();
                ArrayList pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(resultList, 10)));
                // Zips in order and stops at the shorter list: permissions [A, B, C] with grant
                // codes [0, -1] give {A=true, B=false}, and C is dropped.
                while (permissionIterator.hasNext() && resultIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object granted = resultIterator.next();
                    pairs.add(new Pair(permission, granted));
                }
                // If a permission repeats, toMap keeps the later pair's flag.
                return MapsKt.toMap(pairs);
            }
        }
        return MapsKt.emptyMap();
    }
}
