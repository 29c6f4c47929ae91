/** Stand-in for the plugin's reply handler: a(value) success, e() success without value, b(failure). */
package Q4;

public interface i_2 extends n_2, o_2 {
    void a(Object value);

    void b(Exception failure);

    void e();
}
