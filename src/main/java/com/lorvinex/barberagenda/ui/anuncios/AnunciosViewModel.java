/*
 * Holds one placeholder string in LiveData, set in the constructor and exposed through getText as
 * read-only LiveData for the fragment to observe.
 */
package com.lorvinex.barberagenda.ui.anuncios;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AnunciosViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public AnunciosViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is slideshow fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
