/*
 * Abstract fragment type adding no members beyond FragmentBase.
 */
package app.callbacks;

public abstract class HostFragment extends FragmentBase {
}
