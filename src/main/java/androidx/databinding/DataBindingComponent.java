package androidx.databinding;

/**
 * The component the data-binding runtime passes to the bindings; the app's bindings use only static
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
