package app.callbacks;

/** The fragment base that HostFragment extends. */
public abstract class FragmentBase extends RefreshOwner {
}
