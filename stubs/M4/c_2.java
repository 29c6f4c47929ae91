/** Stand-in for Flutter's BasicMessageChannel.Reply: j(message). */
package M4;

public interface c_2 {
    void j(Object message);
}
