/** Stand-in for the user-agent publisher: the library user-agent string that heartbeats are recorded under. */
package agent;

public interface UserAgentSource {
    String getUserAgent();
}
