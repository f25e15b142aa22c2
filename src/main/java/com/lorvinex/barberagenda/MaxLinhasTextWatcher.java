/*
 * Caps an EditText at four lines. It snapshots the text before each change and restores that
 * snapshot when an edit goes past four lines.
 */
package com.lorvinex.barberagenda;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class MaxLinhasTextWatcher implements TextWatcher {

    private final EditText editText;
    private String text;

    public MaxLinhasTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshot taken before every edit and used as the rollback value.
        text = s.toString();
    }

    public void afterTextChanged(Editable s) {

        if(editText.getLineCount() > 4) {
            // setText re-enters this watcher, but the restored text fits in four lines, so the
            // second pass keeps it.
            editText.setText(text);
        }

        // Replaced on every change. It consumes Enter key-down once four lines are reached, so
        // Enter cannot start a fifth line.
        editText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                return ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                        (((EditText) view).getLineCount() >= 4));
            }
        });
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
