/** The dependency provider under another name. */
package app.inject;

public interface ValueProvider extends inject.InstanceProvider {
}
