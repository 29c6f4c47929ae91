/** Stand-in for the task continuation: maps a finished task to a value. */
package V2;

import java.io.IOException;

public interface a_2 {
    Object f(i_2 task) throws IOException;
}
