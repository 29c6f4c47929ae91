/** The Play services task under another name. */
package async;

public class PendingTask extends V2.r_2 {
}
