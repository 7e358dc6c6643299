package app.receipt;

import coroutines.Continuation;

import org.json.JSONException;

import kt.Unit;

public interface ReceiptSender {
    Object sendReceiveReceipt(String str, String str2, String str3, Continuation<? super Unit> continuation) throws JSONException;
}
