/*
 * Supplies the rebuild operations for a given user id and user document id.
 */
package app.sync;

import java.util.List;

import rebuild.RebuildOperation;

public interface RebuildOperationProvider {

    List<RebuildOperation> getRebuildOperationsIfCurrentUser(String uid, String userDocId);

}
