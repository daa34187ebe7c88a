/*
 * Shows an InputBuilder dialog in a Robolectric activity and finds its fields and buttons by
 * walking the view tree. Each test presses one button, then checks what the listeners recorded and
 * that the dialog closed.
 */
package com.selrelio.fkpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The name and phone dialog hands its answers to its listeners. */
@RunWith(RobolectricTestRunner.class)
public class ShellInputBuilderTest {
	/**
	 * Each listener call appends here: name|phone for the positive button, negative for the other.
	 */
	private final List<String> heard = new ArrayList<String>();

	private Dialog show() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Dialog dialog = new InputBuilder(activity).setTitle("请输入信息")
				.setPositiveButton("提交", new InputBuilder.PositiveListener() {
					@Override
					public void positive(String name, String phone) {
						heard.add(name + "|" + phone);
					}
				}).setNegativeButton("取消", new InputBuilder.NegativelListener() {
					@Override
					public void negative() {
						heard.add("negative");
					}
				}).create();
		dialog.show();
		return dialog;
	}

	/**
	 * Depth-first, parent before children, so the indices follow tree order. The tests take the
	 * first EditText as the name, the second as the phone, and the first Button as the positive
	 * one.
	 */
	private static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
		if (type.isInstance(v)) {
			out.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
		return out;
	}

	@Test
	public void positiveGetsTrimmedNameAndPhone() {
		Dialog dialog = show();
		View root = dialog.getWindow().getDecorView();
		List<EditText> edits = find(root, EditText.class, new ArrayList<EditText>());
		edits.get(0).setText("  Zhang ");
		// Surrounding spaces must be trimmed from both values before they reach the listener.
		edits.get(1).setText("13812345678 ");
		find(root, Button.class, new ArrayList<Button>()).get(0).performClick();
		assertEquals("[Zhang|13812345678]", heard.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void negativeGetsCancel() {
		Dialog dialog = show();
		// Index 1 is the negative button in tree order.
		find(dialog.getWindow().getDecorView(), Button.class, new ArrayList<Button>()).get(1).performClick();
		assertEquals("[negative]", heard.toString());
		assertFalse(dialog.isShowing());
	}
}
