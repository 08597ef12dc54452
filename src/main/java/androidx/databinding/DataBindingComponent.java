package androidx.databinding;

/**
 * The component through which data-binding classes reach instance binding adapters. The app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
