/** Stand-in for messaging auto-init: an explicit setting, else the app's data-collection default. */
package app.compat;

public final class AutoInitState {
    public final Object owner;
    public Boolean autoInitEnabled;
    public boolean dataCollectionDefault;

    public AutoInitState(Object owner) {
        this.owner = owner;
    }

    public boolean isEnabled() {
        return autoInitEnabled != null ? autoInitEnabled : dataCollectionDefault;
    }
}
