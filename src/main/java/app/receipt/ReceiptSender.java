/*
 * Sends a receive receipt built from three strings as a coroutine-style call that may throw
 * JSONException.
 */
package app.receipt;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

import kotlin.Unit;

public interface ReceiptSender {
    Object sendReceiveReceipt(String str, String str2, String str3, Continuation<? super Unit> continuation) throws JSONException;
}
