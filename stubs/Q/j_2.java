/** Stand-in for a resolver: takes a future's completer and gives a label for it. */
package Q;

public interface j_2 {
    Object h(i_2 completer);
}
