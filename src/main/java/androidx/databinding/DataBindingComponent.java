package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes: the binding adapters that
 * are instance methods. The app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
