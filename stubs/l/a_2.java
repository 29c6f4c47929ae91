/** Stand-in for the key-event responder's callback: f(handled). */
package l;

public interface a_2 {
    void f(boolean handled);
}
