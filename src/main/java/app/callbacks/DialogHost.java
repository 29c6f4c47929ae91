package app.callbacks;

/** A dialog fragment, owner of the cancel and dismiss listeners. */
public class DialogHost extends FragmentBase {
}
