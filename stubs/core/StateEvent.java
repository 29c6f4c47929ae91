/** Stand-in for a state-change event handed to a state listener. */
package core;

public class StateEvent {
}
