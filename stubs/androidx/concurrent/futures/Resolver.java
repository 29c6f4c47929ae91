/** Stand-in for a resolver: takes a future's completer and gives a label for it. */
package androidx.concurrent.futures;

public interface Resolver {
    Object attachCompleter(Completer completer);
}
