package com.torrevo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.ixtevan.ActivityMain;

/**
 * Shared part of the autocomplete listeners: each change of the text asks the screen for the
 * matching names and shows them in the field's dropdown through the screen's item and myAdapter.
 */
public abstract class SuggestionTextChangedListener<S extends ActivityMain> implements TextWatcher {

	protected final S screen;

	public SuggestionTextChangedListener(S screen) {
		this.screen = screen;
	}

	/** The names the screen finds for the typed text. */
	protected abstract String[] suggest(String text);

	/** The field this listener serves. */
	protected abstract AutoCompleteTextView field();

	@Override
	public void onTextChanged(CharSequence userInput, int start, int before, int count) {
		screen.item = suggest(userInput.toString());
		screen.myAdapter = new ArrayAdapter<String>(screen, android.R.layout.simple_dropdown_item_1line, screen.item);
		field().setAdapter(screen.myAdapter);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
