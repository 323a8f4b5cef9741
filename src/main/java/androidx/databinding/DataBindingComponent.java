package androidx.databinding;

/**
 * The app's binding component. It declares no getters because the app has no binding adapters
 * that need an instance.
 */
public interface DataBindingComponent {
}
