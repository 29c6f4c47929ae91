/** Stand-in for the player's internal listener; {@code a} its player. */
package A0;

public final class G_2 {
    public final K_2 a;

    public G_2(K_2 player) {
        this.a = player;
    }
}
