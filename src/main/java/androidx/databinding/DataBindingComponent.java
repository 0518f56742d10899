package androidx.databinding;

/**
 * Not in databinding-runtime: the data-binding compiler generates it in every app, with one getter
 * per class that has instance binding adapters. The app's binding adapters are all static, so it
 * is empty.
 */
public interface DataBindingComponent {
}
