/** Stand-in for the file helper that reads a whole file. */
package app.streams;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileBytes {
    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
