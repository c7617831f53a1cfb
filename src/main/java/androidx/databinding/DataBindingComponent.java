package androidx.databinding;

/**
 * What the data binding compiler generates in an app module (databinding-runtime references it but
 * does not ship it). Empty while no binding adapter is an instance method.
 */
public interface DataBindingComponent {
}
