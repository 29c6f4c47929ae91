/** The immutable list ({@code collect.ItemList}) under the name its builder gives. */
package Y2;

public final class t0_2 extends collect.ItemList {
    public t0_2(Object[] items) {
        super(items);
    }
}
