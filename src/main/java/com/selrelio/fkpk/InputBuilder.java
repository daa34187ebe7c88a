/*
 * Builds a non-cancelable dialog that asks for a name and a phone number and hands both, trimmed,
 * to a PositiveListener. The setters store the title, button texts and listeners and return the
 * builder for chaining. create then builds the whole view in code, which is when the edit fields
 * and buttons are made and kept in fields, so the setters must be called before create. Each
 * button click calls its listener and then dismisses the dialog; a button with no listener does
 * nothing.
 */
package com.selrelio.fkpk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

public class InputBuilder {

	private Context context;
	private String title = "标题";
	private String positiveButtonText="确认";
	private String negativeButtonText="取消";
	private PositiveListener positiveButtonClickListener;
	private NegativelListener negativeButtonClickListener;
	private EditText editName;
	private EditText editPhone;
	private Button positiveButton;
	private Button negativeButton;
	public InputBuilder(Context context){
		this.context = context;
	}
	public InputBuilder setTitle(int title){
		// getText returns a CharSequence, so this cast needs a plain resource string.
		this.title =(String) context.getText(title);
		return this;
	}
	public InputBuilder setTitle(String title){
		this.title = title;
		return this;
	}

	public InputBuilder setPositiveButton(int positiveButtonText, PositiveListener listener) {
		this.positiveButtonText = (String) context.getText(positiveButtonText);
		this.positiveButtonClickListener = listener;
		return this;
	}

	public InputBuilder setPositiveButton(String positiveButtonText, PositiveListener listener) {
		this.positiveButtonText = positiveButtonText;
		this.positiveButtonClickListener = listener;
		return this;
	}

	public InputBuilder setNegativeButton(int negativeButtonText,NegativelListener listener) {
		this.negativeButtonText = (String) context.getText(negativeButtonText);
		this.negativeButtonClickListener = listener;
		return this;
	}

	public InputBuilder setNegativeButton(String negativeButtonText, NegativelListener listener) {
		this.negativeButtonText = negativeButtonText;
		this.negativeButtonClickListener = listener;
		return this;
	}


	public Dialog create() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside taps don't close the dialog, so with no listeners set the
		// buttons can't close it either.
		dialog.setCancelable(false);
		// viewLayout must run before the listeners are attached, because it creates
		// positiveButton, negativeButton and the edit fields.
		View layout = viewLayout("姓名：","电话：");
		dialog.addContentView(layout, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (positiveButtonClickListener != null) {
			positiveButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Inputs are trimmed before the listener sees them, so surrounding spaces
					// don't fail the caller's checks.
					String name = editName.getText().toString().trim();
					String phone = editPhone.getText().toString().trim();
					positiveButtonClickListener.positive(name,phone);
					// Dismissed after the listener returns, whatever the listener did with the
					// input.
					dialog.dismiss();
				}
			});
		}
		if (negativeButtonClickListener != null) {
			negativeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					negativeButtonClickListener.negative();
					dialog.dismiss();
				}
			});
		}
		dialog.setContentView(layout);
		return dialog;
	}
	
	private LinearLayout viewLayout(String nameType,String phoneType){

		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The same params object is reused for both input rows, giving each a 10 px top margin.
		ll.setMargins(0, 10, 0, 0);
		LinearLayout mll = new LinearLayout(context);
		mll.setLayoutParams(ll);
		mll.setBackgroundColor(Color.WHITE);
		mll.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams leftLayoutParams =
				new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftLayoutParams.setMargins(10, 0, 0, 0);
		LinearLayout.LayoutParams rightLayoutParams =
				new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rightLayoutParams.setMargins(0, 0, 10, 0);
		TextView title = titleView(this.title);
		mll.addView(title);
		LinearLayout llname = FillLayout(ll);
		TextView name = LeftLable(nameType,leftLayoutParams);
		// Stored in a field so create's click handler can read the text later.
		editName = rightEdit(InputType.TYPE_CLASS_TEXT,rightLayoutParams);
		llname.addView(name);
		llname.addView(editName);
		
		LinearLayout llphone = FillLayout(ll);
		TextView phone = LeftLable(phoneType,leftLayoutParams);
		editPhone = rightEdit(InputType.TYPE_CLASS_PHONE,rightLayoutParams);

		llphone.addView(phone);
		llphone.addView(editPhone);
		mll.addView(llname);
		mll.addView(llphone);
		
		LinearLayout llbottom = buttonLayout(positiveButtonText,negativeButtonText);

		mll.addView(llbottom);

		TextView textBottom = bottomText("最终解释权归示例工作室所有");
		mll.addView(textBottom);

		return mll;
	}
	
	private EditText rightEdit(int type,LinearLayout.LayoutParams rightLayoutParams){
		EditText editPhone = new EditText(context);
		editPhone.setLayoutParams(rightLayoutParams);
		// Both fields get a width of 11 ems.
		editPhone.setEms(11);
		editPhone.setInputType(type);
		return editPhone;
	}
	
	private TextView titleView(CharSequence item){
		TextView title = new TextView(context);
		
		title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		title.setText(item);
		title.setBackgroundColor(Color.rgb(48, 117, 180));
		title.setPadding(0, 20, 0, 20);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		return title;
	}
	
	private TextView LeftLable(CharSequence item,LinearLayout.LayoutParams lParams){
		TextView textView = new TextView(context);
		textView.setLayoutParams(lParams);
		textView.setText(item);
		textView.setTextColor(Color.BLACK);
		return textView;
	}
	
	private LinearLayout FillLayout(LinearLayout.LayoutParams lParams){
		LinearLayout ll1 = new LinearLayout(context);
		ll1.setLayoutParams(lParams);
		ll1.setOrientation(LinearLayout.HORIZONTAL);
		ll1.setGravity(Gravity.CENTER);
		return ll1;
	}
	
	private LinearLayout buttonLayout(CharSequence positive,CharSequence negative){
		// The row is 120 px tall; each button has width 0 and weight 1, so the two split the width
		// equally after their 10 px side margins.
		LinearLayout ll2 = FillLayout(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120));
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		param.setMargins(10, 0, 10, 0);
		
		// Kept in fields so create can attach the listeners after the layout is built.
		positiveButton = button(positive,param); // 确认
		negativeButton = button(negative, param); // 取消
		ll2.addView(positiveButton);
		ll2.addView(negativeButton);
		return ll2;
	}
	
	private Button button(CharSequence item,LinearLayout.LayoutParams param){
		Button positiveButton = new Button(context);
		positiveButton.setLayoutParams(param);
		positiveButton.setGravity(Gravity.CENTER);
		positiveButton.setText(item);
		return positiveButton;
	}
	
	private TextView bottomText(CharSequence text){
		TextView textBottom = new TextView(context);
		textBottom.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		textBottom.setText(text);
		textBottom.setBackgroundColor(Color.BLUE);
		textBottom.setTextColor(Color.WHITE);
		return textBottom;
	}
	
	
	/**
	 * Receives the trimmed name and phone, and is called before the dialog is dismissed.
	 */
	public interface PositiveListener{
		void positive(String name, String phone);
	}
	public interface NegativelListener{
		void negative();
	}
}
