// Stand-in for the dhaval2404 ImagePicker's ResultListener (com.github.dhaval2404.imagepicker,
// not served): hears the choice made in the picker's source dialog.
package com.github.dhaval2404.imagepicker.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
