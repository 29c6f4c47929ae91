/** Stand-in for an API client handle kept beside the connection. */
package api;

public interface ApiClient {}
