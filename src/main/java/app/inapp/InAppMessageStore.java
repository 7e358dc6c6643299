package app.inapp;

import app.message.InAppMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method takes a Kotlin Continuation and returns Object, which is either the result or a
 * suspension marker.
 */
public interface InAppMessageStore {

    /**
     * Deletes any cached in-app messages.
     */
    public Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);

    /**
     * Lists all stored in-application messages.
     */
    public Object listInAppMessages(Continuation<? super List<InAppMessage>> continuation);

    /**
     * Write a given in-application message to storage.
     * @param message The message to be cached for later retrieval.
     */
    public Object saveInAppMessage(InAppMessage message, Continuation<? super Unit> continuation);

}
