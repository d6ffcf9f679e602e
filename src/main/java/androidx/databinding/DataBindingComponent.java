package androidx.databinding;

/**
 * The binding component type that the data-binding runtime and the generated bindings name. The
 * Android Gradle plugin generates it in the app; this build has no binding adapters that need a
 * component, so it is empty.
 */
public interface DataBindingComponent {
}
