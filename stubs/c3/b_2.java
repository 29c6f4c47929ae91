/** Stand-in for a listenable future. */
package c3;

import java.util.concurrent.CompletableFuture;

public class b_2 extends CompletableFuture<Object> {
}
