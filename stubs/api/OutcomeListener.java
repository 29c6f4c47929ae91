/** Stand-in for the API client's connection-outcome listener. */
package api;

public interface OutcomeListener {
    void onOutcome(results.ConnectionOutcome outcome);
}
