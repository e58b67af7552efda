/*
 * Logs what a libGDX text input dialog returns: the typed text, or a fixed message when the dialog
 * is cancelled.
 */
package com.fenmeno.cdzy.textinput;

import com.badlogic.gdx.Input;

public class MyTextInputListener implements Input.TextInputListener{
	void init(){
		
	}
	@Override
	public void input(String text) {
		System.out.println("String text=="+text);
	}

	@Override
	public void canceled() {
		System.out.println("\ufffd\ufffd\ufffd\ufffd\u0221\ufffd\ufffd");
	}

}
