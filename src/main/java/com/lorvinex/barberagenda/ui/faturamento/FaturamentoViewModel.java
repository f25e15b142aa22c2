/*
 * Keeps one fixed placeholder string in LiveData, assigned in the constructor and returned by
 * getText as read-only LiveData.
 */
package com.lorvinex.barberagenda.ui.faturamento;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FaturamentoViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public FaturamentoViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
