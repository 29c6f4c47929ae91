/** Stand-in for the key under which an API's connection is registered. */
package service;

public final class ApiKey {
    public final String api;

    public ApiKey(String api) {
        this.api = api;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApiKey && ((ApiKey) o).api.equals(api);
    }

    @Override
    public int hashCode() {
        return api.hashCode();
    }
}
