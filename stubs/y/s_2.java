/** Stand-in for a camera use case; {@code j} its close future. */
package y;

public final class s_2 {
    public final com.google.common.util.concurrent.SettableFuture j = com.google.common.util.concurrent.SettableFuture.create();
}
