package androidx.databinding;

/**
 * Stands where the data-binding compiler would generate this interface: the app's layouts use no
 * binding adapters of their own, so it is empty.
 */
public interface DataBindingComponent {
}
