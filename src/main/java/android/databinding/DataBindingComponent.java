/*
 * Gives data binding the single ImageAdapter instance through which the app's image binding
 * adapters are reached.
 */
package android.databinding;

/**
 * Supplies the instances that hold the app's binding adapters. AppComponent implements it.
 */
public interface DataBindingComponent {
    com.valdavan.kdz.AppComponent.ImageAdapter getImageAdapter();
}
