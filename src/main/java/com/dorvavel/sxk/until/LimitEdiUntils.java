/*
 * The constructor does all the wiring: it records itself under the EditText, detaches any watcher
 * recorded earlier for that view, installs the length filter and the first counter text, then
 * registers as a watcher. After that only afterTextChanged does work, refreshing the counter and
 * passing the whole text to the listener, which may be null.
 */
package com.dorvavel.sxk.until;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Limits an EditText to maxLength characters, shows "count/maxLength" in the counter and hands
 * each change to the listener. A later instance on the same EditText replaces the earlier one.
 */
public class LimitEdiUntils implements TextWatcher {
    /**
     * Weak keys let an EditText be collected along with its screen, while a new instance can still
     * find the old watcher to remove.
     */
    private static final Map<EditText, LimitEdiUntils> ATTACHED = new WeakHashMap<>();
    private final int maxLength;
    private final TextView counter;
    private final EditListener listener;

    public interface EditListener {
        void callBack(String text);
    }

    public LimitEdiUntils(EditText editText, int maxLength, TextView counter, EditListener listener) {
        this.maxLength = maxLength;
        this.counter = counter;
        this.listener = listener;
        // put returns the earlier watcher for this view; removing it keeps two counters from
        // updating the same TextView.
        LimitEdiUntils old = ATTACHED.put(editText, this);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        // setFilters replaces every filter the view already had; it does not add to them.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        counter.setText(editText.length() + "/" + maxLength);
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        counter.setText(s.length() + "/" + maxLength);
        if (listener != null) {
            listener.callBack(s.toString());
        }
    }
}
