/** Stand-in for the store's event side. */
package l2;

public interface d_2 extends app.store.EventLog {
}
