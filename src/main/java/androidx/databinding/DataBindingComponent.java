package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler writes it: one getter per class holding
 * instance @BindingAdapter methods. The sources declare none, so the interface is empty.
 */
public interface DataBindingComponent {
}
