/** Stand-in for a transport context: its backend name. */
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backend) {
        backendName = backend;
    }
}
