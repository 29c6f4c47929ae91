/** Stand-in for the state a state listener reports or is given. */
package core;

public class StateInfo {
}
