package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:Android-PickerView, not
 * served on Maven Central): an option that gives its own text; other options show toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
