/** Stand-in for a module loader's selection: the remote version found and the choice (0 none, 1 remote). */
package selection;

public final class ModuleSelection {
    public final int kind;
    public int remoteVersion;
    public int choice;

    public ModuleSelection(int kind) {
        this.kind = kind;
    }
}
