/*
 * Read-only view of a recorded outcome: name, notification ids, session, timings and weight.
 */
package outcome;

import jj.d_2;

import org.json.JSONArray;

public interface OutcomeEvent {
   String getName();

   JSONArray getNotificationIds();

   d_2 getSession();

   long getSessionTime();

   long getTimestamp();

   float getWeight();
}
