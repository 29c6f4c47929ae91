/** Stand-in for the plugin's completion handler under one name. */
package Q4;

public interface o_2 {
}
