/** Stand-in for the app instance of the service library: its application id. */
package app;

public class AppInstance {
    private final String applicationId;

    public AppInstance(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
