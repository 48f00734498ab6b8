/*
 * Callback fired when a language is chosen, with the context and new locale.
 */
package demo.main;

import android.content.Context;

import java.util.Locale;

public interface ILanguageChangeListener {
    void onChange(Context context, Locale locale);
}
