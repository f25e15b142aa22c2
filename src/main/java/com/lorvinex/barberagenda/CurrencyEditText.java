package com.lorvinex.barberagenda;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * A price field. Its digits are an amount in cents, shown as currency of its locale: typing or
 * setting "2550" shows R$ 25,50 in pt-BR. Stripping every non-digit gives the cents back.
 */
public class CurrencyEditText extends AppCompatEditText {

    private Locale locale = Locale.getDefault();
    private boolean formatando = false;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A numeric keyboard, without the digits-only filter that would strip the currency text.
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatar(s);
            }
        });
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        formatar(getText());
    }

    private void formatar(Editable texto) {
        if (formatando || texto == null) {
            return;
        }
        String centavos = texto.toString().replaceAll("\\D", "");
        String formatado = centavos.isEmpty() ? ""
                : NumberFormat.getCurrencyInstance(locale).format(new BigDecimal(centavos).movePointLeft(2));
        if (!formatado.equals(texto.toString())) {
            formatando = true;
            texto.replace(0, texto.length(), formatado);
            formatando = false;
        }
        setSelection(length());
    }
}
